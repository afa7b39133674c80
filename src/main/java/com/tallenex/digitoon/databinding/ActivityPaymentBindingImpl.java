/*
 * Binds the payment layout's progress bar to a MutableLiveData<Boolean>: the bar is visible while
 * the value is true and gone otherwise. setDataLoading stores the LiveData, registers it as
 * observed local field 0 and sets a dirty bit. Later changes to its value come back through
 * onFieldChange and set the same bit. executeBindings takes the bits, reads the current value and
 * sets the bar's visibility.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.tallenex.digitoon.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout contentLayout;
	private final ProgressBar loadingProgressBar;

	static {
		// No included layouts; slot 2 is the only view found by id, while slots 0 and 1, the root
		// layout and the progress bar, are found by their binding tags.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.payment_container, 2);
	}


	public ActivityPaymentBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 3, sIncludes,
						sViewsWithIds));
	}

	private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// One observed local field, id 0, which is the dataLoading LiveData.
		super(bindingComponent, root, 1
				, (FrameLayout) bindings[2]
				);
		this.contentLayout = (ConstraintLayout) bindings[0];
		this.contentLayout.setTag(null);
		this.loadingProgressBar = (ProgressBar) bindings[1];
		this.loadingProgressBar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 alone passes the 0x3 mask in executeBindings, so the visibility is
			// recomputed.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 12 is the dataLoading variable id; any other id returns false.
		if (12 == variableId) {
			setDataLoading((MutableLiveData<Boolean>) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setDataLoading(MutableLiveData<Boolean> DataLoading) {
		// Registration comes first, so the observer moves from the previous LiveData to the new
		// one; LiveData changes are delivered only once the binding has a lifecycle owner.
		updateLiveDataRegistration(0, DataLoading);
		this.mDataLoading = DataLoading;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(12);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeDataLoading((MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeDataLoading(MutableLiveData<Boolean> DataLoading, int fieldId) {
		// Only fieldId 0 marks the bit, and returning true schedules a rebind.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means a value change during this pass sets a
			// fresh bit and causes another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MutableLiveData<Boolean> dataLoading = mDataLoading;
		boolean dataLoadingGetValue = false;

		if ((dirtyFlags & 0x3L) != 0) {

				// A null LiveData or a null value leaves the flag false, so the bar is hidden;
				// getValue() returning true gives View.VISIBLE.
				if (dataLoading != null) {
					// read dataLoading.getValue()
					dataLoadingGetValue = ViewDataBinding.safeUnbox(dataLoading.getValue());
				}
			if((dirtyFlags & 0x3L) != 0) {
				if(dataLoadingGetValue) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}

                this.loadingProgressBar.setVisibility(((dataLoadingGetValue) ? View.VISIBLE : View.GONE));
		}
	}
	/* flag mapping
        flag 0 (0x1L): dataLoading
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): android.view.View.GONE
        flag 3 (0x8L): android.view.View.VISIBLE
    flag mapping end*/
}
