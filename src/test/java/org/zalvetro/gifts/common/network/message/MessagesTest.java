/*
 * Pins the wire format of three messages. bytes() runs toBytes into a fresh Netty buffer and
 * copies out its readable bytes, and read() fills a blank message with fromBytes, so each test
 * checks both the layout and the decoded fields.
 */
package org.zalvetro.gifts.common.network.message;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.common.cooldown.CooldownData;

class MessagesTest {
    private static byte[] bytes(IMessage message) {
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        byte[] bytes = new byte[buf.readableBytes()];
        buf.readBytes(bytes);
        return bytes;
    }

    private static <T extends IMessage> T read(byte[] bytes, T message) {
        message.fromBytes(Unpooled.wrappedBuffer(bytes));
        return message;
    }

    @Test
    void aSendCarriesItsTargetOnlyBehindThePresenceFlag() {
        // Without a target only the flag 0 and then the anonymous flag 1 are written; with one,
        // flag 1 comes first, then the length 3, the three characters and anonymous 0.
        assertArrayEquals(new byte[]{0, 1}, bytes(new MessageGiftSend(null, true)));
        assertArrayEquals(new byte[]{1, 3, 'B', 'o', 'b', 0}, bytes(new MessageGiftSend("Bob", false)));

        MessageGiftSend random = read(new byte[]{0, 1}, new MessageGiftSend());
        assertFalse(random.hasTarget());
        assertNull(random.getTarget());
        assertTrue(random.isAnonymous());
        assertEquals("Bob", read(new byte[]{1, 3, 'B', 'o', 'b', 0}, new MessageGiftSend()).getTarget());
    }

    @Test
    void aNotificationKeepsItsFieldsInOrderAndItsSeedAsAShort() {
        byte[] bytes = bytes(new MessageGiftNotification("Bob", "Alice", true, 32767));
        // Target comes before sender, each with a one-byte length here, then the anonymous byte,
        // then the seed in two big-endian bytes: 32767 is 0x7F 0xFF, the largest seed
        // SNetworkManager draws.
        assertArrayEquals(new byte[]{3, 'B', 'o', 'b', 5, 'A', 'l', 'i', 'c', 'e', 1, 0x7F, (byte) 0xFF}, bytes);

        MessageGiftNotification notification = read(bytes, new MessageGiftNotification());
        assertEquals("Bob", notification.getTarget());
        assertEquals("Alice", notification.getSender());
        assertTrue(notification.isAnonymous());
        assertEquals(32767, notification.getSeed());
    }

    @Test
    void cooldownsAreACountThenEachKeyAndLong() {
        byte[] bytes = bytes(new MessageCooldowns(Arrays.asList(CooldownData.create("a", 5), CooldownData.create("b", 0))));
        // The count 2 comes first, then each key with its length and its value as an eight-byte
        // big-endian long, so 5 ends in byte 5 and 0 is eight zero bytes.
        assertArrayEquals(new byte[]{2, 1, 'a', 0, 0, 0, 0, 0, 0, 0, 5, 1, 'b', 0, 0, 0, 0, 0, 0, 0, 0}, bytes);

        MessageCooldowns cooldowns = read(bytes, new MessageCooldowns());
        assertEquals("b", cooldowns.getDataList().get(1).getKey());
        assertEquals(5, cooldowns.getDataList().get(0).getValue());
    }
}
