/*
 * Client proxy that reads two JSON config files from the mod directory during pre-init and feeds
 * them to the client item code. icons.json becomes the gift box variant names, each bound to a
 * model by metadata index when items register. notifications.json fills the signed and anonymous
 * translation-key lists that CNetworkManager picks from. onPreInit must run before
 * onItemRegistration, or ICONS is still null and no gift box models are set. Sound registration is
 * handed to Sounds.
 */
package org.zalvetro.gifts.side.client.proxy;

import com.google.gson.JsonElement;

import java.io.File;
import java.util.stream.StreamSupport;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.apache.logging.log4j.Logger;
import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.cooldown.CooldownList;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.proxy.Proxy;
import org.zalvetro.gifts.common.utils.config.ConfigReader;
import org.zalvetro.gifts.side.client.event.ConnectionHandler;
import org.zalvetro.gifts.side.client.item.CItemGiftBox;
import org.zalvetro.gifts.side.client.sound.Sounds;

public class CProxy extends Proxy {

    /**
     * Shared cooldown store that CNetworkManager.handleCooldowns writes expiry times into.
     */
    public static CooldownList COOLDOWNS;
    /**
     * Icon names in file order; an icon's position is the gift box metadata its model is bound to.
     * It stays null if icons.json was not parsed.
     */
    private static String[] ICONS;

    @Override
    public void onPreInit(FMLPreInitializationEvent event) {
        super.onPreInit(event);
        Logger logger = GiftsMod.getLogger();

        logger.info("Loading icons");
        ConfigReader.parse(
                new File(getDirectory(), "icons.json"),
                (document) -> {
                    ICONS = StreamSupport.stream(document.getAsJsonArray().spliterator(), false)
                            .map(JsonElement::getAsString)
                            .toArray(String[]::new);
                },
                (exception) -> logger.warn("Failed to load config", exception)
        );

        logger.info("Loading notifications");
        ConfigReader.parse(
                new File(getDirectory(), "notifications.json"),
                (document) -> {
                    // Entries are appended to the existing lists rather than replacing them, so
                    // parsing again would add duplicates. The signed list is filled before the
                    // anonymous one.
                    StreamSupport.stream(document.getAsJsonObject().getAsJsonArray("signed").spliterator(), false)
                            .map(JsonElement::getAsString)
                            .forEach(CItemGiftBox.NOTIFICATIONS_SIGNED::add);
                    StreamSupport.stream(document.getAsJsonObject().getAsJsonArray("anonymous").spliterator(), false)
                            .map(JsonElement::getAsString)
                            .forEach(CItemGiftBox.NOTIFICATIONS_ANONYMOUS::add);
                },
                (exception) -> logger.warn("Failed to load config", exception)
        );

        registerEvents(new ConnectionHandler());
    }

    @Override
    public void onItemRegistration(RegistryEvent.Register<Item> event) {
        super.onItemRegistration(event);
        // The gift package has a single model at metadata 0.
        ModelLoader.setCustomModelResourceLocation(ItemGiftPackage.getInstance(), 0,
                new ModelResourceLocation("gifts:gift_package"));
        // The cast assumes the registered gift box instance is the client subclass.
        CItemGiftBox giftBox = (CItemGiftBox) ItemGiftBox.getInstance();
        if (ICONS != null && ICONS.length > 0) {
            // Set only when icons were loaded; otherwise the gift box keeps no variants.
            giftBox.variants = ICONS;
            // With ICONS ["red", "blue"], metadata 0 maps to gifts:red and metadata 1 to
            // gifts:blue.
            for (int i = 0; i < ICONS.length; i++) {
                ModelLoader.setCustomModelResourceLocation(ItemGiftBox.getInstance(), i,
                        new ModelResourceLocation("gifts:" + ICONS[i]));
            }
        }
    }

    @SubscribeEvent
    public void onRegisterSound(RegistryEvent.Register<SoundEvent> event) {
        // Registers every sound collected in Sounds at the time this event fires.
        Sounds.initialize(event);
    }
}
