/*
 * A LinearLayout that reads colours and a label mode from XML attributes, adds a RecyclerView
 * filling itself, and passes those values to a MiniNavigationBarAdapter, which owns the items and
 * the selection. The public methods forward to that adapter. Window insets are added to the list's
 * top and bottom padding. The selected position is saved in a Bundle next to the parent's state
 * and put back without calling the listeners.
 */
package com.tallenex.digitoon.util.mininavigationbar

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.tallenex.digitoon.R
import com.tallenex.digitoon.util.mininavigationbar.MiniNavigationBarAdapter.Companion.DEFAULT_SELECTED_ITEM_POSITION
import com.tallenex.digitoon.util.mininavigationbar.callback.OnItemReselectedListener
import com.tallenex.digitoon.util.mininavigationbar.callback.OnItemSelectedListener
import com.tallenex.digitoon.util.mininavigationbar.model.MiniNavigationItem
import com.tallenex.digitoon.util.mininavigationbar.util.SpanningLinearLayoutManager

class MiniNavigationBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Built on first use during init, so one adapter serves the view for its whole life.
     */
    private val adapter: MiniNavigationBarAdapter by lazy { MiniNavigationBarAdapter() }

    /**
     * Returns the adapter's own list, so it reflects later setDrawerItems calls.
     */
    @Suppress("unused")
    val drawerItems: List<MiniNavigationItem>
        get() = adapter.items

    init {
        val styledAttrs =
            context.obtainStyledAttributes(attrs, R.styleable.MiniNavigationBarView)
        // The bar background and the item background fall back to the same colour resource when
        // their attributes are missing.
        val backgroundColor = styledAttrs.getColor(
            0,
            ContextCompat.getColor(context, R.color.bottomBarBgColor)
        )

        val itemBackgroundColor = styledAttrs.getColor(
            1,
            ContextCompat.getColor(context, R.color.bottomBarBgColor)
        )

        val tintColor = styledAttrs.getColor(
            2,
            ContextCompat.getColor(context, R.color.colorPrimary)
        )

        val selectedTintColor = styledAttrs.getColor(
            4,
            ContextCompat.getColor(context, R.color.gray)
        )

        val textColor = styledAttrs.getColor(
            5,
            ContextCompat.getColor(context, R.color.white)
        )

        // The stored int is used as an index into LabelVisibility.values(), so attribute values
        // follow the enum's declaration order; with no attribute LABEL_AUTO is used.
        val labelsVisibility = LabelVisibility.values()[
                styledAttrs.getInt(
                    3,
                    LabelVisibility.LABEL_AUTO.ordinal
                )
        ]

        // Must come after all reads, since a recycled TypedArray can no longer be read.
        styledAttrs.recycle()

        setBackgroundColor(backgroundColor)

        val recyclerView = RecyclerView(context)
        // Vertical list, so rows stack top to bottom inside the bar.
        addView(recyclerView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        recyclerView.setFadingEdgeLength(0)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.layoutManager =
            SpanningLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Lets rows draw into the inset padding while the list scrolls.
        recyclerView.clipToPadding = false

        // No items exist yet, so these calls store the styling for later binds.
        adapter.setBackgroundColor(itemBackgroundColor)
        adapter.setTintColor(tintColor)
        adapter.setSelectedTintColor(selectedTintColor)
        adapter.setTextColor(textColor)
        adapter.setLabelVisibility(labelsVisibility)

        recyclerView.adapter = adapter
        // Top padding becomes FIXED_TOP_PADDING plus the system bars' top inset and bottom padding
        // the bottom inset, in pixels; e.g. a 24 px status bar gives 44 px at the top. The insets
        // are returned as received.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                FIXED_TOP_PADDING + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top,
                recyclerView.paddingRight,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            )
            insets
        }
    }

    @Suppress("unused")
    fun setDrawerItems(items: List<MiniNavigationItem>) {
        adapter.setItems(items)
    }


    @Suppress("unused")
    fun setSelectedItemId(itemId: Int) {
        adapter.setSelectedItemId(itemId)
    }

    /**
     * Nothing is preselected through this overload.
     */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        adapter.setOnItemSelectedListener(listener)
    }

    @Suppress("unused")
    fun setOnItemSelectedListener(listener: OnItemSelectedListener, defaultSelectedId: Int) {
        adapter.setOnItemSelectedListener(listener, defaultSelectedId)
    }

    @Suppress("unused")
    fun setOnItemReselectedListener(listener: OnItemReselectedListener) {
        adapter.setOnItemReselectedListener(listener)
    }

    fun getSelectedItemId(): Int? {
        return adapter.getSelectedItemId()
    }

    /**
     * Writes row 0 when nothing is selected, so a restore always selects some row.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putInt(
            STATE_CURRENT_SELECTED_TAB,
            adapter.selectedItemPosition ?: DEFAULT_SELECTED_ITEM_POSITION
        )
        bundle.putParcelable("superstate", super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val finalState: Parcelable?
        if (state is Bundle) {
            // The fallback only matters if the key is missing from the bundle.
            val currentPosition = state.getInt(
                STATE_CURRENT_SELECTED_TAB,
                adapter.selectedItemPosition ?: DEFAULT_SELECTED_ITEM_POSITION
            )
            // Moves the highlight only; the third argument keeps listeners from being called again
            // on restore.
            adapter.setSelectedItemPosition(currentPosition, false, true)
            finalState = state.getParcelable("superstate")
        } else {
            // A state that is not a Bundle goes to the parent unchanged.
            finalState = state
        }
        super.onRestoreInstanceState(finalState)
    }

    /**
     * Order matters because the XML attribute is read as an ordinal of this enum.
     */
    enum class LabelVisibility {
        LABEL_AUTO, LABEL_SELECTED, LABEL_LABELED, LABEL_UNLABELED
    }

    companion object {
        const val FIXED_TOP_PADDING = 20
        const val FIXED_RIGHT_PADDING = 0
        const val FIXED_BOTTOM_PADDING = 0
        const val FIXED_LEFT_PADDING = 0
        const val STATE_CURRENT_SELECTED_TAB = "STATE_CURRENT_SELECTED_TAB"
    }
}
