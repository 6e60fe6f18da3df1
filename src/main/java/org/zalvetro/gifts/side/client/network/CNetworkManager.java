/*
 * Applies server messages on the client. Cooldown updates go into the shared CProxy.COOLDOWNS list
 * as absolute expiry times. Gift notifications play a sound and show a translated message picked
 * from the lists CProxy fills at pre-init, and GUI id 0 opens the gift crafting screen. If those
 * lists are still empty when a notification arrives, no text is shown.
 */
package org.zalvetro.gifts.side.client.network;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

import org.zalvetro.gifts.common.cooldown.CooldownData;
import org.zalvetro.gifts.common.cooldown.CooldownList;
import org.zalvetro.gifts.common.inventory.ContainerGiftCraft;
import org.zalvetro.gifts.common.network.NetworkManager;
import org.zalvetro.gifts.common.network.message.MessageCooldowns;
import org.zalvetro.gifts.common.network.message.MessageGiftNotification;
import org.zalvetro.gifts.side.client.gui.GuiGiftCraft;
import org.zalvetro.gifts.side.client.item.CItemGiftBox;
import org.zalvetro.gifts.side.client.proxy.CProxy;
import org.zalvetro.gifts.side.client.sound.Sounds;

public class CNetworkManager extends NetworkManager {

    @Override
    public IMessage handleCooldowns(MessageCooldowns message, MessageContext ctx) {
        CooldownList cooldowns = CProxy.COOLDOWNS;
        // The clock is read once so every entry in one message shares the same base; for example a
        // value of 5000 received at time T is stored as T + 5000.
        long time = System.currentTimeMillis();
        System.out.println("handleCooldowns::: " + message.getDataList().size());
        for (CooldownData data : message.getDataList()) {
            System.out.println(data.getKey() + " " + data.getValue());
            // A zero value clears the cooldown; otherwise it is the remaining duration from now
            if (data.getValue() == 0) {
                cooldowns.removeValue(data.getKey());
            } else {
                cooldowns.putValue(data.getKey(), time + data.getValue());
            }
        }
        // Returning null means no reply message is sent back.
        return null;
    }

    @Override
    public IMessage handleGiftNotification(MessageGiftNotification message, MessageContext ctx) {
        Minecraft mc = Minecraft.func_71410_x();
        String sender = message.getSender();
        String target = message.getTarget();
        String player = mc.field_71439_g.func_70005_c_();
        // The sender is checked first, so a name matching both sender and target gets only the
        // send sound; a name matching neither gets no sound but still sees the text below.
        if(player.equalsIgnoreCase(sender)) {
            Sounds.play(mc, Sounds.GIFT_ACTION_SEND);
        } else if(player.equalsIgnoreCase(target)) {
            Sounds.play(mc, Sounds.GIFT_ACTION_RECEIVE);
        }
        // The anonymous flag only chooses which key list is used; the sender is still passed as an
        // argument either way.
        List<String> variants = message.isAnonymous() ?
                CItemGiftBox.NOTIFICATIONS_ANONYMOUS : CItemGiftBox.NOTIFICATIONS_SIGNED;
        if (variants != null && !variants.isEmpty()) {
            // The seed picks the same notification text for every client
            mc.field_71439_g.func_145747_a(new TextComponentTranslation(
                    variants.get(message.getSeed() % variants.size()), target, sender));
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        // Only id 0 is handled; any other id returns null and no screen opens.
        if(ID == 0) {
            return new GuiGiftCraft(new ContainerGiftCraft(player));
        }
        return null;
    }
}
