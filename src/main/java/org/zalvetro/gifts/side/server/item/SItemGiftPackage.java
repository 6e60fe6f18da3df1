package org.zalvetro.gifts.side.server.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.item.ItemGiftPackage;

public class SItemGiftPackage extends ItemGiftPackage {

    /**
     * Opens the craft container (GUI 0); FML tells the client to show the craft screen.
     */
    @Override
    protected void onInteract(ItemStack stack, EntityPlayer player, World world) {
        player.openGui(GiftsMod.getInstance(), 0, world, 0, 0, 0);
    }
}
