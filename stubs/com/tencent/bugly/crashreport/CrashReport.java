/*
 * Stand-in for the crash-report SDK, whose real init starts uploading to its maker's server. It
 * sets up nothing and sends nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public final class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
