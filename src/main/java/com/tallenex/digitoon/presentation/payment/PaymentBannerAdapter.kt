/*
 * Shows payment banners in a RecyclerView through data binding and reports taps to a
 * BannerItemCallback. swapData fills the list once, sorted by position, and each bound row
 * forwards its own banner when clicked.
 */
package com.tallenex.digitoon.presentation.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.Banner
import com.tallenex.digitoon.databinding.PaymentBannerBinding

class PaymentBannerAdapter(private val callback: BannerItemCallback) : RecyclerView.Adapter<PaymentBannerAdapter.PaymentBannerViewHolder>() {

    /**
     * Owned by the adapter, and only swapData adds to it.
     */
    private val banners: ArrayList<Banner> = ArrayList()

    /**
     * Fills the list only while it is empty, so later calls are ignored. For example, banners with
     * positions 3, 1, 2 are shown in the order 1, 2, 3.
     */
    fun swapData(newList: List<Banner>) {
        if (banners.isEmpty()) {
            banners.addAll(newList.sortedBy { it.position })
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentBannerAdapter.PaymentBannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<PaymentBannerBinding>(
            layoutInflater, R.layout.payment_banner,
            parent, false
        )
        return PaymentBannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentBannerAdapter.PaymentBannerViewHolder, position: Int) {
        holder.onBind(banners[position])
    }

    override fun getItemCount(): Int {
        return banners.size
    }

    /**
     * Inner so that onBind can reach the adapter's callback.
     */
    inner class PaymentBannerViewHolder(private val binding: PaymentBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(banner: Banner) {
            binding.banner = banner
            // The listener is set again on every bind, so a recycled row reports the banner it
            // currently shows, not the one it showed before.
            binding.root.setOnClickListener {
                callback.onBannerClick(banner)
            }
        }
    }

}
