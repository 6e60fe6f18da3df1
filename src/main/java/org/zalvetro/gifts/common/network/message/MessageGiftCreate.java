/*
 * Empty request with no payload: its arrival alone is the signal, so both serialization methods
 * write and read nothing.
 */
package org.zalvetro.gifts.common.network.message;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Gift Create Message
 */
public class MessageGiftCreate implements IMessage {

    @Override
    public void fromBytes(ByteBuf _buffer) {

    }

    @Override
    public void toBytes(ByteBuf _buffer) {

    }
}
