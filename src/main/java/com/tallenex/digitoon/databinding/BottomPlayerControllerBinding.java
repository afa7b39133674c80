/*
 * Abstract binding for the bottom_player_controller layout. It holds final references to the
 * layout's nine views and a PlayerViewModel slot, and it offers static inflate and bind factories.
 * Every inflate overload ends in DataBindingUtil.inflate with this layout id, and every bind
 * overload ends in the base bind call. setPlayerviewmodel is abstract, so storing the model and
 * refreshing the views is left to a subclass. Callers create the binding through a factory and
 * then hand it the model.
 */
package com.tallenex.digitoon.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.player.PlayerViewModel;

public abstract class BottomPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView playerClose;

  @NonNull
  public final ImageView playerControllerAlbumArt;

  @NonNull
  public final TextView playerControllerArtist;

  @NonNull
  public final LinearLayout playerControllerContent;

  @NonNull
  public final TextView playerControllerExtraInfo;

  @NonNull
  public final ImageButton playerControllerPlayPause;

  @NonNull
  public final ProgressBar playerControllerProgressbar;

  @NonNull
  public final RelativeLayout playerControllerRoot;

  @NonNull
  public final TextView playerControllerTitle;

  /**
   * Read by the subclass when it binds views. It stays null until setPlayerviewmodel stores a
   * model, and the getter returns it unchanged.
   */
  @Bindable
  protected PlayerViewModel mPlayerviewmodel;

  /**
   * Receives views that the subclass has already located and only stores them. _localFieldCount
   * tells the base how many observable fields the subclass will register.
   */
  protected BottomPlayerControllerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView playerClose, ImageView playerControllerAlbumArt,
      TextView playerControllerArtist, LinearLayout playerControllerContent,
      TextView playerControllerExtraInfo, ImageButton playerControllerPlayPause,
      ProgressBar playerControllerProgressbar, RelativeLayout playerControllerRoot,
      TextView playerControllerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerClose = playerClose;
    this.playerControllerAlbumArt = playerControllerAlbumArt;
    this.playerControllerArtist = playerControllerArtist;
    this.playerControllerContent = playerControllerContent;
    this.playerControllerExtraInfo = playerControllerExtraInfo;
    this.playerControllerPlayPause = playerControllerPlayPause;
    this.playerControllerProgressbar = playerControllerProgressbar;
    this.playerControllerRoot = playerControllerRoot;
    this.playerControllerTitle = playerControllerTitle;
  }

  public abstract void setPlayerviewmodel(@Nullable PlayerViewModel playerviewmodel);

  @Nullable
  public PlayerViewModel getPlayerviewmodel() {
    return mPlayerviewmodel;
  }

  /**
   * Fills in the default DataBindingComponent. attachToRoot decides whether the inflated view is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static BottomPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BottomPlayerControllerBinding>inflate(inflater, R.layout.bottom_player_controller, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static BottomPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BottomPlayerControllerBinding>inflate(inflater, R.layout.bottom_player_controller, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from bottom_player_controller, using the default
   * component. The two-argument form casts the base result to this type.
   */
  public static BottomPlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BottomPlayerControllerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (BottomPlayerControllerBinding)bind(bindingComponent, view, R.layout.bottom_player_controller);
  }
}
