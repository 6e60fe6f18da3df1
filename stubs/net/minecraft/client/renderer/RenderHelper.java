// Stand-in for Minecraft 1.12.2 (stubs/, see README): no renderer; lighting calls do nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74518_a() {
    }

    public static void func_74519_b() {
    }

    public static void func_74520_c() {
    }
}
