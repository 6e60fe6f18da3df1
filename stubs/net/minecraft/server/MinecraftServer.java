// Stand-in for Minecraft 1.12.2 (stubs/, see README): the dedicated server, one world, its players and
// its tick. No world is simulated.
package net.minecraft.server;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final WorldServer world = new WorldServer(this);
    private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();

    public PlayerList func_184103_al() {
        return playerList;
    }

    public ListenableFuture<Object> func_152344_a(Runnable task) {
        // Always queued for the next tick here; the game runs the task at once when called on the
        // server thread.
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        tasks.add(future);
        return future;
    }

    /** A player joins under that name. */
    public EntityPlayerMP login(String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        playerList.func_181057_v().add(player);
        LogManager.getLogger().info("{} joined the game", name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    /** One tick: the queued tasks, then the players, between the start and end tick events. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        for (ListenableFutureTask<Object> task; (task = tasks.poll()) != null; ) {
            task.run();
            try {
                task.get();
            } catch (Exception e) {
                LogManager.getLogger().fatal("Error executing task", e);
            }
        }
        for (EntityPlayerMP player : new ArrayList<>(playerList.func_181057_v())) {
            player.onUpdate();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
    }
}
