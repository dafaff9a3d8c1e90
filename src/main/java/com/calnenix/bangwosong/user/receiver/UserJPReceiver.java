/*
 * Handles JPush broadcasts: every intent is logged with its extras, and its action decides the
 * rest. A custom message goes to processPushMessage, which parses the JSON extra into a
 * PushAction. In the foreground it forwards the action and title as a local broadcast. Otherwise
 * it posts a system notification with a fresh id and sends the same broadcast without the title.
 * Opening a notification starts the main screen with the original extras plus the parsed action.
 * Registration, notification-received, rich-push and connection-change intents are only logged.
 */
package com.calnenix.bangwosong.user.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.manager.AppSettings;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.pay.PushIntentFactory;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.util.NotificationHelper;
import com.calnenix.bangwosong.util.PageUtil;

public class UserJPReceiver extends BroadcastReceiver {
	/**
	 * Holds the id of the last system notification posted by this instance.
	 */
	private int notificationId = 0;
	/**
	 * Fetched lazily on the first custom message.
	 */
	private NotificationHelper notificationHelper;

	/**
	 * Reads the two known non-string keys with their real types. Every other key is read as a
	 * string, so non-string values print as null. Expects a non-null bundle.
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:").append(key).append(", value:").append(bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:").append(key).append(", value:").append(bundle.getBoolean(key));
			} else {
				sb.append("\nkey:").append(key).append(", value:").append(bundle.getString(key));
			}
		}
		return sb.toString();
	}

	/*
	 * 应用在前台时发本地广播，否则自增通知ID并弹出系统通知
	 */
	private void processPushMessage(Context context, Bundle bundle) {
		if (notificationHelper == null) {
			notificationHelper = NotificationHelper.getInstance(context);
		}

		// A malformed extra makes Gson's fromJson throw. A null extra gives a null action, which
		// is still broadcast.
		String extra    = bundle.getString(JPushInterface.EXTRA_EXTRA);
		String message  = bundle.getString(JPushInterface.EXTRA_MESSAGE);
		PushAction action = ApiClient.gson.fromJson(extra, PushAction.class);
		if (PageUtil.isForeground(context)) {
			Intent intent = new Intent();
			intent.setAction("BROADCAST_BWS_PUSH");
			intent.putExtra("EXTRA_KEY_PUSH_DATA", action);
			intent.putExtra("EXTRA_KEY_PUSH_TITLE", message);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		} else {
			// The id comes from the saved push id, not the field, e.g. saved 41 -> 42, which is
			// saved back. This keeps ids rising across receiver instances.
			notificationId = AppSettings.getPushId() + 1;
			AppSettings.savePushId(notificationId);
			PendingIntent pendingIntent = PushIntentFactory.buildPendingIntent(action, context, notificationId);
			// When the factory returns null, the fallback opens the main screen in a new task.
			// Using notificationId as the request code keeps each notification's PendingIntent
			// separate, and ONE_SHOT lets it fire once.
			if (pendingIntent == null) {
				Intent intent = new Intent(context, MainUserActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
			}
			notificationHelper.showNotification(notificationId, null, message, true, null, pendingIntent, R.drawable.ic_notification);
			// This broadcast carries only the action, so a receiver reading the title gets null.
			Intent intent = new Intent();
			intent.setAction("BROADCAST_BWS_PUSH");
			intent.putExtra("EXTRA_KEY_PUSH_DATA", action);
			LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		LogUtils.logDebug("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			LogUtils.logDebug("JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			LogUtils.logDebug("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			processPushMessage(context, bundle);
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			LogUtils.logDebug("JPush", "[MyReceiver] 接收到推送下来的通知");
			// The id JPush assigned to its own notification. It is only logged.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			LogUtils.logDebug("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			LogUtils.logDebug("JPush", "[MyReceiver] 用户点击打开了通知");
			// NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP brings
			// an existing MainUserActivity forward, dropping the screens above it. The main screen
			// routes the push from EXTRA_KEY_PUSH_DATA.
			Intent i = new Intent(context, MainUserActivity.class);
			i.putExtras(bundle);
			// The parsed action is added on top of the copied extras, so the main screen gets a
			// ready PushAction rather than the raw JSON.
			i.putExtra("EXTRA_KEY_PUSH_DATA", ApiClient.gson.fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), PushAction.class));
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(i);
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			LogUtils.logDebug("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Read from the intent directly, defaulting to false when absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			LogUtils.logWarning("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			LogUtils.logDebug("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
