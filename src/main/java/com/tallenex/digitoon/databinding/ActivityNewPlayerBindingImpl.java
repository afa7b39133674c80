/*
 * Connects the new player screen's layout to a PlayerViewModel and an Isp value. The layout holds
 * six included sub-layouts, and each has its own binding held here as a contained binding;
 * invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to all
 * six. Setters and observed changes set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, hands the view model and the Isp to the included bindings,
 * and shows or hides the connection-error view. The flag mapping at the end of the class names
 * each bit.
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.data.model.Isp;
import com.tallenex.digitoon.presentation.newplayer.PlayerViewModel;
import com.tallenex.digitoon.presentation.newplayer.core.player.YaraPlayerView;

public class ActivityNewPlayerBindingImpl extends ActivityNewPlayerBinding {

	/**
	 * Tells mapBindings which included layouts sit under which parent: the parent's slot in the
	 * bindings array, the include tags, the slots their bindings land in, and the layout inflated
	 * for each.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts with every bit set; the constructor's invalidateAll then narrows it to the
	 * invalidate-all bit.
	 */
	private long mDirtyFlags = -1L;

	static {
		// Sized for all 23 slots, the same count passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(23);
		// The root, slot 0, holds one include, whose binding lands in slot 8.
		sIncludes.setIncludes(0, new String[] { "bottomsheet_related_container" }, new int[] { 8 },
				new int[] { R.layout.bottomsheet_related_container });
		// Slot 1 holds four includes, landing in slots 3, 4, 6 and 7; the three arrays are
		// parallel, so the nth name, slot and layout belong together.
		sIncludes.setIncludes(1, new String[] { "next_episode_animation",
				"related_files_container", "connection_error",
				"isp_banner_container" }, new int[] { 3, 4, 6, 7 },
				new int[] { R.layout.next_episode_animation,
						R.layout.related_files_container,
						R.layout.connection_error,
						R.layout.isp_banner_container});
		sIncludes.setIncludes(2, new String[] { "interactive_options_container" }, new int[] { 5 },
				new int[] { R.layout.interactive_options_container });
		// Views found by resource id, each with a fixed slot; the private constructor casts each
		// slot to its field type, so a slot changed here must change there as well.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.yara_player_view, 9);
		sViewsWithIds.put(R.id.retry_btn, 10);
		sViewsWithIds.put(R.id.progress_bar, 11);
		sViewsWithIds.put(R.id.guideline_85, 12);
		sViewsWithIds.put(R.id.guideline_15, 13);
		sViewsWithIds.put(R.id.btn_skip_ad, 14);
		sViewsWithIds.put(R.id.guideline_horizontal_30, 15);
		sViewsWithIds.put(R.id.guideline_horizontal_70, 16);
		sViewsWithIds.put(R.id.ll_brightness, 17);
		sViewsWithIds.put(R.id.prg_brightness, 18);
		sViewsWithIds.put(R.id.img_brightness, 19);
		sViewsWithIds.put(R.id.ll_volume, 20);
		sViewsWithIds.put(R.id.prg_volume, 21);
		sViewsWithIds.put(R.id.img_volume, 22);
	}


	public ActivityNewPlayerBindingImpl(DataBindingComponent bindingComponent,
			View root) {
		// mapBindings walks the inflated view tree once and fills the 23-slot array that the
		// private constructor unpacks.
		this(bindingComponent, root,
				mapBindings(bindingComponent, root, 23, sIncludes,
						sViewsWithIds));
	}

	private ActivityNewPlayerBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// 7 is the number of observed local fields, ids 0 to 6 as handled in onFieldChange.
		super(bindingComponent, root, 7
				, (BottomsheetRelatedContainerBinding) bindings[8]
				, (ImageButton) bindings[14]
				, (ConnectionErrorBinding) bindings[6]
				, (ConstraintLayout) bindings[1]
				, (Guideline) bindings[13]
				, (Guideline) bindings[12]
				, (Guideline) bindings[15]
				, (Guideline) bindings[16]
				, (AppCompatImageView) bindings[19]
				, (AppCompatImageView) bindings[22]
				, (FrameLayout) bindings[2]
				, (IspBannerContainerBinding) bindings[7]
				, (LinearLayout) bindings[17]
				, (LinearLayout) bindings[20]
				, (NextEpisodeAnimationBinding) bindings[3]
				, (InteractiveOptionsContainerBinding) bindings[5]
				, (ProgressBar) bindings[18]
				, (ProgressBar) bindings[21]
				, (ProgressBar) bindings[11]
				, (RelatedFilesContainerBinding) bindings[4]
				, (ImageView) bindings[10]
				, (CoordinatorLayout) bindings[0]
				, (YaraPlayerView) bindings[9]
				);
		// Marks each included binding as contained in this one, so its rebind requests go through
		// this binding.
		this.setContainedBinding(this.bottomSheetContainer);
		this.setContainedBinding(this.connectionError);
		// These views were located through their binding tags; the tags are cleared now that the
		// views are held in fields.
		this.dd.setTag(null);
		this.interactiveOptionsContainer.setTag(null);
		this.setContainedBinding(this.ispBannerContainer);
		this.setContainedBinding(this.nextEpisodeAnimation);
		this.setContainedBinding(this.options);
		this.setContainedBinding(this.relatedFilesContainer);
		this.rr.setTag(null);
		// Stores this binding on the root view so a later bind on the same view finds it.
		setRootTag(root);
		// Schedules the first full binding pass.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs: bit 0x200 alone makes every guarded block in
			// executeBindings run, since 0x200 is part of each of their masks.
			mDirtyFlags = 0x200L;
		}
		// Included bindings are invalidated too, so they also do a full pass.
		nextEpisodeAnimation.invalidateAll();
		relatedFilesContainer.invalidateAll();
		options.invalidateAll();
		connectionError.invalidateAll();
		ispBannerContainer.invalidateAll();
		bottomSheetContainer.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// This binding's own bits are checked first; failing that, pending work in any
			// included binding counts as pending here.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (nextEpisodeAnimation.hasPendingBindings()) {
			return true;
		}
		if (relatedFilesContainer.hasPendingBindings()) {
			return true;
		}
		if (options.hasPendingBindings()) {
			return true;
		}
		if (connectionError.hasPendingBindings()) {
			return true;
		}
		if (ispBannerContainer.hasPendingBindings()) {
			return true;
		}
		if (bottomSheetContainer.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 28 and 23 are the ids for playerViewModel and ispInfo; any other id returns false,
		// meaning the variable does not belong to this layout.
		if (28 == variableId) {
			setPlayerViewModel((PlayerViewModel) variable);
		}
		else if (23 == variableId) {
			setIspInfo((Isp) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPlayerViewModel(PlayerViewModel PlayerViewModel) {
		// Only marks bit 0x80; the networkError field of the new view model is registered for
		// observation in the next executeBindings, not here.
		this.mPlayerViewModel = PlayerViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(28);
		super.requestRebind();
	}
	@Override
	public void setIspInfo(Isp IspInfo) {
		// Bit 0x100 leads only to the setIspInfo call on the banner in executeBindings.
		this.mIspInfo = IspInfo;
		synchronized(this) {
			mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Each included binding gets the same owner, so lifecycle-bound observation inside the
		// includes follows this screen.
		super.setLifecycleOwner(lifecycleOwner);
		nextEpisodeAnimation.setLifecycleOwner(lifecycleOwner);
		relatedFilesContainer.setLifecycleOwner(lifecycleOwner);
		options.setLifecycleOwner(lifecycleOwner);
		connectionError.setLifecycleOwner(lifecycleOwner);
		ispBannerContainer.setLifecycleOwner(lifecycleOwner);
		bottomSheetContainer.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId says which observed object changed: 0 to 5 are the included bindings and 6
		// is the view model's networkError field; a handler returning true causes a rebind to be
		// scheduled.
		switch (localFieldId) {
		case 0 :
			return onChangeIspBannerContainer((IspBannerContainerBinding) object, fieldId);
		case 1 :
			return onChangeBottomSheetContainer((BottomsheetRelatedContainerBinding) object, fieldId);
		case 2 :
			return onChangeConnectionError((ConnectionErrorBinding) object, fieldId);
		case 3 :
			return onChangeOptions((InteractiveOptionsContainerBinding) object, fieldId);
		case 4 :
			return onChangeNextEpisodeAnimation((NextEpisodeAnimationBinding) object, fieldId);
		case 5 :
			return onChangeRelatedFilesContainer((RelatedFilesContainerBinding) object, fieldId);
		case 6 :
			return onChangePlayerViewModelNetworkError((ObservableField<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeIspBannerContainer(IspBannerContainerBinding ispBannerContainer, int fieldId) {
		// Only fieldId 0, a change to the whole object, marks the bit; changes reported for single
		// properties are ignored.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeBottomSheetContainer(BottomsheetRelatedContainerBinding bottomSheetContainer, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeConnectionError(ConnectionErrorBinding connectionError, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeOptions(InteractiveOptionsContainerBinding options, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeNextEpisodeAnimation(NextEpisodeAnimationBinding nextEpisodeAnimation, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeRelatedFilesContainer(RelatedFilesContainerBinding relatedFilesContainer, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangePlayerViewModelNetworkError(ObservableField<Boolean> PlayerViewModelNetworkError, int fieldId) {
		// Bit 0x40 is part of mask 0x2c0, so the error view's visibility is recomputed.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and clearing under the lock means changes that arrive during this pass set
			// fresh bits and cause another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		PlayerViewModel playerViewModel = mPlayerViewModel;
		boolean playerViewModelNetworkError = false;
		Isp ispInfo = mIspInfo;

		// 0x2c0 covers invalidate-all (0x200), a new view model (0x80) and a networkError change
		// (0x40); after setPlayerViewModel only 0x80 is set, and 0x80 & 0x2c0 is non-zero, so this
		// block runs.
		if ((dirtyFlags & 0x2c0L) != 0) {
				ObservableField<Boolean> playerViewModelNetworkErrorField = null;

				if (playerViewModel != null) {
					// read playerViewModel.networkError
					playerViewModelNetworkErrorField = playerViewModel.getNetworkError();
				}
				// Points observation slot 6 at the current view model's field and drops the
				// previous one; a null field stops observation.
				updateRegistration(6, playerViewModelNetworkErrorField);
				// safeUnbox turns null into false, so a missing view model or an unset field
				// counts as no network error.
				playerViewModelNetworkError = ViewDataBinding.safeUnbox(playerViewModelNetworkErrorField != null ? playerViewModelNetworkErrorField.get() : null);
			if((dirtyFlags & 0x2c0L) != 0) {
				if(playerViewModelNetworkError) {
						dirtyFlags |= 0x800L;
				}
				else {
						dirtyFlags |= 0x400L;
				}
			}
		}
		// 0x280 means invalidate-all or a new view model; the same view model, possibly null, goes
		// to three included bindings.
		if ((dirtyFlags & 0x280L) != 0) {

				this.connectionError.setViewModel(playerViewModel);
				this.ispBannerContainer.setViewModel(playerViewModel);
				this.relatedFilesContainer.setViewModel(playerViewModel);
		}
		// 0x300 means invalidate-all or a new Isp; setIspInfo alone (0x100) reaches only this
		// block, since 0x100 & 0x2c0 and 0x100 & 0x280 are both zero.
		if ((dirtyFlags & 0x300L) != 0) {

				this.ispBannerContainer.setIspInfo(ispInfo);
		}
		if ((dirtyFlags & 0x2c0L) != 0) {

                // true shows the whole included connection-error layout; false hides it with GONE,
                // so it takes no space.
                this.connectionError.getRoot().setVisibility(((playerViewModelNetworkError) ? View.VISIBLE : View.GONE));
		}
		// The included bindings run their pending work after the values above were set on them, so
		// they see the new view model and Isp in this same pass.
		executeBindingsOn(nextEpisodeAnimation);
		executeBindingsOn(relatedFilesContainer);
		executeBindingsOn(options);
		executeBindingsOn(connectionError);
		executeBindingsOn(ispBannerContainer);
		executeBindingsOn(bottomSheetContainer);
	}
	/* flag mapping
        flag 0 (0x1L): ispBannerContainer
        flag 1 (0x2L): bottomSheetContainer
        flag 2 (0x4L): connectionError
        flag 3 (0x8L): options
        flag 4 (0x10L): nextEpisodeAnimation
        flag 5 (0x20L): relatedFilesContainer
        flag 6 (0x40L): playerViewModel.networkError
        flag 7 (0x80L): playerViewModel
        flag 8 (0x100L): ispInfo
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): android.view.View.GONE
        flag 11 (0x800L): android.view.View.VISIBLE
    flag mapping end*/
}
