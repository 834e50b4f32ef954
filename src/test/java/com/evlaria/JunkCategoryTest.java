/*
 * Checks JunkCategory's scan rules directly. Each test writes files with Screens.file, builds a
 * category from a path under external storage and a type, calls scanTargets, then reads files and
 * size. A path may hold a ******** folder placeholder or end in a *.suffix pattern. Type 0 counts
 * a folder as one entry, while the other types list each file in it.
 */
package com.evlaria;

import android.os.Environment;

import com.evlaria.data.JunkCategory;
import com.evlaria.data.JunkFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.evlaria.Screens.file;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The scan rules the jobs rest on: the three path forms, whole folders against single files. */
@RunWith(RobolectricTestRunner.class)
public class JunkCategoryTest {

    /**
     * The scans read external storage, which is set to mounted before each test.
     */
    @Before
    public void mount() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * scanTargets fills files and size; the helper hands back the category after that one call.
     */
    private static JunkCategory scan(String path, int type) {
        JunkCategory category = new JunkCategory(path, type);
        category.scanTargets();
        return category;
    }

    private static List<String> names(JunkCategory category) {
        List<String> names = new ArrayList<String>();
        for (JunkFile file : category.files) {
            names.add(file.getName());
        }
        // Sorted so the asserts do not depend on the order in which the file system lists entries.
        Collections.sort(names);
        return names;
    }

    @Test
    public void placeholderStandsForEach32CharacterAccountFolder() throws Exception {
        // ACCOUNT's folder and the second one have 32 digits and letters, in either case, and are
        // matched; folders of 31 characters, 33 characters, or with a dash are skipped. .nomedia
        // is skipped too, so only 1 and 2 count: 10 + 20 = 30.
        file(Screens.ACCOUNT + "image2/a/1", 10);
        file(Screens.ACCOUNT + "image2/.nomedia", 1);
        file("tencent/MicroMsg/fedcba9876543210fedcba9876543210/image2/2", 20);
        file("tencent/MicroMsg/0123456789abcdef0123456789abcde/image2/short", 40);
        file("tencent/MicroMsg/0123456789abcdef0123456789abcdef0/image2/long", 80);
        file("tencent/MicroMsg/0123456789abcdef-123456789abcdef/image2/dash", 160);
        JunkCategory pictures = scan("tencent/MicroMsg/********/image2", 1);
        assertEquals(Arrays.asList("1", "2"), names(pictures));
        assertEquals(30, pictures.size);
    }

    @Test
    public void suffixRuleTakesTheFolderFilesOfThatEndingInAnyCase() throws Exception {
        // The suffix match ignores case, so a.JPG and b.jpg count (1 + 2 = 3) and c.png does not.
        file("tencent/MicroMsg/WeiXin/a.JPG", 1);
        file("tencent/MicroMsg/WeiXin/b.jpg", 2);
        file("tencent/MicroMsg/WeiXin/c.png", 4);
        JunkCategory pictures = scan("tencent/MicroMsg/WeiXin/*.jpg", 1);
        assertEquals(Arrays.asList("a.JPG", "b.jpg"), names(pictures));
        assertEquals(3, pictures.size);
    }

    @Test
    public void junkTypeTakesTheWholeFolderAndDeletesIt() throws Exception {
        file("tencent/MicroMsg/xlog/a", 100);
        file("tencent/MicroMsg/xlog/old/b", 50);
        // Type 0 yields one entry for the folder, sized over every file below it including nested
        // ones: 100 + 50 = 150; deleteAll then removes the folder itself.
        JunkCategory junk = scan("tencent/MicroMsg/xlog", 0);
        assertEquals(1, junk.files.size());
        assertEquals(150, junk.size);
        assertEquals(150, junk.files.get(0).size);
        junk.deleteAll();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/xlog").exists());
    }

    @Test
    public void otherTypesTakeEachFileBelowThePath() throws Exception {
        file("tencent/MicroMsg/Download/a.pdf", 7);
        file("tencent/MicroMsg/Download/x/b.txt", 8);
        file("tencent/MicroMsg/Download/.nomedia", 9);
        // Type 4 walks into subfolders and lists each file, skipping .nomedia: 7 + 8 = 15.
        JunkCategory files = scan("tencent/MicroMsg/Download", 4);
        assertEquals(Arrays.asList("a.pdf", "b.txt"), names(files));
        assertEquals(15, files.size);
    }

    @Test
    public void missingFoldersGiveNothing() {
        // Each path form with no folder behind it gives an empty list and size 0 rather than
        // failing.
        for (String path : new String[]{"tencent/MicroMsg/********/image2", "tencent/MicroMsg/WeiXin/*.jpg",
                "tencent/MicroMsg/Download"}) {
            JunkCategory category = scan(path, 1);
            assertTrue(category.files.isEmpty());
            assertEquals(0, category.size);
        }
    }
}
