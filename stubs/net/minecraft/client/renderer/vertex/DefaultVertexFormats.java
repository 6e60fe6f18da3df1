// Stand-in for Minecraft 1.12.2 (stubs/, see README).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181705_e = new VertexFormat();
    public static final VertexFormat field_181707_g = new VertexFormat();
}
