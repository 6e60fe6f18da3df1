// Stand-in for Minecraft 1.12.2 (stubs/, see README): the client closed its container.
package net.minecraft.network.play.client;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

public class CPacketCloseWindow implements Packet<NetHandlerPlayServer> {
    public CPacketCloseWindow(int windowId) {
    }

    @Override
    public void func_148833_a(NetHandlerPlayServer handler) {
        handler.field_147369_b.func_71128_l();
    }
}
