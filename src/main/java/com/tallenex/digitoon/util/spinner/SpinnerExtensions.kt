/*
 * Fills Spinners from plain lists or `City` lists and reports user selections through
 * `ItemSelectedListener`. `setSpinnerValue` selects a value without animation and stores the
 * chosen position in the view's tag. The selection listener skips any position equal to that tag,
 * so a value applied from code is not reported as a user pick.
 */
package com.tallenex.digitoon.util.spinner

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.City
import com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editcity.CitySpinnerAdapter

object SpinnerExtensions {

    fun Spinner.setSpinnerEntries(entries: List<Any>?) {
        // A null list is ignored, so any adapter already set stays in place.
        if (entries != null) {
            ArrayAdapter(context, android.R.layout.simple_spinner_item, entries).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                adapter = this
            }
        }
    }

    fun Spinner.setCitySpinnerEntries(entries: List<City>?) {
        if (entries != null) {
            CitySpinnerAdapter(context, android.R.layout.simple_spinner_item, entries).apply {
                // The closed view uses the platform item layout, while the open drop-down rows use
                // the app's own `spinner_item` layout.
                setDropDownViewResource(R.layout.spinner_item)
                adapter = this
            }
        }
    }

    fun Spinner.setSpinnerItemSelectedListener(listener: ItemSelectedListener?) {
        if (listener == null) {
            onItemSelectedListener = null
        } else {
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?, position: Int,
                    id: Long
                ) {
                    // Skip selections that were applied programmatically via setSpinnerValue
                    if (tag != position) {
                        // The cast expects every entry to be a `City`, which holds when the list
                        // came from `setCitySpinnerEntries`.
                        listener.onItemSelected(parent.getItemAtPosition(position) as City)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) {

                }
            }
        }
    }

    fun Spinner.setSpinnerValue(value: Any?) {
        // Does nothing until an adapter exists, so the entries must be bound before the value. The
        // cast requires that adapter to be an `ArrayAdapter`.
        if (adapter != null) {
            (adapter as ArrayAdapter<Any>).getPosition(value).also {
                setSelection(it, false)
                tag = it
            }
        }
    }

    interface ItemSelectedListener {
        fun onItemSelected(item: City)
    }
}
