// Stand-in for Minecraft 1.12.2 (stubs/, see README).
package net.minecraft.item;

public enum EnumRarity {
    COMMON, UNCOMMON, RARE, EPIC
}
