/*
 * Binds the edit-profile layout to an EditProfileViewModel. mapBindings locates 44 views,
 * including an included connection-error layout, and each binding pass reads the model's profile
 * LiveData, showProgress LiveData and networkError ObservableField to set texts, the avatar and
 * visibilities. setViewModel, invalidateAll and the observers reached through onFieldChange all
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits and recomputes only the groups of views whose bits are set. The included
 * connection-error binding gets the same view model and lifecycle owner, and its own pass runs at
 * the end of every pass here.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.R;

public class FragmentEditProfileBindingImpl extends FragmentEditProfileBinding {

    /**
     * Slot 0 (the root) includes the connection_error layout, and its binding goes into slot 13 of
     * the 44-slot array that mapBindings fills. The constructor later casts that slot to
     * ConnectionErrorBinding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {13},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        // Views that have an id but no bound expression get fixed slots 14 to 43 by id, so the
        // constructor can cast them by index. Slot 0 and slots 1 to 12 are the views whose tags
        // the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.guideline_middle, 14);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.back_button, 15);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.card_edit_profile, 16);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_avatar_overlay, 17);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.edit_phone_number, 18);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_items, 19);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_first_name, 20);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.first_name_title, 21);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_first_name, 22);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_last_name, 23);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.last_name_title, 24);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_last_name, 25);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_nick_name, 26);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.nick_name_title, 27);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_nick_name, 28);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_gender, 29);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.gender_title, 30);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_gender, 31);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_birth_date, 32);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.birth_date_title, 33);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_birth_date, 34);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_city, 35);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.city_title, 36);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_city, 37);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_edit_email, 38);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.email_title, 39);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.txt_email_optional, 40);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.img_email, 41);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.btn_logout, 42);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.btn_delete_account, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * ImageView whose visibility tracks the profile email: VISIBLE only while the email is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView11;
    /**
     * ProgressBar shown while showProgress holds true and hidden otherwise, including when the
     * value or the view model is null.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView12;

    /**
     * mapBindings walks the inflated tree once and returns 44 slots laid out as sIncludes and
     * sViewsWithIds describe. The private constructor then casts each slot to its view type.
     */
    public FragmentEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding watches, and it matches the four
        // cases in onFieldChange. The casts rely on the slot order from mapBindings, so a layout
        // change that moves a view needs matching indices here.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[43]
            , (com.google.android.material.button.MaterialButton) bindings[42]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[13]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            , (android.widget.ScrollView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[40]
            );
        // Each bound view's tag is cleared once mapBindings has located it, so getTag on these
        // views starts as null.
        this.birthDateTextView.setTag(null);
        this.cityTextView.setTag(null);
        // Links the included connection-error binding to this one as its container before any pass
        // runs.
        setContainedBinding(this.connectionError);
        this.editContainer.setTag(null);
        this.editProfileImage.setTag(null);
        this.emailTextView.setTag(null);
        this.firstNameTextView.setTag(null);
        this.genderTextView.setTag(null);
        this.lastNameTextView.setTag(null);
        // mboundView1, mboundView11 and mboundView12 have no public field, but executeBindings
        // sets their visibility, so they are kept here. mboundView1 is the Group shown opposite to
        // the connection-error view.
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ProgressBar) bindings[12];
        this.mboundView12.setTag(null);
        this.nickNameTextView.setTag(null);
        this.phoneTextView.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // Schedules the first full pass. This assigns 0x20 and so replaces the all-ones value that
        // the field initializer gave mDirtyFlags.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x20. That bit is part of every mask executeBindings tests (0x31,
     * 0x32, 0x38, 0x30), so the next pass refreshes every view whatever bits were pending. The
     * included binding is invalidated too so that its pass, run from executeBindingsOn, is also
     * complete.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        connectionError.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this binding has any dirty bit or if the included connection-error
     * binding still has bindings of its own to run.
     */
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

    /**
     * Only variable id 41 is recognised, and it is routed to setViewModel. Any other id changes
     * nothing and returns false. A value of the wrong type for id 41 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which is in the 0x31, 0x32, 0x38 and 0x30 masks. The next pass therefore
     * re-reads profile, showProgress and networkError from the new model and re-registers the
     * observers on them. A null model is accepted: it gives the fallback texts, a hidden progress
     * bar, a hidden error view and a visible mboundView1.
     */
    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the included binding so that LiveData it observes follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.connectionError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps observable slots to dirty bits: slot 0 (profile LiveData) to 0x1, slot 1 (showProgress)
     * to 0x2, slot 2 (the included binding) to 0x4 and slot 3 (networkError) to 0x8. Returning
     * true reports that a rebind is needed, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProfile((androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Profile>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole observed value changed, marks the profile dirty; any other
     * field id is ignored and returns false. The three handlers below follow the same pattern,
     * each with its own bit.
     */
    private boolean onChangeViewModelProfile(androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Profile> ViewModelProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * No mask in executeBindings includes 0x4. So when only this bit is set, the pass does nothing
     * here except run executeBindingsOn(connectionError) at the end.
     */
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Masks choose which groups to recompute: 0x31 (profile, view model or all) covers the profile
     * texts, avatar and mboundView11; 0x32 covers the progress bar; 0x38 covers the error view and
     * mboundView1; 0x30 covers the included view model. Bits from 0x40 up are added only to the
     * local copy, to record which side each null test took. Bits 0x200 and 0x10000000 are read
     * back further down.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock. A change that arrives during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileAvatar = null;
        java.lang.String viewModelProfileLastName = null;
        boolean viewModelProfileGenderEqualsFemale = false;
        boolean viewModelProfileFirstNameIsNull = false;
        boolean viewModelProfileLastNameIsNull = false;
        boolean viewModelProfileNicknameIsNull = false;
        java.lang.String viewModelProfileNickname = null;
        int viewModelShowProgressViewVisibleViewGONE = 0;
        boolean viewModelShowProgressValue = false;
        java.lang.String viewModelProfileGender = null;
        java.lang.String viewModelProfileEmail = null;
        boolean viewModelNetworkErrorGet = false;
        java.lang.String viewModelProfileGenderViewGirlStringViewBoyString = null;
        boolean viewModelProfileEmailIsNull = false;
        int viewModelProfileEmailViewVisibleViewGONE = 0;
        java.lang.String viewModelProfileMobile = null;
        boolean viewModelProfileCityIsNull = false;
        java.lang.String viewModelProfileCity = null;
        java.lang.String viewModelProfileDateOfBirth = null;
        boolean viewModelProfileMobileNotNull = false;
        int viewModelNetworkErrorViewVisibleViewGONE = 0;
        boolean viewModelProfileDateOfBirthIsNull = false;
        java.lang.String viewModelProfileFirstName = null;
        int viewModelNetworkErrorViewGONEViewVisible = 0;
        java.lang.String viewModelProfileEmailViewNotSubmittedString = null;
        java.lang.String viewModelProfileDateOfBirthViewNotSpecifiedString = null;
        java.lang.String viewModelProfileMobileFaPersianString = null;
        java.lang.String viewModelProfileMobileFaPersianStringViewMobileNumberIsEmptyString = null;
        java.lang.String viewModelProfileLastNameViewNoLastNameString = null;
        java.lang.String viewModelProfileCityViewNotSubmittedString = null;
        com.tallenex.digitoon.presentation.profile.profiletab.editprofile.EditProfileViewModel viewModel = mViewModel;
        java.lang.String viewModelProfileFirstNameViewNoFirstNameString = null;
        androidx.lifecycle.MutableLiveData<com.tallenex.digitoon.data.model.Profile> viewModelProfile = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean viewModelProfileNicknameNullOrEmpty = false;
        java.lang.String viewModelProfileNicknameViewNoNickNameString = null;
        com.tallenex.digitoon.data.model.Profile viewModelProfileValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;

        // 0x3b is the union of 0x31, 0x32 and 0x38, so this whole block is skipped when only 0x4
        // is set.
        if ((dirtyFlags & 0x3bL) != 0) {


            // getProfile is read again and slot 0 is re-registered on every profile pass, so that
            // after setViewModel the observer follows the current LiveData. When there is no view
            // model, null is registered.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.getProfile() : null
                    viewModelProfile = ((viewModel != null) ? viewModel.getProfile() : null);
                    updateLiveDataRegistration(0, viewModelProfile);


                    // read viewModel.getProfile().getValue()
                    viewModelProfileValue = ((viewModelProfile != null) ? viewModelProfile.getValue() : null);
                // A null profile value leaves every field null. Each text below then falls back to
                // its resource string, gender shows boy_fa, and mboundView11 becomes VISIBLE.
                if(viewModelProfileValue != null) {
                    // read viewModel.getProfile().getValue().getLastName()
                    viewModelProfileLastName = viewModelProfileValue.getLastName();
                    // read viewModel.getProfile().getValue().getEmail()
                    viewModelProfileEmail = viewModelProfileValue.getEmail();
                    // read viewModel.getProfile().getValue().getDateOfBirth()
                    viewModelProfileDateOfBirth = viewModelProfileValue.getDateOfBirth();
                    // read viewModel.getProfile().getValue().getAvatar()
                    viewModelProfileAvatar = viewModelProfileValue.getAvatar();
                    // read viewModel.getProfile().getValue().getGender()
                    viewModelProfileGender = viewModelProfileValue.getGender();
                    // read viewModel.getProfile().getValue().getCity()
                    viewModelProfileCity = viewModelProfileValue.getCity();
                    // read viewModel.getProfile().getValue().getFirstName()
                    viewModelProfileFirstName = viewModelProfileValue.getFirstName();
                    // read viewModel.getProfile().getValue().getNickname()
                    viewModelProfileNickname = viewModelProfileValue.getNickname();
                    // read viewModel.getProfile().getValue().getMobile()
                    viewModelProfileMobile = viewModelProfileValue.getMobile();
                }


                    // read (viewModel.getProfile().getValue().getLastName()) == (null)
                    viewModelProfileLastNameIsNull = (viewModelProfileLastName) == (null);
                    // read (viewModel.getProfile().getValue().getEmail()) == (null)
                    viewModelProfileEmailIsNull = (viewModelProfileEmail) == (null);
                    // read (viewModel.getProfile().getValue().getDateOfBirth()) == (null)
                    viewModelProfileDateOfBirthIsNull = (viewModelProfileDateOfBirth) == (null);
                    // read (viewModel.getProfile().getValue().getCity()) == (null)
                    viewModelProfileCityIsNull = (viewModelProfileCity) == (null);
                    // read (viewModel.getProfile().getValue().getFirstName()) == (null)
                    viewModelProfileFirstNameIsNull = (viewModelProfileFirstName) == (null);
                    // read (viewModel.getProfile().getValue().getNickname()) == (null)
                    viewModelProfileNicknameIsNull = (viewModelProfileNickname) == (null);
                    // read (viewModel.getProfile().getValue().getMobile()) != (null)
                    viewModelProfileMobileNotNull = (viewModelProfileMobile) != (null);
                // Each branch records the side of a null test in the local flags. For example, a
                // null last name adds 0x200000, while a present one adds 0x100000.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileLastNameIsNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileEmailIsNull) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileDateOfBirthIsNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileCityIsNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileFirstNameIsNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileNicknameIsNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // 0x200 marks a non-null mobile number, and only then is convertToPersianNumbers
                // called further down.
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileMobileNotNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The comparison is an exact equals against the female_en resource text. A null
                // gender, or any other text including a difference only in letter case, selects
                // boy_fa.
                if (viewModelProfileGender != null) {
                    // read viewModel.getProfile().getValue().getGender().equals(@string/female_en)
                    viewModelProfileGenderEqualsFemale = (viewModelProfileGender.equals(genderTextView.getResources().getString(R.string.female_en)));
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelProfileGenderEqualsFemale) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read ((viewModel.getProfile().getValue().getEmail()) == (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewModelProfileEmailViewVisibleViewGONE = ((viewModelProfileEmailIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if(viewModelProfileGenderEqualsFemale) {
                    // read com.tallenex.digitoon.R.string.girl_fa
                    viewModelProfileGenderViewGirlStringViewBoyString = genderTextView.getResources().getString(R.string.girl_fa);
                }
                else {
                    // read com.tallenex.digitoon.R.string.boy_fa
                    viewModelProfileGenderViewGirlStringViewBoyString = genderTextView.getResources().getString(R.string.boy_fa);
                }
            }
            // A null LiveData or a null value unboxes to false, which gives GONE; a true value
            // gives VISIBLE for mboundView12.
            if ((dirtyFlags & 0x32L) != 0) {

                    // read viewModel != null ? viewModel.getShowProgress() : null
                    viewModelShowProgress = ((viewModel != null) ? viewModel.getShowProgress() : null);
                    // Slot 1 follows the current showProgress LiveData in the same way as slot 0
                    // does for the profile.
                    updateLiveDataRegistration(1, viewModelShowProgress);


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProgress().getValue())
                    viewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelShowProgress != null) ? viewModelShowProgress.getValue() : null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelShowProgressValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (android.databinding.ViewDataBinding.safeUnbox(viewModel.getShowProgress().getValue())) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewModelShowProgressViewVisibleViewGONE = ((viewModelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // networkError is an ObservableField rather than LiveData, so it is registered with
            // updateRegistration on slot 3. A null field or a null value unboxes to false.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read viewModel != null ? viewModel.getNetworkError() : null
                    viewModelNetworkError = ((viewModel != null) ? viewModel.getNetworkError() : null);
                    updateRegistration(3, viewModelNetworkError);


                    // read android.databinding.ViewDataBinding.safeUnbox(viewModel.getNetworkError().get())
                    viewModelNetworkErrorGet = androidx.databinding.ViewDataBinding.safeUnbox((viewModelNetworkError != null) ? viewModelNetworkError.get() : null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelNetworkErrorGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (android.databinding.ViewDataBinding.safeUnbox(viewModel.getNetworkError().get())) ? (android.view.View.VISIBLE) : (android.view.View.GONE)
                    viewModelNetworkErrorViewVisibleViewGONE = ((viewModelNetworkErrorGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (android.databinding.ViewDataBinding.safeUnbox(viewModel.getNetworkError().get())) ? (android.view.View.GONE) : (android.view.View.VISIBLE)
                    viewModelNetworkErrorViewGONEViewVisible = ((viewModelNetworkErrorGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // These fallbacks apply only to null, so an empty string is shown as it is. Email and city
        // share the not_submitted text. For example, a null email sets emailTextView to
        // not_submitted and, above, mboundView11 to VISIBLE.
        if ((dirtyFlags & 0x31L) != 0) {
                // read com.tallenex.digitoon.R.string.not_submitted
                viewModelProfileEmailViewNotSubmittedString = ((viewModelProfileEmailIsNull) ? (emailTextView.getResources().getString(R.string.not_submitted)) : (viewModelProfileEmail));
                // read com.tallenex.digitoon.R.string.not_specified
                viewModelProfileDateOfBirthViewNotSpecifiedString = ((viewModelProfileDateOfBirthIsNull) ? (birthDateTextView.getResources().getString(R.string.not_specified)) : (viewModelProfileDateOfBirth));
                // read com.tallenex.digitoon.R.string.no_last_name
                viewModelProfileLastNameViewNoLastNameString = ((viewModelProfileLastNameIsNull) ? (lastNameTextView.getResources().getString(R.string.no_last_name)) : (viewModelProfileLastName));
                // read com.tallenex.digitoon.R.string.not_submitted
                viewModelProfileCityViewNotSubmittedString = ((viewModelProfileCityIsNull) ? (cityTextView.getResources().getString(R.string.not_submitted)) : (viewModelProfileCity));
                // read com.tallenex.digitoon.R.string.no_first_name
                viewModelProfileFirstNameViewNoFirstNameString = ((viewModelProfileFirstNameIsNull) ? (firstNameTextView.getResources().getString(R.string.no_first_name)) : (viewModelProfileFirstName));
        }
        // Runs only when bit 0x200 was set above, which means the mobile number is non-null, so
        // convertToPersianNumbers never gets null from here.
        if ((dirtyFlags & 0x200L) != 0) {
                // read com.tallenex.digitoon.util.helper.StringHelperKt.convertToPersianNumbers(viewModel.getProfile().getValue().getMobile())
                viewModelProfileMobileFaPersianString = com.tallenex.digitoon.util.helper.StringHelperKt.convertToPersianNumbers(viewModelProfileMobile);
        }
        // isEmpty is checked only for a non-null nickname, which bit 0x10000000 marks; the null
        // case is folded in below.
        if ((dirtyFlags & 0x10000000L) != 0 && viewModelProfileNickname != null) {
                // read viewModel.getProfile().getValue().getNickname().isEmpty()
                viewModelProfileNicknameNullOrEmpty = viewModelProfileNickname.isEmpty();
        }
        // Nickname trace: null sets NullOrEmpty at the next check, and "" already set it through
        // isEmpty above, so both show no_nick_name. "abc" is shown as it is. A null mobile shows
        // mobile_number_is_empty.
        if ((dirtyFlags & 0x31L) != 0) {
                if(viewModelProfileMobileNotNull) {
                        viewModelProfileMobileFaPersianStringViewMobileNumberIsEmptyString = viewModelProfileMobileFaPersianString;
                }
                else {
                        // read com.tallenex.digitoon.R.string.mobile_number_is_empty
                        viewModelProfileMobileFaPersianStringViewMobileNumberIsEmptyString = phoneTextView.getResources().getString(R.string.mobile_number_is_empty);
                }
                if(viewModelProfileNicknameIsNull) {
                        viewModelProfileNicknameNullOrEmpty = true;
                }
                if(viewModelProfileNicknameNullOrEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                if(viewModelProfileNicknameNullOrEmpty) {
                    // read com.tallenex.digitoon.R.string.no_nick_name
                    viewModelProfileNicknameViewNoNickNameString = nickNameTextView.getResources().getString(R.string.no_nick_name);
                }
                else {
                    viewModelProfileNicknameViewNoNickNameString = viewModelProfileNickname;
                }
        }
        // All profile views are updated together in one block. setUserImage is called with the
        // avatar even when the avatar is null.
        if ((dirtyFlags & 0x31L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthDateTextView, viewModelProfileDateOfBirthViewNotSpecifiedString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityTextView, viewModelProfileCityViewNotSubmittedString);
                com.tallenex.digitoon.util.databinder.GlideBindingAdapter.setUserImage(this.editProfileImage, viewModelProfileAvatar);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, viewModelProfileEmailViewNotSubmittedString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameTextView, viewModelProfileFirstNameViewNoFirstNameString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genderTextView, viewModelProfileGenderViewGirlStringViewBoyString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameTextView, viewModelProfileLastNameViewNoLastNameString);
                this.mboundView11.setVisibility(viewModelProfileEmailViewVisibleViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameTextView, viewModelProfileNicknameViewNoNickNameString);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, viewModelProfileMobileFaPersianStringViewMobileNumberIsEmptyString);
        }
        // Exactly one of the two is visible. networkError true shows the connection-error root and
        // hides mboundView1, and false does the reverse.
        if ((dirtyFlags & 0x38L) != 0) {
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVisibleViewGONE);
            this.mboundView1.setVisibility(viewModelNetworkErrorViewGONEViewVisible);
        }
        // The included binding gets the view model only when the model is set or on invalidateAll
        // (mask 0x30), not on every LiveData update.
        if ((dirtyFlags & 0x30L) != 0) {
            this.connectionError.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView12.setVisibility(viewModelShowProgressViewVisibleViewGONE);
        }
        // Runs the included binding's pending pass after this one on every call, so changes that
        // it recorded itself are applied too.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
