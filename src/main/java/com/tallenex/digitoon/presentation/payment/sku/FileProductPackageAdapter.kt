/*
 * Lists file product packages in a RecyclerView, binding each one to a single-file row layout and
 * passing taps on its get button to a FileProductPackageItemCallback. The list is filled once
 * through swapData, and rows are then created in onCreateViewHolder and filled in list order by
 * onBindViewHolder.
 */
package com.tallenex.digitoon.presentation.payment.sku

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageSingleFileBinding

private const val TAG = "FileProductPackageAdapter"

class FileProductPackageAdapter(private val callback: FileProductPackageItemCallback)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private val mFileProductPackages = ArrayList<ProductPackage>()

    /**
     * Copies the packages only while the adapter holds none, so every later call is ignored. An
     * empty first call leaves the list empty and lets the next call fill it.
     */
    fun swapData(fileProductPackages: List<ProductPackage>) {
        if (mFileProductPackages.isEmpty()){
            mFileProductPackages.addAll(fileProductPackages)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mBinding = DataBindingUtil.inflate<ItemPaymentProductPackageSingleFileBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_product_package_single_file, parent, false)
        return FileProductPackageViewHolder(mBinding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FileProductPackageViewHolder).onBind(mFileProductPackages[position])
    }

    override fun getItemCount(): Int {
        return mFileProductPackages.size
    }


    inner class FileProductPackageViewHolder(private val binding: ItemPaymentProductPackageSingleFileBinding)
        : RecyclerView.ViewHolder(binding.root){

            /**
             * The listener is set again on each bind, so a recycled holder reports the package it
             * now shows rather than the one it held before.
             */
            fun onBind(productPackage: ProductPackage){
                binding.productPackage = productPackage
                binding.btnGet.setOnClickListener {
                    callback.onProductPackageClick(productPackage)
                }
            }
    }
}
