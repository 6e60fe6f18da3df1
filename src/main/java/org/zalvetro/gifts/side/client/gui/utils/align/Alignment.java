/*
 * Represents an alignment as a single float, read through getValue.
 */
package org.zalvetro.gifts.side.client.gui.utils.align;

public interface Alignment {
    float getValue();
}
