package com.evlaria;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.evlaria.data.junk.ContentItem;
import com.evlaria.data.junk.ScanCache;
import com.evlaria.view.activity.DescActivity;
import com.evlaria.view.activity.HomeActivity;
import com.evlaria.view.decoration.GridSpaceDecoration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.evlaria.Screens.click;
import static com.evlaria.Screens.next;
import static com.evlaria.Screens.row;
import static com.evlaria.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 13: a group's detail page, reached from Home's row. */
@RunWith(RobolectricTestRunner.class)
public class DescTest {
    private final ScanCache cache = ScanCache.getInstance();
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        Screens.layOut();
        Screens.file("tencent/MicroMsg/Download/notes.TXT", 300);
        Screens.grant();
        home = Screens.scannedHome();
    }

    /** Taps the group's row on Home: 3 Picture, 5 Video, 7 Audio, 9 File. */
    private DescActivity open(int position) {
        click(row(home.get(), R.id.recyclerview_home, position));
        return next(home.get(), DescActivity.class).get();
    }

    private static CheckBox header(DescActivity desc) {
        return desc.findViewById(R.id.checkbox_desc_header);
    }

    @Test
    public void picturesShowAsAGridAndFilesAsAList() {
        DescActivity pictures = open(3);
        assertEquals("Picture", text(pictures, R.id.tv_title_desc));
        RecyclerView grid = pictures.findViewById(R.id.recyclerview_desc);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.getItemDecorationAt(0) instanceof GridSpaceDecoration);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(header(pictures).isChecked());
        assertEquals("Confirm 1.5KB", text(pictures, R.id.bt_desc_clean));

        cache.fileItem.checked = false;
        cache.fileItem.size = 0;
        DescActivity files = open(9);
        RecyclerView list = files.findViewById(R.id.recyclerview_desc);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list.getLayoutManager() instanceof LinearLayoutManager);
        assertEquals(2 + 2, list.getAdapter().getItemCount());
        assertFalse(header(files).isChecked());
        assertEquals("Confirm 0B", text(files, R.id.bt_desc_clean));
    }

    @Test
    public void headerCheckboxSelectsAllOrNone() {
        DescActivity files = open(9);
        click(header(files));
        assertEquals(8700, cache.selectedSize);
        assertEquals(0, cache.fileItem.size);
        assertFalse(cache.fileItem.children.get(1).checked);
        assertEquals("Confirm 0B", text(files, R.id.bt_desc_clean));
        click(header(files));
        assertEquals(9700, cache.selectedSize);
        assertEquals(1000, cache.fileItem.size);
        assertTrue(cache.fileItem.checked);
    }

    @Test
    public void togglingItemsKeepsTheHeaderInStep() {
        DescActivity pictures = open(3);
        ContentItem group = cache.pictureItem;
        CheckBox first = row(pictures, R.id.recyclerview_desc, 0).findViewById(R.id.checkbox_item_grid_desc);
        click(first);
        assertFalse(header(pictures).isChecked());
        assertFalse(group.checked);
        assertEquals(group.count - group.children.get(0).size, group.size);
        assertEquals(9700 - group.children.get(0).size, cache.selectedSize);
        click(first);
        assertTrue(header(pictures).isChecked());
        assertEquals(9700, cache.selectedSize);

        DescActivity files = open(9);
        CheckBox second = row(files, R.id.recyclerview_desc, 2).findViewById(R.id.checkbox_linear_desc_item);
        click(second);
        assertFalse(cache.fileItem.children.get(1).checked);
        assertTrue(cache.fileItem.children.get(0).checked);
    }

    @Test
    public void tappingAnItemViewsItThroughTheFileProvider() {
        DescActivity pictures = open(3);
        click(row(pictures, R.id.recyclerview_desc, 0));
        Intent view = shadowOf(pictures).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertEquals("com.evlaria.fileprovider", view.getData().getAuthority());
        assertEquals("image/jpeg", view.getType());

        DescActivity videos = open(5);
        click(row(videos, R.id.recyclerview_desc, 0));
        assertEquals("video/mp4", shadowOf(videos).getNextStartedActivity().getType());

        DescActivity files = open(9);
        for (int position = 1; position <= 2; position++) {
            click(row(files, R.id.recyclerview_desc, position));
            Intent opened = shadowOf(files).getNextStartedActivity();
            String name = cache.fileItem.children.get(position - 1).name;
            assertEquals(name.endsWith(".pdf") ? "application/pdf" : "text/plain", opened.getType());
            assertTrue(opened.getData().getPath().endsWith(name));
        }
        // With no app that views the file, the tap opens nothing and the page stays.
        shadowOf(getApplication()).checkActivities(true);
        click(row(files, R.id.recyclerview_desc, 1));
        assertNull(shadowOf(files).getNextStartedActivity());
        assertFalse(files.isFinishing());
    }

    @Test
    public void backShowsTheNewSelectionOnHome() {
        DescActivity videos = open(5);
        click(row(videos, R.id.recyclerview_desc, 0).findViewById(R.id.checkbox_item_grid_desc));
        click(videos.findViewById(R.id.iv_desc_back));
        assertTrue(videos.isFinishing());
        home.pause().resume();
        assertEquals("Clean 5.6KB", text(home.get(), R.id.bt_home_clean));
        assertFalse(((CheckBox) row(home.get(), R.id.recyclerview_home, 5)
                .findViewById(R.id.checkbox_item_home_content)).isChecked());

        DescActivity audio = open(7);
        click(audio.findViewById(R.id.bt_desc_clean));
        assertTrue(audio.isFinishing());
    }
}
