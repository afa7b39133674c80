/*
 * Shows products in a RecyclerView list that grows with each call to showList. showList appends to
 * productList and submits a copy of it. DiffUtil matches rows by product id and then compares
 * whole products. Each row binds its product through data binding and passes clicks to
 * onItemClick.
 */
package com.tallenex.digitoon.presentation.kidsmode.category

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.data.model.Product
import com.tallenex.digitoon.databinding.ItemKidsmodeProductBinding

class KidsModeItemsAdapter(
    val onItemClick: (Product) -> Unit,
) : ListAdapter<Product, KidsModeItemsAdapter.MyHolder>(KidModeCallBack()) {

    /**
     * Accumulates every list passed to showList until clearList empties it; ListAdapter only ever
     * receives copies of it.
     */
    var productList: MutableList<Product> = mutableListOf()

    fun showList(newList: List<Product>) {
        Log.d("KidsModeCategory1", "newList: $newList")
        // Appends rather than replaces: two calls with 10 products each leave 20 in productList
        // and 20 rows shown, duplicates included.
        productList.addAll(newList)
        Log.d("KidsModeCategory1", "productList: $productList")
        submitList(productList)
    }

    override fun submitList(list: MutableList<Product>?) {
        // A fresh ArrayList is submitted because ListAdapter ignores a submit of the same list
        // instance it already holds, so in-place growth of productList would never be diffed.
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            ItemKidsmodeProductBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.bind(getItem(position))
        holder.itemView.setOnClickListener {
            onItemClick.invoke(getItem(position))
        }
    }

    fun clearList() {
        Log.d("KidsModeCategory", "clearList: ")
        // Only empties the backing list and submits nothing, so the rows on screen stay until the
        // next showList.
        productList.clear()
    }


    class KidModeCallBack : DiffUtil.ItemCallback<Product>() {
        override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
            // Same id means same row, so a product whose other fields changed is redrawn in place
            // instead of removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
            return oldItem == newItem
        }
    }

    class MyHolder(val binding: ItemKidsmodeProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Product) {
            binding.product = item
            // Applies the new product immediately, so a recycled row does not briefly show the
            // previous product.
            binding.executePendingBindings()
        }
    }
}
