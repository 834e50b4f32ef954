/*
 * Drives HomeActivity under Robolectric over the files Screens.layOut writes, then checks both the
 * views and the scan results held in ScanCache. Every test starts with mounted storage holding
 * 9400 countable bytes and both permissions granted. A scan is awaited by Screens.scanned, which
 * runs the main looper until the progress bar is gone. The tests cover the grouped list and its
 * totals, stopping a scan early, unticking groups, opening a group's detail, the about dialog, and
 * a clean that deletes only the ticked groups' files.
 */
package com.evlaria;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.evlaria.animation.PrefsUtil;
import com.evlaria.data.junk.ContentItem;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.data.junk.SectionItem;
import com.evlaria.view.activity.DescActivity;
import com.evlaria.view.activity.DustbinActivity;
import com.evlaria.view.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import static com.evlaria.Screens.click;
import static com.evlaria.Screens.next;
import static com.evlaria.Screens.row;
import static com.evlaria.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 8: Home scans the target app's folders, then selects, opens, shows about and cleans. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Scan state (items, group counts, selected and total sizes) is read from the instance
     * getInstance returns, not from the views.
     */
    private final ScanCache cache = ScanCache.getInstance();
    /**
     * The last file layOut writes, Download/d.pdf; cleanDeletesTheCheckedFilesOnly polls for it to
     * vanish as the sign that the background deletion has run.
     */
    private File download;

    @Before
    public void setUp() throws Exception {
        // layOut mounts storage and writes the fixture files; grant gives the two permissions the
        // launcher checks.
        download = Screens.layOut();
        Screens.grant();
    }

    /**
     * Rows in cache.items are either ContentItem or SectionItem; any other type would fail the
     * cast with ClassCastException.
     */
    private String title(int position) {
        Object item = cache.items.get(position);
        return item instanceof ContentItem ? ((ContentItem) item).title : ((SectionItem) item).title;
    }

    @Test
    public void scanListsEachGroupAndTheTotals() throws Exception {
        // Only create has run, so the scan is still under way: the button reads Stop and the
        // Picture group is not yet loaded.
        ActivityController<HomeActivity> scanning = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = scanning.get();
        assertEquals("Stop", text(home, R.id.bt_home_clean));
        assertFalse(cache.pictureItem.loaded);

        Screens.scanned(scanning.start().postCreate(null).resume().visible());
        // Eleven rows, where a null marks a row whose title is not checked; rows 1, 3, 5 and 7 are
        // the ones the other tests click.
        String[] titles = {"Recommended", "Junk files", "Advanced cleaning", "Picture", null, "Video", null,
                "Audio", null, "File", null};
        assertEquals(titles.length, cache.items.size());
        for (int i = 0; i < titles.length; i++) {
            if (titles[i] != null) {
                assertEquals(titles[i], title(i));
            }
        }
        // Each count is the sum of that group's files from layOut: Picture is i1 (1000) plus p.JPG
        // (500), so two children, with the 10-byte .nomedia left out; the groups add to 3000 +
        // 1500 + 4000 + 200 + 700 = 9400.
        assertEquals(3000, cache.junkItem.count);
        assertEquals(1500, cache.pictureItem.count);
        assertEquals(2, cache.pictureItem.children.size());
        assertEquals(4000, cache.videoItem.count);
        assertEquals(200, cache.audioItem.count);
        assertEquals(700, cache.fileItem.count);

        Spanned total = (Spanned) ((TextView) home.findViewById(R.id.tv_home_size)).getText();
        // 9400 / 1024 = 9.18, shown with one decimal as 9.2KB; the large span ends at 3, so it
        // covers the number 9.2 and not the unit.
        assertEquals("9.2KB", total.toString());
        AbsoluteSizeSpan large = total.getSpans(0, total.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(3, total.getSpanEnd(large));
        // Every group starts ticked, so the button offers the whole 9400 bytes.
        assertEquals("Clean 9.2KB", text(home, R.id.bt_home_clean));
        assertTrue(home.findViewById(R.id.bt_home_clean).isClickable());
        assertEquals(View.VISIBLE, row(home, R.id.recyclerview_home, 3)
                .findViewById(R.id.checkbox_item_home_content).getVisibility());
    }

    @Test
    public void nothingFoundLeavesTheButtonUnclickable() throws Exception {
        // Points storage at a folder nothing was written to, so the scan finishes with the last
        // group loaded, 0 bytes found, and a button that cannot be clicked.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStorageDirectory().toPath().resolve("empty"));
        HomeActivity home = Screens.scannedHome().get();
        assertTrue(cache.fileItem.loaded);
        assertEquals("Clean 0B", text(home, R.id.bt_home_clean));
        assertFalse(home.findViewById(R.id.bt_home_clean).isClickable());
    }

    @Test
    public void stopEndsTheScan() {
        // Built with create only, so the click lands while the scan runs: Stop hides the progress
        // bar, marks the Picture group loaded and turns the button into Clean with what was found
        // so far.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().get();
        home.findViewById(R.id.bt_home_clean).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.progressbar).getVisibility());
        assertTrue(cache.pictureItem.loaded);
        assertTrue(text(home, R.id.bt_home_clean).startsWith("Clean "));
    }

    @Test
    public void groupCheckboxesChangeTheSelectedSize() throws Exception {
        HomeActivity home = Screens.scannedHome().get();
        View picture = row(home, R.id.recyclerview_home, 3).findViewById(R.id.checkbox_item_home_content);
        click(picture);
        // Unticking Picture: 9400 - 1500 = 7900, and 7900 / 1024 = 7.71, so 7.7KB.
        assertEquals(7900, cache.selectedSize);
        assertEquals("Clean 7.7KB", text(home, R.id.bt_home_clean));
        click(row(home, R.id.recyclerview_home, 1).findViewById(R.id.checkbox_item_home_content));
        // Unticking Junk files (row 1) takes its 3000 off: 7900 - 3000 = 4900.
        assertEquals(4900, cache.selectedSize);
        click(picture);
        // Ticking Picture again adds its 1500 back: 6400, and 6400 / 1024 = 6.25, shown as 6.3KB.
        assertEquals(6400, cache.selectedSize);
        assertEquals("Clean 6.3KB", text(home, R.id.bt_home_clean));
    }

    @Test
    public void onlyGroupsWithEntriesOpenTheirDetail() throws Exception {
        // Deleting the only voice file leaves Audio (row 7) empty before the scan; neither it nor
        // Junk files (row 1) starts a screen, while Picture (row 3) opens DescActivity named after
        // the group.
        new File(Environment.getExternalStorageDirectory(), Screens.ACCOUNT + "voice2/m.amr").delete();
        HomeActivity home = Screens.scannedHome().get();
        click(row(home, R.id.recyclerview_home, 1));
        click(row(home, R.id.recyclerview_home, 7));
        assertNull(shadowOf(home).getNextStartedActivity());
        click(row(home, R.id.recyclerview_home, 3));
        assertEquals("Picture", next(home, DescActivity.class).getIntent().getStringExtra("page_name"));
    }

    @Test
    public void aboutShowsTheVersionAndQuitCloses() throws Exception {
        HomeActivity home = Screens.scannedHome().get();
        // The about dialog's message is the version string, and its negative button dismisses it.
        click(home.findViewById(R.id.button_about));
        AlertDialog about = Screens.dialog();
        assertEquals("1.1.0", ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        click(about.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(about.isShowing());
    }

    @Test
    public void cleanDeletesTheCheckedFilesOnly() throws Exception {
        HomeActivity home = Screens.scannedHome().get();
        // Unticks Video (row 5), so the clean covers 9400 - 4000 = 5400 bytes, stored under
        // current_select_size for the next screen; with a group left out, cacheChecked is false.
        click(row(home, R.id.recyclerview_home, 5).findViewById(R.id.checkbox_item_home_content));
        home.findViewById(R.id.bt_home_clean).performClick();
        assertEquals(5400, PrefsUtil.getLong("current_select_size"));
        assertTrue(home.isFinishing());
        assertFalse(cache.cacheChecked);
        // The files go off the main thread; the rows and totals that the list shows change on it.
        for (int i = 0; download.exists() && i < 500; i++) {
            Thread.sleep(20);
        }
        // The main looper has not run yet, so the list and the total still show the state before
        // the clean.
        assertEquals("Recommended", title(0));
        assertEquals(9400, cache.totalSize);
        // Opening the cleaning screen and then idling the looper lets the posted updates land:
        // 9400 - 5400 = 4000 bytes remain, the Video file.
        next(home, DustbinActivity.class);
        Screens.waitFor(() -> cache.totalSize == 4000);
        File root = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg");
        // No deletion order is assumed, so the xlog folder is awaited on its own.
        Screens.waitFor(() -> !new File(root, "xlog").exists());
        // Only the ticked groups' files are gone: the Video file survives, while Picture's files
        // in both folders do not.
        assertTrue(new File(root, "WeiXin/v.mp4").exists());
        assertFalse(new File(root, "WeiXin/p.JPG").exists());
        assertFalse(new File(Environment.getExternalStorageDirectory(), Screens.ACCOUNT + "image2/ab/i1").exists());
        assertEquals(4000, cache.totalSize);
        assertEquals(0, cache.selectedSize);
        // The Recommended header is no longer first; Advanced cleaning now heads the list.
        assertEquals("Advanced cleaning", title(0));
    }
}
