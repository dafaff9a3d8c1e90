/*
 * Base screen for the user app. Each screen registers its own OrderPushReceiver for the
 * BROADCAST_BWS_PUSH local broadcast in onResume and removes it in onPause, so a screen receives
 * pushes only while it is resumed. checkLogin sends the user to LoginActivity and closes the
 * current screen when the session manager reports no login.
 */
package com.calnenix.bangwosong.user;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import com.calnenix.bangwosong.api.SessionManager;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.receiver.OrderPushReceiver;

/**
 * baseActivity
 */
public class BaseActivity extends com.calnenix.bangwosong.activity.BaseActivity {

    protected OrderPushReceiver receiver;

    @Override
    protected void handleCode(int code, String message) {
        // The parent handles the code: code 1 reaches NoLoginReceiver, which logs out and opens
        // the login screen once.
        super.handleCode(code, message);
    }

    /**
     * Returns false after it has started LoginActivity and finished this screen, so a caller that
     * gets false should skip the rest of its setup.
     */
    public boolean checkLogin() {
        boolean ret = true;
        if (!SessionManager.getInstance(this).isLoggedIn()) {
            Intent intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);

            // The session and the stored user can disagree; logging the stored user out keeps
            // UserDao from still reporting a login after the session has gone.
            if (UserDao.getInstance(this).isLoggedIn()) {
                UserDao.getInstance(this).logout();
            }
            finish();
            ret = false ;
        }
        return ret;
    }

    /**
     * Called after onCreate and before setContentView: the screen's own header replaces the window
     * title.
     */
    protected void prepareWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate, which always runs before onResume, so onResume always has a receiver
        // to register.
        receiver = new OrderPushReceiver(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so repeated resume and pause cycles don't stack
        // registrations of the same receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_BWS_PUSH");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }


}
