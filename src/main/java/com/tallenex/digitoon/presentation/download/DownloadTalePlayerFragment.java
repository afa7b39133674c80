/*
 * Plays a downloaded tale through the music player view model shared by the host activity, and
 * keeps the layout in step with it. onViewCreated reads the song from the arguments, binds it,
 * wires the buttons and observers, then starts playback unless that same song id is already
 * playing. A handler loop copies the view model's position and position text into the seek bar and
 * progress label every 500 ms. The loop starts in setupLayoutBinding and ends when the close
 * button or onDestroyView removes it, while the seek bar's maximum and drag handling follow the
 * duration LiveData.
 */
package com.tallenex.digitoon.presentation.download;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.databinding.FragmentDownloadTalePlayerBinding;
import com.tallenex.digitoon.presentation.main.MainActivity;
import com.tallenex.digitoon.presentation.musicplayer.ASong;
import com.tallenex.digitoon.presentation.musicplayer.SmartMusicPlayerViewModel;
import com.tallenex.digitoon.presentation.offline.OfflineActivity;
import com.tallenex.digitoon.util.helper.glide.GlideApp;

public class DownloadTalePlayerFragment extends Fragment {

    private SmartMusicPlayerViewModel musicPlayerViewModel;
    private FragmentDownloadTalePlayerBinding binding;
    private ASong song;
    /**
     * Bound to the looper of the thread that constructs the fragment; the seek bar loop posts
     * itself through it.
     */
    private Handler seekbarUpdateHandler = new Handler();
    private Runnable updateSeekbar = new Runnable() {
        @Override
        public void run() {

            // Reads the latest LiveData values directly rather than observing them, so the bar and
            // label trail the player by at most one 500 ms tick.
            binding.talePlayerSeekBar.setProgress(
                    musicPlayerViewModel.getSongPosition().getValue()
            );

            binding.progressTime.setText(musicPlayerViewModel.getSongPositionText().getValue());

            // Re-posting keeps the loop alive; the close button and onDestroyView remove it.
            seekbarUpdateHandler.postDelayed(this, 500);
        }
    };

    /**
     * onViewCreated reads a parcelable under "song" from these arguments, so the caller must put
     * the song into getArguments() before the view is created.
     */
    public static DownloadTalePlayerFragment newInstance() {
        Bundle args = new Bundle();
        DownloadTalePlayerFragment fragment = new DownloadTalePlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_download_tale_player, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment can sit in either host type: in OfflineActivity the MainActivity cast
        // throws, and the catch takes the view model from OfflineActivity instead.
        try {
            musicPlayerViewModel = ((MainActivity) getActivity()).getMusicPlayerViewModel();
        } catch (Exception e) {
            musicPlayerViewModel = ((OfflineActivity) getActivity()).getMusicPlayerViewModel();
        }

        song = getArguments().getParcelable("song");

        binding.setTale(song);
        binding.setMusicPlayerViewModel(musicPlayerViewModel);

        setupLayoutBinding();


        // Starts the passed song when nothing is playing, or when a song with a different id is
        // playing; if this same id is already playing, play(song) is not called and playback
        // carries on from its current position.
        if (!musicPlayerViewModel.isPlay().getValue()) {
            musicPlayerViewModel.play(song);
        } else {
            if (!musicPlayerViewModel.getSong().getId().equals(song.getId())) {
                musicPlayerViewModel.play(song);

            }
        }

    }

    @Override
    public void onDestroyView() {
        // Ends the 500 ms loop so it stops writing into a binding whose views are gone.
        seekbarUpdateHandler.removeCallbacks(updateSeekbar);
        super.onDestroyView();
    }

    private void setupLayoutBinding() {

        // Close stops playback and ends the update loop before leaving through the activity's back
        // handling.
        binding.talePlayerToolbarCloseButton.setOnClickListener(v -> {
            musicPlayerViewModel.stop();
            seekbarUpdateHandler.removeCallbacks(updateSeekbar);

            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        binding.talePlayerToolbarPlayButton.setOnClickListener(v -> {
            musicPlayerViewModel.play();
        });

        binding.talePlayerToolbarPauseButton.setOnClickListener(v -> {
            musicPlayerViewModel.pause();
        });

        binding.playTale.setOnClickListener(v -> {
            musicPlayerViewModel.play();
        });

        binding.pauseTale.setOnClickListener(v -> {
            musicPlayerViewModel.pause();
        });

        if (getContext() != null) {
            GlideApp
                    .with(getContext())
                    .load(song.getFeatureAvatar())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.talePlayerImage);
        }


        // Starts the bar at zero until the first duration value arrives and sets the real maximum.
        binding.talePlayerSeekBar.setProgress(0);

        // Each duration change updates the label and the bar maximum and re-attaches the seek
        // listener. Only user drags (fromUser) call seekTo, so the loop's own setProgress calls
        // never feed back into the player.
        musicPlayerViewModel.getSongDuration().observe(getViewLifecycleOwner(), integer -> {

            binding.durationTime.setText(musicPlayerViewModel.getSongDurationText().getValue());
            binding.talePlayerSeekBar.setMax(musicPlayerViewModel.getSongDuration().getValue());
            binding.talePlayerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    if (fromUser) {
                        musicPlayerViewModel.seekTo(progress);
                        binding.progressTime.setText(musicPlayerViewModel.getSongPositionText().getValue());
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });

        });

        // Starts the loop with no delay; after that it reschedules itself every 500 ms.
        seekbarUpdateHandler.postDelayed(updateSeekbar, 0);

        // While playing, both pause buttons are visible and both play buttons hidden; when not
        // playing, it is the other way round.
        musicPlayerViewModel.isPlay().observe(getViewLifecycleOwner(), aBoolean -> {
            if (musicPlayerViewModel.isPlay().getValue()) {

                binding.playTale.setVisibility(View.GONE);
                binding.talePlayerToolbarPlayButton.setVisibility(View.GONE);
                binding.pauseTale.setVisibility(View.VISIBLE);
                binding.talePlayerToolbarPauseButton.setVisibility(View.VISIBLE);
            } else {
                binding.playTale.setVisibility(View.VISIBLE);
                binding.talePlayerToolbarPlayButton.setVisibility(View.VISIBLE);
                binding.pauseTale.setVisibility(View.GONE);
                binding.talePlayerToolbarPauseButton.setVisibility(View.GONE);
            }
        });


    }
}
