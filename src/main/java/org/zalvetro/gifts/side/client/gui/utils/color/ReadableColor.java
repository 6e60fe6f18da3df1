/*
 * A read-only colour with channels from 0 to 1 and a packed int form, plus default methods that
 * pass the channels to GlStateManager as the current colour.
 */
package org.zalvetro.gifts.side.client.gui.utils.color;

import net.minecraft.client.renderer.GlStateManager;

/**
 * Contract for accessing an color.
 */
public interface ReadableColor {
  float getRed(); // 0.0 to 1.0

  float getGreen(); // 0.0 to 1.0

  float getBlue(); // 0.0 to 1.0

  float getAlpha(); // 0.0 to 1.0

  int getARGB();

  void getColor(WritableColor dest);

  /**
   * bind uses the four-channel form, so alpha is applied; bind3f leaves alpha out.
   */
  default void bind() {
    this.bind4f();
  }

  default void bind3f() {
    GlStateManager.func_179124_c(this.getRed(), this.getGreen(), this.getBlue());
  }

  default void bind4f() {
    GlStateManager.func_179131_c(this.getRed(), this.getGreen(), this.getBlue(), this.getAlpha());
  }
}
