package com.tallenex.digitoon;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.tallenex.digitoon.app.Injection;
import com.tallenex.digitoon.presentation.login.LoginViewModel;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.musicplayer.PlayerService;
import com.tallenex.digitoon.presentation.intro.IntroActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.backend.Backend;

/** Runs the app against the backend stand-in and waits on it as a person would. */
public final class TestSupport {

    /**
     * Static, so it keeps rising across the tests of this class loader and every mainScreen call
     * gets a number not used before.
     */
    private static final AtomicInteger USERS = new AtomicInteger();

    private TestSupport() {
    }

    /** Starts the stand-in (once per Robolectric sandbox) and points the app's ServiceGenerator at it. */
    public static String startBackend() {
        // Must run before anything in this test posts a snackbar.
        forgetEarlierTests();
        String url = Backend.start();
        // Set before the launcher starts; startIntro calls this first for that reason.
        System.setProperty("digitoon.server", url);
        return url;
    }

    /** The Application of the test that last called startBackend (Robolectric gives each test its own). */
    private static Application lastApp;

    /**
     * The material library's snackbar queue is one for the process: a snackbar that an earlier test left showing (its
     * timeout went with that test's main looper) would hold back this test's snackbars.
     */
    private static void forgetEarlierTests() {
        Application app = RuntimeEnvironment.getApplication();
        // The same Application means the same test: clearing again would drop a snackbar this test
        // is showing.
        if (app == lastApp) return;
        lastApp = app;
        // With the static singleton null, the next use makes a new manager with an empty queue.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(TestSupport.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
    }

    /**
     * Starts the backend stand-in and the app from its launcher, as a phone does, and returns the intent that the
     * splash hands over with once it has registered the device (in the local database too) and read the config.
     */
    public static Intent startApp() {
        // startIntro sets up the backend, the network and the providers before the splash runs.
        ShadowActivity intro = shadowOf(startIntro().get());
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor("the splash to hand over", () -> {
            // getNextStartedActivity takes the intent off the queue, so it is kept once seen; a
            // second call would return null.
            if (next.get() == null) next.set(intro.getNextStartedActivity());
            // The handover alone is not enough: the device id must already be in the local
            // database, where it stays empty until registration.
            return next.get() != null && !Injection.INSTANCE.provideUserRepository().getDeviceId().isEmpty();
        });
        return next.get();
    }

    /** Starts the backend stand-in and the app's launcher (IntroActivity, showing the splash), as a phone does. */
    public static ActivityController<IntroActivity> startIntro() {
        startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // A phone's network is validated once it reaches the internet: WorkManager's CONNECTED constraint waits for that.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Applied to the active network, the one the app and WorkManager read.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // A phone creates the manifest's content providers as the process starts: androidx.startup's starts WorkManager,
        // which runs work in process only when it is the app's default process (named after the package, as on a phone).
        app.getApplicationInfo().processName = app.getPackageName();
        // processName must be set before this call, since WorkManager reads it as it starts here.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.tallenex.digitoon.androidx-startup");
        // and binds a started service to the activity that asks for it: the players bind PlayerService.
        Intent player = new Intent(app, PlayerService.class);
        // The service is created once here, so every bind to PlayerService gets this same binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(player, player.getComponent(),
                Robolectric.buildService(PlayerService.class, player).create().get().onBind(player));
        // setup runs create, start and resume, so the splash's work starts here.
        return Robolectric.buildActivity(IntroActivity.class).setup();
    }

    /** Logs in by phone and the stand-in's SMS code through the app's login view model, as the login screens do (after startApp). */
    public static void logIn(String mobile) {
        LoginViewModel login = new LoginViewModel(Injection.INSTANCE.provideLoginRepository(), Injection.INSTANCE.provideUserRepository());
        login.stepOneLogin(mobile, "device-1", false, false);
        // Step one must answer 200; a throttled number never does, and the wait fails after two
        // minutes.
        waitFor("the SMS code", () -> Integer.valueOf(200).equals(login.getLoginStep1StatusCode().getValue()));
        // The code is read from Backend, so this must follow step one's request for the same
        // number.
        login.stepTwoLogin(mobile, "device-1", Integer.parseInt(Backend.smsCode(mobile)), "", false);
        waitFor("the login", () -> LoginViewModel.SUCCESS.equals(login.getLoginStep2ResponseMsg().getValue()));
        // The login screens end with the age limits, which log the profile in.
        login.getAgeLimits();
        waitFor("the age limits", () -> login.getAgeLimit().getValue() != null);
    }

    /** Starts the app, logs in with this mobile number and opens the main screen the splash hands over to. */
    public static MainActivity loggedInMain(String mobile) {
        // The login needs the registered device, so startApp comes first; the activity is built
        // after the login so it opens logged in.
        Intent handover = startApp();
        logIn(mobile);
        return Robolectric.buildActivity(MainActivity.class, handover).setup().get();
    }

    /**
     * A list's row at the position, made and bound by the list's adapter as the list does when it shows the row (the
     * host does not lay lists out as a phone's screen does).
     */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        // Unchecked cast: the adapter's holder type is not known here.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // A new holder on each call, never attached to the list; the list is passed only as its
        // parent for inflation.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The app's start, then a login by phone and SMS code (as LoginTest does), then the main screen the splash
     * handed over to, shown on its home tab.
     */
    public static ActivityController<MainActivity> mainScreen() {
        Intent handover = startApp();
        // A new user each time: the stand-in, like the server, throttles SMS codes to 5 a minute per number.
        logIn("0935" + (1_000_000 + USERS.incrementAndGet()));

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, handover).setup();
        // Being added is not enough: the home fragment must also be visible.
        waitFor("the home tab", () -> {
            Fragment home = main.get().getSupportFragmentManager().findFragmentByTag("home");
            return home != null && home.isVisible();
        });
        return main;
    }

    /**
     * Runs the main looper (posted and delayed tasks) until the condition holds; network calls run on their own threads.
     * Two minutes of wall clock, so that a machine busy with other builds still gets there.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Wall clock, not looper time, because answers arrive on network threads that looper time
        // does not move.
        long end = System.currentTimeMillis() + 120_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            // Each turn advances the main looper's clock 100 ms, running tasks due by then; the 20
            // ms sleep gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs what the final check's work posted, before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits, without running the main looper, until the stand-in has had no call for a second. For the @After of a
     * class whose tests open the app's screens: an answer that came back after the test would reach the main looper
     * while Robolectric sets up the next test, before that test has an application, and fail its setup.
     */
    public static void letTheCallsEnd() {
        // Starting at -1 makes it wait at least one second; it ends when two counts a second apart
        // are equal.
        for (int seen = -1; Backend.requestLog().size() != seen; ) {
            seen = Backend.requestLog().size();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Returns at once on interrupt, with the flag restored.
                return;
            }
        }
    }

    /** The first view of this type in the tree, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts; null when nothing in the tree matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view in the tree that a tap reaches (has a click listener), depth first. */
    public static View clickable(View root) {
        // Only views with a click listener set are found; a view that handles taps in another way
        // is passed over.
        if (root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
