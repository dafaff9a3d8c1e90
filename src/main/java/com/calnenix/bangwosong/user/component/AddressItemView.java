/*
 * Shows one delivery address row. The constructor inflates the address_item layout into this
 * LinearLayout and keeps its name, phone, detail and default-marker views, which setData then
 * fills from an Address. Showing a default address also saves it through UserDao, so binding the
 * row changes stored state as well as the display.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Address;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.StringUtil;

public class AddressItemView extends LinearLayout {

    private TextView nameView;
    private TextView phoneView;
    private TextView detailView;
    private ImageView defaultIcon;

    public AddressItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.address_item, this);

        this.nameView = (TextView) view.findViewById(R.id.name);
        this.detailView = (TextView) view.findViewById(R.id.address_detail);
        this.phoneView = (TextView) view.findViewById(R.id.phone_number);
        this.defaultIcon = (ImageView) view.findViewById(R.id.alwayRight);
    }

    public void setData(Address address) {
        if (address != null) {
            phoneView.setText(address.phone + "");
            // The point-of-interest text goes through StringUtil.toDisplayText and is appended
            // straight after the detail text, with no separator.
            detailView.setText(address.detail + StringUtil.toDisplayText(address.poi));
            nameView.setText(address.username + "");
            // Only isDefault == 1 counts as default. Any other value hides the marker with
            // INVISIBLE, which still keeps its space in the layout.
            if (address.isDefault == 1) {
                // 保存默认地址
                UserDao.getInstance(this.getContext()).saveDefaultAddress(address);
                defaultIcon.setVisibility(View.VISIBLE);
            } else {
                defaultIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

}
