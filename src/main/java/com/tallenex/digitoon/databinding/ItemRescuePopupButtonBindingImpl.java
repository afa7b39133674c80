/*
 * Shows a MessageBox as a button. The box's text becomes the label, and its textColor string
 * becomes the label colour, with white used when that string is null or empty. setBox sets dirty
 * bit 0x1 and invalidateAll sets 0x2, and both schedule a rebind. executeBindings takes the flags
 * under the lock and, if either bit is set, reads the box. It picks the colour source, then
 * applies the text and the colour to the button.
 */
package com.tallenex.digitoon.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class ItemRescuePopupButtonBindingImpl extends ItemRescuePopupButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view-only ids and no included layouts are declared, so mapBindings fills just two slots:
    // the root frame at 0 and the button at 1.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemRescuePopupButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemRescuePopupButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[1]
      );
    this.btn.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures the first pass runs even without setBox, which gives the button null text and a
    // white label.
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
    java.lang.String boxTextAlignment = null;
    java.lang.String boxText = null;
    boolean boxTextColorUtilIsEmpty = false;
    int boxTextColor = 0;
    com.tallenex.digitoon.util.offermanager.model.MessageBox box = mBox;

    if ((dirtyFlags & 0x3L) != 0) {



                if (box != null) {
                    // read box.textColor
                    boxTextAlignment = box.getTextColor();
                    // read box.text
                    boxText = box.getText();
                }

        // TextUtils.isEmpty treats null and "" alike, so a null box and a box without textColor
        // both fall back to white.
        boxTextColorUtilIsEmpty = TextUtils.isEmpty(boxTextAlignment);
        if((dirtyFlags & 0x3L) != 0) {
            if(boxTextColorUtilIsEmpty) {
                    // Bits 0x8 and 0x4 are set only in this local copy, to record which colour
                    // source was chosen; they never reach mDirtyFlags.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // Reached only for a non-empty string, which must be in a form Color.parseColor
            // accepts, such as "#RRGGBB" or "#AARRGGBB"; for example "#FF0000" gives the int
            // 0xFFFF0000.
            if((dirtyFlags & 0x4L) != 0) {

                    // read Color.parseColor(box.textColor)
                    boxTextColor = android.graphics.Color.parseColor(boxTextAlignment);
            }
        // The white fallback is resolved through the button's context each time the branch is
        // taken.
        boxTextColor = ((boxTextColorUtilIsEmpty) ? (getColorFromResource(btn, R.color.white)) : (boxTextColor));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, boxText);
        // The colour is applied on every pass, so it replaces any text colour set on the button
        // elsewhere.
        this.btn.setTextColor(boxTextColor);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): box
//   flag 1 (0x2L): null
//   flag 2 (0x4L): Color.parseColor(box.textColor)
//   flag 3 (0x8L): R.color.white
// flag mapping end
