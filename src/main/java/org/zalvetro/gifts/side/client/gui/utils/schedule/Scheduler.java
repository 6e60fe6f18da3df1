/*
 * Drives a group of ScheduleTask objects from a clock the caller supplies. start or startAt
 * records a start time, and each update(time) turns the time into elapsed milliseconds for every
 * task's Impl, which fires that task's callbacks and listener reports. The scheduler's duration is
 * the largest delayBefore+duration+delayAfter among its tasks. Once elapsed reaches it, the run
 * either finishes, or, when repeatable, resets the tasks and moves the start forward one cycle.
 * Tasks must be set by build or createScheduler before starting.
 */
package org.zalvetro.gifts.side.client.gui.utils.schedule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.OptionalLong;
import java.util.stream.Stream;

public class Scheduler{
    public static Builder builder(){
        return new Scheduler().new Builder();
    }

    public static Scheduler createScheduler(Collection<? extends ScheduleTask> tasks, boolean repeatable){
        return createScheduler(tasks.stream(), repeatable);
    }

    public static Scheduler createScheduler(ScheduleTask task, boolean repeatable){
        return createScheduler(Stream.of(task), repeatable);
    }

    public static Scheduler createScheduler(Stream<? extends ScheduleTask> tasks, boolean repeatable){
        Scheduler scheduler = new Scheduler();
        scheduler.tasks(tasks);
        scheduler.repeatable = repeatable;

        return scheduler;
    }

    public static Scheduler createTimer(Runnable runnable){
        // Wraps the runnable in a zero-length task that does not repeat. The first update at or
        // after the start time runs it once and finishes the scheduler.
        return createScheduler(ScheduleTask.create().onStarted(runnable).build(), false);
    }

    public static Scheduler createTimer(Runnable runnable, long period){
        // Repeats a task of length period, and a reset fires onStarted again, so the runnable runs
        // once per cycle. Started at 0 with period 100, an update at 350 runs it four times, for
        // the cycles at 0, 100, 200 and 300.
        return createScheduler(ScheduleTask.create().duration(period).onStarted(runnable).build(), true);
    }

    /**
     * Returns null once the scheduler is missing, stopped, or finished by this update, so a caller
     * can hold the result and drop finished schedulers.
     */
    public static Scheduler updateAndFlow(Scheduler scheduler, long time){
        if(scheduler != null && scheduler.isRunning()){
            scheduler.update(time);
            if(scheduler.isRunning()) return scheduler;
        }
        return null;
    }

    private Scheduler(){}

    /**
     * Stays null until tasks() runs.
     */
    private Impl[] tasks;
    private long duration = 0;

    private boolean repeatable = false;
    private ScheduleFrequency frequency = ScheduleFrequency.DEFAULT;

    private Optional<Runnable> onStarted = Optional.empty();
    private Optional<Runnable> onCancelled = Optional.empty();
    private Optional<Runnable> onFinished = Optional.empty();

    /**
     * Created lazily and reused, so every getState call returns the same object, refreshed each
     * time.
     */
    private State state = null;

    private boolean running = false;
    private boolean started = false;
    private long startTimestamp = 0;
    private long endTimestamp = 0;
    /**
     * Zero means no update has happened since the last start.
     */
    private long lastTimestamp = 0;

    private void tasks(Stream<? extends ScheduleTask> stream){
        this.duration = 0;
        // peek raises duration while the array is built, and null tasks are dropped first. Tasks
        // of 100+200+50 and 0+400+0 give a duration of 400.
        this.tasks = stream.filter(Objects::nonNull).peek(task -> duration = Math.max(this.duration, task.getDelayBefore() + task.getDelayAfter() + task.getDuration())).map(task -> new Impl(task)).toArray(Impl[]::new);
    }

    public boolean isRunning(){
        return running;
    }

    public boolean isStarted(){
        return started;
    }

    /**
     * The start time is reported only while running, and the end time only while stopped. Before
     * any run ends, the end time is 0.
     */
    public OptionalLong getStartTime(){
        return running ? OptionalLong.of(startTimestamp) : OptionalLong.empty();
    }

    public OptionalLong getEndTime(){
        return !running ? OptionalLong.of(endTimestamp) : OptionalLong.empty();
    }

    public boolean isRepeatable(){
        return repeatable;
    }

    public long getDuration(){
        return duration;
    }

    public ScheduleState getState(){
        if(state == null) state = new State(duration);
        // Before the first update, or when not running, elapsed reads 0. State also clamps the
        // value to 0..duration.
        state.setElapsed(running && lastTimestamp != 0 ? lastTimestamp - startTimestamp : 0);

        return state;
    }

    public ScheduleFrequency getFrequency(){
        return frequency;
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

    public void update(long time){
        while(running){
            long elapsed = time - startTimestamp;
            // Before the start time, elapsed is negative: no callbacks fire and no task advances.
            if(elapsed >= 0){

                if(!started){
                    onStarted.ifPresent(Runnable::run);
                    started = true;
                }

                for(int i = 0; i < tasks.length; i++){
                    tasks[i].update(elapsed);
                }
            }

            lastTimestamp = time;

            if(elapsed >= duration){
                if(isRepeatable()){
                    for(int i = 0; i < tasks.length; i++){
                        tasks[i].reset();
                    }

                    // Carries the overshoot into the next cycle. With duration 100, start 0 and
                    // time 130, the new start is 100, so the next pass sees elapsed 30.
                    startTimestamp = time - (elapsed - duration);

                    // Runs again so the overshoot is applied to the new cycle. With zero duration
                    // this would loop without end, so it is skipped.
                    if(duration > 0) continue;
                }else{
                    finish(false, time);
                }
            }
            break;
        }
    }

    /**
     * Uses the wall clock as the end time, fires onCancelled instead of onFinished, and returns
     * false when not running.
     */
    public boolean stop(){
        return finish(true, System.currentTimeMillis());
    }

    private boolean finish(boolean force, long time){
        if(running){
            running = false;
            // Clearing started lets the scheduler's onStarted fire again after a later start.
            started = false;
            endTimestamp = time;
            (force ? onCancelled : onFinished).ifPresent(Runnable::run);
            return true;
        }
        return false;
    }

    public boolean start(){
        return startDelayed(0);
    }

    public boolean startDelayed(long time){
        return startAt(System.currentTimeMillis() + time);
    }

    /**
     * Ignored while running. start and startDelayed use System.currentTimeMillis, so update must
     * receive times in the same unit. Every task starts over, as after a repeat.
     */
    public boolean startAt(long time){
        if(!running){
            for(int i = 0; i < tasks.length; i++){
                tasks[i].reset();
            }

            startTimestamp = time;
            lastTimestamp = 0;
            running = true;
            started = false;
            return true;
        }
        return false;
    }

    /**
     * Writes straight into the enclosing scheduler. The task list stays here, and each build turns
     * the whole list into new Impl objects that replace the previous ones.
     */
    public class Builder{
        private final List<ScheduleTask> tasks = new ArrayList<>();

        public Builder task(ScheduleTask task){
            if(task != null) tasks.add(task);
            return this;
        }

        public Builder freqLazy(long delay){
            frequency = ScheduleFrequency.lazy(delay);
            return this;
        }

        public Builder freqSoft(long delay){
            frequency = ScheduleFrequency.soft(delay);
            return this;
        }

        public Builder repeatable(boolean flag){
            repeatable = flag;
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

        public Scheduler build(){
            tasks(tasks.stream());

            return Scheduler.this;
        }

        public Scheduler start(){
            return startDelayed(0);
        }

        public Scheduler startDelayed(long delay){
            return startAt(System.currentTimeMillis() + delay);
        }

        /**
         * If the scheduler is already running, the start is ignored, but the scheduler is still
         * returned.
         */
        public Scheduler startAt(long time){
            Scheduler scheduler = build();
            scheduler.startAt(time);
            return scheduler;
        }
    }

    /**
     * Tracks one task's progress within the current cycle. A timestamp of -1 means the task has
     * not begun since its last reset; otherwise it holds the last elapsed value reported.
     */
    private class Impl{
        private final ScheduleTask source;

        private boolean finished = false;
        private long timestamp = -1;
        private State state = null;

        public Impl(ScheduleTask task){
            source = task;
        }

        public ScheduleTask getSource(){
            return source;
        }

        public boolean isFinished(){
            return finished;
        }

        public long getTimestamp(){
            return timestamp;
        }

        public void reset(){
            this.finished = false;
            this.timestamp = -1;
        }

        private ScheduleState getState(){
            if(state == null) state = new State(source.getDuration());
            state.setElapsed(timestamp);

            return state;
        }

        public void update(long time){
            if(!finished){
                // Converts scheduler time to task time, capped at the task's duration. With
                // delayBefore 100 and duration 200, a scheduler elapsed of 350 gives min(200, 250)
                // = 200, which reaches the end.
                long elapsed = Math.min(source.getDuration(), (time - source.getDelayBefore()));
                if(elapsed >= 0){
                    // The timestamp leaves -1 on this first pass in every branch below, so
                    // onStarted fires once per cycle.
                    if(timestamp == -1) source.getOnStarted().ifPresent(Runnable::run);

                    boolean reachedEnd = elapsed == source.getDuration();

                    // Skips reporting when task time has not moved since the last report.
                    if(timestamp != elapsed){
                        if(source.getListener().isPresent()){

                            ScheduleListener listener = source.getListener().get();
                            ScheduleFrequency frequency = source.getFrequency().orElse(Scheduler.this.frequency);

                            if(frequency.getType() == ScheduleFrequency.Type.LAZY){
                                // Always reports the first update, then only when more than delay
                                // has passed. For example, with delay 20 and the last report at 0,
                                // elapsed 20 does not report but 21 does.
                                if(timestamp == -1 || (timestamp + frequency.getDelay()) < elapsed){
                                    timestamp = elapsed;

                                    listener.onUpdate(getState());
                                }
                            }else{
                                // Reports each multiple of delay once, from 0 up to elapsed, the
                                // ones passed since the last report included.
                                int from = (int) (timestamp == -1 ? 0 : timestamp / frequency.getDelay() + 1);
                                // Example with delay 20: after a report at 40, an elapsed of 95
                                // gives from 3 and to 5, which reports 60 and 80.
                                int to = (int) (elapsed / frequency.getDelay() + 1);

                                if(to > from){
                                    for(int i = from; i < to; i++){
                                        timestamp = i * frequency.getDelay();
                                        listener.onUpdate(getState());
                                    }
                                }
                            }

                            // Adds a final report at the exact end when the frequency step did not
                            // land on it, so a listener always sees elapsed equal to duration.
                            if(reachedEnd && timestamp != elapsed){
                                timestamp = elapsed;
                                listener.onUpdate(getState());
                            }
                        }else if(timestamp < 0) timestamp = 0;
                    }

                    if(reachedEnd){
                        source.getOnFinished().ifPresent(Runnable::run);
                        // finished blocks further updates until reset.
                        finished = true;
                    }
                }
            }
        }
    }

    /**
     * Keeps elapsed within 0..duration, so remain is never negative or larger than duration.
     */
    private static class State implements ScheduleState{

        private final long duration;
        private long elapsed;

        public State(long duration){
            this.duration = duration;
        }

        public void setElapsed(long time){
            elapsed = Math.max(0, Math.min(getDuration(), time));
        }

        @Override
        public long getDuration(){
            return duration;
        }

        @Override
        public long getElapsed(){
            return elapsed;
        }

        @Override
        public long getRemain(){
            return getDuration() - getElapsed();
        }
    }
}
