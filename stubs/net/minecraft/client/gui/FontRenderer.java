// Stand-in for Minecraft 1.12.2 (stubs/, see README): measures text, 6 pixels a character; nothing is drawn.
package net.minecraft.client.gui;

public class FontRenderer {
    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_175065_a(String text, float x, float y, int color, boolean dropShadow) {
        return (int) x + func_78256_a(text);
    }
}
