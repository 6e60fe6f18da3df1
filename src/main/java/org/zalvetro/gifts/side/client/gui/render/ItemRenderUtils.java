package org.zalvetro.gifts.side.client.gui.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.item.ItemStack;

public class ItemRenderUtils{
    public final static RenderItem RENDER = Minecraft.func_71410_x().func_175599_af();

    /**
     * Draws the item together with its text overlay.
     */
    public static void draw(FontRenderer font, final ItemStack itemStack, String text, int x, int y, float scale){
        draw(font, itemStack, text, true, x, y, scale);
    }

    /**
     * Draws the item alone, with no text overlay.
     */
    public static void draw(FontRenderer font, final ItemStack itemStack, int x, int y, float scale){
        draw(font, itemStack, null, false, x, y, scale);
    }

    /**
     * A null stack draws nothing. A scale of exactly 1 draws at x,y directly; any other value
     * draws through a scaled transform anchored at x,y.
     */
    public static void draw(FontRenderer font, final ItemStack itemStack, String text, boolean withText, int x, int y, float scale){
        if(itemStack != null){
            GlStateManager.func_179126_j();
            GlStateManager.func_179145_e();
            if(scale == 1f){
                RENDER.func_180450_b(itemStack, x, y);
                // The text overlay is drawn only when withText is true; the item itself is drawn
                // either way.
                if(withText) RENDER.func_180453_a(font, itemStack, x, y, text);
            }else{
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(x, y, 0.0F);
                GlStateManager.func_179152_a(scale, scale, scale);
                // The position is already passed to the transform above, so the item is drawn at
                // 0,0 inside it.
                RENDER.func_180450_b(itemStack, 0, 0);
                if(withText) RENDER.func_180453_a(font, itemStack, 0, 0, text);
                GlStateManager.func_179121_F();
            }
            GlStateManager.func_179140_f();
        }
    }
}
