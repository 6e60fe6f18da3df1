/*
 * Boots the client and checks what loading registered: the gifts network channel, the GUI handler,
 * the client item classes, four sounds and the gift box models.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.ClientHost;
import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.side.client.item.CItemGiftBox;
import org.zalvetro.gifts.side.client.item.CItemGiftPackage;
import org.zalvetro.gifts.side.client.network.CNetworkManager;

class LoadTest {
    @Test
    void bootingRegistersTheChannelTheClientItemsTheirModelsAndTheSounds() throws Exception {
        ClientHost.boot();
        assertNotNull(NetworkRegistry.INSTANCE.channel("gifts"));
        // On the client the GUI handler is CNetworkManager, where the server uses SNetworkManager
        // to build the craft container.
        assertTrue(NetworkRegistry.INSTANCE.guiHandler(GiftsMod.getInstance()) instanceof CNetworkManager);
        // Both item ids resolve to the client item classes, not the server ones.
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("gifts:gift_package")) instanceof CItemGiftPackage);
        assertTrue(ForgeRegistries.ITEMS.getValue(new ResourceLocation("gifts:gift_box")) instanceof CItemGiftBox);
        List<String> sounds = new ArrayList<>();
        for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValuesCollection()) sounds.add(sound.getRegistryName().toString());
        // The list is compared in full and in order, so a sound added, dropped or registered in
        // another order fails the test.
        assertEquals(Arrays.asList("gifts:action.create", "gifts:action.open", "gifts:action.send", "gifts:action.receive"), sounds);
        // One model a line of config/gifts/icons.json, in its order.
        assertEquals("{0=gifts:gift_box_red#normal, 1=gifts:gift_box_green#normal, 2=gifts:gift_box_blue#normal}",
                ModelLoader.getModels(ItemGiftBox.getInstance()).toString());
    }
}
