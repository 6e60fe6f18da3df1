// Stand-in for Minecraft 1.12.2 (stubs/, see README): applies a click to the open container and
// sends it to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketClickWindow;

public class PlayerControllerMP {
    public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) {
        ItemStack stack = player.field_71070_bA.func_184996_a(slotId, mouseButton, type, player);
        Minecraft.func_71410_x().func_147114_u().func_147297_a(new CPacketClickWindow(windowId, slotId, mouseButton, type));
        return stack;
    }
}
