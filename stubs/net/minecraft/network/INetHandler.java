// Stand-in for Minecraft 1.12.2 (stubs/, see README): one end of a connection.
package net.minecraft.network;

public interface INetHandler {
}
