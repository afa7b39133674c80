/*
 * Shows File items in a RecyclerView. swapData replaces the whole list, each row binds its File
 * through data binding, and row clicks go to onFileClick.
 */
package com.tallenex.digitoon.presentation.newplayer

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.File
import com.tallenex.digitoon.databinding.ItemKidsmodeFileBinding

import java.util.ArrayList

class KidsModeRelatedFilesAdapter(
    val onFileClick: (File) -> Unit
) : RecyclerView.Adapter<KidsModeRelatedFilesAdapter.RelatedFileViewHolder>() {

    private val fileList = ArrayList<File>()

    /**
     * Copies newList into the adapter's own list, then redraws every row. An empty list clears the
     * view.
     */
    fun swapData(newList: List<File>) {
        fileList.clear()
        fileList.addAll(newList)
        notifyDataSetChanged()
    }

    inner class RelatedFileViewHolder(private val binding: ItemKidsmodeFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(position: Int) {
            binding.file = fileList[position]
            // The click reads fileList at the position captured at bind time, so it relies on
            // notifyDataSetChanged rebinding rows after each swap.
            binding.root.setOnClickListener {
                onFileClick(fileList[position])
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedFileViewHolder =
        RelatedFileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_kidsmode_file,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = fileList.size

    override fun onBindViewHolder(holder: RelatedFileViewHolder, position: Int) {
        holder.onBind(position)
    }
}
