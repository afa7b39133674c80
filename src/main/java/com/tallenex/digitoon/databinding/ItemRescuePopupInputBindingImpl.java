/*
 * Shows a MessageBox as an input row. The box's text becomes both the button label and the hint of
 * the TextInputLayout around the edit field. Its textColor string colours the button label, with
 * white used when that string is null or empty. setBox sets dirty bit 0x1 and invalidateAll sets
 * 0x2, and both schedule a rebind. executeBindings takes the flags under the lock, picks the
 * colour source and applies text, colour and hint together.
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

public class ItemRescuePopupInputBindingImpl extends ItemRescuePopupInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The edit field has an id but no expression, so it is placed in slot 3; slots 0 to 2 hold the
    // root LinearLayout, the TextInputLayout and the button.
    sViewsWithIds.put(R.id.et, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final com.google.android.material.textfield.TextInputLayout mboundView1;

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemRescuePopupInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRescuePopupInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[2]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      );
    this.btn.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.google.android.material.textfield.TextInputLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Ensures a first pass even without setBox, giving the button null text, a white label and a
    // null hint.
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

        // TextUtils.isEmpty counts null and "" alike, so both a null box and a missing textColor
        // select white.
        boxTextColorUtilIsEmpty = TextUtils.isEmpty(boxTextAlignment);
        if((dirtyFlags & 0x3L) != 0) {
            if(boxTextColorUtilIsEmpty) {
                    // These bits live only in the local copy and record the chosen colour source;
                    // mDirtyFlags never sees them.
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
            // Reached only for a non-empty string, which must be in a form Color.parseColor
            // accepts; for example "#00FF00" gives 0xFF00FF00.
            if((dirtyFlags & 0x4L) != 0) {

                    // read Color.parseColor(box.textColor)
                    boxTextColor = android.graphics.Color.parseColor(boxTextAlignment);
            }
        // The white fallback is looked up through the button's context whenever the string is
        // empty.
        boxTextColor = ((boxTextColorUtilIsEmpty) ? (getColorFromResource(btn, R.color.white)) : (boxTextColor));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btn, boxText);
        this.btn.setTextColor(boxTextColor);
        // The hint is set on the TextInputLayout rather than on et, so the layout draws the same
        // text as the button label.
        this.mboundView1.setHint(boxText);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so edits to the MessageBox after setBox are not shown
    // until setBox or invalidateAll runs again.
    return false;
  }
}
// flag mapping
//   flag 0 (0x1L): box
//   flag 1 (0x2L): null
//   flag 2 (0x4L): Color.parseColor(box.textColor)
//   flag 3 (0x8L): R.color.white
// flag mapping end
