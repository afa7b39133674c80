/*
 * Binds the product detail screen's views to a ProductDetailViewModel and to five included
 * sub-layouts. Setting the view model marks bits in mDirtyFlags, and so does a change in one of
 * the LiveData values it exposes. A later pass of executeBindings takes those bits and recomputes
 * only the values that depend on them. In that pass it also observes each LiveData it reads and
 * pushes visibility, adapter lists and titles into the views. The included bindings get the view
 * model or lists from here, share this binding's lifecycle owner, and have their own pending work
 * run at the end of each pass.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.BR;
import com.tallenex.digitoon.R;

/**
 * Layout of mDirtyFlags: bit 1 << n, for n from 0 to 12, marks a change in local field n as
 * numbered in onFieldChange; 0x2000 marks a new view model and 0x4000 a full invalidation. Higher
 * bits such as 0x40000 appear only in the local copy that executeBindings works on.
 */
public class ProductDetailBindingImpl extends ProductDetailBinding  {

    /**
     * Twelve binding slots, with five layouts included inside the view at slot 1, filling slots 7
     * to 11; detail_related is listed twice, so slots 9 and 10 hold two separate bindings of the
     * same layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null tells mapBindings there are no extra views to locate by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"detail_full_feature", "detail_promotion", "detail_related", "detail_related", "detail_emoji"},
            new int[] {7, 8, 9, 10, 11},
            new int[] {R.layout.detail_full_feature, R.layout.detail_promotion, R.layout.detail_related, R.layout.detail_related, R.layout.detail_emoji});
        sViewsWithIds = null;
    }
    /**
     * The container at slot 1 that holds the included layouts; it is only kept here so its tag can
     * be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the root and fills a 12-element array indexed by the slot numbers in
     * sIncludes; the private constructor then casts each slot to its view or included-binding
     * type.
     */
    public ProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields, matching ids 0 to 12 in onFieldChange.
        super(bindingComponent, root, 13
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.tallenex.digitoon.databinding.DetailEmojiBinding) bindings[11]
            , (com.tallenex.digitoon.databinding.DetailFullFeatureBinding) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (com.tallenex.digitoon.databinding.DetailPromotionBinding) bindings[8]
            , (com.tallenex.digitoon.databinding.DetailRelatedBinding) bindings[10]
            , (com.tallenex.digitoon.databinding.DetailRelatedBinding) bindings[9]
            );
        // Clears the tags mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.detailCommentRv.setTag(null);
        this.detailEpisodeRv.setTag(null);
        this.detailOtherCommentButton.setTag(null);
        // Included bindings are registered as contained in this one; their pending work is then
        // run from executeBindings through executeBindingsOn.
        setContainedBinding(this.emojiIncluded);
        setContainedBinding(this.fullFeatureIncluded);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.productDetailContainer.setTag(null);
        this.productRestInfoContainer.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.promotionIncluded);
        setContainedBinding(this.relatedGamesIncluded);
        setContainedBinding(this.relatedIncluded);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Leaves only bit 0x4000 set, which forces every block of executeBindings, including the
        // title block, to run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags with 0x4000. Every mask tested in executeBindings
        // includes that bit, so it alone recomputes everything, and it is the only bit that sets
        // the two related titles.
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        // The children are invalidated too, so their views are rebuilt in the same pass.
        fullFeatureIncluded.invalidateAll();
        promotionIncluded.invalidateAll();
        relatedIncluded.invalidateAll();
        relatedGamesIncluded.invalidateAll();
        emojiIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit, or if any included binding has pending work;
        // the own flags are read under the same lock that every writer uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fullFeatureIncluded.hasPendingBindings()) {
            return true;
        }
        if (promotionIncluded.hasPendingBindings()) {
            return true;
        }
        if (relatedIncluded.hasPendingBindings()) {
            return true;
        }
        if (relatedGamesIncluded.hasPendingBindings()) {
            return true;
        }
        if (emojiIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the one variable id this binding accepts, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false, so a caller can tell the value was
        // not taken.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        // Storing the reference alone changes nothing on screen. Bit 0x2000 is in every view-model
        // mask of executeBindings, so the next pass re-reads all LiveData from the new model. A
        // null model leaves every read null: the episode list, comment button, preview section and
        // progress bar end up GONE, while both related sections and the rest-info container stay
        // VISIBLE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // in a row are handled in one pass.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to every included binding, so their observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        fullFeatureIncluded.setLifecycleOwner(lifecycleOwner);
        promotionIncluded.setLifecycleOwner(lifecycleOwner);
        relatedIncluded.setLifecycleOwner(lifecycleOwner);
        relatedGamesIncluded.setLifecycleOwner(lifecycleOwner);
        emojiIncluded.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number the object was registered under, as in the
        // updateLiveDataRegistration calls of executeBindings. Each handler sets bit 1 <<
        // localFieldId: for example slot 9, the comment list, sets 0x200. An unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductEpisodeList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.File>>) object, fieldId);
            case 1 :
                return onChangeViewModelProductDetail((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product>) object, fieldId);
            case 2 :
                return onChangeViewModelHasComment((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEmojiIncluded((com.tallenex.digitoon.databinding.DetailEmojiBinding) object, fieldId);
            case 4 :
                return onChangeViewModelRelatedProductList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 5 :
                return onChangeViewModelRelatedGames((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 6 :
                return onChangePromotionIncluded((com.tallenex.digitoon.databinding.DetailPromotionBinding) object, fieldId);
            case 7 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeFullFeatureIncluded((com.tallenex.digitoon.databinding.DetailFullFeatureBinding) object, fieldId);
            case 9 :
                return onChangeViewModelCommentList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Comment>>) object, fieldId);
            case 10 :
                return onChangeRelatedIncluded((com.tallenex.digitoon.databinding.DetailRelatedBinding) object, fieldId);
            case 11 :
                return onChangeRelatedGamesIncluded((com.tallenex.digitoon.databinding.DetailRelatedBinding) object, fieldId);
            case 12 :
                return onChangeViewModelProductPreViewList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) dirties the slot; any other field id returns false and
     * leaves the flags alone.
     */
    private boolean onChangeViewModelProductEpisodeList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.File>> ViewModelProductEpisodeList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductDetail(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> ViewModelProductDetail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasComment(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits of the included bindings (0x8, 0x40, 0x100, 0x400, 0x800) are in no mask of
     * executeBindings; they only make hasPendingBindings true, and the pass they lead to ends by
     * running executeBindingsOn on each child.
     */
    private boolean onChangeEmojiIncluded(com.tallenex.digitoon.databinding.DetailEmojiBinding EmojiIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedProductList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> ViewModelRelatedProductList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRelatedGames(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> ViewModelRelatedGames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionIncluded(com.tallenex.digitoon.databinding.DetailPromotionBinding PromotionIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFullFeatureIncluded(com.tallenex.digitoon.databinding.DetailFullFeatureBinding FullFeatureIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Comment>> ViewModelCommentList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelatedIncluded(com.tallenex.digitoon.databinding.DetailRelatedBinding RelatedIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRelatedGamesIncluded(com.tallenex.digitoon.databinding.DetailRelatedBinding RelatedGamesIncluded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductPreViewList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>> ViewModelProductPreViewList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view update below is guarded by the same mask as the block that computes its value,
        // so the default of a skipped block is never written to a view.
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.File>> viewModelProductEpisodeList = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.File> viewModelProductEpisodeListViewModelGetValue = null;
        int viewModelProductEpisodeListViewModelGetValueSizeInt1Int0Int1 = 0;
        boolean viewModelProductEpisodeListGetValueSizeInt1 = false;
        int viewModelProductEpisodeListGetValueSizeInt1ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasComment = null;
        java.lang.Boolean viewModelHasCommentGetValue = null;
        java.lang.Boolean viewModelHasCommentBoolean0ViewVISIBLE = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasCommentGetValue = false;
        int viewModelHasCommentBoolean0ViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> viewModelRelatedProductList = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> viewModelRelatedProductListGetValue = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> relatedProductListGetValueIsEmptyViewGONEViewVISIBLE = null;
        boolean viewModelRelatedProductListGetValueIsEmpty = false;
        int relatedProductListViewModelRelatedProductListGetValueIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> viewModelRelatedGames = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> viewModelRelatedGamesGetValue = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> viewModelRelatedGamesGetValueIsEmpty = null;
        boolean viewModelRelatedGamesPrimitive = false;
        int viewModelRelatedGamesPrimitiveViewModelRelatedGames = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.Boolean ViewModelShowProgressGetValueInt0Int8Int0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        int AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        int ViewModelShowProgressGetValueInt8Int0Int8 = 0;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Comment>> viewModelCommentList = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Comment> viewModelCommentListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion>> viewModelProductPreViewList = null;
        java.util.ArrayList<com.tallenex.digitoon.data.model.Promotion> viewModelProductPreViewListViewModelGetValue = null;
        int productPreViewListViewModelGetValueSizeInt0Int0ViewVISIBLE = 0;
        boolean productPreViewListViewModelGetValueSizeInt0 = false;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> viewModelProductDetail1 = null;
        com.tallenex.digitoon.data.model.Product productDetailGetValue = null;
        java.lang.Integer productDetailGetValueGetProductType = null;
        int productDetailGetValueGetProductTypePrimitive = 0;
        boolean productDetailGetValueGetProductTypeLessThan3 = false;
        boolean productPreViewListViewModelGetValueSizeInt01 = false;
        int productPreViewListViewModelGetValueSizeInt0Int0ViewGONEViewVISIBLE = 0;

        // 0x72b7 is the union of the masks below: 0x4000, 0x2000 and the LiveData bits 0x1, 0x2,
        // 0x4, 0x10, 0x20, 0x80, 0x200 and 0x1000. A pass triggered only by an included binding
        // skips this section.
        if ((dirtyFlags & 0x72b7L) != 0) {


            // The episode list shows only with more than one entry. A null list counts as size 0
            // and a single episode gives 1 > 1, false, so both hide the list; three episodes make
            // it VISIBLE.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productEpisodeList
                        viewModelProductEpisodeList = viewModel.getProductEpisodeList();
                    }
                    // Observes whichever LiveData the current model returns in slot 0, so a later
                    // value change sets bit 0x1; with no model, null is registered in that slot.
                    updateLiveDataRegistration(0, viewModelProductEpisodeList);


                    if (viewModelProductEpisodeList != null) {
                        // read viewModel.productEpisodeList.getValue()
                        viewModelProductEpisodeListViewModelGetValue = viewModelProductEpisodeList.getValue();
                    }


                    // read viewModel.productEpisodeList.getValue().size()
                    viewModelProductEpisodeListViewModelGetValueSizeInt1Int0Int1 = ((viewModelProductEpisodeListViewModelGetValue) != null) ? viewModelProductEpisodeListViewModelGetValue.size() : 0;


                    // read viewModel.productEpisodeList.getValue().size() > 1
                    viewModelProductEpisodeListGetValueSizeInt1 = (viewModelProductEpisodeListViewModelGetValueSizeInt1Int0Int1) > (1);
                // Branch bits like this one live only in the local copy; of all of them, only
                // 0x40000 is tested later in this method.
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelProductEpisodeListGetValueSizeInt1) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                    // read viewModel.productEpisodeList.getValue().size() > 1 ? View.VISIBLE : View.GONE
                    viewModelProductEpisodeListGetValueSizeInt1ViewVISIBLEViewGONE = ((viewModelProductEpisodeListGetValueSizeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // A null LiveData or a null value unboxes to false through safeUnbox, so the
            // other-comments button is GONE unless hasComment holds true.
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasComment
                        viewModelHasComment = viewModel.getHasComment();
                    }
                    updateLiveDataRegistration(2, viewModelHasComment);


                    // read viewModel.hasComment.getValue()
                    viewModelHasCommentGetValue = (viewModelHasComment != null) ? viewModelHasComment.getValue() : null;


                    viewModelHasCommentBoolean0ViewVISIBLE = viewModelHasCommentGetValue;


                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasCommentGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCommentBoolean0ViewVISIBLE);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasCommentGetValue) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                    // read ViewModel.hasComment.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    viewModelHasCommentBoolean0ViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasCommentGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // isEmpty starts false and is read only for a non-null list. A null list therefore
            // keeps the related section VISIBLE, and only an empty list makes it GONE.
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relatedProductList
                        viewModelRelatedProductList = viewModel.getRelatedProductList();
                    }
                    updateLiveDataRegistration(4, viewModelRelatedProductList);


                    if (viewModelRelatedProductList != null) {
                        // read viewModel.relatedProductList.getValue()
                        viewModelRelatedProductListGetValue = viewModelRelatedProductList.getValue();
                    }


                    // read viewModel.relatedProductList.getValue().isEmpty()
                    viewModelRelatedProductListGetValueIsEmpty = false;
                    // read relatedProductList.getValue() != null ? relatedProductList.getValue().isEmpty() : false
                    relatedProductListGetValueIsEmptyViewGONEViewVISIBLE = viewModelRelatedProductListGetValue;
                if (relatedProductListGetValueIsEmptyViewGONEViewVISIBLE != null) {
                    viewModelRelatedProductListGetValueIsEmpty = relatedProductListGetValueIsEmptyViewGONEViewVISIBLE.isEmpty();
                }
                if((dirtyFlags & 0x6010L) != 0) {
                    if(viewModelRelatedProductListGetValueIsEmpty) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                    // read viewModel.relatedProductList.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    relatedProductListViewModelRelatedProductListGetValueIsEmptyViewGONEViewVISIBLE = ((viewModelRelatedProductListGetValueIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // Same rule as for related products: the related-games section is GONE only for a
            // non-null empty list.
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.relatedGames
                        viewModelRelatedGames = viewModel.getRelatedGames();
                    }
                    updateLiveDataRegistration(5, viewModelRelatedGames);


                    if (viewModelRelatedGames != null) {
                        // read viewModel.relatedGames.getValue()
                        viewModelRelatedGamesGetValue = viewModelRelatedGames.getValue();
                    }


                    // read viewModel.relatedGames.getValue().isEmpty()
                    viewModelRelatedGamesPrimitive = false;
                    // read viewModel.relatedGames.getValue() != null ? viewModel.relatedGames.getValue().isEmpty() : false
                    viewModelRelatedGamesGetValueIsEmpty = viewModelRelatedGamesGetValue;
                if (viewModelRelatedGamesGetValueIsEmpty != null) {
                    viewModelRelatedGamesPrimitive = viewModelRelatedGamesGetValueIsEmpty.isEmpty();
                }

                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelRelatedGamesPrimitive) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.relatedGames.getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelRelatedGamesPrimitiveViewModelRelatedGames = ((viewModelRelatedGamesPrimitive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // One unboxed value drives two opposite visibilities: true shows the progress bar and
            // hides the rest-info container, while false or null does the reverse.
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(7, viewModelShowProgress);


                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = (viewModelShowProgress != null) ? viewModelShowProgress.getValue() : null;


                    ViewModelShowProgressGetValueInt0Int8Int0 = viewModelShowProgressGetValue;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowProgressGetValueInt0Int8Int0);
                if((dirtyFlags & 0x6080L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x1100000L;
                    }
                    else {
                        dirtyFlags |= 0x880000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
                    ViewModelShowProgressGetValueInt8Int0Int8 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // The comment list, possibly null, is passed unchanged to BindingList; no visibility
            // is derived from it here.
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentList
                        viewModelCommentList = viewModel.getCommentList();
                    }
                    updateLiveDataRegistration(9, viewModelCommentList);


                    if (viewModelCommentList != null) {
                        // read viewModel.commentList.getValue()
                        viewModelCommentListGetValue = viewModelCommentList.getValue();
                    }
            }

            // Runs for a preview-list change and also for a product-detail change (0x2), because
            // the preview section depends on both. Only the size > 0 test is done here; branch bit
            // 0x40000 then decides whether the product type is read.
            if ((dirtyFlags & 0x7002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productPreViewList
                        viewModelProductPreViewList = viewModel.getProductPreViewList();
                    }
                    updateLiveDataRegistration(12, viewModelProductPreViewList);


                    if (viewModelProductPreViewList != null) {
                        // read viewModel.productPreViewList.getValue()
                        viewModelProductPreViewListViewModelGetValue = viewModelProductPreViewList.getValue();
                    }


                    // read viewModel.productPreViewList.getValue().size()
                    productPreViewListViewModelGetValueSizeInt0Int0ViewVISIBLE = ((viewModelProductPreViewListViewModelGetValue) != null) ? viewModelProductPreViewListViewModelGetValue.size() : 0;


                    // read viewModel.productPreViewList.getValue().size() > 0
                    productPreViewListViewModelGetValueSizeInt0 = (productPreViewListViewModelGetValueSizeInt0Int0ViewVISIBLE) > (0);
                if((dirtyFlags & 0x7002L) != 0) {
                    if(productPreViewListViewModelGetValueSizeInt0) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            }
        }

        // the product type is only read when the preview list is not empty
        if ((dirtyFlags & 0x40000L) != 0) {

                // The product detail is read and observed in slot 1 only here, so it is registered
                // only in a pass where the preview list is non-empty. A null product or a null
                // type unboxes to 0, which counts as below 3.
                if (viewModel != null) {
                    // read viewModel.productDetail
                    viewModelProductDetail1 = viewModel.getProductDetail();
                }
                updateLiveDataRegistration(1, viewModelProductDetail1);


                if (viewModelProductDetail1 != null) {
                    // read viewModel.productDetail.getValue()
                    productDetailGetValue = viewModelProductDetail1.getValue();
                }


                // read viewModel.productDetail.getValue().getProductType()
                productDetailGetValueGetProductType = (productDetailGetValue != null) ? productDetailGetValue.getProductType() : null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.productDetail.getValue().getProductType())
                productDetailGetValueGetProductTypePrimitive = androidx.databinding.ViewDataBinding.safeUnbox(productDetailGetValueGetProductType);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.productDetail.getValue().getProductType()) < 3
                productDetailGetValueGetProductTypeLessThan3 = (productDetailGetValueGetProductTypePrimitive) < (3);

        }
        // With an empty preview list the type test is forced false. For example, two previews with
        // type 2 give true && 2 < 3, so the section is VISIBLE; type 3, or zero previews, gives
        // GONE.
        if ((dirtyFlags & 0x7002L) != 0) {

                if(!productPreViewListViewModelGetValueSizeInt0) {
                    productDetailGetValueGetProductTypeLessThan3 = false;
                }
                if((dirtyFlags & 0x7002L) != 0) {
                    if(productDetailGetValueGetProductTypeLessThan3) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                    // read viewModel.productPreViewList.getValue().size() > 0 && androidx.databinding.ViewDataBinding.safeUnbox(viewModel.productDetail.getValue().getProductType()) < 3
                    productPreViewListViewModelGetValueSizeInt01 = (productPreViewListViewModelGetValueSizeInt0) && (productDetailGetValueGetProductTypeLessThan3);
                    // read viewModel.productPreViewList.getValue().size() > 0 && androidx.databinding.ViewDataBinding.safeUnbox(viewModel.productDetail.getValue().getProductType()) < 3 ? View.VISIBLE : View.GONE
                    productPreViewListViewModelGetValueSizeInt0Int0ViewGONEViewVISIBLE = ((productPreViewListViewModelGetValueSizeInt01) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            // The comment and episode lists reach their RecyclerViews through BindingList helpers,
            // which receive the raw values.
            com.tallenex.digitoon.util.databinder.BindingList.setProductDetailComment(this.detailCommentRv, viewModelCommentListGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.detailEpisodeRv.setVisibility(viewModelProductEpisodeListGetValueSizeInt1ViewVISIBLEViewGONE);
            com.tallenex.digitoon.util.databinder.BindingList.setProductDetailEpisode(this.detailEpisodeRv, viewModelProductEpisodeListViewModelGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            this.detailOtherCommentButton.setVisibility(viewModelHasCommentBoolean0ViewVISIBLEViewINVISIBLE);
        }
        // Only the emoji, full-feature and promotion layouts take the view model directly, and
        // only when it or the whole binding changed; the two related layouts get lists and titles
        // instead.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.emojiIncluded.setViewModel(viewModel);
            this.fullFeatureIncluded.setViewModel(viewModel);
            this.promotionIncluded.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            // Rest info and progress bar always get opposite visibilities from the same
            // showProgress value.
            this.productRestInfoContainer.setVisibility(ViewModelShowProgressGetValueInt8Int0Int8);
            this.progressBar.setVisibility(AndroidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7002L) != 0) {

            // The visibility goes on the included layout's root view and reflects both the preview
            // list and the product type.
            this.promotionIncluded.getRoot().setVisibility(productPreViewListViewModelGetValueSizeInt0Int0ViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            this.relatedGamesIncluded.getRoot().setVisibility(viewModelRelatedGamesPrimitiveViewModelRelatedGames);
            // The raw list, possibly null or empty, goes to the child next to the visibility
            // derived from it.
            this.relatedGamesIncluded.setProductList(viewModelRelatedGamesGetValue);
        }
        // Titles come from string resources and are set only on a 0x4000 pass, so setViewModel
        // alone does not set them again.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.relatedGamesIncluded.setTitle(getRoot().getResources().getString(R.string.related_games));
            this.relatedIncluded.setTitle(getRoot().getResources().getString(R.string.relatedProduct));
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            this.relatedIncluded.getRoot().setVisibility(relatedProductListViewModelRelatedProductListGetValueIsEmptyViewGONEViewVISIBLE);
            this.relatedIncluded.setProductList(viewModelRelatedProductListGetValue);
        }
        // Children run their pending bindings after this pass has pushed the view model and lists
        // into them, so they use the new values in the same pass.
        executeBindingsOn(fullFeatureIncluded);
        executeBindingsOn(promotionIncluded);
        executeBindingsOn(relatedIncluded);
        executeBindingsOn(relatedGamesIncluded);
        executeBindingsOn(emojiIncluded);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
