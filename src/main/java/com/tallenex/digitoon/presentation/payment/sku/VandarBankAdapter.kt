/*
 * Lists VandarBank items in a RecyclerView with data-bound rows and reports the bank of a tapped
 * row to the listener given to the constructor. Its data arrives only through swapData, and each
 * row binds one bank together with its click handler.
 */
package com.tallenex.digitoon.presentation.payment.sku

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.VandarBank
import com.tallenex.digitoon.databinding.ItemPaymentVandarBankBinding

private const val TAG = "VandarBankAdapter"

class VandarBankAdapter(private val bankClickListener: (bank: VandarBank) -> Unit) :
    RecyclerView.Adapter<VandarBankAdapter.VandarBankViewHolder>() {

    private val mData = ArrayList<VandarBank>()
    fun swapData(banks: List<VandarBank>) {
        // Data is loaded once: while the list holds items, later calls are ignored, so an empty
        // first call still leaves room for a later one to fill it.
        if (mData.isEmpty()) {
            mData.addAll(banks)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VandarBankViewHolder {
        val binding: ItemPaymentVandarBankBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_payment_vandar_bank, parent, false
            )
        return VandarBankViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VandarBankViewHolder, position: Int) {
        holder.onBind(mData[position])
    }

    override fun getItemCount() = mData.size

    inner class VandarBankViewHolder(private val binding: ItemPaymentVandarBankBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(bank: VandarBank) {
            binding.bank = bank
            // Set again on every bind because recycled holders get new banks; the handler passes
            // the bank bound here.
            binding.root.setOnClickListener {
                bankClickListener.invoke(bank)
            }
        }
    }
}
