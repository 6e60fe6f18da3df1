// Stand-in for Forge 14.23 (stubs/, see README): a mod channel. A packet is the discriminator byte and
// the message's bytes; the receiving side decodes it and calls its handler at once (the network thread).
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.network.Packet;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> discriminators = new HashMap<>();
    private final Map<Side, Map<Integer, IMessageHandler<IMessage, ? extends IMessage>>> handlers = new EnumMap<>(Side.class);

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(IMessageHandler<? super REQ, ? extends REPLY> messageHandler, Class<REQ> requestMessageType, int discriminator, Side side) {
        types.put(discriminator, requestMessageType);
        discriminators.put(requestMessageType, discriminator);
        handlers.computeIfAbsent(side, s -> new HashMap<>()).put(discriminator, (IMessageHandler<IMessage, ? extends IMessage>) messageHandler);
    }

    public Packet<?> getPacketFrom(IMessage message) {
        Integer discriminator = discriminators.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException("Unregistered message " + message.getClass());
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(discriminator);
        message.toBytes(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return new FMLProxyPacket(name, bytes);
    }

    public void sendToServer(IMessage message) {
        Minecraft.func_71410_x().func_147114_u().func_147297_a(getPacketFrom(message));
    }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        player.field_71135_a.func_147359_a(getPacketFrom(message));
    }

    /**
     * Forge also offers sendToAllAround, sendToDimension and sendToAllTracking, which this class
     * lacks.
     */
    public void sendToAll(IMessage message) {
        for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
            sendTo(message, player);
        }
    }

    /** A packet's bytes back to its message, through the no-argument constructor and fromBytes. */
    public IMessage decode(byte[] payload) {
        ByteBuf buf = Unpooled.wrappedBuffer(payload);
        try {
            IMessage message = types.get((int) buf.readUnsignedByte()).newInstance();
            message.fromBytes(buf);
            return message;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public void receive(byte[] payload, INetHandler handler) {
        Side side = handler instanceof NetHandlerPlayServer ? Side.SERVER : Side.CLIENT;
        int discriminator = payload[0] & 0xFF;
        IMessageHandler<IMessage, ? extends IMessage> messageHandler = handlers.getOrDefault(side, new HashMap<>()).get(discriminator);
        if (messageHandler == null) throw new IllegalStateException("No " + side + " handler for discriminator " + discriminator + " on " + name);
        IMessage message = decode(payload);
        IMessage reply = messageHandler.onMessage(message, new MessageContext(handler, side));
        if (reply != null && side == Side.SERVER) sendTo(reply, ((NetHandlerPlayServer) handler).field_147369_b);
        else if (reply != null) sendToServer(reply);
    }
}
