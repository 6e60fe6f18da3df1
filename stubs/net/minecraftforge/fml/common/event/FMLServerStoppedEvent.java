// Stand-in for Forge 14.23 (stubs/, see README): a lifecycle event the loader hands to the mod.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent {
}
