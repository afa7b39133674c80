/*
 * Binds a product view model to the collection detail layout. The constructor locates the views
 * once. Each change to the view model, or to either of its two observed LiveData values, sets a
 * bit in mDirtyFlags. A later executeBindings pass snapshots and clears those bits and re-reads
 * only the values whose bits are set. It then pushes the collection name, the avatar image URL and
 * the product list into their views, so several changes between passes cost one update.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class DetailCollectionBindingImpl extends DetailCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression, each mapped to its slot in the
        // bindings array; slots 0 to 3 (root and the three bound views) are found by their binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collection_back_button, 4);
        sViewsWithIds.put(R.id.return_iv, 5);
        sViewsWithIds.put(R.id.collection_tv, 6);
        sViewsWithIds.put(R.id.guideline_top, 7);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DetailCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: the root, three bound views and the four id-only
        // views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: LiveData slot 0 for the collection list and
        // slot 1 for the product detail; these numbers must match updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the binding tags used to locate these views leaves the tag free for other use.
        this.collectionContainer.setTag(null);
        this.collectionName.setTag(null);
        this.collectionRecyclerView.setTag(null);
        // The avatar ImageView is bound here but not exposed by the base class, so this subclass
        // keeps its own reference.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which lies inside both masks in executeBindings (0x8 & 0xd = 0x8,
                // 0x8 & 0xe = 0x8), so one pass re-reads the list and the product.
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
        // Only variable id 41 is accepted; any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails at the cast.
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) lies in both 0xd and 0xe, so a new view model re-reads and re-registers
            // both LiveData objects instead of keeping observers on the old model's values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so 0 is the collection
        // list and 1 the product detail; returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>>) object, fieldId);
            case 1 :
                return onChangeViewModelProductDetail((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectionList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> ViewModelCollectionList, int fieldId) {
        // LiveData changes arrive with field id 0; any other id returns false and schedules
        // nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 0 (0x1) is inside 0xd but not 0xe (0x1 & 0xe = 0), so a new list
                        // rebinds only the RecyclerView.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProductDetail(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> ViewModelProductDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Flag 1 (0x2) is inside 0xe but not 0xd, so a new product updates only
                        // the name and the image and leaves the list untouched.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.tallenex.digitoon.data.model.Product> viewModelCollectionListGetValue = null;
        com.tallenex.digitoon.data.model.FeatureAvatar featureAvatarXhdpi = null;
        java.lang.String featureAvatarXhdpiJavaLangStringViewModelProductGetFeatureAvatarXhdpi = null;
        com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Product> viewModelProductDetail = null;
        java.lang.String viewModelProductDetailValueName = null;
        com.tallenex.digitoon.data.model.Product viewModelProductDetailValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.tallenex.digitoon.data.model.Product>> viewModelCollectionList = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.collectionList
                        viewModelCollectionList = viewModel.getCollectionList();
                    }
                    // Runs even when the view model is null: passing null drops the observer on
                    // any earlier list, and a non-null value moves the slot 0 observer onto it.
                    updateLiveDataRegistration(0, viewModelCollectionList);


                    // Any null link in this chain leaves the value null, and null is still passed
                    // to setRelatedProduct below.
                    if (viewModelCollectionList != null) {
                        // read viewModel.collectionList.getValue()
                        viewModelCollectionListGetValue = viewModelCollectionList.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productDetail
                        viewModelProductDetail = viewModel.getProductDetail();
                    }
                    updateLiveDataRegistration(1, viewModelProductDetail);


                    if (viewModelProductDetail != null) {
                        // read viewModel.productDetail.getValue()
                        viewModelProductDetailValue = viewModelProductDetail.getValue();
                    }


                    // A product not yet posted to the LiveData leaves both the name and the image
                    // URL null.
                    if (viewModelProductDetailValue != null) {
                        // read viewModel.productDetail.getValue().featureAvatar
                        featureAvatarXhdpi = viewModelProductDetailValue.getFeatureAvatar();
                        // read viewModel.productDetail.getValue().name
                        viewModelProductDetailValueName = viewModelProductDetailValue.getName();
                    }
                // read viewModel.productDetail.getValue().featureAvatar.xhdpi
                if (featureAvatarXhdpi != null) {
                    featureAvatarXhdpiJavaLangStringViewModelProductGetFeatureAvatarXhdpi = featureAvatarXhdpi.getXhdpi();
                }
            }
        }
        // Writes come after all reads; 0xe is a subset of 0xf, so the values used here were
        // computed above in this same pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionName, viewModelProductDetailValueName);
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.mboundView1, featureAvatarXhdpiJavaLangStringViewModelProductGetFeatureAvatarXhdpi);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: with flags 0x1 only, the 0xe block is skipped and this is the only view
            // call made.
            com.tallenex.digitoon.util.databinder.BindingList.setRelatedProduct(this.collectionRecyclerView, viewModelCollectionListGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collectionList
        flag 1 (0x2L): viewModel.productDetail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
