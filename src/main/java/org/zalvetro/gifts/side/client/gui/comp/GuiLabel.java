/*
 * Draws a text string inside the component's bounds, after the base drawing from super.doDraw,
 * scaled by textScale and placed by fractional alignment.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GuiLabel extends GuiComp {
    public String text;
    public int textColor = 0xFFFFFFFF;
    public float textScale = 1F;
    public boolean textDropShadow = false;
    /**
     * hAlign and vAlign are the share of free space put before the text: with width 100 and a
     * scaled text width of 40, hAlign 0.5 shifts it by round(60 * 0.5) = 30.
     */
    public float hAlign = 0F;
    public float vAlign = 0F;

    public GuiLabel(String text) {
        this.text = text;
    }

    @Override
    public void doDraw(Minecraft mc, int mouseX, int mouseY, float partial) {
        super.doDraw(mc, mouseX, mouseY, partial);
        if(text != null && !text.isEmpty() && textScale > 0F) {
            int w = Math.round(mc.field_71466_p.func_78256_a(text) * textScale),
                h = Math.round(8F * textScale);
            GL11.glPushMatrix();
            GL11.glTranslatef(xPos + Math.round((width - w) * hAlign), yPos + Math.round((height - h) * vAlign), 0F);
            GL11.glScalef(textScale, textScale, textScale);
            mc.field_71466_p.func_175065_a(text, 0F, 0F, textColor, textDropShadow);
            GL11.glPopMatrix();
        }
    }
}
