/*
 * Shows a list of File items in a RecyclerView, binding each to the related-file item layout
 * through data binding and passing the tapped item to the constructor callback.
 */
package com.tallenex.digitoon.presentation.newplayer.core.related.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.databinding.ItemRelatedFileBinding

class RelatedFilesAdapter(
    val onFileClick: (File) -> Unit
) : RecyclerView.Adapter<RelatedFilesAdapter.RelatedFileViewHolder>() {

    /**
     * The adapter keeps its own list, so later changes to the caller's list do not show until
     * swapData is called again.
     */
    private val fileList = ArrayList<File>()

    /**
     * Replaces every item and redraws the whole list at once, so there is no per-item animation;
     * an empty list clears it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun swapData(newList: List<File>) {
        fileList.clear()
        fileList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedFileViewHolder {
        val dataBinding = DataBindingUtil.inflate<ItemRelatedFileBinding>(
            LayoutInflater.from(parent.context), R.layout.item_related_file, parent, false
        )
        return RelatedFileViewHolder(dataBinding)
    }

    override fun getItemCount() = fileList.size

    override fun onBindViewHolder(holder: RelatedFileViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class RelatedFileViewHolder(
        private val binding: ItemRelatedFileBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            binding.file = fileList[position]
            // The click reads fileList at the bound position when tapped, which stays valid
            // because every swapData rebinds all rows.
            binding.root.setOnClickListener { onFileClick(fileList[position]) }
        }
    }
}
