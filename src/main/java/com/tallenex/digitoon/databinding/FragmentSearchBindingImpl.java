/*
 * Keeps the search screen's views in step with a SearchViewModel. The views are mapped once at
 * construction, and later changes are tracked in a bit mask of dirty flags so that only the
 * affected views are rewritten. Setting the view model, or a change in any observed LiveData or
 * ObservableField, sets a bit and schedules executeBindings. That method takes and clears the mask
 * under the lock, reads and re-registers each source whose bit is set, and then writes visibility,
 * text and title to the views. The included connection-error binding is driven alongside: it gets
 * the same view model, lifecycle owner and invalidation, and its own bindings run at the end of
 * each pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * The root layout (index 0) includes one connection_error layout, whose binding lands in slot
     * 4 of the 16-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {4},
            new int[] {R.layout.connection_error});
        // Maps view ids to slots 5 to 15. Slots 0 to 3 are not listed here; they are the views
        // whose locating tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_list_Result_container, 5);
        sViewsWithIds.put(R.id.title_separator, 6);
        sViewsWithIds.put(R.id.search_recycler_view, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.search_container, 9);
        sViewsWithIds.put(R.id.search_view_container, 10);
        sViewsWithIds.put(R.id.go_search_img, 11);
        sViewsWithIds.put(R.id.search_view, 12);
        sViewsWithIds.put(R.id.mic_button, 13);
        sViewsWithIds.put(R.id.recycler_view_categories, 14);
        sViewsWithIds.put(R.id.search_history_chip_group, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Its visibility follows viewModel.showProgress.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    /**
     * mapBindings walks the root and fills a 16-element array indexed by slot number, which the
     * private constructor then unpacks.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of observed sources, matching the localFieldId cases 0 to 5 in
     * onFieldChange. Each slot is cast to its view type in the superclass's parameter order, so
     * these indices must agree with sIncludes and sViewsWithIds.
     */
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // -1 sets every bit, and invalidateAll below then narrows the mask to the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // Links the included connection-error binding to this one as its container.
        setContainedBinding(this.connectionError);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view has the tag that located it cleared, leaving the tag free once the view
        // is mapped.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.noSearchResultTxv.setTag(null);
        this.productListTitle.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 (bit 7) is present in every mask that executeBindings tests (0xc0, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0), so the next pass rewrites every view. The mask is
                // assigned, not OR-ed.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same pass
        // through executeBindingsOn.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the included binding is asked afterwards, outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is accepted, and it is routed to setViewModel. Any other id changes nothing
        // and returns false, telling the caller the variable was not taken.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.search.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every mask that reads from the view model, so replacing it, even with null,
     * re-reads all five sources and re-registers observers on the new ones.
     */
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData sources are observed only while a lifecycle owner is set, so the included
        // binding gets the same owner, keeping its LiveData bindings live too.
        super.setLifecycleOwner(lifecycleOwner);
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 5 match the slots passed to the registration calls in executeBindings. Each
        // handler sets exactly one dirty bit, and any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoSearchResult((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchTitle((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.presentation.search.SearchTitleStatus>) object, fieldId);
            case 5 :
                return onChangeViewModelSearchTag((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty. Returning true
        // lets the caller schedule a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which is tested by mask 0xc2 for the progress bar.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which is tested by mask 0xc4 for the no-result text visibility.
     */
    private boolean onChangeViewModelNoSearchResult(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoSearchResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which is tested by mask 0xc8 for the connection-error root visibility.
     */
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which is tested by mask 0xd0 for the result title.
     */
    private boolean onChangeViewModelSearchTitle(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.presentation.search.SearchTitleStatus> ViewModelSearchTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which is tested by mask 0xe0 for the no-result text.
     */
    private boolean onChangeViewModelSearchTag(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSearchTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressViewModelShowGoneViewVISIBLE = 0;
        java.lang.Boolean viewModelNoSearchResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNoSearchResult = null;
        int viewModelNoSearchResultViewModelShowGoneViewVISIBLE = 0;
        int viewModelNetworkErrorViewModelShowGoneViewVISIBLE = 0;
        java.lang.Boolean viewModelNoSearchResultGetValueBooleanTrue = false;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.presentation.search.SearchTitleStatus> viewModelSearchTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSearchTag = null;
        java.lang.Boolean viewModelShowProgressGetValueBooleanTrue = false;
        com.tallenex.digitoon.presentation.search.SearchTitleStatus viewModelSearchTitleGetValue = null;
        // A local copy keeps the whole pass on one view model even if setViewModel runs at the
        // same time.
        com.tallenex.digitoon.presentation.search.SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTagGetValue = null;
        java.lang.Boolean viewModelNetworkErrorGetValue = null;
        java.lang.Boolean viewModelNetworkErrorGetValueBooleanTrue = false;

        // 0xfe covers bits 1 to 7, everything except the included binding's bit 0x1. If only 0x1
        // is set, no source is read and every view write below is skipped, because none of their
        // masks contains 0x1. Only executeBindingsOn(connectionError) then does work.
        if ((dirtyFlags & 0xfeL) != 0) {


            // 0xc2 means showProgress changed (0x2), the view model was replaced (0x40), or a full
            // refresh is pending (0x80).
            if ((dirtyFlags & 0xc2L) != 0) {
                    // read viewModel.showProgress
                    viewModelShowProgress = ((viewModel != null) ? viewModel.getShowProgress() : null);
                    // Registering slot 1 moves the observer to the current LiveData, or drops it
                    // when null. LiveData from a replaced view model therefore stops triggering
                    // this binding.
                    updateLiveDataRegistration(1, viewModelShowProgress);


                    // With a null view model, LiveData or value, the Boolean stays null. safeUnbox
                    // turns null into false, so the progress bar becomes GONE.
                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelShowProgressGetValueBooleanTrue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewModelShowGoneViewVISIBLE = ((viewModelShowProgressGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc4 means noSearchResult changed, the view model was replaced, or a full refresh is
            // pending. As above, null unboxes to false, so the text is GONE.
            if ((dirtyFlags & 0xc4L) != 0) {
                    // read viewModel.noSearchResult
                    viewModelNoSearchResult = ((viewModel != null) ? viewModel.getNoSearchResult() : null);
                    updateLiveDataRegistration(2, viewModelNoSearchResult);


                    if (viewModelNoSearchResult != null) {
                        // read viewModel.noSearchResult.getValue()
                        viewModelNoSearchResultGetValue = viewModelNoSearchResult.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noSearchResult.getValue())
                    viewModelNoSearchResultGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoSearchResultGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelNoSearchResultGetValueBooleanTrue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noSearchResult.getValue()) ? View.VISIBLE : View.GONE
                    viewModelNoSearchResultViewModelShowGoneViewVISIBLE = ((viewModelNoSearchResultGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc8 covers networkError. It is an ObservableField, so it uses updateRegistration
            // rather than the LiveData variant.
            if ((dirtyFlags & 0xc8L) != 0) {
                    // read viewModel.networkError
                    viewModelNetworkError = ((viewModel != null) ? viewModel.getNetworkError() : null);
                    updateRegistration(3, viewModelNetworkError);


                    if (viewModelNetworkError != null) {
                        // read viewModel.networkError.get()
                        viewModelNetworkErrorGetValue = viewModelNetworkError.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get())
                    viewModelNetworkErrorGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelNetworkErrorGetValueBooleanTrue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewModelShowGoneViewVISIBLE = ((viewModelNetworkErrorGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd0 covers searchTitle. Its value is passed on unchanged, so it may be null.
            if ((dirtyFlags & 0xd0L) != 0) {
                    // read viewModel.searchTitle
                    viewModelSearchTitle = ((viewModel != null) ? viewModel.getSearchTitle() : null);
                    updateLiveDataRegistration(4, viewModelSearchTitle);


                    if (viewModelSearchTitle != null) {
                        // read viewModel.searchTitle.getValue()
                        viewModelSearchTitleGetValue = viewModelSearchTitle.getValue();
                    }
            }
            // 0xe0 covers searchTag. The tag is formatted into R.string.searchNoResult, and the
            // same local then holds the finished text rather than the raw tag.
            if ((dirtyFlags & 0xe0L) != 0) {
                    // read viewModel.searchTag
                    viewModelSearchTag = ((viewModel != null) ? viewModel.getSearchTag() : null);
                    updateLiveDataRegistration(5, viewModelSearchTag);


                    if (viewModelSearchTag != null) {
                        // read viewModel.searchTag.getValue()
                        viewModelSearchTagGetValue = viewModelSearchTag.getValue();
                    }


                    // read noSearchResultTxv.getResources().getString(R.string.searchNoResult, viewModel.searchTag.getValue())
                    viewModelSearchTagGetValue = noSearchResultTxv.getResources().getString(R.string.searchNoResult, viewModelSearchTagGetValue);
            }
        }
        // From here each view is written only when its bits are in the snapshot. The
        // connection-error root is shown or hidden according to networkError.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewModelShowGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only a new view model or a full refresh (0xc0) passes the view model down to the
            // included binding.
            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView2.setVisibility(viewModelShowProgressViewModelShowGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The text shares mask 0xe0 with the searchTag read, so it is rewritten only when the
            // formatted text was rebuilt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noSearchResultTxv, viewModelSearchTagGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.noSearchResultTxv.setVisibility(viewModelNoSearchResultViewModelShowGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // BindingList.setSearchResultTitle receives null when there is no view model or no
            // value yet.
            com.tallenex.digitoon.util.databinder.BindingList.setSearchResultTitle(this.productListTitle, viewModelSearchTitleGetValue);
        }
        // Runs the included binding's pending work in this same pass, after it has received its
        // view model above.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectionError
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel.noSearchResult
        flag 3 (0x8L): viewModel.networkError
        flag 4 (0x10L): viewModel.searchTitle
        flag 5 (0x20L): viewModel.searchTag
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
