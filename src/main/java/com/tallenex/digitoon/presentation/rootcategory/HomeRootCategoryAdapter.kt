/*
 * Shows root categories in a RecyclerView, inflating one data-bound item per category and passing
 * taps to the HomeRootCategoryListener given to the constructor. swapData fills rootCategories
 * once, and each view holder reads from that list by position, both when it is bound and when its
 * item is tapped.
 */
package com.tallenex.digitoon.presentation.rootcategory

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.databinding.HomeRootCategoryItemBinding

private const val TAG = "HomeRootCategoryAdapter"

class HomeRootCategoryAdapter(private val listener: HomeRootCategoryListener) :
    RecyclerView.Adapter<HomeRootCategoryAdapter.HomeRootCategoryViewHolder>() {

    private val rootCategories: ArrayList<Category> = arrayListOf()

    /**
     * Adds newList only while the list is still empty, so any later call is ignored. Nothing here
     * clears the list, so the first non-empty list passed in stays for the adapter's lifetime. An
     * empty newList leaves the list open to a later fill.
     */
    fun swapData(newList: List<Category>) {
        Log.d(TAG, "swapData() called with: newList = $newList")
        if (this.rootCategories.isEmpty()) {
            this.rootCategories.addAll(newList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HomeRootCategoryViewHolder {
        val binding: HomeRootCategoryItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.home_root_category_item,
            parent,
            false
        )
        return HomeRootCategoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return rootCategories.size
    }

    override fun onBindViewHolder(holder: HomeRootCategoryViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class HomeRootCategoryViewHolder(private val binding: HomeRootCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the bound category and replaces the click listener each time, so a recycled holder
         * reports the category at its latest position.
         */
        fun onBind(position: Int) {
            binding.rootCategory = rootCategories[position]
            binding.root.setOnClickListener {
                listener.onHomeRootCategoryClick(rootCategories[position])
            }
        }
    }
}
