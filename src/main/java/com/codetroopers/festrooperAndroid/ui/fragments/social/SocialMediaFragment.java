/*
 * Shows a tab bar over a pager with one page per social link the festival has filled in, in the
 * fixed order Facebook, Twitter, Instagram. onCreateView writes each shown tab's name into
 * pagerTab at the same position as its tab. pagerTabIndex ends as the count, so tab position,
 * pager position and the PagerAdapter page all agree. The tabs and the pager are wired both ways,
 * and the page named by newInstance's argument is opened, with page 0 as the fallback.
 */
package com.codetroopers.festrooperAndroid.ui.fragments.social;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.codetroopers.festrooperAndroid.R;
import com.codetroopers.festrooperAndroid.analytics.AnalyticsService;
import com.codetroopers.festrooperAndroid.core.Application;
import com.codetroopers.festrooperAndroid.db.entities.Festival;
import com.codetroopers.festrooperAndroid.db.service.ColorService;
import com.codetroopers.festrooperAndroid.ui.fragments.core.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

public class SocialMediaFragment extends BaseFragment {

    @BindView(R.id.social_media_fragment_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.social_media_fragment_tab_layout)
    TabLayout mTabLayout;

    @Inject
    AnalyticsService mAnalyticsService;
    @Inject
    Festival festival;
    @Inject
    ColorService colorService;

    /**
     * Holds up to three tab names, filled from index 0; pagerTabIndex is both the next free slot
     * and the page count, and slots at or past it are unused.
     */
    String pagerTab[];
    int pagerTabIndex = 0;

    public static final String FACEBOOK = "FACEBOOK";
    public static final String TWITTER = "TWITTER";
    public static final String INSTAGRAM = "INSTAGRAM";

    public static SocialMediaFragment newInstance(String socialTabToShow) {
        Bundle bundle = new Bundle();
        bundle.putString("social_tab_to_show", socialTabToShow);

        SocialMediaFragment fragment = new SocialMediaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application.injector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.menu_socialmedia);

        // Reset on every view creation so a recreated view rebuilds its tabs from scratch; with
        // all three links set, the index stops at 3, the array's size.
        pagerTab = new String[3];
        pagerTabIndex = 0;

        boolean isSetFacebook = !TextUtils.isEmpty(festival.links.facebook);
        boolean isSetTwitter = !TextUtils.isEmpty(festival.links.twitter);
        boolean isSetInstagram = !TextUtils.isEmpty(festival.links.instagram);

        // Add tabs
        if (isSetFacebook) {
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_media_fragment_tab_title_facebook));
            pagerTab[pagerTabIndex] = FACEBOOK;
            pagerTabIndex++;
        }
        if (isSetTwitter){
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_media_fragment_tab_title_twitter));
            pagerTab[pagerTabIndex] = TWITTER;
            pagerTabIndex++;
        }
        if (isSetInstagram) {
            mTabLayout.addTab(mTabLayout.newTab().setText(R.string.social_media_fragment_tab_title_instagram));
            pagerTab[pagerTabIndex] = INSTAGRAM;
            pagerTabIndex++;
        }
        // Example: with Facebook and Instagram set but not Twitter, pagerTab ends as FACEBOOK,
        // INSTAGRAM and one unused slot, pagerTabIndex is 2, and Instagram is page 1.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        colorService.applyColorsOnTabLayout(mTabLayout);

        // Pages are child fragments of this fragment; FragmentStatePagerAdapter keeps only the
        // saved state of pages that leave the screen.
        PagerAdapter viewPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(viewPagerAdapter);
        // Swipes move the tab indicator and the listener below moves the pager on tab taps, so the
        // two stay in step whichever one the user touches.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Bundle bundle = getArguments();
        if (bundle != null) {
            String tabToShow = bundle.getString("social_tab_to_show");

            int tabIndexToShow = getIndexOfTab(tabToShow);
            // A null or unknown tab name resolves to page 0 through getIndexOfTab.
            mViewPager.setCurrentItem(tabIndexToShow);
        }

        return rootView;
    }

    private int getIndexOfTab(String tabToShow) {
        // Only the filled slots are searched, so unused nulls are never read; with FACEBOOK,
        // INSTAGRAM, asking for INSTAGRAM returns 1 and asking for TWITTER returns 0.
        for (int i = 0; i < pagerTabIndex; i++) {
            if(pagerTab[i].equals(tabToShow)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAnalyticsService.trackScreen("SOCIALS");
    }

    private SocialMediaFragmentTabWebview getSocialMediaFragmentTabWebview(String url) {
        SocialMediaFragmentTabWebview socialMediaFragmentTabWebview = new SocialMediaFragmentTabWebview();
        Bundle bundle = new Bundle();
        // The link travels as the page's url argument; nothing else is passed.
        bundle.putString("url", url);
        socialMediaFragmentTabWebview.setArguments(bundle);
        return socialMediaFragmentTabWebview;
    }

    @Override
    public int getLayout() {
        return R.layout.social_media_fragment;
    }


    class PagerAdapter extends FragmentStatePagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so this always reads a filled
            // slot.
            String tabName = pagerTab[position];

            switch (tabName){
                case FACEBOOK:
                    return getSocialMediaFragmentTabWebview(festival.links.facebook);
                case INSTAGRAM:
                    return getSocialMediaFragmentTabWebview(festival.links.instagram);
                case TWITTER:
                    // The Twitter page gets no arguments; it derives the screen name from
                    // festival.links.twitter itself.
                    return new SocialMediaFragmentTabTwitter();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // With no links set this is 0, and the pager shows no pages.
            return pagerTabIndex;
        }


    }
}
