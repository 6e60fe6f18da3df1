// Stand-in for Minecraft 1.12.2 (stubs/, see README): a one-line text field; while focused, a typed
// character is appended and Backspace takes the last one away.
package net.minecraft.client.gui;

/**
 * Holds one line of text, changed only at its end.
 */
public class GuiTextField extends Gui {
    private final FontRenderer font;
    public int field_146209_f;
    public int field_146210_g;
    public int field_146218_h;
    public int field_146219_i;
    private String text = "";
    private boolean focused;
    private boolean canLoseFocus = true;
    private boolean background = true;

    public GuiTextField(int componentId, FontRenderer fontrendererObj, int x, int y, int width, int height) {
        this.font = fontrendererObj;
        this.field_146209_f = x;
        this.field_146210_g = y;
        this.field_146218_h = width;
        this.field_146219_i = height;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146185_a(boolean enableBackground) {
        this.background = enableBackground;
    }

    public void func_146195_b(boolean isFocused) {
        this.focused = isFocused;
    }

    public void func_146205_d(boolean canLoseFocus) {
        this.canLoseFocus = canLoseFocus;
    }

    public boolean func_146192_a(int mouseX, int mouseY, int mouseButton) {
        boolean inside = mouseX >= field_146209_f && mouseX < field_146209_f + field_146218_h && mouseY >= field_146210_g && mouseY < field_146210_g + field_146219_i;
        if (canLoseFocus) func_146195_b(inside);
        return inside;
    }

    /**
     * Unlike the game's field, there is no cursor, selection, Delete, arrow keys or Ctrl
     * shortcuts.
     */
    public boolean func_146201_a(char typedChar, int keyCode) {
        if (!focused) return false;
        if (keyCode == 14) {
            if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
        } else if (typedChar >= ' ' && typedChar != 127 && typedChar != 167 && text.length() < 32) {
            text += typedChar;
        } else {
            return false;
        }
        return true;
    }

    public void func_146194_f() {
        font.func_175065_a(text, field_146209_f + (background ? 4 : 0), field_146210_g, 0xE0E0E0, true);
    }
}
