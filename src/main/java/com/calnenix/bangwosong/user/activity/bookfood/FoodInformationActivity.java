/*
 * Shows one food item, loaded by the id from the intent, with its price, image, description,
 * optional garnishes, collect state and a cart bar. onCreate finds views, then initData reads the
 * intent and creates the garnish lists, cart manager and animation callback. It then binds
 * listeners and sends the detail request. showFood later fills the page and needs those lists to
 * exist. Check boxes, the collect button and the cart buttons act through package-private members
 * such as selectedGarnishes, addToCart and updateCount. Cart totals come from ShopCartManager and
 * refresh on each window focus change.
 */
package com.calnenix.bangwosong.user.activity.bookfood;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.model.Food;
import com.calnenix.bangwosong.model.Garnish;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.order.ShopCarActivity;
import com.calnenix.bangwosong.user.component.FlowLayout;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartItem;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.pay.CartAnimationHelper;
import com.calnenix.bangwosong.user.pay.FlyAnimationCallback;
import com.calnenix.bangwosong.util.PageUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品详情页面
 */
public class FoodInformationActivity extends BaseActivity {
    private int foodId;
    private int hasOptional;
    /**
     * Mirrors the header's right text; toggleCollect compares it to decide whether a tap adds or
     * removes the collection.
     */
    private String collectText = "收藏";
    /**
     * Default for missing intent ints; a foodId equal to it means no detail request is made and no
     * loading indicator is shown.
     */
    private int invalidId = -1;

    /**
     * Taken from the intent (0 when absent), written on state save, read back on restore, and
     * forwarded to the cart page.
     */
    private int spellOrderId = 0;

    Handler handler = new FoodInfoHandler(this);


    ShopCartManager cartDao;

    Food food;

    private LinearLayout cartBarLayout;

    private RelativeLayout bottomBar;

    private ImageView cartIcon;

    private ImageView shareIcon;
    private TextView cartCountText;
    private TextView cartPriceText;
    private TextView countText;
    private TextView priceText;
    private TextView foodNameText;
    private TextView descText;

    private FlowLayout normalGarnishFlow;
    private FlowLayout paidGarnishFlow;
    private LinearLayout normalGarnishLayout;
    private LinearLayout paidGarnishLayout;
    private LinearLayout noOptionalLayout;

    TextView addToCartButton;

    private FlyAnimationCallback flyCallback;

    private TextView flyView;

    private ImageView foodImage;

    /**
     * 内容滑动页面
     */
    ScrollView scrollView;

    private TextView descLabel;
    private TextView labelView;

    void showFood(Food food) {
        this.food = food;

        // Appending an empty string turns numbers into text; a null name or description shows as
        // the text null.
        foodNameText.setText(food.foodName + "");
        descText.setText(food.des + "");
        priceText.setText(food.unitPrice + "");

        // Only the value 1 switches to product titles and relabels the description; any other
        // value keeps the dish title and leaves the label as laid out.
        if (food.isSuperMarket == 1) {
            headerView.setTitle("商品详情");
            descLabel.setText("商品描述");
        } else {
            headerView.setTitle("菜品详情");
        }

        // The item built here stands for the plain food with no garnishes, so the count shown is
        // the cart count for that variant only.
        ShopCartItem item = buildCartItem();

        updateCount(item);

        setupCollect(food);

        String imageUrl = ImageConfigDao.getInstance(this).getImageUrl(ImageConfigDao.ImageTypeEnum.food, ImageConfigDao.ImageSizeEnum.l, food.image);

        // With no image address nothing is loaded and the view keeps its layout image; otherwise
        // the default dish image shows while loading and on failure.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(this).load(imageUrl).placeholder(R.drawable.default_dish).error(R.drawable.default_dish).into(foodImage);
        }

        showGarnishes(food);
    }

    void updateCount(ShopCartItem item) {
        int count = cartDao.getItemCount(item);
        // Counts up to 99 are shown as they are; anything above is cut to 1..., so 120 shows 1...
        // and 99 shows 99.
        if (count > 99) {
            countText.setText("1...");
        } else {
            countText.setText(count + "");
        }

    }

    /**
     * Builds a comma-separated list with no leading comma: appending a, then b, gives a,b.
     */
    private void appendGarnish(StringBuffer buffer, String name) {
        if (TextUtils.isEmpty(buffer)) {
            buffer.append(name);
        } else {
            buffer.append(",").append(name);
        }
    }


    /**
     * 显示配料表
     */
    private void showGarnishes(Food food) {
        // 0 means no options, so only the notice is shown and no check boxes are made.
        if (food.hasOptional == 0) {
            noOptionalLayout.setVisibility(View.VISIBLE);
        } else {
            addToCartButton.setText("加入购物车");
            // A null garnish list from the server leaves garnishList as it was instead of clearing
            // it.
            if (food.garnish != null) {
                garnishList.clear();
                garnishList.addAll(food.garnish);
            }
            for (int i = 0; i < garnishList.size(); i++) {
                Garnish garnish = garnishList.get(i);
                CheckBox checkBox = createGarnishBox(garnish);
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.setMargins(10, 10, 10, 10);
                // A price of exactly 0.0 puts the option in the free group with its name only; any
                // other price goes to the paid group labelled with its price, so 2.5 gives the
                // name followed by ￥2.5.
                if (garnish.garnishPrice == 0.0f) {
                    checkBox.setText(garnish.garnishName);
                    normalGarnishFlow.addView(checkBox, params);
                } else {
                    checkBox.setText(garnish.garnishName + " ￥" + garnish.garnishPrice);
                    paidGarnishFlow.addView(checkBox, params);
                }
            }

            // Each group's section is made visible only when it received at least one box;
            // otherwise it keeps its layout visibility.
            if (normalGarnishFlow.getChildCount() > 0) {
                normalGarnishLayout.setVisibility(View.VISIBLE);
            }

            if (paidGarnishFlow.getChildCount() > 0) {
                paidGarnishLayout.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Sets both the field and the header text, so later toggles read the state the user sees.
     */
    void updateCollectState(boolean isCollect) {
        if (isCollect) {
            collectText = getResources().getString(R.string.cancel_collect);
        } else {
            collectText = getResources().getString(R.string.collect);
        }

        headerView.setRightText(collectText);
    }

    /**
     * 设置收藏操作
     */
    private void setupCollect(Food food) {
        FoodInfoButtonClickListener rightButtonClickListener = new FoodInfoButtonClickListener(this);
        // 0 means not collected; both branches use the same icon and a 4-ems text width and differ
        // only in the text.
        if (food.isCollected == 0) {
            updateCollectState(false);
            headerView.setRightButton(getResources().getString(R.string.collect), rightButtonClickListener);
            headerView.setRightIcon(R.drawable.collect_shop, getResources().getString(R.string.collect));
            headerView.setRightTextEms(4);
        } else {
            updateCollectState(true);
            headerView.setRightButton(getResources().getString(R.string.cancel_collect), rightButtonClickListener);
            headerView.setRightIcon(R.drawable.collect_shop, getResources().getString(R.string.collect));
            headerView.setRightTextEms(4);
        }
    }

    void setCartBarVisible(boolean visible) {
        cartBarLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    /**
     * 添加到购物车
     */
    final void addToCart(Food food) {
        // The line price is the base price plus every selected garnish price, for example 12.0
        // with garnishes at 2.5 and 1.0 gives 15.5; the base price is stored separately.
        float price = food.unitPrice;
        StringBuffer freeGarnishString = new StringBuffer("");
        StringBuffer paidGarnishString = new StringBuffer("");
        for (Garnish garnish : selectedGarnishes) {
            if (garnish.garnishPrice == 0.0f) {
                appendGarnish(freeGarnishString, garnish.garnishName);
            } else {
                appendGarnish(paidGarnishString, garnish.garnishName + " ￥" + garnish.garnishPrice);
            }
            price += garnish.garnishPrice;
        }

        // Free and paid garnishes are kept as separate comma lists, and the item goes to mergeItem
        // with a count of 1.
        ShopCartItem cartItem = new ShopCartItem(Integer.valueOf(food.id), food.foodName, Double.valueOf(price), Double.valueOf(food.unitPrice), 1, paidGarnishString.toString(), freeGarnishString.toString(), food.storeId, food.storeName);

        ShopCartManager cartDao = new ShopCartManager(this);
        cartDao.mergeItem(cartItem);
    }


    private void initData() {

        headerView.setTitle("菜品详情");
        // Sizes the header's right icon to a 20dp square with a 10dp right margin, centered; -1 is
        // RelativeLayout.TRUE for the rule.
        if (headerView.getRightIcon() != null) {
            headerView.getRightIcon().setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headerView.getRightIcon().getLayoutParams();
            layoutParams.height = PageUtil.dpToPx(this, 20);
            layoutParams.width = PageUtil.dpToPx(this, 20);
            layoutParams.rightMargin = PageUtil.dpToPx(this, 10);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            headerView.getRightIcon().setLayoutParams(layoutParams);
        }

        foodId = getIntent().getIntExtra("foodId", invalidId);
        hasOptional = getIntent().getIntExtra("hasOptional", invalidId);

        spellOrderId = getIntent().getIntExtra("spellOrderId", 0);

        // Created here, before the detail request, because showFood and addToCart read them.
        garnishList = new ArrayList<>();
        selectedGarnishes = new ArrayList<>();

        cartDao = new ShopCartManager(this);

        flyCallback = new FoodInfoFlyCallback(this);
    }

    private void findViews() {
        descLabel = (TextView) findViewById(R.id.food_desc_label);
        labelView = (TextView) findViewById(R.id.food_label);
        foodNameText = (TextView) findViewById(R.id.food_name);
        priceText = (TextView) findViewById(R.id.food_price);
        countText = (TextView) findViewById(R.id.item_count);
        descText = (TextView) findViewById(R.id.food_desc);
        cartCountText = (TextView) findViewById(R.id.cart_count);
        cartPriceText = (TextView) findViewById(R.id.cart_price);
        addToCartButton = (TextView) findViewById(R.id.btn_add_cart);
        cartIcon = (ImageView) findViewById(R.id.shopping_cart_icon);
        shareIcon = (ImageView) findViewById(R.id.share_icon);
        foodImage = (ImageView) findViewById(R.id.image_food);

        normalGarnishFlow = (FlowLayout) findViewById(R.id.normal_garnish_flow);
        paidGarnishFlow = (FlowLayout) findViewById(R.id.paid_garnish_flow);

        normalGarnishLayout = (LinearLayout) findViewById(R.id.normal_garnish_layout);
        paidGarnishLayout = (LinearLayout) findViewById(R.id.paid_garnish_layout);

        noOptionalLayout = (LinearLayout) findViewById(R.id.food_no_optional_layout);
        cartBarLayout = (LinearLayout) findViewById(R.id.cart_bar);
        bottomBar = (RelativeLayout) findViewById(R.id.layout_bottom);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
    }

    /**
     * 所有点击监听器在此
     */
    private void bindListeners() {

        FoodInfoActionClickListener clickListener = new FoodInfoActionClickListener(this);

        cartIcon.setOnClickListener(clickListener);

        shareIcon.setOnClickListener(clickListener);

        addToCartButton.setOnClickListener(clickListener);

        findViewById(R.id.cart_add).setOnClickListener(clickListener);
        findViewById(R.id.cart_sub).setOnClickListener(clickListener);
    }

    /**
     * 跳转到购物车
     */
    final void goToCart() {
        Intent intent = new Intent();
        intent.putExtra("spellOrderId", spellOrderId);
        intent.setClass(this, ShopCarActivity.class);

        startActivity(intent);
    }

    /**
     * 飞动画
     */
    final void flyToCart() {
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        // The animation starts at the on-screen position of the add button and ends at the cart
        // count text.
        findViewById(R.id.cart_add).getLocationOnScreen(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

        // A fresh view is made for each animation run.
        flyView = new TextView(this);

        CartAnimationHelper.animateFromView(start_location, flyView, cartCountText, flyCallback, this);
    }

    /**
     * 切换收藏状态
     */
    final void toggleCollect() {
        // The choice depends only on collectText: a header showing the collect text adds, anything
        // else removes.
        checkLogin();
        if (collectText.equals(getResources().getString(R.string.collect))) {
            addCollect();
        } else {
            removeCollect();
        }
    }


    /**
     * Needs food to be set. The item has count 0, no garnishes and the base price as both prices;
     * its count is then filled from the cart.
     */
    final ShopCartItem buildCartItem() {
        ShopCartItem item = new ShopCartItem(Integer.valueOf(food.id), food.foodName, Double.valueOf(food.unitPrice), Double.valueOf(food.unitPrice), 0, "", "", food.storeId, food.storeName);
        item.setCount(cartDao.getItemCount(item));
        return item;
    }

    /**
     * 刷新购物车内容
     */
    final void refreshCartInfo() {
        long count = cartDao.sumCount();
        double sum = cartDao.calculateTotal();
        cartCountText.setText(count + "");
        cartPriceText.setText(sum + "");
        // Uses the hasOptional extra from the intent, not the loaded food. With value 1 the bar is
        // always shown; otherwise it is shown only while the cart holds at least one item.
        if (hasOptional == 1) {
            setCartBarVisible(true);
        } else {//无可选项
            if (count <= 0L) {
                setCartBarVisible(false);
            } else {
                setCartBarVisible(true);
            }
        }

    }

    private void addCollect() {
        // The header switches before the request is sent, and taps on its text are turned off so
        // no second request can start from it meanwhile.
        updateCollectState(true);
        headerView.setRightTextClickable(false);
        ApiClient.getRestService(this).addCollect(foodId, new CollectCallback(this));
    }

    private void removeCollect() {
        updateCollectState(false);
        headerView.setRightTextClickable(false);
        ApiClient.getRestService(this).removeCollect(foodId, new UncollectCallback(this));
    }

    private void loadFoodDetail() {
        if (foodId != invalidId) {
            showLoading();
            ApiClient.getRestService(this).foodDetail(foodId, new FoodDetailCallback(this));
        }
    }

    private List<Garnish> garnishList;
    List<Garnish> selectedGarnishes;

    /**
     * 动态生成 Garnish Button
     */

    public CheckBox createGarnishBox(Garnish garnish) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setBackgroundResource(R.drawable.garnish_selector);
        checkBox.setTextColor(getResources().getColorStateList(R.color.check_box_color));
        checkBox.setTextSize(13);
        checkBox.setPadding(PageUtil.dpToPx(this, 10), PageUtil.dpToPx(this, 2), PageUtil.dpToPx(this, 10), PageUtil.dpToPx(this, 2));
        // A fully transparent drawable hides the box's own check mark, leaving the background
        // selector and text color to show the checked state.
        checkBox.setButtonDrawable(new ColorDrawable(0x0000));
        // Each box hands its own garnish to its listener.
        checkBox.setOnCheckedChangeListener(new GarnishCheckListener(this, garnish));

        return checkBox;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.food_information);

        findViews();
        initData();
        bindListeners();
        loadFoodDetail();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // keep the value from the intent when nothing was saved
        spellOrderId = savedInstanceState.getInt("EXTRA_KEY_INT", spellOrderId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Saved under the same key that onRestoreInstanceState reads.
        outState.putInt("EXTRA_KEY_INT", spellOrderId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus change, so cart totals and bar visibility update after returning from
        // another page or dialog.
        refreshCartInfo();
    }
}
