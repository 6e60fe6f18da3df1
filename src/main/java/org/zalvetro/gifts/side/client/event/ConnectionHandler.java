/*
 * Replaces the client cooldown list whenever the client's server connection changes, so entries
 * from one session never carry into the next.
 */
package org.zalvetro.gifts.side.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.zalvetro.gifts.common.cooldown.CooldownList;
import org.zalvetro.gifts.side.client.proxy.CProxy;

/**
 * Player connection handler
 */
public class ConnectionHandler {
    private final Minecraft mc = Minecraft.func_71410_x();
    private NetHandlerPlayClient lastConnection;

    @SubscribeEvent(priority = EventPriority.LOWEST)
    final public void onRenderTick(TickEvent.RenderTickEvent _event) {
        NetHandlerPlayClient connection = mc.func_147114_u();
        // Compared by reference on every render frame. Joining, leaving (the handler becomes null)
        // and reconnecting each produce a fresh list.
        if (lastConnection != connection) {
            CProxy.COOLDOWNS = new CooldownList("CLIENT");
            lastConnection = connection;
        }
    }
}
