package org.zalvetro.gifts.side.client.gui.utils.schedule;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The timing the opening animation rests on: delayed tasks, progress, the end of the longest task
 * and repeating timers.
 */
class SchedulerTest {
    @Test
    void tasksRunAfterTheirDelayAndTheSchedulerEndsWithTheLongest() {
        List<String> events = new ArrayList<>();
        List<Float> progress = new ArrayList<>();
        Scheduler scheduler = Scheduler.builder()
                .task(ScheduleTask.create().duration(2300L).onFinished(() -> events.add("done")).build())
                .task(ScheduleTask.create().delayBefore(2275L).duration(25L).listener(state -> progress.add(state.getProgress()))
                        .onStarted(() -> events.add("hide")).build())
                .task(ScheduleTask.create().duration(3300L).onFinished(() -> events.add("final")).build())
                .startAt(1000L);

        scheduler.update(999L);
        assertTrue(events.isEmpty());
        scheduler.update(3274L);
        assertTrue(events.isEmpty());
        scheduler.update(3288L);
        scheduler.update(3299L);
        assertEquals(Arrays.asList("hide"), events);
        scheduler.update(3300L);
        assertEquals(Arrays.asList("hide", "done"), events);
        assertEquals(Arrays.asList(0.52F, 0.96F, 1F), progress);
        assertTrue(scheduler.isRunning());
        scheduler.update(4300L);
        assertEquals(Arrays.asList("hide", "done", "final"), events);
        assertFalse(scheduler.isRunning());
    }

    @Test
    void aTimerFiresOncePeriodUntilStoppedAndTheManagerDropsIt() {
        AtomicInteger fired = new AtomicInteger();
        Scheduler timer = Scheduler.createTimer(fired::incrementAndGet, 10L);
        SchedulerManager manager = new SchedulerManager();
        manager.add(timer).startAt(0L);
        for (long time = 0; time <= 35; time += 5) manager.update(time);
        assertEquals(4, fired.get());

        timer.stop();
        manager.update(40L);
        assertEquals(4, fired.get());
        assertTrue(manager.isEmpty());
    }
}
