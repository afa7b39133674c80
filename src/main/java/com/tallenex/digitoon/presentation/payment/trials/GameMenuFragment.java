/*
 * Lists trial games from the store operator content in a two-column grid. onViewCreated builds the
 * factory, obtains the view model and asks it to fetch the store operator from the server.
 * onActivityCreated then observes the store operator LiveData, which relies on viewModel having
 * been set first. Tapping a game starts GameActivity with its link and logs step 2 of the trial
 * game to Firebase and AHelp.
 */
package com.tallenex.digitoon.presentation.payment.trials;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.databinding.FragmentGameMenuBinding;
import com.tallenex.digitoon.presentation.base.BaseFragment;
import com.tallenex.digitoon.presentation.home.GameActivity;
import com.tallenex.digitoon.presentation.payment.PaymentFactory;
import com.tallenex.digitoon.presentation.payment.PaymentViewModel;
import com.tallenex.digitoon.util.helper.AHelpEvent;
import com.tallenex.digitoon.util.helper.FirebaseEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GameMenuFragment extends BaseFragment<PaymentViewModel, FragmentGameMenuBinding> {

    /**
     * Assigned in initData; setLayoutBinding dereferences it, so onViewCreated must run before
     * onActivityCreated wires the observer.
     */
    private PaymentViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_menu;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setLayoutBinding();
    }

    private void initData() {
        viewModelFactory = new PaymentFactory(
                Injection.INSTANCE.providePaymentRepository(),
                Injection.INSTANCE.provideStoreOperatorRepository(),
                Injection.INSTANCE.provideUserRepository(Injection.INSTANCE.provideDatabase()));
        viewModel = getViewModel();
        viewModel.getStoreOperatorFromServer();
    }

    private void setLayoutBinding() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed. Each passing
        // emission installs a new layout manager and a new adapter, replacing the previous ones.
        viewModel.getStoreOperator().observe(getViewLifecycleOwner(), storeOperator -> {
            // A missing operator, content or game list leaves the grid as it was.
            if (storeOperator != null && storeOperator.getJsonContent() != null
                    && storeOperator.getJsonContent().getTrialGame() != null)
            {
                binding.gameMenuRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                binding.gameMenuRecyclerView.setAdapter(new GameMenuAdapter(storeOperator.getJsonContent().getTrialGame(),
                        (gameLink, gameTitle) -> {
                            goToGameActivity(gameLink);
                            gameStepTwoEvents(gameTitle);
                        }));
            }
        });
    }

    private void goToGameActivity(String gameUrl) {
        Intent intent = new Intent(requireContext(), GameActivity.class);
        intent.putExtra("game_url", gameUrl);
        requireActivity().startActivity(intent);
    }

    private void gameStepTwoEvents(String gameTitle) {
        // Both trackers receive step number 2 together with the tapped game's title.
        FirebaseEvent.with(requireContext()).trialGame(2, gameTitle);
        AHelpEvent.Companion.sendAHelpEvent("daily_game", "daily_game", "", gameTitle, 2);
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

    /**
     * Callback used by GameMenuAdapter; package-private, so only classes in this package can
     * implement it.
     */
    interface GameMenuItemListener {
        void onGameItemClick(String gameLink, String gameTitle);
    }
}
