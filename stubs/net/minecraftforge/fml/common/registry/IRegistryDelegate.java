// Stand-in for Forge 14.23 (stubs/, see README): the delegate names its entry.
package net.minecraftforge.fml.common.registry;

import net.minecraft.util.ResourceLocation;

public interface IRegistryDelegate<T> {
    ResourceLocation name();
}
