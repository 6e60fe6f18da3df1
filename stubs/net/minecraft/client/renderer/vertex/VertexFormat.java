// Stand-in for Minecraft 1.12.2 (stubs/, see README): a vertex layout by name.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
