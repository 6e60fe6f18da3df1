/*
 * Asks to send a gift, optionally to a named target and optionally without revealing the sender. A
 * null target travels as a false presence flag with no string after it, so hasTarget gives the
 * same answer on both ends.
 */
package org.zalvetro.gifts.common.network.message;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Gift Send Message
 */
public class MessageGiftSend implements IMessage {
    private String target;
    private boolean anonymous;

    public MessageGiftSend() {
    }

    public MessageGiftSend(String _target, boolean _anony) {
        this.target = _target;
        this.anonymous = _anony;
    }

    public String getTarget() {
        return this.target;
    }

    public boolean hasTarget() {
        return this.target != null;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    @Override
    public void fromBytes(ByteBuf _buffer) {
        // The read order mirrors toBytes: flag, then the name only if the flag is set, then the
        // anonymous flag. With no name, the very next boolean is the anonymous flag.
        this.target = _buffer.readBoolean()
                ? ByteBufUtils.readUTF8String(_buffer)
                : null;
        this.anonymous = _buffer.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf _buffer) {
        if (this.target != null) {
            _buffer.writeBoolean(true);
            ByteBufUtils.writeUTF8String(_buffer, this.target);
        } else {
            _buffer.writeBoolean(false);
        }
        _buffer.writeBoolean(this.anonymous);
    }
}
