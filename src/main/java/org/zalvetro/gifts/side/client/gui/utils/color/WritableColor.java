package org.zalvetro.gifts.side.client.gui.utils.color;

/**
 * Contract for changing an color.
 */
public interface WritableColor {
  void setColor(float red, float green, float blue, float alpha); // 0.0 to 1.0
}
