/*
 * Replaces the base button's drawing with a stretched texture background chosen by hover state, an
 * optional icon over it, and a label. Public fields set the label's scale, shadow and alignment.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Dimension;
import org.zalvetro.gifts.side.client.gui.utils.insets.Insets;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;
import org.zalvetro.gifts.side.client.gui.utils.texture.Texture;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.IconStretched;

public class GuiTexturedButton extends GuiButton {
    private final static Icon[] BACKGROUNDS;
    static {
        Texture texture = Texture.resource(new ResourceLocation("gifts", "textures/gui/comp_button.png"), new Dimension(200, 80));
        BACKGROUNDS = new Icon[3];

        Insets insets = new Insets(3);
        Dimension dim = new Dimension(200, 20);
        // Texture row i goes to index states[i]: row 0 to 1, row 1 to 2 and row 2 to 0. Only the
        // first three 20-pixel rows of the 80-pixel texture are read.
        int[] states = new int[]{ 1, 2, 0 };

        for(int i = 0; i < 3; i++) {
            BACKGROUNDS[states[i]] = IconStretched.of(Sprite.region(texture, 0, dim.getHeight() * i, dim.getWidth(), dim.getHeight()), dim, insets);
        }
    }





    public Icon icon;
    public float textScale = 1F;
    public boolean textDropShadow = false;
    public float hAlign = 0.5F;
    public float vAlign = 0.5F;

    public GuiTexturedButton(int id, String displayString) {
        super(id, 0, 0, displayString);
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partial) {
        if(this.field_146125_m) {
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            // Hover uses a half-open rectangle, so the pixel at x plus width is already outside.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            // hoverState indexes BACKGROUNDS, so func_146114_a must return 0 to 2 in the order set
            // by states.
            int hoverState = this.func_146114_a(this.field_146123_n);
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            BACKGROUNDS[hoverState].draw(mc, field_146128_h, field_146129_i, field_146120_f, field_146121_g);
            if(icon != null){
                // The icon is stretched over the whole button bounds, above the background and
                // below the label.
                icon.draw(mc, field_146128_h, field_146129_i, field_146120_f, field_146121_g);
            }
            this.func_146119_b(mc, mouseX, mouseY);

            if(field_146126_j != null && !field_146126_j.isEmpty() && textScale > 0F) {
                // Color priority: a nonzero packedFGColour wins, then gray when field_146124_l is
                // false, then yellow when hovered, else light gray. A packedFGColour of 0 counts
                // as unset, so pure black can't be chosen this way.
                int color = 0xE0E0E0;
                if(packedFGColour != 0) {
                    color = packedFGColour;
                } else if(!field_146124_l) {
                    color = 0xA0A0A0;
                } else if(field_146123_n) {
                    color = 0xFFFFA0;
                }
                int w = Math.round(mc.field_71466_p.func_78256_a(field_146126_j) * textScale),
                        h = Math.round(8F * textScale);
                GlStateManager.func_179094_E();
                // With the default 0.5 alignment the label is centered: a 200-wide button and a
                // 60-wide scaled label give an x offset of round(140 * 0.5) = 70.
                GlStateManager.func_179109_b(field_146128_h + Math.round((field_146120_f - w) * hAlign), field_146129_i + Math.round((field_146121_g - h) * vAlign), 0F);
                GlStateManager.func_179152_a(textScale, textScale, textScale);
                mc.field_71466_p.func_175065_a(field_146126_j, 0F, 0F, color, textDropShadow);
                GlStateManager.func_179121_F();
            }
        }
    }
}
