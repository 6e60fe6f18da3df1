/*
 * Converts config strings into game ticks at 20 per second, into durations in a chosen unit, and
 * into fractional chances. parseTime builds on parseTicks by treating each tick as 50 ms.
 */
package org.zalvetro.gifts.common.utils.config;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigUtils
{
    private static final Pattern PATTERN_DURATION = Pattern.compile("([0-9]+)([hmst])");
    private static final Pattern PATTERN_CHANCE = Pattern.compile("((\\+|-)?(\\d+(\\.\\d+)?))(%)?");

    public static long parseTicks(String str) {
        long value = 0;
        try {
            // A plain number is read as seconds, so "1.5" gives 30 ticks.
            value = (int) Math.round(Double.parseDouble(str) * 20D);
        }
        catch (NumberFormatException e) {
            // Otherwise every unit match is summed, e.g. "1m30s" gives 1200 + 600 = 1800 ticks.
            // Text with no match returns 0.
            Matcher matcher = PATTERN_DURATION.matcher(str);
            while (matcher.find()) {
                long count = Long.parseLong(matcher.group(1));

                TimeUnit timeUnit = null;
                switch (matcher.group(2)) {
                    case "s":
                        timeUnit = TimeUnit.SECONDS;
                        break;
                    case "m":
                        timeUnit = TimeUnit.MINUTES;
                        break;
                    case "h":
                        timeUnit = TimeUnit.HOURS;
                        break;
                }

                // Suffix "t" matches no case, so its count is added as raw ticks.
                value += timeUnit == null ? count : timeUnit.toSeconds(count) * 20;
            }
        }
        return value;
    }

    public static long parseTime(String text, TimeUnit timeUnit) {
        long ms = parseTicks(text) * 50L;
        return timeUnit.convert(ms, TimeUnit.MILLISECONDS);
    }

    public static double parseChance(String str) {
        Matcher matcher = PATTERN_CHANCE.matcher(str);
        if (matcher.matches())
            return Double.parseDouble(matcher.group(1)) * 0.01;
        return 0;
    }

    private ConfigUtils() { }
}
