package org.zalvetro.gifts.side.client.gui.utils.schedule;

public class ScheduleFrequency{
    /**
     * Scheduler uses this unless a task or the builder sets another frequency.
     */
    public final static ScheduleFrequency DEFAULT = lazy(1);

    public static ScheduleFrequency lazy(final long delay){
        return new ScheduleFrequency(Type.LAZY, delay);
    }

    public static ScheduleFrequency soft(final long delay){
        return new ScheduleFrequency(Type.SOFT, delay);
    }

    /**
     * LAZY reports only after more than delay has passed since the last report. SOFT reports at
     * every multiple of delay, so its delay must not be zero.
     */
    public enum Type{
        SOFT, LAZY
    }

    private final Type type;
    private final long delay;

    private ScheduleFrequency(Type type, long delay){
        this.type = type;
        this.delay = delay;
    }

    public Type getType(){
        return type;
    }

    public long getDelay(){
        return delay;
    }
}
