/*
 * Tests LauncherActivity's start-up. It must be the package's launch activity, show the app name,
 * and open HomeActivity about a second later once both permissions are held. Without them, a
 * dialog that cannot be cancelled asks first; its positive button requests both with code 100, and
 * the test feeds the results back by hand. A denial leads to a settings dialog, and coming back
 * from the system settings screen checks the permissions again. launch stores the controller in
 * launcher, which every helper after it uses, so launch must run first.
 */
package com.evlaria;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlaria.view.activity.HomeActivity;
import com.evlaria.view.activity.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static com.evlaria.Screens.click;
import static com.evlaria.Screens.dialog;
import static com.evlaria.Screens.next;
import static com.evlaria.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2: the launcher opens Home, asking for the permissions first when they are missing. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Order matters, because grantClicked compares the requested array element by element.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * Set by launch and replaced on each call; the helpers act on whichever launch came last.
     */
    private ActivityController<LauncherActivity> launcher;

    private LauncherActivity launch() {
        Intent intent = getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evlaria");
        // Resolves the manifest's launcher entry, so a wrong entry fails here before any screen is
        // built.
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the dialog or the delay begins straight
        // away.
        launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup();
        return launcher.get();
    }

    private void opensHomeAfterASecond() throws InterruptedException {
        long start = System.currentTimeMillis();
        // waitFor runs the main looper in real time, so the delayed start fires only as real time
        // passes; the check allows 900 ms against the nominal second.
        waitFor(launcher.get()::isFinishing);
        assertTrue(System.currentTimeMillis() - start >= 900);
        next(launcher.get(), HomeActivity.class);
    }

    /** Grants the permission dialog, and answers the system's request with the given results. */
    private void grantClicked(int... results) {
        AlertDialog ask = dialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // The shadow only records the request and no system dialog answers it, so the results are
        // delivered by calling onRequestPermissionsResult directly.
        ShadowActivity.PermissionsRequest request = shadowOf(launcher.get()).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        launcher.get().onRequestPermissionsResult(100, PERMISSIONS, results);
    }

    @Test
    public void withPermissionsHomeOpensAfterASecond() throws Exception {
        Screens.grant();
        assertEquals(getApplication().getString(R.string.app_name), startText(launch()));
        assertNull(dialog());
        opensHomeAfterASecond();
    }

    @Test
    public void leavingWithinTheSecondOpensNothing() throws Exception {
        Screens.grant();
        // Finishing and destroying inside the second, then waiting 1.5 s with the looper running,
        // shows that the pending open does not fire on a destroyed screen.
        launch().finish();
        launcher.pause().stop().destroy();
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start > 1500);
        assertNull(shadowOf(launcher.get()).getNextStartedActivity());
    }

    @Test
    public void withoutPermissionsTheDialogAsksAndCancelCloses() {
        launch();
        AlertDialog ask = dialog();
        assertTrue(ask.isShowing());
        // Not cancelable, so its two buttons are the only ways out.
        assertFalse(shadowOf(ask).isCancelable());
        assertEquals(getApplication().getString(R.string.permission_dialog_content), message(ask));
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void grantedBySystemOpensHome() throws Exception {
        launch();
        // Granted in the shadow as well, so any permission check made after the results also
        // passes.
        Screens.grant();
        grantClicked(GRANTED, GRANTED);
        opensHomeAfterASecond();
    }

    @Test
    public void deniedShowsSettingsDialogWhoseCancelCloses() {
        launch();
        // One denial out of the two is enough to bring up the settings dialog.
        grantClicked(GRANTED, DENIED);
        AlertDialog settings = dialog();
        assertEquals(getApplication().getString(R.string.permission_settings_content), message(settings));
        click(settings.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void backFromSettingsRechecksThePermissions() throws Exception {
        launch();
        grantClicked(DENIED, DENIED);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Positive opens the system's app details screen for this package.
        Intent settings = shadowOf(launcher.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.evlaria", settings.getDataString());

        // Coming back without granting finishes the launcher.
        launcher.pause().resume();
        assertTrue(launcher.get().isFinishing());

        // A fresh launch; granting while paused lets the recheck on resume pass, so Home opens as
        // usual.
        launch();
        grantClicked(DENIED, DENIED);
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        launcher.pause();
        Screens.grant();
        launcher.resume();
        assertFalse(launcher.get().isFinishing());
        opensHomeAfterASecond();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** activity_start's text: the app's name. */
    private static String startText(LauncherActivity activity) {
        // The layout's root is the content frame's first child, and the app name is that root's
        // first child.
        ViewGroup start = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) start.getChildAt(0)).getText().toString();
    }
}
