// Stand-in for Forge 14.23 (stubs/, see README): a registry of named entries.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    V getValue(ResourceLocation key);

    Collection<V> getValuesCollection();

    /** The plain registry the loader fills. */
    class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override
        public void register(V value) {
            ResourceLocation name = value.getRegistryName();
            // A missing name throws IllegalArgumentException in this stub, where Forge's registry
            // throws NullPointerException.
            if (name == null) throw new IllegalArgumentException("Entry has no registry name: " + value);
            if (entries.containsKey(name)) throw new IllegalArgumentException("Duplicate registry name: " + name);
            entries.put(name, value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        @Override
        public Collection<V> getValuesCollection() {
            return entries.values();
        }
    }
}
