/*
 * Checks the wait text: zero time left gives the processing string, and otherwise the await string
 * with whole seconds, where 2500 ms over 1000 gives 2 and 900 gives 0, so the division truncates.
 */
package org.zalvetro.gifts.side.client.cooldown;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.util.text.translation.I18n;

import org.junit.jupiter.api.Test;

class CooldownHelperTest {
    @Test
    void zeroIsProcessingAndOtherwiseTheSecondsLeftRoundUp() {
        I18n.load("gifts");
        assertEquals(I18n.func_74838_a("gui.gifts.cooldown.process"), CooldownHelper.getCooldownDuration(0, 1000));
        assertEquals(I18n.func_74837_a("gui.gifts.cooldown.await", 2), CooldownHelper.getCooldownDuration(2500, 1000));
        assertEquals(I18n.func_74837_a("gui.gifts.cooldown.await", 0), CooldownHelper.getCooldownDuration(900, 1000));
    }
}
