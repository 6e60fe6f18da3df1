// Stand-in for Forge 14.23 (stubs/, see README): the host's part of loading. It finds the @Mod classes
// on the classpath, fills their instance and @SidedProxy fields and calls their @Mod.EventHandler
// methods in the game's order. main boots one side, logs what the mod registered and stops.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Loader {
    private static final Logger LOGGER = LogManager.getLogger("FML");
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static String activeModId = "minecraft";

    public static void main(String[] args) {
        Side side = Side.valueOf(args[0].toUpperCase());
        boot(side, new File("."));
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            LOGGER.info("Item {}: {}, models {}", item.getRegistryName(), item.getClass().getName(), ModelLoader.getModels(item).values());
        }
        for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValuesCollection()) {
            LOGGER.info("Sound {}", sound.getRegistryName());
        }
        stop();
        if (side == Side.CLIENT) Minecraft.func_71410_x().shutdown();
    }

    /** Boots the game on one side with the mods found on the classpath; the server is started. */
    public static void boot(Side side, File gameDir) {
        FMLCommonHandler.instance().side = side;
        LOGGER.info("Booting the {} in {}", side.name().toLowerCase(), gameDir.getAbsolutePath());
        if (side == Side.CLIENT) Minecraft.start();
        else FMLCommonHandler.instance().server = new MinecraftServer();
        List<Object> mods = new ArrayList<>();
        for (Class<?> modClass : findMods()) {
            mods.add(construct(modClass, side));
        }
        File configDir = new File(gameDir, "config");
        each(mods, new FMLPreInitializationEvent(configDir));
        // Both registry events go out once per loaded mod, with that mod active; Forge posts each
        // once and sets the active mod per handler.
        for (Object mod : mods) {
            activeModId = modId(mod);
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        }
        each(mods, new FMLInitializationEvent());
        // Only the server side gets server-starting and server-started; in Forge a client also
        // fires them when its integrated server starts.
        if (side == Side.SERVER) {
            each(mods, new FMLServerStartingEvent());
            each(mods, new FMLServerStartedEvent());
        }
    }

    /** Stops the server: server-stopped goes to each mod. */
    public static void stop() {
        if (FMLCommonHandler.instance().server != null) each(new ArrayList<>(MODS.values()), new FMLServerStoppedEvent());
    }

    public static String activeModId() {
        return activeModId;
    }

    public static String modId(Object mod) {
        return mod.getClass().getAnnotation(Mod.class).modid();
    }

    public static Object mod(String modId) {
        return MODS.get(modId);
    }

    /** The classes annotated @Mod in the classpath's folders. */
    private static List<Class<?>> findMods() {
        List<Class<?>> found = new ArrayList<>();
        try {
            // Only class folders on the classpath are searched here, never jar files or a mods
            // folder as in Forge.
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                Path dir = Paths.get(entry);
                if (!Files.isDirectory(dir)) continue;
                List<String> names;
                try (Stream<Path> files = Files.walk(dir)) {
                    names = files.filter(f -> f.toString().endsWith(".class") && !f.getFileName().toString().contains("$"))
                            .map(f -> dir.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""))
                            .filter(n -> !n.startsWith("net.minecraft") && !n.startsWith("com.mojang"))
                            .collect(Collectors.toList());
                }
                for (String name : names) {
                    Class<?> type = Class.forName(name, false, Loader.class.getClassLoader());
                    if (type.isAnnotationPresent(Mod.class) && !found.contains(type)) found.add(type);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static Object construct(Class<?> modClass, Side side) {
        try {
            Object mod = modClass.newInstance();
            String modId = modClass.getAnnotation(Mod.class).modid();
            LOGGER.info("Loading mod {}", modId);
            MODS.put(modId, mod);
            activeModId = modId;
            I18n.load(modId);
            for (Field field : modClass.getDeclaredFields()) {
                field.setAccessible(true);
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, mod);
                if (proxy != null) field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
            return mod;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to load mod " + modClass.getName(), e);
        }
    }

    private static void each(List<Object> mods, Object event) {
        for (Object mod : mods) {
            activeModId = modId(mod);
            for (Method method : mod.getClass().getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    try {
                        method.invoke(mod, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Mod " + activeModId + " failed in " + method.getName(), e);
                    }
                }
            }
        }
    }
}
