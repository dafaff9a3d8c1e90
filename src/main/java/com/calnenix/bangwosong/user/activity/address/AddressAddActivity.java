/*
 * Form screen for creating a delivery address. The user enters a name, a phone number and extra
 * details, picks a location on AddressMapActivity, and submits to the server. The map pick comes
 * back through onActivityResult, which stores the Address and its coordinates. submit validates
 * the form and sends addAddress with an AddAddressCallback that closes the screen on success. One
 * click listener routes both the submit button and the address row, and it reads the address field
 * to reopen the map at the last pick.
 */
package com.calnenix.bangwosong.user.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.ToastUtils;

public class AddressAddActivity extends BaseActivity {
    private EditText nameInput;
    private EditText phoneInput;
    private LinearLayout addressLayout;
    private TextView addressText;
    private ImageView mapIcon;
    private EditText extraInput;
    private TextView submitButton;

    // extra
    Address address;

    /**
     * Coordinates from the map pick; they stay 0 until a pick returns, and submit rejects a zero
     * value.
     */
    private double longitude;
    private double latitude;

    private void initTitle(){
        headerView.setTitle("添加收货地址");
    }

    private void bindViews(){
        addressText = (TextView) findViewById(R.id.text_address);
        nameInput = (EditText) findViewById(R.id.input_name);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        mapIcon = (ImageView) findViewById(R.id.image_icon);
        submitButton = (TextView) findViewById(R.id.button_submit);
        addressLayout = (LinearLayout) findViewById(R.id.layout_address);
        extraInput = (EditText) findViewById(R.id.input_extra);
    }

    private void setListeners() {
        AddressAddClickListener clickListener = new AddressAddClickListener(this);
        submitButton.setOnClickListener(clickListener);
        addressLayout.setOnClickListener(clickListener);
    }

    /**
     * Checks run in order and only the first failure is toasted: empty name, name longer than 5
     * characters, empty phone, no address text, then a zero coordinate. For example, a
     * six-character name stops at the second check even if the phone is also empty. Only when all
     * checks pass is the loading indicator shown and the request sent, with latitude passed before
     * longitude.
     */
    final void submit(){
        if (TextUtils.isEmpty(nameInput.getText().toString())){
            ToastUtils.showToast(this, "请输入昵称");
        } else if (nameInput.getText().toString().length() > 5){
            ToastUtils.showToast(this, "收件人姓名不能超过5个字符");
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())){
            ToastUtils.showToast(this, "请输入手机号码");
        } else if (TextUtils.isEmpty(addressText.getText().toString())){
            ToastUtils.showToast(this, "请定位您的地址");
        } else if (longitude == 0 || latitude == 0) {
            ToastUtils.showToast(this, "没有获得坐标,请重新选址");
        } else {
            showLoading();
            ApiClient.getRestService(this).addAddress(nameInput.getText().toString(), phoneInput.getText().toString(), addressText.getText().toString(),
                    extraInput.getText().toString(), latitude, longitude,
                    new AddAddressCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries an address extra changes the form, so a cancelled
        // map screen leaves the previous pick intact; the request code is not checked.
        if(resultCode == RESULT_OK){
            if(data.getSerializableExtra("address") != null){
                Address address = (Address) data.getSerializableExtra("address");
                this.address = address;
                longitude = address.lng;
                latitude = address.lat;
                addressText.setText(address.detail);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address_add_layout);

        // Views must be bound before setListeners attaches to them.
        initTitle();
        bindViews();
        setListeners();
    }

}
