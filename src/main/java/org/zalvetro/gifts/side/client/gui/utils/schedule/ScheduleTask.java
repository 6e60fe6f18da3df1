/*
 * Describes one timed step for a Scheduler: a wait before it, an active span, a trailing wait, an
 * optional listener and frequency, and start, cancel and finish callbacks. The Builder is an inner
 * class that writes straight into its enclosing task.
 */
package org.zalvetro.gifts.side.client.gui.utils.schedule;

import java.util.Optional;

public class ScheduleTask{
    public static Builder create(){
        // build returns this same instance, so a Builder kept after build still changes the built
        // task.
        return new ScheduleTask().new Builder();
    }

    private long duration = 0;
    private long delayBefore = 0;
    /**
     * The Scheduler uses delayAfter only to lengthen its total cycle. The task's own updates end
     * at delayBefore plus duration.
     */
    private long delayAfter = 0;
    /**
     * When empty, the Scheduler's own frequency is used.
     */
    private Optional<ScheduleFrequency> frequency = Optional.empty();
    private Optional<ScheduleListener> listener = Optional.empty();

    private Optional<Runnable> onStarted = Optional.empty();
    private Optional<Runnable> onCancelled = Optional.empty();
    private Optional<Runnable> onFinished = Optional.empty();

    public long getDuration(){
        return duration;
    }

    public long getDelayBefore(){
        return delayBefore;
    }

    public long getDelayAfter(){
        return delayAfter;
    }

    public Optional<ScheduleFrequency> getFrequency(){
        return frequency;
    }

    public Optional<ScheduleListener> getListener(){
        return listener;
    }

    public Optional<Runnable> getOnStarted(){
        return onStarted;
    }

    public Optional<Runnable> getOnCancelled(){
        return onCancelled;
    }

    public Optional<Runnable> getOnFinished(){
        return onFinished;
    }

    public class Builder{
        public Builder duration(long millis){
            duration = millis;
            return this;
        }

        public Builder delayBefore(long millis){
            delayBefore = millis;
            return this;
        }

        public Builder delayAfter(long millis){
            delayAfter = millis;
            return this;
        }

        public Builder listener(ScheduleListener listener){
            // ofNullable lets null clear a listener set earlier. With no listener, no updates are
            // reported.
            ScheduleTask.this.listener = Optional.ofNullable(listener);
            return this;
        }

        public Builder freqLazy(long delay){
            return freq(ScheduleFrequency.lazy(delay));
        }

        public Builder freqSoft(long delay){
            return freq(ScheduleFrequency.soft(delay));
        }

        private Builder freq(ScheduleFrequency frequency){
            // Optional.of is used here because both factories always return a new object.
            ScheduleTask.this.frequency = Optional.of(frequency);
            return this;
        }

        public Builder onStarted(Runnable runnable){
            onStarted = Optional.ofNullable(runnable);
            return this;
        }

        public Builder onCancelled(Runnable runnable){
            onCancelled = Optional.ofNullable(runnable);
            return this;
        }

        public Builder onFinished(Runnable runnable){
            onFinished = Optional.ofNullable(runnable);
            return this;
        }

        public ScheduleTask build(){
            return ScheduleTask.this;
        }
    }
}
