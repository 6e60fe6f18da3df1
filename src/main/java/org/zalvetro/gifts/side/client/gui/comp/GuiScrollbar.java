/*
 * Draws a vertical track over the whole component and a thumb whose length and offset come from a
 * View's getView, getPool and getNow values.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.util.Dimension;
import org.zalvetro.gifts.side.client.gui.utils.insets.Insets;
import org.zalvetro.gifts.side.client.gui.utils.texture.Sprite;
import org.zalvetro.gifts.side.client.gui.utils.texture.Texture;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;
import org.zalvetro.gifts.side.client.gui.utils.texture.icon.IconStretched;

public class GuiScrollbar extends GuiComp{
    private static final Icon[] ICONS;
    static {
        Texture texture = Texture.resource(new ResourceLocation("gifts", "textures/gui/comp_scrollbar.png"), new Dimension(16, 256));
        ICONS = new Icon[2];

        Insets insets = new Insets(3);
        Dimension dim = new Dimension(8, 256);
        // The 16 by 256 texture is split into two 8-pixel columns, the track and the thumb, each
        // stretched with 3-pixel insets.
        ICONS[0] = IconStretched.of(Sprite.region(texture, dim.getWidth() * 0, 0, dim.getWidth(), dim.getHeight()), dim, insets);
        ICONS[1] = IconStretched.of(Sprite.region(texture, dim.getWidth() * 1, 0, dim.getWidth(), dim.getHeight()), dim, insets);
    }


    public interface View{
        int getView();
        int getPool();
        int getNow();
    }

    public View view;
    public GuiScrollbar() {
        this.height = 4;
        this.width = 4;
    }

    @Override
    public void doDraw(Minecraft mc, int mouseX, int mouseY, float partial) {
        super.doDraw(mc, mouseX, mouseY, partial);
        if(view != null){
            int len = height, off = 0;
            // When getPool exceeds getView, the thumb length is getView out of getPool of the
            // height, clamped to 0..height; otherwise the thumb fills the track. Example: height
            // 100, view 20 and pool 80 give 25, and now 30 then gives off = round(30 / 60 * 75) =
            // 38.
            if(view.getPool() > view.getView()) len = Math.max(0, Math.min(len, Math.round((float)view.getView()/view.getPool()*height)));
            if(view.getNow() > 0) off = Math.round((float)view.getNow()/(view.getPool() - view.getView())*(height - len));
            ICONS[0].draw(mc, xPos, yPos, width, height);
            ICONS[1].draw(mc, xPos, yPos + off, width, len);
        }

    }
}
