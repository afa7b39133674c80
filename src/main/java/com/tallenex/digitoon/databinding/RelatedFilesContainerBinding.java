/*
 * Typed holder for the related_files_container layout, keeping final references to four card
 * views, a related-file image, a progress area with a circular progress bar, and a quiz section
 * with its container, title, description and button, plus a PlayerViewModel variable. The static
 * inflate and bind methods pass the layout id to ViewDataBinding and cast the result, using the
 * default binding component when none is given. Setting the view model is left to a concrete
 * subclass.
 */
package com.tallenex.digitoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;

public abstract class RelatedFilesContainerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnQuiz;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final LinearLayout containerQuiz;

  @NonNull
  public final RelativeLayout progressBarRel;

  @NonNull
  public final ImageView relatedFileImage;

  @NonNull
  public final CardView relatedFirstFile;

  @NonNull
  public final CardView relatedFourthFile;

  @NonNull
  public final ConstraintLayout relatedProgressContainer;

  @NonNull
  public final CardView relatedSecondFile;

  @NonNull
  public final CardView relatedThirdFile;

  @NonNull
  public final TextView txtQuizDescription;

  @NonNull
  public final TextView txtQuizTitle;

  /**
   * Written only through setViewModel; getViewModel returns the last value set, which may be null.
   */
  @Bindable
  protected PlayerViewModel mViewModel;

  /**
   * _localFieldCount is passed on to ViewDataBinding, and the twelve views are stored as given, in
   * the order the subclass passes them.
   */
  protected RelatedFilesContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnQuiz, CircularProgressBar circularProgressBar, LinearLayout containerQuiz,
      RelativeLayout progressBarRel, ImageView relatedFileImage, CardView relatedFirstFile,
      CardView relatedFourthFile, ConstraintLayout relatedProgressContainer,
      CardView relatedSecondFile, CardView relatedThirdFile, TextView txtQuizDescription,
      TextView txtQuizTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuiz = btnQuiz;
    this.circularProgressBar = circularProgressBar;
    this.containerQuiz = containerQuiz;
    this.progressBarRel = progressBarRel;
    this.relatedFileImage = relatedFileImage;
    this.relatedFirstFile = relatedFirstFile;
    this.relatedFourthFile = relatedFourthFile;
    this.relatedProgressContainer = relatedProgressContainer;
    this.relatedSecondFile = relatedSecondFile;
    this.relatedThirdFile = relatedThirdFile;
    this.txtQuizDescription = txtQuizDescription;
    this.txtQuizTitle = txtQuizTitle;
  }

  @NonNull
  public static RelatedFilesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so custom binding adapters come from the app-wide
    // setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static RelatedFilesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on related_files_container inflating to this binding type.
    return (RelatedFilesContainerBinding) ViewDataBinding.<RelatedFilesContainerBinding>inflateInternal(inflater, R.layout.related_files_container, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedFilesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static RelatedFilesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root to a view tree itself.
    return (RelatedFilesContainerBinding) ViewDataBinding.<RelatedFilesContainerBinding>inflateInternal(inflater, R.layout.related_files_container, null, false, component);
  }

  public static RelatedFilesContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @Nullable
  public static RelatedFilesContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the result
    // may be null.
    return (RelatedFilesContainerBinding)bind(component, view, R.layout.related_files_container);
  }

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so code holding this type can set the view model without knowing the concrete class.
   */
  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);
}
