/*
 * Launcher screen: onCreate creates the shared interstitial loader, asks it for a first ad and
 * wires the one button that opens SecongPage. The static fields outlive this activity, and
 * SecongPage.showInterstitial works on the same ones, so the click count and any loaded ad carry
 * across both screens. The listener fills mInterstitialAd only later, so the field can still be
 * null when the button is first pressed.
 */
package com.Telsalor.supercars;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Launcher screen. Holds the interstitial state that both screens share: one click counter, the
 * loaded ad and its loader.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Only its parity matters: over clicks 1, 2, 3, 4, an ad shows on 2 and 4 if one is loaded by
     * then.
     */
    public static int clickCounterAd = 0;
    public static InterstitialAd mInterstitialAd = null;
    public static InterstitialAdLoader mInterstitialAdLoader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mInterstitialAdLoader = new InterstitialAdLoader(this);
        mInterstitialAdLoader.setAdLoadListener(new InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Log.e("CheckAds", "Failed to load interstitial ad: " + adRequestError.getDescription());
            }
        });
        // Built once and captured by the click listener, so every reload asks for the same ad unit
        // id.
        final AdRequestConfiguration adRequestConfiguration =
                new AdRequestConfiguration.Builder(getResources().getString(R.string.Interstitial_Ad_Unit_ID)).build();
        mInterstitialAdLoader.loadAd(adRequestConfiguration);

        findViewById(R.id.buttonWallpapers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same cadence as SecongPage.showInterstitial: every second click shows the loaded
                // ad and asks for the next one.
                clickCounterAd++;
                if (clickCounterAd % 2 == 0) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                        // Cleared after show so the same ad never shows twice; the next even click
                        // skips show unless onAdLoaded has filled the field again.
                        mInterstitialAd = null;
                    }
                    // Runs on each even click even when no ad was ready, so a failed load gets
                    // another try.
                    mInterstitialAdLoader.loadAd(adRequestConfiguration);
                }
                startActivity(new Intent(MainActivity.this, SecongPage.class));
            }
        });
    }
}
