/*
 * Supplies a spinner with City entries, drawing both the closed view and each drop-down row as
 * black text showing the city's name, with row ids equal to list positions.
 */
package com.tallenex.digitoon.presentation.profile.profiletab.editprofile.editcity

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tallenex.digitoon.data.model.City

class CitySpinnerAdapter(context: Context, resource: Int, private val values: List<City>) :
    ArrayAdapter<City>(context, resource, values) {
    override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): City? {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The view from super is cast to TextView, so the layout resource must be a bare TextView; the
     * text is then overwritten with the city's name rather than City.toString().
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = values[position].name
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        view.text = values[position].name
        return view
    }
}
