package com.evlaria.animation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.evlaria.R;

/**
 * Runtime permission requests. The result of the one pending request goes to its callback; the
 * settings dialog reports to the listeners set after it is shown, so they are read on each click.
 */
public class PermissionUtil {

    private static int requestCode;
    private static PermissionCallback callback;
    private static DialogCancelListener dialogCancelListener;
    private static SettingsReturnListener settingsReturnListener;

    public static boolean isRuntimePermissionRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasStorageAndPhonePermissions(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(Activity activity, int code, String[] permissions, PermissionCallback permissionCallback) {
        requestCode = code;
        callback = permissionCallback;
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    /**
     * Granted only when every asked permission is; an empty result (the request was interrupted)
     * counts as denied.
     */
    public static void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        if (callback == null || code != requestCode) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onPermissionGranted();
        } else {
            callback.onPermissionDenied();
        }
    }

    /**
     * Settings opens the app's page in the system settings; cancel gives up.
     */
    public static void showSettingsDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_settings_content)
                .setPositiveButton(R.string.settings, (dialog, which) -> {
                    context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", context.getPackageName(), null)));
                    if (settingsReturnListener != null) {
                        settingsReturnListener.onReturnFromSettings();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (dialogCancelListener != null) {
                        dialogCancelListener.onDialogCancelled(dialog);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static void setDialogCancelListener(DialogCancelListener listener) {
        dialogCancelListener = listener;
    }

    public static void setSettingsReturnListener(SettingsReturnListener listener) {
        settingsReturnListener = listener;
    }

    public static void reset() {
        callback = null;
        dialogCancelListener = null;
        settingsReturnListener = null;
    }
}
