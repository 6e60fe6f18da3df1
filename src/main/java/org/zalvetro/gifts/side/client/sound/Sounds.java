/*
 * Declares the mod's sound events and collects them so they can be registered together. Each
 * constant goes through create during class initialization, which adds it to list. list must be
 * declared above the constants because static initializers run in textual order. initialize
 * registers them all, and play builds a positioned record with both float arguments at 1.0 and
 * passes it to the given Minecraft instance.
 */
package org.zalvetro.gifts.side.client.sound;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;

public final class Sounds {

    private static final List<SoundEvent> list = new ArrayList<>();

    public static final SoundEvent GIFT_ACTION_CREATE = create(new ResourceLocation("gifts", "action.create"));
    public static final SoundEvent GIFT_ACTION_OPEN = create(new ResourceLocation("gifts", "action.open"));

    public static final SoundEvent GIFT_ACTION_SEND = create(new ResourceLocation("gifts", "action.send"));
    public static final SoundEvent GIFT_ACTION_RECEIVE = create(new ResourceLocation("gifts", "action.receive"));

    private static SoundEvent create(ResourceLocation id) {
        // The same id is used as the sound's name and as its registry name.
        SoundEvent event = new SoundEvent(id).setRegistryName(id);
        list.add(event);
        return event;
    }

    public static void play(Minecraft mc, SoundEvent sound) {
        mc.func_147118_V().func_147682_a(PositionedSoundRecord
                .func_194007_a(sound, 1.0F, 1.0F));
    }

    private Sounds() {
    }

    public static void initialize(RegistryEvent.Register<SoundEvent> event) {
        // Registers each collected sound in the order the constants are declared.
        list.forEach(event.getRegistry()::register);
    }
}
