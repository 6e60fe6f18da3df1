// Stand-in for Minecraft 1.12.2 (stubs/, see README): one slot of an inventory, placed in a container.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    public final IInventory field_75224_c;
    private final int field_75225_a;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.field_75224_c = inventory;
        this.field_75225_a = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    public ItemStack func_75211_c() {
        return field_75224_c.func_70301_a(field_75225_a);
    }

    public boolean func_75216_d() {
        return !func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack) {
        field_75224_c.func_70299_a(field_75225_a, stack);
    }

    public boolean func_75214_a(ItemStack stack) {
        return true;
    }

    /**
     * Gives the item's own maximum here; the game's slot gives its inventory's stack limit
     * instead.
     */
    public int func_178170_b(ItemStack stack) {
        return stack.func_77976_d();
    }
}
