/*
 * Shows AvailableSub offers as rows with a struck-through price and a checkbox, and passes each
 * picked offer to a CardItemListener. swapData loads the list once. Clicking a row or toggling its
 * checkbox moves the selected flag to that offer and rebinds every row. Only one offer is marked
 * at a time.
 */
package com.tallenex.digitoon.presentation.payment.cardtocard

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.AvailableSub
import com.tallenex.digitoon.databinding.ItemCardToCardSkuBinding

class CardToCardAdapter(
    private val listener: CardItemListener
) : RecyclerView.Adapter<CardToCardAdapter.CardViewHolder>() {

    private val TAG = "CardToCardAdapter"
    private val skuList: ArrayList<AvailableSub>
    /**
     * Index of the offer now marked selected; -1 means none has been picked yet.
     */
    private var lastSelectedItem: Int = -1

    init {
        skuList = ArrayList(0)
    }

    fun swapData(list: MutableList<AvailableSub>) {
        Log.d(TAG, "swapData: list: $list, skuList: $skuList")
        // A list arriving after the first non-empty one is ignored, so the rows never change once
        // filled.
        if (skuList.isEmpty()) {
            skuList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            R.layout.item_card_to_card_sku,
            parent,
            false
        ) as ItemCardToCardSkuBinding
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.onBind(position)
    }

    override fun getItemCount(): Int = skuList.size

    override fun getItemId(position: Int): Long {
        // When the offer has no id, the adapter's default item id is used.
        return skuList[position].id?.toLong() ?: super.getItemId(position)
    }

    inner class CardViewHolder(
        private val binding: ItemCardToCardSkuBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(index: Int) {
            binding.sku = skuList[index]
            binding.skuPriceShow.paintFlags =
                binding.skuPriceShow.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The last row has no divider under it.
            if (skuList.lastIndex == index)
                binding.divider.visibility = View.GONE
            // The row and its checkbox both lead to the same selection handling.
            binding.skuContainer.setOnClickListener {
                onItemClick(index)
            }
            binding.offerSelect.setOnCheckedChangeListener { _, _ ->
                onItemClick(index)
            }
        }

        fun onItemClick(index: Int) {
            updateCheckBox(index)
            listener.onCardItemClick(skuList[index])
        }

        private fun updateCheckBox(index: Int) {
            // Picking the offer that is already selected changes no flags, but the listener is
            // still told about it.
            if (lastSelectedItem == index)
                return
            if (lastSelectedItem != -1)
                skuList[lastSelectedItem].isSelected = false
            lastSelectedItem = index
            skuList[index].isSelected = true
            // Every row is rebound, so both the old and the new checkbox show their updated
            // isSelected. For example, picking 2 after 0 clears item 0, marks item 2 and stores 2.
            notifyDataSetChanged()
        }

    }

}
