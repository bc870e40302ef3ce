// Stand-in for the Yandex Mobile Ads SDK, which no registry here serves: a plain placeholder, not the real ad service.
package com.yandex.mobile.ads.banner;

import android.content.Context;

/** A sticky banner keeps the given width and takes a plain height of 50 dp. */
public class BannerAdSize {
    final int widthDp;
    final int heightDp = 50;

    private BannerAdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize(widthDp);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }

    int getWidthInPixels(Context context) {
        return Math.round(widthDp * context.getResources().getDisplayMetrics().density);
    }
}
