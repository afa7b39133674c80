/*
 * Keeps the player screen's views in sync with an Isp and a PlayerViewModel. Setters and change
 * callbacks record what changed as bits in mDirtyFlags and then request a rebind. executeBindings
 * later takes those bits, recomputes only the values whose inputs changed, and writes them to the
 * views. From the view model it reads a Boolean network error field, which shows or hides the
 * included connection error layout, and a LiveData list of related files, whose first four feature
 * avatars load into four image views. From the Isp it takes the name and icon. The included
 * binding gets the same view model and lifecycle owner and is rebound at the end of each pass.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the layout at 28 bound views. Slot 0, the root, hosts the connection_error
        // include, which lands at index 7 of the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {7},
            new int[] {R.layout.connection_error});
        // Maps view ids to their slots in the bindings array. Slots 1 to 6 have no entry here;
        // they are the views that carry binding expressions, and the constructor clears their tags
        // once they are resolved.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.demo_player_view, 8);
        sViewsWithIds.put(R.id.btn_unLock, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.isp_banner, 11);
        sViewsWithIds.put(R.id.payment_arrow_btn, 12);
        sViewsWithIds.put(R.id.your_net_name_tv, 13);
        sViewsWithIds.put(R.id.isp_short_description, 14);
        sViewsWithIds.put(R.id.next_episode_container, 15);
        sViewsWithIds.put(R.id.next_episode_close_button, 16);
        sViewsWithIds.put(R.id.next_episode_image, 17);
        sViewsWithIds.put(R.id.next_episode_title, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.retry_btn, 20);
        sViewsWithIds.put(R.id.related_progress_container, 21);
        sViewsWithIds.put(R.id.kidMode_first_file, 22);
        sViewsWithIds.put(R.id.kidMode_second_file, 23);
        sViewsWithIds.put(R.id.progress_bar_rel, 24);
        sViewsWithIds.put(R.id.circularProgressBar, 25);
        sViewsWithIds.put(R.id.kidMode_third_file, 26);
        sViewsWithIds.put(R.id.kidMode_fourth_file, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * These image views carry bindings but get no public field. Slot 1 shows the Isp icon, and
     * slots 4, 5 and 6 show the second to fourth related file avatars.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final ImageView mboundView6;

    /**
     * Resolves all 28 views in one pass over the hierarchy and hands the resulting array to the
     * private constructor.
     */
    public ActivityPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable sources this binding tracks. As onFieldChange dispatches
        // them, local field 0 is the included connection error binding, 1 is the network error
        // field and 2 is the related files LiveData. Each cast reads a fixed slot of the bindings
        // array, so these slot numbers must agree with sIncludes and sViewsWithIds.
        super(bindingComponent, root, 3
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[9]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[25]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.media3.ui.PlayerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (android.widget.ImageView) bindings[16]
            , (com.github.aakira.expandablelayout.ExpandableLinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.currentFileImage.setTag(null);
        this.ispName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the included binding to this one as its container and tags the root so that bind()
        // can find this object later. It then forces a first full bind.
        setContainedBinding(this.connectionError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x20 alone makes every section of executeBindings run,
        // because each of its masks (0x28, 0x36, 0x32, 0x34, 0x30) contains 0x20. The assignment
        // also replaces the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full rebind refreshes it too.
        connectionError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding or the included one has dirty bits; the lock keeps
        // the read consistent with setters on other threads.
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
        if (22 == variableId) {
            setIsp((Isp) variable);
        }
        else if (41 == variableId) {
            setViewModel((PlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, which only mask 0x28 contains, so the next pass recomputes just the name text
     * and icon. The field is written outside the lock; only the flag update is synchronized.
     */
    public void setIsp(@Nullable Isp Isp) {
        this.mIsp = Isp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Marks bit 0x10, which appears in masks 0x36, 0x32, 0x34 and 0x30. The next pass therefore
     * re-reads networkError and relatedFiles from the new model, moves the observers onto them,
     * and passes the model to the included binding.
     */
    public void setViewModel(@Nullable PlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.connectionError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRelatedFiles((androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.File>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        // fieldId 0 means the whole object changed; a change to any single property is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        // A network error change sets bit 0x2, which among the inner masks only 0x32 contains, so
        // only the connection error visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedFiles(androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.File>> ViewModelRelatedFiles, int fieldId) {
        // A new LiveData value sets bit 0x4, which among the inner masks only 0x34 contains, so
        // only the four avatar images are reloaded.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRelatedFilesGetFromListIndex3FeatureAvatar = null;
        int viewModelNetworkErrorBooleanTrueViewVISIBLEViewModelNetworkErrorBooleanFalseViewGONE = 0;
        boolean ispNullIspNameIspCheckName = false;
        com.tallenex.digitoon.data.model.Isp isp = mIsp;
        java.lang.String ispName = null;
        com.tallenex.digitoon.data.model.File viewModelRelatedFilesGetFromListViewModelRelatedFilesValue3 = null;
        java.lang.String ispIcon = null;
        com.tallenex.digitoon.presentation.newplayer.PlayerViewModel viewModel = mViewModel;
        java.util.List<com.tallenex.digitoon.data.model.File> viewModelRelatedFilesValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.tallenex.digitoon.data.model.File>> viewModelRelatedFiles = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        java.lang.String viewModelRelatedFilesGetFromListIndex0FeatureAvatar = null;
        java.lang.Boolean viewModelNetworkErrorGet = null;
        com.tallenex.digitoon.data.model.File viewModelRelatedFilesGetFromListViewModelRelatedFilesValue0 = null;
        com.tallenex.digitoon.data.model.File viewModelRelatedFilesGetFromListViewModelRelatedFilesValue2 = null;
        boolean viewModelNetworkErrorGetBoxedViewModelNetworkErrorGetUnbox = false;
        java.lang.String viewModelRelatedFilesGetFromListIndex2FeatureAvatar = null;
        com.tallenex.digitoon.data.model.File viewModelRelatedFilesGetFromListViewModelRelatedFilesValue1 = null;
        java.lang.String viewModelRelatedFilesGetFromListIndex1FeatureAvatar = null;

        if ((dirtyFlags & 0x28L) != 0) {



                // A null Isp leaves both name and icon null. A null name from either cause is
                // replaced by the not_specified string, read through the name view's resources,
                // while the icon stays null.
                if (isp != null) {
                    // read isp.icon
                    ispIcon = isp.getIcon();
                    // read isp.name
                    ispName = isp.getName();
                }


                // read isp.name == null
                ispNullIspNameIspCheckName = (ispName) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(ispNullIspNameIspCheckName) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isp.name == null ? @string/not_specified : isp.name
                ispName = ((ispNullIspNameIspCheckName) ? (this.ispName.getResources().getString(R.string.not_specified)) : (ispName));
        }
        // Mask 0x36 covers invalidate-all, viewModel, networkError and relatedFiles. The inner
        // masks 0x32 and 0x34 then split the network error work from the related files work, so a
        // change to one source does not redo the other.
        if ((dirtyFlags & 0x36L) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.networkError
                            viewModelNetworkError = viewModel.getNetworkError();
                        }
                        // Re-registers local field 1 on whatever field the current view model
                        // returns, including null, so observation follows view model swaps.
                        updateRegistration(1, viewModelNetworkError);


                        // safeUnbox turns a null Boolean into false, whether it comes from a null
                        // model, a null field or an unset value, and false maps to View.GONE. Only
                        // an explicit true shows the error layout.
                        if (viewModelNetworkError != null) {
                            // read viewModel.networkError.get()
                            viewModelNetworkErrorGet = viewModelNetworkError.get();
                        }


                        // read safeUnbox(viewModel.networkError.get())
                        viewModelNetworkErrorGetBoxedViewModelNetworkErrorGetUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelNetworkErrorGetBoxedViewModelNetworkErrorGetUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.networkError.get() ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorBooleanTrueViewVISIBLEViewModelNetworkErrorBooleanFalseViewGONE = ((viewModelNetworkErrorGetBoxedViewModelNetworkErrorGetUnbox) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {



                        // Unlike the observable field above, this LiveData only delivers updates
                        // to the binding once a lifecycle owner has been set.
                        if (viewModel != null) {
                            // read viewModel.relatedFiles
                            viewModelRelatedFiles = viewModel.getRelatedFiles();
                        }
                        updateLiveDataRegistration(2, viewModelRelatedFiles);


                        if (viewModelRelatedFiles != null) {
                            // read viewModel.relatedFiles.getValue()
                            viewModelRelatedFilesValue = viewModelRelatedFiles.getValue();
                        }


                        // getFromList yields null for an index past the end. A list of two files
                        // gives avatars for slots 0 and 1 and null for slots 2 and 3, and a null
                        // list leaves all four null.
                        if (viewModelRelatedFilesValue != null) {

                            // read viewModel.relatedFiles.getValue().getFromList(1)
                            viewModelRelatedFilesGetFromListViewModelRelatedFilesValue1 = getFromList(viewModelRelatedFilesValue, 1);
                            // read viewModel.relatedFiles.getValue().getFromList(2)
                            viewModelRelatedFilesGetFromListViewModelRelatedFilesValue2 = getFromList(viewModelRelatedFilesValue, 2);
                            // read viewModel.relatedFiles.getValue().getFromList(3)
                            viewModelRelatedFilesGetFromListViewModelRelatedFilesValue3 = getFromList(viewModelRelatedFilesValue, 3);
                            // read viewModel.relatedFiles.getValue().getFromList(0)
                            viewModelRelatedFilesGetFromListViewModelRelatedFilesValue0 = getFromList(viewModelRelatedFilesValue, 0);
                        }


                        // read viewModel.relatedFiles.getValue().getFromList(1) != null ? viewModel.relatedFiles.getValue().getFromList(1).getFeatureAvatar() : null
                        viewModelRelatedFilesGetFromListIndex1FeatureAvatar = ((viewModelRelatedFilesGetFromListViewModelRelatedFilesValue1) != (null)) ? (viewModelRelatedFilesGetFromListViewModelRelatedFilesValue1.getFeatureAvatar()) : (null);
                        // read viewModel.relatedFiles.getValue().getFromList(2) != null ? viewModel.relatedFiles.getValue().getFromList(2).getFeatureAvatar() : null
                        viewModelRelatedFilesGetFromListIndex2FeatureAvatar = ((viewModelRelatedFilesGetFromListViewModelRelatedFilesValue2) != (null)) ? (viewModelRelatedFilesGetFromListViewModelRelatedFilesValue2.getFeatureAvatar()) : (null);
                        // read viewModel.relatedFiles.getValue().getFromList(3) != null ? viewModel.relatedFiles.getValue().getFromList(3).getFeatureAvatar() : null
                        viewModelRelatedFilesGetFromListIndex3FeatureAvatar = ((viewModelRelatedFilesGetFromListViewModelRelatedFilesValue3) != (null)) ? (viewModelRelatedFilesGetFromListViewModelRelatedFilesValue3.getFeatureAvatar()) : (null);
                        // read viewModel.relatedFiles.getValue().getFromList(0) != null ? viewModel.relatedFiles.getValue().getFromList(0).getFeatureAvatar() : null
                        viewModelRelatedFilesGetFromListIndex0FeatureAvatar = ((viewModelRelatedFilesGetFromListViewModelRelatedFilesValue0) != (null)) ? (viewModelRelatedFilesGetFromListViewModelRelatedFilesValue0.getFeatureAvatar()) : (null);

            }
        }
        // Visibility is set on the included layout's root, so the whole connection error view is
        // shown or removed from the layout.
        if ((dirtyFlags & 0x32L) != 0) {

            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorBooleanTrueViewVISIBLEViewModelNetworkErrorBooleanFalseViewGONE);
        }
        // The model is re-sent only on a full bind or a view model change, not when a field inside
        // the model changes.
        if ((dirtyFlags & 0x30L) != 0) {

            this.connectionError.setViewModel(viewModel);
        }
        // Slot 0's avatar goes to currentFileImage, and slots 1 to 3 go to the three unnamed image
        // views. All four are reloaded together on any relatedFiles change.
        if ((dirtyFlags & 0x34L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.currentFileImage, viewModelRelatedFilesGetFromListIndex0FeatureAvatar);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView4, viewModelRelatedFilesGetFromListIndex1FeatureAvatar);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView5, viewModelRelatedFilesGetFromListIndex2FeatureAvatar);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView6, viewModelRelatedFilesGetFromListIndex3FeatureAvatar);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The name view always receives a non-null string here because of the fallback above;
            // the icon may still be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ispName, ispName);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView1, ispIcon);
        }
        // Runs the included binding's pending work last, after its view model was set above, so it
        // renders with the current model in the same pass.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): connectionError
        flag 1 (0x2L): viewModel.networkError
        flag 2 (0x4L): viewModel.relatedFiles
        flag 3 (0x8L): isp
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.networkError.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.networkError.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): isp.name == null ? @string/not_specified : isp.name
        flag 9 (0x200L): isp.name == null ? @string/not_specified : isp.name
    flag mapping end*/
}
