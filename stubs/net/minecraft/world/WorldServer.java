// Stand-in for Minecraft 1.12.2 (stubs/, see README): the server's world; its tasks run on the server.
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {
    private final MinecraftServer server;

    public WorldServer(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        return server.func_152344_a(task);
    }
}
