package ru.altevel.appointment.presentation.calendar;

import java.util.Calendar;

/**
 * An interface to return a formatted date string for a given Calendar instance
 * and a formatted time string for a given hour.
 */
public interface DateTimeInterpreter {
    String interpretDate(Calendar date);
    /**
     * Receives only the hour as an int, so no minutes or date reach it.
     */
    String interpretTime(int hour);
}
