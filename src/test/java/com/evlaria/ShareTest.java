/*
 * Tests the cleaning animation screen, DustbinActivity, and the share page that follows it. The
 * share helper seeds what the share page reads: the cleaned size under current_select_size in
 * PrefsUtil, and cacheChecked in ScanCache. In the full flow, Home sets both when it starts a
 * clean. Timed steps are awaited in real time through Screens.waitFor, and early exits are checked
 * by waiting past each timer.
 */
package com.evlaria;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evlaria.animation.PrefsUtil;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.view.activity.DustbinActivity;
import com.evlaria.view.activity.HomeActivity;
import com.evlaria.view.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.evlaria.Screens.click;
import static com.evlaria.Screens.next;
import static com.evlaria.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 to 18: the cleaning animation, then the share page. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    private static ShareActivity share(boolean everythingSelected) {
        // 5400 bytes reads as 5400 / 1024 = 5.27, so 5.3KB on the page.
        PrefsUtil.putLong("current_select_size", 5400);
        ScanCache.getInstance().cacheChecked = everythingSelected;
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    @Test
    public void cleaningAnimationEndsOnTheSharePage() throws Exception {
        Screens.layOut();
        Screens.grant();
        HomeActivity home = Screens.scannedHome().get();
        // Every group is still ticked, so the clean covers all 9400 bytes (9.2KB).
        click(home.findViewById(R.id.bt_home_clean));
        // Only created, so the state before any animation runs can be checked: the cover opened to
        // -135 degrees and 16 children in the root.
        ActivityController<DustbinActivity> cleaning = Robolectric.buildActivity(
                DustbinActivity.class, shadowOf(home).getNextStartedActivity()).create();
        long start = System.currentTimeMillis();
        DustbinActivity dustbin = cleaning.get();
        assertEquals("9.2KB", text(dustbin, R.id.tv_cleaning_size));
        View cover = dustbin.findViewById(R.id.iv_cleaning_cover);
        assertEquals(-135f, cover.getRotation(), 0f);
        ViewGroup root = dustbin.findViewById(R.id.rl_cleaning_root);
        assertEquals(4 + 12, root.getChildCount());
        // Robolectric runs each animation to its end on the first idle; the timers take real time.
        cleaning.start().resume().visible();
        assertEquals("0B", text(dustbin, R.id.tv_cleaning_size));
        // The cover pivots on its bottom edge.
        assertEquals(cover.getHeight(), cover.getPivotY(), 0f);

        // The cover closes back to 0 no sooner than 2.9 s after creation, and the screen hands
        // over to the share page no sooner than 3.9 s.
        Screens.waitFor(() -> cover.getRotation() == 0f);
        assertTrue(System.currentTimeMillis() - start >= 2900);
        assertFalse(dustbin.isFinishing());
        Screens.waitFor(dustbin::isFinishing);
        assertTrue(System.currentTimeMillis() - start >= 3900);
        ShareActivity share = next(dustbin, ShareActivity.class).get();
        assertEquals("9.2KB", text(share, R.id.tv_size_share));
        // After a clean with every group ticked, the back arrow is hidden, while share(false)
        // shows it; the page shows the 9400 bytes Home stored.
        assertEquals(View.GONE, share.findViewById(R.id.iv_share_back).getVisibility());
    }

    @Test
    public void leavingTheCleaningScreenEarlyOpensNothing() throws Exception {
        PrefsUtil.putLong("current_select_size", 5400);
        // Destroyed right after setup; waiting 4.5 s, past the 3.9 s handover, shows that the
        // timer does not open the share page afterwards.
        ActivityController<DustbinActivity> cleaning = Robolectric.buildActivity(DustbinActivity.class).setup();
        cleaning.pause().stop().destroy();
        long end = System.currentTimeMillis() + 4500;
        Screens.waitFor(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(cleaning.get()).getNextStartedActivity());
    }

    @Test
    public void sharePageShowsTheSizeTheBannerAndTheAdCard() {
        // With cacheChecked false, the ad card shows and the exit card stays hidden.
        ShareActivity share = share(false);
        assertEquals("5.3KB", text(share, R.id.tv_size_share));
        assertEquals(View.VISIBLE, share.findViewById(R.id.iv_share_back).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.cardview_share_ad).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.cardview_share_exit).getVisibility());
        assertTrue(share.findViewById(R.id.iv_share_ad).getBackground() != null);
    }

    @Test
    public void backArrowOpensAFreshHome() {
        ShareActivity share = share(false);
        // The back arrow starts a new HomeActivity and finishes the share page.
        click(share.findViewById(R.id.iv_share_back));
        next(share, HomeActivity.class);
        assertTrue(share.isFinishing());
    }

    @Test
    public void downloadOpensTheStoreListingOrElseTheWebListing() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.supercleaner"))
                .setPackage("com.android.vending");
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.supercleaner"));
        // With checkActivities on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so the page must pick one that resolves: the web listing
        // first, then the store listing once the store package can handle it.
        shadowOf(getApplication()).checkActivities(true);
        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        ShareActivity share = share(false);
        click(share.findViewById(R.id.button_share_download));
        // filterEquals compares action, data, type, package, component and categories, but not
        // extras.
        assertTrue(web.filterEquals(shadowOf(share).getNextStartedActivity()));

        shadowOf(getApplication().getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        click(share.findViewById(R.id.button_share_download));
        assertTrue(market.filterEquals(shadowOf(share).getNextStartedActivity()));
    }

    @Test
    public void quitOrTwoBackPressesCloseEveryScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The Home built first stands for the screens behind the share page; quitting must finish
        // it too.
        ShareActivity share = share(true);
        click(share.findViewById(R.id.button_share_bottom_quit));
        assertTrue(share.isFinishing());
        assertTrue(home.isFinishing());

        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        share = share(true);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed (returns true) without closing anything; the second
        // closes the share page and Home.
        assertTrue(share.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(share.isFinishing());
        share.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(share.isFinishing());
        assertTrue(home.isFinishing());
    }
}
