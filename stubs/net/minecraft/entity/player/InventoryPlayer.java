// Stand-in for Minecraft 1.12.2 (stubs/, see README): the player's 36 slots (0 to 8 the hotbar) and
// the stack held on the cursor.
package net.minecraft.entity.player;

import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;

public class InventoryPlayer extends InventoryBasic {
    public int field_70461_c;
    private ItemStack cursor = ItemStack.field_190927_a;

    public InventoryPlayer() {
        super("container.inventory", false, 36);
    }

    public ItemStack func_70448_g() {
        return func_70301_a(field_70461_c);
    }

    /** Merges into stacks of the same kind, then fills empty slots; true once all of it is in. */
    public boolean func_70441_a(ItemStack stack) {
        for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
            for (int i = 0; i < func_70302_i_() && !stack.func_190926_b(); i++) {
                ItemStack slot = func_70301_a(i);
                if (pass == 0 && !slot.func_190926_b() && ItemStack.stackable(slot, stack)) {
                    int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                } else if (pass == 1 && slot.func_190926_b()) {
                    func_70299_a(i, stack.func_77946_l());
                    stack.func_190920_e(0);
                }
            }
        }
        return stack.func_190926_b();
    }

    public ItemStack func_70445_o() {
        return cursor;
    }

    public void func_70437_b(ItemStack stack) {
        cursor = stack;
    }
}
