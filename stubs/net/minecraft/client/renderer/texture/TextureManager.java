// Stand-in for Minecraft 1.12.2 (stubs/, see README): no renderer; binding a texture only checks that
// the image is on the classpath, as the game warns when it is missing.
package net.minecraft.client.renderer.texture;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;

public class TextureManager {
    private final Set<ResourceLocation> loaded = new HashSet<>();

    public void func_110577_a(ResourceLocation resource) {
        if (loaded.add(resource) && getClass().getResource("/assets/" + resource.func_110624_b() + "/" + resource.func_110623_a()) == null) {
            LogManager.getLogger().warn("Failed to load texture: {}", resource);
        }
    }
}
