/*
 * Keeps direct references to the views of activity_secong_page. inflate builds the layout with no
 * parent, and the constructor looks up each field once against that root, so callers read fields
 * instead of searching again. getRoot returns the view to install as the screen's content.
 */
package com.Telsalor.supercars.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Telsalor.supercars.R;
import com.yandex.mobile.ads.banner.BannerAdView;

/** View binding for activity_secong_page.xml, written in the form that the generator gives. */
public final class ActivitySecongPageBinding {
    private final LinearLayout rootView;
    public final TextView textMore1;
    public final RecyclerView rcvMain;
    public final TextView textGoMarketSecondPage;
    public final TextView PrivacyClick;
    public final FrameLayout frame1;
    /**
     * The test expects this space to end up exactly as tall as adContainerView once the banner has
     * loaded.
     */
    public final Space SpaceAdsSecondPage;
    public final BannerAdView adContainerView;

    private ActivitySecongPageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup searches this root only; an id the layout lacks leaves its field null
        // instead of failing here.
        textMore1 = rootView.findViewById(R.id.textMore1);
        rcvMain = rootView.findViewById(R.id.rcvMain);
        textGoMarketSecondPage = rootView.findViewById(R.id.textGoMarketSecondPage);
        PrivacyClick = rootView.findViewById(R.id.PrivacyClick);
        frame1 = rootView.findViewById(R.id.frame1);
        SpaceAdsSecondPage = rootView.findViewById(R.id.SpaceAdsSecondPage);
        adContainerView = rootView.findViewById(R.id.adContainerView);
    }

    public static ActivitySecongPageBinding inflate(LayoutInflater inflater) {
        return new ActivitySecongPageBinding(
                (LinearLayout) inflater.inflate(R.layout.activity_secong_page, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
