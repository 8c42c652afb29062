package com.bravoza.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker shown at once; writes the pick into target as "MM-dd-yyyy". It opens at the given
 * "MM-dd-yyyy" date (today if unreadable) and never allows a day after today. minDayOffset: 0 makes
 * the given date the earliest allowed one (to-date after from-date); any other value sets no
 * lower bound.
 */
public class MyDatePickerDialog {

    public MyDatePickerDialog(Activity activity, String date, final TextView target, int minDayOffset) {
        final SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        Calendar seed = Calendar.getInstance();
        try {
            seed.setTime(format.parse(date));
        } catch (Exception ignored) {
            // keep today
        }
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day);
            target.setText(format.format(picked.getTime()));
        }, seed.get(Calendar.YEAR), seed.get(Calendar.MONTH), seed.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        dialog.getDatePicker().setMaxDate(now);
        if (minDayOffset == 0) {
            dialog.getDatePicker().setMinDate(Math.min(seed.getTimeInMillis(), now));
        }
        dialog.show();
    }
}
