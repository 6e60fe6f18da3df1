/*
 * Keeps four int margins that can be read, set one side at a time or set together. The one-value
 * constructor and getInsets use setInsets overloads that come from the interfaces, as this class
 * declares only the four-argument form.
 */
package org.zalvetro.gifts.side.client.gui.utils.insets;

public class Insets implements ReadableInsets, WritableInsets {

    private int top;
    private int bottom;
    private int left;
    private int right;

    /**
     * The same value on all four sides.
     */
    public Insets(int value) {
        setInsets(value);
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public int getBottom() {
        return bottom;
    }

    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public int getRight() {
        return right;
    }

    @Override
    public void getInsets(WritableInsets output) {
        output.setInsets(this);
    }

    @Override
    public void setTop(int value) {
        top = value;
    }

    @Override
    public void setBottom(int value) {
        bottom = value;
    }

    @Override
    public void setLeft(int value) {
        left = value;
    }

    @Override
    public void setRight(int value) {
        right = value;
    }

    @Override
    public void setInsets(int top, int bottom, int left, int right) {
        // The order is top, bottom, left, right: setInsets(1, 2, 3, 4) leaves left at 3 and right
        // at 4.
        this.top = top;
        this.bottom = bottom;
        this.left = left;
        this.right = right;
    }
}
