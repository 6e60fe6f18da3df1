// Stand-in for Minecraft 1.12.2 (stubs/, see README): the client's connection, with the list of
// players online; what it sends to the server is kept in order in sent.
package net.minecraft.client.network;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class NetHandlerPlayClient implements INetHandler {
    private final Map<String, NetworkPlayerInfo> players = new LinkedHashMap<>();
    public final List<Packet<?>> sent = new ArrayList<>();

    public Collection<NetworkPlayerInfo> func_175106_d() {
        return players.values();
    }

    /** The server lists a player online. */
    public void addPlayer(String name) {
        players.put(name, new NetworkPlayerInfo(new GameProfile(name)));
    }

    public void func_147297_a(Packet<?> packet) {
        sent.add(packet);
    }
}
