// Stand-in for Minecraft 1.12.2 (stubs/, see README): a player on the server, with its connection.
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.play.server.SPacketCloseWindow;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.internal.FMLMessage;

import org.apache.logging.log4j.LogManager;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);
    private int windowId;

    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        LogManager.getLogger().info("[{}] {}", func_70005_c_(), component.func_150260_c());
    }

    void openContainer(Container container, Object mod, int modGuiId) {
        func_71128_l();
        windowId = windowId % 100 + 1;
        container.field_75152_c = windowId;
        field_71070_bA = container;
        field_71135_a.func_147359_a(new FMLMessage.OpenGui(windowId, Loader.modId(mod), modGuiId));
    }

    /** Closes the open container and tells the client. */
    @Override
    public void func_71053_j() {
        field_71135_a.func_147359_a(new SPacketCloseWindow(field_71070_bA.field_75152_c));
        func_71128_l();
    }

    public void func_71128_l() {
        field_71070_bA.func_75134_a(this);
        field_71070_bA = field_71069_bz;
    }

    /** The player's part of a server tick: a container the player may no longer use is closed. */
    public void onUpdate() {
        if (!field_71070_bA.func_75145_c(this)) func_71053_j();
    }
}
