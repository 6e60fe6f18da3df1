/*
 * Checks what a gift box shows on the client: its tooltip depends on the player's capabilities,
 * its model follows its damage, and a package marked special gets epic rarity.
 */
package org.zalvetro.gifts.side.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.model.ModelLoader;

import org.junit.jupiter.api.Test;
import org.zalvetro.gifts.ClientHost;
import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.item.ItemGiftBox;
import org.zalvetro.gifts.common.item.ItemGiftPackage;

class GiftLooksTest {
    @Test
    void onlyACreativePlayerSeesWhatABoxHolds() throws Exception {
        ClientHost.boot();
        EntityPlayerSP player = ClientHost.join("Alice");
        UUID id = UUID.randomUUID();
        ItemStack box = new ItemStack(ItemGiftBox.getInstance());
        // The date is any string; SNetworkManager writes it in the yyyy-MM-dd HH:mm:ss pattern.
        ItemGiftBox.getInstance().setContent(box, Gift.builder().id(id).creator("Bob").date("2024-12-24 18:00:00")
                .item(new ItemStack(ItemGiftPackage.getInstance(), 2)).build());

        // With the capability flag still off, the tooltip holds only the item name.
        assertEquals(Collections.singletonList("Gift Box"), box.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL));
        player.field_71075_bZ.field_75098_d = true;
        // With the flag on, the tooltip adds creator, date, the held item's registry id, display
        // name, meta and count indented under item, and ends with the gift's id.
        assertEquals(Arrays.asList("Gift Box", "creator: Bob", "date: 2024-12-24 18:00:00", "item:", "  id: gifts:gift_package",
                "  name: Gift Package", "  meta: 0", "  count: 2", "id: " + id), box.func_82840_a(player, ITooltipFlag.TooltipFlags.NORMAL));
    }

    @Test
    void aBoxDamageWrapsOverTheIconsAndASpecialPackageIsEpic() throws Exception {
        ClientHost.boot();
        // Three icons: damage 4 takes the second, 2 the last.
        assertEquals("gifts:gift_box_green#normal", ModelLoader.getModel(new ItemStack(ItemGiftBox.getInstance(), 1, 4)).toString());
        assertEquals("gifts:gift_box_blue#normal", ModelLoader.getModel(new ItemStack(ItemGiftBox.getInstance(), 1, 2)).toString());
        ItemGiftPackage giftPackage = ItemGiftPackage.getInstance();
        // setSpecial returns the stack it marks, so its rarity can be read in the same expression,
        // while an unmarked package stays common.
        assertEquals(EnumRarity.EPIC, giftPackage.setSpecial(new ItemStack(giftPackage)).func_77953_t());
        assertEquals(EnumRarity.COMMON, new ItemStack(giftPackage).func_77953_t());
    }
}
