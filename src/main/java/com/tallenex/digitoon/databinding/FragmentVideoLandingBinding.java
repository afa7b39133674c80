/*
 * Holds direct, final references to every id'd view in the video landing fragment layout, such as
 * the player, its placeholder image, the timer, the close and purchase buttons and the description
 * texts, so callers reach them without lookups. The static inflate methods create the layout and
 * return its binding, while bind wraps a view tree already inflated from the same layout. The
 * short overloads pass DataBindingUtil's default component to the deprecated component-taking
 * forms, so every path ends in inflateInternal or the base bind with
 * R.layout.fragment_video_landing. No bindable variables are declared, so this type only exposes
 * views.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.tallenex.digitoon.R;

@SuppressWarnings("unchecked")
public abstract class FragmentVideoLandingBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View decorator1;

  @NonNull
  public final View decorator2;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout landingContainer;

  @NonNull
  public final TextView landingDesc1;

  @NonNull
  public final TextView landingDesc2;

  @NonNull
  public final TextView landingDesc3;

  @NonNull
  public final LinearLayout landingDesc4;

  @NonNull
  public final LinearLayout landingDesc5;

  @NonNull
  public final ImageView landingLogo;

  @NonNull
  public final TextView landingTrafficButton;

  @NonNull
  public final TextView peice1;

  @NonNull
  public final PlayerView player;

  @NonNull
  public final ImageView playerPlaceholder;

  @NonNull
  public final TextView purchaseBtn;

  @NonNull
  public final TextView timerTv;

  @NonNull
  public final LinearLayout wowBtn;

  /**
   * Receives views the subclass has already resolved and stores each one once; because the fields
   * are final, a binding stays tied to a single inflated view tree for its whole life.
   * _localFieldCount is handed to the base class unchanged.
   */
  protected FragmentVideoLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView closeBtn, View decorator1, View decorator2, Guideline guideline,
      ConstraintLayout landingContainer, TextView landingDesc1, TextView landingDesc2,
      TextView landingDesc3, LinearLayout landingDesc4, LinearLayout landingDesc5,
      ImageView landingLogo, TextView landingTrafficButton, TextView peice1, PlayerView player,
      ImageView playerPlaceholder, TextView purchaseBtn, TextView timerTv, LinearLayout wowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.closeBtn = closeBtn;
    this.decorator1 = decorator1;
    this.decorator2 = decorator2;
    this.guideline = guideline;
    this.landingContainer = landingContainer;
    this.landingDesc1 = landingDesc1;
    this.landingDesc2 = landingDesc2;
    this.landingDesc3 = landingDesc3;
    this.landingDesc4 = landingDesc4;
    this.landingDesc5 = landingDesc5;
    this.landingLogo = landingLogo;
    this.landingTrafficButton = landingTrafficButton;
    this.peice1 = peice1;
    this.player = player;
    this.playerPlaceholder = playerPlaceholder;
    this.purchaseBtn = purchaseBtn;
    this.timerTv = timerTv;
    this.wowBtn = wowBtn;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null, in which
   * case the inflated view gets no layout params from a parent.
   */
  @NonNull
  public static FragmentVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, with the layout id fixed to fragment_video_landing, so the
    // returned binding always matches this class.
    return ViewDataBinding.<FragmentVideoLandingBinding>inflateInternal(inflater, R.layout.fragment_video_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the returned root is detached, and the caller
    // must add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentVideoLandingBinding>inflateInternal(inflater, R.layout.fragment_video_landing, null, false, component);
  }

  /**
   * Does not inflate anything; the view passed in must come from fragment_video_landing.
   */
  public static FragmentVideoLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the implementation by layout id, and the cast narrows its result to this
    // type.
    return (FragmentVideoLandingBinding)bind(component, view, R.layout.fragment_video_landing);
  }
}
