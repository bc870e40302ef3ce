/*
 * Robolectric tests that drive all four screens through real lifecycles and check the shared
 * interstitial cadence, both adapters, inset padding, the store and policy links, the rate dialog
 * and the banner. Each test starts from a reset process: the @Before clears MainActivity's statics
 * and the rate library's singleton, and the @After tears Glide down, because static state would
 * otherwise leak between tests in one JVM. Ad and image loads finish later, so the helpers run the
 * main looper and poll for drawables before asserting.
 */
package com.Telsalor.supercars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** No host resolves the wallpapers' domain here, so https answers with a small PNG made here. */
    static {
        try {
            // Only https is replaced; returning null for other protocols keeps the JVM's built-in
            // handlers for them.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) {
                    // Every https URL gets the same 200 response without any network access,
                    // whatever its host or path.
                    return new HttpURLConnection(url) {
                        @Override
                        public void connect() {
                        }

                        @Override
                        public void disconnect() {
                        }

                        @Override
                        public boolean usingProxy() {
                            return false;
                        }

                        @Override
                        public int getResponseCode() {
                            return 200;
                        }

                        @Override
                        public InputStream getInputStream() {
                            ByteArrayOutputStream png = new ByteArrayOutputStream();
                            // A new 8x8 bitmap is encoded on each call, so each request reads its
                            // own stream from the start; PNG ignores the quality of 100.
                            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                            return new ByteArrayInputStream(png.toByteArray());
                        }
                    };
                }
            });
        } catch (Error alreadySet) {
            // The factory is set once per JVM.
        }
    }

    @Before
    public void freshProcess() throws Exception {
        // These statics live as long as the JVM, so a leftover count of 1 from an earlier test
        // would make the next click show an ad.
        MainActivity.clickCounterAd = 0;
        MainActivity.mInterstitialAd = null;
        MainActivity.mInterstitialAdLoader = null;
        // The rate library keeps its instance in a private static field named singleton; clearing
        // it by reflection lets each test build a new one, which rateDialogShowsOnThirdLaunch
        // depends on.
        java.lang.reflect.Field rate = hotchemi.android.rate.AppRate.class.getDeclaredField("singleton");
        rate.setAccessible(true);
        rate.set(null, null);
    }

    @After
    public void tearDownGlide() {
        // Glide keeps one static instance; tearing it down keeps the next test from reusing one
        // built for an earlier application.
        Glide.tearDown();
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so views are laid out;
        // idle() then runs what those steps posted, such as ad load answers.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, where the ad loaders and Glide deliver their
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitForPicture(ImageView imageView) throws InterruptedException {
        // Glide decodes on other threads and posts the result back, so the loop sleeps and idles
        // in turns: at most 200 rounds of 20 ms, about 4 seconds, before the assert fails.
        for (int i = 0; i < 200 && imageView.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(imageView.getDrawable());
    }

    private static void assertOpensStore(Activity activity, View moreApps) {
        moreApps.performClick();
        // Takes the next recorded start, so it must come right after the click to see that click's
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The intent must target the store app's package and a developer page, not the page of a
        // single app.
        assertEquals("com.android.vending", intent.getPackage());
        assertTrue(intent.getDataString().contains("/store/apps/developer"));
    }

    @Test
    public void launcherLoadsInterstitialAndOpensGrid() {
        MainActivity main = launch(MainActivity.class, null);
        // Non-null right after launch because launch idles the looper, which delivers the load
        // that onCreate asked for.
        assertNotNull(MainActivity.mInterstitialAd);
        main.findViewById(R.id.buttonWallpapers).performClick();
        // One click is odd, so no ad shows, but the grid still opens.
        assertEquals(1, MainActivity.clickCounterAd);
        assertEquals(SecongPage.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gridShowsWallpapersAndPadsInsets() throws InterruptedException {
        SecongPage grid = launch(SecongPage.class, null);
        RecyclerView cells = grid.findViewById(R.id.rcvMain);
        // The grid's list is expected to hold 81 URLs in three columns.
        assertEquals(81, cells.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        // This picture comes through the https handler above, so it loads without a network.
        waitForPicture((ImageView) cells.getChildAt(0));

        // Sends system bar insets of 40 at the top and 30 at the bottom; the screen is expected to
        // pad its header by the first and frame1 by the second.
        ViewCompat.dispatchApplyWindowInsets(cells.getRootView(),
                new WindowInsetsCompat.Builder().setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 40, 0, 30)).build());
        assertEquals(40, grid.findViewById(R.id.textMore1).getPaddingTop());
        assertEquals(30, grid.findViewById(R.id.frame1).getPaddingBottom());
    }

    @Test
    public void tapOnCellCountsAndOpensPagerThere() {
        SecongPage grid = launch(SecongPage.class, null);
        RecyclerView cells = grid.findViewById(R.id.rcvMain);
        // Child 4 is the fifth cell; with nothing scrolled its adapter position is also 4, which
        // the intent must carry as pos.
        cells.getChildAt(4).performClick();
        assertEquals(1, MainActivity.clickCounterAd);
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(WallpaerPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("pos", -1));
        // The pager must get a list equal to the grid's own, so it pages over the same wallpapers.
        assertEquals(grid.imgArrylist, intent.getStringArrayListExtra("list"));
    }

    @Test
    public void pagerOpensAtPositionShowsPictureAndGoesBack() throws InterruptedException {
        ArrayList<String> list = new ArrayList<>(Arrays.asList("https://a.example/1.jpg", "https://a.example/2.jpg", "https://a.example/3.jpg"));
        // No pos extra yet, so the first launch checks that the pager falls back to item 0.
        Intent intent = new Intent().putExtra("list", list);
        ViewPager first = launch(WallpaerPagerActivity.class, intent).findViewById(R.id.viewPager);
        assertEquals(0, first.getCurrentItem());

        // putExtra changes the same intent object, so this second launch gets both list and pos 2;
        // the controller is kept to drive the later lifecycle steps.
        ActivityController<WallpaerPagerActivity> controller = Robolectric.buildActivity(WallpaerPagerActivity.class, intent.putExtra("pos", 2)).setup();
        idle();
        WallpaerPagerActivity pager = controller.get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(2, viewPager.getCurrentItem());
        waitForPicture((ImageView) viewPager.getChildAt(viewPager.getChildCount() - 1));
        // The pager screen is expected to reserve space as tall as the loaded banner.
        assertEquals(pager.findViewById(R.id.spaceAdFullWallpaper).getHeight(), pager.findViewById(R.id.adContainerView).getHeight());

        // The back row must finish the activity; the later destroy is expected to release the
        // banner.
        pager.findViewById(R.id.linerImageBack).performClick();
        assertTrue(pager.isFinishing());
        controller.pause().stop().destroy();
        // BannerAdView.destroy clears the text, so an empty string shows that onDestroy called it.
        assertEquals("", ((BannerAdView) pager.findViewById(R.id.adContainerView)).getText().toString());
    }

    @Test
    public void moreAppsOpensDeveloperPageOnBothScreens() {
        SecongPage grid = launch(SecongPage.class, null);
        assertOpensStore(grid, grid.findViewById(R.id.textGoMarketSecondPage));
        // Reuses the grid's own list as the pager's list extra.
        Intent intent = new Intent().putStringArrayListExtra("list", grid.imgArrylist);
        WallpaerPagerActivity pager = launch(WallpaerPagerActivity.class, intent);
        assertOpensStore(pager, pager.findViewById(R.id.textButton2));
    }

    @Test
    public void privacyClickOpensPolicy() {
        SecongPage grid = launch(SecongPage.class, null);
        grid.findViewById(R.id.PrivacyClick).performClick();
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(InfoPage.class.getName(), intent.getComponent().getClassName());
        TextView policy = launch(InfoPage.class, intent).findViewById(R.id.textPrivacyPolicy);
        // The policy text is expected to name the ad library the app uses.
        assertTrue(policy.getText().toString().contains("Yandex Mobile Ads"));
    }

    @Test
    public void rateDialogShowsOnThirdLaunch() {
        launch(SecongPage.class, null);
        launch(SecongPage.class, null);
        // No dialog is expected after two grid launches; the third launch below must bring it up.
        assertNull(ShadowDialog.getLatestDialog());
        launch(SecongPage.class, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The grid is expected to log the pressed button's id under its class name;
        // Dialog.BUTTON_NEUTRAL is -3, the message the check below looks for.
        dialog.getButton(Dialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(ShadowLog.getLogsForTag(SecongPage.class.getName()).stream().anyMatch(log -> log.msg.equals("-3")));
    }

    @Test
    public void bannerLoadsAtReservedHeightAfterLayout() {
        SecongPage grid = launch(SecongPage.class, null);
        BannerAdView banner = grid.findViewById(R.id.adContainerView);
        // The banner loads during launch's idle, so its text and height are already set here.
        assertEquals("Ad", banner.getText().toString());
        assertTrue(banner.getHeight() > 0);
        // The reserved space must match the banner's loaded height exactly.
        assertEquals(grid.findViewById(R.id.SpaceAdsSecondPage).getHeight(), banner.getHeight());
    }

    @Test
    public void everySecondClickShowsLoadedInterstitialAndReloads() {
        // The launcher runs first so the shared loader exists and an ad is loaded before the grid
        // counts clicks.
        launch(MainActivity.class, null);
        SecongPage grid = launch(SecongPage.class, null);
        // Click 1 is odd, so no dialog appears.
        grid.showInterstitial();
        assertNull(ShadowDialog.getLatestDialog());
        InterstitialAdLoader before = MainActivity.mInterstitialAdLoader;
        grid.showInterstitial();
        // Click 2 shows the loaded ad as a dialog, and showInterstitial is expected to put a new
        // loader into the shared field.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotSame(before, MainActivity.mInterstitialAdLoader);

        ShadowDialog.getLatestDialog().dismiss();
        // With the dialog closed and the shadow reset, the next assertNull sees only dialogs from
        // clicks 3 and 4.
        ShadowDialog.reset();
        before = MainActivity.mInterstitialAdLoader;
        grid.showInterstitial();
        // Click 4 is even, but click 2 took the ad and the looper has not run the reload, so
        // nothing shows; the loader is still replaced.
        grid.showInterstitial();
        assertNull(ShadowDialog.getLatestDialog());
        assertNotSame(before, MainActivity.mInterstitialAdLoader);
        // Idling delivers the pending load, which fills mInterstitialAd again for the next even
        // click.
        idle();
        assertNotNull(MainActivity.mInterstitialAd);
    }
}
