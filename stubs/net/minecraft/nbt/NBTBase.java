// Stand-in for Minecraft 1.12.2 (stubs/, see README): a tag of NBT data.
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract NBTBase func_74737_b();
}
