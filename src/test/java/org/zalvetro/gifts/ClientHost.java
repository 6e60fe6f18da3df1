package org.zalvetro.gifts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.network.Packet;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Drives the stand-in client as a player would: the game boots once a JVM, input is real X input
 * (xdotool) into the window, and frames and ticks run until the screen shows what is waited for.
 */
public final class ClientHost {
    private static Minecraft mc;
    private static String window;

    public static Minecraft boot() throws Exception {
        if (mc == null) {
            Loader.boot(Side.CLIENT, new File("."));
            mc = Minecraft.func_71410_x();
            window = xdotool("search", "--sync", "--name", "Minecraft 1.12.2").trim().split("\n")[0];
        }
        return mc;
    }

    public static EntityPlayerSP join(String name, String... others) {
        EntityPlayerSP player = mc.join(name);
        for (String other : others) player.field_71174_a.addPlayer(other);
        run(2);
        return player;
    }

    /** Frames and ticks, as the game loop runs them. */
    public static void run(int loops) {
        try {
            for (int i = 0; i < loops; i++) {
                mc.frame();
                mc.runTick();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs until the condition holds, for at most the given milliseconds. */
    public static void await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            run(1);
        }
    }

    /** A click at GUI coordinates (the GUI scale is 2); xdotool button 1 left, 3 right, 4 and 5 the wheel. */
    public static void click(int x, int y, int button) {
        xdotool("mousemove", "--window", window, String.valueOf(x * 2 + 1), String.valueOf(y * 2 + 1));
        run(3);
        xdotool("click", "--window", window, String.valueOf(button));
        run(5);
    }

    public static void type(String keys) {
        xdotool("type", "--window", window, "--delay", "30", keys);
        run(5);
    }

    public static void key(String key) {
        xdotool("key", "--window", window, key);
        run(5);
    }

    /** Hands a packet from the server to the client. */
    public static void deliver(Packet<?> packet) {
        deliverTo(packet);
        run(2);
    }

    @SuppressWarnings("unchecked")
    private static <T extends net.minecraft.network.INetHandler> void deliverTo(Packet<T> packet) {
        packet.func_148833_a((T) mc.func_147114_u());
    }

    public static Packet<?> packet(IMessage message) {
        return GiftsMod.getNetworkManager().getChannel().getPacketFrom(message);
    }

    /** The mod messages the client sent to the server, decoded. */
    public static List<IMessage> sentMessages() {
        List<IMessage> messages = new ArrayList<>();
        for (Packet<?> packet : mc.func_147114_u().sent) {
            if (packet instanceof FMLProxyPacket) messages.add(GiftsMod.getNetworkManager().getChannel().decode(((FMLProxyPacket) packet).payload));
        }
        return messages;
    }

    private static String xdotool(String... args) {
        try {
            List<String> command = new ArrayList<>();
            command.add("xdotool");
            for (String arg : args) command.add(arg);
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            String out = new String(readAll(process.getInputStream()));
            if (process.waitFor() != 0) throw new IllegalStateException("xdotool " + String.join(" ", args) + ": " + out);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private ClientHost() {
    }
}
