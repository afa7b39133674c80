/*
 * Stand-in for com.github.aakira.expandablelayout.ExpandableLinearLayout (aakira's
 * ExpandableLayout library; not served by Maven Central). A LinearLayout that expands to its full
 * size or collapses to a "close position" (in pixels) along its orientation: its height when
 * vertical, its width when horizontal. The change is immediate, without animation. It declares no
 * XML attributes.
 */
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private int closePosition;
    private boolean expanded = true;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The size, in pixels, that collapse() shrinks the layout to. */
    public void setClosePosition(int closePosition) {
        this.closePosition = closePosition;
    }

    public void expand() {
        expanded = true;
        setSize(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void collapse() {
        expanded = false;
        setSize(closePosition);
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    private void setSize(int size) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            return;
        }
        if (getOrientation() == VERTICAL) {
            params.height = size;
        } else {
            params.width = size;
        }
        setLayoutParams(params);
    }
}
