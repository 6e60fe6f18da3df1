package org.zalvetro.gifts.common.cooldown;

/**
 * One cooldown entry as it travels in MessageCooldowns: the key and a value in milliseconds.
 */
public class CooldownData extends CooldownList.Data {

    private final String key;
    private final long value;

    public static CooldownData create(String key, long value) {
        return new CooldownData(key, value);
    }

    private CooldownData(String key, long value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public long getValue() {
        return value;
    }
}
