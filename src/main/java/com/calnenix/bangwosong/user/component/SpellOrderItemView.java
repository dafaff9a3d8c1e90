/*
 * A spell-order row. It shows the store logo, name, participant count, monthly sales, rating,
 * nickname and time left, plus one action button whose job depends on a mode. setData fills the
 * views and then calls updateButton, which wires either a join action, building the clear-cart
 * dialog first, or a detail action. The join path runs through JoinSpellClickListener and the
 * dialog listeners into clearCartAndOpenStore. The detail path runs through
 * OrderDetailClickListener into openOrderDetail.
 */
package com.calnenix.bangwosong.user.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.calnenix.bangwosong.model.SpellOrder;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.User;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;
import com.calnenix.bangwosong.user.activity.mine.UserOrderDetailActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.util.DateUtils;
import com.calnenix.bangwosong.util.ToastUtils;
import com.squareup.picasso.Picasso;

public class SpellOrderItemView extends LinearLayout {

    /**
     * Mode values read by updateButton. Any value other than these three gets the detail action
     * with the spell-detail label.
     */
    private final int MODE_DETAIL = 0;
    private final int MODE_ORDER = 1;
    private final int MODE_JOIN = -1;

    private ImageView imageView;
    private TextView nameView;
    private TextView userCountView;
    private TextView monthSalesView;
    private TextView statusView;
    private RatingBar ratingBar;
    private TextView nicknameView;
    private TextView timeLeftView;
    private Button actionButton;
    private AlertDialog.Builder dialogBuilder;
    /**
     * Package-visible so that JoinSpellClickListener can show it. It stays null until
     * buildClearDialog runs for this row.
     */
    AlertDialog clearDialog;

    public SpellOrderItemView(Context context) {
        super(context);
        initView();
    }

    private void bindViews(View view) {
        this.imageView = (ImageView) view.findViewById(R.id.store_logo);
        this.nameView = (TextView) view.findViewById(R.id.store_name);
        this.userCountView = (TextView) view.findViewById(R.id.user_count);
        this.monthSalesView = (TextView) view.findViewById(R.id.month_count);
        this.nicknameView = (TextView) view.findViewById(R.id.nickname);
        this.timeLeftView = (TextView) view.findViewById(R.id.time_left);
        this.statusView = (TextView) view.findViewById(R.id.status);
        this.ratingBar = (RatingBar) view.findViewById(R.id.rating);
        this.actionButton = (Button) view.findViewById(R.id.spell_action);
    }

    private void buildClearDialog(final SpellOrder order) {
        // A fresh builder and dialog are made on every join bind, so the confirm listener always
        // carries the order currently shown.
        this.dialogBuilder = new AlertDialog.Builder(this.getContext());
        this.dialogBuilder.setMessage("是否清除购物车中的菜品？");//设置对话框内容
        this.dialogBuilder.setPositiveButton("确定", new ClearCartConfirmListener(this, order));
        this.dialogBuilder.setNegativeButton("取消", new ClearCartCancelListener(SpellOrderItemView.this));
        this.clearDialog = this.dialogBuilder.create();//获取dialog
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.spell_order_item, this);
        bindViews(view);

    }

    final void clearCartAndOpenStore(SpellOrder order) {
        ShopCartManager dao = new ShopCartManager(getContext());
        // The cart is emptied first, so nothing from an earlier cart carries into the store opened
        // for this spell order.
        dao.clearCart();

        // Only id and name are copied into a new Store for the intent; its other fields keep their
        // defaults.
        Store store = new Store();
        store.id = order.storeId;
        store.name = order.name;

        Intent intent = new Intent();
        intent.putExtra("store", store);
        intent.putExtra("spellOrderId", Integer.valueOf(order.id));
        intent.setClass(getContext(), StoreActivity.class);
        getContext().startActivity(intent);
    }

    private boolean isOwnOrder(SpellOrder order) {
        User user = UserDao.getInstance(this.getContext()).getUser();
        boolean isOwn = true;
        if (user != null) {
            // The order counts as someone else's only when the user id differs from order.userId
            // and the order has no orderId; a logged-out user never owns it. For example, user 7
            // with order.userId 9 and an empty orderId gives false, while the same case with an
            // orderId gives true.
            if (Integer.valueOf(user.id) != order.userId && TextUtils.isEmpty(order.orderId)) {
                isOwn = false;
            }
        } else {
            isOwn = false;
        }
        return isOwn;
    }

    private void showJoinButton(final SpellOrder order) {
        this.buildClearDialog(order);
        // buildClearDialog must run before this listener can fire, because the listener shows
        // clearDialog when the cart is not empty.
        this.actionButton.setOnClickListener(new JoinSpellClickListener(this, order));
    }

    private void showDetailButton(final SpellOrder order) {
        this.actionButton.setOnClickListener(new OrderDetailClickListener(this, order));
    }

    final void openOrderDetail(SpellOrder order) {
        Intent intent = new Intent(getContext(), UserOrderDetailActivity.class);
        // An order without an orderId gets a toast and no screen. Otherwise, orderId must parse as
        // an int, or parseInt throws NumberFormatException.
        if (TextUtils.isEmpty(order.orderId)) {
            ToastUtils.showToast(getContext(), "订单id为空");
        } else {
            intent.putExtra("EXTRA_KEY_INT", Integer.parseInt(order.orderId));
            intent.putExtra("EXTRA_KEY_END_TIME", order.endTime);
            intent.putExtra("EXTRA_TAG", 2);

            getContext().startActivity(intent);
        }
    }

    /**
     * Used for order-mode rows. setData never makes the countdown visible again, so a reused row
     * keeps it hidden.
     */
    public void showEnded() {
        this.timeLeftView.setVisibility(View.GONE);
        this.statusView.setText(getResources().getText(R.string.spell_ended));
        this.statusView.setTextColor(getResources().getColor(R.color.gray_font));
    }


    /**
     * @param mode 0:拼单详情，1:订单详情，-1:参加拼单
     */
    public void setData(SpellOrder order, int mode) {
        ImageConfigDao imageDao = ImageConfigDao.getInstance(this.getContext());
        // Uses size l of the store image type. When the URL is empty, no load starts and the image
        // view keeps whatever it showed before.
        String imgUrl = imageDao.getImageUrl(ImageConfigDao.ImageTypeEnum.store, ImageConfigDao.ImageSizeEnum.l, order.image);

        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(this.getContext())
                    .load(imgUrl)
                    .placeholder(R.drawable.store_default)
                    .error(R.drawable.store_default)
                    .into(this.imageView);
        }

        this.nameView.setText(order.name + "");
        this.userCountView.setText(order.userCount + "");
        this.nicknameView.setText(order.nickname + "");
        this.monthSalesView.setText(order.monthSales + "");

        this.ratingBar.setRating(order.average);

        Long now = System.currentTimeMillis();

        // 计算拼单剩下的时间
        Long millisLeft = DateUtils.toMillis(order.endTime) - now;
        // The minutes within the hour, counting the started minute. For
        // 5,370,000 ms left: 5370 s, 89 min, (89 + 1) % 60 = 30.
        Long minutes = (millisLeft / 1000 / 60 + 1) % 60;
        // Same example: (89 + 1) / 60 = 1 hour, so the text is "1小时30分钟".
        Long hours = (millisLeft / 1000 / 60 + 1) / 60;
        // Under an hour, only minutes are shown: 1,500,000 ms is 25 whole minutes, shown as
        // "26分钟". At 3,540,000 ms, 59 + 1 = 60 gives hours 1 and minutes 0, shown as "1小时0分钟".
        if (hours > 0) {
            this.timeLeftView.setText(hours + "小时" + minutes + "分钟");
        } else {
            this.timeLeftView.setText(minutes + "分钟");
        }

        // updateButton is public too, so the button can be rewired for another mode without
        // refilling the row.
        this.updateButton(order, mode);
    }

    public void updateButton(SpellOrder order, int mode) {
        // mode有订单，详情。加入三个选项
        // 拼单如果是本人，则显示详情按钮
        if (mode == MODE_JOIN && !isOwnOrder(order)) {
            this.showJoinButton(order);
            this.actionButton.setText("参加拼单");
        } else {
            // Every non-join case wires OrderDetailClickListener, so the detail page opens only
            // when the order has an orderId.
            this.showDetailButton(order);

            if (mode == MODE_DETAIL) {
                this.actionButton.setText("拼单详情");
            } else if (mode == MODE_ORDER) {
                this.actionButton.setText("订单详情");
                // Order mode also switches the row to the ended status.
                this.showEnded();
            } else {
                this.actionButton.setText("拼单详情");
            }
        }
    }

}
