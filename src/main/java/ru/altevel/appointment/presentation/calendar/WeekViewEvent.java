/*
 * Holds one appointment as the week view uses it: start and end Calendars, name, location, color
 * and the AppointmentModel behind it. The package-private helpers reduce the times to minutes
 * since midnight of the start day. startsOn picks the day the event belongs to. The minute helpers
 * read the times directly, so they need both times set.
 */
package ru.altevel.appointment.presentation.calendar;

import java.util.Calendar;

import ru.altevel.appointment.domain.model.AppointmentModel;

/**
 * One event of the week view: a block from startTime to endTime, drawn in color, with a title and
 * a second text. The times keep their own time zone, and the block sits at their wall-clock time.
 */
public class WeekViewEvent {
    private int mId;
    /**
     * The setters keep the given Calendar objects themselves, so a later change to one of them
     * also moves the event.
     */
    private Calendar mStartTime;
    private Calendar mEndTime;
    private String mName;
    private String mLocation;
    private int mColor;
    private AppointmentModel mModel;

    public WeekViewEvent() {
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    public void setStartTime(Calendar startTime) {
        this.mStartTime = startTime;
    }

    public Calendar getEndTime() {
        return mEndTime;
    }

    public void setEndTime(Calendar endTime) {
        this.mEndTime = endTime;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        this.mLocation = location;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    /**
     * The appointment the event shows; click handlers read it back.
     */
    public AppointmentModel getModel() {
        return mModel;
    }

    public void setModel(AppointmentModel model) {
        this.mModel = model;
    }

    /**
     * Minutes from the start of the event's own day to its start (or end).
     */
    int startMinuteOfDay() {
        // Worked example: a start at 09:30 gives 9 * 60 + 30 = 570; seconds and milliseconds are
        // dropped.
        return mStartTime.get(Calendar.HOUR_OF_DAY) * 60 + mStartTime.get(Calendar.MINUTE);
    }

    int endMinuteOfDay() {
        // Example: 22:00 to 01:00 the next day gives a start of 1320 and an end of 1440, not 60,
        // so a block crossing midnight still ends after it starts.
        if (!isSameDay(mStartTime, mEndTime)) {
            // Events running past midnight are drawn up to the end of their first day.
            return 24 * 60;
        }
        return mEndTime.get(Calendar.HOUR_OF_DAY) * 60 + mEndTime.get(Calendar.MINUTE);
    }

    /**
     * Whether the event starts on the given day, by the calendar fields of each side's own zone.
     */
    boolean startsOn(Calendar day) {
        // An event missing either time starts on no day at all.
        return mStartTime != null && mEndTime != null && isSameDay(mStartTime, day);
    }

    /**
     * Compares the fields each Calendar computes in its own zone, so two instants hours apart can
     * match; the YEAR check keeps the same day of different years apart.
     */
    static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
