/*
 * Opens the gift craft screen on a booted client by delivering the server's open-window message,
 * then checks three things. Two clicks move a stack from the grid into the pack slot, and both go
 * out as click packets for that window. The wheel scrolls the grid so the hotbar row comes into
 * view. The Wrap button follows a request through processing and a running cooldown, then back to
 * ready.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketClickWindow;
import net.minecraftforge.fml.common.network.internal.FMLMessage;

import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.ClientHost;
import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.network.message.MessageGiftCreate;
import org.zalvetro.gifts.side.client.gui.GuiGiftCraft;

class WrapGiftTest {
    // The craft frame is 190x130, centred; the grid starts at (15, 68) in it, the pack slot at (87, 26).
    private static final int LEFT = (427 - 190) / 2, TOP = (240 - 130) / 2;

    @Test
    void theCraftScreenPutsAnItemInThePackScrollsItsGridAndWrapsWhileNoCooldownRuns() throws Exception {
        Minecraft mc = ClientHost.boot();
        EntityPlayerSP player = ClientHost.join("Alice");
        player.field_71071_by.func_70299_a(0, new ItemStack(ItemGiftPackage.getInstance(), 5));
        Item stone = new Item();
        player.field_71071_by.func_70299_a(9, new ItemStack(stone, 3));

        // 7 is the window id the client must echo; each click packet is checked for it below.
        ClientHost.deliver(new FMLMessage.OpenGui(7, "gifts", 0));
        assertTrue(mc.field_71462_r instanceof GuiGiftCraft);
        Container container = player.field_71070_bA;
        // The first grid row shows the main inventory's first row, then the pack slot.
        ClientHost.click(LEFT + 15 + 8, TOP + 68 + 8, 1);
        ClientHost.click(LEFT + 87 + 8, TOP + 26 + 8, 1);
        assertEquals(stone, container.func_75139_a(0).func_75211_c().func_77973_b());
        assertEquals(3, container.func_75139_a(0).func_75211_c().func_190916_E());
        // The cast makes any packet other than a click fail here, and the size check allows
        // exactly the two clicks.
        for (Packet<?> packet : mc.func_147114_u().sent) assertEquals(7, ((CPacketClickWindow) packet).func_149548_c());
        assertEquals(2, mc.func_147114_u().sent.size());

        // The wheel down shows rows 2 to 4, the hotbar (slot 28 holds the hotbar's first stack) last.
        ClientHost.click(LEFT + 100, TOP + 80, 5);
        // Container slot 0 is the pack slot and 1 to 27 the main inventory, so the hotbar begins
        // at 28; shown as the third row, it sits 2 * 18 = 36 below the grid top, at the grid's
        // left edge.
        assertEquals(68 + 2 * 18, container.func_75139_a(28).field_75221_f);
        assertEquals(15, container.func_75139_a(28).field_75223_e);

        GuiButton button = wrapButton(mc.field_71462_r);
        assertEquals("Wrap", button.field_146126_j);
        // 95 is half the frame's 190 width, so this hits the button's centre under the frame.
        ClientHost.click(LEFT + 95, TOP + 130 + 4 + 9, 1);
        assertTrue(ClientHost.sentMessages().get(0) instanceof MessageGiftCreate);
        // Until the server answers with a cooldown, the button stays off and reads Processing.
        assertEquals("Processing...", button.field_146126_j);
        assertFalse(button.field_146124_l);
        // 3000 ms shows as 3 whole seconds; a later value of 0 ends the wait and turns the button
        // back on.
        ClientHost.deliver(ClientHost.packet(new MessageCooldowns(CooldownData.create("gift.create", 3000))));
        assertEquals("Wait 3 s", button.field_146126_j);
        assertFalse(button.field_146124_l);
        ClientHost.deliver(ClientHost.packet(new MessageCooldowns(CooldownData.create("gift.create", 0))));
        assertEquals("Wrap", button.field_146126_j);
        assertTrue(button.field_146124_l);
    }

    /** What the button shows is read where the screen keeps its buttons. */
    @SuppressWarnings("unchecked")
    private static GuiButton wrapButton(GuiScreen screen) throws Exception {
        // field_146292_n is the screen's button list; it is not public, hence setAccessible.
        Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
        buttons.setAccessible(true);
        return ((List<GuiButton>) buttons.get(screen)).get(0);
    }
}
