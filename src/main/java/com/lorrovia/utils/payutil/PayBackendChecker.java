/*
 * Maps the device SIM's operator code to one of the string payment-backend ids declared here.
 * CheckBackend reads the MCC+MNC code from the telephony service and switches on it. Only four of
 * the ids can come out of it: three operator backends and the no-pay fallback.
 */
package com.lorrovia.utils.payutil;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;

public class PayBackendChecker
{
	public final static String SDK_NoPay              = "0";             //无支付SDK

	public final static String SDK_EGamePay           = "1";			 //电信爱游戏
	public final static String SDK_MMPay              = "2";             //移动MM
	public final static String SDK_WoPay    		  = "3";             //联通沃
	public final static String SDK_MarsPay            = "4";             //诛妖
	public final static String SDK_OppoPay            = "5";             //Oppo
	public final static String SDK_OppoMarsPay        = "6";          	 //OppoMars（含诛妖）
	public final static String SDK_EGamePlatformPay   = "7"; 			 //电信爱游戏（新）
	public final static String SDK_MarsKugouPay       = "10";            //诛妖账号+酷狗平台支付
	public final static String SDK_MarsMiPay       	  = "11";       	 //诛妖账号+小米平台支付
	public final static String SDK_MarsUCPay       	  = "12";       	 //诛妖账号+UC平台支付
	public final static String SDK_MarsBDPay       	  = "13";    		 //诛妖账号+百度平台支付
	public final static String SDK_Mars360Pay         = "14";       	 //诛妖账号+360平台支付
	public final static String SDK_MarsAnzhiPay       = "15";       	 //诛妖账号+安智平台支付
	public final static String SDK_PYWPay             = "16";       	 //PYW聚合SDK支付
	public final static String SDK_Mars4399Pay        = "17";       	 //诛妖账号+4399平台支付

	public String CheckBackend(Activity app)
	{
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The code is the MCC followed by the MNC, e.g. 46000 is MCC 460 with MNC 00; an empty
		// code falls through to the default branch, like any unlisted one.
		String operator = tm.getSimOperator();
		if (operator == null)
		{
			return SDK_NoPay;
		}
		// A switch on a String compares with equals, so only exact codes match; a null here would
		// throw, which is why the check above comes first.
		switch (operator)
		{
			case "46000": case "46002": case "46007": case "46008":
				return SDK_MMPay;          //中国移动
			case "46001": case "46006": case "46009":
				return SDK_WoPay;          //中国联通
			case "46003": case "46005": case "46011":
				return SDK_EGamePay;       //中国电信
			default:
				return SDK_NoPay;
		}
	}
}
