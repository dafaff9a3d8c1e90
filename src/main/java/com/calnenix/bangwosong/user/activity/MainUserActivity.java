/*
 * Hosts the user app's five bottom tabs, each a fragment kept in the support FragmentManager under
 * its enum name. switchTab changes the visible fragment, and refreshTabSelection then redraws the
 * tab highlights, the header text and the right icon, so callers run them in that order. The cart
 * count is recomputed from ShopCartManager on every resume. Push payloads and navigation extras
 * from onCreate or onNewIntent open detail screens or change the tab. The current tab and the
 * location text survive recreation through saved state.
 */
package com.calnenix.bangwosong.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.calnenix.bangwosong.api.ApiClient;
import com.calnenix.bangwosong.fragment.BaseFragment;
import com.calnenix.bangwosong.manager.LocationHelper;
import com.calnenix.bangwosong.model.PushAction;
import com.calnenix.bangwosong.model.dao.ImageConfigDao;
import com.calnenix.bangwosong.model.dao.UserDao;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.UserApplication;
import com.calnenix.bangwosong.user.activity.login.LoginActivity;
import com.calnenix.bangwosong.user.activity.mine.MineOrderActivity;
import com.calnenix.bangwosong.user.activity.mine.UserOrderDetailActivity;
import com.calnenix.bangwosong.user.activity.order.CommentActivity;
import com.calnenix.bangwosong.user.activity.order.RefundDetailActivity;
import com.calnenix.bangwosong.user.dao.shopcart.ShopCartManager;
import com.calnenix.bangwosong.user.fragment.BookFoodFragment;
import com.calnenix.bangwosong.user.fragment.FoodFragment;
import com.calnenix.bangwosong.user.fragment.MineFragment;
import com.calnenix.bangwosong.user.fragment.ShopCarFragment;
import com.calnenix.bangwosong.user.fragment.SpellOrderFragment;
import com.calnenix.bangwosong.util.StringUtil;
import com.calnenix.bangwosong.util.ToastUtils;
import com.umeng.update.UmengUpdateAgent;

public class MainUserActivity extends BaseActivity {

    /**
     * Each constant's name is also the tag its fragment is added under, which findFragmentForTab
     * uses to find the fragment again.
     */
    public enum TabPosition {
        BookFood, Market, AddOrder, ShopCar, Mine
    }

    private ImageView  headerImage;
    private TextView   titleText;
    /**
     * These are package-private so the click listeners in this package can change them. cartBadge
     * is the clear-cart control on the cart tab.
     */
    TextView           areaText, addressText, cartBadge;
    private ImageView  rightIcon;
    private FrameLayout fragmentContainer;
    private TextView   bookFoodTab, marketTab, addOrderTab, shopCarTab, mineTab, cartCountText;

    /**
     * Both stay null until a switchTab call sets them. Listeners cast currentFragment according to
     * currentTab.
     */
    BaseFragment    currentFragment;
    TabPosition     currentTab;
    /**
     * Time of the previous back press, compared in onKeyDown for the press-twice-to-exit check.
     */
    private long    lastBackPressTime;
    private Toast   toast;

    /**
     * Receives the new intent from onNewIntent. A TabPosition extra switches the tab and redraws
     * it, and the onNewIntent flag goes on getIntent(), the launch intent, not on this one.
     * Otherwise a WantTo value of UserOrderActivity opens the order list. Each extra is removed
     * once handled so the same intent does not act on it again.
     */
    private void handleNavigationExtras(Intent intent) {
        TabPosition tab = (TabPosition) intent.getSerializableExtra("TabPositionShopCart");
        if (tab != null) {
            getIntent().putExtra("onNewIntent", true);
            switchTab(tab);
            refreshTabSelection();
            intent.removeExtra("TabPositionShopCart");
        } else {
            String extra = intent.getStringExtra("WantTo");
            if (extra != null && extra.equals("UserOrderActivity")) {
                startActivity(new Intent(this, MineOrderActivity.class));
                intent.removeExtra("WantTo");
            }
        }
    }

    /**
     * The right icon shows search on BookFood and Market and messages on Mine only when logged in.
     * In every other case it is INVISIBLE, so it still keeps its space. The clear badge shows only
     * on ShopCar while the count text is visible, which means the cart holds items.
     */
    private void updateTabIcons(TabPosition tab) {
        if (tab == TabPosition.BookFood || tab == TabPosition.Market) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.seach_icon);
        } else if (tab == TabPosition.Mine && UserDao.getInstance(this).isLoggedIn()) {
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.message_icon);
        } else {
            rightIcon.setVisibility(View.INVISIBLE);
        }
        if (tab == TabPosition.ShopCar && cartCountText.getVisibility() == View.VISIBLE) {
            cartBadge.setVisibility(View.VISIBLE);
        } else {
            cartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses a target from the push flags, checked in order: a notice opens HtmlActivity on its
     * detail URL, refund status 1 opens the refund detail, and refund status 2 opens the order
     * detail. A non-spell order with orderStatus 3 opens CommentActivity. For example, isNotice 0,
     * isRefund 1 and refundStatus 2 lead to UserOrderDetailActivity with EXTRA_TAG 2. Any other
     * mix returns without starting anything, and a missing payload does nothing.
     */
    private void handlePushAction(Intent intent) {
        PushAction pushAction = (PushAction) intent.getSerializableExtra("EXTRA_KEY_PUSH_DATA");
        Intent showIntent = new Intent();
        if (pushAction != null) {
            if (pushAction.isNotice == 1) {
                showIntent.setClass(this, HtmlActivity.class);
                showIntent.putExtra("EXTRA_KEY_HTML_TITLE", "通知详情");
                showIntent.putExtra("EXTRA_KEY_HTML_URL", ApiClient.resolveUrl("/PushApi/detail?id=" + pushAction.id));
            } else if (pushAction.isRefund == 1 && pushAction.refundStatus == 1) {
                showIntent.putExtra("type", 1);
                showIntent.setClass(this, RefundDetailActivity.class);
            } else if ((pushAction.isRefund == 1 && pushAction.refundStatus == 2)) {
                showIntent.putExtra("EXTRA_TAG", 2);
                showIntent.setClass(this, UserOrderDetailActivity.class);
            } else if (pushAction.isSpellOrder != 1) {
                if (pushAction.orderStatus == 3) {
                    showIntent.setClass(this, CommentActivity.class);
                } else {
                    return;
                }
            } else {
                return;
            }

            // Every chosen target receives the push id under EXTRA_KEY_INT.
            showIntent.putExtra("EXTRA_KEY_INT", Integer.valueOf(pushAction.id));
            startActivity(showIntent);
        }
    }

    /**
     * Does nothing when the tab is already current. Otherwise it hides every fragment the manager
     * holds. It then adds a new fragment for the tab, or shows the existing one again; the cart
     * and market fragments rebuild their views each time they are reshown.
     */
    void switchTab(TabPosition tab) {
        if (tab != currentTab) {
            currentTab = tab;
            currentFragment = findFragmentForTab(tab);
            // 当前Fragment无则创建,有则显示;其它fragment一律隐藏.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction trn = fragmentManager.beginTransaction();
            // hide all fragments
            if (fragmentManager.getFragments() != null) {
                for (Fragment f : fragmentManager.getFragments()) {
                    trn.hide(f);
                }
            }
            if (currentFragment == null) {
                if (tab == TabPosition.BookFood) {
                    currentFragment = new BookFoodFragment();
                } else if (tab == TabPosition.Market) {
                    currentFragment = new FoodFragment();
                } else if (tab == TabPosition.AddOrder) {
                    currentFragment = new SpellOrderFragment();
                } else if (tab == TabPosition.ShopCar) {
                    currentFragment = new ShopCarFragment();
                } else if (tab == TabPosition.Mine) {
                    currentFragment = new MineFragment();
                }

                // The tag must equal tab.toString() so findFragmentForTab can find this fragment
                // on later switches and after recreation.
                trn.add(R.id.fragment_container, currentFragment, tab.toString());
            } else {
                if (tab == TabPosition.ShopCar) {
                    ((ShopCarFragment) currentFragment).initViews();
                }
                if (tab == TabPosition.Market) {
                    ((FoodFragment) currentFragment).initViews();
                }
                trn.show(currentFragment);
            }
            // commitAllowingStateLoss lets the switch commit even after onSaveInstanceState has
            // run, at the cost of the change possibly not surviving recreation.
            trn.commitAllowingStateLoss();
        }
    }

    /**
     * Toggles between the area and address pair and the plain title. Only BookFood uses the pair.
     */
    private void setAreaVisible(boolean visible) {
        if (visible) {
            areaText.setVisibility(View.VISIBLE);
            addressText.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            areaText.setVisibility(View.GONE);
            addressText.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the fragment up by the tag that switchTab adds it with. It returns null for a null tab
     * or for a tab not yet shown.
     */
    private BaseFragment findFragmentForTab(TabPosition tab) {
        if (tab != null) {
            return (BaseFragment) getSupportFragmentManager().findFragmentByTag(tab.toString());
        }
        return null;
    }

    private void setCartCountVisible(boolean visible) {
        cartCountText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the inherited headerView, because this layout supplies its own title, area and right
     * icon views.
     */
    private void hideToolbar() {
        headerView.setVisibility(View.GONE);
    }

    private void findViews() {
        headerImage = (ImageView) findViewById(R.id.header_icon);
        // cartBadge is the clear-cart control. cartCountText, found by car_badge, shows the item
        // count.
        cartBadge = (TextView) findViewById(R.id.badge);
        titleText = (TextView) findViewById(R.id.title);
        areaText = (TextView) findViewById(R.id.area);
        addressText = (TextView) findViewById(R.id.address);
        rightIcon = (ImageView) findViewById(R.id.right);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_container);
        bookFoodTab = (TextView) findViewById(R.id.book_food_tab);
        marketTab = (TextView) findViewById(R.id.market_tab);
        addOrderTab = (TextView) findViewById(R.id.add_order_tab);
        shopCarTab = (TextView) findViewById(R.id.shop_car_tab);
        mineTab = (TextView) findViewById(R.id.mine_tab);
        cartCountText = (TextView) findViewById(R.id.car_badge);
    }
    
    /**
     * Asks the Umeng update agent to check for a new version on any network, not only Wi-Fi.
     */
    private void checkUpdate() {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }

    /**
     * One MainTabClickListener serves all five tabs, and the area and address texts share one
     * ChoiceAddressClickListener.
     */
    private void setListeners() {
        MainTabClickListener tabClickListener = new MainTabClickListener(this);

        bookFoodTab.setOnClickListener(tabClickListener);
        marketTab.setOnClickListener(tabClickListener);
        addOrderTab.setOnClickListener(tabClickListener);
        shopCarTab.setOnClickListener(tabClickListener);
        mineTab.setOnClickListener(tabClickListener);
        rightIcon.setOnClickListener(new MainRightIconClickListener(this));
        cartBadge.setOnClickListener(new CartClearClickListener(this));
        ChoiceAddressClickListener choiceAddressClickListener = new ChoiceAddressClickListener(this);
        addressText.setOnClickListener(choiceAddressClickListener);
        areaText.setOnClickListener(choiceAddressClickListener);
    }

    /**
     * Clears every tab's selected state, then selects the current tab and sets the header:
     * location text for BookFood and a fixed title for the others. It ends with updateTabIcons so
     * the right icon and the clear badge match. A null currentTab leaves every tab unselected and
     * the header text unchanged.
     */
    final void refreshTabSelection() {
        bookFoodTab.setSelected(false);
        marketTab.setSelected(false);
        addOrderTab.setSelected(false);
        shopCarTab.setSelected(false);
        mineTab.setSelected(false);
        if (currentTab == TabPosition.BookFood) {
            bookFoodTab.setSelected(true);
            setAreaVisible(true);
        } else if (currentTab == TabPosition.Market) {
            marketTab.setSelected(true);
            setAreaVisible(false);
            titleText.setText(getString(R.string.food_text));
        } else if (currentTab == TabPosition.AddOrder) {
            addOrderTab.setSelected(true);
            setAreaVisible(false);
            titleText.setText("拼单");
        } else if (currentTab == TabPosition.ShopCar) {
            shopCarTab.setSelected(true);
            setAreaVisible(false);
            titleText.setText(getString(R.string.shop_car_text));
        } else if (currentTab == TabPosition.Mine) {
            mineTab.setSelected(true);
            setAreaVisible(false);
            titleText.setText(getString(R.string.mine_text));
        }
        updateTabIcons(currentTab);
    }

    /**
     * Passes the cart total to showCartCount. intValue wraps totals above the int range.
     */
    final void refreshCartCount() {
        long count = new ShopCartManager(this).sumCount();
        showCartCount(new Long(count).intValue());
    }

    // 回显购物车数量
    public void showCartCount(int num) {
        if (num <= 0) {
            setCartCountVisible(false);
        } else {
            setCartCountVisible(true);
        }
        if (num > 99) {
            cartCountText.setText(StringUtil.toDisplayText("99+"));
        } else {
            cartCountText.setText(StringUtil.toDisplayText("" + num));
        }
    }

    /**
     * msg is always toasted once. Code 1 also logs out and opens the login screen.
     */
    @Override
    protected void handleCode(int code, String msg) {
        ToastUtils.showToast(this, msg);
        // Codes other than 1 do nothing beyond the toast.
        switch (code) {
            case 0:
                break;
            case 1:
                UserDao.getInstance(this).logout();
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * The text is applied later by TextUpdateTask posted to mainHandler, not inline.
     */
    public void updateTitle(String title, String address) {
        UserApplication.mainHandler.post(new TextUpdateTask(this, title, address));
    }

    public void hideCartBadge() {
        cartBadge.setVisibility(View.GONE);
    }

    public void loadImageConfig() {
        ImageConfigDao.getInstance(this).fetchConfig(new ImageConfigCallback(this));
    }

    public TabPosition getCurrentTab() {
        return currentTab;
    }

    /**
     * Only request code 1 is handled. Result 1 carries a reverse-geocoded address: the township
     * becomes the title, and the formatted address with a fixed suffix becomes the address line.
     * Result 2 carries a POI: its title, plus its city, district, direction and snippet joined
     * together. Both mark onAddressReturn on the launch intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            BookFoodFragment bookFoodFragment = null;
            // The fragment reloads its location only when BookFood is showing. On other tabs only
            // the header text changes.
            if (currentTab == TabPosition.BookFood && currentFragment != null) {
                bookFoodFragment = (BookFoodFragment) currentFragment;
            }
            if (resultCode == 1) {
                RegeocodeAddress address = data.getParcelableExtra("regeocodeAddress");
                if (address != null) {
                    getIntent().putExtra("onAddressReturn", true);
                    String title = address.getTownship();
                    String formatAddress = address.getFormatAddress() + "附近";
                    updateTitle(title, formatAddress);
                    if (bookFoodFragment != null) {
                        // Result 1 reloads at LocationHelper's current coordinates, whereas result
                        // 2 uses the POI's own point.
                        bookFoodFragment.updateLocation(LocationHelper.getInstance().getLatitude(), LocationHelper
                                .getInstance().getLongitude());
                    }
                }
            }
            if (resultCode == 2) {
                PoiItem poiItem = data.getParcelableExtra("poiItem");
                if (poiItem != null) {
                    getIntent().putExtra("onAddressReturn", true);
                    String title = poiItem.getTitle();
                    String formatAddress = String.format("%s%s%s%s", poiItem.getCityName(), poiItem.getAdName(),
                            poiItem.getDirection(), poiItem.getSnippet());
                    updateTitle(title, formatAddress);
                    if (bookFoodFragment != null) {
                        LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                        bookFoodFragment.updateLocation(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                    }
                }
            }
        }
    }

    /**
     * findViews must run before setListeners and any tab switch, since both use those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_user);

        hideToolbar();
        findViews();
        setListeners();
        // 设置是否开启调试，在 app 开始打 log
        JPushInterface.setDebugMode(true);

        // On recreation the FragmentManager restores the fragments itself, and
        // onRestoreInstanceState reselects the tab, so only a fresh start opens BookFood here.
        if (savedInstanceState == null) {
            switchTab(TabPosition.BookFood);
        }
        refreshTabSelection();
        loadImageConfig();
        handlePushAction(getIntent());
        checkUpdate();
    }

    /**
     * A back press within the toast's span of the previous press exits: 3500 ms for LENGTH_LONG,
     * otherwise 2000. For example, presses 1 s apart exit, while presses 4 s apart only show the
     * hint again. It returns false for every key and never calls super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (toast == null) {
                toast = Toast.makeText(this, "再点一次退出应用", Toast.LENGTH_LONG);
            }
            int duration = toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
            if ((System.currentTimeMillis() - lastBackPressTime) < duration) {
                toast.cancel();
                finish();
            } else {
                toast.show();
            }
            lastBackPressTime = System.currentTimeMillis();
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNavigationExtras(intent);
        handlePushAction(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TabPosition tabPosition = (TabPosition) savedInstanceState.getSerializable("currentTab");
        String address = savedInstanceState.getString("EXTRA_KEY_ADDRESS");
        String title = savedInstanceState.getString("EXTRA_KEY_AREA");
        UserApplication.mainHandler.postDelayed(new TabSelectTask(this, title, address, tabPosition), 20);
    }

    /**
     * Reads TabPositionShopCart from getIntent(), the launch intent, and removes it after
     * switching. The cart count is recomputed on every resume. On Mine, the right icon follows the
     * login state, which can change while the activity is away.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TabPosition tab = (TabPosition) getIntent().getSerializableExtra("TabPositionShopCart");
        // Only ShopCar is honoured here, while handleNavigationExtras accepts any tab.
        if (tab != null && tab == TabPosition.ShopCar) {
            switchTab(tab);
            refreshTabSelection();
            getIntent().removeExtra("TabPositionShopCart");
        }
        refreshCartCount();
        if (currentTab == TabPosition.Mine) {
            if (!UserDao.getInstance(this).isLoggedIn()) {
                rightIcon.setVisibility(View.INVISIBLE);
            } else {
                rightIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The area text is saved under EXTRA_KEY_AREA and restored as the title. The address text is
     * saved under EXTRA_KEY_ADDRESS.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("currentTab", currentTab);
        outState.putString("EXTRA_KEY_AREA", areaText.getText().toString());
        outState.putString("EXTRA_KEY_ADDRESS", addressText.getText().toString());
    }

}
