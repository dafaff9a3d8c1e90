/*
 * One tile in the category grid, showing an icon and a name. Taps on the tile's layout go to
 * BookFoodTypeClickListener, which reads the category stored here. setData binds a category, but
 * it loads the icon only when the image settings are already cached, because the icon size comes
 * from those settings.
 */
package com.calnenix.bangwosong.user.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.BookFoodType;
import com.calnenix.bangwosong.model.ImageConfig;
import com.calnenix.bangwosong.model.ImageSize;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.util.StringUtil;
import com.squareup.picasso.Picasso;

public class BookFoodTypeView extends LinearLayout {

    private ImageView iconView;
    private TextView nameText;
    private LinearLayout clickLayout;

    /**
     * Package-visible so BookFoodTypeClickListener can read it. It stays null until setData is
     * first called with a non-null category.
     */
    BookFoodType bookFoodType;

    public BookFoodTypeView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.book_food_type_item, this);
        bindViews(view);
        bindListeners();
    }

    private void bindViews(View view) {
        iconView = (ImageView) view.findViewById(R.id.bookFoodTypeIcon);
        nameText = (TextView) view.findViewById(R.id.bookFoodTypeName);
        clickLayout = (LinearLayout) view
                .findViewById(R.id.bookFoodTypeItemLayout);
    }

    private void bindListeners() {
        clickLayout.setOnClickListener(new BookFoodTypeClickListener(this));
    }

    /**
     * A null category is ignored, so the tile keeps its previous category, icon and name.
     */
    public void setData(BookFoodType bookFoodType) {
        if (bookFoodType != null) {
            this.bookFoodType = bookFoodType;
            ImageConfig config = ImageConfigDao
                    .getInstance(getContext()).getConfig();
            // Without cached image settings, no icon request is made and the icon view keeps its
            // current image. The name is still set.
            if (config != null) {
                // Icons use the food type's large size from the settings. ApiClient signs the URL
                // for that size.
                ImageSize size = config.food.l;
                String iconUrl = ApiClient
                        .getSignedImageUrl(bookFoodType.icon, size);

                Picasso.with(getContext())
                        .load(iconUrl)
                        .placeholder(R.drawable.default_classify_icon)
                        .error(R.drawable.default_classify_icon)
                        .into(iconView);
            }
            nameText.setText(StringUtil.toDisplayText(bookFoodType.name));
        }
    }


}
