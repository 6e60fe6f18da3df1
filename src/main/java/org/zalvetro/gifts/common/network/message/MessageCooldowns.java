/*
 * Carries a list of cooldown entries, each a string key and a long value, over Forge's simple
 * network channel. A sender builds it from one entry or from a whole list. The receiving side
 * creates it with the no-argument constructor, fills it in fromBytes, and reads the entries back
 * through getDataList.
 */
package org.zalvetro.gifts.common.network.message;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import org.zalvetro.gifts.common.cooldown.CooldownData;

/**
 * Cooldown message
 */
public class MessageCooldowns implements IMessage {
    private List<CooldownData> dataList;

    public MessageCooldowns() {
    }

    public MessageCooldowns(CooldownData cooldown) {
        // Capacity is one because the list only ever holds this single entry.
        this.dataList = new ArrayList<>(1);
        this.dataList.add(cooldown);
    }

    /**
     * The list is kept by reference, so changes made to it before toBytes runs are included in
     * what gets sent.
     */
    public MessageCooldowns(List<CooldownData> dataList) {
        this.dataList = dataList;
    }

    public List<CooldownData> getDataList() {
        return dataList;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // The count comes first as one unsigned byte, then each entry as a UTF-8 key followed by a
        // long, in the order toBytes writes them.
        int size = buf.readUnsignedByte();
        this.dataList = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.dataList.add(CooldownData.create(ByteBufUtils.readUTF8String(buf), buf.readLong()));
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeByte(this.dataList.size());
        for (CooldownData data : this.dataList) {
            ByteBufUtils.writeUTF8String(buf, data.getKey());
            buf.writeLong(data.getValue());
        }
    }
}
