package ru.altevel.appointment.presentation.calendar;

import java.util.Calendar;
import java.util.List;

/**
 * Loads the events shown in the week view, period by period.
 */
public interface WeekViewLoader {

    /**
    * Load the events within the given period.
    *
    * @param periodIndex the index of the period.
    */
    List<? extends WeekViewEvent> onLoad(int periodIndex);

    /**
     * Returns the period index for the given date.
     *
     * @param date The date to get the period index from.
     */
    double toWeekViewPeriodIndex(Calendar date);
}
