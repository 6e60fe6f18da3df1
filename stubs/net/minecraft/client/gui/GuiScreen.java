// Stand-in for Minecraft 1.12.2 (stubs/, see README): a screen. handleInput reads LWJGL's mouse and
// keyboard events as the game does: a press goes to mouseClicked (a visible, enabled button under it
// to actionPerformed), a key to keyTyped (Escape closes the screen).
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Keeps the game's input path, but setting up a screen stores only the client and size, not the
 * font or item renderer.
 */
public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    protected List<GuiButton> field_146292_n = new ArrayList<>();
    protected List<GuiLabel> field_146293_o = new ArrayList<>();
    public int field_146294_l;
    public int field_146295_m;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        this.func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < field_146292_n.size(); i++) {
            field_146292_n.get(i).func_191745_a(field_146297_k, mouseX, mouseY, partialTicks);
        }
        for (GuiLabel label : field_146293_o) {
            label.func_146159_a(field_146297_k, mouseX, mouseY);
        }
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public void func_146276_q_() {
    }

    /** No renderer: the lines the game would draw are only gathered. */
    protected void func_146285_a(ItemStack stack, int x, int y) {
        stack.func_82840_a(field_146297_k.field_71439_g, net.minecraft.client.util.ITooltipFlag.TooltipFlags.NORMAL);
    }

    public void func_146269_k() throws IOException {
        while (field_146297_k.field_71462_r == this && Mouse.next()) {
            func_146274_d();
        }
        while (field_146297_k.field_71462_r == this && Keyboard.next()) {
            func_146282_l();
        }
    }

    public void func_146274_d() throws IOException {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        // Only presses are handled; the game also passes button releases and drags on to the
        // screen.
        if (Mouse.getEventButtonState()) func_73864_a(x, y, Mouse.getEventButton());
    }

    public void func_146282_l() throws IOException {
        char c = Keyboard.getEventCharacter();
        if (Keyboard.getEventKeyState() || Keyboard.getEventKey() == 0 && c >= ' ') func_73869_a(c, Keyboard.getEventKey());
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                // Unlike the game, no click sound is played before the action.
                func_146284_a(button);
                return;
            }
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.func_147108_a(null);
    }

    protected void func_146284_a(GuiButton button) throws IOException {
    }
}
