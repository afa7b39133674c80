/*
 * Concrete binding for the retry dialog that keeps the error message TextView in step with the
 * view model's errorTextMessage ObservableField. Three dirty bits record what changed: a full
 * invalidation, a new view model, or a new value inside the watched field. Setters and change
 * callbacks set a bit under the object's lock and request a rebind. executeBindings later takes
 * and clears all bits at once, re-reads the field, re-registers the listener on it and writes the
 * text. The constructor must finish mapping views before invalidateAll schedules the first pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DialogRetryBindingImpl extends DialogRetryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries fill indices 2 to 8 of the bindings array by view id. Index 0 is the root,
        // and index 1, the error message view, is not listed here; its tag is cleared in the
        // constructor.
        sViewsWithIds.put(R.id.guideline_middle, 2);
        sViewsWithIds.put(R.id.close_btn, 3);
        sViewsWithIds.put(R.id.sorry_tv, 4);
        sViewsWithIds.put(R.id.connection_error_avatar, 5);
        sViewsWithIds.put(R.id.go_to_download_button, 6);
        sViewsWithIds.put(R.id.retry_button, 7);
        sViewsWithIds.put(R.id.support_button, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index from 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogRetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of watched observable fields; slot 0 is the errorTextMessage field
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            );
        // Drops the tags the layout used to mark bound views once mapping is done, leaving the
        // root tag to setRootTag.
        this.errorTextMessage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with bit 0x4 only and schedules the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 41 is the same id setViewModel passes to notifyPropertyChanged. Any other id leaves the
        // binding untouched and returns false.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.intro.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.intro.IntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new view model, so the next pass reads its field even if the field's
            // value is unchanged.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever ObservableField executeBindings last passed to
                // updateRegistration(0, ...).
                return onChangeViewModelErrorTextMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorTextMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorTextMessage, int fieldId) {
        // Only field id 0 marks the text dirty; any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a change flagged during
            // the pass sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorTextMessage = null;
        java.lang.String viewModelErrorTextMessageGet = null;
        com.tallenex.digitoon.presentation.intro.IntroViewModel viewModel = mViewModel;

        // Any of the three bits triggers the read. For example, dirty 0x1, where only the field's
        // value changed, gives 0x1 & 0x7 = 1, which is not zero, so the text is re-read. A null
        // view model leaves the field and the text null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorTextMessage
                    viewModelErrorTextMessage = viewModel.getErrorTextMessage();
                }
                // Runs on every pass, so after setViewModel the listener follows the new view
                // model's field, and a null field drops the old registration.
                updateRegistration(0, viewModelErrorTextMessage);


                if (viewModelErrorTextMessage != null) {
                    // read viewModel.errorTextMessage.get()
                    viewModelErrorTextMessageGet = viewModelErrorTextMessage.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorTextMessage, viewModelErrorTextMessageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorTextMessage
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
