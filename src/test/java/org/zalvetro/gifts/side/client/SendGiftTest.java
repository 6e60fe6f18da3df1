/*
 * Drives the gift send dialog on a booted client the way a player would, with clicks, a wheel turn
 * and typing. It reads the results from the open screen, the held stack, the messages the client
 * sent, and the sounds and chat lines it produced. The player holds two gift boxes. The first send
 * goes to a user picked from the filtered list and leaves one box; the second uses the dialog's
 * defaults and leaves none. Two notifications delivered last are checked for the sound and chat
 * line each one causes.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.item.ItemStack;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.ClientHost;
import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.network.message.MessageGiftNotification;
import org.zalvetro.gifts.common.network.message.MessageGiftSend;
import org.zalvetro.gifts.side.client.gui.GuiGiftInspect;

class SendGiftTest {
    // The inspect, send and select frames are all 160x120, centred; their buttons sit 4 px under them.
    private static final int LEFT = (427 - 160) / 2, TOP = (240 - 120) / 2, BUTTONS = TOP + 120 + 4 + 9;

    @Test
    void theSendDialogSendsOneBoxToAPickedOrARandomPlayerAndTheNotificationIsHeardAndShown() throws Exception {
        Minecraft mc = ClientHost.boot();
        // The appender is attached before anything else runs, and the list is compared in full at
        // the end, so any line logged for the player during the test counts against the two
        // expected.
        List<String> chat = chat();
        EntityPlayerSP player = ClientHost.join("Sender", "Ann", "Bob", "Player1", "Player2", "Player3", "Player4", "Player5",
                "Player6", "Player7", "Player8", "Player9");
        // There are two boxes, one per send: the count drops to 1 after the first send and the
        // slot is empty after the second.
        ItemStack box = new ItemStack(ItemGiftBox.getInstance(), 2);
        ItemGiftBox.getInstance().setContent(box, Gift.builder().id(UUID.randomUUID()).creator("Sender").date("today")
                .item(new ItemStack(ItemGiftPackage.getInstance())).build());
        // Slot 0 holds the stack that the held-item checks below read.
        player.field_71071_by.func_70299_a(0, box);

        openSendDialog();
        // Each dialog's back button, right of its accept button, returns to the frame before it.
        ClientHost.click(LEFT + 38 + 51, TOP + 42 + 6, 1);
        // This back press leads from the user list to the send frame; at the same spot, the send
        // frame goes back to the inspect screen, where the button goes forward again.
        ClientHost.click(LEFT + 120 + 12, BUTTONS, 1);
        assertEquals("DialogFrameSend", mc.field_71462_r.getClass().getSimpleName());
        ClientHost.click(LEFT + 120 + 12, BUTTONS, 1);
        assertTrue(mc.field_71462_r instanceof GuiGiftInspect);
        ClientHost.click(LEFT + 120 + 12, BUTTONS, 1);
        ClientHost.click(LEFT + 38 + 51, TOP + 42 + 6, 1);
        assertEquals("DialogFrameSelectUser", mc.field_71462_r.getClass().getSimpleName());
        // Nine of the twelve names hold "player", seven rows show: the wheel shows Player2 first.
        ClientHost.type("player");
        ClientHost.click(LEFT + 60, TOP + 60, 5);
        // A click on the list's scrollbar picks no row, so Select stays off.
        ClientHost.click(LEFT + 20 + 117, TOP + 38 + 5, 1);
        ClientHost.click(LEFT + 80, BUTTONS, 1);
        assertEquals("DialogFrameSelectUser", mc.field_71462_r.getClass().getSimpleName());
        // After the scroll, the first visible row is Player2, the target the sent message names
        // below.
        ClientHost.click(LEFT + 60, TOP + 38 + 5, 1);
        ClientHost.click(LEFT + 80, BUTTONS, 1);
        // This is the only click between returning to the send frame and sending; public is the
        // default and the message comes out anonymous, so this click switches that option.
        ClientHost.click(LEFT + 20 + 6, TOP + 81 + 6, 1);
        ClientHost.click(LEFT + 80, BUTTONS, 1);
        assertNull(mc.field_71462_r);
        assertEquals(1, player.func_184614_ca().func_190916_E());
        MessageGiftSend picked = (MessageGiftSend) ClientHost.sentMessages().get(0);
        assertEquals("Player2", picked.getTarget());
        assertTrue(picked.isAnonymous());

        // Random and public are the dialog's defaults; the server ends the send cooldown first.
        ClientHost.deliver(ClientHost.packet(new MessageCooldowns(CooldownData.create("gift.send", 0))));
        openSendDialog();
        ClientHost.click(LEFT + 80, BUTTONS, 1);
        MessageGiftSend random = (MessageGiftSend) ClientHost.sentMessages().get(1);
        assertFalse(random.hasTarget());
        assertFalse(random.isAnonymous());
        assertTrue(player.func_184614_ca().func_190926_b());

        // Here the player is the sender and hears the send sound; in the next notification, as
        // target of an anonymous gift, it hears the receive sound and reads Someone in place of
        // Ann.
        ClientHost.deliver(ClientHost.packet(new MessageGiftNotification("Player2", "Sender", false, 0)));
        ClientHost.deliver(ClientHost.packet(new MessageGiftNotification("Sender", "Ann", true, 1)));
        assertEquals(Arrays.asList("gifts:action.send", "gifts:action.receive"), mc.func_147118_V().played);
        assertEquals(Arrays.asList("[CHAT] Player2 received a gift from Sender", "[CHAT] Someone sent a gift to Sender"), chat);
    }

    private static void openSendDialog() {
        ClientHost.click(200, 100, 3);
        assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiGiftInspect);
        ClientHost.click(LEFT + 120 + 12, BUTTONS, 1);
    }

    /** The chat lines the player is shown, as the stand-in logs them. */
    private static List<String> chat() {
        List<String> lines = new ArrayList<>();
        AbstractAppender appender = new AbstractAppender("chat", null, null) {
            @Override
            public void append(LogEvent event) {
                lines.add(event.getMessage().getFormattedMessage());
            }
        };
        // log4j refuses events to an appender that has not been started, so without this call the
        // list would stay empty.
        appender.start();
        ((org.apache.logging.log4j.core.Logger) LogManager.getLogger(EntityPlayerSP.class)).addAppender(appender);
        return lines;
    }
}
