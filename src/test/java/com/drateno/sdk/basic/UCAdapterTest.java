/*
 * Checks the UC adapters against UCGameSdk, which answers each call at once by firing an event to
 * its registered receivers, and whose callback() lets a test fire any event by hand. Every answer
 * is recorded as a string in got, and each test compares that list with the one it expects.
 * UCGameSdk, the adapters' callback fields and BasicAdapterUC.initialized are static, so start()
 * resets them before each test and stop() ends the adapter's lifecycle after it. Tests that log in
 * idle the main looper afterwards, because the login answer is only checked once queued work has
 * run.
 */
package com.drateno.sdk.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.drateno.android.sdk.Yodo1Builder;
import com.drateno.sdk.adapter.callback.ChannelSDKLoginCallback;
import com.drateno.sdk.adapter.callback.ChannelSDKPayCallback;
import com.drateno.sdk.adapter.entity.ChannelPayInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UCAdapterTest {
	/**
	 * Every answer in arrival order, as "result code message" for result callbacks and "login ..."
	 * or "failed ..." for login callbacks.
	 */
	private final List<String> got = new ArrayList<>();
	private final ChannelSDKPayCallback result = (r, code, msg) -> got.add(r + " " + code + " " + msg);
	private final ChannelSDKLoginCallback login = new ChannelSDKLoginCallback() {
		@Override
		public void onLogin(String uid, String token, String channelCode) {
			got.add("login " + uid + " " + token + " " + channelCode);
		}

		@Override
		public void onFailed(int error, int code, String message) {
			got.add("failed " + error + " " + code + " " + message);
		}
	};
	private final BasicAdapterUC basic = new BasicAdapterUC();
	private Activity activity;

	@Before
	public void start() throws Exception {
		// UCGameSdk.defaultSdk() is one shared object whose initialized flag outlives a test;
		// initSdk with a ParamInfo whose gameId is 0 sets it false, so each test begins with SDK
		// calls throwing AliNotInitException.
		SDKParams failedInit = new SDKParams();
		failedInit.put("gameParams", new ParamInfo());
		activity = Robolectric.buildActivity(Activity.class).create().get();
		// Needs the Activity built above, since initSdk throws AliLackActivityException for a null
		// Activity.
		UCGameSdk.defaultSdk().initSdk(activity, failedInit);
		// These static fields also carry over between tests, so they are cleared before the
		// adapter is created again.
		BasicAdapterUC.initialized = false;
		UCAccountAdapter.loginHandler = null;
		UCAccountAdapter.logoutHandler = null;
		UCPayAdapter.payCallback = null;
		UCUIAdapter.exitCallback = null;
		Yodo1Builder.getInstance().setActivity(activity);
		basic.onActivityCreate(activity);
	}

	@After
	public void stop() {
		// The first test expects SDK events to stop reaching the adapter after this, so the next
		// test starts without it hearing them.
		basic.onActivityDestroy(activity);
	}

	/**
	 * Uses an empty public JSON and then idles the main looper, so the login answer is already in
	 * got when the caller checks it.
	 */
	private void loginAndIdle() {
		new UCAccountAdapter().login(activity, false, "", login);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A 6.0 order named "gems" with no panel config and a null User; it does not idle, so only
	 * answers given at once are recorded.
	 */
	private void pay(String orderId) {
		new UCPayAdapter().pay(activity, new ChannelPayInfo(orderId, 6.0, "gems"), null, "", null, result);
	}

	@Test
	public void startReadsConfigAndHearsEventsUntilDestroy() {
		// Expects onActivityCreate to have filled gameId.
		assertEquals("100000", UCConfig.gameId);
		UCUIAdapter.exitCallback = result;
		// Event 15 is the one UCGameSdk.exit fires; before destroy it must reach exitCallback as
		// "1 0 before", and after destroy nothing may arrive.
		UCGameSdk.defaultSdk().callback(15, "before");
		basic.onActivityDestroy(activity);
		UCGameSdk.defaultSdk().callback(15, "after");
		assertEquals(List.of("1 0 before"), got);
	}

	@Test
	public void loginInitializesOnceThenLogsInDirectly() {
		loginAndIdle();
		String sid = UCConfig.token;
		assertTrue(BasicAdapterUC.initialized);
		// The sid the SDK sent becomes UCConfig.token and is reported as both uid and token, with
		// channel code uc-newonline.
		assertEquals(List.of("login " + sid + " " + sid + " uc-newonline"), got);
		// UCGameSdk.login sends a new random UUID each time, so a second login must change the
		// token and add exactly one answer.
		loginAndIdle();
		assertNotEquals(sid, UCConfig.token);
		assertEquals(2, got.size());
	}

	@Test
	public void logoutReportsSuccess() {
		loginAndIdle();
		got.clear();
		new UCAccountAdapter().logout(activity, result);
		shadowOf(Looper.getMainLooper()).idle();
		// UCGameSdk.logout fires its event with a null argument, yet the expected message is
		// empty, not "null".
		assertEquals(List.of("1 0 "), got);
	}

	@Test
	public void payAnswersUnpaidAndNeedsOrderQuery() {
		// This order is paid before init, and its answer is cleared along with got below, so only
		// order-1 is checked.
		pay("before-init");
		loginAndIdle();
		got.clear();
		pay("order-1");
		// UCGameSdk.pay answers at once with "unpaid: " plus the cp_order_id param, so this
		// arrives without idling and must map to result 0, code 0.
		assertEquals(List.of("0 0 unpaid: order-1"), got);
		assertTrue(new UCPayAdapter().needQueryOrder(activity));
	}

	@Test
	public void exitAnswersCancelBeforeInitAndSdkAnswerAfter() {
		// This exit comes before init; its answer is cleared with got and never checked.
		new UCUIAdapter().exit(activity, result);
		loginAndIdle();
		got.clear();
		new UCUIAdapter().exit(activity, result);
		// No UCGameSdk call fires event 16, so it is sent by hand; its "2 0 stay" must follow the
		// exit's own answer.
		UCGameSdk.defaultSdk().callback(16, "stay");
		assertEquals(List.of("1 0 exit confirmed", "2 0 stay"), got);
	}

	@Test
	public void paySuccessMapsOrderStatusAndClearsCallback() {
		// Each pair is a response JSON and the expected "result code" prefix; e.g. ORDER_STATUS
		// "99" must give "0 99" and then the raw response as the message, and an empty response
		// must give "0 1 ".
		String[][] cases = {{"{\"ORDER_STATUS\":\"00\"}", "1 0"}, {"{\"ORDER_STATUS\":\"01\"}", "0 1"},
				{"{\"ORDER_STATUS\":\"99\"}", "0 99"}, {"", "0 1"}};
		for (String[] c : cases) {
			got.clear();
			UCPayAdapter.payCallback = result;
			Bundle bundle = new Bundle();
			bundle.putString("response", c[0]);
			// The event is sent twice on purpose: the first answer must clear payCallback, so the
			// second finds no callback and got holds one entry.
			UCGameSdk.defaultSdk().callback(7, bundle);
			UCGameSdk.defaultSdk().callback(7, bundle);
			assertEquals(List.of(c[1] + " " + c[0]), got);
			assertNull(UCPayAdapter.payCallback);
		}
	}

	@Test
	public void failuresReachTheCallbacks() {
		// Five failures are expected in got, in this order: the pay before init with the
		// AliNotInitException message, two empty-message answers from the logout and event 14,
		// then two login failures.
		pay("before-init");
		new UCAccountAdapter().logout(activity, result);
		UCGameSdk.defaultSdk().callback(14, null);
		// The test expects a gameId of "0" to make the login fail; initSdk counts as initialized
		// only for a gameId above 0.
		UCConfig.gameId = "0";
		loginAndIdle();
		UCGameSdk.defaultSdk().callback(5, "denied");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("0 0 sdk not initialized", "0 0 ", "0 0 ", "failed 0 0 ", "failed 0 0 denied"), got);
	}
}
