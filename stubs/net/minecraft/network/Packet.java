// Stand-in for Minecraft 1.12.2 (stubs/, see README): a packet, carried out by the receiving end.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
    void func_148833_a(T handler);
}
