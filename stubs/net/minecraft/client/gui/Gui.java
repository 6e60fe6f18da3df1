// Stand-in for Minecraft 1.12.2 (stubs/, see README): base of what is drawn on a screen.
package net.minecraft.client.gui;

public class Gui {
}
