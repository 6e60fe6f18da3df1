/*
 * Tells a client that a gift went from one player to another. It carries both player names,
 * whether the sender is hidden, and a seed. The receiving side creates it with the no-argument
 * constructor and fills it in fromBytes, which must read the fields in the same order toBytes
 * writes them: target, sender, anonymous flag, then seed.
 */
package org.zalvetro.gifts.common.network.message;

import io.netty.buffer.ByteBuf;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

/**
 * Gift notification message
 */
public class MessageGiftNotification implements IMessage {
    private String target;// target player name
    private String sender;// sender player name
    private boolean anonymous;// is anonymous
    private int seed; // rand seed (get random result)

    public MessageGiftNotification() {

    }

    /**
     * Both names go through writeUTF8String, so neither may be null when the message is sent.
     */
    public MessageGiftNotification(String _target, String _sender, boolean _anony, int _seed) {
        this.target = _target;
        this.sender = _sender;
        this.anonymous = _anony;
        this.seed = _seed;
    }

    public String getTarget() {
        return this.target;
    }

    public String getSender() {
        return this.sender;
    }

    public boolean isAnonymous() {
        return this.anonymous;
    }

    public int getSeed() {
        return this.seed;
    }

    @Override
    public void fromBytes(ByteBuf _buffer) {
        this.target = ByteBufUtils.readUTF8String(_buffer);
        this.sender = ByteBufUtils.readUTF8String(_buffer);
        this.anonymous = _buffer.readBoolean();
        this.seed = _buffer.readShort();
    }

    @Override
    public void toBytes(ByteBuf _buffer) {
        ByteBufUtils.writeUTF8String(_buffer, this.target);
        ByteBufUtils.writeUTF8String(_buffer, this.sender);
        _buffer.writeBoolean(this.anonymous);
        _buffer.writeShort(this.seed);
    }
}
