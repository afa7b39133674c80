/*
 * Loads a Promotion's image into the promotion item's avatar view. setPromotionalContainer raises
 * dirty bit 0x1 and invalidateAll raises bit 0x2. executeBindings reads both bits together and
 * passes the image URL, or null when there is no promotion, to the Glide adapter.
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

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Promotion;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ProductDetailPromotionItemBindingImpl extends ProductDetailPromotionItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The play icon has an id but no binding expression, so it gets fixed slot 2 after the two
   * tagged views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.product_detail_preview_play_icon_image_view, 2);
  }

  /**
   * Starts with all bits set, so a bind is pending from the start.
   */
  private long mDirtyFlags = -1L;

  public ProductDetailPromotionItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: two tagged views plus the id-mapped play icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductDetailPromotionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is the avatar image, slot 0 the root container and slot 2 the play icon, in the
    // superclass parameter order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        );
    // The play icon is not cleared because it was found by id, not by tag.
    this.productDetailPreviewAvatarImageView.setTag(null);
    this.productDetailPreviewContainerCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 triggers a full refresh through the 0x3 mask used when binding.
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
    // Only id 33 is accepted; any other id returns false.
    if (33 == variableId) {
      setPromotionalContainer((Promotion) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPromotionalContainer(@Nullable Promotion PromotionalContainer) {
    this.mPromotionalContainer = PromotionalContainer;
    synchronized(this) {
      // Setting the bit before notifying makes the change visible to the next binding pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String promotionalContainerImg = null;
    Promotion promotionalContainer = mPromotionalContainer;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null promotion leaves the URL null, which is still passed on to the image adapter.
        if (promotionalContainer != null) {
            // read promotionalContainer.img
            promotionalContainerImg = promotionalContainer.getImg();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The Glide adapter receives the image URL string, which may be null, for the avatar view.
        GlideBindingAdapter.setGlideImage(this.productDetailPreviewAvatarImageView, promotionalContainerImg);
    }
  }
}
