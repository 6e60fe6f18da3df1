/*
 * Base for on-screen widgets, holding a rectangle, a visibility flag and an optional background
 * icon. Callers use draw, which skips hidden widgets and otherwise runs doDraw, which subclasses
 * override to add content after the background.
 */
package org.zalvetro.gifts.side.client.gui.comp;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

import org.zalvetro.gifts.side.client.gui.utils.texture.icon.Icon;

public abstract class GuiComp extends Gui
{
    public int xPos;
    public int yPos;
    public int width;
    public int height;
    public boolean visible = true;
    public Icon background;

    public boolean contains(int x, int y)
    {
        // Bounds are half-open, so with xPos 10 and width 5, x from 10 to 14 hits and 15 misses.
        return x >= this.xPos && x < (this.xPos + this.width) && y >= this.yPos && y < (this.yPos + this.height);
    }

    public void draw(Minecraft mc, int mouseX, int mouseY, float partial)
    {
        if (this.visible) this.doDraw(mc, mouseX, mouseY, partial);
    }

    protected void doDraw(Minecraft mc, int mouseX, int mouseY, float partial)
    {
        if (this.background != null)
        {
            this.background.draw(mc, this.xPos, this.yPos, this.width, this.height);
        }
    }
}
