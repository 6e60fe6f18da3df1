/*
 * Runs the server's cooldown bookkeeping. At pre-init it reads three durations from cooldowns.json
 * into DURATIONS, and SNetworkManager's handlers then store now plus that duration in the player's
 * list when an action succeeds. On login each player is registered with COOLDOWNS. At the end of
 * every server tick the end times that have passed are removed, and the player is sent the ended
 * keys with value 0.
 */
package org.zalvetro.gifts.side.server.proxy;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.apache.logging.log4j.Logger;
import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.cooldown.CooldownList;
import org.zalvetro.gifts.common.cooldown.CooldownManager;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.proxy.Proxy;
import org.zalvetro.gifts.common.utils.config.ConfigReader;
import org.zalvetro.gifts.common.utils.config.ConfigUtils;

public class SProxy extends Proxy {

    /**
     * Each player's list holds the time, in milliseconds, at which a running cooldown ends.
     */
    public static final CooldownManager COOLDOWNS = new CooldownManager();
    /**
     * Durations in milliseconds; a key that failed to load has no cooldown.
     */
    private static final Map<String, Long> DURATIONS = new HashMap<>();

    public static long getDuration(String key) {
        // A key that never loaded yields 0, and SNetworkManager.startCooldown starts no cooldown
        // for a duration that is not above 0.
        return DURATIONS.getOrDefault(key, 0L);
    }

    @Override
    public void onPreInit(FMLPreInitializationEvent event) {
        super.onPreInit(event);
        Logger logger = GiftsMod.getLogger();

        logger.info("Loading cooldowns");
        ConfigReader.parse(
                new File(getDirectory(), "cooldowns.json"),
                (document) -> {
                    // Each duration is a ConfigUtils time: "30s", "1m30s", "5t" or a bare number of
                    // seconds.
                    JsonObject object = document.getAsJsonObject();
                    // Each put happens before the next key is read, so if one key throws, the keys
                    // before it stay loaded.
                    for (String key : new String[]{ItemGiftPackage.COOLDOWN_CREATE, ItemGiftBox.COOLDOWN_SEND, ItemGiftBox.COOLDOWN_OPEN}) {
                        // Durations are stored in milliseconds: per ConfigUtilsTest, "2s" becomes
                        // 2000 and "4t" becomes 200, a tick being 50 ms.
                        DURATIONS.put(key, ConfigUtils.parseTime(object.get(key).getAsString(), TimeUnit.MILLISECONDS));
                    }
                },
                (exception) -> logger.warn("Failed to load config", exception)
        );
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        COOLDOWNS.register(event.player);
    }

    /**
     * Removes the cooldowns that ran out and tells each player which of theirs ended.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        // The event fires in both the START and END phase of a tick; checking the phase makes the
        // sweep run once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        long now = System.currentTimeMillis();
        for (EntityPlayerMP player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
            CooldownList cooldowns = COOLDOWNS.get(player);
            List<CooldownData> ended = new ArrayList<>();
            for (Iterator<Map.Entry<String, Long>> it = cooldowns.values().iterator(); it.hasNext(); ) {
                Map.Entry<String, Long> entry = it.next();
                // An end time equal to now counts as ended: with now at 1000, an entry of 1000
                // goes and one of 1001 stays.
                if (entry.getValue() <= now) {
                    ended.add(CooldownData.create(entry.getKey(), 0));
                    it.remove();
                }
            }
            // Players with nothing ended get no message.
            if (!ended.isEmpty()) {
                GiftsMod.getNetworkManager().getChannel().sendTo(new MessageCooldowns(ended), player);
            }
        }
    }
}
