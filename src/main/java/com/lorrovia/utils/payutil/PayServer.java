/*
 * Placeholder payment server: init and pay return fixed messages without contacting anything, and
 * music is always reported as on. openUrl only logs, and all lifecycle and exit hooks do nothing.
 * Two static helpers stand apart: one checks the current call stack for a method name, and the
 * other reads the app label.
 */
package com.lorrovia.utils.payutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class PayServer {

	/**
	 * These are the billing type values that the activity's CallSavePayType stores.
	 */
	public final static int PayType_Operator = 0;   // 运营商计费
	public final static int PayType_Other = 1;      // 其他计费

	public String init() {
		return "跳过初始化！";
	}
	
	public boolean isMusicEnabled() {
		return true;
	}

	public void openUrl(String url) {
		Log.w("PayServer","打开链接:" + url);
	}

	public String pay(String payID, String backendID, int price, String productDesc, String productName) {
		return "跳过支付！";
	}

	public void moreGame() {
		
	}
	public void onStart() {
	}

	public void onRestart() {
	}

	public void onStop() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onDestroy() {
	}

	public void exit() {
	}

	/**
	 * Only method names are compared, so any frame with that name on the current thread's stack
	 * matches, whatever its class.
	 */
	public static boolean MatchFunc(String func) {
        boolean matched = false;
        StackTraceElement[] stacks = Thread.currentThread().getStackTrace();
        for (int i = 0; i < stacks.length; i++)
        {
            String funName = stacks[i].getMethodName();
            if (funName.equals(func))
            {
                matched = true;
                break;
            }
        }
        return matched;
    }

    public static String getGameName(Context context) {
        PackageManager pm = context.getPackageManager(); 
        // app的包名
        String packageName = context.getPackageName(); 
        // Fallback label, returned when the package lookup throws.
        String applicationName = "反恐特战队";
        try { 
            ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            CharSequence sequence = pm.getApplicationLabel(app);
            applicationName = sequence.toString();
        } catch (PackageManager.NameNotFoundException e) { 
            e.printStackTrace();
        } 
        return applicationName;
    }
}
