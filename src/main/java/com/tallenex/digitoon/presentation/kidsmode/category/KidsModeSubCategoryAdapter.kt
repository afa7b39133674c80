/*
 * Shows categories as tappable avatar images in a RecyclerView and reports taps by category id.
 * Lists submitted to this ListAdapter are diffed with KidModeCallBack. onCreateViewHolder inflates
 * each row. Each bind loads the avatar through Glide and attaches a click listener that passes the
 * id to onCategoryClick.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Category
import com.tallenex.digitoon.databinding.ItemKidsModeSubCategoryBinding
import com.tallenex.digitoon.util.helper.glide.GlideApp

class KidsModeSubCategoryAdapter(val onCategoryClick: (Int) -> Unit) :
    ListAdapter<Category, KidsModeSubCategoryAdapter.HomeSubCategoryHolder>(KidModeCallBack()) {
    class KidModeCallBack : DiffUtil.ItemCallback<Category>() {
        /**
         * Rows count as the same item when their ids match, so a category whose other fields
         * change keeps its row and is rebound in place.
         */
        override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
            // Uses Category's equals; a matched row is rebound only when this returns false.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeSubCategoryHolder {
        return HomeSubCategoryHolder(
            ItemKidsModeSubCategoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeSubCategoryHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class HomeSubCategoryHolder(val binding: ItemKidsModeSubCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(category: Category) {

            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so a
            // row rebound while scrolling can reuse them instead of fetching again.
            GlideApp.with(binding.root.context)
                .setDefaultRequestOptions(
                    RequestOptions().error(
                        R.drawable.ic_error_black_24dp
                    )
                )
                .load(category.avatar?.xhdpi)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(GenericTransitionOptions.with(R.anim.abc_fade_in))
                .into(binding.imgAvatar)


            // The listener is replaced on every bind, so a recycled row reports the id of the
            // category it now shows.
            binding.root.setOnClickListener {
                onCategoryClick(category.id)
            }
        }
    }
}
