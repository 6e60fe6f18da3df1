/*
 * Draws a 12 by 12 checkbox from six sprites of one texture, picking the sprite by the checked
 * flag and the base button's hover state. No label is drawn.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.Dimension;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;
import org.zalvetro.gifts.side.client.gui.utils.texture.Texture;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;

public class GuiTexturedCheckBox extends GuiButton {
    private final static Icon[] BACKGROUNDS;
    static {
        Texture texture = Texture.resource(new ResourceLocation("gifts", "textures/gui/comp_checkbox.png"), new Dimension(24, 48));
        BACKGROUNDS = new Icon[6];

        Dimension dim = new Dimension(12, 12);
        int[] states = new int[]{ 1, 2, 0 };

        // Column i is the unchecked (0) or checked (1) set, and row j is a hover state remapped by
        // states. So the checked column's top row lands at index 3 + 1 = 4. Only 36 of the
        // texture's 48 pixel rows are read.
        for(int i = 0; i < 2; i++) {
            for(int j = 0; j < 3; j++){
                BACKGROUNDS[i * 3 + states[j]] = Sprite.region(texture, dim.getWidth() * i, dim.getHeight() * j, dim.getWidth(), dim.getHeight()).asIcon();
            }
        }
    }

    /**
     * Only read when drawing; nothing in this class changes it after construction.
     */
    public boolean checked;

    public GuiTexturedCheckBox(int id, boolean checked) {
        // The size is fixed at 12 by 12 with empty text, and the position arguments are 0, 0.
        super(id, 0, 0, 12, 12, "");
        this.checked = checked;
    }

    @Override
    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partial) {
        if(this.field_146125_m) {
            GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
            // This is the same half-open hover test as in GuiTexturedButton, and the state it sets
            // feeds func_146114_a below.
            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i
                    && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
            int hoverState = this.func_146114_a(this.field_146123_n);
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
            // checked selects the second block of three. hoverState must be 0 to 2, or the index
            // runs into the other block or past the array.
            BACKGROUNDS[(checked ? 1 : 0) * 3 + hoverState].draw(mc, field_146128_h, field_146129_i, field_146120_f, field_146121_g);
            this.func_146119_b(mc, mouseX, mouseY);
        }
    }
}
