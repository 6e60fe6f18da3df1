/*
 * Holds a copy-on-write list of schedulers, advances them with a time value and drops them once
 * they stop running. Every mutation is synchronized and publishes a fresh array through the
 * volatile field, so unsynchronized readers such as forEach and contains see either the old list
 * or the new one whole. Removing a scheduler also calls its stop.
 */
package org.zalvetro.gifts.side.client.gui.utils.schedule;

import java.util.Arrays;
import java.util.function.Consumer;

public class SchedulerManager {

    /**
     * Shared sentinel: isEmpty tests identity with it, so any path that empties the list must
     * assign this instance.
     */
    private static final Scheduler[] EMPTY = new Scheduler[0];

    private volatile Scheduler[] schedulers = EMPTY;

    public boolean isEmpty() {
        return schedulers == EMPTY;
    }

    public boolean contains(Scheduler scheduler) {
        return indexOf(scheduler) != -1;
    }

    private int indexOf(Scheduler scheduler) {
        for (int i = 0; i < schedulers.length; i++) if (schedulers[i] == scheduler) return i;
        return -1;
    }


    public synchronized void update(long time) {
        // Iterates a local snapshot, so removals below replace the field without disturbing this
        // loop.
        Scheduler[] schedulers = this.schedulers;
        for (int i = 0; i < schedulers.length; i++) {
            Scheduler scheduler = schedulers[i];

            if (scheduler.isRunning()) scheduler.update(time);
            // Also catches schedulers that stopped during their own update.
            if (!scheduler.isRunning()) remove(scheduler);
        }
    }

    public synchronized Scheduler add(Scheduler scheduler) {
        if (scheduler != null && !contains(scheduler)) {
            if (isEmpty()) schedulers = new Scheduler[] { scheduler };
            else {
                // Filled before it is assigned, so a reader never sees the empty last slot.
                Scheduler[] grown = Arrays.copyOf(schedulers, schedulers.length + 1);
                grown[grown.length - 1] = scheduler;
                schedulers = grown;
            }
        }

        return scheduler;
    }

    public synchronized Scheduler remove(Scheduler scheduler) {
        if (scheduler != null) {
            int index = indexOf(scheduler);
            if (index != -1) {
                remove(index);
                scheduler.stop();
            }
        }

        return scheduler;
    }

    private void remove(int index) {
        if (this.schedulers.length == 1) this.schedulers = EMPTY;
        else {
            Scheduler[] newArray = new Scheduler[this.schedulers.length - 1];

            // Example: length 4 and index 1 copy element 0, then elements 2 and 3 into slots 1 and
            // 2; removing the last index skips the second copy.
            if (index > 0) System.arraycopy(this.schedulers, 0, newArray, 0, index);
            if (index < newArray.length) System.arraycopy(this.schedulers, index + 1, newArray, index, newArray.length - index);

            this.schedulers = newArray;
        }
    }


    public void forEach(Consumer<Scheduler> consumer) {
        for (Scheduler scheduler : schedulers) consumer.accept(scheduler);
    }


    public synchronized void clear() {
        if (!isEmpty()) {
            // Stops each scheduler in place rather than through remove, then drops them all at
            // once.
            forEach(Scheduler::stop);
            this.schedulers = EMPTY;
        }
    }

}
