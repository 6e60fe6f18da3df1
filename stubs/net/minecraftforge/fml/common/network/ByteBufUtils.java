// Stand-in for Forge 14.23 (stubs/, see README): strings on the wire, a VarInt byte count then UTF-8.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class ByteBufUtils {
    public static String readUTF8String(ByteBuf from) {
        int length = 0;
        // No cap on the length's VarInt bytes here; Forge's reader allows at most two.
        for (int shift = 0; ; shift += 7) {
            byte b = from.readByte();
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
        }
        return from.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }

    public static void writeUTF8String(ByteBuf to, String string) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            to.writeByte(length & 0x7F | 0x80);
            length >>>= 7;
        }
        to.writeByte(length);
        to.writeBytes(bytes);
    }
}
