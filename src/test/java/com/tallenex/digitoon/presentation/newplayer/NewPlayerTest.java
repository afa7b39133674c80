package com.tallenex.digitoon.presentation.newplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.tallenex.digitoon.TestSupport;
import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.data.model.File;
import com.tallenex.digitoon.data.model.newplayer.VideoSource;
import com.tallenex.digitoon.data.remote.ApiError;
import com.tallenex.digitoon.data.remote.ApiResult;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.parentcontrol.lock.LockActivity;
import com.tallenex.digitoon.presentation.productdetail.DetailNavigatorController;
import com.tallenex.digitoon.presentation.productdetail.PurchaseDialogFragment;
import com.tallenex.digitoon.presentation.newplayer.core.VideoSourceGenerator;
import com.tallenex.digitoon.util.extensions.ExtenstionsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.ResponseBody;
import stubs.backend.Backend;

/**
 * The player as the product detail starts it (DetailNavigatorController), on a file the stand-in's
 * file-detail serves. Robolectric has no decoders, so the media never plays: the tests check what the
 * player is given and what it sends.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPlayerTest {

    @After
    public void letTheCallsEnd() {
        TestSupport.letTheCallsEnd();
    }

    private MainActivity main;
    private String mobile;

    /** Each test logs in its own user, so a lock or limit of one is not the next one's. */
    private void startLoggedIn(String mobile) {
        this.mobile = mobile;
        main = Robolectric.buildActivity(MainActivity.class, TestSupport.startApp()).setup().get();
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(),
                Injection.INSTANCE.provideUserRepository());
        login.stepOneLogin(mobile, "device-1", false, false);
        TestSupport.waitFor("the SMS code", () -> Integer.valueOf(200).equals(login.getLoginStep1StatusCode().getValue()));
        login.stepTwoLogin(mobile, "device-1", Integer.parseInt(Backend.smsCode(mobile)), "", false);
        TestSupport.waitFor("the login", () -> login.getLoginStep2ResponseMsg().getValue() != null);
    }

    private File fileDetail(int id) {
        AtomicReference<File> file = new AtomicReference<>();
        Injection.INSTANCE.providePlayerRepository(ExtenstionsKt.getAppPref(main).getPlayerPreference())
                .getFileDetail(id, Injection.INSTANCE.provideUserRepository().getToken(), new ApiResult<File>() {
                    @Override
                    public void onSuccess(File data) {
                        file.set(data);
                    }

                    @Override
                    public void onError(ApiError error) {
                        throw new AssertionError(error.getMessage());
                    }
                });
        TestSupport.waitFor("file " + id, () -> file.get() != null);
        return file.get();
    }

    private VideoSource sourceOf(File file) {
        return VideoSourceGenerator.INSTANCE.makeVideoSource(main, main.getApplication(), file, mobile, "");
    }

    /** Opens the player from the main screen as the product detail does, and runs it. */
    private ActivityController<NewPlayerActivity> open(VideoSource source, File file) {
        new DetailNavigatorController(main.getSupportFragmentManager(), android.R.id.content)
                .goToPlayerActivity(main, source, file.getIsp());
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<NewPlayerActivity> player = Robolectric.buildActivity(NewPlayerActivity.class, intent).setup();
        TestSupport.waitFor("the player's first calls", () -> true);
        return player;
    }

    /** Robolectric has no decoders, so the player never plays: it is made to report playing at this position, as on a phone. */
    private static void playingAt(NewPlayerActivity player, long positionMs) {
        ExoPlayer real = player.getSimpleExoPlayer();
        player.setSimpleExoPlayer((ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(),
                new Class<?>[]{ExoPlayer.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isPlaying")) return true;
                    if (method.getName().equals("getCurrentPosition")) return positionMs;
                    return method.invoke(real, args);
                }));
    }

    private static String uriOf(NewPlayerActivity player) {
        return player.getSimpleExoPlayer().getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void playsTheFilesUrlAndSendsItsWatchLogOnLeaving() {
        startLoggedIn("09121230011");
        File file = fileDetail(5011);
        ActivityController<NewPlayerActivity> player = open(sourceOf(file), file);

        assertEquals(file.getFile(), uriOf(player.get()));
        playingAt(player.get(), 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        player.pause().stop().destroy();
        TestSupport.waitFor("the watch log", () -> Backend.requestLog().contains("POST /api/v3/avfile-logger/5011"));
    }

    @Test
    public void anEndedPreviewOffersThePurchase() {
        startLoggedIn("09121230012");
        File file = fileDetail(5022);
        assertEquals("", file.getFile());
        VideoSource source = sourceOf(file);
        source.getVideo().get(0).setVideoUrl(file.getPreview());
        source.getVideo().get(0).setPreview(true);
        NewPlayerActivity player = open(source, file).get();
        assertEquals(file.getPreview(), uriOf(player));

        // The end of the stream, as the player reports it.
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        TestSupport.waitFor("the purchase dialog",
                () -> player.getSupportFragmentManager().findFragmentByTag("playerQualityDialog") instanceof PurchaseDialogFragment);
    }

    @Test
    public void anInteractiveChoiceIsSubmittedAndItsNextPartAsked() {
        startLoggedIn("09121230013");
        File file = fileDetail(5101);
        NewPlayerActivity player = open(sourceOf(file), file).get();
        TestSupport.waitFor("the interactive detail", () -> player.getViewModel().getInteractiveDetail().getValue() != null);

        // A phone plays on to the loopback point.
        playingAt(player, player.getViewModel().getInteractiveDetail().getValue().getLoopbackTime());
        RecyclerView options = player.findViewById(com.tallenex.digitoon.R.id.rv_options);
        TestSupport.waitFor("the choices", () -> options.isShown() && options.getChildCount() == 2);

        options.getChildAt(0).performClick();
        TestSupport.waitFor("the next part", () -> Backend.requestLog().stream().anyMatch(r -> r.startsWith("GET /interactive-details/5102")));
        assertTrue(Backend.requestLog().contains("POST /interactive-submit/5101"));
    }

    @Test
    public void aWatchTimeUsedUpStopsThePlayerForTheLockScreen() {
        startLoggedIn("09121230014");
        Backend.setWatchTimeLimit(mobile, 0);
        File file = fileDetail(5011);

        NewPlayerActivity player = open(sourceOf(file), file).get();
        TestSupport.waitFor("the lock screen", () -> shadowOf(player).peekNextStartedActivityForResult() != null
                && LockActivity.class.getName().equals(
                        shadowOf(player).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        assertFalse(player.getSimpleExoPlayer().getPlayWhenReady());
    }

    @Test
    public void aProductLockedByTheParentStopsThePlayer() {
        startLoggedIn("09121230015");
        AtomicReference<Boolean> locked = new AtomicReference<>();
        Injection.INSTANCE.provideUserRepository().lockProduct(501, Injection.INSTANCE.provideUserRepository().getToken(),
                new ApiResult<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody data) {
                        locked.set(true);
                    }

                    @Override
                    public void onError(ApiError error) {
                        throw new AssertionError(error.getMessage());
                    }
                });
        TestSupport.waitFor("the parent's lock", () -> locked.get() != null);
        File file = fileDetail(5011);

        NewPlayerActivity player = open(sourceOf(file), file).get();
        TestSupport.waitFor("the player to close", player::isFinishing);
        assertEquals(player.getString(com.tallenex.digitoon.R.string.isLockedByParentAttention), ShadowToast.getTextOfLatestToast());
    }

    /** The playlist holds a file without a link ahead of the one opened: the player starts on the opened one and reports it as current. */
    @Test
    public void aFileWithoutALinkAheadOfTheOpenedOneLeavesTheOpenedOnePlaying() {
        startLoggedIn("09121230017");
        File withoutLink = fileDetail(5022);
        assertEquals("", withoutLink.getFile());
        File file = fileDetail(5011);
        List<VideoSource.SingleVideo> videos = new ArrayList<>(sourceOf(withoutLink).getVideo());
        videos.addAll(sourceOf(file).getVideo());

        NewPlayerActivity player = open(new VideoSource(videos, 1, false), file).get();
        assertEquals(file.getFile(), uriOf(player));
        assertEquals(String.valueOf(file.getId()), player.getPlayerManager().getCurrentVideo().getId());
    }

    /** Plays, from the home screen, a file whose product has one other file: at 90 percent that one related file is next. */
    @Test
    public void aSingleRelatedFileBecomesTheNextFile() {
        startLoggedIn("09121230016");
        File file = fileDetail(5031);
        VideoSource source = sourceOf(file);
        source.getVideo().get(0).setVideoUrl(file.getPreview());
        source.getVideo().get(0).setPreview(true);
        // As the home screen opens it: with the related files on.
        main.getNavigator().goToPlayerActivity(main, source, file.getId(), file.getIsp(), false);
        NewPlayerActivity player = Robolectric.buildActivity(NewPlayerActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();

        // A phone plays on to the 90 percent mark.
        playingAt(player, 700_000);
        player.onPlaybackStateChanged(Player.STATE_READY);
        TestSupport.waitFor("the related files", () -> player.getViewModel().getRelatedFiles().getValue() != null);
        assertEquals(1, player.getViewModel().getRelatedFiles().getValue().size());
        assertEquals(5032, player.getNextFileId());
    }
}
