/*
 * Shows categories as a single-choice list in a RecyclerView and reports each click to a
 * RootCategoryListener. Clicking an item moves the selected mark to it, clears the item at
 * lastItemSelectedPosition and redraws both rows. The list is filled once by swapData; clearList
 * empties it so that a later swapData can load new data.
 */
package com.tallenex.digitoon.presentation.rootcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.databinding.ItemSelectSchoolGradeBinding

private const val TAG = "SelectSchoolGradeAdapter"

class SelectSchoolGradeAdapter(private val listener: RootCategoryListener) :
    RecyclerView.Adapter<SelectSchoolGradeAdapter.RootCategoryViewHolder>() {
    /**
     * Holds references to the caller's Category objects, so isSelected changes are visible outside
     * the adapter.
     */
    private val categories = ArrayList<Category>()
    private var isInSelectFavoriteDialog: Boolean = false
    /**
     * Starts at position 1, so that item is cleared on the first selection when the list has it.
     */
    var lastItemSelectedPosition: Int = 1

    fun swapData(newList: List<Category>) {
        // A non-empty list ignores newList, so clearList must run first to replace the data.
        if (categories.isEmpty()) {
            categories.addAll(newList)
            notifyDataSetChanged()
        }
    }

    inner class RootCategoryViewHolder(private val binding: ItemSelectSchoolGradeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            val category = categories[position]
            if (category.isSelected) {
                binding.img.setImageResource(R.drawable.ic_track_selection_selected)
            } else {
                binding.img.setImageResource(R.drawable.ic_track_selection_unselected)
            }
            binding.txt.text = category.title
            // The listener is called on every click, including for ids -1 and -3.
            binding.root.setOnClickListener {
                // categories with id -1 or -3 do not become the selected item
                if (category.id != -1 && category.id != -3)
                    // Uses the position captured at bind time.
                    updateSelectedCategory(position)
                listener.onRootCategoryClick(category)
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RootCategoryViewHolder {
        return RootCategoryViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_select_school_grade,
                parent,
                false
            )
        )
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: RootCategoryViewHolder, position: Int) {
        holder.onBind(position)
    }

    private fun updateSelectedCategory(position: Int) {
        // The range check skips clearing when the old position is past the end, for example the
        // default 1 in a one-item list.
        if (lastItemSelectedPosition in categories.indices) {
            categories[lastItemSelectedPosition].isSelected = false
            notifyItemChanged(lastItemSelectedPosition)
        }
        // Clicking the already-selected item clears it and then sets it again, so it stays
        // selected.
        lastItemSelectedPosition = position
        categories[position].isSelected = true
        notifyItemChanged(position)
    }

    fun clearList() {
        // lastItemSelectedPosition is not reset, so the next list starts with the old position.
        categories.clear()
        notifyDataSetChanged()
    }

    fun setupSelectFavoriteDialog() {
        isInSelectFavoriteDialog = true
    }
}
