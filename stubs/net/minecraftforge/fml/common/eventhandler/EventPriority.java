// Stand-in for Forge 14.23 (stubs/, see README): handler order, highest first.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
