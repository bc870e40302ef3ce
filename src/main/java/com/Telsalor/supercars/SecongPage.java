/*
 * Shows a three-column grid of 81 fixed wallpaper image URLs, with a sticky banner ad at the
 * bottom, a rating prompt, and links to a store developer page and to InfoPage. onCreate sets
 * edge-to-edge insets and reserves the banner's height, then defers loading the banner until the
 * container's first layout. Interstitial state lives in static fields of MainActivity that other
 * screens share. showInterstitial shows the shared ad on every second counted call, then
 * reloadInterstitialAds replaces the shared loader and loadInterstitialAd starts a request with
 * it. onDestroy releases the banner.
 */
package com.Telsalor.supercars;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.Telsalor.supercars.databinding.ActivitySecongPageBinding;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.util.ArrayList;

public class SecongPage extends AppCompatActivity {
    /**
     * Created in onCreate and read by getAdSize and loadBannerAd, so neither may run before
     * onCreate has inflated it.
     */
    private ActivitySecongPageBinding mBinding;
    /**
     * Filled in onCreate in display order, so grid position n maps to list index n.
     */
    ArrayList<String> imgArrylist = new ArrayList<>();
    /**
     * Holds the banner once the first layout pass has started its load. It stays null until then,
     * which onDestroy and the banner listener both check.
     */
    private BannerAdView mediation_banner_yandex = null;

    public SecongPage() {
        super(R.layout.activity_wallpaer_pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySecongPageBinding.inflate(getLayoutInflater());
        View view = mBinding.getRoot();
        setContentView(view);
        // Turning off decor fitting lets content draw under the status and navigation bars. The
        // insets listener below pads the views back so the bars do not cover them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Runs on each insets dispatch, so the padding follows rotation or bar changes. It sets
        // padding rather than adding it, so repeated calls don't stack. Returning the insets
        // unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mBinding.getRoot(), (v, insets) -> {
            Insets systemBar = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            mBinding.textMore1.setPadding(0, systemBar.top, 0, 0);
            mBinding.frame1.setPadding(0, 0, 0, systemBar.bottom);
            return insets;
        });


        // The container's width is zero until it has been laid out. Waiting for the first global
        // layout gives getAdSize a real width.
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

        // This runs before layout, so getAdSize usually falls back to the screen width here. The
        // spacer gets the sticky banner's height, so the page leaves room for the ad before it
        // arrives.
        mBinding.SpaceAdsSecondPage.getLayoutParams().height = getAdSize().getHeightInPixels(this);
        mBinding.SpaceAdsSecondPage.requestLayout();
        // Configures the rating prompt with no install-day wait, at least 3 launches and a remind
        // interval of 1, and offers a later button. monitor() records this launch for those
        // counters.
        AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(1)
                .setShowLaterButton(true)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Only logs the index of the dialog button that was pressed and takes no
                        // other action.
                        Log.d(SecongPage.class.getName(), Integer.toString(which));
                    }
                }).monitor();

        // Checks the counters that monitor() updated above, so it must come after that call. No
        // dialog is shown until the conditions hold.
        AppRate.showRateDialogIfMeetsConditions(this);
        mBinding.textGoMarketSecondPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Setting the store app package makes the view intent open the developer page in
                // that app rather than in a browser chooser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
                intent.setPackage("com.android.vending");
                startActivity(intent);
            }
        });
        mBinding.PrivacyClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit intent to InfoPage with no extras.
                Intent intent = new Intent(SecongPage.this, InfoPage.class);
                startActivity(intent);
            }
        });


        // The URLs follow one numbered pattern from 1 to 81, and their order here is the order
        // shown in the grid.
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar1.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar2.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar3.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar4.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar5.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar6.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar7.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar8.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar9.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar10.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar11.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar12.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar13.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar14.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar15.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar16.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar17.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar18.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar19.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar20.jpg");

        imgArrylist.add("https://www.wallpapers.example/supercar/supercar21.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar22.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar23.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar24.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar25.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar26.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar27.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar28.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar29.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar30.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar31.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar32.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar33.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar34.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar35.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar36.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar37.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar38.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar39.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar40.jpg");

        imgArrylist.add("https://www.wallpapers.example/supercar/supercar41.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar42.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar43.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar44.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar45.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar46.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar47.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar48.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar49.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar50.jpg");

        imgArrylist.add("https://www.wallpapers.example/supercar/supercar51.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar52.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar53.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar54.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar55.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar56.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar57.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar58.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar59.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar60.jpg");

        imgArrylist.add("https://www.wallpapers.example/supercar/supercar61.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar62.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar63.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar64.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar65.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar66.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar67.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar68.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar69.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar70.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar71.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar72.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar73.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar74.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar75.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar76.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar77.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar78.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar79.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar80.jpg");
        imgArrylist.add("https://www.wallpapers.example/supercar/supercar81.jpg");
        // With three columns, the 81 images fill 27 full rows.
        mBinding.rcvMain.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives this activity and the same list instance that was filled above.
        RecyclerViewAdapter recyclerViewAdapter = new RecyclerViewAdapter(SecongPage.this, imgArrylist);
        mBinding.rcvMain.setAdapter(recyclerViewAdapter);
    }


    /**
     * Increments a static counter shared through MainActivity and acts only when the counter
     * becomes even: starting from 0, calls 1 and 3 do nothing, while calls 2 and 4 act. An ad is
     * shown only if one has finished loading. The field is then cleared so the same ad is not
     * shown twice. A reload is requested on every even call, whether or not an ad was shown.
     */
    public void showInterstitial() {
        MainActivity.clickCounterAd++;
        if (MainActivity.clickCounterAd % 2 == 0) {

            if (MainActivity.mInterstitialAd != null) {
                MainActivity.mInterstitialAd.show(this);
                MainActivity.mInterstitialAd = null;
            }
            reloadInterstitialAds();
        }
    }

    public void reloadInterstitialAds() {
        // The loader is built with this activity as its context, so a destroyed activity gets no
        // new loader.
        if (!isDestroyed()) {
            // Replaces any earlier shared loader, so only the newest loader's listener fills
            // mInterstitialAd.
            MainActivity.mInterstitialAdLoader = new InterstitialAdLoader(this);
            MainActivity.mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // The ad was loaded successfully. Now you can show loaded ad.
                    MainActivity.mInterstitialAd = interstitialAd;
                    Log.e("CheckAds", "InterstitialAD is loaded on SecongPage");
                }

                // On failure only a log line is written. mInterstitialAd stays empty after a shown
                // ad, and nothing retries.
                @Override
                public void onAdFailedToLoad(AdRequestError adRequestError) {
                    // Ad failed to load with AdRequestError.
                    Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
                }
            });
            // Must come after setAdLoadListener so the load result reaches the listener set above.
            loadInterstitialAd();
        } else {
            Log.e("CheckAds", "SecongPage is destroyed, not loading the interstitial ad");
        }
    }

    public void loadInterstitialAd() {
        // reloadInterstitialAds always sets the loader before calling here. The null check covers
        // a direct call made before any loader exists.
        if (MainActivity.mInterstitialAdLoader != null) {
            // The ad unit id is read from string resources on each request.
            final AdRequestConfiguration adRequestConfiguration =
                    new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
            MainActivity.mInterstitialAdLoader.loadAd(adRequestConfiguration);
        }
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
     * Computes a sticky banner size in dp from the container width, falling back to the screen
     * width while the container is not yet laid out. Example: 1080 px at density 2.75 gives 1080 /
     * 2.75 = 392.7, which rounds to 393 dp.
     */
    private BannerAdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = mBinding.adContainerView.getWidth();
        if (adWidthPixels == 0) {
            adWidthPixels = displayMetrics.widthPixels;
        }
        // Dividing the int width by the float density gives a float, so Math.round yields the
        // nearest whole dp instead of truncating.
        int adWidth = Math.round(adWidthPixels / displayMetrics.density);

        return BannerAdSize.stickySize(this, adWidth);
    }

    /**
     * Configures and returns the bound view itself rather than a new one. The load runs
     * asynchronously and reports back through the listener.
     */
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
                // If the activity was destroyed before the load finished, the banner is released
                // here. mediation_banner_yandex is assigned only after loadBannerAd returns, so
                // this applies to loads that complete later.
                if (isDestroyed() && mediation_banner_yandex != null) {
                    mediation_banner_yandex.destroy();
                }
            }

            // Load failures are ignored, and no retry is made.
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
        // A default request with no extra options.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load an ad.
        adContainerView.loadAd(adRequest);

        return adContainerView;
    }
}
