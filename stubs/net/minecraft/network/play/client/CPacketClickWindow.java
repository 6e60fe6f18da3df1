// Stand-in for Minecraft 1.12.2 (stubs/, see README): a click in the client's open container,
// applied to the server's when the window ids match.
package net.minecraft.network.play.client;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;

public class CPacketClickWindow implements Packet<NetHandlerPlayServer> {
    private final int windowId;
    private final int slotId;
    private final int button;
    private final ClickType type;

    public CPacketClickWindow(int windowId, int slotId, int button, ClickType type) {
        this.windowId = windowId;
        this.slotId = slotId;
        this.button = button;
        this.type = type;
    }

    public int func_149548_c() {
        return windowId;
    }

    @Override
    public void func_148833_a(NetHandlerPlayServer handler) {
        EntityPlayerMP player = handler.field_147369_b;
        if (player.field_71070_bA.field_75152_c == windowId) {
            player.field_71070_bA.func_184996_a(slotId, button, type, player);
            player.field_71070_bA.func_75142_b();
        }
    }
}
