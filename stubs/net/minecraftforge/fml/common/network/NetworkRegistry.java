// Stand-in for Forge 14.23 (stubs/, see README): the mod channels and GUI handlers.
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.apache.logging.log4j.LogManager;

public enum NetworkRegistry {
    INSTANCE;

    private final Map<String, SimpleNetworkWrapper> channels = new HashMap<>();
    private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        if (channels.containsKey(name)) throw new IllegalStateException("Channel " + name + " already exists");
        SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
        channels.put(name, channel);
        LogManager.getLogger("FML").info("Registered channel {}", name);
        return channel;
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        // Any object is accepted as the key here; Forge throws when it is not a loaded mod.
        guiHandlers.put(mod, handler);
        LogManager.getLogger("FML").info("Registered GUI handler {}", handler.getClass().getName());
    }

    public SimpleNetworkWrapper channel(String name) {
        return channels.get(name);
    }

    public IGuiHandler guiHandler(Object mod) {
        return guiHandlers.get(mod);
    }
}
