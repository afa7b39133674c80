/*
 * Holds the navigation items and one selected position, binds each item's icon and text into a
 * row, and applies colours and a label mode kept in nullable fields that take effect only once
 * set. A tap on a row goes through setSelectedItemPosition, which redraws the old and new rows and
 * then calls either the selected or the reselected listener. Every styling setter rebinds all
 * rows, so bind reads the fields fresh each time. Selecting by id first maps the id to its first
 * matching position, then takes the same path.
 */
package com.tallenex.digitoon.util.mininavigationbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.databinding.ItemMiniNavigationBarBinding
import com.tallenex.digitoon.util.extensions.makeGone
import com.tallenex.digitoon.util.extensions.makeVisible
import com.tallenex.digitoon.util.mininavigationbar.MiniNavigationBarView.LabelVisibility
import com.tallenex.digitoon.util.mininavigationbar.callback.OnItemReselectedListener
import com.tallenex.digitoon.util.mininavigationbar.callback.OnItemSelectedListener
import com.tallenex.digitoon.util.mininavigationbar.model.MiniNavigationItem

internal class MiniNavigationBarAdapter : RecyclerView.Adapter<MiniNavigationBarAdapter.MiniViewHolder>() {

    /**
     * The view reads this list directly; setItems refills it in place, so the list object itself
     * never changes.
     */
    val items = ArrayList<MiniNavigationItem>()
    private var onItemSelectedListener: OnItemSelectedListener? = null
    private var onItemReselectedListener: OnItemReselectedListener? = null
    private var selectedTintColor: Int? = null
    private var tintColor: Int? = null
    private var textColor: Int? = null
    private var labelVisibility: LabelVisibility? = null
    private var backgroundColor: Int? = null
    /**
     * Null until the first selection, and only changed through setSelectedItemPosition.
     */
    var selectedItemPosition: Int? = null
        private set

    fun setItems(items: List<MiniNavigationItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Gives null when nothing is selected, when the list is empty, or when the stored position is
     * past the end after the items were replaced, e.g. position 4 with three items yields null
     * through getOrNull.
     */
    fun getSelectedItemId(): Int? =
        if (items.isNotEmpty() && selectedItemPosition != null) items.getOrNull(selectedItemPosition!!)?.id else null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniViewHolder =
        MiniViewHolder(ItemMiniNavigationBarBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MiniViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Preselection only works if setItems ran first, since before that no item can match; when a
     * match is found, the new listener receives onItemSelected for it.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener, defaultSelectedId: Int? = null) {
        this.onItemSelectedListener = listener

        // Preselect the item with the given id, if it exists
        defaultSelectedId?.let {
            items.firstOrNull { item -> item.id == defaultSelectedId }?.let { matchingItem ->
                setSelectedItemId(matchingItem.id)
            }
        }
    }

    /**
     * An unknown id is ignored and keeps the current selection; with duplicate ids the first
     * position wins.
     */
    fun setSelectedItemId(itemId: Int) {
        val position = items.indexOfFirst { it.id == itemId }
        if (position == -1) {
            return
        }

        setSelectedItemPosition(position, false)
    }

    /**
     * ignoreCallback lets state restore move the highlight without notifying listeners.
     */
    fun setSelectedItemPosition(
        position: Int,
        isReselect: Boolean,
        ignoreCallback: Boolean = false
    ) {
        if (position == -1) {
            return
        }

        // Redraws the previously selected row so it loses the selected tint and label; before any
        // selection, row 0 is redrawn instead.
        notifyItemChanged(selectedItemPosition ?: DEFAULT_SELECTED_ITEM_POSITION)
        selectedItemPosition = position
        notifyItemChanged(selectedItemPosition!!)
        if (!ignoreCallback) {
            selectItem(items[position], isReselect)
        }
    }

    private fun selectItem(item: MiniNavigationItem, isReselect: Boolean) {
        // A reselect reaches only the reselected listener; onItemSelected is not called for it.
        if (isReselect)
            onItemReselectedListener?.onItemReselected(item)
        else
            onItemSelectedListener?.onItemSelected(item)
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        notifyDataSetChanged()
    }

    fun setTintColor(color: Int) {
        this.tintColor = color
        notifyDataSetChanged()
    }

    fun setSelectedTintColor(color: Int) {
        this.selectedTintColor = color
        notifyDataSetChanged()
    }

    fun setTextColor(color: Int) {
        this.textColor = color
        notifyDataSetChanged()
    }

    fun setLabelVisibility(visibility: LabelVisibility) {
        this.labelVisibility = visibility
        notifyDataSetChanged()
    }

    fun setOnItemReselectedListener(listener: OnItemReselectedListener) {
        this.onItemReselectedListener = listener
    }

    inner class MiniViewHolder(val binding: ItemMiniNavigationBarBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Whether a row is selected is decided by comparing adapterPosition with
         * selectedItemPosition, which picks the tint and, in LABEL_SELECTED mode, the label.
         */
        fun bind(item: MiniNavigationItem) = with(binding) {
            item.icon.loadInto(binding.icon)
            item.text.loadInto(binding.text)
            // The comparison runs at tap time, so tapping the row that is already selected counts
            // as a reselect.
            itemView.setOnClickListener {
                if (adapterPosition == selectedItemPosition)
                    setSelectedItemPosition(adapterPosition, isReselect = true)
                else
                    setSelectedItemPosition(adapterPosition, isReselect = false)
            }
            textColor?.let { binding.text.setTextColor(it) }
            backgroundColor?.let { binding.container.setBackgroundColor(it) }
            if (adapterPosition == selectedItemPosition) {
                selectedTintColor?.let { binding.icon.setColorFilter(it) }
            } else {
                tintColor?.let { binding.icon.setColorFilter(it) }
            }
            // With no mode set LABEL_AUTO applies, which shows labels only for three or more
            // items, e.g. with two items both labels are hidden.
            when (labelVisibility ?: LabelVisibility.LABEL_AUTO) {
                LabelVisibility.LABEL_AUTO -> if (items.size >= 3) binding.text.makeVisible() else binding.text.makeGone()
                LabelVisibility.LABEL_SELECTED -> if (adapterPosition == selectedItemPosition) binding.text.makeVisible() else binding.text.makeGone()
                LabelVisibility.LABEL_LABELED -> binding.text.makeVisible()
                LabelVisibility.LABEL_UNLABELED -> binding.text.makeGone()
            }
        }
    }

    companion object {
        /**
         * Row used when nothing is selected, both for the redraw in setSelectedItemPosition and
         * for saved state.
         */
        const val DEFAULT_SELECTED_ITEM_POSITION = 0
    }
}
