// Stand-in for Minecraft 1.12.2 (stubs/, see README): no renderer; the state calls do nothing.
package net.minecraft.client.renderer;

/**
 * Every call has an empty body, where the game's calls set OpenGL state, so nothing here changes
 * how anything is drawn.
 */
public class GlStateManager {
    public enum SourceFactor {
        SRC_ALPHA
    }

    public enum DestFactor {
        ONE_MINUS_SRC_ALPHA
    }

    public static void func_179097_i() {
    }

    public static void func_179141_d() {
    }

    public static void func_179129_p() {
    }

    public static void func_179098_w() {
    }

    public static void func_179126_j() {
    }

    public static void func_179089_o() {
    }

    public static void func_179147_l() {
    }

    public static void func_179090_x() {
    }

    public static void func_179094_E() {
    }

    public static void func_179121_F() {
    }

    public static void func_179101_C() {
    }

    public static void func_179091_B() {
    }

    public static void func_179145_e() {
    }

    public static void func_179140_f() {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179124_c(float red, float green, float blue) {
    }

    public static void func_187401_a(SourceFactor src, DestFactor dst) {
    }

    public static void func_179092_a(int func, float ref) {
    }

    public static void func_179120_a(int srcFactor, int dstFactor, int srcFactorAlpha, int dstFactorAlpha) {
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }
}
