/*
 * Stand-in for ir.hamsaa.persiandatepicker.PersianDatePickerDialog (the hamsaa PersianDatePicker
 * library; only on JitPack, not served by Maven Central). show() opens an AlertDialog with three
 * number pickers, year, month and day of the Persian calendar, starting at today. The positive
 * button hands the picked date to Listener.onDateSelected; the today button moves the pickers to
 * today and keeps the dialog open; closing it any other way calls Listener.onDismissed.
 * A year limit of -1 (or none) means: from 100 years before the current Persian year up to it.
 */
package ir.hamsaa.persiandatepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class PersianDatePickerDialog {

    private final Context context;
    private String positiveButtonString = "OK";
    private String negativeButtonString = "Cancel";
    private String todayButtonString = "Today";
    private boolean todayButtonVisible;
    private int minYear = -1;
    private int maxYear = -1;
    private Integer actionTextColor;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String positiveButtonString) {
        this.positiveButtonString = positiveButtonString;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String negativeButtonString) {
        this.negativeButtonString = negativeButtonString;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String todayButtonString) {
        this.todayButtonString = todayButtonString;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean todayButtonVisible) {
        this.todayButtonVisible = todayButtonVisible;
        return this;
    }

    public PersianDatePickerDialog setMinYear(int minYear) {
        this.minYear = minYear;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int maxYear) {
        this.maxYear = maxYear;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int actionTextColor) {
        this.actionTextColor = actionTextColor;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PersianCalendar today = new PersianCalendar();
        int thisYear = today.getPersianYear();
        int firstYear = minYear > 0 ? minYear : thisYear - 100;
        int lastYear = maxYear > 0 ? maxYear : thisYear;

        NumberPicker yearPicker = picker(firstYear, Math.max(firstYear, lastYear));
        NumberPicker monthPicker = picker(1, 12);
        NumberPicker dayPicker = picker(1, 31);
        NumberPicker.OnValueChangeListener monthLength =
                (view, oldValue, newValue) -> dayPicker.setMaxValue(
                        daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);
        Runnable showToday = () -> {
            yearPicker.setValue(today.getPersianYear());
            monthPicker.setValue(today.getPersianMonth());
            dayPicker.setMaxValue(daysInMonth(yearPicker.getValue(), monthPicker.getValue()));
            dayPicker.setValue(today.getPersianDay());
        };
        showToday.run();

        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        pickers.setGravity(Gravity.CENTER);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        pickers.addView(dayPicker);

        boolean[] selected = {false};
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(pickers)
                .setPositiveButton(positiveButtonString, (dialog, which) -> {
                    selected[0] = true;
                    PersianCalendar date = new PersianCalendar();
                    date.setPersianDate(
                            yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue());
                    if (listener != null) {
                        listener.onDateSelected(date);
                    }
                })
                .setNegativeButton(negativeButtonString, null)
                .setOnDismissListener(dialog -> {
                    if (!selected[0] && listener != null) {
                        listener.onDismissed();
                    }
                });
        if (todayButtonVisible) {
            builder.setNeutralButton(todayButtonString, null);
        }
        AlertDialog dialog = builder.show();
        if (todayButtonVisible) {
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
                    .setOnClickListener(v -> showToday.run());
        }
        if (actionTextColor != null) {
            for (int which : new int[] {DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
                Button button = dialog.getButton(which);
                if (button != null) {
                    button.setTextColor(actionTextColor);
                }
            }
        }
    }

    private NumberPicker picker(int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /** 31 days in months 1-6, 30 in months 7-11, and 29 or 30 (in a leap year) in month 12. */
    private static int daysInMonth(int year, int month) {
        if (month <= 6) {
            return 31;
        }
        if (month <= 11) {
            return 30;
        }
        PersianCalendar lastDay = new PersianCalendar();
        lastDay.setPersianDate(year, 12, 30);
        return lastDay.getPersianMonth() == 12 ? 30 : 29;
    }
}
