/*
 * Turns a File into the episode item's visible state. It sets the episode name and duration, shows
 * the quiz button only when the file has a quiz, and hides the download area and duration when
 * avFileId is -1. setFile raises dirty bit 0x1 and requests a rebind, and invalidateAll raises bit
 * 0x4. executeBindings copies and clears the flags under the lock and then applies text and
 * visibility in one pass. setViewModel only stores its value; it raises no dirty bit and requests
 * no rebind.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.presentation.productdetail.ProductDetailViewModel;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class ProductDetailEpisodeItemBindingImpl extends ProductDetailEpisodeItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression get fixed slots 5 to 9 after the five tagged
   * views at slots 0 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.guideline, 5);
    sViewsWithIds.put(R.id.detail_episode_avatar_iv, 6);
    sViewsWithIds.put(R.id.detail_episode_download_iv, 7);
    sViewsWithIds.put(R.id.detail_episode_download_complete_iv, 8);
    sViewsWithIds.put(R.id.detail_episode_Ring_progress, 9);
  }

  /**
   * Starts with all bits set, so a pending bind is reported from construction on.
   */
  private long mDirtyFlags = -1L;

  public ProductDetailEpisodeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: five tagged views plus the five id-mapped views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ProductDetailEpisodeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, bindings[4] is the quiz button and bindings[9] is the ring progress view,
    // matching the order of the superclass parameters.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[8]
        , (FrameLayout) bindings[3]
        , (ImageView) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (RingProgressBar) bindings[9]
        , (Guideline) bindings[5]
        );
    // Only the tagged views are cleared here; the id-mapped views keep their own ids.
    this.btnQuiz.setTag(null);
    this.detailEpisodeContainer.setTag(null);
    this.detailEpisodeDownloadContainer.setTag(null);
    this.detailEpisodeDurationTv.setTag(null);
    this.detailEpisodeNameTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-refresh bit covered by the 0x5 mask in executeBindings.
        mDirtyFlags = 0x4L;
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
    // Id 15 sets the File and id 41 sets the view model; any other id returns false.
    if (15 == variableId) {
      setFile((File) variable);
    }
    else if (41 == variableId) {
      setViewModel((ProductDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFile(@Nullable File File) {
    this.mFile = File;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable ProductDetailViewModel ViewModel) {
    // Only the field is written: no dirty bit is set and no rebind is requested, so the views do
    // not react to this call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, every field change is ignored.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then clearing under the lock keeps a concurrent setFile from losing its bit.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE = 0;
    java.lang.String fileTime = null;
    java.lang.String fileQuizTypeTitle = null;
    java.lang.String fileName = null;
    java.lang.Integer fileAvFileId = null;
    int filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE1 = 0;
    File file = mFile;
    boolean filehasQuiz = false;
    boolean fileAvFileIdNegativeOne = false;

    // Mask 0x5 joins bit 0x1 from setFile and bit 0x4 from invalidateAll; bit 0x2 is never set or
    // read here.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null file leaves hasQuiz false and avFileId null, so the quiz button is hidden while
        // the download area stays visible.
        if (file != null) {
            // read file.time
            fileTime = file.getTime();
            // read file.quizTypeTitle
            fileQuizTypeTitle = file.getQuizTypeTitle();
            // read file.name
            fileName = file.getName();
            // read file.avFileId
            fileAvFileId = file.getAvFileId();
            // read file.hasQuiz
            filehasQuiz = file.getHasQuiz();
        }
        // These added bits only change the local copy and do not affect which views are updated
        // below.
        if((dirtyFlags & 0x5L) != 0) {
            if(filehasQuiz) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read safeUnbox(file.avFileId)
        int fileAvFileId1 = ViewDataBinding.safeUnbox(fileAvFileId);
        // read (safeUnbox(file.avFileId)) == (-1)
        fileAvFileIdNegativeOne = (fileAvFileId1) == (-1);
        // For example, avFileId -1 makes fileAvFileIdNegativeOne true and hides the download area;
        // a null avFileId unboxes to 0, so it stays visible.
        if((dirtyFlags & 0x5L) != 0) {
            if(fileAvFileIdNegativeOne) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }


        // read file.hasQuiz ? View.VISIBLE : View.GONE
        filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE1 = ((filehasQuiz) ? (View.VISIBLE) : (View.GONE));
        // read (safeUnbox(file.avFileId)) == (-1) ? View.GONE : View.VISIBLE
        filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE = (((fileAvFileIdNegativeOne) ? (View.GONE) : (View.VISIBLE)));
    }
    // All bound views are refreshed whenever either bit is set.
    if ((dirtyFlags & 0x5L) != 0) {

        // The quiz button is shown only for a file with a quiz, and its label is the quiz type
        // title.
        this.btnQuiz.setVisibility(filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE1);
        TextViewBindingAdapter.setText(this.btnQuiz, fileQuizTypeTitle);
        // The download container and the duration text share one visibility value, so they are
        // always shown or hidden together.
        this.detailEpisodeDownloadContainer.setVisibility(filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE);
        TextViewBindingAdapter.setText(this.detailEpisodeDurationTv, fileTime);
        this.detailEpisodeDurationTv.setVisibility(filehasQuizBtnQuizVisibleDetailEpisodeContainerGONE);
        TextViewBindingAdapter.setText(this.detailEpisodeNameTv, fileName);
    }
  }
}
