// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain placeholder, not the real ad service.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.app.AlertDialog;

/** Shows a plain dialog with the word "Ad" that the user can close. */
public class InterstitialAd {
    InterstitialAd() {
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show();
    }
}
