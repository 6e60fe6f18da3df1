// Stand-in for Minecraft 1.12.2 (stubs/, see README): a namespaced name.
package net.minecraft.util;

public class ResourceLocation {
    protected final String namespace;
    protected final String path;

    public ResourceLocation(String name) {
        // A name starting with a colon keeps an empty namespace here; the game uses minecraft for
        // it.
        this(name.indexOf(':') < 0 ? "minecraft" : name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1));
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace.toLowerCase();
        this.path = path.toLowerCase();
    }

    public String func_110624_b() {
        return namespace;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
