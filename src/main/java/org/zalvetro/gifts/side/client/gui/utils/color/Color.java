/*
 * Holds a mutable RGBA color as four floats that can be read and written. Every write,
 * construction included, goes through setColor, which stores the values as given without clamping,
 * and getARGB packs the current values into an int on each call.
 */
package org.zalvetro.gifts.side.client.gui.utils.color;

/**
 * Color with components from 0.0 to 1.0.
 */
public class Color implements ReadableColor, WritableColor {
  public static final ReadableColor WHITE = new Color(1F, 1F, 1F, 1F);

  private float red, green, blue, alpha;

  public Color(float red, float green, float blue, float alpha) {
    setColor(red, green, blue, alpha);
  }

  /**
   * Packs the components into one int, alpha in the highest byte: 0.375 gray at full alpha gives
   * 0xFF606060.
   */
  public static int getARGB(float red, float green, float blue, float alpha) {
    // Math.round rounds halves up, so 0.5 becomes 127.5 and then 128, or 0x80.
    return Math.round(alpha * 255F) << 24 | Math.round(red * 255F) << 16 | Math.round(green * 255F) << 8 | Math.round(blue * 255F);
  }

  @Override
  public float getRed() {
    return red;
  }

  @Override
  public float getGreen() {
    return green;
  }

  @Override
  public float getBlue() {
    return blue;
  }

  @Override
  public float getAlpha() {
    return alpha;
  }

  @Override
  public int getARGB() {
    return getARGB(red, green, blue, alpha);
  }

  @Override
  public void getColor(WritableColor dest) {
    dest.setColor(red, green, blue, alpha);
  }

  @Override
  public void setColor(float red, float green, float blue, float alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }
}
