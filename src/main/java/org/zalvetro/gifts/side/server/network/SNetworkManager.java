package org.zalvetro.gifts.side.server.network;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.server.management.PlayerList;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.cooldown.CooldownList;
import org.zalvetro.gifts.common.inventory.ContainerGiftCraft;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;
import org.zalvetro.gifts.common.network.NetworkManager;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.network.message.MessageGiftCreate;
import org.zalvetro.gifts.common.network.message.MessageGiftNotification;
import org.zalvetro.gifts.common.network.message.MessageGiftOpen;
import org.zalvetro.gifts.common.network.message.MessageGiftSend;
import org.zalvetro.gifts.side.server.proxy.SProxy;

public class SNetworkManager extends NetworkManager {

    private static final Random RANDOM = new Random();

    /**
     * Wraps the pack slot's item into a gift box and uses up one package. Needs the craft
     * container open, no "gift.create" cooldown and an item that is not a gift box.
     */
    @Override
    public IMessage handleGiftCreate(MessageGiftCreate message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        CooldownList cooldowns = SProxy.COOLDOWNS.get(player);
        if (player.field_71070_bA instanceof ContainerGiftCraft && !cooldowns.hasValue(ItemGiftPackage.COOLDOWN_CREATE)) {
            ContainerGiftCraft container = (ContainerGiftCraft) player.field_71070_bA;
            Slot pack = container.func_75139_a(0);
            ItemStack item = pack.func_75211_c();
            if (!item.func_190926_b() && item.func_77973_b() != ItemGiftBox.getInstance()) {
                // The damage picks the icon; the client wraps it over its icons. It stays within a
                // short, as the stack's NBT keeps it.
                ItemStack box = new ItemStack(ItemGiftBox.getInstance(), 1, RANDOM.nextInt(Short.MAX_VALUE + 1));
                ItemGiftBox.getInstance().setContent(box, Gift.builder()
                        .id(UUID.randomUUID())
                        .creator(player.func_70005_c_())
                        .date(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))
                        .item(item)
                        .build());
                pack.func_75215_d(box);
                container.getHotbarStack().func_190918_g(1);
                startCooldown(cooldowns, ItemGiftPackage.COOLDOWN_CREATE);
            }
        }
        sendCooldown(player, cooldowns, ItemGiftPackage.COOLDOWN_CREATE);
        return null;
    }

    /**
     * Moves one gift box from the main hand to the named player, or to a random other player
     * online, and tells every client.
     */
    @Override
    public IMessage handleGiftSend(MessageGiftSend message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        CooldownList cooldowns = SProxy.COOLDOWNS.get(player);
        ItemStack stack = player.func_184614_ca();
        if (!cooldowns.hasValue(ItemGiftBox.COOLDOWN_SEND) && !stack.func_190926_b() && stack.func_77973_b() == ItemGiftBox.getInstance()) {
            PlayerList players = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al();
            EntityPlayerMP target;
            if (message.hasTarget()) {
                target = players.func_152612_a(message.getTarget());
            } else {
                List<EntityPlayerMP> others = players.func_181057_v().stream().filter(p -> p != player).collect(Collectors.toList());
                target = others.isEmpty() ? null : others.get(RANDOM.nextInt(others.size()));
            }
            if (target != null) {
                ItemStack gift = stack.func_77946_l();
                gift.func_190920_e(1);
                stack.func_190918_g(1);
                give(target, gift);
                startCooldown(cooldowns, ItemGiftBox.COOLDOWN_SEND);
                // The seed travels as a short.
                getChannel().sendToAll(new MessageGiftNotification(target.func_70005_c_(), player.func_70005_c_(),
                        message.isAnonymous(), RANDOM.nextInt(Short.MAX_VALUE + 1)));
            }
        }
        sendCooldown(player, cooldowns, ItemGiftBox.COOLDOWN_SEND);
        return null;
    }

    /**
     * Uses up one gift box from the main hand and gives the player the item it holds.
     */
    @Override
    public IMessage handleGiftOpen(MessageGiftOpen message, MessageContext ctx) {
        EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        CooldownList cooldowns = SProxy.COOLDOWNS.get(player);
        ItemStack stack = player.func_184614_ca();
        if (!cooldowns.hasValue(ItemGiftBox.COOLDOWN_OPEN) && !stack.func_190926_b() && stack.func_77973_b() == ItemGiftBox.getInstance()) {
            Gift gift = ItemGiftBox.getInstance().getContent(stack);
            if (gift != null) {
                stack.func_190918_g(1);
                give(player, gift.getItem());
                startCooldown(cooldowns, ItemGiftBox.COOLDOWN_OPEN);
            }
        }
        sendCooldown(player, cooldowns, ItemGiftBox.COOLDOWN_OPEN);
        return null;
    }

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // Only ID 0 has a container, the gift crafting one.
        if (ID == 0) {
            return new ContainerGiftCraft(player);
        }
        return null;
    }

    // What does not fit in the inventory is dropped.
    private static void give(EntityPlayer player, ItemStack stack) {
        if (!player.field_71071_by.func_70441_a(stack)) {
            player.func_71019_a(stack, false);
        }
    }

    private static void startCooldown(CooldownList cooldowns, String key) {
        long duration = SProxy.getDuration(key);
        if (duration > 0) {
            cooldowns.putValue(key, System.currentTimeMillis() + duration);
        }
    }

    /**
     * Sends the milliseconds left, or 0 when no cooldown runs, which the client takes as the end
     * of the request.
     */
    private void sendCooldown(EntityPlayerMP player, CooldownList cooldowns, String key) {
        long left = cooldowns.hasValue(key) ? Math.max(1, cooldowns.getValue(key) - System.currentTimeMillis()) : 0;
        getChannel().sendTo(new MessageCooldowns(CooldownData.create(key, left)), player);
    }
}
