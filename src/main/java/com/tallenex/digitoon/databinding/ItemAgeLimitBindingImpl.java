/*
 * Binds an AgeLimit's logo into the row's image view through GlideBindingAdapter.setImageResource.
 * setAgeLimit and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the lock, then reads the logo and applies it if
 * either bit was set. The text view is mapped but never written here.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.AgeLimit;

public class ItemAgeLimitBindingImpl extends ItemAgeLimitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The text view has no binding expression, so it is found by id in slot 2; slots 0 and 1 come
    // from binding tags.
    sViewsWithIds.put(R.id.txt, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemAgeLimitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemAgeLimitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Only tag-located views get their tags cleared; txt is left alone.
    this.img.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces a full rebind. Together with 0x1 from setAgeLimit it forms the 0x3 mask used in
      // executeBindings.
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
    // Id 2 is the only accepted variable; other ids return false.
    if (2 == variableId) {
      setAgeLimit((AgeLimit) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAgeLimit(@Nullable AgeLimit AgeLimit) {
    this.mAgeLimit = AgeLimit;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      // Copies and clears the flags under the lock, so a setter that runs during the bind
      // schedules another pass.
      mDirtyFlags = 0;
    }
    com.tallenex.digitoon.data.model.AgeLimit ageLimit = mAgeLimit;
    java.lang.String ageLimitLogo = null;

    if ((dirtyFlags & 0x3L) != 0) {



      // A null ageLimit leaves the logo null, and null is still passed to the adapter, so the
      // image is rebound rather than kept.
      if (ageLimit != null) {
        // read ageLimit.logo
        ageLimitLogo = ageLimit.getLogo();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setImageResource(this.img, ageLimitLogo);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): ageLimit
      flag 1 (0x2L): null
  flag mapping end*/
}
