/*
 * Base binding for the parent-control screen: it holds one final reference to each view the
 * screen's code needs and the bindable ParentControlViewModel. The static inflate and bind
 * factories go through ViewDataBinding, which creates the concrete subclass for
 * R.layout.fragment_parent_control. That subclass fills these fields through the protected
 * constructor and implements setViewModel. A caller inflates or binds first, then sets the view
 * model and a lifecycle owner so the views track the model's LiveData.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.parentcontrol.ParentControlViewModel;

public abstract class FragmentParentControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView ageLimitDescription;

  @NonNull
  public final TextView ageLimitTitle;

  /**
   * This is a nested binding for an included layout rather than a View, so its own views are
   * reached through its fields.
   */
  @NonNull
  public final ConnectionErrorBinding connectionError;

  @NonNull
  public final Guideline guideSixty;

  @NonNull
  public final Guideline guideTwentyFive;

  @NonNull
  public final Guideline guidelineCenterUserAvatar;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineVertical60;

  @NonNull
  public final TextView lockedVideoDescription;

  @NonNull
  public final RecyclerView lockedVideoList;

  @NonNull
  public final TextView lockedVideoTitle;

  @NonNull
  public final TextView noLockAvailable;

  @NonNull
  public final ConstraintLayout parentAppBanner;

  @NonNull
  public final AppCompatTextView parentAppDescriptionFirst;

  @NonNull
  public final AppCompatTextView parentAppDescriptionSecond;

  @NonNull
  public final TextView parentAppDownloadBtn;

  @NonNull
  public final ImageView parentAppLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAgeLimit;

  @NonNull
  public final TextView txtAgeLimitMore;

  @NonNull
  public final TextView txtLockedVideosMore;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final LinearLayout userAvatar;

  /**
   * Starts null and changes only through the subclass's setViewModel; the getter returns whatever
   * was last stored.
   */
  @Bindable
  protected ParentControlViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed sources it must track; each view
   * argument is stored as given, so the subclass must pass views in this exact order.
   */
  protected FragmentParentControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageLimitDescription, TextView ageLimitTitle,
      ConnectionErrorBinding connectionError, Guideline guideSixty, Guideline guideTwentyFive,
      Guideline guidelineCenterUserAvatar, Guideline guidelineLeft, Guideline guidelineRight,
      Guideline guidelineVertical60, TextView lockedVideoDescription, RecyclerView lockedVideoList,
      TextView lockedVideoTitle, TextView noLockAvailable, ConstraintLayout parentAppBanner,
      AppCompatTextView parentAppDescriptionFirst, AppCompatTextView parentAppDescriptionSecond,
      TextView parentAppDownloadBtn, ImageView parentAppLogo, ProgressBar progressBar,
      RecyclerView recyclerViewAgeLimit, TextView txtAgeLimitMore, TextView txtLockedVideosMore,
      TextView txtUserName, LinearLayout userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageLimitDescription = ageLimitDescription;
    this.ageLimitTitle = ageLimitTitle;
    this.connectionError = connectionError;
    this.guideSixty = guideSixty;
    this.guideTwentyFive = guideTwentyFive;
    this.guidelineCenterUserAvatar = guidelineCenterUserAvatar;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineVertical60 = guidelineVertical60;
    this.lockedVideoDescription = lockedVideoDescription;
    this.lockedVideoList = lockedVideoList;
    this.lockedVideoTitle = lockedVideoTitle;
    this.noLockAvailable = noLockAvailable;
    this.parentAppBanner = parentAppBanner;
    this.parentAppDescriptionFirst = parentAppDescriptionFirst;
    this.parentAppDescriptionSecond = parentAppDescriptionSecond;
    this.parentAppDownloadBtn = parentAppDownloadBtn;
    this.parentAppLogo = parentAppLogo;
    this.progressBar = progressBar;
    this.recyclerViewAgeLimit = recyclerViewAgeLimit;
    this.txtAgeLimitMore = txtAgeLimitMore;
    this.txtLockedVideosMore = txtLockedVideosMore;
    this.txtUserName = txtUserName;
    this.userAvatar = userAvatar;
  }

  /**
   * Implementations store the model and schedule a rebind; passing null is allowed and leaves the
   * bound views with empty or default values.
   */
  public abstract void setViewModel(@Nullable ParentControlViewModel viewModel);

  @Nullable
  public ParentControlViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentParentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_parent_control under root; with attachToRoot false the parent is only used
    // for layout parameters, and the caller adds the view itself.
    return ViewDataBinding.<FragmentParentControlBinding>inflateInternal(inflater, R.layout.fragment_parent_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParentControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root view has no parent layout parameters until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParentControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParentControlBinding>inflateInternal(inflater, R.layout.fragment_parent_control, null, false, component);
  }

  public static FragmentParentControlBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentParentControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_parent_control.
    return (FragmentParentControlBinding)bind(component, view, R.layout.fragment_parent_control);
  }
}
