/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): show() asks for the date with the
 * framework DatePickerDialog (when year, month or day is pickable, limited to the range) and then
 * for the time with TimePickerDialog (when hour or minute is pickable). The result, kept inside
 * the range, goes to the OnTimeSelectListener; cancelling either dialog picks nothing.
 */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void show() {
        final Calendar picked = Calendar.getInstance();
        // Seconds are always zeroed and type[5] is never read, so this stub cannot pick seconds,
        // while the library's picker shows a seconds wheel when type[5] is true.
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        clamp(picked);
        if (pickable(0) || pickable(1) || pickable(2)) {
            DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
                picked.set(year, month, dayOfMonth);
                pickTime(picked);
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) {
                dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
            }
            if (endDate != null) {
                dialog.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            }
            dialog.show();
        } else {
            pickTime(picked);
        }
    }

    private void pickTime(final Calendar picked) {
        if (pickable(3) || pickable(4)) {
            new TimePickerDialog(context, (view, hourOfDay, minute) -> {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                deliver(picked);
            }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
        } else {
            deliver(picked);
        }
    }

    private void deliver(Calendar picked) {
        clamp(picked);
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), null);
        }
    }

    private boolean pickable(int index) {
        return type != null && index < type.length && type[index];
    }

    private void clamp(Calendar calendar) {
        if (startDate != null && calendar.before(startDate)) {
            calendar.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && calendar.after(endDate)) {
            calendar.setTimeInMillis(endDate.getTimeInMillis());
        }
    }
}
