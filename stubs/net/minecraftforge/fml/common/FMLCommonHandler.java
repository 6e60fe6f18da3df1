// Stand-in for Forge 14.23 (stubs/, see README): the physical side, the event bus and the server.
package net.minecraftforge.fml.common;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    Side side;
    MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return side;
    }

    /** As in 1.12, the same bus as MinecraftForge.EVENT_BUS. */
    public EventBus bus() {
        return MinecraftForge.EVENT_BUS;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }
}
