/*
 * Stand-in for CalendarView (com.haibin.calendarview): a month calendar (the framework
 * android.widget.CalendarView) that reports the day the user picks. getCur* give today's date,
 * month 1-based.
 */
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private OnCalendarSelectListener onCalendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        android.widget.CalendarView monthView = new android.widget.CalendarView(context);
        monthView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
            if (onCalendarSelectListener != null) {
                onCalendarSelectListener.onCalendarSelect(new Calendar(year, month + 1, dayOfMonth), true);
            }
        });
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.onCalendarSelectListener = listener;
    }

    public interface OnCalendarSelectListener {

        /** A day outside the allowed range was tapped (this calendar sets no range). */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
