/*
 * Drives Scheduler and SchedulerManager with explicit timestamps instead of a clock, so each
 * update(time) is a moment in time. The callbacks run by that moment are read back from lists and
 * counters. The cases cover delays, progress, finishing with the longest task, timers, listener
 * frequencies, restarts and catching up after a gap.
 */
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
        // The second task starts at 1000 + 2275 = 3275, so 3274 is 1 ms short, and its listener is
        // not called yet.
        scheduler.update(3274L);
        assertTrue(events.isEmpty());
        // 13 and 24 ms into that task's 25 ms give 0.52 and 0.96.
        scheduler.update(3288L);
        scheduler.update(3299L);
        assertEquals(Arrays.asList("hide"), events);
        // The first two tasks both end at 3300 (1000 + 2300 and 3275 + 25); the short task reports
        // 1 at its end, after its start came first.
        scheduler.update(3300L);
        assertEquals(Arrays.asList("hide", "done"), events);
        assertEquals(Arrays.asList(0.52F, 0.96F, 1F), progress);
        // The third task runs on to 1000 + 3300 = 4300.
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
        // Updates every 5 ms from 0 to 35 cross the marks 0, 10, 20 and 30, so the timer fires
        // once at its start and then once per period.
        for (long time = 0; time <= 35; time += 5) manager.update(time);
        assertEquals(4, fired.get());

        timer.stop();
        // A stopped scheduler neither fires again nor stays in the manager after the manager's
        // next update.
        manager.update(40L);
        assertEquals(4, fired.get());
        assertTrue(manager.isEmpty());
    }

    @Test
    void aTaskStartsOnceAndItsListenerReportsOnItsFrequency() {
        AtomicInteger started = new AtomicInteger();
        List<Long> lazy = new ArrayList<>();
        List<Long> soft = new ArrayList<>();
        Scheduler scheduler = Scheduler.builder()
                .task(ScheduleTask.create().duration(100L).freqLazy(20L).listener(state -> lazy.add(state.getElapsed())).onStarted(started::incrementAndGet).build())
                .task(ScheduleTask.create().duration(100L).freqSoft(20L).listener(state -> soft.add(state.getElapsed())).onStarted(started::incrementAndGet).build())
                .startAt(0L);
        // The lazy listener reports the real elapsed time at the first update and again only once
        // at least 20 ms have passed, so it skips 10. The soft listener reports each 20 ms step
        // crossed, so the jump from 10 to 45 gives 20 and 40, and the one to 100 gives 60, 80 and
        // 100.
        for (long time : new long[]{5L, 10L, 45L, 100L}) scheduler.update(time);

        assertEquals(2, started.get());
        assertEquals(Arrays.asList(5L, 45L, 100L), lazy);
        assertEquals(Arrays.asList(0L, 20L, 40L, 60L, 80L, 100L), soft);
    }

    @Test
    void aFinishedOrStoppedSchedulerRunsItsTasksAgainWhenRestarted() {
        List<String> events = new ArrayList<>();
        Scheduler scheduler = Scheduler.createScheduler(ScheduleTask.create().duration(10L)
                .onStarted(() -> events.add("start")).onFinished(() -> events.add("end")).build(), false);
        scheduler.startAt(0L);
        scheduler.update(10L);
        scheduler.startAt(0L);
        assertEquals(0, scheduler.getState().getElapsed());
        scheduler.update(5L);
        // Stopped 5 ms into the rerun, that run adds a start but no end.
        scheduler.stop();
        scheduler.startAt(200L);
        scheduler.update(210L);

        assertEquals(Arrays.asList("start", "end", "start", "start", "end"), events);
    }

    @Test
    void aRepeatingTimerCatchesUpOnEveryPeriodMissedInALongGap() {
        AtomicInteger fired = new AtomicInteger();
        Scheduler timer = Scheduler.createTimer(fired::incrementAndGet, 1L);
        timer.startAt(0L);
        // A 1 ms period from 0 to 1,000,000 has 1,000,001 marks, the start included, and each one
        // fires.
        timer.update(1_000_000L);

        assertEquals(1_000_001, fired.get());
    }
}
