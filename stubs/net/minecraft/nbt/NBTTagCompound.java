// Stand-in for Minecraft 1.12.2 (stubs/, see README): a compound of named tags; values are kept as
// plain Java values, a missing or other-typed key reads as the type's default.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    private static final class Value extends NBTBase {
        final Object value;

        Value(Object value) {
            this.value = value;
        }

        @Override
        public NBTBase func_74737_b() {
            return this;
        }
    }

    private Object value(String key, Object def) {
        NBTBase tag = tags.get(key);
        // Only the exact Java type is read here; the game reads any number type under the key and
        // converts it.
        return tag instanceof Value && def.getClass().isInstance(((Value) tag).value) ? ((Value) tag).value : def;
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public NBTBase func_74781_a(String key) {
        return tags.get(key);
    }

    public void func_74782_a(String key, NBTBase tag) {
        tags.put(key, tag);
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = tags.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, new Value(value));
    }

    public byte func_74771_c(String key) {
        return (Byte) value(key, (byte) 0);
    }

    public void func_74777_a(String key, short value) {
        tags.put(key, new Value(value));
    }

    public short func_74765_d(String key) {
        return (Short) value(key, (short) 0);
    }

    public void func_74772_a(String key, long value) {
        tags.put(key, new Value(value));
    }

    public long func_74763_f(String key) {
        return (Long) value(key, 0L);
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, new Value(value));
    }

    public String func_74779_i(String key) {
        return (String) value(key, "");
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        tags.forEach((key, tag) -> copy.tags.put(key, tag.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        // Values compare by identity here, as the holder does not override equals, so compounds
        // built apart with equal numbers differ; the game compares contents.
        return other instanceof NBTTagCompound && tags.equals(((NBTTagCompound) other).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
