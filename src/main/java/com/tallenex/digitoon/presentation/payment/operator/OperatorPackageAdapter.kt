/*
 * Shows operator packages in a RecyclerView, sorted by their position value, and passes taps to a
 * callback given by the owner. swapData fills the list once. onCreateViewHolder inflates a
 * data-bound row. onBind puts the package into that row's binding and sets a click listener on its
 * container.
 */
package com.tallenex.digitoon.presentation.payment.operator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.databinding.ItemPaymentOperatorPackageBinding

class OperatorPackageAdapter(
    private val callback: OperatorPackageItemCallback
) : RecyclerView.Adapter<OperatorPackageAdapter.OperatorPackageViewHolder>() {

    /**
     * Backing list. Nothing in this class clears or replaces it; swapData only adds to it.
     */
    private val operatorPackages = arrayListOf<OperatorPackage>()

    /**
     * Adds data only while the list is empty. After one non-empty call, later lists are ignored.
     * An empty newList leaves the list empty, so a later call can still fill it. For example,
     * packages with positions 3, 1, 2 are shown in the order 1, 2, 3.
     */
    fun swapData(newList: List<OperatorPackage>) {
        if (operatorPackages.isEmpty()) {
            val sorted = newList.sortedBy { it.position }
            operatorPackages.addAll(sorted)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return operatorPackages.size
    }

    inner class OperatorPackageViewHolder(private val binding: ItemPaymentOperatorPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(operatorPackage: OperatorPackage) {
            binding.operatorPackage = operatorPackage

            binding.operatorPackageContainer.setOnClickListener {
                /** handle click event on [operatorPackage] item*/
                callback.onOperatorPackageClick(operatorPackage)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperatorPackageViewHolder {
        val binding = DataBindingUtil.inflate<ItemPaymentOperatorPackageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_operator_package,
            parent,
            false
        )
        return OperatorPackageViewHolder(binding)
    }

    override fun onBindViewHolder(holderPackage: OperatorPackageViewHolder, position: Int) {
        // Each position maps straight to the sorted list, so row order follows position values.
        holderPackage.onBind(operatorPackages[position])
    }
}
