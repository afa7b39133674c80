/*
 * Shows the first-launch intro: three layout pages in a ViewPager with a linked indicator, plus an
 * open-app button and a pulsing gift button that both lead to the same exit. Leaving stores
 * FIRST_LAUNCH as false in the intro preference, finishes the host activity and hands off to the
 * navigator, which setNavigator must have supplied beforehand. The gift animation starts with the
 * view and is stopped when the view is destroyed.
 */
package com.tallenex.digitoon.presentation.intro;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentIntroBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IntroFragment extends BaseFragment<IntroViewModel, FragmentIntroBinding> {
    private static final String TAG = "IntroFragment";
    private IntroNavigatorController navigator;
    private YoYo.YoYoString giftAnimation;

    public static IntroFragment newInstance() {
        Bundle args = new Bundle();
        IntroFragment fragment = new IntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setNavigator(IntroNavigatorController navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The factory is assigned here, before onActivityCreated runs, from the config and user
        // repositories that Injection provides.
        viewModelFactory = new IntroFactory(Injection.INSTANCE.provideConfigRepository(), Injection.INSTANCE.provideUserRepository());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //intro
        getBinding().viewPager.setAdapter(new IntroAdapter(
                getActivity(),
                new int[]{
                        R.layout.intro_page_one,
                        R.layout.intro_page_two,
                        R.layout.intro_page_three,
                }));
        getBinding().openApp.setOnClickListener(view -> openApp());
        // Passing true makes the indicator refresh its tabs if the pager's adapter changes.
        getBinding().introIndicator.setupWithViewPager(getBinding().viewPager, true);

        setupGiftButtonOnBank();
    }

    @Override
    public void onDestroyView() {
        if (giftAnimation != null) {
            // Stopping with reset and clearing the field keeps the infinitely repeating animation
            // from running against a destroyed view.
            giftAnimation.stop(true);
            giftAnimation = null;
        }
        super.onDestroyView();
    }

    private void setupGiftButtonOnBank() {
        setAnimationToButtons();
        getBinding().giftButton.setVisibility(View.VISIBLE);
        getBinding().giftButton.setOnClickListener((view) -> {
            openApp();
        });
    }

    private void setAnimationToButtons() {
        // One pulse lasts 5500 ms and repeats forever, scaled around the centre of the button's
        // layout width and height, e.g. a 100 by 60 layout gives a pivot of 50, 30.
        giftAnimation = YoYo.with(Techniques.Pulse)
                .duration(5500)
                .repeat(YoYo.INFINITE)
                .pivot((getBinding().giftButton.getLayoutParams().width / 2.0F), (getBinding().giftButton.getLayoutParams().height / 2.0F))
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(getBinding().giftButton);
    }

    private void openApp() {
        // Without an attached activity there is nothing to finish or launch from, so the click is
        // ignored.
        if (getActivity() == null) {
            return;
        }
        // Records that the intro was completed by storing FIRST_LAUNCH as false, before the
        // activity is finished.
        ExtenstionsKt.getAppPref(requireContext()).getIntroPreference().putValue("FIRST_LAUNCH", false);
        getActivity().finish();
        // navigator must have been set through setNavigator before either button is clicked.
        navigator.goToMainActivity(getActivity());
    }

    /**
     * This screen has no menu, toolbar, progress bar or changeable title: the getters return fixed
     * values and the setters ignore their input.
     */
    public int getMenuId() {
        return 0;
    }

    public void setMenuId(int menuId) {

    }

    @Nullable
    public Toolbar getToolbar() {
        return null;
    }

    @Nullable
    public ProgressBar getProgressBar() {
        return null;
    }

    @NotNull
    public String getTitle() {
        return "intro";
    }

    public void setTitle(@NotNull String title) {

    }

    public int getLayoutId() {
        return R.layout.fragment_intro;
    }
}
