/*
 * RecyclerView adapter that shows files in data-bound item rows and forwards row taps to the
 * supplied callback. swapData copies the caller's list into the internal list and then redraws
 * every row. Because it is a copy, later changes to the caller's list stay hidden until the next
 * swap.
 */
package com.tallenex.digitoon.presentation.kidsmode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.databinding.ItemKidsmodeFileBinding

class KidsModeRelatedFilesAdapter(val onFileClick: (file: File) -> Unit) : RecyclerView.Adapter<KidsModeRelatedFilesAdapter.RelatedFileViewHolder>() {
    private val fileList = ArrayList<File>()

    fun swapData(newList: List<File>) {
        fileList.clear()
        fileList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedFileViewHolder {
        val binding = DataBindingUtil.inflate<ItemKidsmodeFileBinding>(
                LayoutInflater.from(parent.context), R.layout.item_kidsmode_file, parent, false)
        return RelatedFileViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return fileList.size
    }

    override fun onBindViewHolder(holder: RelatedFileViewHolder, position: Int) {
        holder.onBind(position)
    }

    inner class RelatedFileViewHolder(private val binding: ItemKidsmodeFileBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            binding.file = fileList[position]
            // The listener reads fileList at the bound position only when tapped, so a swap
            // between binding and tap hands over whatever item the new list holds at that index.
            binding.root.setOnClickListener {
                onFileClick(fileList[position])
            }
        }
    }
}
