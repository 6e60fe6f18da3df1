// Stand-in for Mojang's authlib, as Minecraft 1.12.2 uses it (stubs/, see README): a player's name.
package com.mojang.authlib;

public class GameProfile {
    private final String name;

    public GameProfile(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
