/*
 * Draws a scrollable multi-day timetable on a Canvas and turns touches into scrolling and taps on
 * events. Two scroll offsets, originX and originY, are the state everything shares: gestures and
 * the OverScroller change them, and each onDraw works out from them which days and hours are
 * visible. Drawing pulls events from the loader one period index at a time into a cache that is
 * kept until notifyDatasetChanged. It lays overlapping events side by side and records each
 * block's rectangle so a later tap can find the event under the finger. A date asked for before
 * layout is held until onSizeChanged reports a width, and originY stays NaN until the first draw
 * applies the default hour.
 */
package ru.altevel.appointment.presentation.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A day/week calendar: a header with the dates of the visible days, a column of hours on the left
 * and, for each day, its events as colored blocks placed by their start and end time. Scrolls
 * vertically through the 24 hours and horizontally from day to day (dragging snaps to whole
 * days). Events come from a {@link WeekViewLoader}, period by period; a tap on an event reaches the
 * {@link EventClickListener}.
 */
public class WeekView extends View {

    /**
     * Receives the tapped event together with the rectangle it had in the most recent draw, in
     * view coordinates.
     */
    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    /**
     * Set by the first scroll of a gesture and kept until the finger lifts. A drag therefore moves
     * along one axis only, and a lift after a horizontal drag snaps to a day edge.
     */
    private enum Direction { NONE, HORIZONTAL, VERTICAL }

    private static final int HOURS = 24;
    /**
     * Applied by onDraw the first time it runs, while originY is still NaN.
     */
    private static final int DEFAULT_START_HOUR = 8;

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint headerBackgroundPaint = new Paint();
    private final Paint todayBackgroundPaint = new Paint();
    private final Paint nowLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint headerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint eventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    private int numberOfVisibleDays = 1;
    private float hourHeight;
    private float headerHeight;
    private float timeColumnWidth;
    private float eventPadding;
    private float eventCornerRadius;

    /** Horizontal scroll in pixels: 0 shows today first, negative values show later days. */
    private float originX = 0f;
    /** Vertical scroll in pixels, 0 at midnight, negative further into the day. */
    private float originY = Float.NaN;
    private Direction direction = Direction.NONE;
    /** A day asked for before the view had a width; shown once it has one. */
    private Calendar pendingDate;
    private boolean horizontalFlingEnabled = true;

    private WeekViewLoader weekViewLoader;
    private EventClickListener eventClickListener;
    private DateTimeInterpreter dateTimeInterpreter;
    /**
     * Keyed by the loader's period index. A null answer from the loader is stored as an empty
     * list, so that period is not asked for again until notifyDatasetChanged clears the map.
     */
    private final Map<Integer, List<? extends WeekViewEvent>> loadedPeriods = new HashMap<>();
    /**
     * Rebuilt on every draw in drawing order. Taps are matched only against what the last frame
     * actually showed.
     */
    private final List<DrawnEvent> drawnEvents = new ArrayList<>();

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // 60 dp per hour, so one dp stands for one minute of the day.
        hourHeight = 60 * density;
        eventPadding = 4 * density;
        eventCornerRadius = 4 * density;

        timeTextPaint.setTextSize(sp(12));
        timeTextPaint.setColor(Color.rgb(0x75, 0x75, 0x75));
        timeTextPaint.setTextAlign(Paint.Align.RIGHT);
        headerTextPaint.setTextSize(sp(14));
        headerTextPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        headerTextPaint.setTextAlign(Paint.Align.CENTER);
        headerTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        eventTextPaint.setTextSize(sp(12));
        linePaint.setColor(Color.rgb(0xE0, 0xE0, 0xE0));
        linePaint.setStrokeWidth(1 * density);
        headerBackgroundPaint.setColor(Color.WHITE);
        todayBackgroundPaint.setColor(Color.rgb(0xF1, 0xF6, 0xFE));
        nowLinePaint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        nowLinePaint.setStrokeWidth(2 * density);

        headerHeight = headerTextPaint.getTextSize() * 2.5f;
        // Room for the widest hour label plus a margin. Labels are drawn right-aligned 6 dp inside
        // this column's right edge.
        timeColumnWidth = timeTextPaint.measureText("00:00") + 12 * density;

        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        // Ensures the header and at least four hours fit, whatever the parent offers.
        setMinimumHeight((int) (headerHeight + hourHeight * 4));
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    // region Public surface

    public boolean getHorizontalFlingEnabled() {
        return horizontalFlingEnabled;
    }

    public void setHorizontalFlingEnabled(boolean enabled) {
        horizontalFlingEnabled = enabled;
    }

    public int getNumberOfVisibleDays() {
        return numberOfVisibleDays;
    }

    public void setNumberOfVisibleDays(int days) {
        // Read before the count changes, because getWidthPerDay divides by the count. For example,
        // with 3 days visible and day 5 first, switching to 7 still starts at day 5 instead of
        // rescaling originX.
        Calendar first = getFirstVisibleDay();
        numberOfVisibleDays = Math.max(1, days);
        goToDate(first);
    }

    /**
     * The month listener in use, or null when the events come from another kind of loader.
     */
    public MonthLoader.MonthChangeListener getMonthChangeListener() {
        if (weekViewLoader instanceof MonthLoader) {
            return ((MonthLoader) weekViewLoader).getOnMonthChangeListener();
        }
        return null;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener listener) {
        // A null listener removes the loader. Either way, setWeekViewLoader clears the cached
        // periods.
        setWeekViewLoader(listener == null ? null : new MonthLoader(listener));
    }

    public WeekViewLoader getWeekViewLoader() {
        return weekViewLoader;
    }

    public void setWeekViewLoader(WeekViewLoader loader) {
        weekViewLoader = loader;
        notifyDatasetChanged();
    }

    public EventClickListener getEventClickListener() {
        return eventClickListener;
    }

    public void setOnEventClickListener(EventClickListener listener) {
        eventClickListener = listener;
    }

    public DateTimeInterpreter getDateTimeInterpreter() {
        if (dateTimeInterpreter == null) {
            // Created on first use and then kept. Because the pattern checks numberOfVisibleDays
            // on every call, changing the day count changes the header format without replacing
            // this object.
            dateTimeInterpreter = new DateTimeInterpreter() {
                @Override
                public String interpretDate(Calendar date) {
                    SimpleDateFormat format = new SimpleDateFormat(
                            numberOfVisibleDays > 3 ? "EE d.MM" : "EEEE, d MMMM", Locale.getDefault());
                    // Formats in the Calendar's own time zone instead of the formatter's default
                    // zone.
                    format.setTimeZone(date.getTimeZone());
                    return format.format(date.getTime());
                }

                @Override
                public String interpretTime(int hour) {
                    return String.format(Locale.getDefault(), "%02d:00", hour);
                }
            };
        }
        return dateTimeInterpreter;
    }

    public void setDateTimeInterpreter(DateTimeInterpreter interpreter) {
        dateTimeInterpreter = interpreter;
        invalidate();
    }

    /**
     * Drops the loaded events; they are asked for again on the next draw.
     */
    public void notifyDatasetChanged() {
        loadedPeriods.clear();
        invalidate();
    }

    /**
     * Shows the given day as the first visible day.
     */
    public void goToDate(Calendar date) {
        // Stops any running fling or snap, because computeScroll would otherwise overwrite the new
        // originX on the next frame.
        scroller.forceFinished(true);
        direction = Direction.NONE;
        // Before layout the width is 0 and no pixel offset can be computed. A copy of the date is
        // kept, and onSizeChanged calls this method again once a width exists.
        if (getWidthPerDay() <= 0) {
            pendingDate = (Calendar) date.clone();
            return;
        }
        pendingDate = null;
        int days = daysBetween(today(), date);
        // For example, with 300 px per day and a date two days after today, days is 2 and originX
        // becomes -600.
        originX = -days * getWidthPerDay();
        invalidate();
    }

    public void goToToday() {
        goToDate(today());
    }

    /**
     * Scrolls vertically so that the given hour is at the top.
     */
    public void goToHour(double hour) {
        // For example, at density 2 an hour is 120 px, so hour 8 gives -960. The clamp then limits
        // this to the scrollable range for the current height.
        originY = (float) (-hour * hourHeight);
        clampOriginY();
        invalidate();
    }

    public Calendar getFirstVisibleDay() {
        Calendar day = today();
        float widthPerDay = getWidthPerDay();
        if (widthPerDay > 0) {
            // The small epsilon keeps an offset that sits exactly on a day edge from landing one
            // day short through float error. For example, -originX/width of 1.99999 becomes
            // 2.00009 and floors to 2.
            day.add(Calendar.DATE, (int) Math.floor(-originX / widthPerDay + 0.0001));
        }
        return day;
    }

    // endregion

    private float getWidthPerDay() {
        float width = getWidth() - timeColumnWidth;
        // A zero result means there is no usable width yet. Every caller checks for it before
        // dividing or drawing.
        if (width <= 0) return 0;
        return width / numberOfVisibleDays;
    }

    /**
     * Returns a new Calendar at local midnight on each call, so callers can add days to it freely.
     */
    private static Calendar today() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    /**
     * Counts calendar days in the default time zone. The target is rebuilt from its year, month
     * and day only, and both ends are set to noon before rounding. A day that is 23 or 25 hours
     * long therefore still counts as one: 82800000 or 90000000 ms divided by 86400000 rounds to 1.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        Calendar start = (Calendar) from.clone();
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        start.set(Calendar.HOUR_OF_DAY, 12);
        end.set(Calendar.HOUR_OF_DAY, 12);
        long diff = end.getTimeInMillis() - start.getTimeInMillis();
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private float contentHeight() {
        return hourHeight * HOURS;
    }

    private void clampOriginY() {
        float visible = getHeight() - headerHeight;
        // The lowest allowed originY. For example, 1000 px visible and 2880 px of content give
        // -1880. When the whole day fits, the minimum is 0 and the view does not scroll
        // vertically.
        float min = Math.min(0f, visible - contentHeight());
        if (originY < min) originY = min;
        if (originY > 0) originY = 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Asks for the full day's height. resolveSize lets the parent cap it, and vertical
        // scrolling covers the rest.
        int wanted = (int) (headerHeight + contentHeight());
        int height = resolveSize(wanted, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rescales only when both the old and the new width are known. On the first layout,
        // originX and any pending date are handled separately.
        if (oldw > 0 && w > 0) {
            // Keep the same first visible day when the width changes.
            float oldWidthPerDay = (oldw - timeColumnWidth) / numberOfVisibleDays;
            if (oldWidthPerDay > 0) {
                // Converts the offset to whole days at the old width, then back to pixels at the
                // new one. For example, -600 at 300 px per day is 2 days, which becomes -800 at
                // 400 px.
                originX = Math.round(originX / oldWidthPerDay) * getWidthPerDay();
            }
        }
        // A NaN originY is left alone so the first onDraw can still apply the default hour.
        if (!Float.isNaN(originY)) clampOriginY();
        if (pendingDate != null && getWidthPerDay() > 0) {
            goToDate(pendingDate);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float widthPerDay = getWidthPerDay();
        // Nothing is drawn until there is a width. drawnEvents also keeps its previous contents in
        // that case.
        if (widthPerDay <= 0) return;
        if (Float.isNaN(originY)) {
            goToHour(DEFAULT_START_HOUR);
        }

        drawnEvents.clear();
        // Floor includes the day that is only partly visible on the left. For example, originX
        // -450 at 300 px per day gives 1, and startX lands 150 px left of the time column, where
        // the clip hides the overflow.
        int firstDayOffset = (int) Math.floor(-originX / widthPerDay);
        float startX = timeColumnWidth + originX + widthPerDay * firstDayOffset;
        Calendar today = today();

        // Day columns: background of today, then hour lines and events.
        canvas.save();
        // Clips day columns and events below the header and right of the hour labels. Content
        // scrolled under either one is cut off instead of painted over it.
        canvas.clipRect(timeColumnWidth, headerHeight, getWidth(), getHeight());
        // Covers one column more than the visible count. Between day edges, part of an extra day
        // shows on the right.
        for (int i = 0; i <= numberOfVisibleDays; i++) {
            Calendar day = today();
            day.add(Calendar.DATE, firstDayOffset + i);
            float left = startX + widthPerDay * i;
            if (WeekViewEvent.isSameDay(day, today)) {
                canvas.drawRect(left, headerHeight, left + widthPerDay, getHeight(), todayBackgroundPaint);
            }
            canvas.drawLine(left, headerHeight, left, getHeight(), linePaint);
        }
        for (int hour = 0; hour <= HOURS; hour++) {
            float y = headerHeight + originY + hourHeight * hour;
            if (y >= headerHeight && y <= getHeight()) {
                canvas.drawLine(timeColumnWidth, y, getWidth(), y, linePaint);
            }
        }
        // Events are drawn after all grid lines so the blocks cover them. Each day's now-line is
        // drawn after that day's events so it stays on top.
        for (int i = 0; i <= numberOfVisibleDays; i++) {
            Calendar day = today();
            day.add(Calendar.DATE, firstDayOffset + i);
            drawEventsOfDay(canvas, day, startX + widthPerDay * i, widthPerDay);
            if (WeekViewEvent.isSameDay(day, today)) {
                Calendar now = Calendar.getInstance();
                float y = headerHeight + originY
                        + hourHeight * (now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60f);
                float left = startX + widthPerDay * i;
                canvas.drawLine(left, y, left + widthPerDay, y, nowLinePaint);
            }
        }
        canvas.restore();

        // Hour labels.
        canvas.save();
        canvas.clipRect(0, headerHeight, timeColumnWidth, getHeight());
        for (int hour = 0; hour < HOURS; hour++) {
            // The baseline sits one text size below the hour line, so the label hangs under it.
            // The visibility test uses the label's top, which is y minus the text size.
            float y = headerHeight + originY + hourHeight * hour + timeTextPaint.getTextSize();
            if (y > headerHeight && y - timeTextPaint.getTextSize() < getHeight()) {
                canvas.drawText(getDateTimeInterpreter().interpretTime(hour), timeColumnWidth - 6 * density, y, timeTextPaint);
            }
        }
        canvas.restore();

        // Header with the dates.
        canvas.drawRect(0, 0, getWidth(), headerHeight, headerBackgroundPaint);
        canvas.save();
        canvas.clipRect(timeColumnWidth, 0, getWidth(), headerHeight);
        for (int i = 0; i <= numberOfVisibleDays; i++) {
            Calendar day = today();
            day.add(Calendar.DATE, firstDayOffset + i);
            float center = startX + widthPerDay * i + widthPerDay / 2;
            // Shortened with an ellipsis to the column width less padding, so neighbouring headers
            // do not run into each other.
            String label = TextUtils.ellipsize(getDateTimeInterpreter().interpretDate(day), headerTextPaint,
                    widthPerDay - 2 * eventPadding, TextUtils.TruncateAt.END).toString();
            // ascent is negative, so this puts the text's vertical middle at the header's middle.
            float baseline = headerHeight / 2 - (headerTextPaint.descent() + headerTextPaint.ascent()) / 2;
            canvas.drawText(label, center, baseline, headerTextPaint);
        }
        canvas.restore();
        canvas.drawLine(0, headerHeight, getWidth(), headerHeight, linePaint);
    }

    private void drawEventsOfDay(Canvas canvas, Calendar day, float left, float widthPerDay) {
        // eventsOfDay returns a new list, so sorting it leaves the cached periods untouched.
        List<WeekViewEvent> events = eventsOfDay(day);
        if (events.isEmpty()) return;
        // Sorting by start lets a single pass group overlapping events: a cluster ends as soon as
        // an event starts at or after the latest end seen so far.
        Collections.sort(events, (a, b) -> Integer.compare(a.startMinuteOfDay(), b.startMinuteOfDay()));

        // Overlapping events share the day's width: each cluster of overlapping events is split
        // into as many columns as it needs.
        List<WeekViewEvent> cluster = new ArrayList<>();
        // The latest end minute in the current cluster. Starting at -1 makes the first event open
        // a cluster.
        int clusterEnd = -1;
        for (WeekViewEvent event : events) {
            // Touching events do not overlap. For example, 9:00-10:00 (end 600) and 10:00-11:00
            // (start 600) form two clusters, and each gets the full width.
            if (!cluster.isEmpty() && event.startMinuteOfDay() >= clusterEnd) {
                drawCluster(canvas, cluster, left, widthPerDay);
                cluster.clear();
            }
            cluster.add(event);
            // An event with no length, or an end before its start, still reserves one minute. For
            // example, start 600 and end 600 count as ending at 601.
            clusterEnd = Math.max(clusterEnd, Math.max(event.endMinuteOfDay(), event.startMinuteOfDay() + 1));
        }
        // Flushes the last cluster. It is never empty here, because the list had at least one
        // event.
        drawCluster(canvas, cluster, left, widthPerDay);
    }

    private void drawCluster(Canvas canvas, List<WeekViewEvent> cluster, float left, float widthPerDay) {
        // Holds each column's last end minute. Every event takes the first column that is free by
        // its start, and opens a new column only when none is.
        List<Integer> columnEnds = new ArrayList<>();
        int[] columns = new int[cluster.size()];
        for (int i = 0; i < cluster.size(); i++) {
            WeekViewEvent event = cluster.get(i);
            int column = -1;
            for (int c = 0; c < columnEnds.size(); c++) {
                if (columnEnds.get(c) <= event.startMinuteOfDay()) {
                    column = c;
                    break;
                }
            }
            int end = Math.max(event.endMinuteOfDay(), event.startMinuteOfDay() + 1);
            if (column == -1) {
                columnEnds.add(end);
                column = columnEnds.size() - 1;
            } else {
                columnEnds.set(column, end);
            }
            columns[i] = column;
        }
        // For example, 9:00-11:00, 9:30-10:00 and 10:00-12:00. The first opens column 0 (end 660).
        // The second starts before 660 and opens column 1 (end 600). The third starts at 600 and
        // reuses column 1. Two columns share the width.
        float columnWidth = (widthPerDay - eventPadding) / columnEnds.size();
        for (int i = 0; i < cluster.size(); i++) {
            WeekViewEvent event = cluster.get(i);
            // Minutes become pixels as hourHeight times minutes over 60, offset by the header and
            // the vertical scroll.
            float top = headerHeight + originY + hourHeight * event.startMinuteOfDay() / 60f;
            float bottom = headerHeight + originY + hourHeight * event.endMinuteOfDay() / 60f;
            // A short event is stretched to at least one line of text plus padding, so it stays
            // readable and large enough to tap.
            bottom = Math.max(bottom, top + eventTextPaint.getTextSize() + 2 * eventPadding);
            float eventLeft = left + eventPadding / 2 + columnWidth * columns[i];
            // The one-pixel inset at the top and bottom keeps back-to-back events visibly apart.
            RectF rect = new RectF(eventLeft, top + 1, eventLeft + columnWidth - eventPadding / 2, bottom - 1);
            // Blocks outside the visible band are neither drawn nor recorded, so they cannot
            // receive a tap.
            if (rect.bottom < headerHeight || rect.top > getHeight()) continue;
            drawEvent(canvas, event, rect);
            // Recorded in drawing order. The tap search runs from the end, so the block drawn last
            // wins where rectangles meet.
            drawnEvents.add(new DrawnEvent(event, rect));
        }
    }

    private void drawEvent(Canvas canvas, WeekViewEvent event, RectF rect) {
        // A color of 0 counts as unset and gets the default blue, so fully transparent black
        // cannot be chosen.
        eventPaint.setColor(event.getColor() == 0 ? Color.rgb(0x42, 0x85, 0xF4) : event.getColor());
        canvas.drawRoundRect(rect, eventCornerRadius, eventCornerRadius, eventPaint);

        // The text color follows the fill actually used, including the default.
        eventTextPaint.setColor(isDark(eventPaint.getColor()) ? Color.WHITE : Color.BLACK);
        StringBuilder text = new StringBuilder();
        if (event.getName() != null) text.append(event.getName());
        if (event.getLocation() != null) {
            if (text.length() > 0) text.append('\n');
            text.append(event.getLocation());
        }
        // The text area is the block less padding on every side. The later clip cuts off lines
        // that do not fit vertically.
        int textWidth = (int) (rect.width() - 2 * eventPadding);
        float textHeight = rect.height() - 2 * eventPadding;
        // Skips the text layout when there is no text or the block is too small to hold any.
        if (textWidth <= 0 || textHeight <= 0 || text.length() == 0) return;
        StaticLayout layout = new StaticLayout(text, eventTextPaint, textWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        canvas.save();
        canvas.clipRect(rect.left + eventPadding, rect.top + eventPadding,
                rect.right - eventPadding, rect.bottom - eventPadding);
        canvas.translate(rect.left + eventPadding, rect.top + eventPadding);
        layout.draw(canvas);
        canvas.restore();
    }

    private static boolean isDark(int color) {
        // Weights the channels with the ITU-R BT.601 luma factors to get a value from 0 to 1. Pure
        // blue gives 0.114 and counts as dark, so its text is white. Yellow (255,255,0) gives
        // 0.886, so its text is black.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.6;
    }

    /**
     * The events starting on the day, from the loaded periods around it (loaded on demand).
     */
    private List<WeekViewEvent> eventsOfDay(Calendar day) {
        List<WeekViewEvent> result = new ArrayList<>();
        if (weekViewLoader == null) return result;
        // Looks through the day's period and one on each side, loading each period once, so events
        // filed in a neighbouring period are still found. The contains check, which relies on
        // WeekViewEvent equality, stops an event listed in two periods from being drawn twice.
        int period = (int) Math.floor(weekViewLoader.toWeekViewPeriodIndex(day));
        for (int index = period - 1; index <= period + 1; index++) {
            List<? extends WeekViewEvent> events = loadedPeriods.get(index);
            if (events == null) {
                events = weekViewLoader.onLoad(index);
                if (events == null) events = Collections.emptyList();
                loadedPeriods.put(index, events);
            }
            for (WeekViewEvent event : events) {
                // Only the start day is checked, so an event that runs past midnight appears only
                // on the day it starts.
                if (event.startsOn(day) && !result.contains(event)) {
                    result.add(event);
                }
            }
        }
        return result;
    }

    // region Touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first because it delivers onFling during ACTION_UP. A fling's snap has
        // already started the scroller by the time the check below runs.
        boolean handled = gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A horizontal drag that ended without a fling snaps to the nearest day edge. If a
            // fling already started a snap, the scroller is not finished and is left alone.
            if (direction == Direction.HORIZONTAL && scroller.isFinished()) {
                snapToDay(0);
            }
            direction = Direction.NONE;
            // Gives the parent back its right to intercept touches, which onScroll took away for
            // the gesture.
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled || super.onTouchEvent(event);
    }

    private void snapToDay(int extraDays) {
        float widthPerDay = getWidthPerDay();
        if (widthPerDay <= 0) return;
        // A fling stops at the first day edge ahead of it in its direction
        long days = extraDays == 0 ? Math.round(originX / widthPerDay)
                : (long) (extraDays > 0 ? Math.ceil(originX / widthPerDay) : Math.floor(originX / widthPerDay));
        int target = (int) (days * widthPerDay);
        scroller.forceFinished(true);
        // Only x moves, over 250 ms. computeScroll copies each step into originX.
        scroller.startScroll((int) originX, (int) originY, target - (int) originX, 0, 250);
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            // Both axes are copied because the same scroller serves day snaps and vertical flings.
            // The clamp guards against a height change made while the scroller runs.
            originX = scroller.getCurrX();
            originY = scroller.getCurrY();
            clampOriginY();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            direction = Direction.NONE;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (direction == Direction.NONE) {
                // The dominant axis of the first movement picks the direction. The parent is then
                // told not to intercept for the rest of the gesture.
                direction = Math.abs(distanceX) > Math.abs(distanceY) ? Direction.HORIZONTAL : Direction.VERTICAL;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (direction == Direction.HORIZONTAL) {
                // distanceX is the old position minus the new one, so subtracting it makes the
                // content follow the finger. Days are not limited in either direction.
                originX -= distanceX;
            } else {
                originY -= distanceY;
                clampOriginY();
            }
            invalidate();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (direction == Direction.HORIZONTAL) {
                if (horizontalFlingEnabled) {
                    // A positive velocityX means the finger moves right, toward earlier days, so
                    // the snap rounds originX up.
                    snapToDay(velocityX > 0 ? 1 : -1);
                } else {
                    snapToDay(0);
                }
            } else if (direction == Direction.VERTICAL) {
                float visible = getHeight() - headerHeight;
                int minY = (int) Math.min(0f, visible - contentHeight());
                // The fling is held to the same vertical range that clampOriginY enforces. x is
                // pinned because its minimum and maximum are both originX.
                scroller.fling((int) originX, (int) originY, 0, (int) velocityY, (int) originX, (int) originX, minY, 0);
                ViewCompat.postInvalidateOnAnimation(WeekView.this);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (eventClickListener != null) {
                // Searches from the last block drawn, so among overlapping rectangles the one on
                // top receives the tap.
                for (int i = drawnEvents.size() - 1; i >= 0; i--) {
                    DrawnEvent drawn = drawnEvents.get(i);
                    if (drawn.rect.contains(e.getX(), e.getY())) {
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        eventClickListener.onEventClick(drawn.event, drawn.rect);
                        return true;
                    }
                }
            }
            return super.onSingleTapConfirmed(e);
        }
    }

    // endregion

    private static class DrawnEvent {
        final WeekViewEvent event;
        final RectF rect;

        DrawnEvent(WeekViewEvent event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }
}
