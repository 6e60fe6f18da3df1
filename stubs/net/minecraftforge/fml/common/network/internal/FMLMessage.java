// Stand-in for Forge 14.23 (stubs/, see README): FML's open-GUI message; the client opens the mod's
// GUI and gives its container the server's window id.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.Packet;
import net.minecraftforge.fml.common.Loader;

public abstract class FMLMessage {
    public static class OpenGui implements Packet<NetHandlerPlayClient> {
        public final int windowId;
        public final String modId;
        public final int modGuiId;

        public OpenGui(int windowId, String modId, int modGuiId) {
            this.windowId = windowId;
            this.modId = modId;
            this.modGuiId = modGuiId;
        }

        @Override
        public void func_148833_a(NetHandlerPlayClient handler) {
            EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
            player.openGui(Loader.mod(modId), modGuiId, player.field_70170_p, 0, 0, 0);
            player.field_71070_bA.field_75152_c = windowId;
        }
    }
}
