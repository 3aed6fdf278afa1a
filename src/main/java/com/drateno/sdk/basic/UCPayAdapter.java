/*
 * Starts a UC SDK payment from the order info and keeps the caller's callback in a static field,
 * which BasicAdapterUC's pay events complete and then clear.
 */
package com.drateno.sdk.basic;

import android.app.Activity;

import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.android.sdk.kit.YAppUtils;
import com.drateno.android.sdk.kit.YLog;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;
import com.drateno.sdk.adapter.entity.User;
import com.drateno.sdk.adapter.function.PayAdapterBase;

import org.w3c.dom.Element;

public class UCPayAdapter extends PayAdapterBase {

  /**
   * Only one payment can be pending; a new pay call overwrites the previous callback.
   */
  public static ChannelSDKPayCallback payCallback;

  // UC支付回调
  private static final String CALLBACK_URL =
      "http://payments.example/payment/channel/uc/callback";

  @Override
  public void pay(
      final Activity obj,
      ChannelPayInfo payInfo,
      Element panelConfigJson,
      String publicJson,
      User user,
ChannelSDKPayCallback callback) {
    YLog.d("ChannelAdapterUC", "pay element:" + panelConfigJson + "  payInfo:" + payInfo);
    payCallback = callback;
    String orderID = payInfo.getOrderId();
    // The price is sent as Double.toString output, for example 6.0 becomes "6.0" and 0.01 becomes
    // "0.01".
    String price = Double.toString(payInfo.getProductPrice());
    SDKParams sdkParams = new SDKParams();
    String appName = YAppUtils.getAppName(obj);
    sdkParams.put("app_name", appName);
    sdkParams.put("product_name", payInfo.getProductName());
    sdkParams.put("order_amount", price);
    sdkParams.put("notify_url", CALLBACK_URL);
    sdkParams.put("cp_order_id", orderID);
    // Any exception reports (0, 0, message) immediately and clears the callback, so a late pay
    // event finds nothing to call.
    try {
      UCGameSdk.defaultSdk().pay(obj, sdkParams);
    } catch (Exception e) {
      YLog.i("ChannelAdapterUC", e);
      if (payCallback != null) {
        payCallback.onResult(0, 0, e.getMessage());
        payCallback = null;
      }
    }
  }
  
	@Override
	public boolean needQueryOrder(Activity obj) {
		// Returns true for every activity.
		return true;
	}
}
