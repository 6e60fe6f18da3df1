// Stand-in for Minecraft 1.12.2 (stubs/, see README): something in a world.
package net.minecraft.entity;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    public World field_70170_p;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public abstract String func_70005_c_();

    public void func_145747_a(ITextComponent component) {
    }
}
