/*
 * Maps players to a CooldownList keyed by the lower-cased string from func_70005_c_, so lookups
 * ignore case.
 */
package org.zalvetro.gifts.common.cooldown;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;

public class CooldownManager {

    private final HashMap<String, CooldownList> map = new HashMap<>();

    public CooldownList get(EntityPlayer player) {
        return map.get(player.func_70005_c_().toLowerCase());
    }

    /**
     * Always creates a fresh list and replaces any earlier one for that key; get returns null
     * until register has run.
     */
    public CooldownList register(EntityPlayer player) {
        String name = player.func_70005_c_();
        CooldownList cooldown = new CooldownList(name);
        map.put(name.toLowerCase(), cooldown);
        return cooldown;
    }
}
