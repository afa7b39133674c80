/*
 * Binds the parent-control layout to a ParentControlViewModel and keeps the views in step with its
 * LiveData fields. The constructor maps the view tree into 27 slots, hands the public views to the
 * base class, and then schedules a full bind. Each source owns a bit in mDirtyFlags. Setters and
 * change callbacks set bits and request a rebind. executeBindings takes and clears the bits under
 * a lock, re-reads only the LiveData whose bits are set, re-registers observers, and writes the
 * new values. The included connectionError binding shares this binding's view model, lifecycle
 * owner, invalidation and pending state.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentParentControlBindingImpl extends FragmentParentControlBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner ConstraintLayout, contains the connection_error include, which is
        // placed in slot 7.
        sIncludes = new IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"connection_error"},
            new int[] {7},
            new int[] {R.layout.connection_error});
        // Maps view ids to slots 8 through 26 for views that are found only by id; slots 0 to 6
        // are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 8);
        sViewsWithIds.put(R.id.guideline_right, 9);
        sViewsWithIds.put(R.id.guideline_center_user_avatar, 10);
        sViewsWithIds.put(R.id.guideline_vertical_60, 11);
        sViewsWithIds.put(R.id.user_avatar, 12);
        sViewsWithIds.put(R.id.parent_app_banner, 13);
        sViewsWithIds.put(R.id.guide_sixty, 14);
        sViewsWithIds.put(R.id.guide_twenty_five, 15);
        sViewsWithIds.put(R.id.parent_app_description_first, 16);
        sViewsWithIds.put(R.id.parent_app_logo, 17);
        sViewsWithIds.put(R.id.parent_app_description_second, 18);
        sViewsWithIds.put(R.id.parent_app_download_btn, 19);
        sViewsWithIds.put(R.id.ageLimitTitle, 20);
        sViewsWithIds.put(R.id.txt_age_limit_more, 21);
        sViewsWithIds.put(R.id.ageLimitDescription, 22);
        sViewsWithIds.put(R.id.recycler_view_age_limit, 23);
        sViewsWithIds.put(R.id.lockedVideoTitle, 24);
        sViewsWithIds.put(R.id.txt_locked_videos_more, 25);
        sViewsWithIds.put(R.id.lockedVideoDescription, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Receives the avatar image through GlideBindingAdapter.setUserImage and has no public field.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    public FragmentParentControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 27-slot array from root first, then delegates so that the casts below can
        // index into it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentParentControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 5 covers observed slot 0 for the include and slots 1 to 4 for the four
        // LiveData fields, matching onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Registers the include so that its changes come back here as local field 0.
        setContainedBinding(this.connectionError);
        // Views in slots 0 to 6, the ones the id table leaves out, have their tags reset to null
        // once they are mapped.
        this.lockedVideoList.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.noLockAvailable.setTag(null);
        this.progressBar.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which reads every LiveData field from the current view
        // model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit. Bit 0x40 appears in every mask that
                // executeBindings tests, so this single bit makes all branches run.
                mDirtyFlags = 0x40L;
        }
        // Invalidates the include as well, or its views would keep stale values after a full
        // rebind.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so callers that wait for pending bindings to
        // finish cover both bindings.
        if (connectionError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 41 is accepted, and it is sent to setViewModel, where the cast fails for any
        // other type. Other ids return false so the caller knows the variable was not used here.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.parentcontrol.ParentControlViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.parentcontrol.ParentControlViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is present in the 0x62, 0x64, 0x68, 0x70 and 0x60 masks, so a new model
            // makes every LiveData field be re-read and re-observed and is also passed to the
            // include.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include needs the same owner, or its LiveData observers would not follow this
        // screen's lifecycle.
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. Returning
        // true means a dirty bit was set, and the base class then schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserAvatar((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLockedList((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAvatar(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLockedList(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> ViewModelLockedList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear share one lock, so a change that arrives during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLockedListIsEmptyViewVISIBLEViewGONE = 0;
        java.util.List<com.tallenex.digitoon.data.model.Product> viewModelLockedListGetValue = null;
        com.tallenex.digitoon.presentation.parentcontrol.ParentControlViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelShowProgressGetValue = false;
        java.lang.String viewModelUserNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserAvatar = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.Product>> viewModelLockedList = null;
        java.lang.Boolean viewModelShowProgressGetValueJavaLangObjectNull = null;
        java.lang.String viewModelUserAvatarGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserName = null;
        boolean viewModelLockedListIsEmpty = false;

        // 0x7e covers bits 1 to 6. A change that sets only bit 0, from the include, skips all
        // reads and just runs the include's own bindings at the end.
        if ((dirtyFlags & 0x7eL) != 0) {


            // 0x62 is showProgress (0x2), the view model (0x20) or a full invalidate (0x40).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // When the view model or its field is null, null is registered, so no LiveData
                    // stays observed for this slot.
                    updateLiveDataRegistration(1, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValueJavaLangObjectNull = viewModelShowProgress.getValue();
                    }


                    // read BooleanUtil.safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValueJavaLangObjectNull);
                // With a null or unset value, safeUnbox gives false, so the progress bar is GONE
                // and bit 0x80 is set.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelShowProgressGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read BooleanUtil.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressGetValueViewVISIBLEViewGONE = ((viewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x64 is userName, the view model, or a full invalidate.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(2, viewModelUserName);


                    if (viewModelUserName != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserNameGetValue = viewModelUserName.getValue();
                    }
            }
            // 0x68 is userAvatar, the view model, or a full invalidate.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userAvatar
                        viewModelUserAvatar = viewModel.getUserAvatar();
                    }
                    updateLiveDataRegistration(3, viewModelUserAvatar);


                    if (viewModelUserAvatar != null) {
                        // read viewModel.userAvatar.getValue()
                        viewModelUserAvatarGetValue = viewModelUserAvatar.getValue();
                    }
            }
            // 0x70 is lockedList, the view model, or a full invalidate.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lockedList
                        viewModelLockedList = viewModel.getLockedList();
                    }
                    updateLiveDataRegistration(4, viewModelLockedList);


                    if (viewModelLockedList != null) {
                        // read viewModel.lockedList.getValue()
                        viewModelLockedListGetValue = viewModelLockedList.getValue();
                    }


                    // a missing list counts as empty
                    viewModelLockedListIsEmpty = viewModelLockedListGetValue == null || viewModelLockedListGetValue.isEmpty();
                if((dirtyFlags & 0x70L) != 0) {
                    // For example, a null value or a list of size 0 shows noLockAvailable
                    // (VISIBLE), while a list of 3 products hides it (GONE).
                    if(viewModelLockedListIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.lockedList.getValue().isEmpty() ? View.VISIBLE : View.GONE
                    viewModelLockedListIsEmptyViewVISIBLEViewGONE = ((viewModelLockedListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The include gets the model only when the model is replaced or on a full rebind; a
        // LiveData change alone does not pass it again.
        if ((dirtyFlags & 0x60L) != 0) {

            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The list is passed even when it is null, so the adapter receives the same value that
            // decided the empty-state visibility.
            com.tallenex.digitoon.util.databinder.BindingList.setLockVideosList(this.lockedVideoList, viewModelLockedListGetValue);
            this.noLockAvailable.setVisibility(viewModelLockedListIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setUserImage(this.mboundView3, viewModelUserAvatarGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The visibility was computed above from the same snapshot of the flags, so it matches
            // the value read in this pass.
            this.progressBar.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null user name is passed through to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, viewModelUserNameGetValue);
        }
        // The include's pending bindings run after this binding's own views are updated.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectionError
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel.userAvatar
        flag 4 (0x10L): viewModel.lockedList
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.lockedList.getValue().isEmpty() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.lockedList.getValue().isEmpty() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
