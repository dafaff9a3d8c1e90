/*
 * Gives each screen fragment a shared frame. onCreateView inflates a base layout that holds a
 * content container plus loading and no-data overlays, then passes the container to the subclass's
 * createContentView so the subclass can build its own views there. The other helpers toggle those
 * overlays, turn request errors into toasts, and hand request results to the hosting BaseActivity
 * for checking. Each resume and pause reports a page start and end to MobclickAgent under the
 * subclass's simple class name.
 */
package com.calnenix.bangwosong.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.StringIds;
import com.calnenix.bangwosong.ViewIds;
import com.calnenix.bangwosong.activity.BaseActivity;
import com.calnenix.bangwosong.api.RequestListResult;
import com.calnenix.bangwosong.api.RequestResult;
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import retrofit.RetrofitError;

public abstract class BaseFragment extends Fragment {

	private View rootView;

	private View loadingView;
	private FrameLayout layerContainer;
	private View noDataView;
	private TextView noDataText;
	private ImageView noDataImage;
	private ImageView loadingImage;

	@Override
	public View onCreateView(
			LayoutInflater inflater, 
			ViewGroup container,
			Bundle savedInstanceState) {
		// initViews must run before createContentView because it sets layerContainer, the parent
		// the subclass builds into. The subclass gets an inflater from the activity rather than
		// the one passed in here.
		rootView = inflater.inflate(LayoutIds.fragment_base,
				container,
				false);
		initViews();
		createContentView(LayoutInflater.from(getActivity()), 
				layerContainer, 
				savedInstanceState);
		// The superclass's return value is ignored, and rootView is what the fragment displays.
		super.onCreateView(inflater, container, savedInstanceState);

		return rootView;
	}

	private void initViews() {
		layerContainer = (FrameLayout) rootView.findViewById(ViewIds.layoutLayerContextView);
		loadingView = rootView.findViewById(ViewIds.rlFragmentLoading);
		noDataView = rootView.findViewById(ViewIds.rlFragmentNoData);
		
		noDataImage = (ImageView) rootView.findViewById(ViewIds.ivFragmentNoData);
		noDataText = (TextView) rootView.findViewById(ViewIds.tvFragmentNoData);
		loadingImage = (ImageView) rootView.findViewById(ViewIds.ivFragmentLoading);
	}

	/**
	 * 显示无数据提示 imageResId表示无数据图片的资源id text表示无数据提示文字
	 */
	public void showNoDataView(int imageResId, String text) {
		// These views are null until onCreateView has run, so calls made earlier are dropped
		// silently instead of throwing.
		if(noDataImage == null || noDataText == null || noDataView == null){
			return;
		}
		noDataImage.setImageResource(imageResId);
		noDataText.setText(text);
		noDataView.setVisibility(View.VISIBLE);
	}

	public void resetNoData() {
		hideNoData();
	}

	public void hideNoData() {
		if(noDataView != null)
			noDataView.setVisibility(View.GONE);
	}

	/**
	 * 展示提示信息
	 * 
	 * @param message
	 *            提示文字
	 */
	public void showMessage(String message) {
		// Reuses the no-data overlay as a general message area, passing image id 0 instead of a
		// picture resource.
		showNoDataView(0, StringUtil.toDisplayText(message));
	}

	/**
	 * 展示无数据提示信息
	 */
	public void showNoDataMessage() {
		// getResources needs the fragment to be attached to an activity, so a detached fragment
		// shows nothing.
		if (isAdded()) {
			showMessage(getResources().getString(StringIds.no_data));
		}
	}

	/**
	 * 展示后台接口返回代码的错误信息
	 */
	public void showError(Exception error) {
		if (isAdded()) {
			showErrorMessage(error, null);
		}
	}

	/**
	 * 展示错误信息 仅当errorMessage为空或null时 依据异常弹出提示
	 */
	public void showErrorMessage(Exception error, String errorMessage) {
		// A toast appears only when no errorMessage is given: a non-empty errorMessage suppresses
		// all output, and that message is never displayed here. error is cast to RetrofitError
		// unconditionally, so callers must pass that type. Network failures show the fixed
		// failed_to_load_data text. Other errors show the exception's own message, which
		// ToastUtils ignores when it is null or empty.
		if (TextUtils.isEmpty(errorMessage) && error != null) {
			RetrofitError retrofitError = (RetrofitError) error;
			String errorString = error.getMessage();
			if (retrofitError.isNetworkError()) {// 网络错误，弹Toast
				ToastUtils.showToast(getActivity(), getResources().getString(
						StringIds.failed_to_load_data));
			} else {
				// 其它错误，弹Toast
				ToastUtils.showToast(getActivity(), errorString);
			}
		}
	}

	/**
	 * 交由所在的BaseActivity检查请求结果，不在BaseActivity中时返回false。
	 */
	public boolean handleListResult(RequestListResult requestListResult) {
		// getActivity is null once the fragment is detached, which fails the instanceof test and
		// returns false.
		if (getActivity() instanceof BaseActivity) {
			return ((BaseActivity) getActivity()).checkListResult(requestListResult);
		} else {
			return false;
		}
	}

	/**
	 * 交由所在的BaseActivity检查请求结果，不在BaseActivity中时返回false。
	 */
	public boolean handleResult(RequestResult result) {
		// As with list results, a detached fragment or a host that is not a BaseActivity yields
		// false.
		if (getActivity() instanceof BaseActivity) {
			return ((BaseActivity) getActivity()).checkResult(result);
		} else {
			return false;
		}
	}

	public void showLoading() {
		if(loadingView != null)
			loadingView.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		if(loadingView != null)
			loadingView.setVisibility(View.GONE);
	}

	/**
	 * 由子类实现，在给定容器中创建内容视图
	 */
	public abstract void createContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);

	@Override
	public void onDestroy() {
		hideLoading();
		super.onDestroy();
	}
	@Override
	public void onResume() {
		// Using the runtime class name reports each subclass as its own page, and onPause ends
		// that same page name.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		super.onResume();
	}
	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		super.onPause();
	}
}
