/*
 * Shared base for the mod's lifecycle proxy, plus a set of reflection helpers. The static helpers
 * look for a side-specific subclass by naming convention and fall back to the given class, so a
 * caller can create the client or server variant without naming it. The instance methods follow
 * the loading steps. onPreInit creates the gifts data folder and subscribes the proxy to the Forge
 * bus, which then delivers item registration so both gift items get initialized. getDirectory
 * returns null until onPreInit has run, and the remaining hooks are empty here.
 */
package org.zalvetro.gifts.common.proxy;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;

/**
 * Proxy
 */
@SuppressWarnings("WeakerAccess")
public class Proxy {
    private File directory;

    /**
     * Looks for a side-specific subclass. The first "common" in the package becomes "side.<side>",
     * and the simple name gets the side's first letter as a prefix. For example,
     * org.zalvetro.gifts.common.proxy.Proxy on the client becomes
     * org.zalvetro.gifts.side.client.proxy.CProxy. If no such class exists, the given class is
     * returned.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> getClass(Class<T> _class) throws ClassNotFoundException {
        Side side = FMLCommonHandler.instance().getSide();
        // On the server this gives "S", so the lookup becomes
        // org.zalvetro.gifts.side.server.proxy.SProxy.
        String prefix = side.name().charAt(0) + "";// First letter of the side name

        try {
            // replaceFirst treats "common" as a regular expression. A package without it is left
            // unchanged, so the lookup then tries the prefixed name in the same package.
            return (Class<? extends T>) Class.forName(_class.getPackage().getName()
                    .replaceFirst("common", "side." + side.name().toLowerCase())
                    + "." + prefix + _class.getSimpleName());
        } catch (ClassNotFoundException ignored) {
        }
        return _class;
    }

    public static <T> Constructor<? extends T> getConstructor(Class<T> _class, Class... _constructorParamClass)
            throws ClassNotFoundException,
            NoSuchMethodException {
        // Class.getConstructor finds only public constructors whose parameter types match exactly.
        // It searches whichever class getClass resolved, which is the base class when no side
        // subclass exists.
        return getClass(_class).getConstructor(_constructorParamClass);
    }

    public static <T> T getInstance(Class<T> _class)
            throws ClassNotFoundException,
            InstantiationException,
            IllegalAccessException {
        // Uses the resolved class's no-argument constructor; with no side subclass present, the
        // given class itself is instantiated.
        return getClass(_class).newInstance();
    }

    public static <T> T getInstance(
            Class<T> _class, Class[] _constructorParamClass, Object[] _constructorParam)
            throws ClassNotFoundException,
            NoSuchMethodException,
            InstantiationException,
            IllegalAccessException,
            InvocationTargetException {
        Constructor<? extends T> constructor = getConstructor(_class, _constructorParamClass);
        // Turns off Java access checks for this call, for example on a class that is not public.
        constructor.setAccessible(true);
        return constructor.newInstance(_constructorParam);
    }

    // register event handler
    @SuppressWarnings("WeakerAccess")
    public static void registerEvents(Object _object) {
        // Registers on both the Forge bus and the FML bus so events from either reach the object;
        // unregisterEvents removes it from the same two buses.
        MinecraftForge.EVENT_BUS.register(_object);
        FMLCommonHandler.instance().bus().register(_object);
    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public static void unregisterEvents(Object _object) {
        MinecraftForge.EVENT_BUS.unregister(_object);
        FMLCommonHandler.instance().bus().unregister(_object);
    }

    public File getDirectory() {
        return this.directory;
    }

    public void onPreInit(FMLPreInitializationEvent _event) {
        // Data directory
        this.directory = new File(_event.getModConfigurationDirectory(), "gifts");
        if (!this.directory.exists() || this.directory.isFile()) this.directory.mkdirs();

        // Register events handler
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SuppressWarnings("EmptyMethod")
    public void onInit(FMLInitializationEvent _event) {
    }

    /**
     * Reached through the Forge bus only because onPreInit registered this proxy, so it fires only
     * once that registration has happened.
     */
    @SubscribeEvent
    public void onItemRegistration(RegistryEvent.Register<Item> _event) {
        ItemGiftPackage.initialize(_event);
        ItemGiftBox.initialize(_event);
    }

    public void onServerStarting(FMLServerStartingEvent _event) {
    }

    public void onServerStarted(FMLServerStartedEvent _event) {
    }

    public void onServerStopped(FMLServerStoppedEvent _event) {
    }
}
