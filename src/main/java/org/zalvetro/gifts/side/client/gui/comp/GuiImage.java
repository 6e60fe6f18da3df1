/*
 * Widget that draws one optional icon over its own rectangle, on top of the inherited background.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import net.minecraft.client.Minecraft;

import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;

public class GuiImage extends GuiComp
{
    public Icon icon;

    public GuiImage()
    {
    }

    public GuiImage(Icon icon)
    {
        this.icon = icon;
    }

    @Override
    public void doDraw(Minecraft mc, int mouseX, int mouseY, float partial)
    {
        // Runs first so the background is painted beneath the icon.
        super.doDraw(mc, mouseX, mouseY, partial);
        if (this.icon != null)
        {
            icon.draw(mc, this.xPos, this.yPos, this.width, this.height);
        }
    }
}
