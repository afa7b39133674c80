/*
 * Registers data binding adapters for the "entries", "cities" and "onItemSelected" Spinner
 * attributes in layout XML, each delegating straight to the matching `SpinnerExtensions` function.
 */
package com.tallenex.digitoon.util.spinner

import android.widget.Spinner
import androidx.databinding.BindingAdapter
import com.tallenex.digitoon.data.model.City
import com.tallenex.digitoon.util.spinner.SpinnerExtensions.ItemSelectedListener
import com.tallenex.digitoon.util.spinner.SpinnerExtensions.setCitySpinnerEntries
import com.tallenex.digitoon.util.spinner.SpinnerExtensions.setSpinnerEntries
import com.tallenex.digitoon.util.spinner.SpinnerExtensions.setSpinnerItemSelectedListener

@BindingAdapter("entries")
fun Spinner.setEntries(entries: List<Any>?) {
    setSpinnerEntries(entries)
}

@BindingAdapter("cities")
fun Spinner.setCityEntries(entries: List<City>?) {
    // A null list from the binding leaves the current adapter in place rather than clearing it.
    setCitySpinnerEntries(entries)
}

@BindingAdapter("onItemSelected")
fun Spinner.setItemSelectedListener(itemSelectedListener: ItemSelectedListener?) {
    setSpinnerItemSelectedListener(itemSelectedListener)
}
