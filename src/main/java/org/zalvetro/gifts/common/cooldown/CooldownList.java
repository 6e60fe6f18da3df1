/*
 * Per-owner table of named long values, with lookups that fall back to a default when a key is
 * absent.
 */
package org.zalvetro.gifts.common.cooldown;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CooldownList {

    private final String owner;
    private final HashMap<String, Long> values = new HashMap<>();

    public CooldownList(String owner) {
        this.owner = owner;
    }

    public String getOwner() {
        return owner;
    }

    public boolean hasValue(String key) {
        return values.containsKey(key);
    }

    /**
     * Returns 0 for a missing key, so a caller cannot tell an absent entry from a stored zero
     * without hasValue.
     */
    public long getValue(String key) {
        return getValue(key, 0);
    }

    public long getValue(String key, long def) {
        return values.getOrDefault(key, def);
    }

    public void putValue(String key, long value) {
        values.put(key, value);
    }

    public void removeValue(String key) {
        values.remove(key);
    }

    /**
     * A live view of the backing HashMap, so removing entries through it changes this list.
     */
    public Set<Map.Entry<String, Long>> values() {
        return values.entrySet();
    }

    public static class Data {

    }
}
