/*
 * Read access to four edge insets, which can be copied into a writable target.
 */
package org.zalvetro.gifts.side.client.gui.utils.insets;

public interface ReadableInsets {

    int getTop();

    int getBottom();

    int getLeft();

    int getRight();

    void getInsets(WritableInsets output);

}
