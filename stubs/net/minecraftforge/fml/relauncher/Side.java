// Stand-in for Forge 14.23 (stubs/, see README): the physical side.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
