// Stand-in for Minecraft 1.12.2 (stubs/, see README): a label of a screen; no renderer.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiLabel extends Gui {
    public void func_146159_a(Minecraft mc, int mouseX, int mouseY) {
    }
}
