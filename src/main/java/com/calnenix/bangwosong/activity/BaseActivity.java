/*
 * Base screen for the app's activities. It wraps each subclass layout in a shared frame with a
 * header bar, a "no data" panel and a loading panel, and checks server result codes. When a result
 * carries code 1, it broadcasts a not-logged-in event, and NoLoginReceiver sends the user back to
 * the matching login screen. The receiver is created in onCreate, registered in onResume and
 * unregistered in onPause, so only the resumed activity reacts. Touches outside a focused EditText
 * close the soft keyboard.
 */
package com.calnenix.bangwosong.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.calnenix.bangwosong.BangWoSongApplication;
import com.calnenix.bangwosong.DrawableIds;
import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.component.ActivityHeaderView;
import com.calnenix.bangwosong.model.dao.RunnerDao;
import com.calnenix.bangwosong.model.dao.StoreDao;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.util.LogUtils;
import com.calnenix.bangwosong.util.PageUtil;
import com.calnenix.bangwosong.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit.RetrofitError;

public class BaseActivity extends FragmentActivity {

	public ActivityHeaderView headerView;
	private FrameLayout contentLayout;
	private ImageView noDataImage;
	private TextView noDataText;
	private RelativeLayout noDataLayout;
	private TextView loadingText;
	private RelativeLayout loadingLayout;
	private InputMethodManager inputMethodManager;

	/**
	 * Count of pending showLoading calls. The loading panel stays visible until each one has been
	 * matched by a hideLoading call.
	 */
	private int loadingCount = 0;

	private NoLoginReceiver noLoginReceiver;

	/**
	 * 根据返回的 code 进行处理
	 * 
	 * @param code
	 * @param message
	 */
	protected void handleCode(int code, String message) {
		// Code 1 goes out as a local broadcast instead of navigating directly, so only the resumed
		// activity's receiver handles it. Code 2 toasts the server message. Any other code,
		// including 0, does nothing here.
		switch (code) {
		case 1:
			LocalBroadcastManager.getInstance(this).sendBroadcast(
					new Intent("RECEIVER_NO_LOGIN"));
			break;
		case 2:
			ToastUtils.showToast(this, message);
			break;
		default:
			break;
		}
	}

	/**
	 * appType 0 and 1 finish this activity after opening login. Any other value opens the user
	 * login and leaves this activity on the stack; FLAG_ACTIVITY_CLEAR_TOP only removes it if that
	 * login activity is already below it. The login classes are loaded by name, so a missing class
	 * is only printed and no navigation happens.
	 */
	void navigateToLogin(int appType) {
		try {
			if (appType == 0) {
				RunnerDao.getInstance(this).logout();
				Intent login = new Intent(this, Class.forName("com.calnenix.bangwosong.runner.activity.login.RunnerLogin"));
				startActivityClearTop(login);
				finish();
			} else if (appType == 1) {
				StoreDao.getInstance(this).logout();
				Intent login = new Intent(this, Class.forName("com.calnenix.bangwosong.store.activity.LoginActivity"));
				startActivityClearTop(login);
				finish();
			} else {
				UserDao.getInstance(this).logout();
				Intent login = new Intent(this, Class.forName("com.calnenix.bangwosong.user.activity.login.LoginActivity"));
				startActivityClearTop(login);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}

	}

	private void startActivityClearTop(Intent intent) {
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		// Only presses and drags can close the keyboard. Other actions skip the focus check and go
		// straight to the window, then to onTouchEvent if no view consumed them.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
			View v = getCurrentFocus();
			if (isTouchOutsideEditText(v, event)) {
				// inputMethodManager is only set in initViews, so an activity that never called
				// setContentView never hides the keyboard here.
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(
							v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(event);
		} else {
			if (getWindow().superDispatchTouchEvent(event)) {
				return true;
			}
			return onTouchEvent(event);
		}
	}

	/**
	 * Returns true only when the focused view is an EditText and the touch lies outside its window
	 * bounds. The bounds are strict: for a field at left 10 with width 100, x = 110 counts as
	 * outside.
	 */
	private boolean isTouchOutsideEditText(View view, MotionEvent event) {
		if ((view != null) && (view instanceof EditText)) {
			int[] location = { 0, 0 };
			view.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int bottom = view.getHeight() + top;
			int right = view.getWidth() + left;
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs after the base layout is inflated, because every lookup targets views of activity_base.
	 * The header's left button is wired to goBack.
	 */
	private void initViews() {
		headerView = (ActivityHeaderView) findViewById(ViewIds.activityHeaderView);

		contentLayout = (FrameLayout) findViewById(ViewIds.flContentLayout);

		noDataLayout = (RelativeLayout) findViewById(ViewIds.rlNoDataLayout);
		noDataImage = (ImageView) findViewById(ViewIds.ivNoDataImage);
		noDataText = (TextView) findViewById(ViewIds.tvNoData);

		loadingLayout = (RelativeLayout) findViewById(ViewIds.rlLoading);
		loadingText = (TextView) findViewById(ViewIds.tvLoading);

		headerView.setLeftButton(DrawableIds.ic_back, new FinishClickListener(this));
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public BangWoSongApplication getApp() {
		return (BangWoSongApplication) getApplication();
	}

	/**
	 * Network failures get a generic retry toast. Any other failure shows the error's text and is
	 * logged.
	 */
	public void handleRetrofitError(RetrofitError error) {
		if (error.isNetworkError()) {
			ToastUtils.showToast(this, "请求数据失败，请重试");
		} else {
			ToastUtils.showToast(this, error + "");
			LogUtils.logError("BaseActivity", "error=" + error);
		}
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden header also frees its space.
	 */
	public void setHeaderVisible(boolean isVisible) {
		if (isVisible) {
			headerView.setVisibility(View.VISIBLE);
		} else {
			headerView.setVisibility(View.GONE);
		}
	}

	public boolean checkListResult(RequestListResult result) {
		return this.checkListResult(result, false);
	}

	/**
	 * Returns true when the result's code is nonzero, and false for code 0 or a null result. Code
	 * -999 throws instead of returning. With showMessage true and code 2, the message is toasted
	 * twice: once here and once by handleCode.
	 */
	public boolean checkListResult(RequestListResult result, boolean showMessage) {
		PageUtil.currentAppType(this);

		boolean isError = false;
		if (result != null) {
			int code = result.code;
			if (code == -999) {
				throw new RuntimeException("Application runtime error");
			}

			String message = result.message;
			if (showMessage) {
				ToastUtils.showToast(this, message);
			}

			this.handleCode(code, message);
			if (result.code != 0) {
				isError = true;
			}
		}
		return isError;
	}

	public boolean checkResult(RequestResult result) {
		return this.checkResult(result, false);
	}

	/**
	 * Same flow as checkListResult, applied to a single-object RequestResult.
	 */
	public boolean checkResult(RequestResult result, boolean showMessage) {
		PageUtil.currentAppType(this);

		boolean isError = false;
		if (result != null) {
			int code = result.code;
			if (code == -999) {
				throw new RuntimeException("Application runtime error");
			}

			String message = result.message;
			if (showMessage) {
				ToastUtils.showToast(this, message);
			}

			this.handleCode(code, message);
			if (result.code != 0) {
				isError = true;
			}
		}
		return isError;
	}

	public void goBack() {
		finish();
	}

	/**
	 * 显示无数据提示
	 */
	public void showNoData() {
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏无数据提示
	 */
	public void hideNoData() {
		if (noDataLayout != null) {
			noDataLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示正在加载
	 */
	public void showLoading() {
		// Nothing is counted before setContentView has created loadingLayout, so calls made
		// earlier are lost rather than queued.
		if (loadingLayout != null) {
			loadingCount++;
			loadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏正在加载
	 */
	public void hideLoading() {
		// After two showLoading calls, one hideLoading leaves the panel visible and the second
		// hides it. Extra calls clamp the count at 0 instead of going negative.
		if (loadingLayout != null) {
			loadingCount--;
			if (loadingCount <= 0) {
				loadingCount = 0;
				loadingLayout.setVisibility(View.GONE);
			}
		}
	}

	public boolean isLoading() {
		return (loadingCount > 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The receiver is built once here and reused by every onResume registration.
		noLoginReceiver = new NoLoginReceiver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(
				noLoginReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
		IntentFilter noLoginfilter = new IntentFilter(
				"RECEIVER_NO_LOGIN");
		LocalBroadcastManager.getInstance(this).registerReceiver(
				noLoginReceiver, noLoginfilter);
	}

	@Override
	public void setContentView(int layoutResID) {
		// Every subclass layout is inflated into contentLayout inside activity_base, so
		// findViewById works on both the base and the subclass views after this call.
		super.setContentView(LayoutIds.activity_base);
		initViews();

		getLayoutInflater().inflate(layoutResID, contentLayout, true);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(LayoutIds.activity_base);
		initViews();

		contentLayout.addView(view);
	}

}
