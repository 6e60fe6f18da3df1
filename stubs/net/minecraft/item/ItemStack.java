// Stand-in for Minecraft 1.12.2 (stubs/, see README): an item with its count, damage and tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null);

    private final Item item;
    private int count;
    private int damage;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this(item, count, 0);
    }

    public ItemStack(Item item, int count, int damage) {
        this.item = item;
        this.count = count;
        this.damage = damage;
    }

    /** Reads what func_77955_b writes; an unknown item gives an empty stack. */
    public ItemStack(NBTTagCompound nbt) {
        this(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.func_74779_i("id"))), nbt.func_74771_c("Count"), nbt.func_74765_d("Damage"));
        if (nbt.func_74764_b("tag")) tag = nbt.func_74775_l("tag").func_74737_b();
    }

    public NBTTagCompound func_77955_b(NBTTagCompound nbt) {
        nbt.func_74778_a("id", item == null ? "minecraft:air" : item.getRegistryName().toString());
        nbt.func_74774_a("Count", (byte) count);
        nbt.func_74777_a("Damage", (short) damage);
        if (tag != null) nbt.func_74782_a("tag", tag.func_74737_b());
        return nbt;
    }

    public boolean func_190926_b() {
        // Unlike the game, damage out of range and the air item do not make a stack empty here.
        return this == field_190927_a || item == null || count <= 0;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_190916_E() {
        return func_190926_b() ? 0 : count;
    }

    public void func_190920_e(int count) {
        this.count = count;
    }

    public void func_190917_f(int amount) {
        func_190920_e(count + amount);
    }

    public void func_190918_g(int amount) {
        func_190917_f(-amount);
    }

    public int func_77952_i() {
        return damage;
    }

    public int func_77960_j() {
        return item.getMetadata(this);
    }

    public int func_77976_d() {
        return item == null ? 64 : item.func_77639_j();
    }

    public boolean func_77942_o() {
        return tag != null;
    }

    public NBTTagCompound func_77978_p() {
        return tag;
    }

    public void func_77982_d(NBTTagCompound tag) {
        this.tag = tag;
    }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count, damage);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public String func_82833_r() {
        // A custom name in the tag's display compound is not read here, as it is in the game.
        return item == null ? "Air" : item.func_77653_i(this);
    }

    public EnumRarity func_77953_t() {
        return item == null ? EnumRarity.COMMON : item.func_77613_e(this);
    }

    /** The lines the game shows when the stack is hovered: its name, then the item's own lines. */
    public List<String> func_82840_a(EntityPlayer player, ITooltipFlag flag) {
        // The game also colours the name by rarity, adds enchantments, lore and advanced details,
        // and posts a tooltip event; none of that happens here.
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        item.func_77624_a(this, player == null ? null : player.field_70170_p, lines, flag);
        return lines;
    }

    /** Same item, damage and tag: the stacks may merge. */
    public static boolean stackable(ItemStack a, ItemStack b) {
        return a.item == b.item && a.damage == b.damage && (a.tag == null ? b.tag == null : a.tag.equals(b.tag));
    }

    @Override
    public String toString() {
        return count + "x" + (item == null ? "air" : item.getRegistryName()) + "@" + damage + (tag == null ? "" : tag.toString());
    }
}
