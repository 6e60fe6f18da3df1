// Stand-in for Minecraft 1.12.2 (stubs/, see README): a container of slots and the clicks on them
// (left click picks up, puts down or swaps with the cursor stack, right click one or half; a shift
// click moves through func_82846_b).
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public abstract class Container {
    public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        field_75153_a.add(ItemStack.field_190927_a);
        return slot;
    }

    public Slot func_75139_a(int index) {
        return field_75151_b.get(index);
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    /**
     * Only refreshes this snapshot; the game's method also sends each changed slot to the
     * container's listeners.
     */
    public void func_75142_b() {
        for (int i = 0; i < field_75151_b.size(); i++) {
            field_75153_a.set(i, field_75151_b.get(i).func_75211_c().func_77946_l());
        }
    }

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // An id out of range does nothing here; the game drops the cursor stack on a click outside
        // the window.
        if (slotId < 0 || slotId >= field_75151_b.size()) return ItemStack.field_190927_a;
        if (clickType == ClickType.QUICK_MOVE) return func_82846_b(player, slotId);
        // Other click types do nothing here, unlike the game.
        if (clickType != ClickType.PICKUP) return ItemStack.field_190927_a;
        InventoryPlayer inventory = player.field_71071_by;
        Slot slot = field_75151_b.get(slotId);
        ItemStack held = inventory.func_70445_o();
        ItemStack stack = slot.func_75211_c();
        if (held.func_190926_b()) {
            if (!stack.func_190926_b()) {
                int take = dragType == 0 ? stack.func_190916_E() : (stack.func_190916_E() + 1) / 2;
                ItemStack taken = stack.func_77946_l();
                taken.func_190920_e(take);
                stack.func_190918_g(take);
                if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
                inventory.func_70437_b(taken);
            }
        } else if (slot.func_75214_a(held)) {
            if (stack.func_190926_b() || ItemStack.stackable(stack, held)) {
                int room = slot.func_178170_b(held) - stack.func_190916_E();
                int put = Math.min(room, dragType == 0 ? held.func_190916_E() : 1);
                ItemStack placed = held.func_77946_l();
                placed.func_190920_e(stack.func_190916_E() + put);
                slot.func_75215_d(placed);
                held.func_190918_g(put);
                if (held.func_190926_b()) inventory.func_70437_b(ItemStack.field_190927_a);
            } else {
                slot.func_75215_d(held);
                inventory.func_70437_b(stack);
            }
        }
        return stack.func_77946_l();
    }

    /** Drops the cursor stack. */
    public void func_75134_a(EntityPlayer player) {
        InventoryPlayer inventory = player.field_71071_by;
        if (!inventory.func_70445_o().func_190926_b()) {
            player.func_71019_a(inventory.func_70445_o(), false);
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
    }

    /** Gives each stack of the inventory back to the player; what does not fit is dropped. */
    protected void func_193327_a(EntityPlayer player, World world, IInventory inventory) {
        // The world is ignored; the game drops every stack outright when the player is dead or
        // disconnected.
        for (int i = 0; i < inventory.func_70302_i_(); i++) {
            ItemStack stack = inventory.func_70304_b(i);
            if (!player.field_71071_by.func_70441_a(stack)) player.func_71019_a(stack, false);
        }
    }
}
