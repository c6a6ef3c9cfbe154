/*
 * Unity player activity that also exposes static entry points for payment, channel and device
 * queries. CallInit stores the activity and creates the shared PayServer. Until it runs, every
 * wrapper that needs the server does nothing or returns a default, such as CallPay's error message
 * or music reported as on. Channel, version and operator queries work without the server. The
 * lifecycle overrides forward start, restart, stop and destroy to the server, while pause, resume
 * and exit are forwarded only through their static wrappers.
 */
package com.lorrovia.utils.payutil;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class PayUtilActivity extends UnityPlayerActivity {

    public static Activity mAppActivity = null;
	private static PayServer mPayServer = null;
	private static PayBackendChecker mBackendChecker = new PayBackendChecker();
	/**
	 * CallQueryPaySDK returns it as is.
	 */
	private static String mPaySDK = PayBackendChecker.SDK_EGamePlatformPay;
	public static int mPayType = PayServer.PayType_Operator;

	public static String CallInit(Activity app)
	{
		mAppActivity = app;
		mPayServer = new PayServer();
		return mPayServer.init();
	}
	
	public static String CallQueryChannelID(Activity app)
	{
		PackageManager pm = app.getPackageManager();
		String pkgName = app.getPackageName();
	    String ret = "";		
	    try 
	    {
	        ApplicationInfo info = pm.getApplicationInfo(pkgName,PackageManager.GET_META_DATA);
	        // A missing meta-data bundle or a missing DC_CHANNEL key throws here and is caught,
	        // leaving the empty string.
	        ret = info.metaData.get("DC_CHANNEL").toString();
	    } 
	    catch (Exception ex) 
	    {
	        ex.printStackTrace();
	    } 
	    
	    return ret;
	}
	
	public static int CallQueryVersionCode(Activity app)
	{
		PackageManager pm = app.getPackageManager();
		String pkgName = app.getPackageName();
	    // Returned when the package lookup fails.
	    int ret = 100;
	    try 
	    {
	        PackageInfo info = pm.getPackageInfo(pkgName, PackageManager.GET_CONFIGURATIONS);
	        ret = info.versionCode;
	    } 
	    catch (Exception e) 
	    {
	        e.printStackTrace();
	    }

	    return ret;
	}

	public static String CallQueryOperatorType(Activity app)
	{
		return mBackendChecker.CheckBackend(app);
	}

	public static String CallQueryPaySDK(Activity app)
	{
		return mPaySDK;
	}

	public static void CallSavePayType(Activity app, int payType) {
		mPayType = payType;

		Log.w("PayUtilActivity","保存计费类型=" + mPayType);
	}
	
	public static void CallIsMusicEnabled() {
		String ret = "1";
		
		if (mPayServer != null) {
			boolean isEnabled = mPayServer.isMusicEnabled();
			if (isEnabled) {
				ret = "1";
			}else {
				ret = "0";
			}
		}
		
		// The result is sent as "1" or "0" in a message to the PayCenter object's ChangeMusicState
		// rather than returned.
		UnityPlayer.UnitySendMessage("PayCenter", "ChangeMusicState", ret);
	}

	public static void CallOpenUrl(String url) {
		if (mPayServer != null) {
			mPayServer.openUrl(url);
		}
	}

	public static String CallPay(String payID, String backendID, int price, String productDesc, String productName){
		// Returned when CallInit has not run yet.
		String ret = "支付对象为空，无法支付！";

		if(mPayServer != null)
		{
			ret = mPayServer.pay(payID, backendID, price, productDesc, productName);
		}

		return ret;

	}
	
	public static void CallMoreGame() {
		if (mPayServer != null) {
			mPayServer.moreGame();
		}
	}

	public static void CallOnPause()
	{
		if(mPayServer != null)
		{
			mPayServer.onPause();
		}
	}
	
	public static void CallOnResume()
	{
		if(mPayServer != null)
		{
			mPayServer.onResume();
		}
	}


	public static void CallExit()
	{
		if(mPayServer != null)
		{
			mPayServer.exit();
		}
	}

	/**
	 * Reports only whether CallInit has created the server; nothing is called on it.
	 */
	public static String TestCallPluginStatic(String testContent)
	{
		String ret = "";
		
		if(mPayServer != null)
		{
			ret += "Plugin调用成功！" + testContent + "2.安卓正常返回数据！";	
		}
		else
		{
			ret += "Plugin调用成功！支付对象为空！";
		}
		
		return ret;
	}
	
	public String TestCallPlugin(String testContent)
	{
		// Toasts must be shown on the UI thread; the string below is returned without waiting for
		// the toast.
		runOnUiThread(new Runnable()
		{  
			@Override  
			public void run() {  
				Toast.makeText(getApplicationContext(), "安卓正常返回数据！", Toast.LENGTH_LONG).show();
			}    

		});  
		
		return "Plugin调用成功！" + testContent + "2.安卓正常返回数据！";
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Forwarded after super, and skipped before CallInit has run.
		if (mPayServer != null) {
			mPayServer.onStart();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (mPayServer != null) {
			mPayServer.onRestart();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mPayServer != null) {
			mPayServer.onStop();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mPayServer != null) {
			mPayServer.onDestroy();
		}
	}
}
