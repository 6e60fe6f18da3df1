/*
 * Registers a single gift box item and stores a Gift inside an ItemStack's NBT under the compound
 * key "gift.content". setContent writes the id as two longs, the creator and date as strings and
 * the item as a nested compound, and getContent reads back exactly that layout, so the key names
 * in the two methods must stay in step. Right-clicks in the air and on blocks both send the held
 * stack to onInteract, which does nothing here, and both report SUCCESS.
 */
package org.zalvetro.gifts.common.item;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;

import org.zalvetro.gifts.common.Gift;
import org.zalvetro.gifts.common.proxy.Proxy;

public class ItemGiftBox extends Item {

    public static final String COOLDOWN_SEND = "gift.send";
    public static final String COOLDOWN_OPEN = "gift.open";

    private static ItemGiftBox instance;

    public static void initialize(RegistryEvent.Register<Item> event) {
        // Once an instance exists, repeat calls do nothing; any exception from creation or
        // registration is printed and swallowed and does not abort the registry event.
        if (instance == null) {
            try {
                instance = Proxy.getInstance(ItemGiftBox.class);
                event.getRegistry().register(instance.setRegistryName("gift_box"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ItemGiftBox getInstance() {
        return instance;
    }

    public ItemGiftBox() {
        func_77655_b("gift_box");
    }

    public Gift getContent(ItemStack stack) {
        Objects.requireNonNull(stack);
        // Returns null when the stack has no tag or the tag lacks "gift.content", so callers must
        // treat null as an empty box.
        if (stack.func_77942_o()) {
            NBTTagCompound nbt = stack.func_77978_p();
            if (nbt.func_74764_b("gift.content")) {
                NBTTagCompound tag = nbt.func_74775_l("gift.content");
                return Gift.builder()
                        .id(new UUID(tag.func_74763_f("id.most"), tag.func_74763_f("id.least")))
                        .creator(tag.func_74779_i("creator"))
                        .date(tag.func_74779_i("date"))
                        .item(new ItemStack((NBTTagCompound) tag.func_74781_a("item")))
                        .build();
            }
        }
        return null;
    }

    public void setContent(ItemStack stack, Gift gift) {
        Objects.requireNonNull(stack);
        Objects.requireNonNull(gift);
        NBTTagCompound nbt = stack.func_77978_p();
        if (nbt == null) {
            nbt = new NBTTagCompound();
            stack.func_77982_d(nbt);
        }
        NBTTagCompound tag = new NBTTagCompound();
        // The UUID is split into its high and low 64 bits, and getContent rebuilds it with new
        // UUID(most, least). A Gift built without an id or an item throws NullPointerException
        // here, after the stack may already have received an empty tag but before "gift.content"
        // is written.
        tag.func_74772_a("id.most", gift.getId().getMostSignificantBits());
        tag.func_74772_a("id.least", gift.getId().getLeastSignificantBits());
        tag.func_74778_a("creator", gift.getCreator());
        tag.func_74778_a("date", gift.getDate());
        // The item is written as a nested compound and read back by getContent with the
        // ItemStack(NBTTagCompound) constructor.
        tag.func_74782_a("item", gift.getItem().func_77955_b(new NBTTagCompound()));
        // Replaces any earlier gift content on the stack and leaves its other tag entries in
        // place.
        nbt.func_74782_a("gift.content", tag);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        ItemStack stack = playerIn.func_184586_b(handIn);
        onInteract(stack, playerIn, worldIn);
        return new ActionResult<>(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
        onInteract(player.func_184586_b(hand), player, worldIn);
        return EnumActionResult.SUCCESS;
    }

    protected void onInteract(ItemStack stack, EntityPlayer player, World world) {
    }
}
