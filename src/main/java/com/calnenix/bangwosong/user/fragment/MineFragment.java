/*
 * Shows the account screen: either the user's phone or a login prompt, plus menu rows that open
 * the order, refund, settings and address screens. createContentView finds the views and attaches
 * one shared MineMenuClickListener, whose login branch reads phoneText to decide whether to open
 * login. On each resume or show, the view is redrawn from the locally stored user via UserDao.
 * When logged in, a server refresh also starts, and UserRefreshCallback saves the returned user
 * and calls initViews again.
 */
package com.calnenix.bangwosong.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.mine.MineOrderActivity;
import com.calnenix.bangwosong.util.StringUtil;

public class MineFragment extends BaseFragment {

    /**
     * Package-visible so MineMenuClickListener can read its text. The logged-out label also
     * signals that tapping the login row should open the login screen.
     */
    TextView phoneText;
    private LinearLayout loginLayout;
    private LinearLayout spellOrderLayout;
    private LinearLayout waitPayLayout;
    private LinearLayout waitShipLayout;
    private LinearLayout waitReceiveLayout;
    private LinearLayout foodOrderLayout;
    private LinearLayout refundLayout;
    private LinearLayout settingsLayout;
    private LinearLayout addressLayout;
    private ImageView arrowImage;

    /**
     * Shared by the three order rows. Tab 0, 1 or 2 is passed under "EXTRA_KEY_INT" so
     * MineOrderActivity can open on that tab; the caller supplies a fresh Intent.
     */
    void openOrderList(int tabIndex, Intent intent) {
        intent.setClass(getActivity(), MineOrderActivity.class);
        intent.putExtra("EXTRA_KEY_INT", tabIndex);
        startActivity(intent);
    }

    private void findViews(View view) {

        loginLayout = (LinearLayout) view.findViewById(R.id.fm_mine_login_layout);
        spellOrderLayout = (LinearLayout) view.findViewById(R.id.fm_mine_spell_order_layout);
        waitPayLayout = (LinearLayout) view.findViewById(R.id.fm_mine_wait_to_pay_layout);
        waitShipLayout = (LinearLayout) view.findViewById(R.id.fm_mine_wait_to_ship_layout);
        waitReceiveLayout = (LinearLayout) view.findViewById(R.id.fm_mine_wait_to_receive_layout);
        foodOrderLayout = (LinearLayout) view.findViewById(R.id.fm_mine_food_order_layout);
        refundLayout = (LinearLayout) view.findViewById(R.id.fm_mine_refund_layout);
        settingsLayout = (LinearLayout) view.findViewById(R.id.fm_mine_setting_layout);
        addressLayout = (LinearLayout) view.findViewById(R.id.fm_mine_address_layout);
        phoneText = (TextView) view.findViewById(R.id.fm_mine_phone_txt);
        arrowImage = (ImageView) view.findViewById(R.id.fm_mine_arrow_img);
    }

    /**
     * Package-visible and final so UserRefreshCallback can redraw after saving a refreshed user.
     * If the user is logged in but no stored user is returned, neither the text nor the arrow
     * changes, so the previous display stays.
     */
    final void initViews() {
        User user = UserDao.getInstance(getActivity()).getUser();
        if (UserDao.getInstance(getActivity()).isLoggedIn()) {
            if (user != null) {
                // The arrow is hidden once a phone is shown. StringUtil.toDisplayText turns the
                // raw phone into the shown text.
                phoneText.setText(StringUtil.toDisplayText(user.phone));
                arrowImage.setVisibility(View.GONE);
            }
        } else {
            // MineMenuClickListener compares against this exact label, so a change here must be
            // matched there.
            phoneText.setText("登录/注册");
            arrowImage.setVisibility(View.VISIBLE);
        }
    }

    private void refreshUser() {
        // The call is asynchronous. The view is first drawn from local data and is redrawn only if
        // the server returns code 0 with a user.
        ApiClient.getRestService(getActivity()).userRefresh(new UserRefreshCallback(this));
    }

    private void bindClickListeners() {
        MineMenuClickListener listener = new MineMenuClickListener(this);
        loginLayout.setOnClickListener(listener);
        spellOrderLayout.setOnClickListener(listener);
        waitPayLayout.setOnClickListener(listener);
        waitShipLayout.setOnClickListener(listener);
        waitReceiveLayout.setOnClickListener(listener);
        foodOrderLayout.setOnClickListener(listener);
        refundLayout.setOnClickListener(listener);
        settingsLayout.setOnClickListener(listener);
        addressLayout.setOnClickListener(listener);
    }

    @Override
    public void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before bindClickListeners, since the listeners are set on the fields
        // it fills.
        View view = inflater.inflate(R.layout.fm_mine, container);
        findViews(view);
        bindClickListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both branches redraw, but only a logged-in user also triggers a server refresh. This
        // runs on hide as well as on show.
        if (UserDao.getInstance(getActivity()).isLoggedIn()) {
            initViews();
            refreshUser();
        } else {
            initViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserDao.getInstance(getActivity()).isLoggedIn()) {
            initViews();
            refreshUser();
        } else {
            // Gives the same result as the logged-out branch of initViews, set directly here.
            phoneText.setText("登录/注册");
            arrowImage.setVisibility(View.VISIBLE);
        }
    }
}
