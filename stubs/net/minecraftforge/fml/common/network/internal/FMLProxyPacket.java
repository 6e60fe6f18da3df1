// Stand-in for Forge 14.23 (stubs/, see README): a mod channel's packet, its bytes decoded by the
// channel on the receiving side.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLProxyPacket implements Packet<INetHandler> {
    public final String channel;
    public final byte[] payload;

    public FMLProxyPacket(String channel, byte[] payload) {
        this.channel = channel;
        this.payload = payload;
    }

    @Override
    public void func_148833_a(INetHandler handler) {
        NetworkRegistry.INSTANCE.channel(channel).receive(payload, handler);
    }
}
