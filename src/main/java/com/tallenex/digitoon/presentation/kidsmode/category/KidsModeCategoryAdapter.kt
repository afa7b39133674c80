package com.tallenex.digitoon.presentation.kidsmode.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.databinding.ItemKidsmodeCategoryBinding

/**
 * The category circles of kids mode. A click reports the category id and the row's position; the
 * fragment picks the background by that position.
 */
class KidsModeCategoryAdapter(val onCategoryClick: (Int, Int) -> Unit) :
    ListAdapter<Category, KidsModeCategoryAdapter.KidsModeCategoryHolder>(KidModeCallBack()) {

    /**
     * Rows are matched by category id. A row whose id stays but whose Category is no longer equal
     * is rebound in place, not moved.
     */
    class KidModeCallBack : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KidsModeCategoryHolder {
        return KidsModeCategoryHolder(
            ItemKidsmodeCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: KidsModeCategoryHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class KidsModeCategoryHolder(val binding: ItemKidsmodeCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {
            // The avatar is loaded by the layout's binding adapter.
            binding.category = category
            // Binds now, not on the next frame, so a recycled row never shows the previous
            // category's avatar for a frame.
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // adapterPosition is read at click time, so it is the row's current place even
                // after the list has changed. It is NO_POSITION (-1) while the row is being
                // removed, and the fragment gets that value as it is.
                onCategoryClick(category.id, adapterPosition)
            }
        }
    }
}
