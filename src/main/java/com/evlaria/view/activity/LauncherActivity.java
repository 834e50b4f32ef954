/*
 * Start screen. On devices that need runtime permissions and lack storage or phone-state access,
 * it shows a dialog that cannot be cancelled by tapping outside. Grant requests the permissions
 * through PermissionUtil, and cancel closes the app. Otherwise, a 1-second timer on the main
 * thread opens HomeActivity and finishes this screen. When permissionRequested is set, the next
 * onResume checks the permissions again, then either starts that timer or finishes, and clears the
 * flag.
 */
package com.evlaria.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.evlaria.R;
import com.evlaria.base.BaseActivity;
import com.evlaria.animation.PermissionUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 启动页
 * */
public class LauncherActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate, and used to start HomeActivity and to check permissions.
     */
    Context context;
    private Disposable launchSubscription;
    boolean permissionRequested;


    /**
     * 读取内存/读取状态权限申请
     * */
    private void requestPermissions() {
        // Request code 100 comes back in onRequestPermissionsResult, which forwards it to
        // PermissionUtil.
        PermissionUtil.requestPermissions(
                this,
                100,
                new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE },
                new LauncherDialogHandler(this));
    }

    /**
     * 延迟1s后跳转主页
     * */
    final void scheduleLaunch() {
        // The timer result is delivered on the main thread, so navigateToHome can start an
        // activity.
        launchSubscription =
                Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::navigateToHome);
    }

    /**
     * 弹窗提示授权
     * */
    private void showPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.permission_dialog_title)
                .setMessage(R.string.permission_dialog_content)
                .setPositiveButton(R.string.grant, this::onGrantClick)
                .setNegativeButton(android.R.string.cancel, this::onCancelClick)
                .setCancelable(false)
                .show();
    }



    /**
     * finish removes the start screen, so back from HomeActivity does not return here.
     */
    void navigateToHome(Long timestamp) {
        startActivity(new Intent(context, HomeActivity.class));
        finish();
    }

    void onGrantClick(DialogInterface dialog, int id) {
        requestPermissions();
        dialog.dismiss();
    }

    void onCancelClick(DialogInterface dialog, int id) {
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        context = this;
        if (PermissionUtil.isRuntimePermissionRequired() && !PermissionUtil.hasStorageAndPhonePermissions(this)) {
            showPermissionDialog();
        } else {
            scheduleLaunch();
        }
    }

    // 撤销
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PermissionUtil.reset();
        // Disposing stops a timer that is still pending after destroy from opening HomeActivity.
        if (launchSubscription != null && !launchSubscription.isDisposed()) {
            launchSubscription.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtil handles the result before the superclass sees it.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (permissionRequested) {
            if (PermissionUtil.hasStorageAndPhonePermissions(context)) {
                scheduleLaunch();
            } else {
                finish();
            }
            permissionRequested = false;
        }
    }
}
