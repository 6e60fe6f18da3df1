/*
 * Defines something drawable into a box of any size through the single abstract method draw, so
 * the static factories can return lambdas. fromSprite binds the color, makes a GlStateManager
 * call, binds the sprite's texture and draws the sprite into the box. fromRect binds the color and
 * draws a plain rect between two GlStateManager calls, the second of which is the call fromSprite
 * makes.
 */
package org.zalvetro.gifts.side.client.gui.utils.texture.icon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

import org.zalvetro.gifts.side.client.gui.render.RenderUtils;
import org.zalvetro.gifts.side.client.gui.utils.color.Color;
import org.zalvetro.gifts.side.client.gui.utils.color.ReadableColor;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;

public interface Icon {

    public static Icon fromSprite(final Sprite icon) {
        return fromSprite(icon, Color.WHITE);
    }

    public static Icon fromSprite(final Sprite sprite, final ReadableColor color) {
        return (mc, x, y, w, h) -> {
            color.bind();
            GlStateManager.func_179098_w();
            sprite.getTexture().bind(mc);
            RenderUtils.drawSprite(sprite, x, y, w, h);
        };
    }

    public static Icon fromRect(final ReadableColor color) {
        return (mc, x, y, w, h) -> {
            color.bind();
            GlStateManager.func_179090_x();
            RenderUtils.drawRect(x, y, w, h);
            GlStateManager.func_179098_w();
        };
    }

    public void draw(Minecraft mc, int x, int y, int width, int height);

}
