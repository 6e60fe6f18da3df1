/*
 * Runs the server side of wrapping, opening and sending gifts on one server, booted once for all
 * tests; each test logs in players with names of its own. Packets go straight into the player's
 * net handler, and mod requests are encoded as a client would send them and handled on the
 * following tick. Results are read from inventories, containers, the world's entity list and the
 * mod messages decoded from everything the player's connection has sent. A cooldown is read as the
 * last value sent for its key: 0 shows a wait was cleared, and -1 that nothing was sent.
 */
package org.zalvetro.gifts.side.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketClickWindow;
import net.minecraft.network.play.client.CPacketCloseWindow;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.internal.FMLMessage;
import net.minecraftforge.fml.common.network.internal.FMLProxyPacket;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.GiftsMod;
import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.inventory.ContainerGiftCraft;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.network.message.MessageGiftCreate;
import org.zalvetro.gifts.common.network.message.MessageGiftNotification;
import org.zalvetro.gifts.common.network.message.MessageGiftOpen;
import org.zalvetro.gifts.common.network.message.MessageGiftSend;
import org.zalvetro.gifts.side.server.item.SItemGiftPackage;
import org.zalvetro.gifts.side.server.network.SNetworkManager;

/**
 * The server's halves of the jobs, driven as the game drives them: players log in, their packets
 * are delivered, the server ticks; then inventories and the packets sent back are read.
 */
class ServerJobsTest {
    /**
     * The server is shared and never reset, so players logged in by other tests may still be
     * online.
     */
    private static MinecraftServer server;
    private static Item diamond;

    @BeforeAll
    static void boot() throws Exception {
        File gameDir = Files.createTempDirectory("gifts").toFile();
        // The waiting test sleeps 250 ms and then expects one tick to end the open cooldown, so
        // the wait configured here has to fit within that.
        new File(gameDir, "config/gifts").mkdirs();
        Files.write(new File(gameDir, "config/gifts/cooldowns.json").toPath(),
                "{\"gift.create\": \"4t\", \"gift.send\": \"4t\", \"gift.open\": \"4t\"}".getBytes());
        Loader.boot(Side.SERVER, gameDir);
        server = FMLCommonHandler.instance().getMinecraftServerInstance();
        // The diamond item is registered after boot under the vanilla name; the expected stack
        // strings below are built from its registry name.
        diamond = new Item().setRegistryName("minecraft:diamond");
        ForgeRegistries.ITEMS.register(diamond);
    }

    @Test
    void bootRegistersTheChannelTheGuiHandlerAndTheServersItems() {
        assertNotNull(NetworkRegistry.INSTANCE.channel("gifts"));
        assertTrue(NetworkRegistry.INSTANCE.guiHandler(GiftsMod.getInstance()) instanceof SNetworkManager);
        // assertSame on the class fails for any subclass, so the package must be exactly
        // SItemGiftPackage and the box exactly ItemGiftBox.
        assertSame(SItemGiftPackage.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("gifts:gift_package")).getClass());
        assertSame(ItemGiftBox.class, ForgeRegistries.ITEMS.getValue(new ResourceLocation("gifts:gift_box")).getClass());
    }

    @Test
    void wrappingPutsAGiftBoxInThePackSlotAndUsesUpOnePackage() {
        EntityPlayerMP alice = server.login("WrapAlice");
        ItemStack packages = new ItemStack(ItemGiftPackage.getInstance(), 2);
        alice.field_71071_by.func_70299_a(0, packages);
        alice.field_71071_by.func_70299_a(9, new ItemStack(diamond, 5));
        int windowId = openCraft(alice);
        // Slot 1 shows inventory slot 9, the first of the main inventory.
        deliver(alice, new CPacketClickWindow(windowId, 1, 0, ClickType.PICKUP));
        // The second click drops the five diamonds on container slot 0, the pack slot.
        deliver(alice, new CPacketClickWindow(windowId, 0, 0, ClickType.PICKUP));
        request(alice, new MessageGiftCreate());

        // The box takes the diamonds' place in the pack slot and holds all five of them.
        ItemStack box = alice.field_71070_bA.func_75139_a(0).func_75211_c();
        Gift gift = ItemGiftBox.getInstance().getContent(box);
        assertSame(ItemGiftBox.getInstance(), box.func_77973_b());
        assertEquals("WrapAlice", gift.getCreator());
        assertNotNull(gift.getId());
        assertTrue(gift.getDate().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("5x" + diamond.getRegistryName() + "@0", gift.getItem().toString());
        // packages is the very stack placed in slot 0, so the server's decrement from 2 to 1 shows
        // on it.
        assertEquals(1, packages.func_190916_E());
        assertTrue(cooldown(alice, "gift.create") > 0);

        // Closing the container gives the box back.
        deliver(alice, new CPacketCloseWindow(windowId));
        // Slot 1 is the first free slot, since slot 0 still holds the remaining package.
        assertSame(ItemGiftBox.getInstance(), alice.field_71071_by.func_70301_a(1).func_77973_b());
    }

    @Test
    void usingUpTheLastPackageClosesTheContainer() {
        EntityPlayerMP alice = server.login("LastAlice");
        alice.field_71071_by.func_70299_a(0, new ItemStack(ItemGiftPackage.getInstance()));
        alice.field_71071_by.func_70299_a(9, new ItemStack(diamond));
        int windowId = openCraft(alice);
        deliver(alice, new CPacketClickWindow(windowId, 1, 0, ClickType.PICKUP));
        deliver(alice, new CPacketClickWindow(windowId, 0, 0, ClickType.PICKUP));
        request(alice, new MessageGiftCreate());
        // The request's handler ran on the first tick; the closing is checked only after this
        // extra tick.
        server.tick();

        // The player is back in their own inventory container, and the box lands in slot 0, which
        // the last package left empty.
        assertSame(alice.field_71069_bz, alice.field_71070_bA);
        assertSame(ItemGiftBox.getInstance(), alice.field_71071_by.func_70301_a(0).func_77973_b());
    }

    @Test
    void openingUsesUpOneBoxAndGivesTheWrappedItem() {
        EntityPlayerMP alice = server.login("OpenAlice");
        alice.field_71071_by.func_70299_a(0, box(2));
        request(alice, new MessageGiftOpen());

        assertEquals(1, alice.func_184614_ca().func_190916_E());
        // Slot 1 gets the box's three diamonds, while slot 0 keeps the remaining box.
        assertEquals("3x" + diamond.getRegistryName() + "@0", alice.field_71071_by.func_70301_a(1).toString());
        assertTrue(cooldown(alice, "gift.open") > 0);
    }

    @Test
    void anOpenedItemThatDoesNotFitIsDropped() {
        EntityPlayerMP alice = server.login("FullAlice");
        for (int i = 0; i < 36; i++) alice.field_71071_by.func_70299_a(i, new ItemStack(ItemGiftPackage.getInstance(), 64));
        // Using two boxes keeps one in slot 0 after opening, so the full inventory has no room for
        // the diamonds.
        alice.field_71071_by.func_70299_a(0, box(2));
        // The dropped item is expected to be the first entity added after this count.
        int before = alice.field_70170_p.field_72996_f.size();
        request(alice, new MessageGiftOpen());

        EntityItem dropped = (EntityItem) alice.field_70170_p.field_72996_f.get(before);
        assertSame(diamond, dropped.func_92059_d().func_77973_b());
    }

    @Test
    void sendingToANamedPlayerMovesOneBoxAndTellsEveryClient() {
        EntityPlayerMP alice = server.login("SendAlice");
        EntityPlayerMP bob = server.login("SendBob");
        alice.field_71071_by.func_70299_a(0, box(2));
        // The lowercase name still finds SendBob, and the notifications carry the name as the
        // player has it.
        request(alice, new MessageGiftSend("sendbob", true));

        assertEquals(1, alice.func_184614_ca().func_190916_E());
        assertEquals(1, bob.field_71071_by.func_70301_a(0).func_190916_E());
        assertTrue(cooldown(alice, "gift.send") > 0);
        // The server is shared, so this also loops over players from other tests; reduce keeps
        // each player's latest notification, which is the one for this send.
        for (EntityPlayerMP player : server.func_184103_al().func_181057_v()) {
            MessageGiftNotification notification = (MessageGiftNotification) messages(player).stream()
                    .filter(m -> m instanceof MessageGiftNotification).reduce((a, b) -> b).get();
            assertEquals("SendBob", notification.getTarget());
            assertEquals("SendAlice", notification.getSender());
            assertTrue(notification.isAnonymous());
            assertTrue(notification.getSeed() >= 0);
        }
    }

    @Test
    void sendingWithNoTargetPicksAnotherPlayerAndIsRefusedWhenNoneIsOnline() {
        List<EntityPlayerMP> online = server.func_184103_al().func_181057_v();
        List<EntityPlayerMP> before = new ArrayList<>(online);
        // Clearing the live online list leaves RandomAlice, logged in next, alone, so a random
        // pick has nobody to choose.
        online.clear();
        EntityPlayerMP alice = server.login("RandomAlice");
        alice.field_71071_by.func_70299_a(0, box(2));
        request(alice, new MessageGiftSend(null, false));
        assertEquals(2, alice.func_184614_ca().func_190916_E());
        // The value is 0 rather than -1 because even a refused request sends its cooldown, set to
        // 0.
        assertEquals(0, cooldown(alice, "gift.send"));

        EntityPlayerMP bob = server.login("RandomBob");
        // RandomBob is now the only other player online, so the random pick must fall on
        // RandomBob.
        request(alice, new MessageGiftSend(null, false));
        assertEquals(1, alice.func_184614_ca().func_190916_E());
        assertEquals(1, bob.field_71071_by.func_70301_a(0).func_190916_E());
        // This restores the players of the other tests to the online list.
        online.addAll(before);
    }

    @Test
    void aRequestIsRefusedWhileItsCooldownRunsAndTheClientIsToldWhenItEnds() throws Exception {
        EntityPlayerMP alice = server.login("WaitAlice");
        alice.field_71071_by.func_70299_a(0, box(3));
        request(alice, new MessageGiftOpen());
        // The second open arrives while the first one's cooldown runs and is refused, so only one
        // of the three boxes is used.
        request(alice, new MessageGiftOpen());
        assertEquals(2, alice.func_184614_ca().func_190916_E());
        assertTrue(cooldown(alice, "gift.open") > 0);

        // The wait is in real time: after 250 ms and one tick, the server has sent 0 for the key.
        Thread.sleep(250);
        server.tick();
        assertEquals(0, cooldown(alice, "gift.open"));
        request(alice, new MessageGiftOpen());
        assertEquals(1, alice.func_184614_ca().func_190916_E());
    }

    @Test
    void requestsThatCannotBeCarriedOutChangeNothingAndClearTheWait() {
        EntityPlayerMP alice = server.login("NoAlice");
        ItemStack packages = new ItemStack(ItemGiftPackage.getInstance(), 2);
        alice.field_71071_by.func_70299_a(0, packages);
        int windowId = openCraft(alice);
        // An empty pack slot.
        request(alice, new MessageGiftCreate());
        // 0 rather than -1 shows that the refusal still sent a cleared cooldown, which, as the
        // client's craft screen shows, ends its Processing wait.
        assertEquals(0, cooldown(alice, "gift.create"));
        // A gift box in the pack slot.
        alice.field_71071_by.func_70299_a(9, box(1));
        // These clicks move the box from inventory slot 9 into the pack slot, as the wrap test
        // moves diamonds.
        deliver(alice, new CPacketClickWindow(windowId, 1, 0, ClickType.PICKUP));
        deliver(alice, new CPacketClickWindow(windowId, 0, 0, ClickType.PICKUP));
        request(alice, new MessageGiftCreate());
        assertEquals(0, cooldown(alice, "gift.create"));
        assertEquals(2, packages.func_190916_E());
        // No box in hand.
        request(alice, new MessageGiftOpen());
        // Slot 0 still holds the packages, so neither open nor send finds a box in hand.
        request(alice, new MessageGiftSend("NoAlice", false));
        assertEquals(0, cooldown(alice, "gift.open"));
        assertEquals(0, cooldown(alice, "gift.send"));
        // An unknown target.
        alice.field_71071_by.func_70299_a(0, box(1));
        // An unknown name is refused and the box stays in hand.
        request(alice, new MessageGiftSend("Nobody", false));
        assertEquals(1, alice.func_184614_ca().func_190916_E());
        assertEquals(0, cooldown(alice, "gift.send"));
    }

    /**
     * Builds a stack of count gift boxes, all holding the same gift of three diamonds.
     */
    private static ItemStack box(int count) {
        ItemStack box = new ItemStack(ItemGiftBox.getInstance(), count);
        ItemGiftBox.getInstance().setContent(box, Gift.builder().id(UUID.randomUUID()).creator("Carol").date("today").item(new ItemStack(diamond, 3)).build());
        return box;
    }

    /** A right-click with the package in hand; the client is told which window opened. */
    private static int openCraft(EntityPlayerMP player) {
        // The server opens the craft container for the held package and sends the client an
        // OpenGui message for it.
        deliver(player, new CPacketPlayerTryUseItem(EnumHand.MAIN_HAND));
        assertTrue(player.field_71070_bA instanceof ContainerGiftCraft);
        // The OpenGui is the last packet sent; its window id must match the container's so that
        // click packets reach it.
        FMLMessage.OpenGui open = (FMLMessage.OpenGui) player.field_71135_a.sent.get(player.field_71135_a.sent.size() - 1);
        assertEquals(0, open.modGuiId);
        assertEquals(player.field_71070_bA.field_75152_c, open.windowId);
        return open.windowId;
    }

    /** A request's bytes as the client sends them; the handler runs on the next tick. */
    private static void request(EntityPlayerMP player, IMessage message) {
        // getPacketFrom turns the message into the packet a client would send on the mod channel.
        deliver(player, GiftsMod.getNetworkManager().getChannel().getPacketFrom(message));
        server.tick();
    }

    /**
     * func_148833_a hands the packet to the player's net handler at once, on the calling thread;
     * the raw cast lets it take that handler.
     */
    @SuppressWarnings("unchecked")
    private static void deliver(EntityPlayerMP player, Packet<?> packet) {
        ((Packet<net.minecraft.network.INetHandler>) packet).func_148833_a(player.field_71135_a);
    }

    /**
     * Returns every mod message the connection has sent since login, oldest first; vanilla packets
     * and Forge's OpenGui are skipped.
     */
    private static List<IMessage> messages(EntityPlayerMP player) {
        return player.field_71135_a.sent.stream().filter(p -> p instanceof FMLProxyPacket)
                .map(p -> GiftsMod.getNetworkManager().getChannel().decode(((FMLProxyPacket) p).payload)).collect(Collectors.toList());
    }

    /** The last time left that the player was sent for that key, -1 when none was sent. */
    private static long cooldown(EntityPlayerMP player, String key) {
        long left = -1;
        for (IMessage message : messages(player)) {
            if (message instanceof MessageCooldowns) {
                for (CooldownData data : ((MessageCooldowns) message).getDataList()) {
                    // Later messages overwrite earlier ones, so a 0 sent after a positive value
                    // reads as 0.
                    if (data.getKey().equals(key)) left = data.getValue();
                }
            }
        }
        return left;
    }
}
