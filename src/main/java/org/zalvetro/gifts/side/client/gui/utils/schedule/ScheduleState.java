/*
 * Timing view of a schedule, with progress derived from it.
 */
package org.zalvetro.gifts.side.client.gui.utils.schedule;

public interface ScheduleState {

    long getDuration();

    long getElapsed();

    long getRemain();

    default float getProgress() {
        long duration = getDuration();

        // Zero duration yields 0 instead of dividing; 250 elapsed of 1000 gives 0.25, and the
        // result is not clamped.
        return duration == 0 ? 0 : ((float) getElapsed() / duration);
    }

}
