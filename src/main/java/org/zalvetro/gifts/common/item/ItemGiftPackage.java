/*
 * Registers a single gift package item that can carry a "special" flag in its stack NBT; flagged
 * stacks report EPIC rarity and all others COMMON. Right-clicks in the air and on blocks both pass
 * the held stack to onInteract, which does nothing here, and always report SUCCESS.
 */
package org.zalvetro.gifts.common.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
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

import org.zalvetro.gifts.common.proxy.Proxy;

public class ItemGiftPackage extends Item {

    public static final String COOLDOWN_CREATE = "gift.create";

    private static ItemGiftPackage instance = null;

    public static void initialize(RegistryEvent.Register<Item> event) {
        // Uses the same guarded, exception-swallowing registration as the gift box, under the
        // registry name "gift_package".
        if (instance == null) {
            try {
                instance = Proxy.getInstance(ItemGiftPackage.class);
                event.getRegistry().register(instance.setRegistryName("gift_package"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ItemGiftPackage getInstance() {
        return instance;
    }

    public ItemGiftPackage() {
        func_77655_b("gift_package");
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

    @Override
    public EnumRarity func_77613_e(ItemStack stack) {
        return isSpecial(stack) ? EnumRarity.EPIC : EnumRarity.COMMON;
    }

    public boolean isSpecial(ItemStack stack) {
        // Only stacks whose func_77973_b is the registered instance count, compared by reference.
        // The flag is detected by the mere presence of the "special" key, so its stored value does
        // not matter.
        if (stack != null && stack.func_77973_b() == instance) {
            NBTTagCompound tagCompound = stack.func_77978_p();
            return tagCompound != null && tagCompound.func_74764_b("special");
        }
        return false;
    }

    /**
     * Marks the stack in place and returns the same object, creating a tag first if the stack had
     * none. Null stacks and stacks of other items come back unchanged, and calling this again on a
     * marked stack does nothing.
     */
    public ItemStack setSpecial(ItemStack stack) {
        if (stack != null && stack.func_77973_b() == instance) {
            NBTTagCompound tagCompound = stack.func_77978_p();
            if (tagCompound == null) {
                tagCompound = new NBTTagCompound();
                stack.func_77982_d(tagCompound);
            }
            if (!tagCompound.func_74764_b("special")) {
                tagCompound.func_74757_a("special", true);
            }
        }
        return stack;
    }
}
