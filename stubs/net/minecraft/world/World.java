// Stand-in for Minecraft 1.12.2 (stubs/, see README): a world of one side, holding only entities
// (the stand-in has no blocks).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

public class World {
    public final boolean field_72995_K;
    public final List<Entity> field_72996_f = new ArrayList<>();

    public World(boolean isRemote) {
        this.field_72995_K = isRemote;
    }
}
