// Stand-in for Minecraft 1.12.2 and Forge (stubs/, see README): a player with an inventory, the open
// container, the use of a held item and Forge's openGui.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;

public abstract class EntityPlayer extends EntityLivingBase {
    private final String name;
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public final Container field_71069_bz = new ContainerPlayer();
    public Container field_71070_bA = field_71069_bz;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    /** The offhand is not stood in for: it is always empty. */
    @Override
    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : ItemStack.field_190927_a;
    }

    /** A right-click with the held item: the item's use hook, then the stack it gives back is held. */
    public void useItem(EnumHand hand) {
        ItemStack stack = func_184586_b(hand);
        if (!stack.func_190926_b() && hand == EnumHand.MAIN_HAND) {
            ActionResult<ItemStack> result = stack.func_77973_b().func_77659_a(field_70170_p, this, hand);
            field_71071_by.func_70299_a(field_71071_by.field_70461_c, result.func_188398_b());
        }
    }

    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        if (stack.func_190926_b()) return null;
        EntityItem item = new EntityItem(field_70170_p, stack);
        field_70170_p.field_72996_f.add(item);
        LogManager.getLogger().info("{} dropped {}", name, stack);
        return item;
    }

    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    /** The server opens the handler's container and tells the client; the client shows the handler's screen. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.INSTANCE.guiHandler(mod);
        if (!world.field_72995_K) {
            Container container = (Container) handler.getServerGuiElement(modGuiId, this, world, x, y, z);
            if (container != null) ((EntityPlayerMP) this).openContainer(container, mod, modGuiId);
        } else {
            Object gui = handler.getClientGuiElement(modGuiId, this, world, x, y, z);
            if (gui != null) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        }
    }
}
