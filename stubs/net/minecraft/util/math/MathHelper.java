// Stand-in for Minecraft 1.12.2 (stubs/, see README).
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76143_f(double value) {
        return (int) Math.ceil(value);
    }
}
