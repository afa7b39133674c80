/*
 * Shows payment packages as an optional leading row that stands for all file packages, followed by
 * product packages sorted by position, each drawn with a layout chosen by its viewType string.
 * swapData fills both lists once and sets areFilesIncluded. getItemCount, getItemViewType and
 * onBindViewHolder all read that flag to shift positions by one. Row holders pass taps to
 * ProductPackageItemCallback: single packages go through onProductPackageClick and the whole file
 * list goes through onFileEpisodesClick. Super collection rows also expand and collapse a message
 * on their own.
 */
package com.tallenex.digitoon.presentation.payment.sku

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.ProductPackage
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageCollectionProductBinding
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageFileBinding
import com.tallenex.digitoon.databinding.ItemPaymentProductPackageSuperCollectionBinding

private const val TAG = "ProductOperatorAdapter"

class ProductPackageAdapter(private val callback: ProductPackageItemCallback)
    :RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * These are the view type codes returned by getItemViewType and read back in
     * onCreateViewHolder and onBindViewHolder. PRODUCT_TYPE, COLLECTION_TYPE and NOT_DEFINED all
     * use the collection-product layout.
     */
    companion object {
        private const val NOT_DEFINED = 0
        private const val FILE_TYPE = 1
        private const val PRODUCT_TYPE = 2
        private const val COLLECTION_TYPE = 3
        private const val SUPER_COLLECTION_TYPE = 4
    }

    /**
     * Product packages are held sorted by position. Index 0 is the first row after the optional
     * file row.
     */
    private val mProductPackages = ArrayList<ProductPackage>()
    private val mFileProductPackages = ArrayList<ProductPackage>() //the emptiness decides whether file package is included

    /**
     * Set in swapData from the file list. When true, adapter position 0 is the file row and every
     * product package sits one position later.
     */
    private var areFilesIncluded = false

    /**
     * Fills both lists only while no product packages are held, so later calls are ignored, and a
     * null file list leaves the file row out. Example: 3 products and 2 files set areFilesIncluded
     * to true and give an item count of 4.
     */
    fun swapData(productPackages: List<ProductPackage>, fileProductPackages: List<ProductPackage>?) {
        if (mProductPackages.isEmpty()){
            mProductPackages.addAll(productPackages.sortedBy { it.position })
            fileProductPackages?.let {
                mFileProductPackages.addAll(fileProductPackages)
            }
            areFilesIncluded = mFileProductPackages.isNotEmpty()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FILE_TYPE  ->{
                val mBinding = DataBindingUtil.inflate<ItemPaymentProductPackageFileBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_product_package_file, parent, false)
                FileViewHolder(mBinding)
            }
            PRODUCT_TYPE , COLLECTION_TYPE  ->{
                val mBinding = DataBindingUtil.inflate<ItemPaymentProductPackageCollectionProductBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_product_package_collection_product, parent, false)
                CollectionProductViewHolder(mBinding)
            }
            SUPER_COLLECTION_TYPE ->{
                val mBinding = DataBindingUtil.inflate<ItemPaymentProductPackageSuperCollectionBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_product_package_super_collection, parent, false)
                SuperCollectionViewHolder(mBinding)
            }
            else -> {
                val mBinding = DataBindingUtil.inflate<ItemPaymentProductPackageCollectionProductBinding>(LayoutInflater.from(parent.context), R.layout.item_payment_product_package_collection_product, parent, false)
                CollectionProductViewHolder(mBinding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Maps the adapter position to an index in mProductPackages, so with the file row present
        // position 2 reads mProductPackages[1]. The file row at position 0 never uses this value.
        val operatorPosition = if (areFilesIncluded) position - 1 else position

        when (holder.itemViewType) {
            FILE_TYPE ->{
                (holder as FileViewHolder).onBind(mFileProductPackages)
            }
            SUPER_COLLECTION_TYPE ->{
                (holder as SuperCollectionViewHolder).onBind(mProductPackages[operatorPosition])
            }
            else ->{
                (holder as CollectionProductViewHolder).onBind(mProductPackages[operatorPosition])
            }
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the combined file entry, which stands for all file packages together.
        return if (areFilesIncluded) mProductPackages.size +1 else mProductPackages.size
    }

    override fun getItemViewType(position: Int): Int {
        // The file row always comes first and is checked before any product index is computed.
        if (areFilesIncluded && position == 0) {
            return FILE_TYPE
        }
        val operatorPosition = if (areFilesIncluded) position - 1 else position

        // The package's viewType string picks the layout. Any other string gives NOT_DEFINED,
        // which both onCreateViewHolder and onBindViewHolder treat as a collection-product row.
        return when (mProductPackages[operatorPosition].viewType) {
            "collection" ->
                COLLECTION_TYPE
            "product" ->
                PRODUCT_TYPE
            "super_collection" ->
                SUPER_COLLECTION_TYPE
            else -> {
                NOT_DEFINED
            }
        }
    }

    inner class CollectionProductViewHolder(private val binding: ItemPaymentProductPackageCollectionProductBinding)
        : RecyclerView.ViewHolder(binding.root){
        fun onBind(productPackage:ProductPackage){
            binding.productPackage = productPackage

            when(itemViewType){
                PRODUCT_TYPE -> {
                }
                COLLECTION_TYPE->{
                }
            }

            // Taps are reported with the package bound now, since the listener is replaced on
            // every bind.
            binding.btnGet.setOnClickListener {
                callback.onProductPackageClick(productPackage)
            }
        }
    }

    inner class FileViewHolder(private val binding: ItemPaymentProductPackageFileBinding)
        : RecyclerView.ViewHolder(binding.root){
        /**
         * Receives the adapter's own file list. The first element drives the row's display and its
         * get button, while the all-episodes entry passes the whole list to onFileEpisodesClick.
         * The row exists only when that list is non-empty, so element 0 is present.
         */
        fun onBind(productPackages:ArrayList<ProductPackage>){
            binding.productPackage = productPackages[0]

            binding.btnGet.setOnClickListener {
                callback.onProductPackageClick(productPackages[0])
            }
            binding.incAllEpisodes.root.setOnClickListener {
                callback.onFileEpisodesClick(productPackages)
            }
        }
    }

    inner class SuperCollectionViewHolder(private val binding: ItemPaymentProductPackageSuperCollectionBinding)
        : RecyclerView.ViewHolder(binding.root){

        fun onBind(productPackage:ProductPackage){
            binding.productPackage = productPackage

            binding.btnGet.setOnClickListener {
                callback.onProductPackageClick(productPackage)
            }
            // The arrow image and the label both toggle the same expandable message.
            binding.imgExtend.setOnClickListener {
                onExtendClick()
            }
            binding.txtExtendN.setOnClickListener {
                onExtendClick()
            }


            //ticket background design
            if (productPackage.priceShow != null && productPackage.priceShow != -1){
                // A priceShow that is present and not -1 selects the special ticket and message
                // backgrounds, while null or -1 selects the normal ones. The ticket images can be
                // null in the binding, so each one is set only when it exists.
                binding.imgTicketRight?.let {
                    it.setImageResource(R.drawable.background_sub_ticket_right_special)
                }
                binding.imgTicketLeft?.let {
                    it.setImageResource(R.drawable.background_sub_ticket_left_special)
                }
                binding.txtExtend.setBackgroundResource(R.drawable.background_sub_expand_message_special)
            }
            else{
                binding.imgTicketRight?.let {
                    it.setImageResource(R.drawable.background_sub_ticket_right_normal)
                }
                binding.imgTicketLeft?.let {
                    it.setImageResource(R.drawable.background_sub_ticket_left_normal)
                }
                binding.txtExtend.setBackgroundResource(R.drawable.background_sub_expand_message_normal)
            }
        }

        /**
         * Toggles the message on each tap. A visible message is hidden and the arrow returns to 0
         * degrees; otherwise the message is shown and the arrow turns to 90 degrees.
         */
        private fun onExtendClick() {
            if (binding.txtExtend.visibility == View.VISIBLE){
                binding.txtExtend.visibility = View.GONE
                binding.imgExtend.rotation = 0F
            }
            else{
                binding.txtExtend.visibility = View.VISIBLE
                binding.imgExtend.rotation = 90F
            }
        }
    }
}
