// Stand-in for Minecraft 1.12.2 (stubs/, see README): the local player, its connection and its chat.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;

public class EntityPlayerSP extends EntityPlayer {
    public final NetHandlerPlayClient field_71174_a;

    public EntityPlayerSP(World world, String name, NetHandlerPlayClient connection) {
        super(world, name);
        this.field_71174_a = connection;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        LogManager.getLogger().info("[CHAT] {}", component.func_150260_c());
    }

    /** Closes the open container: the server is told, the cursor stack goes and the screen closes. */
    @Override
    public void func_71053_j() {
        field_71174_a.func_147297_a(new CPacketCloseWindow(field_71070_bA.field_75152_c));
        field_71071_by.func_70437_b(ItemStack.field_190927_a);
        super.func_71053_j();
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
