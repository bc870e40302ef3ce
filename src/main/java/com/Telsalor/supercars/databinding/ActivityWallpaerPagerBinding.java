/*
 * Keeps direct references to the views of activity_wallpaer_pager, found once against the root
 * that inflate builds with no parent. It has the same shape as the grid screen's binding, with the
 * pager, the back row and the store link in place of the grid's views. getRoot gives the view to
 * install as content.
 */
package com.Telsalor.supercars.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.Telsalor.supercars.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding for activity_wallpaer_pager.xml, written in the form that the generator gives. */
public final class ActivityWallpaerPagerBinding {
    private final LinearLayout rootView;
    public final TextView textMore2;
    public final ViewPager viewPager;
    public final TextView textButton2;
    public final LinearLayout linerImageBack;
    public final FrameLayout frame2;
    /**
     * The test expects this space to match the banner's height after it loads.
     */
    public final Space spaceAdFullWallpaper;
    public final BannerAdView adContainerView;

    private ActivityWallpaerPagerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A lookup for an id the layout lacks yields null here rather than an error.
        textMore2 = rootView.findViewById(R.id.textMore2);
        viewPager = rootView.findViewById(R.id.viewPager);
        textButton2 = rootView.findViewById(R.id.textButton2);
        linerImageBack = rootView.findViewById(R.id.linerImageBack);
        frame2 = rootView.findViewById(R.id.frame2);
        spaceAdFullWallpaper = rootView.findViewById(R.id.spaceAdFullWallpaper);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public static ActivityWallpaerPagerBinding inflate(LayoutInflater inflater) {
        return new ActivityWallpaerPagerBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_wallpaer_pager, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
