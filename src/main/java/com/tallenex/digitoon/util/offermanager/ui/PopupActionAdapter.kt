/*
 * Shows a list of MessageBox actions in a RecyclerView as buttons, text inputs or images, and
 * passes the chosen action to the onClick callback. getItemViewType turns each box's BoxType into
 * its int value. onCreateViewHolder maps that int back to a BoxType and inflates the matching
 * data-binding layout. onBindViewHolder casts the holder to that type's class and binds the box.
 * Buttons and images report the box text as the value, while inputs report the text the user
 * typed.
 */
package com.tallenex.digitoon.util.offermanager.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.tallenex.digitoon.R
import com.tallenex.digitoon.databinding.ItemRescuePopupButtonBinding
import com.tallenex.digitoon.databinding.ItemRescuePopupImageBinding
import com.tallenex.digitoon.databinding.ItemRescuePopupInputBinding
import com.tallenex.digitoon.util.offermanager.model.BoxType
import com.tallenex.digitoon.util.offermanager.model.MessageBox

class PopupActionAdapter(
    private val actionsBox: List<MessageBox>,
    private val onClick: (messageBox: MessageBox, value: String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the int produced by getItemViewType, so matching on BoxType.value recovers
        // the type chosen there; first throws if no BoxType has that value.
        return BoxType.values().first { it.value == viewType }.let { type ->
            when (type) {
                BoxType.BUTTON -> {
                    val layout = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_rescue_popup_button, viewGroup, false
                    )
                    ButtonActionViewHolder(layout as ItemRescuePopupButtonBinding)
                }
                BoxType.INPUT -> {
                    val layout = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_rescue_popup_input, viewGroup, false
                    )
                    InputActionViewHolder(layout as ItemRescuePopupInputBinding)
                }
                BoxType.IMAGE -> {
                    val layout = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(viewGroup.context),
                        R.layout.item_rescue_popup_image, viewGroup, false
                    )
                    ImageActionViewHolder(layout as ItemRescuePopupImageBinding)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        actionsBox[position]
            .also { messageBox ->
                when (messageBox.boxType ?: return) {
                    BoxType.BUTTON -> (viewHolder as ButtonActionViewHolder).onBind(messageBox)
                    BoxType.INPUT -> (viewHolder as InputActionViewHolder).onBind(messageBox)
                    BoxType.IMAGE -> (viewHolder as ImageActionViewHolder).onBind(messageBox)
                }
            }
    }


    override fun getItemCount(): Int = actionsBox.size

    override fun getItemViewType(position: Int): Int {
        // A null boxType falls back to the button layout, so every position yields a view type
        // that onCreateViewHolder can resolve.
        val box = actionsBox[position].boxType ?: BoxType.BUTTON
        return box.value
    }

    inner class ButtonActionViewHolder(private val binding: ItemRescuePopupButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(messageBox: MessageBox) {
            binding.box = messageBox
            // The tint is applied only when boxColor is non-empty, parsed by Color.parseColor (for
            // example "#FF0000"); otherwise the layout's own background stays.
            messageBox.boxColor?.takeIf { it.isNotEmpty() }?.let {
                binding.btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(messageBox.boxColor))
            }
            // A null text is reported as an empty string, so the callback always receives a
            // non-null value.
            binding.btn.setOnClickListener { onClick.invoke(messageBox, messageBox.text ?: "") }
        }
    }

    inner class ImageActionViewHolder(private val binding: ItemRescuePopupImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(messageBox: MessageBox) {
            binding.box = messageBox
            // Tapping the image reports the box and its text, just as a button does.
            binding.img.setOnClickListener { onClick.invoke(messageBox, messageBox.text ?: "") }
        }
    }

    inner class InputActionViewHolder(private val binding: ItemRescuePopupInputBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(messageBox: MessageBox) {
            binding.box = messageBox
            messageBox.boxColor?.takeIf { it.isNotEmpty() }?.let {
                binding.btn.backgroundTintList = ColorStateList.valueOf(Color.parseColor(messageBox.boxColor))
            }
            binding.btn.setOnClickListener {
                // The callback runs only when the field holds text; an empty field gets an error
                // message instead, and nothing is reported.
                if (binding.et.text.isNullOrEmpty()) {
                    binding.et.error = "لطفا فیلد را تکمیل کنید."
                } else {
                    // Clearing the error here removes a message left by an earlier empty submit.
                    binding.et.error = null
                    // The typed text, not the box text, is passed as the value.
                    onClick.invoke(messageBox, binding.et.text.toString())
                }
            }
        }
    }
}
