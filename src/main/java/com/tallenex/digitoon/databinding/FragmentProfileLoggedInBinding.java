/*
 * Holds typed references to the views of the fragment_profile_logged_in layout, plus the
 * ProfileViewModel variable they display. The view fields are filled once by the constructor from
 * references a concrete subclass has already located, and they never change after that. Callers
 * obtain an instance through the static inflate or bind factories, which delegate to
 * ViewDataBinding with this layout's resource id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). setViewmodel is left to the subclass, which stores the
 * model in mViewmodel; getViewmodel only reads that field back.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.profile.ProfileViewModel;

public abstract class FragmentProfileLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubscription;

  @NonNull
  public final MaterialCardView containerImageProfile;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ImageView imgNicknameProfile;

  @NonNull
  public final LinearLayout loggedInLayout;

  @NonNull
  public final TextView nicknameProfile;

  @NonNull
  public final ConstraintLayout profileInformation;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tablayoutProfile;

  @NonNull
  public final TextView trafficUsage;

  @NonNull
  public final TextView txtNoSub;

  @NonNull
  public final TextView txtSubRemaining;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewProgressFull;

  @Bindable
  protected ProfileViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding; the
   * view arguments must arrive in exactly this order, because each one is assigned to the field of
   * the same name.
   */
  protected FragmentProfileLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubscription, MaterialCardView containerImageProfile,
      ImageView imageProfile, ImageView imgNicknameProfile, LinearLayout loggedInLayout,
      TextView nicknameProfile, ConstraintLayout profileInformation, FrameLayout tabContainer,
      TabLayout tablayoutProfile, TextView trafficUsage, TextView txtNoSub,
      TextView txtSubRemaining, TextView userMobile, View viewProgress, View viewProgressFull) {
    // Java requires the superclass constructor to run first, so the base binding is set up before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscription = btnSubscription;
    this.containerImageProfile = containerImageProfile;
    this.imageProfile = imageProfile;
    this.imgNicknameProfile = imgNicknameProfile;
    this.loggedInLayout = loggedInLayout;
    this.nicknameProfile = nicknameProfile;
    this.profileInformation = profileInformation;
    this.tabContainer = tabContainer;
    this.tablayoutProfile = tablayoutProfile;
    this.trafficUsage = trafficUsage;
    this.txtNoSub = txtNoSub;
    this.txtSubRemaining = txtSubRemaining;
    this.userMobile = userMobile;
    this.viewProgress = viewProgress;
    this.viewProgressFull = viewProgressFull;
  }

  /**
   * An implementation must store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewmodel(@Nullable ProfileViewModel viewmodel);

  @Nullable
  public ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the usual LayoutInflater meaning of root and attachToRoot, where root supplies layout
   * params and attachToRoot decides whether the new view is added to it; forwards to the
   * deprecated overload with the default component.
   */
  @NonNull
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns the binding that inflateInternal creates for it, already
    // cast to this type.
    return ViewDataBinding.<FragmentProfileLoggedInBinding>inflateInternal(inflater, R.layout.fragment_profile_logged_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is neither attached anywhere nor given a parent's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false are passed, so the result is a detached view tree.
    return ViewDataBinding.<FragmentProfileLoggedInBinding>inflateInternal(inflater, R.layout.fragment_profile_logged_in, null, false, component);
  }

  /**
   * For a view hierarchy that is already inflated, such as one set through setContentView or an
   * inflated fragment view.
   */
  public static FragmentProfileLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentProfileLoggedInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for this layout id on the given view; the cast holds because
    // the id passed is this layout's.
    return (FragmentProfileLoggedInBinding)bind(component, view, R.layout.fragment_profile_logged_in);
  }
}
