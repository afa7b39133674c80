/*
 * Loads the picture named by a MessageBox's link into a card's image view through
 * GlideBindingAdapter. setBox sets dirty bit 0x1 and invalidateAll sets 0x2, and both schedule a
 * rebind. executeBindings takes and clears the flags under the lock. If either bit is set, it
 * reads the link from the current box and hands it to the adapter. A null box hands the adapter a
 * null link.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class ItemRescuePopupImageBindingImpl extends ItemRescuePopupImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the root card (slot 0) and the image (slot 1) are mapped, so mapBindings is asked for
    // two slots.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemRescuePopupImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemRescuePopupImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      );
    this.img.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces an initial pass, so the adapter is called once even before setBox, then with a null
    // link.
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
    // 7 is the generated id of the "box" variable
    if (7 == variableId) {
      setBox((com.tallenex.digitoon.util.offermanager.model.MessageBox) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBox(@Nullable com.tallenex.digitoon.util.offermanager.model.MessageBox Box) {
    this.mBox = Box;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String boxLink = null;
    com.tallenex.digitoon.util.offermanager.model.MessageBox box = mBox;

    // Worked case: with flags 0x1 from setBox, 0x1 & 0x3 = 1, so the link is read; with flags 0
    // the pass does nothing.
    if ((dirtyFlags & 0x3L) != 0) {



                if (box != null) {
                    // read box.link
                    boxLink = box.getLink();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        GlideBindingAdapter.setGlideImage(this.img, boxLink);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so changes inside the MessageBox itself do not refresh the
    // image until setBox is called again.
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): box
//   flag 1 (0x2L): null
// flag mapping end
