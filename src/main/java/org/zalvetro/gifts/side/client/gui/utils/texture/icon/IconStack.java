/*
 * Draws an ItemStack as an Icon, scaled by the box size and centered in it, with optional count
 * text. The stack and count are fixed when the of factories create the object. draw sets
 * GlStateManager and RenderHelper state, passes the work to ItemRenderUtils.draw and sets state
 * again afterwards.
 */
package org.zalvetro.gifts.side.client.gui.utils.texture.icon;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.item.ItemStack;

import org.zalvetro.gifts.side.client.gui.render.ItemRenderUtils;

public class IconStack implements Icon {

    public static IconStack of(final ItemStack stack) {
        return of(stack, Optional.empty());
    }

    public static IconStack of(final ItemStack stack, final Optional<String> count) {
        return new IconStack(stack, count);
    }

    private final ItemStack stack;
    private final Optional<String> count;

    private IconStack(final ItemStack stack, final Optional<String> count) {
        this.stack = stack;
        this.count = count;
    }

    @Override
    public void draw(final Minecraft mc, final int x, final int y, final int width, final int height) {
        // Scale grows by 0.5 for every full 8 pixels of the larger side and is never below 0.5.
        // Example: a 20x20 box gives 20/8 = 2, scale 1.0 and size 16, drawn at x + 2; a 4x4 box
        // gives scale 0.5 and size 8, drawn at x - 2.
        final float scale = Math.max(1, Math.max(width / 8, height / 8)) * .5f;
        final int size = Math.round(16 * scale);

        GlStateManager.func_179101_C();
        RenderHelper.func_74518_a();
        GlStateManager.func_179097_i();
        RenderHelper.func_74520_c();

        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179091_B();
        GlStateManager.func_179089_o();

        // Text is null when count is null or empty; the flag after it is true for any non-null
        // Optional, so of(stack) passes true with no text.
        ItemRenderUtils.draw(mc.field_71466_p, stack, //
                count != null && count.isPresent() ? count.get() : null, count != null, //
                x + (width - size) / 2, y + (height - size) / 2, scale);

        GlStateManager.func_179097_i();
        GlStateManager.func_179147_l();
        GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA,
                GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
        RenderHelper.func_74519_b();
        GlStateManager.func_179140_f();

    }

}
