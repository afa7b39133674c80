/*
 * Binds a ProductDetailViewModel to the full-feature detail screen and its included detail_ugc
 * layout, keeping the views in step with four LiveData values the model exposes. Changes arrive as
 * bits in mDirtyFlags: setViewModel, invalidateAll and the onChange handlers set them,
 * requestRebind schedules executeBindings, and executeBindings takes and clears them. It then
 * re-reads only the groups whose masks match and writes the results into the views. Bits 0x2 to
 * 0x10 stand for the four observed LiveData objects, 0x20 for a new view model and 0x40 for a full
 * invalidation, so the last two select every group. The included binding shares the lifecycle
 * owner and the view model, and it is rebound at the end of each pass.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

/**
 * The constructor resolves the 32 view slots once and hands them to the base class; all later work
 * goes through the dirty-flag cycle.
 */
public class DetailFullFeatureBindingImpl extends DetailFullFeatureBinding  {

    /**
     * Describes the single include: slot 0, the root, holds a detail_ugc layout whose binding is
     * stored in slot 14 of the 32-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 15 to 31 are filled by looking up these ids; the slots below 14 come from the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[] {"detail_ugc"},
            new int[] {14},
            new int[] {R.layout.detail_ugc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_right, 15);
        sViewsWithIds.put(R.id.guideline_left, 16);
        sViewsWithIds.put(R.id.guideline_middle, 17);
        sViewsWithIds.put(R.id.barrier_top, 18);
        sViewsWithIds.put(R.id.barrier_bottom, 19);
        sViewsWithIds.put(R.id.detail_full_feature_return_iv, 20);
        sViewsWithIds.put(R.id.detail_full_feature_normal_card, 21);
        sViewsWithIds.put(R.id.detail_full_feature_lock_iv, 22);
        sViewsWithIds.put(R.id.detail_full_feature_share_iv, 23);
        sViewsWithIds.put(R.id.detail_full_feature_bookmark, 24);
        sViewsWithIds.put(R.id.button_barrier, 25);
        sViewsWithIds.put(R.id.btn_quiz, 26);
        sViewsWithIds.put(R.id.container_custom_buttons, 27);
        sViewsWithIds.put(R.id.detail_full_feature_download_iv, 28);
        sViewsWithIds.put(R.id.detail_full_feature_Ring_progress, 29);
        sViewsWithIds.put(R.id.detail_full_feature_totalView_iv, 30);
        sViewsWithIds.put(R.id.detail_full_feature_tag_layout, 31);
    }

    /**
     * Pending-change bits, read and written only while holding the lock on this. The field starts
     * with every bit set, but the constructor's invalidateAll replaces that with 0x40 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * mapBindings walks the view tree under root and fills a 32-entry array, one slot per view or
     * included binding, which the private constructor casts into the typed fields.
     */
    public DetailFullFeatureBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DetailFullFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed slots: slot 0 for the included binding and slots 1 to 4
        // for the LiveData objects registered in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.FrameLayout) bindings[20]
            , (io.netopen.hotbitmapgg.library.view.RingProgressBar) bindings[29]
            , (android.widget.FrameLayout) bindings[23]
            , (com.tallenex.digitoon.presentation.base.TagLayout) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.tallenex.digitoon.databinding.DetailUgcBinding) bindings[14]
            );
        // Clears each view's tag after mapping, since mapBindings only needed the tag to find the
        // view.
        this.detailFullFeatureBackgroundIv.setTag(null);
        this.detailFullFeatureBookmarkIv.setTag(null);
        this.detailFullFeatureContainer.setTag(null);
        this.detailFullFeatureDescriptionTv.setTag(null);
        this.detailFullFeatureEnglishTitleTv.setTag(null);
        this.detailFullFeatureInfoMaster.setTag(null);
        this.detailFullFeatureNormalIv.setTag(null);
        this.detailFullFeaturePlayBtn.setTag(null);
        this.detailFullFeatureTitleTv.setTag(null);
        this.detailFullFeatureTotalViewTv.setTag(null);
        this.detailFullFeatureVideoLog.setTag(null);
        this.downloadContainer.setTag(null);
        // Links the included detail_ugc binding to this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.ugcIncluded);
        this.ugcFullFeatureBackContainer.setTag(null);
        this.ugcFullFeaturePromotionRecyclerView.setTag(null);
        // Marks the root view so this binding can later be found from it.
        setRootTag(root);
        // Schedules the first full pass; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Setting only 0x40 is enough for a full pass, because every group mask in executeBindings
     * contains it. Assigning instead of or-ing drops other pending bits, which the full pass
     * covers anyway. The included binding is invalidated too, so both redraw together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        ugcIncluded.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work waiting either here or in the included binding; the included check runs after
     * this binding's lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ugcIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 41, the same id that setViewModel reports through
     * notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. A value
     * of the wrong type for id 41 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 makes the next pass re-read all four LiveData values from the new model, move the
     * observers onto its LiveData objects and pass the model to the included binding. A null model
     * is allowed: the pass then drops the observers and shows the default values.
     */
    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Forwards the owner so that the included layout's LiveData bindings observe under the same
     * lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ugcIncluded.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by observed slot, using the same numbers passed to updateLiveDataRegistration
     * below, with slot 0 for the included binding. Returning true tells the caller that a rebind
     * is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUgcIncluded((com.tallenex.digitoon.databinding.DetailUgcBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProductDetail((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCustomVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBookmark((com.tallenex.digitoon.util.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProductPreViewList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, sets a bit. Bit 0x1 lies outside every group
     * mask, so it only leads to the unconditional executeBindingsOn call on the included binding.
     */
    private boolean onChangeUgcIncluded(com.tallenex.digitoon.databinding.DetailUgcBinding UgcIncluded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * An observed LiveData reports fieldId 0 when its value changes; the 0x2 bit set here selects
     * the product-detail group, whose mask is 0x62.
     */
    private boolean onChangeViewModelProductDetail(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> ViewModelProductDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects the custom-video group (mask 0x64) on the next pass.
     */
    private boolean onChangeViewModelIsCustomVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCustomVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects the bookmark group (mask 0x68) on the next pass.
     */
    private boolean onChangeViewModelIsBookmark(com.tallenex.digitoon.util.SingleLiveEvent<java.lang.Boolean> ViewModelIsBookmark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which selects the preview-list group (mask 0x70) on the next pass.
     */
    private boolean onChangeViewModelProductPreViewList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>> ViewModelProductPreViewList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every local below starts as null, 0 or false, and that default is what the views receive
     * when the model, a LiveData or its value is null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during the pass
        // sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductDetailNameEnglish = null;
        java.lang.String viewModelProductDetailFeatureAvatarHdpi = null;
        com.tallenex.digitoon.data.model.Product viewModelProductDetailValue = null;
        java.lang.String viewModelProductDetailShortDescription = null;
        int viewModelProductDetailValueProductTypeInt7 = 0;
        boolean viewModelIsBookmarkSafeUnbox = false;
        java.lang.String viewModelProductDetailName = null;
        boolean viewModelIsCustomVideoSafeUnbox = false;
        int viewModelProductDetailValueProductTypeInt7ViewVISIBLEViewGONE = 0;
        int ViewModelIsCustomVideoViewGONEViewVISIBLE = 0;
        boolean viewModelProductDetailValueProductTypeInt7ViewModelProductIsNull = false;
        com.tallenex.digitoon.data.model.Avatar viewModelProductDetailAvatar = null;
        java.lang.String viewModelProductDetailTotalViewSuffix = null;
        java.lang.Integer viewModelProductDetailProductType = null;
        java.lang.Boolean viewModelIsCustomVideoValue = null;
        java.lang.Boolean viewModelIsBookmarkValue = null;
        java.util.ArrayList viewModelProductPreViewListValue = null;
        com.tallenex.digitoon.data.model.FeatureAvatar viewModelProductDetailFeatureAvatar = null;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> viewModelProductDetail = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>> viewModelProductPreViewList = null;
        boolean viewModelProductDetailValueProductTypeInt7ViewModelProductIsNullViewModelProductDetaiViewModelProductDetailValueProductType0x7Li = false;
        java.lang.String viewModelProductDetailNormalImage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsCustomVideo = null;
        int viewModelProductDetailValueProductTypeInt7Android8ViewModelProductDetailValueProductTypeInt = 0;
        com.tallenex.digitoon.util.SingleLiveEvent<java.lang.Boolean> viewModelIsBookmark = null;
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelIsBookmarkViewDetailFullFeatureBookmarkIvAndroidDrawableIcBookmarkFilledYellowViewDetailFullFeatureBookmarkIvAndroidDrawableIcBookmarkEmpty = null;

        // 0x7e is the union of the four group masks; when bit 0x1 is the only bit set, all reads
        // are skipped.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Product-detail group: runs for a changed productDetail value (0x2), a new view model
            // (0x20) or a full invalidation (0x40).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.productDetail
                        viewModelProductDetail = viewModel.getProductDetail();
                    }
                    // Moves slot 1's observer to the current LiveData, or drops it when the model
                    // or its LiveData is null, so later value changes reach
                    // onChangeViewModelProductDetail.
                    updateLiveDataRegistration(1, viewModelProductDetail);


                    if (viewModelProductDetail != null) {
                        // read ViewModel.productDetail.getValue()
                        viewModelProductDetailValue = viewModelProductDetail.getValue();
                    }

                    // With a null product every one of these fields stays null, so the texts below
                    // are set to null.
                    if (viewModelProductDetailValue != null) {
                        // read ViewModel.productDetail.getValue().getFeatureAvatar()
                        viewModelProductDetailFeatureAvatar = viewModelProductDetailValue.getFeatureAvatar();
                        // read ViewModel.productDetail.getValue().getTotalViewSuffix()
                        viewModelProductDetailTotalViewSuffix = viewModelProductDetailValue.getTotalViewSuffix();
                        // read ViewModel.productDetail.getValue().getAvatar()
                        viewModelProductDetailAvatar = viewModelProductDetailValue.getAvatar();
                        // read ViewModel.productDetail.getValue().getName()
                        viewModelProductDetailName = viewModelProductDetailValue.getName();
                        // read ViewModel.productDetail.getValue().getProductType()
                        viewModelProductDetailProductType = viewModelProductDetailValue.getProductType();
                        // read ViewModel.productDetail.getValue().getNameEnglish()
                        viewModelProductDetailNameEnglish = viewModelProductDetailValue.getNameEnglish();
                        // read ViewModel.productDetail.getValue().getShortDescription()
                        viewModelProductDetailShortDescription = viewModelProductDetailValue.getShortDescription();
                    }
                    // read ViewModel.productDetail.getValue() == null
                    viewModelProductDetailValueProductTypeInt7ViewModelProductIsNull = (viewModelProductDetailValue) == (null);
                // The branch bits set here and in the later groups (0x80 to 0x10000) are written
                // to the local copy of the flags only; mDirtyFlags is not changed.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelProductDetailValueProductTypeInt7ViewModelProductIsNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // The feature avatar and the plain avatar are read separately; either one
                    // being null leaves its image URL null.
                    if (viewModelProductDetailFeatureAvatar != null) {
                        // read ViewModel.productDetail.getValue().getFeatureAvatar().getHdpi()
                        viewModelProductDetailFeatureAvatarHdpi = viewModelProductDetailFeatureAvatar.getHdpi();
                    }
                    if (viewModelProductDetailAvatar != null) {
                        // read ViewModel.productDetail.getValue().getAvatar().getHdpi()
                        viewModelProductDetailNormalImage = viewModelProductDetailAvatar.getHdpi();
                    }

                    // read ViewModel.productDetail.getValue().getProductType().intValue()
                    viewModelProductDetailValueProductTypeInt7 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProductDetailProductType);
                    // read ViewModel.productDetail.getValue() != null
                    viewModelProductDetailValueProductTypeInt7ViewModelProductIsNullViewModelProductDetaiViewModelProductDetailValueProductType0x7Li = !viewModelProductDetailValueProductTypeInt7ViewModelProductIsNull;
                // read ViewModel.productDetail.getValue().getProductType().intValue() != 7
                boolean viewModelProductDetailValueProductTypeInt7J7ViewModelProductDeValueProductTypeInt = (viewModelProductDetailValueProductTypeInt7)!=(7);
                // read ViewModel.productDetail.getValue().getProductType().intValue() == 7
                boolean viewModelProductDetailValueProductTypeInt7ViewModelProductDetailValueProductTypeInt = (viewModelProductDetailValueProductTypeInt7)==(7);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelProductDetailValueProductTypeInt7J7ViewModelProductDeValueProductTypeInt) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelProductDetailValueProductTypeInt7ViewModelProductDetailValueProductTypeInt) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read ViewModel.productDetail.getValue().getProductType().intValue() != 7 ? View.VISIBLE : View.GONE
                    viewModelProductDetailValueProductTypeInt7ViewVISIBLEViewGONE = ((viewModelProductDetailValueProductTypeInt7J7ViewModelProductDeValueProductTypeInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModel.productDetail.getValue().getProductType().intValue() == 7 ? View.VISIBLE : View.GONE
                    viewModelProductDetailValueProductTypeInt7Android8ViewModelProductDetailValueProductTypeInt = ((viewModelProductDetailValueProductTypeInt7ViewModelProductDetailValueProductTypeInt) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Custom-video group: runs for 0x4, a new model or a full invalidation.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isCustomVideo
                        viewModelIsCustomVideo = viewModel.isCustomVideo();
                    }
                    // Observes the isCustomVideo LiveData in slot 2, replacing any earlier
                    // registration in that slot.
                    updateLiveDataRegistration(2, viewModelIsCustomVideo);


                    if (viewModelIsCustomVideo != null) {
                        // read ViewModel.isCustomVideo.getValue()
                        viewModelIsCustomVideoValue = viewModelIsCustomVideo.getValue();
                    }
                    // read safeUnbox(ViewModel.isCustomVideo.getValue())
                    viewModelIsCustomVideoSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCustomVideoValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsCustomVideoSafeUnbox) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read safeUnbox(ViewModel.isCustomVideo.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelIsCustomVideoViewGONEViewVISIBLE = ((viewModelIsCustomVideoSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Bookmark group: runs for 0x8, a new model or a full invalidation.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isBookmark
                        viewModelIsBookmark = viewModel.isBookmark();
                    }
                    // Observes isBookmark in slot 3, so a new bookmark value reaches
                    // onChangeViewModelIsBookmark.
                    updateLiveDataRegistration(3, viewModelIsBookmark);


                    if (viewModelIsBookmark != null) {
                        // read ViewModel.isBookmark.getValue()
                        viewModelIsBookmarkValue = viewModelIsBookmark.getValue();
                    }
                    // read safeUnbox(ViewModel.isBookmark.getValue())
                    viewModelIsBookmarkSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBookmarkValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsBookmarkSafeUnbox) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read safeUnbox(ViewModel.isBookmark.getValue()) ? @drawable/ic_bookmark_filled_yellow : @drawable/ic_bookmark_empty
                    viewModelIsBookmarkViewDetailFullFeatureBookmarkIvAndroidDrawableIcBookmarkFilledYellowViewDetailFullFeatureBookmarkIvAndroidDrawableIcBookmarkEmpty = ((viewModelIsBookmarkSafeUnbox) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailFullFeatureBookmarkIv.getContext(), R.drawable.ic_bookmark_filled_yellow)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailFullFeatureBookmarkIv.getContext(), R.drawable.ic_bookmark_empty)));
            }


            // The preview list is read but not unwrapped; null is passed on when the model, the
            // LiveData or its value is null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.productPreViewList
                        viewModelProductPreViewList = viewModel.getProductPreViewList();
                    }
                    // Observes productPreViewList in slot 4.
                    updateLiveDataRegistration(4, viewModelProductPreViewList);


                    if (viewModelProductPreViewList != null) {
                        // read ViewModel.productPreViewList.getValue()
                        viewModelProductPreViewListValue = viewModelProductPreViewList.getValue();
                    }
            }
        }
        // Writes the product-detail values only when that group was recomputed, using the same
        // 0x62 mask.
        if ((dirtyFlags & 0x62L) != 0) {

            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.detailFullFeatureBackgroundIv, viewModelProductDetailFeatureAvatarHdpi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFullFeatureDescriptionTv, viewModelProductDetailShortDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFullFeatureEnglishTitleTv, viewModelProductDetailNameEnglish);
            // safeUnbox maps a null product type to 0, so a missing type counts as not 7. For
            // example, type 7 hides the info block and shows the UGC back container, while type 3
            // or a null product does the reverse.
            this.detailFullFeatureInfoMaster.setVisibility(viewModelProductDetailValueProductTypeInt7ViewVISIBLEViewGONE);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.detailFullFeatureNormalIv, viewModelProductDetailNormalImage);
            // The play button is clickable exactly when a product value is present, whatever its
            // type.
            this.detailFullFeaturePlayBtn.setClickable(viewModelProductDetailValueProductTypeInt7ViewModelProductIsNullViewModelProductDetaiViewModelProductDetailValueProductType0x7Li);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFullFeatureTitleTv, viewModelProductDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailFullFeatureTotalViewTv, viewModelProductDetailTotalViewSuffix);
            this.ugcFullFeatureBackContainer.setVisibility(viewModelProductDetailValueProductTypeInt7Android8ViewModelProductDetailValueProductTypeInt);
        }
        // A true bookmark value shows the filled yellow icon; false or null shows the empty one.
        // Both icons are loaded through AppCompatResources with the bookmark view's context.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.detailFullFeatureBookmarkIv, viewModelIsBookmarkViewDetailFullFeatureBookmarkIvAndroidDrawableIcBookmarkFilledYellowViewDetailFullFeatureBookmarkIvAndroidDrawableIcBookmarkEmpty);
        }
        // A true custom-video value hides both the video log and the download container; false or
        // null shows both.
        if ((dirtyFlags & 0x64L) != 0) {

            this.detailFullFeatureVideoLog.setVisibility(ViewModelIsCustomVideoViewGONEViewVISIBLE);
            this.downloadContainer.setVisibility(ViewModelIsCustomVideoViewGONEViewVISIBLE);
        }
        // The list, which may be null, goes to setUgcPromotion, which fills the promotion
        // RecyclerView.
        if ((dirtyFlags & 0x70L) != 0) {

            com.tallenex.digitoon.util.databinder.BindingList.setUgcPromotion(this.ugcFullFeaturePromotionRecyclerView, viewModelProductPreViewListValue);
        }
        // 0x60 covers a new model and a full invalidation, so the included binding receives the
        // model only when it may have changed.
        if ((dirtyFlags & 0x60L) != 0) {

            this.ugcIncluded.setViewModel(viewModel);
        }
        // Runs the included binding's own pending work after this binding's, whatever bits were
        // set; this is the only step that bit 0x1 reaches.
        executeBindingsOn(ugcIncluded);
    }
}
