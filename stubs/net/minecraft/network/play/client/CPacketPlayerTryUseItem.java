// Stand-in for Minecraft 1.12.2 (stubs/, see README): the client uses its held item.
package net.minecraft.network.play.client;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraft.util.EnumHand;

public class CPacketPlayerTryUseItem implements Packet<NetHandlerPlayServer> {
    private final EnumHand hand;

    public CPacketPlayerTryUseItem(EnumHand hand) {
        this.hand = hand;
    }

    @Override
    public void func_148833_a(NetHandlerPlayServer handler) {
        handler.field_147369_b.useItem(hand);
    }
}
