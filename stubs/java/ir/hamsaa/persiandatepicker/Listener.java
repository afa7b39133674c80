/*
 * Stand-in for ir.hamsaa.persiandatepicker.Listener (the hamsaa PersianDatePicker library; only on
 * JitPack, not served by Maven Central): the result callback of PersianDatePickerDialog.
 */
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {

    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}
