// Stand-in for Minecraft 1.12.2 (stubs/, see README): a sound played where the player is.
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord implements ISound {
    private final ResourceLocation location;

    public PositionedSoundRecord(ResourceLocation location) {
        this.location = location;
    }

    public static PositionedSoundRecord func_194007_a(SoundEvent sound, float pitch, float volume) {
        return new PositionedSoundRecord(sound.func_187503_a());
    }

    @Override
    public ResourceLocation func_147650_b() {
        return location;
    }
}
