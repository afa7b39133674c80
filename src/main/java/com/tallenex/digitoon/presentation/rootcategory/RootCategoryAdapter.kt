/*
 * Shows root categories in a RecyclerView, keeps one item selected and passes taps to the
 * RootCategoryListener. swapData fills the list once and clearList empties it. Item taps and
 * selectCategory both move the selection through updateSelectedCategory, which keeps
 * lastItemSelectedPosition in step with each Category's isSelected flag. After
 * setupSelectFavoriteDialog, onBind hides avatars and leaves title colors alone, but only for
 * items bound from then on.
 */
package com.tallenex.digitoon.presentation.rootcategory

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.databinding.RootCategoryItemBinding

private const val TAG = "RootCategoryAdapter"

class RootCategoryAdapter(private val listener: RootCategoryListener) :
    RecyclerView.Adapter<RootCategoryAdapter.RootCategoryViewHolder>() {

    private val categories: ArrayList<Category> = arrayListOf()
    /**
     * When true, onBind hides the avatar and skips the selected and unselected title colors. It is
     * only ever set, never reset.
     */
    private var isInSelectFavoriteDialog: Boolean = false
    /**
     * Selection starts at index 1, so the first updateSelectedCategory call clears index 1 when
     * the list has it.
     */
    var lastItemSelectedPosition: Int = 1

    /**
     * Adds newList only while the list is empty, so later calls do nothing until clearList empties
     * it again.
     */
    fun swapData(newList: List<Category>) {
        Log.d(TAG, "swapData() called with: newList = $newList")
        if (this.categories.isEmpty()) {
            this.categories.addAll(newList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RootCategoryViewHolder {
        val binding: RootCategoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.root_category_item,
            parent,
            false
        )
        return RootCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RootCategoryViewHolder, position: Int) {
        holder.onBind(position)
    }

    /**
     * Selects the category with the given id as a tap would, and returns its index. If no category
     * has that id, it returns -1, changes nothing and does not call the listener. Unlike a tap,
     * ids -1 and -3 are not kept out of the selection here.
     */
    fun selectCategory(catId: Int): Int {
        val index =
            categories.firstOrNull { it.id == catId }?.let { selectedCat ->
                updateSelectedCategory(categories.indexOf(selectedCat))
                listener.onRootCategoryClick(selectedCat)
                categories.indexOf(selectedCat)
            } ?: -1
        return index
    }

    /**
     * Unmarks the old index only if it still fits the list, then marks position, which must be a
     * valid index. Example: with five items and lastItemSelectedPosition 1, selecting 3 unmarks
     * item 1, marks item 3 and redraws both rows.
     */
    private fun updateSelectedCategory(position: Int) {
        if (lastItemSelectedPosition in categories.indices) {
            categories[lastItemSelectedPosition].isSelected = false
            notifyItemChanged(lastItemSelectedPosition)
        }
        lastItemSelectedPosition = position
        categories[position].isSelected = true
        notifyItemChanged(position)
    }

    /**
     * Emptying the list lets the next swapData fill it again. lastItemSelectedPosition keeps its
     * old value.
     */
    fun clearList() {
        categories.clear()
        notifyDataSetChanged()
    }

    fun setupSelectFavoriteDialog() {
        isInSelectFavoriteDialog = true
    }

    inner class RootCategoryViewHolder(private val binding: RootCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @Suppress("DEPRECATION")
        fun onBind(position: Int) {
            val category = categories[position]
            // ids -1 (home) and -3 (search) are special entries with built-in icons
            if (
                category.avatar?.hdpi.isNullOrEmpty() &&
                category.id != -1 &&
                category.id != -3
            )
                // Writes to the shared Category object, so the flag stays false for that category
                // on later binds.
                category.showIcon = false

            binding.category = category
            if (!isInSelectFavoriteDialog) {
                if (category.isSelected)
                    binding.txtTitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.root_category_primary_color
                        )
                    )
                else
                    binding.txtTitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.black
                        )
                    )
            }
            if (isInSelectFavoriteDialog)
                binding.imgAvatar.visibility = View.GONE

            when (category.id) {
                -1 -> {
                    binding.imgAvatar.setImageResource(R.drawable.ic_home_root_category)
                }
                -3 -> {
                    binding.imgAvatar.setImageResource(R.drawable.ic_search_root_category)
                }
            }

            // Special entries -1 and -3 report the tap without taking the selection.
            binding.root.setOnClickListener {
                if (
                    category.id != -1 &&
                    category.id != -3
                ) {
                    updateSelectedCategory(position)
                }
                listener.onRootCategoryClick(category)
            }
        }
    }
}
