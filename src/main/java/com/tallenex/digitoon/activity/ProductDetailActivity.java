/*
 * Shows one product's detail screen with an audio player panel that slides up over it, on top of
 * the shared player base activity. onCreate builds a SimpleProduct in one of two ways: from the
 * last path segment of a VIEW deep link, or from a Parcels-wrapped extra. It then puts a
 * DetailFragment in the detail container, and a reload repeats this for the same product. A play
 * request from a fragment stores its file list and adds an AudioPlayerFragment with the panel
 * collapsed; later playAudio calls pass the stored list, or just the single file, to the base
 * player. Lock and comment callbacks reach fragments by looking them up by tag.
 */
package com.tallenex.digitoon.activity;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tallenex.digitoon.R;
import com.tallenex.digitoon.callback.OnLockDialogFragmentListener;
import com.tallenex.digitoon.contract.OnAudioPlayerFragmentInteractionListener;
import com.tallenex.digitoon.contract.ProductDetailContract;
import com.tallenex.digitoon.fragment.AudioPlayerFragment;
import com.tallenex.digitoon.fragment.CommentListFragment;
import com.tallenex.digitoon.fragment.DetailFragment;
import com.tallenex.digitoon.model.ProductFile;
import com.tallenex.digitoon.model.SimpleProduct;
import com.tallenex.digitoon.player.AudioPlayerBaseActivity;
import com.tallenex.digitoon.player.OnPlayServiceConnectionCallback;
import com.tallenex.digitoon.player.PlayerViewModel;
import com.tallenex.digitoon.util.Constants;
import com.tallenex.digitoon.util.GlideApp;
import com.tallenex.digitoon.util.RtlContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.parceler.Parcels;

public class ProductDetailActivity extends AudioPlayerBaseActivity implements ProductDetailContract.ReloadActivityListener, ProductDetailContract.PlayMusicListener,ProductDetailContract.CommentListener, OnAudioPlayerFragmentInteractionListener, OnLockDialogFragmentListener
{

    private static final String TAG = ProductDetailActivity.class.getSimpleName();
    /**
     * Product being shown. It starts empty and gets only an id for deep links, or is replaced by
     * the unwrapped extra. It is passed again on each reload and supplies the id stamped onto
     * played files.
     */
    private SimpleProduct simpleProduct;
    private boolean isDisplayed = false;
    private SlidingUpPanelLayout playerLayout;
    private AudioPlayerFragment playerFragment;
    /**
     * Playlist stored by onPlayAudio. It is null until the first play request, and while it is
     * null or empty, playAudio plays only the single file.
     */
    private List<ProductFile> audioFiles;
    /**
     * Builds the intent that onCreate reads back: the product is Parcels-wrapped under the
     * SimpleProduct class name, so both sides depend on that same key.
     */
    public static Intent getIntent(Context context, SimpleProduct simpleProduct) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra(SimpleProduct.class.getName(), Parcels.wrap(SimpleProduct.class, simpleProduct));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The fullscreen window flag and the fullscreen system UI flag are set before
        // super.onCreate and setContentView run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);

       playerLayout = findViewById(R.id.sliding_layout);
       // The player panel stays hidden until audio is played for the first time.
       playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        simpleProduct = new SimpleProduct();
        // Deep-link case: only the last path segment is used as the id, so segments [product, 42]
        // give id 42. A segment that doesn't parse as a long closes the activity before any
        // fragment is added.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            Log.d(TAG, "onCreate: uri :" + uri.toString());
            List<String> paths = uri.getPathSegments();
            Log.d(TAG, "onCreate: paths : " + paths.toString());
            String lastSegment = paths.get(paths.size() - 1);
            try {
                Long id = Long.parseLong(lastSegment);
                simpleProduct.setId(id);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        } else if(getIntent().getExtras() != null){
            simpleProduct = (SimpleProduct) Parcels.unwrap(getIntent().getExtras().getParcelable(SimpleProduct.class.getName()));
        }

        // A null fragment is reported as a product without an id: a toast is shown and the
        // activity finishes without adding anything.
        DetailFragment detailFragment = DetailFragment.newInstance(simpleProduct);
        if(detailFragment == null)
        {
            Toast.makeText(ProductDetailActivity.this, R.string.error_product_has_no_id,Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.detail_container, detailFragment, DetailFragment.CLASS_NAME)
                .commit();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(RtlContextWrapper.wrap(newBase));
    }

    @Override
    public void onReloadCalled()
    {
        // Builds a fresh detail fragment for the same product and replaces the old one under the
        // same tag. commitAllowingStateLoss lets the swap go through even after the activity state
        // has been saved.
        DetailFragment fragment = DetailFragment.newInstance(simpleProduct);
        if(fragment == null)
        {
            Toast.makeText(ProductDetailActivity.this, R.string.error_product_has_no_id,Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.detail_container, fragment, DetailFragment.CLASS_NAME).commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if(isFinishing() || isDestroyed()) return;
        // Back first collapses an expanded player panel and consumes the press without leaving the
        // screen.
        if(playerLayout !=null && playerLayout.getPanelState()== SlidingUpPanelLayout.PanelState.EXPANDED)
        {
            playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return;
        }

        // "Up" navigation from incoming webintent
        if (Intent.ACTION_VIEW.equals(getIntent().getAction()) && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            Intent upIntent = NavUtils.getParentActivityIntent(this);
            TaskStackBuilder.create(this)
                    .addNextIntent(upIntent)
                    .startActivities();
        }

        super.onBackPressed();
    }

    /**
     * Data-binding adapter for the onLoadImage and placeHolder attributes. Because requireAll is
     * false, either one may be absent. A missing placeholder arrives as null and selects the
     * second Glide chain, which has no placeholder, fallback or error image. Both chains cache on
     * disk with DiskCacheStrategy.ALL and cross-fade the image in.
     */
    @BindingAdapter(value = {"bind:onLoadImage", "bind:placeHolder"}, requireAll = false)
    public static void onLoad(ImageView imgView, String path, Drawable placeholder) {

        if (placeholder != null)
            GlideApp.with(imgView.getContext())
                    .load(path)
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fallback(placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(placeholder)
                    .into(imgView);
        else
            GlideApp.with(imgView.getContext())
                    .load(path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgView);
    }


    @Override
    public void onPlayAudio(ProductFile audioFile, List<ProductFile> audioFiles, String poster){
        this.audioFiles = audioFiles;
        initialPlayerLayout(audioFile, poster);

    }

    @Override
    public PlayerViewModel getDetailPlayerViewModel() {
        return getPlayerViewModel();
    }

    /**
     * Collapses the panel so the player is visible, stamps the file with the current product id,
     * then adds a new AudioPlayerFragment to the player container.
     */
    private void initialPlayerLayout(ProductFile audioFile, String poster){
        playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        audioFile.setSimpleProductId(simpleProduct.getId());
        playerFragment = AudioPlayerFragment.newInstance(audioFile);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.player_container, playerFragment, AudioPlayerFragment.FRAGMENT_NAME)
                .commit();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        Log.d(TAG, "onPointerCaptureChanged() called with: hasCapture = [" + hasCapture + "]");
    }

    @Override
    public void registerConnectionCallback(@NotNull OnPlayServiceConnectionCallback onPlayServiceConnectionCallback)
    {
        super.registerConnectionCallback(onPlayServiceConnectionCallback);
    }

    @Override
    public void gotoLockItemsPage() {

    }

    @Override
    public void hidePlayerLayout() {
        playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    @Override
    public void playAudio(ProductFile productFile)
    {
        if(audioFiles!=null && !audioFiles.isEmpty()){
            List<ProductFile> files = new ArrayList<>(Constants.copyIterator(audioFiles.iterator()));
            Log.i(TAG, "playAudio: "+ files);
            play(files, productFile);
        }else {
            play(productFile);

        }
    }

    @Override
    public void toggleSlider()
    {
        // Any state other than collapsed, hidden included, is set to collapsed.
        if (playerLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
            playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

        } else {
            playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onMoreCommentClick(SimpleProduct simpleProduct) {
        // The comment list is added on top of the detail fragment and pushed on the back stack, so
        // back removes it. While it is there, the nonzero back-stack count also skips the
        // deep-link parent navigation in onBackPressed.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.detail_container, CommentListFragment.newInstance(simpleProduct), CommentListFragment.FRAGMENT_NAME)
                .addToBackStack(CommentListFragment.FRAGMENT_NAME)
                .commit();

    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
        // Hides the panel whenever the player view model reports the player as not visible.
        getPlayerViewModel().isVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isVisible) {
                if (!isVisible)
                    playerLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
            }
        });
    }

    @Override
    public void onDeletedLockedProduct()
    {
        // Finds the detail fragment by the tag it was added or replaced under, and unlocks it only
        // if it exists.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DetailFragment.CLASS_NAME);
        if(fragment!=null && fragment instanceof DetailFragment)
        {
            ((DetailFragment)fragment).unlockProduct();
        }
    }

    @Override
    public void onAddedLockedProduct()
    {
        // Same lookup by tag as for unlocking, here to lock the shown product.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(DetailFragment.CLASS_NAME);
        if(fragment!=null)
            ((DetailFragment)fragment).lockProduct();
    }
}
