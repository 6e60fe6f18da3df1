// Stand-in for Minecraft 1.12.2 (stubs/, see README): the client in an LWJGL window (a real GL
// context, no renderer). A tick runs the queued tasks and the screen's input and update; a frame
// draws the screen between the render tick events and updates the display.
package net.minecraft.client;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

public class Minecraft {
    private static Minecraft instance;

    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    private final SoundHandler soundHandler = new SoundHandler();
    private final TextureManager textureManager = new TextureManager();
    private final RenderItem renderItem = new RenderItem();
    private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** Opens the window; the game's GUI scale is 2 at this size. */
    public static void start() {
        try {
            Display.setDisplayMode(new DisplayMode(854, 480));
            Display.setTitle("Minecraft 1.12.2");
            Display.create();
        } catch (LWJGLException e) {
            throw new IllegalStateException("Could not open the window", e);
        }
        instance = new Minecraft();
    }

    public void shutdown() {
        Display.destroy();
    }

    /** Joins a server as that player: a new connection and a new player. */
    public EntityPlayerSP join(String name) {
        NetHandlerPlayClient connection = new NetHandlerPlayClient();
        connection.addPlayer(name);
        field_71439_g = new EntityPlayerSP(new World(true), name, connection);
        return field_71439_g;
    }

    public NetHandlerPlayClient func_147114_u() {
        return field_71439_g == null ? null : field_71439_g.field_71174_a;
    }

    public void func_147108_a(GuiScreen screen) {
        GuiScreen old = field_71462_r;
        field_71462_r = screen;
        if (old != null) old.func_146281_b();
        if (screen != null) screen.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
    }

    /**
     * This is empty in this stub; in Minecraft it gives the game the input focus and grabs the
     * mouse.
     */
    public void func_71381_h() {
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /**
     * This stub always queues the task for the next runTick, even when called on the client
     * thread; Minecraft runs such a call at once on its own thread and queues only calls from
     * other threads.
     */
    public ListenableFuture<Object> func_152344_a(Runnable task) {
        ListenableFutureTask<Object> future = ListenableFutureTask.create(Executors.callable(task));
        tasks.add(future);
        return future;
    }

    /** A right-click with no screen open: the server is told, then the held item's hook runs here. */
    public void rightClick() {
        func_147114_u().func_147297_a(new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND));
        field_71439_g.useItem(EnumHand.MAIN_HAND);
    }

    public void runTick() throws Exception {
        for (ListenableFutureTask<Object> task; (task = tasks.poll()) != null; ) {
            task.run();
            // Unlike Minecraft, which logs a failing scheduled task and carries on, get() here
            // rethrows the failure out of runTick.
            task.get();
        }
        if (field_71462_r != null) {
            field_71462_r.func_146269_k();
            if (field_71462_r != null) field_71462_r.func_73876_c();
        } else {
            while (Mouse.next()) {
                if (Mouse.getEventButton() == 1 && Mouse.getEventButtonState() && field_71439_g != null) rightClick();
            }
            while (Keyboard.next()) {
                LogManager.getLogger().debug("Key {} in game", Keyboard.getEventKey());
            }
        }
    }

    public void frame() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            int width = field_71443_c / 2;
            int height = field_71440_d / 2;
            field_71462_r.func_73863_a(Mouse.getX() * width / field_71443_c, height - Mouse.getY() * height / field_71440_d - 1, 0F);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
        Display.update();
    }
}
