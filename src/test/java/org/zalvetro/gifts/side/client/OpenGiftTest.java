/*
 * Walks through opening a gift box with real mouse input: a right click shows the inspect screen,
 * Open plays the sound, and after the animation the client sends MessageGiftOpen and takes one box
 * from the hand before Close ends the screen.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.ClientHost;
import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.network.message.MessageGiftOpen;
import org.zalvetro.gifts.side.client.gui.GuiGiftInspect;

class OpenGiftTest {
    @Test
    void openingABoxPlaysTheAnimationThenTakesOneBoxAsksTheServerAndShowsClose() throws Exception {
        Minecraft mc = ClientHost.boot();
        EntityPlayerSP player = ClientHost.join("Alice");
        Item diamond = new Item().setRegistryName("minecraft:diamond");
        ForgeRegistries.ITEMS.register(diamond);
        ItemStack box = new ItemStack(ItemGiftBox.getInstance(), 2);
        ItemGiftBox.getInstance().setContent(box, Gift.builder().id(UUID.randomUUID()).creator("Bob").date("today").item(new ItemStack(diamond, 3)).build());
        // The box stack of two goes into the first hotbar slot, which the main-hand count checked
        // at the end reads.
        player.field_71071_by.func_70299_a(0, box);

        ClientHost.click(200, 100, 3);
        assertTrue(mc.field_71462_r instanceof GuiGiftInspect);
        // Open sits 15 px from the frame's left edge, 4 px under it: the frame is 160x120, centred.
        int left = (427 - 160) / 2, top = (240 - 120) / 2;
        ClientHost.click(left + 15 + 50, top + 120 + 4 + 9, 1);
        assertTrue(mc.func_147118_V().played.contains("gifts:action.open"));
        // The message leaves only once the animation ends, so the test runs the game for up to
        // 4000 ms waiting for it.
        ClientHost.await(() -> !ClientHost.sentMessages().isEmpty(), 4000);
        assertTrue(ClientHost.sentMessages().get(0) instanceof MessageGiftOpen);
        assertEquals(1, player.func_184614_ca().func_190916_E());
        // Close, centred alone, takes the place of Open and the mail button.
        ClientHost.click(left + 30 + 50, top + 120 + 4 + 9, 1);
        assertNull(mc.field_71462_r);
    }
}
