/*
 * Write side of four edge insets, where every convenience setter funnels into the four-argument
 * setInsets.
 */
package org.zalvetro.gifts.side.client.gui.utils.insets;

public interface WritableInsets {

    void setTop(int value);

    void setBottom(int value);

    void setLeft(int value);

    void setRight(int value);

    default void setInsets(ReadableInsets other) {
        // A null source leaves the current values unchanged.
        if (other != null) {
            setInsets(other.getTop(), other.getBottom(), other.getLeft(), other.getRight());
        }
    }

    default void setInsets(int value) {
        setInsets(value, value, value, value);
    }

    void setInsets(int top, int bottom, int left, int right);

}
