/*
 * Lists the user's delivery addresses in one of two modes: picking one as the default, or adding,
 * editing and deleting them. onCreate builds the header, list and listeners, then loads the list.
 * The listeners and callbacks share the addresses list, adapter, selectedPosition and selectedId
 * through package-private fields. A getExpress extra of 1 selects picking mode; any other value
 * selects editing. Any child screen that returns result code 1 triggers a full reload.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.adapter.AddressAdapter;

import java.util.List;

public class MineAddressActivity extends BaseActivity {

    AddressAdapter adapter;
    private ListView listView;
    /**
     * Replaced wholesale on each load; its indices match the list rows every listener reads by
     * position.
     */
    List<Address> addresses;
    /**
     * Written by the edit and long-press listeners before a delete request sends it.
     */
    String selectedId;
    int selectedPosition;

    /** 选择某个地址 */
    void chooseAddress(Address address) {
        showLoading();
        // 保存地址
        UserDao.getInstance(this).saveDefaultAddress(address);
        ApiClient.getRestService(this).setDefaultAddress(address.id, new SetDefaultCallback(this));
    }

    /** 初始化标题 */
    private void initTitleBar() {
        headerView.setTitle("收货地址");
        headerView.setRightButton(R.drawable.icon_address_add, new AddressAddClickListener(this));
    }

    /** 初始化控件 */
    private void initListView() {
        adapter = new AddressAdapter(this);
        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(adapter);
        initHook();
    }

    private void initHook() {

    }

    /** 初始化单击监听器 */
    private void initListeners() {
        if (getIntent().getIntExtra("getExpress", 0) == 1) {
            listView.setOnItemClickListener(new AddressItemClickListener(this));
        } else {
            listView.setOnItemClickListener(new AddressEditClickListener(this));
            listView.setOnItemLongClickListener(new AddressLongClickListener(this));
        }
    }

    /** 加载地址列表 */
    private void loadAddresses() {
        showLoading();
        ApiClient.getRestService(this).userListRecord(1, new AddressListCallback(this));
    }

    /** 删除已选地址 */
    final void deleteSelectedAddress() {
        showLoading();
        ApiClient.getRestService(this).deleteAddress(selectedId, new AddressDeleteCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            loadAddresses();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLogin();
        setContentView(R.layout.activity_mine_address);
        initTitleBar();
        initListView();
        initListeners();
        loadAddresses();
    }

}
