/*
 * Draws a sprite into a box of any size by binding a color and the sprite's texture, then passing
 * the box, the sprite, a ReadableDimension and ReadableInsets to
 * RenderUtils.drawTexturedStretchedRect. All four settings are fixed when the of factories create
 * the object, with white as the default color, and each has a getter. How dim and insets shape the
 * result is decided by that RenderUtils method.
 */
package org.zalvetro.gifts.side.client.gui.utils.texture.icon;

import net.minecraft.client.Minecraft;

import org.lwjgl.util.ReadableDimension;
import org.zalvetro.gifts.side.client.gui.render.RenderUtils;
import org.zalvetro.gifts.side.client.gui.utils.color.Color;
import org.zalvetro.gifts.side.client.gui.utils.color.ReadableColor;
import org.zalvetro.gifts.side.client.gui.utils.insets.ReadableInsets;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;

public class IconStretched implements Icon {

    public static IconStretched of(final Sprite sprite, final ReadableDimension dim, final ReadableInsets insets) {
        return of(sprite, dim, insets, Color.WHITE);
    }

    public static IconStretched of(final Sprite sprite, //
            final ReadableDimension dim, final ReadableInsets insets, final ReadableColor color) {
        return new IconStretched(sprite, dim, insets, color);
    }

    private final Sprite sprite;
    private final ReadableDimension dim;
    private final ReadableInsets insets;
    private final ReadableColor color;

    private IconStretched(final Sprite sprite, final ReadableDimension dim, final ReadableInsets insets,
            final ReadableColor color) {
        this.sprite = sprite;
        this.dim = dim;
        this.insets = insets;
        this.color = color;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public ReadableDimension getDim() {
        return dim;
    }

    public ReadableInsets getInsets() {
        return insets;
    }

    public ReadableColor getColor() {
        return color;
    }

    @Override
    public void draw(final Minecraft mc, final int x, final int y, final int width, final int height) {
        // The color is bound before the texture and the draw, so it applies to this draw;
        // Icon.fromSprite uses the same order.
        color.bind();
        sprite.getTexture().bind(mc);
        RenderUtils.drawTexturedStretchedRect(x, y, width, height, sprite, dim, insets);
    }
}
