/*
 * Horizontal alignments, each holding one fixed float value.
 */
package org.zalvetro.gifts.side.client.gui.utils.align;

public enum EnumHorizontalAlignment implements Alignment {
    /**
     * Ordinal order differs from value order: CENTER sits last yet lies between.
     */
    LEFT(0F), RIGHT(1F), CENTER(0.5F);

    private final float value;

    private EnumHorizontalAlignment(float value) {
        this.value = value;
    }

    @Override
    public float getValue() {
        return value;
    }
}
