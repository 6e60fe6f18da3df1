// Stand-in for Minecraft 1.12.2 (stubs/, see README): a plain inventory of a fixed size.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryBasic implements IInventory {
    private final String title;
    private final NonNullList<ItemStack> stacks;

    public InventoryBasic(String title, boolean customName, int slotCount) {
        this.title = title;
        this.stacks = NonNullList.func_191197_a(slotCount, ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_() {
        return stacks.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // An index out of range throws here; the game's method returns the empty stack.
        return stacks.get(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        stacks.set(index, stack);
    }

    @Override
    public ItemStack func_70304_b(int index) {
        return stacks.set(index, ItemStack.field_190927_a);
    }

    @Override
    public String toString() {
        return title + stacks;
    }
}
