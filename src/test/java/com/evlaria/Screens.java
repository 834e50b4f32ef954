/*
 * Shared helpers for the Robolectric tests. They write fixture files on the shadow external
 * storage, grant the two permissions, and drive screens as a user would. The app does part of its
 * work on other threads and on timers, so waitFor mixes real sleeps with runs of the main looper.
 * click, row and scanned build on that by idling after each action.
 */
package com.evlaria;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evlaria.view.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: files laid out as the target app does, and screens driven as a user would. */
public final class Screens {
    /**
     * Its 32-character folder name, made of digits and mixed-case letters, matches the ********
     * placeholder in category paths.
     */
    public static final String ACCOUNT = "tencent/MicroMsg/0123456789abcdef0123456789ABCDEF/";

    /** Mounted external storage with one file of each group: 9400 bytes, Video 4000 of them. */
    public static File layOut() throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        file("tencent/MicroMsg/xlog/1.xlog", 3000);
        file(ACCOUNT + "image2/ab/i1", 1000);
        // The 10-byte .nomedia is written but never counted, which is why the total is 9400 and
        // not 9410.
        file(ACCOUNT + "image2/.nomedia", 10);
        file("tencent/MicroMsg/WeiXin/p.JPG", 500);
        file("tencent/MicroMsg/WeiXin/v.mp4", 4000);
        file(ACCOUNT + "voice2/m.amr", 200);
        // Returns the Download file, which HomeTest watches to see the clean's deletion happen.
        return file("tencent/MicroMsg/Download/d.pdf", 700);
    }

    public static File file(String path, int size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are created as needed; an existing file is overwritten with size zero
        // bytes.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    public static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper, in real time, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks first, so a condition that already holds returns at once; each round fails after
        // 10 s, otherwise idles the main looper, then sleeps 20 ms so other threads can run.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static ActivityController<HomeActivity> scannedHome() throws InterruptedException {
        // setup runs the full start-up, then scanned waits for the scan to end.
        return scanned(Robolectric.buildActivity(HomeActivity.class).setup());
    }

    public static ActivityController<HomeActivity> scanned(ActivityController<HomeActivity> home) throws InterruptedException {
        // The progress bar being GONE marks a finished or stopped scan.
        View progress = home.get().findViewById(R.id.progressbar);
        waitFor(() -> progress.getVisibility() == View.GONE);
        return home;
    }

    /** The next screen that from started, which must be of the given class, opened from its intent. */
    public static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Consumes a recorded intent so it is not returned again; if nothing was started, the null
        // intent fails on the next line with NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built from that intent and set up, so its extras reach it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at the adapter position, scrolled into view. */
    public static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling and then idling 50 ms lets the list lay the row out; a position still not laid
        // out makes the last line throw NullPointerException.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static AlertDialog dialog() {
        // Gives the most recent dialog shown, or null if none; LaunchTest relies on that null.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static void click(View view) {
        view.performClick();
        // Idles the main looper so that work the click posted has run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
