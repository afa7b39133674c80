/*
 * Binds an Isp to the ISP banner. Its icon goes through the Glide adapter into imgIsp, its name
 * into ispName and its formatted net-rate message into ispShortDescription. setIspInfo and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears
 * those bits under the lock, reads the Isp once and writes all three views together. setViewModel
 * only stores its argument, so on its own it does not cause a rebind.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;
import com.tallenex.digitoon.util.databinder.GlideBindingAdapter;

public class IspBannerContainerBindingImpl extends IspBannerContainerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views 4 and 5 have no binding expressions, so they are found by id instead of by tag; slots
    // 0 to 3 are found through the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.payment_arrow_btn, 4);
    sViewsWithIds.put(R.id.your_net_name_tv, 5);
  }

  public IspBannerContainerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private IspBannerContainerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // Only the tag-located views have their tags cleared; the two id-located views are left as
    // they are.
    this.imgIsp.setTag(null);
    this.ispBanner.setTag(null);
    this.ispName.setTag(null);
    this.ispShortDescription.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 means rebind everything. The mask 0x5 in executeBindings covers it together with 0x1
      // from setIspInfo.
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
    // Id 23 goes to setIspInfo and id 41 to setViewModel; any other id returns false.
    if (23 == variableId) {
      setIspInfo((Isp) variable);
    }
    else if (41 == variableId) {
      setViewModel((PlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIspInfo(@Nullable Isp IspInfo) {
    this.mIspInfo = IspInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PlayerViewModel ViewModel) {
    this.mViewModel = ViewModel;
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
      // Taking and clearing the flags inside the lock lets a change made during binding set a new
      // bit and schedule another pass.
      mDirtyFlags = 0;
    }
    boolean ispInfoNameIsNull = false;
    Isp ispInfo = mIspInfo;
    java.lang.String ispInfoIcon = null;
    java.lang.String ispInfoName = null;
    java.lang.String ispInfoFormattedNetRateMessage = null;
    java.lang.String ispNameText = null;

    if ((dirtyFlags & 0x5L) != 0) {



      if (ispInfo != null) {
        // read ispInfo.icon
        ispInfoIcon = ispInfo.getIcon();
        // read ispInfo.name
        ispInfoName = ispInfo.getName();
        // read ispInfo.formattedNetRateMessage
        ispInfoFormattedNetRateMessage = ispInfo.getFormattedNetRateMessage();
      }


      // read ispInfo.name == null
      ispInfoNameIsNull = ispInfoName == null;
      // Records which side of the name fallback applies: 0x10 when the name is null, 0x8
      // otherwise.
      if((dirtyFlags & 0x5L) != 0) {
        if(ispInfoNameIsNull) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    // Example: with ispInfo null, every value read stays null. So ispName shows the not_specified
    // string, the Glide adapter gets a null icon and the description is set to null.
    if ((dirtyFlags & 0x5L) != 0) {
      // fall back to the "not specified" text when the ISP has no name
      ispNameText = ispInfoNameIsNull ? ispName.getResources().getString(R.string.not_specified) : ispInfoName;
    }
    if ((dirtyFlags & 0x5L) != 0) {

      GlideBindingAdapter.setGlideImage(this.imgIsp, ispInfoIcon);
      TextViewBindingAdapter.setText(this.ispName, ispNameText);
      TextViewBindingAdapter.setText(this.ispShortDescription, ispInfoFormattedNetRateMessage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
