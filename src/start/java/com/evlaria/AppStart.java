package com.evlaria;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Paths;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric the way the phone would, doing the host's part only: external
 * storage is the folder given as -Dstorage, the two runtime permissions are granted as on an
 * install, the manifest's launcher activity is launched, and the main looper runs until Home has
 * finished its scan. Then it prints what Home shows. Not part of the test run; the README says
 * how to call it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String storage = System.getProperty("storage");
        if (storage != null) {
            ShadowEnvironment.setExternalStorageDirectory(Paths.get(storage).toAbsolutePath());
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + launcher.getClass().getSimpleName());
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(launcher).getNextStartedActivity();
        }
        Activity home = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Opened " + home.getClass().getSimpleName() + " (launcher finished: " + launcher.isFinishing() + ")");
        View progress = home.findViewById(R.id.progressbar);
        for (long end = System.currentTimeMillis() + 60000; progress.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Found: " + ((TextView) home.findViewById(R.id.tv_home_size)).getText());
        System.out.println("Button: " + ((TextView) home.findViewById(R.id.bt_home_clean)).getText());
        RecyclerView list = home.findViewById(R.id.recyclerview_home);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            StringBuilder row = new StringBuilder();
            appendTexts(holder.itemView, row);
            if (row.length() > 0) {
                System.out.println("Row:" + row);
            }
        }
    }

    private static void appendTexts(View view, StringBuilder row) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && !(view instanceof android.widget.CompoundButton)) {
            row.append("  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
