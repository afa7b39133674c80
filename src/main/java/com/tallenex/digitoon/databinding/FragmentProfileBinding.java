package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.ProfileViewModel;

/**
 * Holds the views of the fragment_profile layout.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * Fields are final and are set once from the bindings array in the subclass constructor.
   */
  @NonNull
  public final MaterialButton btnSubscription;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imgNicknameProfile;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final TextView nicknameProfile;

  /**
   * Binding of the included fragment_profile_logged_out layout, not a plain view.
   */
  @NonNull
  public final FragmentProfileLoggedOutBinding profileLoggedOut;

  @NonNull
  public final TabLayout tablayoutProfile;

  @NonNull
  public final TextView trafficUsage;

  @NonNull
  public final TextView txtSubRemaining;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final ViewPager2 viewPagerProfile;

  /**
   * Written by setViewModel in the subclass and read back by getViewModel.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The order of the arguments must match the casts in the subclass constructor. _localFieldCount
   * sets how many observed slots the base class reserves.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubscription, ImageView imageProfile, ImageView imgNicknameProfile,
      LinearLayout loggedInLayout, TextView nicknameProfile,
      FragmentProfileLoggedOutBinding profileLoggedOut, TabLayout tablayoutProfile,
      TextView trafficUsage, TextView txtSubRemaining, TextView userMobile,
      ViewPager2 viewPagerProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscription = btnSubscription;
    this.imageProfile = imageProfile;
    this.imgNicknameProfile = imgNicknameProfile;
    this.loggedInLayout = loggedInLayout;
    this.nicknameProfile = nicknameProfile;
    this.profileLoggedOut = profileLoggedOut;
    this.tablayoutProfile = tablayoutProfile;
    this.trafficUsage = trafficUsage;
    this.txtSubRemaining = txtSubRemaining;
    this.userMobile = userMobile;
    this.viewPagerProfile = viewPagerProfile;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * The view must be the root of a fragment_profile layout. The result is cast to this type.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
