/*
 * Binds a keyboard layout of twelve keys: inflate builds keyboard_layout and passes its root to
 * bind, which finds each of twelve child key views by id and wraps each one through
 * KeyItemBinding.bind into a nested key binding. The root is a ConstraintLayout, stored both as
 * rootView and as constraintLayout. Every lookup must succeed before a binding is built, and the
 * first one that fails ends bind with a NullPointerException naming that id, so a returned binding
 * has all twelve key fields set.
 */
package com.example.tallenex.androidcustomkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.tallenex.androidcustomkeyboard.R;

/**
 * Holds one nested KeyItemBinding per key, each wrapping that key's text and image views; all
 * fields are final and set only by the private constructor, which only bind calls.
 */
public final class KeyboardLayoutBinding implements ViewBinding {
    public final ConstraintLayout constraintLayout;
    public final KeyItemBinding eighthButton;
    public final KeyItemBinding eleventhButton;
    public final KeyItemBinding fifthButton;
    public final KeyItemBinding firstButton;
    public final KeyItemBinding fourthButton;
    public final KeyItemBinding ninthButton;
    public final KeyItemBinding secondButton;
    public final KeyItemBinding seventhButton;
    public final KeyItemBinding sixthButton;
    public final KeyItemBinding tenthButton;
    public final KeyItemBinding thirdButton;
    public final KeyItemBinding twelfthButton;
    /**
     * Same object as constraintLayout, kept private and returned by getRoot as the ViewBinding
     * root.
     */
    private final ConstraintLayout rootView;

    private KeyboardLayoutBinding(ConstraintLayout rootView, ConstraintLayout constraintLayout, KeyItemBinding eighthButton, KeyItemBinding eleventhButton, KeyItemBinding fifthButton, KeyItemBinding firstButton, KeyItemBinding fourthButton, KeyItemBinding ninthButton, KeyItemBinding secondButton, KeyItemBinding seventhButton, KeyItemBinding sixthButton, KeyItemBinding tenthButton, KeyItemBinding thirdButton, KeyItemBinding twelfthButton) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.eighthButton = eighthButton;
        this.eleventhButton = eleventhButton;
        this.fifthButton = fifthButton;
        this.firstButton = firstButton;
        this.fourthButton = fourthButton;
        this.ninthButton = ninthButton;
        this.secondButton = secondButton;
        this.seventhButton = seventhButton;
        this.sixthButton = sixthButton;
        this.tenthButton = tenthButton;
        this.thirdButton = thirdButton;
        this.twelfthButton = twelfthButton;
    }

    public static KeyboardLayoutBinding inflate(LayoutInflater inflater) {
        // Form with no parent: the result comes back detached, and the caller must add getRoot()
        // to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static KeyboardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false whatever the argument, then added by hand when asked,
        // so passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyboardLayoutBinding bind(View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException ahead of any missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // holds the id of the first view found missing, for the error message
        int id = R.id.eighth_button;
        // Lookups run in the order the fields are declared (eighth, eleventh, fifth, first,
        // fourth, ninth, second, seventh, sixth, tenth, third, twelfth), and when several keys are
        // missing only the earliest in this order is reported. For example, with the fifth and
        // second keys both missing, fifth_button is checked first and is the id in the message.
        View eighthButtonView = ViewBindings.findChildViewById(rootView, id);
        if (eighthButtonView != null) {
            // Each key is bound as soon as it is found, before the next lookup; if this key view
            // lacks its own key_button or key_image_view, KeyItemBinding.bind throws naming that
            // inner id, even when later keys are also missing.
            KeyItemBinding eighthButtonBinding = KeyItemBinding.bind(eighthButtonView);
            // Each later id is kept in its own local so that the matching else branch can copy it
            // into id for the error message.
            int eleventhButtonId = R.id.eleventh_button;
            View eleventhButtonView = ViewBindings.findChildViewById(rootView, eleventhButtonId);
            if (eleventhButtonView != null) {
                KeyItemBinding eleventhButtonBinding = KeyItemBinding.bind(eleventhButtonView);
                int fifthButtonId = R.id.fifth_button;
                View fifthButtonView = ViewBindings.findChildViewById(rootView, fifthButtonId);
                if (fifthButtonView != null) {
                    KeyItemBinding fifthButtonBinding = KeyItemBinding.bind(fifthButtonView);
                    int firstButtonId = R.id.first_button;
                    View firstButtonView = ViewBindings.findChildViewById(rootView, firstButtonId);
                    if (firstButtonView != null) {
                        KeyItemBinding firstButtonBinding = KeyItemBinding.bind(firstButtonView);
                        int fourthButtonId = R.id.fourth_button;
                        View fourthButtonView = ViewBindings.findChildViewById(rootView, fourthButtonId);
                        if (fourthButtonView != null) {
                            KeyItemBinding fourthButtonBinding = KeyItemBinding.bind(fourthButtonView);
                            int ninthButtonId = R.id.ninth_button;
                            View ninthButtonView = ViewBindings.findChildViewById(rootView, ninthButtonId);
                            if (ninthButtonView != null) {
                                KeyItemBinding ninthButtonBinding = KeyItemBinding.bind(ninthButtonView);
                                int secondButtonId = R.id.second_button;
                                View secondButtonView = ViewBindings.findChildViewById(rootView, secondButtonId);
                                if (secondButtonView != null) {
                                    KeyItemBinding secondButtonBinding = KeyItemBinding.bind(secondButtonView);
                                    int seventhButtonId = R.id.seventh_button;
                                    View seventhButtonView = ViewBindings.findChildViewById(rootView, seventhButtonId);
                                    if (seventhButtonView != null) {
                                        KeyItemBinding seventhButtonBinding = KeyItemBinding.bind(seventhButtonView);
                                        int sixthButtonId = R.id.sixth_button;
                                        View sixthButtonView = ViewBindings.findChildViewById(rootView, sixthButtonId);
                                        if (sixthButtonView != null) {
                                            KeyItemBinding sixthButtonBinding = KeyItemBinding.bind(sixthButtonView);
                                            int tenthButtonId = R.id.tenth_button;
                                            View tenthButtonView = ViewBindings.findChildViewById(rootView, tenthButtonId);
                                            if (tenthButtonView != null) {
                                                KeyItemBinding tenthButtonBinding = KeyItemBinding.bind(tenthButtonView);
                                                int thirdButtonId = R.id.third_button;
                                                View thirdButtonView = ViewBindings.findChildViewById(rootView, thirdButtonId);
                                                if (thirdButtonView != null) {
                                                    KeyItemBinding thirdButtonBinding = KeyItemBinding.bind(thirdButtonView);
                                                    int twelfthButtonId = R.id.twelfth_button;
                                                    View twelfthButtonView = ViewBindings.findChildViewById(rootView, twelfthButtonId);
                                                    if (twelfthButtonView != null) {
                                                        // Reached only when all twelve views were found; the
                                                        // twelfth key is bound inline, and the root is cast
                                                        // again, so rootView and constraintLayout end up as
                                                        // the same object.
                                                        return new KeyboardLayoutBinding((ConstraintLayout) rootView, constraintLayout, eighthButtonBinding, eleventhButtonBinding, fifthButtonBinding, firstButtonBinding, fourthButtonBinding, ninthButtonBinding, secondButtonBinding, seventhButtonBinding, sixthButtonBinding, tenthButtonBinding, thirdButtonBinding, KeyItemBinding.bind(twelfthButtonView));
                                                    }
                                                    // Each else branch records the id whose lookup just
                                                    // returned null, then falls out of the nesting to
                                                    // the single throw below.
                                                    id = twelfthButtonId;
                                                } else {
                                                    id = thirdButtonId;
                                                }
                                            } else {
                                                id = tenthButtonId;
                                            }
                                        } else {
                                            id = sixthButtonId;
                                        }
                                    } else {
                                        id = seventhButtonId;
                                    }
                                } else {
                                    id = secondButtonId;
                                }
                            } else {
                                id = ninthButtonId;
                            }
                        } else {
                            id = fourthButtonId;
                        }
                    } else {
                        id = firstButtonId;
                    }
                } else {
                    id = fifthButtonId;
                }
            } else {
                id = eleventhButtonId;
            }
        }
        // If the eighth key is the one missing, id still holds its first value; every other
        // failure path has overwritten it with the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
