/*
 * About screen: it sets the header title, shows the installed app's version name and opens the
 * agreement page through AgreementClickListener. onCreate must call findViews before
 * showVersionName and bindListeners, because both use the views it looks up.
 */
package com.calnenix.bangwosong.user.activity.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;

public class AboutUsActivity extends BaseActivity {

    private TextView versionView;
    private final String agreementPath = "/Other/agreement";

    private void setupTitle() {
        headerView.setTitle("关于我们");
    }

    private void findViews() {
        versionView = (TextView) findViewById(R.id.about_version);
        agreementView = (TextView) findViewById(R.id.agreement_txt);

    }
    private TextView agreementView;
    /**
     * findViews must run first so agreementView is set.
     */
    private void bindListeners() {

        agreementView.setOnClickListener(new AgreementClickListener(this));
    }

    public void showVersionName(){
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // The label is "v" followed by versionName from the package manifest.
            versionView.setText("v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_user);

        findViews();
        setupTitle();
        showVersionName();
        bindListeners();

    }
}
