/*
 * Shows operator packages as grouped rows ordered by their position field, and passes a tap on a
 * row's container to a GroupPackageItemCallback. swapData fills the list once, and
 * onBindViewHolder then binds each package to its data-binding row.
 */
package com.tallenex.digitoon.presentation.payment.sku

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.payment.OperatorPackage
import com.tallenex.digitoon.databinding.ItemPaymentGroupPackageBinding

class GroupPackageAdapter(private val callback: GroupPackageItemCallback) :
    RecyclerView.Adapter<GroupPackageAdapter.GroupOperatorViewHolder>() {

    private val operatorPackages = ArrayList<OperatorPackage>()

    /**
     * Stores a copy sorted by position, so the display order does not depend on the incoming
     * order. Once the list holds items, later calls change nothing; an empty first list leaves it
     * open to be filled.
     */
    fun swapData(newList: List<OperatorPackage>) {
        if (operatorPackages.isEmpty()) {
            operatorPackages.addAll(newList.sortedBy { it.position })
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupOperatorViewHolder {
        val mBinding = DataBindingUtil.inflate<ItemPaymentGroupPackageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_payment_group_package, parent, false
        )
        return GroupOperatorViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: GroupOperatorViewHolder, position: Int) {
        holder.onBind(operatorPackages[position])
    }

    override fun getItemCount(): Int {
        return operatorPackages.size
    }


    inner class GroupOperatorViewHolder(private val binding: ItemPaymentGroupPackageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(operatorPackage: OperatorPackage) {
            binding.operatorPackage = operatorPackage

            // The whole container is the tap target, and the listener is reset on each bind so a
            // reused row reports its current package.
            binding.groupPackageContainer.setOnClickListener {
                callback.onGroupedPackageClick(operatorPackage)
            }
        }
    }
}
