/*
 * Launches an in-app payment in the WeChat app through the Tencent SDK. A shared, lazily created
 * instance builds a PayReq from the order fields the caller supplies. It then sends that request
 * through an IWXAPI registered with an app id. The first overload uses the constant app id and
 * first checks that the WeChat package is installed, showing a toast if it is not. The second
 * overload takes the app id as a parameter and does no such check.
 */
package com.mt.campusstation.wxapi;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.mt.campusstation.utils.SystemUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

public class WeiXinPay {

	// 微信支付添加的呢 换成自己的
	public static final String WWEIXXIN_APPID = "YOUR_WEIXIN_APP_ID";

	private static WeiXinPay instance = null;

	public static WeiXinPay getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (instance == null) {
			instance = new WeiXinPay();
		}
		return instance;
	}

	/**
	 * 判断手机是否安装微信
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isWXAppInstalledAndSupported(Context context) {

		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		// Scans every installed package name for com.tencent.mm; a null list or no match returns
		// false.
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				if (pn.equals("com.tencent.mm")) {
					return true;
				}
			}
		}
		return false;
	}

	public void payForWX(Context context, String partnerId, String prepayId,
			String uuid, String time, String sign) {
		if (!isWXAppInstalledAndSupported(context)) {
			SystemUtils.getInstance().showToast(context, "您没有安装微信", Toast.LENGTH_SHORT);
			return;
		}
		IWXAPI api = WXAPIFactory.createWXAPI(context, WWEIXXIN_APPID);
		// The app id is registered before sendReq so the request goes out under that id.
		api.registerApp(WWEIXXIN_APPID);

		PayReq req = new PayReq();

		req.appId = WWEIXXIN_APPID;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = uuid;
		req.timeStamp = time;
		// This literal is the same for every request; only the other fields change per order.
		req.packageValue = "Sign=WXPay";
		req.sign = sign;
		
		api.sendReq(req);
	}
	public void payForWX(Context context,String appid, String partnerId, String prepayId,
			String uuid, String time, String sign) {
		
		// Unlike the other overload, this goes straight to the SDK without checking that WeChat is
		// installed.
		IWXAPI api = WXAPIFactory.createWXAPI(context, appid);
		api.registerApp(appid);
		
		PayReq req = new PayReq();
		
		req.appId = appid;
		req.partnerId = partnerId;
		req.prepayId = prepayId;
		req.nonceStr = uuid;
		req.timeStamp = time;
		req.packageValue = "Sign=WXPay";
		req.sign = sign;
		
		api.sendReq(req);
	}

}
