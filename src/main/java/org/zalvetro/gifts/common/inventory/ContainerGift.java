/*
 * Container that captures, at construction, the index read from field_70461_c and the ItemStack
 * object held in that slot, and stays open only while that exact stack remains.
 */
package org.zalvetro.gifts.common.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

public class ContainerGift extends Container {

    private final int hotbarSlot;
    private final ItemStack hotbarStack;

    public ContainerGift(EntityPlayer player) {
        hotbarSlot = player.field_71071_by.field_70461_c;
        hotbarStack = player.field_71071_by.func_70301_a(hotbarSlot);
    }

    public int getHotbarSlot() {
        return hotbarSlot;
    }

    public ItemStack getHotbarStack() {
        return hotbarStack;
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        // Compares by reference, so a copied or replaced stack makes this return false even if it
        // looks identical, as does a count of 0.
        return hotbarStack.func_190916_E() > 0 && hotbarStack == player.func_184614_ca();
    }
}
