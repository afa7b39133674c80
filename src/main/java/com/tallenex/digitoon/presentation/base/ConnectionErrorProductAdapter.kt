/*
 * A RecyclerView adapter for the connection-error video grid. It holds its own list of CustomLink
 * items, which grows only through swapData. Items with id -1 are shown as title rows and all
 * others as product cards. Card size and title visibility come from constructor flags, and tapping
 * a card passes its item to the constructor callback.
 */
package com.tallenex.digitoon.presentation.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.databinding.ItemConnectionErrorProductBinding
import com.tallenex.digitoon.databinding.ItemConnectionErrorProductTitleBinding
import com.tallenex.digitoon.util.extensions.convertDpToPx

class ConnectionErrorProductAdapter(val showTitles: Boolean, val bigImageSize: Boolean, val onProductClickedListener: (item: CustomLink) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_TITLE = 2
        const val TYPE_PRODUCT = 1
    }

    /**
     * Nothing in the adapter removes items, so each swapData call adds to what is already there.
     */
    private val productList = arrayListOf<CustomLink>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TITLE) ConnectionErrorProductTitleViewHolder(
            ItemConnectionErrorProductTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) else ConnectionErrorProductViewHolder(
            ItemConnectionErrorProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Appends rather than replaces: calling it twice with the same list shows every item twice.
     * notifyDataSetChanged then redraws all rows.
     */
    fun swapData(products: List<CustomLink>) {
        productList.addAll(products)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class matches the view type chosen in onCreateViewHolder, so checking the
        // class is enough to route the bind.
        if (holder is ConnectionErrorProductTitleViewHolder) {
            holder.onBind(itemIndex = position)
        } else if (holder is ConnectionErrorProductViewHolder) {
            holder.onBind(itemIndex = position)
        }
    }

    override fun getItemCount(): Int = productList.size

    /**
     * For example, an item with id -1 gives TYPE_TITLE and an item with id 5 gives TYPE_PRODUCT.
     */
    override fun getItemViewType(position: Int): Int {
        return if (productList[position].id == -1) TYPE_TITLE else TYPE_PRODUCT
    }

    inner class ConnectionErrorProductViewHolder(private val binding: ItemConnectionErrorProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(itemIndex: Int) {
            binding.product = productList[itemIndex]
            if (showTitles) {
                binding.txt.visibility = View.VISIBLE
            } else {
                binding.txt.visibility = View.GONE
            }
            // Both branches set width and height, so a recycled card never keeps an earlier size.
            // The sizes are dp converted to pixels: 125×170 when big, otherwise 105×150.
            if (bigImageSize) {
                binding.card.layoutParams.width = 125.convertDpToPx()
                binding.card.layoutParams.height = 170.convertDpToPx()
            } else {
                binding.card.layoutParams.width = 105.convertDpToPx()
                binding.card.layoutParams.height = 150.convertDpToPx()
            }
            // The listener is replaced on every bind and reads the item by the index bound at that
            // time.
            binding.root.setOnClickListener {
                onProductClickedListener(productList[itemIndex])
            }
        }
    }

    inner class ConnectionErrorProductTitleViewHolder(private val binding: ItemConnectionErrorProductTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Title rows only bind the item; they have no click handling and no sizing.
         */
        fun onBind(itemIndex: Int) {
            binding.product = productList[itemIndex]
        }
    }
}
