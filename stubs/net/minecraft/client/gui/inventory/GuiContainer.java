// Stand-in for Minecraft 1.12.2 (stubs/, see README): a screen over a container. A click on a slot
// goes to handleMouseClick (with Shift a quick move), which clicks the window; Escape closes it.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

/**
 * A screen whose slot clicks go to the container through the player controller.
 */
public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container inventorySlotsIn) {
        this.field_147002_h = inventorySlotsIn;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146276_q_();
        // Unlike the game, no foreground layer, slot highlight or tooltip of the hovered stack is
        // drawn.
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        for (Slot slot : field_147002_h.field_75151_b) {
            field_146297_k.func_175599_af().func_180450_b(slot.func_75211_c(), field_147003_i + slot.field_75223_e, field_147009_r + slot.field_75221_f);
        }
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        for (Slot slot : field_147002_h.field_75151_b) {
            int x = field_147003_i + slot.field_75223_e;
            int y = field_147009_r + slot.field_75221_f;
            if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
                boolean shift = Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
                // Unlike the game, clicks outside the window, drag splitting and double clicks are
                // not handled.
                func_184098_a(slot, slot.field_75222_d, mouseButton, shift ? ClickType.QUICK_MOVE : ClickType.PICKUP);
                return;
            }
        }
    }

    protected void func_184098_a(Slot slotIn, int slotId, int mouseButton, ClickType type) {
        if (slotIn != null) slotId = slotIn.field_75222_d;
        field_146297_k.field_71442_b.func_187098_a(field_147002_h.field_75152_c, slotId, mouseButton, type, field_146297_k.field_71439_g);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_ESCAPE) field_146297_k.field_71439_g.func_71053_j();
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k.field_71439_g != null) field_147002_h.func_75134_a(field_146297_k.field_71439_g);
    }
}
