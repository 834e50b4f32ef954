/*
 * Stand-in for the analytics SDK's page tracking (onResume / onPause), which no registry serves.
 * It records nothing and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
