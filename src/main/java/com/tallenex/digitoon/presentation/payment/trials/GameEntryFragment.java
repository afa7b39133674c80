/*
 * Shows a game entry screen with a back button and a play button, backed by the payment view model
 * type. onViewCreated builds the view model factory from the Injection repositories.
 * onActivityCreated, which follows onViewCreated in the fragment lifecycle, wires the click
 * handlers onto the binding. navigator is a public field that the host has to assign before play
 * is tapped, because this class never sets it.
 */
package com.tallenex.digitoon.presentation.payment.trials;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentGameEntryBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.payment.PaymentFactory;
import com.tallenex.digitoon.presentation.payment.PaymentNavigatorController;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameEntryFragment extends BaseFragment<PaymentViewModel, FragmentGameEntryBinding> {

    public PaymentNavigatorController navigator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_entry;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the factory is prepared here; this fragment never calls getViewModel itself.
        viewModelFactory = new PaymentFactory(
                Injection.INSTANCE.providePaymentRepository(),
                Injection.INSTANCE.provideStoreOperatorRepository(),
                Injection.INSTANCE.provideUserRepository(Injection.INSTANCE.provideDatabase()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLayoutBinding();
    }

    private void setLayoutBinding(){
        // Back is delegated to the activity's own back handling rather than handled by the
        // fragment.
        binding.gameEntryBack.setOnClickListener(v -> requireActivity().onBackPressed());
        // Reads navigator at click time, so assigning it after the view exists still works.
        binding.gameEntryPlay.setOnClickListener(v -> navigator.goToGame());
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void setMenuId(int menuId) {

    }

    @NotNull
    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setTitle(@NotNull String title) {

    }

    @Nullable
    @Override
    public ProgressBar getProgressBar() {
        return null;
    }

    @Nullable
    @Override
    public Toolbar getToolbar() {
        return null;
    }
}
