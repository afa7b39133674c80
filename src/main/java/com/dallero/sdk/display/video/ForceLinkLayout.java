/*
 * Hosts the app-link banner at the bottom of the video controls: a centered ForceLinkView with a
 * capped width, over a background tinted from the app icon. The layout starts hidden. setAdItems
 * starts the image downloads, and each finished download, plus the palette pass on the icon, calls
 * checkProcess, which reveals the layout once the step counter reaches its target. onGenerated
 * colors the background, the title and the action button from the icon's most populated swatch.
 */
package com.dallero.sdk.display.video;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dallero.sdk.data.model.AdObject;
import com.dallero.sdk.display.anim.AnimateListener;
import androidx.palette.graphics.Palette;
import com.dallero.sdk.display.spec.UIHandler;
import com.dallero.sdk.display.spec.ViewSizes;
import com.dallero.sdk.logic.ImageDownloadListener;
import com.dallero.sdk.logic.MainHandler;
import com.dallero.sdk.utils.ErrorHandler;
import com.dallero.sdk.utils.MrLog;
import com.dallero.sdk.utils.Utils;

import java.util.Collections;
import java.util.Comparator;

public class ForceLinkLayout extends RelativeLayout implements Palette.PaletteAsyncListener {

    private ForceLinkView forceLink;
    private RelativeLayout.LayoutParams params;
    /**
     * maxWidth is in dp. maxDownload starts at 2, one for the icon download and one for the
     * palette pass, and a market logo adds a third. downloadedCount counts the steps completed so
     * far.
     */
    private int maxWidth = 360, maxDownload = 2, downloadedCount = 0;

    public ForceLinkLayout(Context context) {
        this(context, null);
    }

    public ForceLinkLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForceLinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        forceLink = new ForceLinkView(context);
        // The layout stays gone until checkProcess reveals it.
        setVisibility(GONE);
        makeLayout();
        addView(forceLink);
    }

    /**
     * Example: on a 411 dp wide screen, 411 exceeds 360, so the banner is 360 dp converted to
     * pixels and centered; on a 320 dp screen it takes the full screen width in pixels.
     */
    private void makeLayout() {
        int currentWidth = UIHandler.getScreenWidthDp(getContext());
        MrLog.printLog("MaxWidth:" + maxWidth + ", CurrentWidth:" + currentWidth);
        int finalWidth;
        if (currentWidth > maxWidth) {
            finalWidth = ViewSizes.dpToPx(maxWidth);
        } else {
            finalWidth = UIHandler.getScreenWidthSize(getContext());
        }
        params = new RelativeLayout.LayoutParams(finalWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(CENTER_IN_PARENT, 1);
        forceLink.setLayoutParams(params);
        forceLink.requestLayout();
    }

    @ColorInt
    public static int adjustAlpha(@ColorInt int color, float factor) {
        // Only the alpha channel is scaled. For example, an opaque color with alpha 255 and factor
        // 0.85 gives round(216.75) = 217.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void setBackColor(int color) {
        setBackgroundColor(adjustAlpha(color, 0.85f));
    }

    /**
     * Does nothing unless hasForceLink is true, in which case the layout stays hidden. Palette
     * generation starts inside the download callback because it needs the icon's drawable to
     * exist.
     */
    public void setAdItems(ErrorHandler handler, AdObject ad, boolean hasForceLink) {
        if (forceLink != null && hasForceLink) {
            MainHandler.requestImage(handler, ad.getmLogo(), forceLink.getmIcon(), new ImageDownloadListener() {
                @Override
                public void onImageDownloaded() {
                    Palette.generateAsync(Utils.drawableToBitmap(forceLink.getmIcon().getDrawable()), ForceLinkLayout.this);
                    checkProcess();
                }
            });
            if (ad.getMarketLogo() != null) {
                // Adds the market logo as one more step that must finish before the banner is
                // shown.
                maxDownload++;
                MainHandler.requestImage(handler, ad.getMarketLogo(), forceLink.getMarketIcon(), new ImageDownloadListener() {
                    @Override
                    public void onImageDownloaded() {
                        checkProcess();
                    }
                });
            }
            forceLink.getmTitle().setText(ad.getName());
            forceLink.getmAction().setText("دانلود کنید");
        }
    }

    // Shows the layout once every image download and the palette generation have finished.
    private void checkProcess() {
        // The equality test runs the reveal once, when the last step lands, and the steps may
        // finish in any order. Any later call moves the counter past the target and does nothing.
        ++downloadedCount;
        if (downloadedCount == maxDownload) {
            ForceLinkLayout.this.setVisibility(View.VISIBLE);
            ForceLinkLayout.this.animate().alpha(1f).setInterpolator(new AccelerateDecelerateInterpolator()).setListener(new AnimateListener(new AnimateListener.AnimationCompleteListener() {
                @Override
                public void onAnimationComplete() {

                }
            }));
        }
    }

    public void showStatus() {
        MrLog.printLog(
                "LayoutWidth:" + forceLink.getWidth()
                        + "TextWidth:" + forceLink.getmTitle().getWidth()
                        + "ImageWidth:" + forceLink.getmIcon().getWidth()
                        + ",ButtonWidth:" + forceLink.getmAction().getWidth()
        );
    }

    public void registerAction(OnClickListener listener) {
        if (forceLink != null) {
            forceLink.setOnClickListener(listener);
        }
    }

    /**
     * Palette calls this when asynchronous generation ends. It counts as a step whether or not a
     * swatch was found, so an icon with no usable colors still lets the layout appear with its
     * default colors.
     */
    @Override
    public void onGenerated(Palette p) {
        Palette.Swatch dominantSwatch = getDominantSwatch(p);
        if (dominantSwatch != null) {
            setBackColor(dominantSwatch.getRgb());
            forceLink.getmTitle().setTextColor(dominantSwatch.getTitleTextColor());
            forceLink.setActionBackground(dominantSwatch.getBodyTextColor());
        }
        checkProcess();
    }

    /**
     * Returns null for a null palette or an empty swatch list, so onGenerated keeps the current
     * colors; otherwise it returns the swatch with the largest pixel population. Both API branches
     * compare populations the same way.
     */
    private Palette.Swatch getDominantSwatch(Palette p) {
        if (p == null || p.getSwatches().isEmpty()) {
            return null;
        }
        return Collections.max(p.getSwatches(), new Comparator<Palette.Swatch>() {
            @Override
            public int compare(Palette.Swatch t1, Palette.Swatch t2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return Integer.compare(t1.getPopulation(), t2.getPopulation());
                } else {
                    return ((Integer) t1.getPopulation()).compareTo(t2.getPopulation());
                }
            }
        });
    }
}
