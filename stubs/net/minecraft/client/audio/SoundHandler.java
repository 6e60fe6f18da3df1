// Stand-in for Minecraft 1.12.2 (stubs/, see README): no audio; a played sound is logged and listed.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;

public class SoundHandler {
    public final List<String> played = new ArrayList<>();

    public void func_147682_a(ISound sound) {
        played.add(sound.func_147650_b().toString());
        LogManager.getLogger().info("Playing sound {}", sound.func_147650_b());
    }
}
