// Stand-in for Minecraft 1.12.2 (stubs/, see README): the server closed the player's container.
package net.minecraft.network.play.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class SPacketCloseWindow implements Packet<NetHandlerPlayClient> {
    public final int windowId;

    public SPacketCloseWindow(int windowId) {
        this.windowId = windowId;
    }

    @Override
    public void func_148833_a(NetHandlerPlayClient handler) {
        Minecraft.func_71410_x().func_147108_a(null);
    }
}
