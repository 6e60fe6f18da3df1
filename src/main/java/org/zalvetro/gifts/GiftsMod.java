/*
 * Forge mod entry point that keeps static handles to the mod object, a logger, and a side-selected
 * proxy and network manager, and passes each lifecycle event on to the proxy. Pre-initialization
 * first builds the network channel and then hands over to the proxy; every later event goes
 * straight to the matching proxy method.
 */
package org.zalvetro.gifts;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.zalvetro.gifts.common.network.NetworkManager;
import org.zalvetro.gifts.common.proxy.Proxy;

@Mod(modid = GiftsMod.MODID, name = GiftsMod.NAME, version = GiftsMod.VERSION)
public class GiftsMod {
    public static final String NAME = "Gifts";
    public static final String MODID = "gifts";
    public static final String VERSION = "1.12.2";

    /**
     * Forge fills this with the loaded mod object, and NetworkManager.initialize passes it to the
     * GUI handler registry during pre-initialization.
     */
    @Mod.Instance
    private static GiftsMod instance;

    private static Logger logger = LogManager.getLogger(GiftsMod.NAME);

    /**
     * Forge injects an instance of the clientSide or serverSide class named here, depending on the
     * running side, so the same calls below reach side-specific code; the network manager field
     * works the same way.
     */
    @SidedProxy(clientSide = "org.zalvetro.gifts.side.client.proxy.CProxy", serverSide = "org.zalvetro.gifts.side.server.proxy.SProxy")
    private static Proxy proxy;

    @SidedProxy(clientSide = "org.zalvetro.gifts.side.client.network.CNetworkManager", serverSide = "org.zalvetro.gifts.side.server.network.SNetworkManager")
    private static NetworkManager networkManager;

    public static GiftsMod getInstance() {
        return instance;
    }

    public static Logger getLogger() {
        return logger;
    }

    public static Proxy getProxy() {
        return proxy;
    }

    public static NetworkManager getNetworkManager() {
        return networkManager;
    }

    @Mod.EventHandler
    public void onPreInit(FMLPreInitializationEvent event) {
        // Runs before the proxy so that the channel and GUI handler already exist when any proxy
        // pre-init code reaches getNetworkManager().
        networkManager.initialize();
        proxy.onPreInit(event);
    }

    @Mod.EventHandler
    public void onInit(FMLInitializationEvent event) {
        proxy.onInit(event);
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event) {
        proxy.onServerStarting(event);
    }

    @Mod.EventHandler
    public void onServerStarted(FMLServerStartedEvent event) {
        proxy.onServerStarted(event);
    }

    @Mod.EventHandler
    public void onServerStopped(FMLServerStoppedEvent event) {
        proxy.onServerStopped(event);
    }
}
