/*
 * Wires the category screen to a CategoryViewModel. It watches the view model's networkError
 * ObservableField and showProgress LiveData, and turns each into VISIBLE or GONE on the connection
 * error layout and the progress bar. setViewModel, invalidateAll and the onChange handlers record
 * bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits, updates
 * only the views whose inputs changed, then flushes the included binding. That include also
 * receives the view model, the lifecycle owner and invalidations from this one.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: root container 0, progress bar 1, the connection error include 2, and the
    // id-mapped app bar, category list, swipe-refresh container and product list at 3 to 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"connection_error"},
        new int[] {2},
        new int[] {R.layout.connection_error});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar_category_fragment, 3);
    sViewsWithIds.put(R.id.recycler_fragmentCategory, 4);
    sViewsWithIds.put(R.id.productList_fragmentCategory_swiperefresh, 5);
    sViewsWithIds.put(R.id.recycler_productList_fragmentCategory, 6);
  }
  // views
  @NonNull
  private final android.widget.ProgressBar progressBar;
  /**
   * Bits: 0x1 networkError changed, 0x2 connection error include changed, 0x4 showProgress
   * changed, 0x8 new view model, 0x10 full invalidation. The field starts with every bit set, and
   * the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 observed local fields, matching ids 0 to 2 in onFieldChange.
    super(bindingComponent, root, 3
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        );
    this.progressBar = (android.widget.ProgressBar) bindings[1];
    this.progressBar.setTag(null);
    this.productListFragmentContainer.setTag(null);
    setContainedBinding(this.connectionError);
    setRootTag(root);
    // A full refresh, so the first pass reads both observables and hands the model to the include.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is 0x10, which is present in masks 0x19, 0x18 and 0x1c, so the next pass updates
        // every bound view.
        mDirtyFlags = 16L;
    }
    connectionError.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (connectionError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 41 is the viewModel variable id
    if (41 == variableId) {
      setViewModel((com.tallenex.digitoon.presentation.category.CategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Marks 0x8, which sits in all three masks, so the next pass re-registers both observables
   * against the new model and passes it to the include.
   */
  public void setViewModel(@Nullable com.tallenex.digitoon.presentation.category.CategoryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    connectionError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
      case 2 :
        return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
    // Sets 0x2, which no mask in executeBindings tests, so this change leads only to the final
    // executeBindingsOn call.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so changes arriving mid-pass set fresh bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
    int viewModelShowProgressViewVISIBLEViewGONE = 0;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
    com.tallenex.digitoon.presentation.category.CategoryViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
    java.lang.Boolean viewModelShowProgressGetValue = null;
    java.lang.Boolean viewModelNetworkErrorGet = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;

    // 0x1d is every bit except the include's 0x2. For example, showProgress alone sets 0x4: 0x4 &
    // 0x19 is 0, so the error view is untouched, while 0x4 & 0x1c refreshes the progress bar.
    if ((dirtyFlags & 0x1dL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
            // read viewModel.networkError
            if (viewModel != null) {
                viewModelNetworkError = viewModel.getNetworkError();
            }
            // The ObservableField is watched with updateRegistration, while showProgress below, a
            // LiveData, uses updateLiveDataRegistration. Both bring later changes back through
            // onFieldChange.
            updateRegistration(0, viewModelNetworkError);

            // A null model, field or value unboxes to false, so the connection error layout is
            // GONE unless networkError holds true.
            if (viewModelNetworkError != null) {
                // read viewModel.networkError.get()
                viewModelNetworkErrorGet = viewModelNetworkError.get();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get())
            androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.networkError.get()) ? View.VISIBLE : View.GONE
            viewModelNetworkErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // read viewModel.showProgress
            if (viewModel != null) {
                viewModelShowProgress = viewModel.getShowProgress();
            }
            updateLiveDataRegistration(2, viewModelShowProgress);

            if (viewModelShowProgress != null) {
                // read viewModel.showProgress.getValue()
                viewModelShowProgressGetValue = viewModelShowProgress.getValue();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
            viewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Visibility is set on the include's root view, not on a view inside it.
        this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
    }
    // The include gets the model only on full invalidation or a new model (0x18), not on each
    // observable change.
    if ((dirtyFlags & 0x18L) != 0) {
        this.connectionError.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
    }
    // Flushes the include after it has received its visibility and view model, so both take effect
    // in this pass.
    executeBindingsOn(connectionError);
  }
}
