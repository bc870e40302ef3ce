/*
 * Shows a full-screen pager over a list of image URLs passed in the launching intent, opening at
 * the passed position, with a sticky banner ad below it. onCreate pads the views for edge-to-edge
 * display and reserves the banner's height. It loads the banner only once the container has been
 * laid out, using the same getAdSize and loadBannerAd steps as the grid screen. One button opens
 * the developer store page and another goes back. onDestroy releases the banner.
 */
package com.Telsalor.supercars;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.Telsalor.supercars.databinding.ActivityWallpaerPagerBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import java.util.ArrayList;

public class WallpaerPagerActivity extends AppCompatActivity {
    ArrayList<String> allImageList = new ArrayList<>();
    int pos;
    private BannerAdView mediation_banner_yandex = null;
    private ActivityWallpaerPagerBinding mBinding;

    public WallpaerPagerActivity() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityWallpaerPagerBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore2.setPadding(0, systemBar.top, 0, 0);
            mBinding.frame2.setPadding(0, 0, 0, systemBar.bottom);

            return insets;
        });
        // Deferred until the first layout so that getAdSize reads a nonzero container width.
        mBinding.adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Remove the listener to prevent being called multiple times.
                        mBinding.adContainerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // Now that the width is known, you can load the ad.
                        mediation_banner_yandex = loadBannerAd(getAdSize());
                    }
                });
        // Reserves the banner's height before the ad loads. At this point the height is computed
        // from the screen-width fallback.
        mBinding.spaceAdFullWallpaper.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.spaceAdFullWallpaper.requestLayout();
        // The extras "pos" and "list" come from the launching intent. pos defaults to 0, which
        // opens the first image.
        pos = getIntent().getIntExtra("pos", 0);
        allImageList = getIntent().getStringArrayListExtra("list");
        PagerAdapter pagerAdapter = new PagerAdapter(WallpaerPagerActivity.this, allImageList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the page index exists, which jumps straight to the tapped
        // image.
        mBinding.viewPager.setCurrentItem(pos);

        mBinding.textButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);

            }
        });
        mBinding.linerImageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Behaves the same as the system back button.
                onBackPressed();
            }
        });


    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy. The field is still null if the first layout
        // never happened.
        if (mediation_banner_yandex != null) {
            mediation_banner_yandex.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same rule as on the grid screen: the container width, or the screen width while it is still
     * 0, is converted to dp for a sticky size.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // For example, 720 px at density 2.0 gives 360 dp, and a fractional result rounds to the
        // nearest whole dp.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    private BannerAdView loadBannerAd(BannerAdSize adSize) {
        // Initialize a Mobile Ads SDK Banner Ad.
        BannerAdView adContainerView = mBinding.adContainerView;
        adContainerView.setAdSize(adSize);

        // Set a Mobile Ads SDK Banner Ad unit ID.
        adContainerView.setAdUnitId(getResources().getString(R.string.Banner_Ad_Unit_ID));

        // Set a banner ad listener to track the statuses of loading and further interaction with ad.

        adContainerView.setBannerAdEventListener(new BannerAdEventListener() {
            @Override
            public void onAdLoaded() {
                // Releases a banner whose load finished after the activity was already destroyed.
                if (isDestroyed() && mediation_banner_yandex != null) {
                    mediation_banner_yandex.destroy();
                }

            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onLeftApplication() {

            }

            @Override
            public void onReturnedToApplication() {

            }

            @Override
            public void onImpression(ImpressionData impressionData) {

            }

        });
        // A default request with no extra options, and load failures go unhandled.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        adContainerView.loadAd(adRequest);

        return adContainerView;
    }
}
