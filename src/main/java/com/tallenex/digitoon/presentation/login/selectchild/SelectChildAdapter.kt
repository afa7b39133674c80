/*
 * Shows a horizontal list of Child items and lets the user pick one. The adapter starts from the
 * constructor list, and swapData can replace it. Selection lives in each Child's isSelected flag.
 * A tap clears the old flag, sets the new one, redraws only the rows that changed, and then passes
 * the tapped Child to the SelectChildCallback.
 */
package com.tallenex.digitoon.presentation.login.selectchild

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Child
import com.tallenex.digitoon.databinding.ChildItemBinding

class SelectChildAdapter(
    private var childrenList: List<Child>,
    private val callback: SelectChildCallback,
) : RecyclerView.Adapter<SelectChildAdapter.ChildViewHolder>() {
    // Only fills the list while it is still empty
    fun swapData(children: List<Child>) {
        // Once a non-empty list is installed, later calls are ignored, so the same Child objects
        // keep their isSelected flags. An empty argument keeps the adapter empty, and a later call
        // can still fill it.
        if (childrenList.isEmpty()) {
            childrenList = children
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int,
    ): ChildViewHolder {
        val binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.context),
                R.layout.child_item,
                viewGroup,
                false,
            ) as ChildItemBinding

        return ChildViewHolder(binding)
    }

    override fun getItemCount(): Int = childrenList.size

    override fun onBindViewHolder(
        holder: ChildViewHolder,
        position: Int,
    ) {
        holder.onBind(position)
    }

    inner class ChildViewHolder(private val binding: ChildItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            binding.child = childrenList[position]

            // The listener is replaced on every bind and uses the position captured at bind time.
            binding.childContainer.setOnClickListener {
                reSelectChildren(position)
                callback.childSelected(childrenList[position])
            }
        }

        /**
         * Example with three children where index 0 is selected and index 2 is tapped: index 0 is
         * cleared and notified, index 2 is set and notified, and index 1 is left alone.
         */
        private fun reSelectChildren(position: Int) {
            val size = childrenList.size
            for (i in 0 until size) {
                if (i == position) {
                    childrenList[position].isSelected = true
                    notifyItemChanged(i)
                } else if (childrenList[i].isSelected) {
                    childrenList[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
        }
    }
}
