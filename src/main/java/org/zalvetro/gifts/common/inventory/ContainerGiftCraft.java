package org.zalvetro.gifts.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Slot 0 is the pack slot, then the player's 36 inventory slots in rows of 9: the main inventory
 * first, the hotbar as the last row.
 */
public class ContainerGiftCraft extends ContainerGift {

    private final IInventory pack = new InventoryBasic("gift.pack", false, 1);

    public ContainerGiftCraft(EntityPlayer player) {
        super(player);
        func_75146_a(new Slot(pack, 0, 0, 0));
        for (int i = 0; i < 36; i++) {
            func_75146_a(new Slot(player.field_71071_by, (i + 9) % 36, 0, 0));
        }
    }

    /**
     * A shift-click moves the pack slot's stack into the inventory, or an inventory stack into an
     * empty pack slot.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = func_75139_a(index);
        ItemStack stack = slot.func_75211_c();
        if (index == 0) {
            player.field_71071_by.func_70441_a(stack);
            if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
        } else if (!func_75139_a(0).func_75216_d()) {
            func_75139_a(0).func_75215_d(stack);
            slot.func_75215_d(ItemStack.field_190927_a);
        }
        return ItemStack.field_190927_a;
    }

    /**
     * What lies in the pack slot goes back to the player.
     */
    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        func_193327_a(player, player.field_70170_p, pack);
    }
}
