/*
 * Offline screen that hosts its fragments through OfflineNavigatorController and serves as their
 * ActivityTransferHelper. Tag and tale-player requests go to the navigator, and video playback
 * launches NewPlayerActivity for a result. The remaining navigation callbacks have empty bodies,
 * so calls to them from this screen do nothing. The toolbar arrow goes through onBackPressed,
 * which closes the activity once only the first fragment is left.
 */
package com.tallenex.digitoon.presentation.offline;

import android.content.Intent;
import android.os.Bundle;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.Category;
import com.tallenex.digitoon.data.model.Product;
import com.tallenex.digitoon.data.model.newplayer.VideoSource;
import com.tallenex.digitoon.databinding.ActivityOfflineBinding;
import com.tallenex.digitoon.presentation.base.ActivityTransferHelper;
import com.tallenex.digitoon.presentation.base.BaseViewModel;
import com.tallenex.digitoon.presentation.musicplayer.ASong;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerActivity;
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity;
import com.tallenex.digitoon.util.AppConstant;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public class OfflineActivity extends SmartMusicPlayerActivity<BaseViewModel, ActivityOfflineBinding> implements ActivityTransferHelper {

    /**
     * Created in onCreate, so goToTags and goToTalePlayer must not run before onCreate.
     */
    private OfflineNavigatorController navigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the user repository to the view model factory for this screen.
        viewModelFactory = new OfflineFactory(Injection.INSTANCE.provideUserRepository());
        navigator = new OfflineNavigatorController(getSupportFragmentManager());
        // Pushes the download screen first on a fresh start, which becomes the single back-stack
        // entry that onBackPressed checks for; a recreated activity keeps its restored stack.
        if (savedInstanceState == null) {
            navigator.goToDownloadFragment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set on every start, so the arrow icon and its click handler are applied again after each
        // return to the foreground.
        getBinding().offlineToolbar.setNavigationIcon(R.drawable.ic_right_arrow);
        getBinding().offlineToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // A count of one means only the download screen remains, so the activity finishes instead
        // of popping it and leaving an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void goToPaymentActivity(String discount) {
        //not implemented
    }

    @Override
    public void goToProductDetailActivity(Product product) {
        //not implemented
    }

    @Override
    public void goToProfileFragment() {
        //not implemented
    }

    @Override
    public void goToEditProfileFragment() {
        //not implemented
    }

    @Override
    public void goToPlayerActivity(VideoSource videoSource) {
        Intent intent = new Intent(getApplicationContext(), NewPlayerActivity.class);
        // The player receives the source under the extra key VIDEO_SOURCE.
        intent.putExtra("VIDEO_SOURCE", videoSource);
        // Request code WATCHED_LENGTH_CODE identifies the player's result if this activity handles
        // results.
        startActivityForResult(intent, AppConstant.WATCHED_LENGTH_CODE);
    }

    @Override
    public void goToTags(Category category) {
        // Delegates to the navigator, which swaps fragments inside this activity rather than
        // starting a new one.
        navigator.goToTags(category);
    }

    @Override
    public void onIntentClicked(@NotNull String action, @NotNull String id) {
        //not implemented
    }

    @Override
    public void goToTalePlayer(ASong song) {
        // The tale is opened as a fragment in this activity through the navigator.
        navigator.goToTalePlayer(song);
    }

    @Override
    public void goToKidsModeActivity() {
        //not implemented
    }

    @Override
    public void goBrowserFragmentInFullScreen(String url, HashMap<String, String> header, HashMap<String, String> params, List<String> cookiesList) {
        //not implemented
    }
}
