/*
 * Shows a player screen for one ProductFile and drives the playback service only through intents.
 * Play/pause, close and seek each send an action to PlayerService with startService, and the
 * service reports back through local broadcasts on the update action. When newInstance is asked to
 * register, onCreate subscribes UpdateBroadcastReceiver for the fragment's whole life until
 * onDestroy. That receiver either finishes the host activity when the service reports it stopped,
 * or forwards duration, position and play flag to onBroadcastReceived. onBroadcastReceived keeps
 * previousState so that icons are swapped only when the play state changes, and otherwise
 * refreshes the time labels and seek bar.
 */
package com.tallenex.digitoon.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.model.ProductFile;
import com.tallenex.digitoon.util.PlayerService;

import java.util.Calendar;

import org.parceler.Parcels;

public class MusicPlayerFragment extends Fragment {
    public static final String FRAGMENT_NAME = MusicPlayerFragment.class.getName();
    private static final String TAG = MusicPlayerFragment.class.getSimpleName();
    private static final String KEY_AVATAR_EXTRA = "key_avatar_extra";
    private static final String KEY_REGISTER_RECEIVER_EXTRA = "key_register_receiver_extra";
    private ProductFile productFile;
    private TextView tvLength, tvPassedLength;
    private SeekBar mSeekBar;
    private ImageView ivToggle, ivToolbarToggle, ivToolbarClose, ivAvatar;
    private TextView tvToolbarTitle;
    private UpdateBroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mBroadcastManager;
    /**
     * Last play state applied to the icons. It starts false, so the first update with nowPlaying
     * true switches both toggles to the pause drawable.
     */
    private boolean previousState = false;
    private String avatar;

    /**
     * Packs the file (wrapped with Parceler), the avatar URL and the register flag into the
     * fragment arguments, so they survive fragment recreation. onCreate reads them back under the
     * same keys.
     */
    public static MusicPlayerFragment newInstance(ProductFile productFile, String avatar, boolean registerReceiver){
        Bundle ret = new Bundle();
        ret.putParcelable(ProductFile.class.getName() , Parcels.wrap(ProductFile.class , productFile));
        ret.putString(KEY_AVATAR_EXTRA , avatar);
        ret.putBoolean(KEY_REGISTER_RECEIVER_EXTRA , registerReceiver);
        MusicPlayerFragment fragment = new MusicPlayerFragment();
        fragment.setArguments(ret);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            productFile = Parcels.unwrap(getArguments().getParcelable(ProductFile.class.getName()));
            avatar = getArguments().getString(KEY_AVATAR_EXTRA);
            boolean registerService = getArguments().getBoolean(KEY_REGISTER_RECEIVER_EXTRA);
            // Only a fragment created with registerReceiver true receives progress updates.
            // Otherwise mBroadcastReceiver stays null and onDestroy skips unregistering.
            if(registerService){
                //Register receiver
                mBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                mBroadcastReceiver = new UpdateBroadcastReceiver();
                mBroadcastManager.registerReceiver(mBroadcastReceiver,
                        new IntentFilter("com.tallenex.digitoon.action.update"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_music_player, container, false);
        Toolbar toolbar = root.findViewById(R.id.player_toolbar);
        // Tapping anywhere on the toolbar asks the host activity to expand or collapse the player
        // through toggleSlider.
        toolbar.setOnClickListener(new OnToolbarClickListener());
        tvToolbarTitle = toolbar.findViewById(R.id.player_toolbar_title);
        ivToolbarClose = toolbar.findViewById(R.id.player_toolbar_close);
        ivToolbarToggle = toolbar.findViewById(R.id.player_toolbar_toggle);
        tvLength = root.findViewById(R.id.player_length);
        tvPassedLength = root.findViewById(R.id.player_passed_length);
        mSeekBar = root.findViewById(R.id.player_progress);
        ivToggle = root.findViewById(R.id.player_toggle);
        ivAvatar = root.findViewById(R.id.music_player_avatar);

        ivToolbarClose.setOnClickListener(new OnCloseClickListener());
        // Both the large toggle and the toolbar toggle send the same toggle action.
        // toggleResources keeps their two icons in step.
        ivToggle.setOnClickListener(new OnToggleClickListener());
        ivToolbarToggle.setOnClickListener(new OnToggleClickListener());
        mSeekBar.setOnSeekBarChangeListener(new OnMusicSeekBarChangeListener());
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(productFile != null){
            tvToolbarTitle.setText(productFile.getName());
        }
        // A null or empty avatar leaves the layout's default image and scale type in place.
        if(!TextUtils.isEmpty(avatar)){
            ivAvatar.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(getContext())
                    .load(avatar)
                    .into(ivAvatar);
        }
    }

    /**
     * A tick whose play flag differs from previousState only swaps the icons and skips the
     * progress refresh. The next tick with the same flag updates the labels and the seek bar.
     */
    public void onBroadcastReceived(int duration , int currentPosition , boolean nowPlaying){
        Log.d(TAG, "onBroadcastReceived() called with: duration = [" + duration + "], currentPosition = [" + currentPosition + "], nowPlaying = [" + nowPlaying + "]");
        if(previousState == nowPlaying){
            checkLength(currentPosition , duration);
        } else {
            toggleResources(nowPlaying);
        }
    }

    /**
     * The service flips its own play state on this action. The fragment's icons change only when a
     * later update broadcast reports the new state.
     */
    private void toggle(){
        Log.d(TAG, "toggle: call toggle intent");
        Intent intent = PlayerService.getCurrentIntent(getContext());
        intent.setAction("com.tallenex.digitoon.action.toggle");
        getActivity().startService(intent);
    }

    private void toggleResources(boolean nowPlaying){
        Log.d(TAG, "toggleResources: previous : " + previousState + " , now : " + nowPlaying);
        ivToggle.setImageResource(nowPlaying ? R.drawable.ic_pause_white : R.drawable.ic_play_white);
        ivToolbarToggle.setImageResource(nowPlaying ? R.drawable.ic_pause_white : R.drawable.ic_play_white);
        previousState = nowPlaying;
    }

    /**
     * The seek bar max is the duration in milliseconds, so its progress is a position in
     * milliseconds that onStopTrackingTouch can send to the service unchanged.
     */
    private void checkLength(int currentPosition , int duration){
        tvPassedLength.setText(getUserFriendlyLength(currentPosition));
        tvLength.setText(getUserFriendlyLength(duration));
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(currentPosition);
    }

    /**
     * A cleared lenient Calendar normalises the milliseconds into time-of-day fields. For example,
     * 125000 ms gives 0 hours, 2 minutes and 5 seconds, rendered as "0:2:5" with no zero padding.
     */
    public String getUserFriendlyLength(long milliseconds) {
        Calendar unis = Calendar.getInstance();
        unis.clear();   // unimportant info.
        unis.set(Calendar.MILLISECOND, (int) milliseconds);
        return unis.get(Calendar.HOUR) + ":" + unis.get(Calendar.MINUTE) + ":" + unis.get(Calendar.SECOND);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created only in onCreate, and only when registration was requested, so
        // this check matches exactly the cases that registered.
        if(mBroadcastReceiver != null){
            mBroadcastManager.unregisterReceiver(mBroadcastReceiver);
        }
    }

    private class OnToolbarClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The host activity is expected to implement PlayMusicListener. The null check covers
            // a fragment that is no longer attached.
            ProductDetailContract.PlayMusicListener playMusicListener = (ProductDetailContract.PlayMusicListener) getActivity();
            if(playMusicListener != null){
                playMusicListener.toggleSlider();
            }
        }
    }

    private class OnToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            toggle();
        }
    }

    private class OnCloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The service handles stopforeground by broadcasting the stop flag, which makes
            // UpdateBroadcastReceiver finish the activity.
            Intent intent = PlayerService.getCurrentIntent(getContext());
            intent.setAction("com.tallenex.digitoon.action.stopforeground");
            getActivity().startService(intent);
        }
    }

    private class OnMusicSeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is sent once, when the finger lifts, rather than on every progress change
            // while dragging.
            Log.d(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
            Intent intent = PlayerService.getCurrentIntent(getContext());
            intent.setAction("com.tallenex.digitoon.action.seek");
            intent.putExtra(PlayerService.KEY_SEEK_PROGRESS_EXTRA , seekBar.getProgress());
            getActivity().startService(intent);
        }
    }

    private class UpdateBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onBroadcastReceive: ");
            // A stop broadcast carries only the stop flag, so that flag is checked first.
            // LocalBroadcastManager delivers on the main thread, so the views can be updated
            // directly from here.
            boolean serviceStopped = intent.getExtras().getBoolean(PlayerService.KEY_SERVICE_STOP_EXTRA);
            if(serviceStopped){
                //finish activity
                Log.d(TAG, "onReceive: service stopped");
                getActivity().finish();
            } else {
                // Missing extras default to zero and to not playing.
                int duration = intent.getExtras().getInt(PlayerService.KEY_DURATION_EXTRA , 0);
                int currentPosition = intent.getExtras().getInt(PlayerService.KEY_CURRENT_POSITION_EXTRA , 0);
                boolean nowPlaying = intent.getExtras().getBoolean(PlayerService.KEY_NOW_PLAYING_EXTRA , false);
                onBroadcastReceived(duration ,
                        currentPosition,
                        nowPlaying);
            }
        }
    }
}
