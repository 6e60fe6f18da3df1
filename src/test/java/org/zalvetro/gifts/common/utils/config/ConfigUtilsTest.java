/*
 * Checks ConfigUtils' parsing of durations and chances.
 */
package org.zalvetro.gifts.common.utils.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class ConfigUtilsTest {
    @Test
    void durationsAreTicksFromSecondsOrSummedUnits() {
        // A bare number counts seconds at 20 ticks each, so 1.5 gives 30; 1m30s is 90 s or 1800;
        // 1h5t is 72000 plus 5; text that does not parse gives 0.
        assertEquals(30, ConfigUtils.parseTicks("1.5"));
        assertEquals(1800, ConfigUtils.parseTicks("1m30s"));
        assertEquals(72005, ConfigUtils.parseTicks("1h5t"));
        assertEquals(0, ConfigUtils.parseTicks("soon"));
        assertEquals(2000, ConfigUtils.parseTime("2s", TimeUnit.MILLISECONDS));
        assertEquals(200, ConfigUtils.parseTime("4t", TimeUnit.MILLISECONDS));
    }

    @Test
    void chancesArePercentWithTheSignOptional() {
        // With or without %, 50 gives 0.5.
        assertEquals(0.5, ConfigUtils.parseChance("50%"));
        assertEquals(0.5, ConfigUtils.parseChance("50"));
        assertEquals(-0.025, ConfigUtils.parseChance("-2.5%"), 1e-9);
        assertEquals(0, ConfigUtils.parseChance("half"));
    }
}
