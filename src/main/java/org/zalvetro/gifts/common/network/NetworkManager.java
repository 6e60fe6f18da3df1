/*
 * Sets up the "gifts" packet channel, registers itself as the mod's GUI handler, and binds five
 * message types to handler methods that do nothing and return null here. Four of the handlers are
 * wrapped by createSync, which defers each call through func_152344_a and does not run it
 * directly. The cooldown message is registered unwrapped and runs inside the channel's own handler
 * call. getChannel returns null until initialize has run.
 */
package org.zalvetro.gifts.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.network.message.MessageGiftCreate;
import org.zalvetro.gifts.common.network.message.MessageGiftNotification;
import org.zalvetro.gifts.common.network.message.MessageGiftOpen;
import org.zalvetro.gifts.common.network.message.MessageGiftSend;

public class NetworkManager implements IGuiHandler {

    private SimpleNetworkWrapper channel;

    public void initialize() {
        channel = NetworkRegistry.INSTANCE.newSimpleChannel("gifts");
        NetworkRegistry.INSTANCE.registerGuiHandler(GiftsMod.getInstance(), this);
        // Discriminators follow registration order: create is 0, send 1, notification 2 and open
        // 3. Both sides must assign the same numbers, so reordering or inserting lines here
        // changes the ids.
        int nextId = 0;
        channel.registerMessage(createSync((message, ctx) -> handleGiftCreate((MessageGiftCreate) message, ctx)), MessageGiftCreate.class, nextId++, Side.SERVER);
        channel.registerMessage(createSync((message, ctx) -> handleGiftSend((MessageGiftSend) message, ctx)), MessageGiftSend.class, nextId++, Side.SERVER);
        channel.registerMessage(createSync((message, ctx) -> handleGiftNotification((MessageGiftNotification) message, ctx)), MessageGiftNotification.class, nextId++, Side.CLIENT);
        channel.registerMessage(createSync((message, ctx) -> handleGiftOpen((MessageGiftOpen) message, ctx)), MessageGiftOpen.class, nextId++, Side.SERVER);
        // MessageCooldowns takes id 100, which leaves 4 to 99 unused.
        nextId = 100;
        channel.registerMessage((message, ctx) -> handleCooldowns((MessageCooldowns) message, ctx), MessageCooldowns.class, nextId++, Side.CLIENT);
    }

    public SimpleNetworkWrapper getChannel() {
        return channel;
    }

    private static <T extends IMessage> IMessageHandler<T, IMessage> createSync(IMessageHandler<T, IMessage> handler) {
        return new IMessageHandler<T, IMessage>() {
            @Override
            public IMessage onMessage(T message, MessageContext ctx) {
                // The wrapper always answers null, so no reply packet is sent and the wrapped
                // handler's return value is discarded. On the server the message is silently
                // dropped when the sending player or that player's func_71121_q value is null.
                if (ctx.side == Side.CLIENT) {
                    onClientMessage(message, ctx);
                } else if (ctx.getServerHandler().field_147369_b != null && ctx.getServerHandler().field_147369_b.func_71121_q() != null) {
                    onServerMessage(message, ctx);
                }
                return null;
            }

            // Marked client-only so the dedicated server never loads this method's reference to
            // Minecraft; it is reached only when ctx.side is CLIENT.
            @SideOnly(Side.CLIENT)
            private void onClientMessage(T message, MessageContext ctx) {
                Minecraft.func_71410_x().func_152344_a(() -> invoke(message, ctx));
            }

            private void onServerMessage(T message, MessageContext ctx) {
                ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> invoke(message, ctx));
            }

            private void invoke(T message, MessageContext ctx) {
                handler.onMessage(message, ctx);
            }
        };
    }

    public IMessage handleGiftCreate(MessageGiftCreate message, MessageContext ctx) {
        return null;
    }

    public IMessage handleGiftSend(MessageGiftSend message, MessageContext ctx) {
        return null;
    }

    public IMessage handleGiftNotification(MessageGiftNotification message, MessageContext ctx) {
        return null;
    }

    public IMessage handleGiftOpen(MessageGiftOpen message, MessageContext ctx) {
        return null;
    }

    public IMessage handleCooldowns(MessageCooldowns message, MessageContext ctx) {
        return null;
    }

    /**
     * Both methods return null, so no GUI or container opens for any ID.
     */
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return null;
    }
}
