/*
 * Binds four MutableLiveData<String> properties of ProfileViewModel to four views: nickname and
 * netName go to text views, mobileOrEmail to a text view, and imageUrl to an image loader. Each
 * change records a bit in the mDirtyFlags mask and then requests a rebind. setViewmodel sets bit
 * 0x10, onFieldChange sets bits 0x1 to 0x8 when a LiveData changes, and invalidateAll sets 0x20.
 * executeBindings later takes and clears the mask, re-registers the LiveData observers, reads
 * their current values and updates only the views whose bits are set. Every access to mDirtyFlags
 * inside a method happens under synchronized(this).
 */
package com.tallenex.digitoon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tallenex.digitoon.R;

public class FragmentProfileLoggedInBindingImpl extends FragmentProfileLoggedInBinding {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the 15-entry bindings array; slots 0 to 4 are absent because
        // those views are found by their tags rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_information, 5);
        sViewsWithIds.put(R.id.container_image_profile, 6);
        sViewsWithIds.put(R.id.img_nickname_profile, 7);
        sViewsWithIds.put(R.id.txt_sub_remaining, 8);
        sViewsWithIds.put(R.id.txt_no_sub, 9);
        sViewsWithIds.put(R.id.view_progress_full, 10);
        sViewsWithIds.put(R.id.view_progress, 11);
        sViewsWithIds.put(R.id.btn_subscription, 12);
        sViewsWithIds.put(R.id.tablayout_profile, 13);
        sViewsWithIds.put(R.id.tab_container, 14);
    }

    public FragmentProfileLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills slots 0 to 14 with the matching views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentProfileLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed as the local field count gives the four LiveData registration slots, 0 to
        // 3, that updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            );
        // These five views were located through their tags, which are cleared once mapping is
        // done.
        this.imageProfile.setTag(null);
        this.loggedInLayout.setTag(null);
        this.nicknameProfile.setTag(null);
        this.trafficUsage.setTag(null);
        this.userMobile.setTag(null);
        // Ties the root view to this binding so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed in, yet nothing is lost, since every view mask
                // includes 0x20; for example 0x20 & 0x31 = 0x20, which is nonzero, so the nickname
                // is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction onward, because invalidateAll sets a bit, until
            // executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the id this class routes to setViewmodel and also passes to notifyPropertyChanged;
        // any other id returns false, telling the caller that the variable does not belong to this
        // layout.
        if (41 == variableId) {
            setViewmodel((com.tallenex.digitoon.presentation.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.tallenex.digitoon.presentation.profile.ProfileViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 is part of all four view masks, so a new model, or null, makes all four
            // LiveData be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        // Rebinding is deferred; the views change only when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 nickname, 1 imageUrl, 2
        // mobileOrEmail, 3 netName. An unknown slot returns false and sets no bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelMobileOrEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelNetName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNickname, int fieldId) {
        // Only fieldId 0 marks the nickname bit; any other id is ignored and returns false, and
        // the three handlers below follow the same rule for their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMobileOrEmail(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelMobileOrEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNetName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelNetName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step, so a change that arrives while the
        // views are updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelNicknameGetValue = null;
        com.tallenex.digitoon.presentation.profile.ProfileViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelImageUrl = null;
        java.lang.String viewmodelMobileOrEmailGetValue = null;
        java.lang.String viewmodelImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNetName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelNickname = null;
        java.lang.String viewmodelNetNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMobileOrEmail = null;

        // 0x3f covers all six flag bits, so this outer check skips every read when nothing is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines the nickname bit 0x1, the model bit 0x10 and the invalidate bit 0x20.
            // After setViewmodel the mask is 0x10, and 0x10 & 0x31 is nonzero, so this block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.nickname
                    viewmodelNickname = viewmodel.getNickname();
                }
                // Re-registers slot 0 on the current LiveData; when the model is null, null is
                // passed here, so the previous LiveData stops reporting changes to this binding.
                updateLiveDataRegistration(0, viewmodelNickname);


                // A null LiveData or a null value leaves the string null, which is then set as the
                // text.
                if (viewmodelNickname != null) {
                    // read viewmodel.nickname.getValue()
                    viewmodelNicknameGetValue = viewmodelNickname.getValue();
                }
            }
            // 0x32 combines the imageUrl bit 0x2 with 0x10 and 0x20; the three blocks below repeat
            // this pattern for slots 1 to 3.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.imageUrl
                    viewmodelImageUrl = viewmodel.getImageUrl();
                }
                updateLiveDataRegistration(1, viewmodelImageUrl);


                if (viewmodelImageUrl != null) {
                    // read viewmodel.imageUrl.getValue()
                    viewmodelImageUrlGetValue = viewmodelImageUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.mobileOrEmail
                    viewmodelMobileOrEmail = viewmodel.getMobileOrEmail();
                }
                updateLiveDataRegistration(2, viewmodelMobileOrEmail);


                if (viewmodelMobileOrEmail != null) {
                    // read viewmodel.mobileOrEmail.getValue()
                    viewmodelMobileOrEmailGetValue = viewmodelMobileOrEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.netName
                    viewmodelNetName = viewmodel.getNetName();
                }
                updateLiveDataRegistration(3, viewmodelNetName);


                if (viewmodelNetName != null) {
                    // read viewmodel.netName.getValue()
                    viewmodelNetNameGetValue = viewmodelNetName.getValue();
                }
            }
        }
        // The views are written only after all values have been read, and each view is touched
        // only when its own mask matches.
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives the imageUrl value as read above, which may be null.
            com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setGlideImage(this.imageProfile, viewmodelImageUrlGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameProfile, viewmodelNicknameGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trafficUsage, viewmodelNetNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userMobile, viewmodelMobileOrEmailGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.nickname
        flag 1 (0x2L): viewmodel.imageUrl
        flag 2 (0x4L): viewmodel.mobileOrEmail
        flag 3 (0x8L): viewmodel.netName
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
