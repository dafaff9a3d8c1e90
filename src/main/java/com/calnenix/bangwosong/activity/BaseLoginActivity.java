/*
 * Login screen base. It places activity_base_login in the shared frame, exposes its inputs and
 * buttons to subclasses, titles the header and hides the back button. onCreate sets the layout
 * first, because the view lookups and header calls need the inflated views.
 */
package com.calnenix.bangwosong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenix.bangwosong.LayoutIds;
import com.calnenix.bangwosong.StringIds;
import com.calnenix.bangwosong.ViewIds;

public class BaseLoginActivity extends BaseActivity {

	protected EditText phoneInput;
	protected EditText passwordInput;
	protected ImageView logoImage;
	protected TextView typeText;
	protected TextView loginButton;
	protected TextView forgotPasswordText;
	protected TextView registerText;
	private View cellLine1View;
	private View cellLine2View;
	private View cellLine3View;

	/**
	 * Uses headerView, which BaseActivity assigns during setContentView. This must run after that
	 * call.
	 */
	private void initViews() {
		headerView.setTitle(getResources().getString(StringIds.login));
		headerView.hideLeftButton();
	}

	/**
	 * The three cellLine views are stored privately and nothing in this class uses them after
	 * lookup.
	 */
	private void findViews() {
		forgotPasswordText = (TextView) findViewById(ViewIds.tvForgotPassword);
		loginButton = (TextView) findViewById(ViewIds.tvLogin);
		passwordInput = (EditText) findViewById(ViewIds.etPW);
		phoneInput = (EditText) findViewById(ViewIds.etPhone);

		typeText = (TextView) findViewById(ViewIds.tvType);
		registerText = (TextView) findViewById(ViewIds.tvRegister);
		cellLine1View = findViewById(ViewIds.cellLine1);
		cellLine2View = findViewById(ViewIds.cellLine2);
		cellLine3View = findViewById(ViewIds.cellLine3);
		logoImage = (ImageView) findViewById(ViewIds.ivLogo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_base_login);
		findViews();
		initViews();
	}
}
