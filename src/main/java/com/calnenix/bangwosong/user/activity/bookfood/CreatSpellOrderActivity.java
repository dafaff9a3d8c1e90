/*
 * Starts a group order for a store: the user enters a nickname and picks a time slot, then publish
 * sends the request. onCreate checks login, finds views and creates the empty slot list, requests
 * the slots, builds the abandon dialog and slot picker, then wires listeners. initDialog must come
 * before bindListeners because the abandon listener is set on the dialog it creates. The slot
 * list, chosen slot index and published order are package-private state that the callbacks and
 * listeners given this activity can set.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.SpellOrderShare;
import com.calnenix.bangwosong.model.SpellTime;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.component.AbandonOrderDialog;
import com.calnenix.bangwosong.user.pay.WechatShare;
import com.calnenix.bangwosong.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起拼单页面
 */
public class CreatSpellOrderActivity extends BaseActivity {
    /**
     * 后退dialog
     */
    AbandonOrderDialog abandonDialog;
    /**
     * 时间选择器
     */
    private AlertDialog.Builder timeDialogBuilder;
    /**
     * 时间选择
     */
    private LinearLayout timeLayout;
    /**
     * 发起拼单按钮
     */
    private TextView publishButton;
    /**
     * 提示文字
     */
    TextView hintText;
    /**
     * 昵称
     */
    private EditText nickNameEdit;

    List<SpellTime> spellTimes;

    SpellOrderShare spellOrder;

    /**
     * -1 means no slot has been chosen yet; publish refuses to send while it is -1.
     */
    int selectedTimeIndex = -1;

    /**
     * The flag is passed to SpellTimeCallback unchanged; initData passes false.
     */
    void loadSpellTimes(Boolean showDialog) {
        ApiClient.getRestService(this).listSpellTime(new SpellTimeCallback(this, showDialog));
    }

    /**
     * 显示时间菜单
     */
    void showTimePicker(List<SpellTime> spellTimes) {
        // Labels are built in list order, so the position tapped in the dialog matches the index
        // in spellTimes.
        String[] strings = new String[spellTimes.size()];
        for (int i = 0; i < spellTimes.size(); i++) {
            strings[i] = spellTimes.get(i).time;
        }
        // The same builder is reused, and setItems replaces the items from any earlier call before
        // the dialog is shown.
        timeDialogBuilder.setItems(strings, new CreatSpellOrderTimeClickListener(this, spellTimes));
        timeDialogBuilder.show();
    }

    /**
     * 分享拼单
     */
    final void shareSpellOrder(boolean friend) {
        UserApplication myApp = (UserApplication) getApplicationContext();
        // spellOrder must already be set, since its id forms the share link.
        String url = ApiClient.resolveUrl("/OrderApi/share?id=" + spellOrder.id);
        if (friend) {
            WechatShare.shareToFriend("帮我送用户端", "正发起拼单，赶紧参加啦！", null, url, myApp);
        } else {
            WechatShare.shareToTimeline("正发起拼单，赶紧参加啦！", "正发起拼单，赶紧参加啦！", null, url, myApp);
        }
    }

    private void initData() {
        headerView.setTitle("发起拼单");

        loadSpellTimes(false);
    }

    private void findViews() {
        timeLayout = (LinearLayout) findViewById(R.id.ll_delivery_time);
        publishButton = (TextView) findViewById(R.id.tv_publish);
        hintText = (TextView) findViewById(R.id.hint_text);

        nickNameEdit = (EditText) findViewById(R.id.nick_name);

        spellTimes = new ArrayList<>();
    }

    private void initDialog() {
        abandonDialog = new AbandonOrderDialog(this);
        abandonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeDialogBuilder = new AlertDialog.Builder(this).setTitle("请选择拼单时间段");
    }

    private void bindListeners() {
        CreatSpellOrderClickListener listener = new CreatSpellOrderClickListener(this);
        publishButton.setOnClickListener(listener);
        timeLayout.setOnClickListener(listener);
        abandonDialog.setOnAbandonListener(new CreatSpellOrderActionListener(this));
    }

    /**
     * 发起拼单
     */
    public void publish() {
        // Checks run in a fixed order and stop at the first failure with a toast: nickname, then
        // coordinates, then store id, then time slot. For example, an empty nickname with no slot
        // chosen reports only the nickname.
        double latitude = LocationHelper.getInstance().getLatitude();
        double longitude = LocationHelper.getInstance().getLongitude();
        // -1 when the intent has no storeId extra.
        int storeId = getIntent().getIntExtra("storeId", -1);
        if (TextUtils.isEmpty(nickNameEdit.getText().toString())) {
            ToastUtils.showToast(CreatSpellOrderActivity.this, "请先输入昵称");
            return;
        }
        // A zero in either coordinate counts as a failed location fix.
        if (!(longitude != 0.0 && latitude != 0.0)) {
            ToastUtils.showToast(CreatSpellOrderActivity.this, "获取经纬度失败");
            return;
        }

        if (storeId == -1) {
            ToastUtils.showToast(CreatSpellOrderActivity.this, "获取商店id失败");
            return;
        }

        if (selectedTimeIndex == -1) {
            ToastUtils.showToast(CreatSpellOrderActivity.this, "请选择拼单时间段");
            return;
        }


        ApiClient.getRestService(this).publishSpellOrder(latitude, longitude, nickNameEdit.getText().toString(), selectedTimeIndex, storeId, new SpellOrderShareCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spell_order_first);
        checkLogin();
        findViews();
        initData();
        initDialog();
        bindListeners();
    }
}
