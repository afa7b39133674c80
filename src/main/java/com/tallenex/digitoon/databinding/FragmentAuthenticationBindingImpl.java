/*
 * Binds the authentication layout's views to an AuthenticationViewModel and passes binding work on
 * to the included connection_error layout. A new view model, or a whole-object change in one of
 * its observed values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits, reads only the values whose bits are set, and writes visibility and text
 * to the matching views. hasPassword switches between two groups of views and picks the title
 * text, showProgress drives the progress bar, and networkError shows or hides the included error
 * layout. setLifecycleOwner, invalidateAll, hasPendingBindings and executeBindings also act on the
 * included binding, so both stay in step.
 */
package com.tallenex.digitoon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallenex.digitoon.BR;

@SuppressWarnings("unchecked")
public class FragmentAuthenticationBindingImpl extends FragmentAuthenticationBinding {

    /**
     * Describes the single include: the view in slot 0 (the root) contains the connection_error
     * layout, and that layout's binding is stored in slot 8 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expressions to slots 9 through 21, so mapBindings
     * can place them in the bindings array and the constructor can pass them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 22 here and the 22 passed to mapBindings describe the same array, with slots 0 to
        // 21; adding a view to either table needs both to agree.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"connection_error"},
            new int[] {8},
            new int[] {com.tallenex.digitoon.R.layout.connection_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallenex.digitoon.R.id.guide_sixty, 9);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.guide_five, 10);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.guide_forty, 11);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.guide_fifty, 12);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.close, 13);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.question_container, 14);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.lock_title, 15);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.set_password_btn, 16);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.lock_iv, 17);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.lock_iv_title, 18);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.forget_password_btn, 19);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.container_custom_keyboard_view, 20);
        sViewsWithIds.put(com.tallenex.digitoon.R.id.custom_keyboard_view, 21);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    /**
     * Resolves the root's view tree into a 22-slot array using the include and id tables above,
     * then hands that array to the private constructor.
     */
    public FragmentAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, one for each id that onFieldChange handles (0 to 3),
        // then casts each slot to its view type for the base class fields; slot 8 is the included
        // binding rather than a view.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[13]
            , (com.tallenex.digitoon.databinding.ConnectionErrorBinding) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (com.example.tallenex.androidcustomkeyboard.AndroidCustomKeyboard) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.tallenex.digitoon.presentation.base.pinentry.PinEntryEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[5]
            );
        // Links the included binding to this one; this class still forwards the lifecycle owner,
        // invalidation and pending work to it explicitly.
        setContainedBinding(this.connectionError);
        // Clears the binding tags that mapBindings used to find the bound views; the root gets its
        // tag back through setRootTag below.
        this.forgetPasswordContainer.setTag(null);
        this.localPasswordEt.setTag(null);
        this.lockViewParent.setTag(null);
        // The title TextView has no public field; it is kept here because executeBindings writes
        // its text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressbar.setTag(null);
        this.question.setTag(null);
        this.remotePasswordEt.setTag(null);
        this.setPasswordContainer.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass writes every bound view even
        // before any view model is set.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x20, which every mask in executeBindings includes, so the
     * next pass rewrites all bound views; the included binding is invalidated as well before the
     * rebind is requested.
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
     * Reports pending work when any dirty bit is set here or when the included binding still has
     * its own; the flag check takes the same lock the writers use.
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
     * Accepts only variable id 41, the same id setViewModel announces through
     * notifyPropertyChanged; any other id returns false and changes nothing. A value of the wrong
     * type for id 41 fails with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets bit 0x10, which every mask in executeBindings includes, so the
     * next pass re-reads hasPassword, showProgress and networkError from it and hands it to the
     * included binding; a null model is allowed and leads to the false defaults.
     */
    @Override
    public void setViewModel(@Nullable com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Forwards the same lifecycle owner to the included binding so its LiveData-backed values are
     * observed under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        connectionError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps a local field id to its dirty bit: 0 hasPassword to 0x1, 1 the included binding to 0x2,
     * 2 showProgress to 0x4, 3 networkError to 0x8; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasPassword((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeConnectionError((com.tallenex.digitoon.databinding.ConnectionErrorBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelNetworkError((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers sets its bit only for a whole-object change (BR._all) and returns
     * true to report that a rebind is needed; a change to a single property id returns false and
     * sets nothing.
     */
    private boolean onChangeViewModelHasPassword(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectionError(com.tallenex.digitoon.databinding.ConnectionErrorBinding ConnectionError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNetworkError(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNetworkError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x20 (full rebind) and 0x10 (new model) appear in every mask below, so either one
     * refreshes everything. For example, a dirty value of 0x4 (only showProgress changed) passes
     * 0x3d and 0x34 but not 0x31, 0x38 or 0x30, so only the progress bar is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNetworkErrorViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasPassword = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelHasPasswordGetValue = null;
        boolean viewModelHasPasswordGetValueBox = false;
        boolean viewModelShowProgressGetValueBox = false;
        boolean viewModelNetworkErrorGetBox = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNetworkError = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.String viewModelHasPasswordMboundView1AndroidStringEnterYourPasswordMboundView1AndroidStringInsertRightAnswer = null;
        com.tallenex.digitoon.presentation.parentcontrol.authentication.AuthenticationViewModel viewModel = mViewModel;
        int viewModelHasPasswordViewGONEViewVISIBLE = 0;
        int viewModelHasPasswordViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelNetworkErrorGet = null;

        // 0x3d holds every bit except 0x2, the included binding's own bit, which needs no value
        // read here.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null model the getter is skipped and the LiveData stays null;
                    // safeUnbox then turns the missing value into false.
                    if (viewModel != null) {
                            // read viewModel.hasPassword
                            viewModelHasPassword = viewModel.getHasPassword();
                    }
                    // Ties local field 0 to this LiveData, so later whole-object changes to it
                    // reach onChangeViewModelHasPassword.
                    updateLiveDataRegistration(0, viewModelHasPassword);


                    if (viewModelHasPassword != null) {
                            // read viewModel.hasPassword.getValue()
                            viewModelHasPasswordGetValue = viewModelHasPassword.getValue();
                    }

                        // read safeUnbox(viewModel.hasPassword.getValue())
                        viewModelHasPasswordGetValueBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasPasswordGetValue);
                    if((dirtyFlags & 0x31L) != 0) {
                        if(viewModelHasPasswordGetValueBox) {
                                dirtyFlags |= 0xa800L;
                        }
                        else {
                                dirtyFlags |= 0x5400L;
                        }
                    }


                    // read viewModel.hasPassword ? View.GONE : View.VISIBLE
                    viewModelHasPasswordViewGONEViewVISIBLE = viewModelHasPasswordGetValueBox ? android.view.View.GONE : android.view.View.VISIBLE;

                    // read viewModel.hasPassword ? View.VISIBLE : View.GONE
                    viewModelHasPasswordViewVISIBLEViewGONE = viewModelHasPasswordGetValueBox ? android.view.View.VISIBLE : android.view.View.GONE;

                    // read viewModel.hasPassword ? @string/enter_your_password : @string/insert_right_answer
                    viewModelHasPasswordMboundView1AndroidStringEnterYourPasswordMboundView1AndroidStringInsertRightAnswer = ((viewModelHasPasswordGetValueBox) ? (mboundView1.getResources().getString(com.tallenex.digitoon.R.string.enter_your_password)) : (mboundView1.getResources().getString(com.tallenex.digitoon.R.string.insert_right_answer)));
            }
            // Runs when showProgress changed (0x4), on a new model or on a full rebind; the
            // LiveData is tracked as local field 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.showProgress
                            viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                            // read viewModel.showProgress.getValue()
                            viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }

                    // read safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGetValueBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelShowProgressGetValueBox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showProgress ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = viewModelShowProgressGetValueBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // networkError is an ObservableField rather than LiveData, so it is tracked through
            // updateRegistration, as local field 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.networkError
                            viewModelNetworkError = viewModel.getNetworkError();
                    }
                    updateRegistration(3, viewModelNetworkError);


                    if (viewModelNetworkError != null) {
                            // read viewModel.networkError.get()
                            viewModelNetworkErrorGet = viewModelNetworkError.get();
                    }

                    // read safeUnbox(viewModel.networkError.get())
                    viewModelNetworkErrorGetBox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkErrorGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelNetworkErrorGetBox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.networkError.get() ? View.VISIBLE : View.GONE
                    viewModelNetworkErrorViewVISIBLEViewGONE = viewModelNetworkErrorGetBox ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The error layout's root is VISIBLE only when networkError holds true; a null model or
        // null value counts as false and leaves it GONE.
        if ((dirtyFlags & 0x38L) != 0) {
            this.connectionError.getRoot().setVisibility(viewModelNetworkErrorViewVISIBLEViewGONE);
        }
        // The included binding receives the model only when the model itself changed or on a full
        // rebind, not when one of the model's values changed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.connectionError.setViewModel(viewModel);
        }
        // With hasPassword true, forgetPasswordContainer and remotePasswordEt become VISIBLE,
        // localPasswordEt, question and setPasswordContainer become GONE, and the title reads
        // enter_your_password; false or null gives the reverse with insert_right_answer.
        if ((dirtyFlags & 0x31L) != 0) {
            this.forgetPasswordContainer.setVisibility(viewModelHasPasswordViewVISIBLEViewGONE);
            this.localPasswordEt.setVisibility(viewModelHasPasswordViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHasPasswordMboundView1AndroidStringEnterYourPasswordMboundView1AndroidStringInsertRightAnswer);
            this.question.setVisibility(viewModelHasPasswordViewGONEViewVISIBLE);
            this.remotePasswordEt.setVisibility(viewModelHasPasswordViewVISIBLEViewGONE);
            this.setPasswordContainer.setVisibility(viewModelHasPasswordViewGONEViewVISIBLE);
        }
        // progressbar is VISIBLE only when showProgress holds true; null counts as false.
        if ((dirtyFlags & 0x34L) != 0) {
            this.progressbar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the included binding's pending work after it was handed the model above, so both
        // bindings update in the same pass.
        executeBindingsOn(connectionError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
