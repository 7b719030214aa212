// Replaces com.bigkoo.pickerview.view.TimePickerView (Android-PickerView): a dialog of the app's layout with year / month / day wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private final Dialog dialog;
    private final OnTimeSelectListener timeSelectListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;

    /**
     * Built by TimePickerBuilder. The wheels go into the layout's ViewGroup with id "timepicker",
     * else at the end of its root; a missing range runs from 1900 to 2100.
     */
    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          int textSizeContent, Calendar date, Calendar startDate, Calendar endDate) {
        this.timeSelectListener = listener;
        this.startDate = startDate != null ? startDate : dayOf(1900, 0, 1);
        this.endDate = endDate != null ? endDate : dayOf(2100, 11, 31);
        View content = LayoutInflater.from(context).inflate(layoutRes, null);
        LinearLayout wheels = new LinearLayout(context);
        year = wheel(wheels, textSizeContent);
        month = wheel(wheels, textSizeContent);
        day = wheel(wheels, textSizeContent);
        NumberPicker.OnValueChangeListener rangeUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        year.setOnValueChangedListener(rangeUpdater);
        month.setOnValueChangedListener(rangeUpdater);
        ViewGroup holder = content.findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
        (holder != null ? holder : (ViewGroup) content).addView(wheels);
        if (customListener != null) {
            customListener.customLayout(content);
        }
        // Always shows in a Dialog here, while the library, unless set to dialog mode, adds its
        // picker view over the activity's decor view.
        dialog = new Dialog(context);
        dialog.setContentView(content);
        setDate(date != null ? date : Calendar.getInstance());
    }

    /** Turns the wheels to date, kept within the range. */
    public void setDate(Calendar date) {
        Calendar shown = date.before(startDate) ? startDate : date.after(endDate) ? endDate : date;
        updateRanges();
        year.setValue(shown.get(Calendar.YEAR));
        updateRanges();
        month.setValue(shown.get(Calendar.MONTH) + 1);
        updateRanges();
        day.setValue(shown.get(Calendar.DAY_OF_MONTH));
    }

    /** Hands the date on the wheels to the listener. */
    public void returnData() {
        // The view argument is always null here, while the library passes the view the picker was
        // shown from; the library also checks the listener for null first, but this stub calls it
        // unchecked.
        timeSelectListener.onTimeSelect(dayOf(year.getValue(), month.getValue() - 1, day.getValue()).getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Each wheel offers only what lies in the range for the year and month on the wheels before it. */
    private void updateRanges() {
        setRange(year, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR));
        int y = year.getValue();
        boolean firstYear = y == startDate.get(Calendar.YEAR);
        boolean lastYear = y == endDate.get(Calendar.YEAR);
        setRange(month, firstYear ? startDate.get(Calendar.MONTH) + 1 : 1, lastYear ? endDate.get(Calendar.MONTH) + 1 : 12);
        int m = month.getValue();
        boolean firstMonth = firstYear && m == startDate.get(Calendar.MONTH) + 1;
        boolean lastMonth = lastYear && m == endDate.get(Calendar.MONTH) + 1;
        setRange(day, firstMonth ? startDate.get(Calendar.DAY_OF_MONTH) : 1, lastMonth ? endDate.get(Calendar.DAY_OF_MONTH)
                : dayOf(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** Bounds the wheel (its value follows into the bounds) without ever passing a minimum above the maximum. */
    private static void setRange(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
    }

    private static NumberPicker wheel(LinearLayout wheels, int textSizeSp) {
        NumberPicker wheel = new NumberPicker(wheels.getContext());
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker has no setTextSize below API 29, so the builder's size is dropped there,
        // while the library's own wheels apply it on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                    wheels.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static Calendar dayOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }
}
