// Stand-in for Minecraft 1.12.2 (stubs/, see README): a model name with its variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String name) {
        super(name.split("#")[0]);
        this.variant = name.contains("#") ? name.substring(name.indexOf('#') + 1) : "normal";
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
