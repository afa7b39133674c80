/*
 * Shows root categories as a list of rows, tints the selected row and reports each click by
 * category id. Selection lives in each Category's isSelected flag together with
 * lastSelectedPosition. A click on a new row clears the old flag, sets the new one and redraws
 * both rows, and bind then picks the tint from the flag.
 */
package com.tallenex.digitoon.presentation.search

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.databinding.ItemSearchRootCategoryBinding
import com.tallenex.digitoon.util.extensions.loadWithGlide

class SearchRootCategoryAdapter(val onCategoryClick:(Int)->Unit) :
    ListAdapter<Category, SearchRootCategoryAdapter.SearchRootCategoryHolder>(SearchRootCategoryCallBack()) {

    /**
     * Row whose flag was last set by a click. It starts at the first row, so the first click on
     * another row clears the first row's flag.
     */
    var lastSelectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchRootCategoryHolder {
        val binding =
            ItemSearchRootCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SearchRootCategoryHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchRootCategoryHolder, position: Int) {

        holder.bind(getItem(position))
        // The callback fires on every click, even on the row already selected; in that case only
        // the re-tint is skipped.
        holder.itemView.setOnClickListener {
            if (position != lastSelectedPosition) {
                handleIconFilter(position)
            }
            onCategoryClick(getItem(position).id)

        }
    }

    /**
     * Example: row 0 is selected and row 3 is clicked. Row 3 is flagged and redrawn, row 0 is
     * unflagged and redrawn, and lastSelectedPosition becomes 3.
     */
    private fun handleIconFilter(position: Int) {
        getItem(position).isSelected = true
        notifyItemChanged(position)
        getItem(lastSelectedPosition).isSelected = false
        notifyItemChanged(lastSelectedPosition)
        lastSelectedPosition = position
    }

    class SearchRootCategoryHolder(val binding: ItemSearchRootCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Category) {

            // Text and icon share one tint, one colour when selected and another otherwise.
            if (item.isSelected) {
                binding.txtCategory.setTextColor(Color.parseColor("#FF9700"))
                ImageViewCompat.setImageTintList(
                    binding.imgCategory,
                    ColorStateList.valueOf(
                        Color.parseColor("#FF9700")
                    )
                );
            } else {
                binding.txtCategory.setTextColor(Color.parseColor("#C0C0C0"))
                ImageViewCompat.setImageTintList(
                    binding.imgCategory,
                    ColorStateList.valueOf(
                        Color.parseColor("#C0C0C0")
                    )
                );
            }

            // Id 0 is the entry the view model inserts first with only an id set, so its label and
            // icon come from app resources rather than from the item.
            if (item.id==0){
                binding.txtCategory.text=binding.root.context.getString(R.string.all)
                binding.imgCategory.loadWithGlide(R.drawable.ic_search_category_all)
            }else{
                binding.txtCategory.text=item.title
                binding.imgCategory.loadWithGlide(item.avatar?.hdpi)
            }

            // Applies pending binding changes at once, so the row is correct before it is drawn or
            // recycled.
            binding.executePendingBindings()
        }

    }

    /**
     * Rows count as the same item by id and are redrawn when equals reports a difference.
     */
    class SearchRootCategoryCallBack : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Category, newItem: Category) =
            oldItem == newItem
    }
}
