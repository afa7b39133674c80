/*
 * Keeps the profile tab's progress bar visibility and recommendation list in step with a
 * ProfileTabViewModel. Setting the view model, or a change in either observed LiveData, sets a bit
 * in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock, re-reads only the affected LiveData, re-registers observers on them and pushes
 * the values to the views. The constructor calls invalidateAll once, so the first pass binds
 * everything.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TabFragmentProfileBindingImpl extends TabFragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views that are found
        // only by id; mapBindings finds all three views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public TabFragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are collected: index 0 is the ConstraintLayout root, 1 the RecyclerView
        // and 2 the ProgressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TabFragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved, matching the two onFieldChange cases: 0 for
        // showProgress and 1 for recommendList.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings located the views through their tags, so each tag is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.recommendListRecyclerView.setTag(null);
        // Marks the root view with this binding, so a later lookup from the root view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 (flag 3) is in every mask that executeBindings tests (0xf, 0xd, 0xe), so
                // the next pass re-reads and re-applies everything.
                mDirtyFlags = 0x8L;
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
        // 42 is the only variable id accepted here; any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not applied.
        if (42 == variableId) {
            setViewmodel((com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model makes the next pass read both
            // showProgress and recommendList from it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. An unknown slot returns
        // false, and no rebind is scheduled for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelRecommendList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        // Only field id 0 marks showProgress dirty and returns true to request a rebind; any other
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRecommendList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> ViewmodelRecommendList, int fieldId) {
        // Same rule as showProgress, but it sets bit 0x2, which only the recommendList mask 0xe
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while binding
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        int viewmodelShowProgressGetValueViewVISIBLEViewGONE = 0;
        com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> viewmodelRecommendList = null;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> viewmodelRecommendListGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines showProgress (0x1), viewmodel (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showProgress
                        viewmodelShowProgress = ((com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabViewModel) viewmodel).getShowProgress();
                    }
                    // Re-registers slot 0 with the current LiveData, so replacing the view model
                    // moves the observer to the new LiveData; a null value unregisters the slot.
                    updateLiveDataRegistration(0, viewmodelShowProgress);


                    if (viewmodelShowProgress != null) {
                        // read viewmodel.showProgress.getValue()
                        viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                    }


                    // read safeUnbox(viewmodel.showProgress.getValue())
                    boolean viewmodelShowProgressGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
                if ((dirtyFlags & 0xdL) != 0) {
                    // A null view model, null LiveData and an unset value all unbox to false, so
                    // in each case the progress bar ends up GONE.
                    if(viewmodelShowProgressGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewmodel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowProgressGetValueViewVISIBLEViewGONE = ((viewmodelShowProgressGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe combines recommendList (0x2), viewmodel (0x4) and invalidateAll (0x8).
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.recommendList
                        viewmodelRecommendList = ((com.tallenex.digitoon.presentation.profile.profiletab.ProfileTabViewModel) viewmodel).getRecommendList();
                    }
                    // Slot 1 must match the recommendList case in onFieldChange, or changes would
                    // go to the wrong handler.
                    updateLiveDataRegistration(1, viewmodelRecommendList);


                    if (viewmodelRecommendList != null) {
                        // read viewmodel.recommendList.getValue()
                        viewmodelRecommendListGetValue = viewmodelRecommendList.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The visibility is written only when a showProgress source bit was dirty; for
            // example, a recommendList change alone (0x2) skips this line.
            this.mboundView2.setVisibility(viewmodelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The list passed here is null when there is no view model, no LiveData or no value
            // yet.
            com.tallenex.digitoon.util.databinder.BindingList.setRelatedProduct(this.recommendListRecyclerView, viewmodelRecommendListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.showProgress
        flag 1 (0x2L): viewmodel.recommendList
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewmodel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewmodel.showProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
