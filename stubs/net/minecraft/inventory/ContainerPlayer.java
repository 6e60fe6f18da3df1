// Stand-in for Minecraft 1.12.2 (stubs/, see README): the player's own container, open when no other is.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerPlayer extends Container {
    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
