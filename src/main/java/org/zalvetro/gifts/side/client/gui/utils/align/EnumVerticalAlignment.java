/*
 * Vertical alignments, each holding one fixed float value.
 */
package org.zalvetro.gifts.side.client.gui.utils.align;

public enum EnumVerticalAlignment implements Alignment {
    /**
     * Ordinal order differs from value order: CENTER sits last yet lies between.
     */
    TOP(0F), BOTTOM(1F), CENTER(0.5F);

    private final float value;

    private EnumVerticalAlignment(float value) {
        this.value = value;
    }

    @Override
    public float getValue() {
        return value;
    }
}
