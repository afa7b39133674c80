/*
 * Shows a row of user posts in a RecyclerView, with an optional add tile, and forwards taps to a
 * HomeItemListener. Callers push data through swapData, which replaces the adapter's own list and
 * redraws every row. Each item's typeItem then picks the add or post layout, and every bound view
 * is sized as a square from the screen width. Taps log an analytics event and call the listener
 * with the rowMode and url from the last swapData call.
 */
package com.tallenex.digitoon.presentation.home.`fun`

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.tallenex.digitoon.R
import com.tallenex.digitoon.data.model.Ugc
import com.tallenex.digitoon.presentation.home.HomeItemListener
import com.tallenex.digitoon.util.PaginationScrollListener
import com.tallenex.digitoon.util.helper.FirebaseEvent
import com.tallenex.digitoon.util.helper.glide.GlideApp

class HomeItemUgcFunAdapter(var listener: HomeItemListener?) :
    ListAdapter<Ugc, RecyclerView.ViewHolder>(ModelDiffUtilCallback()) {

    /**
     * Backing list for the count, view types and binding; only swapData changes it.
     */
    private val ugcList: MutableList<Ugc> = ArrayList()
    var rowMode: Int = 0
    var url: String? = null

    /**
     * A null list keeps the current items and marks the shared pagination listener as loading. A
     * non-null list replaces all items and clears that flag.
     */
    fun swapData(ugc: List<Ugc>?, rowMode: Int, url: String?) {
        this.rowMode = rowMode
        this.url = url
        ugc?.let {
            ugcList.clear()
            ugcList.addAll(it)
            notifyDataSetChanged()
            PaginationScrollListener.isLoading = false
        } ?: run { PaginationScrollListener.isLoading = true }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only type ADD (1) gets the add layout; every other typeItem value, including VIDEO and
        // NO_VIDEO, gets the post layout.
        if (viewType == ItemType.ADD.type) {
            val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_add_ugc_fun, viewGroup, false)
            return AddViewHolder(itemView)
        }

        val itemView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_ugc_fun, viewGroup, false)
        return PostViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Both casts line up with onCreateViewHolder, because both methods decide by
        // getItemViewType.
        if (getItemViewType(position) == ItemType.ADD.type)
            (viewHolder as AddViewHolder).bind()
        else{
            (viewHolder as PostViewHolder).bind(ugcList[position])
        }
    }


    override fun getItemViewType(position: Int): Int = ugcList[position].typeItem

    override fun getItemCount(): Int = ugcList.size

    inner class AddViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind() {
            this.itemView.layoutParams.width = getSize(this.itemView.context)
            this.itemView.layoutParams.height = getSize(this.itemView.context)

            this.itemView.setOnClickListener {
                FirebaseEvent.with(this.itemView.context).funAddClick(rowMode)
                listener?.buttonAddUgcClicked()
            }
        }
    }

    inner class PostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(ugc: Ugc) {

            this.itemView.layoutParams.width = getSize(this.itemView.context)
            this.itemView.layoutParams.height = getSize(this.itemView.context)

            val ivAvatar: ImageView = this.itemView.findViewById<ImageView>(R.id.ivAvatar)!!

            GlideApp.with(this.itemView.context)
                .load(ugc.userUgc?.avatar)
                .apply(RequestOptions.circleCropTransform())
                .transition(GenericTransitionOptions.with(R.anim.abc_fade_in))
                .placeholder(R.drawable.ic_user_defult)
                .into(ivAvatar)


            // Snapshot taken at bind time with the add tiles removed, so the listener receives
            // only posts; a later swapData does not change it until the view is bound again.
            val postUgcList = ArrayList(ugcList).filter { it.typeItem != ItemType.ADD.type }.toMutableList()

            this.itemView.setOnClickListener {
                // A missing id or ugcType is logged as 0, and a missing url is passed on as an
                // empty string.
                FirebaseEvent.with(this.itemView.context).funClick(ugc.id?: 0, ugc.ugcType?: 0, rowMode)
                listener?.onUGCFunClick(postUgcList,ugc,rowMode,url ?: "")
            }

        }
    }

    // Item side length: an eighth of the screen width
    fun getSize(context: Context): Int {
        // The context must be an Activity or the cast throws. For example, a 1080-pixel-wide
        // screen gives 135-pixel items.
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels / 8
    }

    /**
     * Items match by id and count as unchanged when Ugc equality reports them equal.
     */
    class ModelDiffUtilCallback : DiffUtil.ItemCallback<Ugc>() {
        override fun areItemsTheSame(oldItem: Ugc, newItem: Ugc): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Ugc, newItem: Ugc): Boolean {
            return oldItem == newItem
        }
    }

}
