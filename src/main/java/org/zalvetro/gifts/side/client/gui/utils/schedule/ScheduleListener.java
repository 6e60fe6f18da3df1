/*
 * Callback interface that is handed a ScheduleState when a schedule update is reported.
 */
package org.zalvetro.gifts.side.client.gui.utils.schedule;

public interface ScheduleListener {

    void onUpdate(ScheduleState state);

}
