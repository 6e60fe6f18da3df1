package org.zalvetro.gifts.side.client.cooldown;

import java.util.OptionalLong;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.translation.I18n;

import org.zalvetro.gifts.side.client.proxy.CProxy;

/**
 * Cooldown helper
 */
public final class CooldownHelper {
    /**
     * Get cooldown end
     * @param _key          the cooldown key
     * @return              the end time, 0 while a request is pending, or -1 without one
     */
    public static long getCooldownOrNegative(String _key) {
        // -1 marks an absent key, so a stored value of -1 cannot be told apart from having no
        // cooldown.
        return CProxy.COOLDOWNS.getValue(_key, -1L);
    }

    public static OptionalLong getCooldownIfExists(String _key) {
        long ret = getCooldownOrNegative(_key);
        return ret == -1 ? OptionalLong.empty() : OptionalLong.of(ret);
    }

    public static String getCooldownDuration(long _longStop) {
        return getCooldownDuration(_longStop, System.currentTimeMillis());
    }

    /**
     * 0 marks a request that has been sent but not yet settled (GuiGiftCraft stores it on click).
     * Otherwise the remaining milliseconds, never below 0, are divided by 1000: a stop 1500 ms
     * ahead gives 1.5 before the call below.
     */
    public static String getCooldownDuration(long _longStop, long _longNow) {
        // cooldown in process
        if (_longStop == 0)
            return I18n.func_74838_a("gui.gifts.cooldown.process");
        return I18n.func_74837_a("gui.gifts.cooldown.await",
                MathHelper.func_76143_f(Math.max(0L, _longStop - _longNow) / 1000D));
    }
}
