package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class CardToCardPaymentIncludeBindingImpl extends CardToCardPaymentIncludeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The button at slot 1 has no id here. It is reached through its binding tag, which is why
        // slots start at 2.
        sViewsWithIds.put(R.id.card_first_four_number_et, 2);
        sViewsWithIds.put(R.id.card_last_four_number_et, 3);
        sViewsWithIds.put(R.id.payment_tracking_code_et, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CardToCardPaymentIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 covers the root at slot 0, the untagged button at slot 1 and the three id
        // slots 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardToCardPaymentIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order: the button at
        // slot 1 goes third.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The button carries a binding tag and needs it cleared just like the root.
        this.enterPaymentDateBtn.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the full rebind flag. The selectedDate bit is left to
                // setSelectedDate.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 must match the id sent by notifyPropertyChanged in setSelectedDate. A value that is
        // not a String throws ClassCastException here.
        if (38 == variableId) {
            setSelectedDate((java.lang.String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedDate(@Nullable java.lang.String SelectedDate) {
        this.mSelectedDate = SelectedDate;
        synchronized(this) {
            // Marks only selectedDate dirty, so requestRebind updates only that text.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the same id that setVariable matches.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock so that a concurrent setter's flag is not lost.
            mDirtyFlags = 0;
        }
        // Read once outside the lock. A change made after the swap sets its flag again and
        // triggers another pass.
        java.lang.String selectedDate = mSelectedDate;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enterPaymentDateBtn, selectedDate);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedDate
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
