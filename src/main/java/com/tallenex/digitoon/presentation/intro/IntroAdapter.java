/*
 * Supplies the intro ViewPager with pages inflated from an array of layout resource ids, one page
 * per id. Each page is inflated on demand, added to the container and returned as its own key, so
 * isViewFromObject compares identities and destroyItem removes that same view.
 */
package com.tallenex.digitoon.presentation.intro;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.tallenex.digitoon.R;

public class IntroAdapter extends PagerAdapter {

    private Activity activity;
    private int[] screens;
    /**
     * Shared across calls: it is not reset per page, so it keeps the last button found.
     */
    private ImageView openAppButton;

    IntroAdapter(Activity activity, int[] screens) {
        this.activity = activity;
        this.screens = screens;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater =
                (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly below.
        View layout = inflater.inflate(screens[position], container, false);
        if (position == 0)
            openAppButton = layout.findViewById(R.id.open_app_button_one);
        if (position == 1)
            openAppButton = layout.findViewById(R.id.open_app_button_two);
        // Any non-null button held in the field is hidden, whichever page it was found on.
        if (openAppButton != null)
            openAppButton.setVisibility(View.GONE);

        container.addView(layout);
        return layout;
    }

    @Override
    public int getCount() {
        return screens.length;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
