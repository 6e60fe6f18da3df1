// Stand-in for Minecraft 1.12.2 (stubs/, see README).
package net.minecraft.client.shader;

public class Framebuffer {
    public float[] field_147625_i = new float[4];
    public boolean field_147619_e;
}
