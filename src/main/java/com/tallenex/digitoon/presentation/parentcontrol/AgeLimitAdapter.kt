/*
 * Shows a list of age limits as selectable items, where exactly one item at a time is drawn in the
 * highlight color at a larger size. The list is filled once through swapData, and tapping an
 * unselected item moves the isSet flag onto it, redraws every row and reports the item to the
 * caller.
 */
package com.tallenex.digitoon.presentation.parentcontrol

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.AgeLimit
import com.tallenex.digitoon.databinding.ItemAgeLimitBinding
import com.tallenex.digitoon.util.extensions.convertDpToPx

private const val TAG = "AgeLimitAdapter"

class AgeLimitAdapter(
    private val ageLimitClickListener: (ageLimit: AgeLimit) -> Unit
) : RecyclerView.Adapter<AgeLimitAdapter.AgeLimitViewHolder>() {

    /**
     * Holds the same AgeLimit objects the caller passed in, so the isSet changes made on click
     * also show up in the caller's list.
     */
    private val mData = ArrayList<AgeLimit>()

    fun swapData(ageLimits: List<AgeLimit>) {
        // Only the first non-empty call fills the list; later calls are ignored while it already
        // holds items.
        if (mData.isEmpty()) {
            mData.addAll(ageLimits)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeLimitViewHolder {
        val binding: ItemAgeLimitBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_age_limit,
                parent,
                false)
        return AgeLimitViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AgeLimitViewHolder, position: Int) {
        holder.onBind(mData[position])
    }

    override fun getItemCount(): Int = mData.size

    inner class AgeLimitViewHolder(private val binding: ItemAgeLimitBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Styling depends only on ageLimit.isSet, so each rebind brings the row's look back in
         * line with the current flag.
         */
        fun onBind(ageLimit: AgeLimit) {
            binding.ageLimit = ageLimit
            binding.txt.text = ageLimit.title

            // A selected item gets the highlight color and a 48 dp icon, and an unselected one
            // gets the other color and 42 dp.
            if (ageLimit.isSet) {
                binding.img.setColorFilter(Color.parseColor("#FF9700"))
                binding.txt.setTextColor(Color.parseColor("#FF9700"))
                binding.img.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 48.convertDpToPx()
                    height = 48.convertDpToPx()
                }
            } else {
                binding.img.setColorFilter(Color.parseColor("#4A5783"))
                binding.txt.setTextColor(Color.parseColor("#4A5783"))
                binding.img.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 42.convertDpToPx()
                    height = 42.convertDpToPx()
                }
            }

            binding.root.setOnClickListener {

                // Tapping the item that is already selected does nothing and does not call the
                // listener.
                if (ageLimit.isSet) {
                    return@setOnClickListener
                }

                // Clears every flag before setting the tapped one, so at most one item stays
                // selected.
                mData.forEach {
                    it.isSet = false
                }
                ageLimit.isSet = true

                // Redraws all rows, because the item that lost its selection can be anywhere in
                // the list.
                notifyDataSetChanged()
                ageLimitClickListener(ageLimit)
            }

        }

    }
}
