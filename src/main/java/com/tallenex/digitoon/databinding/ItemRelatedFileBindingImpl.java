/*
 * Fills an item_related_file row from a File. setFile stores the file and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2. Both then call requestRebind, so the views change later, in
 * executeBindings. That method takes and clears the flags under the lock and, if either bit is
 * set, reads the name and feature avatar. It pushes them into the title TextView and, through
 * GlideBindingAdapter, the image view. Calls to setFile made while a rebind is pending merge their
 * bits into that same pass.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ItemRelatedFileBindingImpl extends ItemRelatedFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The card has an id but no expression, so it gets slot 3 in the array that mapBindings fills;
    // slots 0 to 2 hold the root, the image and the title.
    sViewsWithIds.put(R.id.kidMode_category_item, 3);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final androidx.appcompat.widget.AppCompatImageView mboundView1;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemRelatedFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRelatedFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.cardview.widget.CardView) bindings[3]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    // Guarantees a first pass even if setFile is never called; in that case the title and the
    // image both receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 15 is the generated id of the "file" variable
    if (15 == variableId) {
      setFile((com.tallenex.digitoon.data.model.File) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFile(@Nullable com.tallenex.digitoon.data.model.File File) {
    this.mFile = File;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter running during this pass sets fresh bits, which
      // are handled by the next rebind rather than lost.
      mDirtyFlags = 0;
    }
    java.lang.String filePublicName = null;
    com.tallenex.digitoon.data.model.File file = mFile;
    java.lang.String fileAvatSearch = null;

    // Worked case: after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs with
    // a null file; after only a setFile call, 0x1 & 0x3 = 1.
    if ((dirtyFlags & 0x3L) != 0) {



                if (file != null) {
                    // read file.name
                    filePublicName = file.getName();
                    // read file.featureAvatar
                    fileAvatSearch = file.getFeatureAvatar();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        GlideBindingAdapter.setGlideImage(this.mboundView1, fileAvatSearch);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, filePublicName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count is 0), so field change
    // notifications never trigger a rebind here.
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): file
//   flag 1 (0x2L): null
// flag mapping end
