/*
 * Application subclass that keeps itself in a static field for app-wide context and string
 * lookups, and starts crash reporting when created.
 */
package com.evlaria.application;

import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class App extends Application {
	private static App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		initCrash();
		
	}
    
    /**
     * Works only after onCreate has run initCrash; before that, instance is null.
     */
    public static String getResString(int resId) {
        return instance.getString(resId);
    }
    
    public static Context getContext() {
        return instance;
    }
    
    private void initCrash(){
    	instance = this;
    	CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }
}
