/*
 * Hosts a five-tab bar (profile, my files, bookmarks, visited, downloaded) and shows the matching
 * child fragment in generic_container through the child fragment manager. onViewCreated builds the
 * tabs from one custom layout, attaches the selection listener, then selects the first tab and
 * shows it directly. On the first visit, selectTab adds each tab's fragment under a tag that is
 * also its back stack name. A later visit pops the back stack to that entry. The listener also
 * switches each tab's icon between its selected and plain drawable before delegating to selectTab.
 */
package com.tallenex.digitoon.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallenex.digitoon.R;
import com.tallenex.digitoon.util.FontCache;

import java.util.ArrayList;
import java.util.List;

public class GenericFragment extends Fragment {

    private static final String TAG = GenericFragment.class.getName();

    public static final String FRAGMENT_NAME = GenericFragment.class.getSimpleName();

    private TabLayout mTabLayout;

    private TabsAdapter mAdapter;

    private View root;

    public static GenericFragment newInstance() {

        Bundle args = new Bundle();

        GenericFragment fragment = new GenericFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_generic, container, false);

        mTabLayout = root.findViewById(R.id.tab_layout);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An exception while building the first tab is printed and skipped, so the other four tabs
        // are still added.
        try {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.view_home_tab).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_profile_selected_vector)).setText(R.string.action_title_profile));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tabs are added in the order the positions in selectTab expect: 1 my files, 2 bookmarks,
        // 3 visited, 4 downloaded.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.view_home_tab).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_files_vector)).setText(R.string.my_files));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.view_home_tab).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_bookmark_vector)).setText(R.string.title_tab_bookmarks));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.view_home_tab).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_visited_vector)).setText(R.string.visited));
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(R.layout.view_home_tab).setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_download_vector)).setText(R.string.downloaded));

        mTabLayout.addOnTabSelectedListener(new OnTabSelectedListener());

        // The listener is attached after the tabs are added, so the first tab's initial selection
        // reaches no handler, and selecting an already selected tab counts as a reselect.
        // selectTab is therefore called directly to show the profile page.
        mTabLayout.getTabAt(0).select();
        selectTab(mTabLayout.getTabAt(0));
    }

    /**
     * This maps a tab position to its child fragment. On a fragment's first visit it is added with
     * the same string as both tag and back stack name. On a revisit, popBackStack with flag 0
     * keeps that entry and removes every entry above it. Example: visiting 0, 2, 3 and then 2
     * again pops the history entry. Going back to 0 then pops the bookmarks entry as well, so a
     * later visit to 2 finds no fragment and adds a new one.
     */
    private void selectTab(TabLayout.Tab tab) {
        Fragment fragment;
        switch (tab.getPosition()) {
            case 0:
                // profile
                fragment = getChildFragmentManager().findFragmentByTag(ProfileFragment.CLASS_NAME);
                // A fragment found under the tag but of another type is treated as absent, and a
                // new instance is added.
                if (fragment == null || !(fragment instanceof ProfileFragment)) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.generic_container, ProfileFragment.newInstance(), ProfileFragment.CLASS_NAME)
                            .addToBackStack(ProfileFragment.CLASS_NAME)
                            .commit();
                } else {
                    // The profile entry is the bottom of the stack when it was added first, so
                    // popping to it clears every other tab's fragment.
                    getChildFragmentManager().popBackStack(ProfileFragment.CLASS_NAME, 0);
                }
                break;
            case 1:
                // my files
                fragment = getChildFragmentManager().findFragmentByTag(UGCFragment.CLASS_NAME);
                if (fragment == null || !(fragment instanceof UGCFragment)) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.generic_container, UGCFragment.newInstance(), UGCFragment.CLASS_NAME)
                            .addToBackStack(UGCFragment.CLASS_NAME)
                            .commit();
                } else {
                    getChildFragmentManager().popBackStack(UGCFragment.CLASS_NAME, 0);
                }
                break;
            case 2:
                // bookmarks
                fragment = getChildFragmentManager().findFragmentByTag(ProductListFragment.CLASS_NAME);
                if (fragment == null || !(fragment instanceof ProductListFragment)) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.generic_container, ProductListFragment.newInstance(ProductListFragment.RequestType.bookmarks), ProductListFragment.CLASS_NAME)
                            .addToBackStack(ProductListFragment.CLASS_NAME)
                            .commit();
                } else {
                    getChildFragmentManager().popBackStack(ProductListFragment.CLASS_NAME, 0);
                }
                break;
            case 3:
                // history
                fragment = getChildFragmentManager().findFragmentByTag(HistoryFragment.CLASS_NAME);
                if (fragment == null || !(fragment instanceof HistoryFragment)) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.generic_container, HistoryFragment.newInstance(), HistoryFragment.CLASS_NAME)
                            .addToBackStack(HistoryFragment.CLASS_NAME)
                            .commit();
                } else {
                    getChildFragmentManager().popBackStack(HistoryFragment.CLASS_NAME, 0);
                }
                break;
            case 4:
                // downloaded contents
                fragment = getChildFragmentManager().findFragmentByTag(DownloadedFilesFragment.FRAGMENT_NAME);
                // Here the tag and back stack name come from FRAGMENT_NAME rather than CLASS_NAME.
                if (fragment == null || !(fragment instanceof DownloadedFilesFragment)) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.generic_container, DownloadedFilesFragment.newInstance(), DownloadedFilesFragment.FRAGMENT_NAME)
                            .addToBackStack(DownloadedFilesFragment.FRAGMENT_NAME)
                            .commit();
                } else {
                    getChildFragmentManager().popBackStack(DownloadedFilesFragment.FRAGMENT_NAME, 0);
                }
                break;
        }
    }

    /**
     * This builds a pager adapter holding new instances of the same five fragments, in tab order,
     * with titles from the same string resources the tabs use.
     */
    private void setupViewPager(ViewPager viewPager) {
        mAdapter = new TabsAdapter(getChildFragmentManager());
        mAdapter.addFragment(ProfileFragment.newInstance(), getString(R.string.action_title_profile));
        mAdapter.addFragment(UGCFragment.newInstance(), getString(R.string.my_files));
        mAdapter.addFragment(ProductListFragment.newInstance(ProductListFragment.RequestType.bookmarks), getString(R.string.title_tab_bookmarks));
        mAdapter.addFragment(HistoryFragment.newInstance(), getString(R.string.visited));
        mAdapter.addFragment(DownloadedFilesFragment.newInstance(), getString(R.string.downloaded));
        viewPager.setAdapter(mAdapter);
    }

    /**
     * Fragments and titles are kept in two parallel lists, and index i in each describes the same
     * page. addFragment appends to both, so they always have the same length, and getCount can
     * read either one.
     */
    public class TabsAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            Log.d(TAG, "getItem() called with: position = [" + position + "]");
            // The stored instance is returned rather than a new one, so each position always maps
            // to the fragment given to addFragment.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    /**
     * This walks the TabLayout's first child, taken as the strip holding one ViewGroup per tab,
     * and sets the cached iransans typeface on every TextView inside each tab. The casts assume
     * that nesting.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) mTabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(FontCache.getTypeface(getContext(), "iransans.ttf"));
                }
            }
        }
    }

    /**
     * onTabSelected is the only callback that acts. Unselecting needs no work, since the next
     * selection resets all the icons, and reselecting a tab neither pops nor adds a fragment.
     */
    private class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // All five icons are reset on each selection because the previous tab's icon must
            // return to its plain drawable. isSelected already reflects the new tab here;
            // selecting tab 2, for example, gives it the selected bookmark icon and every other
            // tab its plain icon.
            TabLayout.Tab tabAt = mTabLayout.getTabAt(0);
            if (tabAt != null)
                tabAt.setIcon(tabAt.isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_profile_selected_vector) : ContextCompat.getDrawable(getContext(), R.drawable.ic_profile_vector));

            tabAt = mTabLayout.getTabAt(1);
            if (tabAt != null)
                tabAt.setIcon(tabAt.isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_files_selected_vector) : ContextCompat.getDrawable(getContext(), R.drawable.ic_files_vector));

            tabAt = mTabLayout.getTabAt(2);
            if (tabAt != null)
                tabAt.setIcon(tabAt.isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_bookmark_selected_vector) : ContextCompat.getDrawable(getContext(), R.drawable.ic_bookmark_vector));

            tabAt = mTabLayout.getTabAt(3);
            if (tabAt != null)
                tabAt.setIcon(tabAt.isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_visited_selected_vector) : ContextCompat.getDrawable(getContext(), R.drawable.ic_visited_vector));

            tabAt = mTabLayout.getTabAt(4);
            // The downloaded tab's plain icon is ic_download_vector, the same drawable it was
            // created with.
            if (tabAt != null)
                tabAt.setIcon(tabAt.isSelected() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_downloaded_selected_vector) : ContextCompat.getDrawable(getContext(), R.drawable.ic_download_vector));

            // The fragment is swapped only after the icons are updated.
            selectTab(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

}
