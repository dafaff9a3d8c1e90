/*
 * Form screen for editing an existing delivery address, reusing the add-address layout. onCreate
 * binds the views, fills them from the address extra, then wires the shared click listener. The
 * map row opens AddressMapActivity with the current address, and the pick returns through
 * onActivityResult. submit validates the form and sends updateAddress with UpdateAddressCallback,
 * which reads this screen's fields and coordinates after the server replies.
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
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.ToastUtils;

/**
 * 修改收货地址
 */
public class AddressUpdateActivity extends BaseActivity {

    private TextView saveButton;

    EditText nameInput;
    private LinearLayout addressLayout;
    TextView addressText;

    private ImageView mapIcon;

    EditText phoneInput;
    private TextView detailInput;
    /**
     * Address being edited, taken from the intent extra, or null when the screen started without
     * one; UpdateAddressCallback reads its isDefault flag and rewrites its fields after a
     * successful update.
     */
    Address address;
    /**
     * Coordinates sent with the update. They start from the stored address, are replaced by a map
     * pick, and stay 0 on a blank form.
     */
    double longitude;
    double latitude;

    private void initTitle(){
        headerView.setTitle("更新收货地址");
    }

    /**
     * Copies the address extra into the form and the coordinates. With no extra the form stays
     * blank. The poi field is shown through StringUtil.toDisplayText.
     */
    private void populateAddress(){
        initTitle();
        Intent intent = this.getIntent();
        if(intent.getSerializableExtra("address") != null) {
            this.address = (Address) intent.getSerializableExtra("address");
            addressText.setText(this.address.detail);
            nameInput.setText(this.address.username);
            phoneInput.setText(this.address.phone);
            detailInput.setText(StringUtil.toDisplayText(address.poi));
            this.longitude = address.lng;
            this.latitude = address.lat;
        }
    }

    private void bindViews() {
        addressText = (TextView) findViewById(R.id.text_address);
        nameInput = (EditText) findViewById(R.id.input_name);
        phoneInput = (EditText) findViewById(R.id.input_phone);
        mapIcon = (ImageView) findViewById(R.id.image_icon);
        saveButton = (TextView) findViewById(R.id.button_submit);
        addressLayout = (LinearLayout) findViewById(R.id.layout_address);
        detailInput = (EditText) findViewById(R.id.input_extra);
        // The add layout's button is relabelled for saving.
        saveButton.setText("保存收货地址");
    }

    private void setListeners() {

        AddressUpdateClickListener clickListener = new AddressUpdateClickListener(this);
        saveButton.setOnClickListener(clickListener);
        addressLayout.setOnClickListener(clickListener);
    }


    /**
     * Same checks as when adding, without the 5-character name limit. address.id identifies the
     * record being updated; a blank form sends none, and the server refuses it.
     */
    final void submit(){
        if (TextUtils.isEmpty(nameInput.getText().toString())){
            ToastUtils.showToast(this, "请输入昵称");
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())){
            ToastUtils.showToast(this, "请输入手机号码");
        } else if (TextUtils.isEmpty(addressText.getText().toString())){
            ToastUtils.showToast(this, "请定位您的地址");
        } else if (longitude == 0 || latitude == 0) {
            ToastUtils.showToast(this, "没有获得坐标,请重新选址");
        } else {
            showLoading();
            // Text values are read from the views at send time, so edits made after a map pick are
            // included; coordinates come from the fields, not from any view.
            ApiClient.getRestService(this).updateAddress(nameInput.getText().toString(), phoneInput.getText().toString(),
                    addressText.getText().toString(), detailInput.getText().toString(),
                    address == null ? null : address.id, latitude, longitude,
                    new UpdateAddressCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A map pick changes only detail and coordinates. this.address (null on a blank form) keeps
        // its id and its other fields, and its detail is overwritten in place.
        if(resultCode == RESULT_OK){
            // The request code is not checked, so any RESULT_OK reply with an address extra is
            // taken as a map pick.
            if(data.getSerializableExtra("address") != null){
                Address address = (Address) data.getSerializableExtra("address");
                if (this.address != null) {
                    this.address.detail = address.detail;
                }
                longitude = address.lng;
                latitude = address.lat;
                addressText.setText(address.detail);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The edit form uses the add screen's layout, so its view ids are the same as
        // AddressAddActivity's.
        setContentView(R.layout.activity_address_add_layout);
        // bindViews must run before populateAddress, which writes into the views it finds;
        // setListeners comes last.
        bindViews();
        populateAddress();
        setListeners();
    }
}
