/*
 * Stand-in for the analytics SDK's page tracking (onResume / onPause), which no registry serves.
 * It records nothing and sends nothing.
 */
package com.umeng.analytics;

import android.content.Context;

public final class a_2 {
    /** onResume */
    public static void a(Context context) {
    }

    /** onPause */
    public static void b(Context context) {
    }
}
