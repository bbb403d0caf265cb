/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview): receives the picked date/time.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view that confirmed the pick (null in this stand-in). */
    void onTimeSelect(Date date, View v);
}
