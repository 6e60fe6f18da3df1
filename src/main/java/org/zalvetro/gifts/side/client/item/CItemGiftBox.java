/*
 * Client version of ItemGiftBox. Interacting opens a GuiGiftInspect screen for the stack, metadata
 * wraps around the length of variants, and the tooltip gets the gift's details ahead of the
 * superclass lines when getContent finds a gift.
 */
package org.zalvetro.gifts.side.client.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.side.client.gui.GuiGiftInspect;

public class CItemGiftBox extends ItemGiftBox {

    public static final List<String> NOTIFICATIONS_SIGNED = new ArrayList<>();
    public static final List<String> NOTIFICATIONS_ANONYMOUS = new ArrayList<>();

    /**
     * While empty, getMetadata returns the raw damage value; once filled, non-negative damage maps
     * into 0..length-1.
     */
    public String[] variants = new String[0];

    @Override
    protected void onInteract(ItemStack stack, EntityPlayer player, World world) {
        final Minecraft mc = Minecraft.func_71410_x();
        // Only the local player's interaction opens the screen. Any exception while opening it is
        // logged.
        if (player == mc.field_71439_g) {
            try {
                mc.func_147108_a(new GuiGiftInspect(stack));

            } catch (Exception ex) {
                GiftsMod.getLogger().error("Failed to open the gift screen", ex);
            }
        }
    }

    @Override
    public int getMetadata(ItemStack stack) {
        final int meta = stack.func_77952_i();
        // Example: with 3 variants, damage 4 gives 1 and damage 3 gives 0.
        return variants.length > 0 ? meta % variants.length : meta;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {

        final EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        // Every check must pass before getContent is called; the null checks on the player and on
        // field_71075_bZ come first so reading their fields cannot throw.
        if (player != null && player.field_71075_bZ != null && player.field_71075_bZ.field_75098_d && stack != null) {
            final Gift gift = getContent(stack);
            if (gift != null) {
                final ItemStack item = gift.getItem();
                tooltip.add(String.format("creator: %s", gift.getCreator()));
                tooltip.add(String.format("date: %s", gift.getDate()));
                tooltip.add(String.format("item:"));
                tooltip.add(String.format("  id: %s", item.func_77973_b().delegate.name()));
                tooltip.add(String.format("  name: %s", item.func_82833_r()));
                tooltip.add(String.format("  meta: %s", item.func_77952_i()));
                tooltip.add(String.format("  count: %s", item.func_190916_E()));
                tooltip.add(String.format("id: %s", gift.getId()));
            }
        }

        // The superclass adds its lines after the gift details, so they appear below them.
        super.func_77624_a(stack, worldIn, tooltip, flagIn);
    }
}
