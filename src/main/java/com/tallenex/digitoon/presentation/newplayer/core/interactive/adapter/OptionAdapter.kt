/*
 * Shows interactive actions as numbered rows in a RecyclerView and passes the tapped action to
 * onOptionSelect. onCreateViewHolder inflates each row's binding, onBindViewHolder gives the
 * holder its action and a one-based number, and bind writes the title and sets the click listener.
 */
package com.tallenex.digitoon.presentation.newplayer.core.interactive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.data.model.InteractiveAction
import com.tallenex.digitoon.databinding.ItemInteractiveOptionBinding

internal class OptionAdapter(
    private val actions: List<InteractiveAction>,
    val onOptionSelect: (InteractiveAction) -> Unit
) : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

    override fun getItemCount(): Int = actions.size

    inner class OptionViewHolder(val binding: ItemInteractiveOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(action: InteractiveAction, pos: Int) {
            binding.tvQuestion.text = "$pos. ${action.optionTitle}"
            // The listener is set again on every bind, so a recycled row reports the action it now
            // shows.
            binding.root.setOnClickListener {
                onOptionSelect(action)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ItemInteractiveOptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Adding one makes the numbering start at one, so position 0 shows as "1. title".
        holder.bind(actions[position], position + 1)
    }
}
