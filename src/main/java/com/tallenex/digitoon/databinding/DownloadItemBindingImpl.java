/*
 * Fills the download_item card from a DownloadModel: the avatar image through
 * GlideBindingAdapter.setDownloadImage, and the file name, time and product name through text
 * setters. setDownloadModel stores the model, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the binding's lock. When
 * either bit is set, it reads every model property and updates all four views in one pass. The
 * status property is reduced to one boolean, whether it equals 4, and passed to the image setter
 * with the avatar.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.downloadmanager.DownloadModel;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class DownloadItemBindingImpl extends DownloadItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Five views found by id take slots 5 to 9. The avatar, product name, file name and time are
    // found by binding tag at slots 1 to 4, and the card itself is slot 0.
    sViewsWithIds.put(R.id.download_avatar_container, 5);
    sViewsWithIds.put(R.id.download_image_play_icon, 6);
    sViewsWithIds.put(R.id.download_file_delete, 7);
    sViewsWithIds.put(R.id.download_progress_container, 8);
    sViewsWithIds.put(R.id.download_Ring_progress, 9);
  }

  public DownloadItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root, four tagged views and five id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DownloadItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (ImageView) bindings[6]
        , (CardView) bindings[0]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[8]
        , (RingProgressBar) bindings[9]
        );
    // Clears the binding tags on the five views mapped by tag, the card included, now that the
    // array holds them.
    this.downloadFileAvatar.setTag(null);
    this.downloadFileName.setTag(null);
    this.downloadFileTime.setTag(null);
    this.downloadItemContainer.setTag(null);
    this.downloadProductName.setTag(null);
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
    // Id 13 is the only recognised variable. It goes through setDownloadModel so that the dirty
    // bit and the change notice are both applied; other ids return false.
    if (13 == variableId) {
      setDownloadModel((DownloadModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDownloadModel(@Nullable DownloadModel DownloadModel) {
    this.mDownloadModel = DownloadModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Announces the change under property id 13, the same id that setVariable accepts.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed together. A setter call that arrives during this pass sets a fresh
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String downloadModelTime = null;
    boolean downloadModelStatusGetValueInt4 = false;
    DownloadModel downloadModel = mDownloadModel;
    String downloadModelAvatar = null;
    String downloadModelProductName = null;
    Integer downloadModelStatus = null;
    String downloadModelFileName = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and the status stays null. The texts
                // are then set to null and the image setter gets a null avatar.
                if (downloadModel != null) {
                    // read downloadModel.time
                    downloadModelTime = downloadModel.getTime();
                    // read downloadModel.avatar
                    downloadModelAvatar = downloadModel.getAvatar();
                    // read downloadModel.productName
                    downloadModelProductName = downloadModel.getProductName();
                    // read downloadModel.status
                    downloadModelStatus = downloadModel.getStatus();
                    // read downloadModel.fileName
                    downloadModelFileName = downloadModel.getFileName();
                }


                // read safeUnbox(downloadModel.status)
                downloadModelStatusGetValueInt4 = ViewDataBinding.safeUnbox(downloadModelStatus) == 4;
            if((dirtyFlags & 0x3L) != 0) {
                if(downloadModelStatusGetValueInt4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }
    // Same mask as above: either a new model or a full invalidate leads to the view updates.
    if ((dirtyFlags & 0x3L) != 0) {

        // The boolean is safeUnbox(status) == 4. A null model or null status unboxes to 0 and
        // gives false, a status of 4 gives true, and any other value gives false.
        GlideBindingAdapter.setDownloadImage(this.downloadFileAvatar, downloadModelAvatar, downloadModelStatusGetValueInt4);
        TextViewBindingAdapter.setText(this.downloadFileName, downloadModelFileName);
        TextViewBindingAdapter.setText(this.downloadFileTime, downloadModelTime);
        TextViewBindingAdapter.setText(this.downloadProductName, downloadModelProductName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): downloadModel
    flag mapping end*/
}
