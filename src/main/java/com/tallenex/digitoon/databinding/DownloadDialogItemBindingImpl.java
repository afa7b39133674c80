/*
 * Fills the quality and size text views of download_dialog_item from the bound DownloadQuality.
 * setDownloadQuality stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * object's lock, then, if either bit is set, reads the value and writes both texts. The dirty word
 * is shared between these methods and guarded by synchronizing on this binding.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.DownloadQuality;

public class DownloadDialogItemBindingImpl extends DownloadDialogItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the image is found by id, at slot 3. The container, quality and size views are found by
    // binding tag at slots 0, 1 and 2.
    sViewsWithIds.put(R.id.download_dialog_Image_view, 3);
  }

  public DownloadDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DownloadDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // Drops the binding tags on the three tagged views once they have been mapped into the array.
    this.downloadDialogItemContainer.setTag(null);
    this.downloadDialogItemQuality.setTag(null);
    this.downloadDialogItemSize.setTag(null);
    setRootTag(root);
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
    // Only variable id 14 is recognised. Any other id returns false, telling the caller this
    // layout has no such variable.
    if (14 == variableId) {
      setDownloadQuality((DownloadQuality) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDownloadQuality(@Nullable DownloadQuality DownloadQuality) {
    this.mDownloadQuality = DownloadQuality;
    synchronized(this) {
      // Bit 0x1 records that the value changed. It is ORed in, so a pending invalidateAll bit is
      // kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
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
        mDirtyFlags = 0;
    }
    String downloadQualityMbSize = null;
    DownloadQuality downloadQuality = mDownloadQuality;
    String downloadQualityQuality = null;

    // Mask 0x3 covers both the setter bit and the invalidateAll bit, so either a new value or a
    // full refresh leads to the text update. If the value is null, both strings stay null and both
    // text views are set to null text.
    if ((dirtyFlags & 0x3L) != 0) {



                if (downloadQuality != null) {
                    // read downloadQuality.mbSize
                    downloadQualityMbSize = downloadQuality.getMbSize();
                    // read downloadQuality.quality
                    downloadQualityQuality = downloadQuality.getQuality();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.downloadDialogItemQuality, downloadQualityQuality);
        TextViewBindingAdapter.setText(this.downloadDialogItemSize, downloadQualityMbSize);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): downloadQuality
    flag mapping end*/
}
