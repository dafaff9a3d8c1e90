/*
 * Exercises the food home fragment inside MainUserActivity, which asks the test server for home
 * data once a location fix arrives. The tests wait on the fragment's own fields through located,
 * then read its header, grid and list directly. They cover the header texts, the type grid, a
 * reused placeholder row, row taps that depend on openStatus, the header tiles and banner, and a
 * pull-to-refresh reload. A third test drives an AdvertiseView on its own to check that it can
 * page once its data grows from one image to two.
 */
package com.calnenix.bangwosong.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.android.advertiseview.AdvertiseView;
import com.calnenix.bangwosong.model.Advertise;
import com.calnenix.bangwosong.model.Image;
import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.model.UserHomeData;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.HtmlActivity;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;
import com.calnenix.bangwosong.user.activity.bookfood.StoreNearbyActivity;
import com.calnenix.bangwosong.user.component.BookFoodTypeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job "home": the located point's stores, adverts and categories come from the server; rows and header taps open their screens. */
public class BookFoodFragmentTest extends AppTest {

    @Test
    public void homeShowsTheServersDataForTheLocatedPoint() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        BookFoodFragment home = (BookFoodFragment) main.getSupportFragmentManager().findFragmentByTag("BookFood");
        // The type grid lives in the list's header view, not in the activity layout, so it is
        // looked up through headerView.
        GridView grid = (GridView) home.headerView.findViewById(R.id.bookFoodHeaderFoodTypeGridView);
        // All three must hold before asserting: the located answer, a filled type grid and a
        // non-empty area label.
        waitFor(() -> located(home) && grid.getAdapter().getCount() > 0
                && ((TextView) main.findViewById(R.id.area)).length() > 0);

        // the point came from the location fix, the header from the server's answer
        assertEquals(30.2741, home.latitude, 1e-6);
        assertEquals("体育场路", ((TextView) main.findViewById(R.id.area)).getText().toString());
        // The count label is built from storeCount of the same answer, so this check holds for any
        // server data.
        assertEquals("全部" + home.homeData.storeCount + "家餐厅",
                ((TextView) home.headerView.findViewById(R.id.bookFoodHeaderAllStoresCount)).getText().toString());
        assertTrue(home.homeData.storeList.size() > 0);
        // Passing null as convertView makes the adapter build a fresh cell for the first category.
        BookFoodTypeView firstType = (BookFoodTypeView) grid.getAdapter().getView(0, null, grid);
        assertEquals("美食", ((TextView) firstType.findViewById(R.id.bookFoodTypeName)).getText().toString());

        // a point without stores shows a placeholder row; the stores found later show in that row's view, reused
        ListView list = home.listView.getRefreshableView();
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        List<Store> stores = home.homeData.storeList;
        // Emptying the list and showing it makes the row adapter return its placeholder view,
        // which is kept.
        home.homeData.storeList = new ArrayList<>();
        home.showHomeData(home.homeData);
        View placeholder = rows.getView(0, null, list);
        home.homeData.storeList = stores;
        // After the stores are restored, the placeholder is passed back as convertView, so the
        // adapter must rebind a reused placeholder into a visible store row.
        home.showHomeData(home.homeData);
        assertEquals(View.VISIBLE, rows.getView(0, placeholder, list).findViewById(R.id.item_container).getVisibility());

        // rows: a closed store only toasts, an open one opens the store screen
        int offset = list.getHeaderViewsCount();
        for (int i = 0; i < home.homeData.storeList.size(); i++) {
            Store store = home.homeData.storeList.get(i);
            list.performItemClick(null, i + offset, i + offset);
            Intent started = shadowOf(main).getNextStartedActivity();
            // openStatus 0 marks a closed store: getNextStartedActivity returns null because
            // nothing started, and only the toast appears.
            if (store.openStatus == 0) {
                assertEquals(null, started);
                assertEquals("餐厅正在休息，暂不接单", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(StoreActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(store.id, ((Store) started.getSerializableExtra("store")).id);
            }
        }
    }

    @Test
    public void headerTapsOpenTheAdvertsTheAdvertisedStoreAndAllStoresAndAPullReloads() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        BookFoodFragment home = (BookFoodFragment) main.getSupportFragmentManager().findFragmentByTag("BookFood");
        waitFor(() -> located(home));
        UserHomeData data = home.homeData;

        home.headerView.findViewById(R.id.bookFoodHeaderAllStoresLayout).performClick();
        Intent nearby = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreNearbyActivity.class.getName(), nearby.getComponent().getClassName());
        // The forwarded UserHomeData is compared by its storeCount field rather than by identity.
        assertEquals(data.storeCount, ((UserHomeData) nearby.getSerializableExtra("userHomeData")).storeCount);

        // The first centre advert backs the first header image tile, and its storeId must become
        // the opened store's id.
        Advertise tile = data.advertiseCenter.get(0);
        home.headerView.findViewById(R.id.headerAdImage1).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(tile.storeId, ((Store) store.getSerializableExtra("store")).id);

        ViewPager banner = ((AdvertiseView) home.headerView.findViewById(R.id.bookFoodHeaderAdvertiseView)).getAutoScrollViewPager();
        ((View) banner.getAdapter().instantiateItem(banner, banner.getCurrentItem())).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("EXTRA_KEY_HTML_URL").contains("/UserApi/showAdvertise?id="));

        // a pull down (Robolectric's list is not in touch mode, so the gesture cannot be played): the list's listener reloads
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(home.listView, "mOnRefreshListener2");
        pull.onPullDownToRefresh(home.listView);
        // A reload installs a new homeData object, so inequality with the saved reference marks
        // the reload as done.
        waitFor(() -> home.homeData != data);
    }

    @Test
    public void aBannerGivenMoreAdvertsPagesThroughThemAll() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        AdvertiseView banner = new AdvertiseView(main);
        // The banner is given an explicit 480 by 200 size so it can lay out outside the fragment.
        main.addContentView(banner, new ViewGroup.LayoutParams(480, 200));
        banner.setDefaultImageResource(R.drawable.store_default);
        banner.setData(List.of(image("store-1")));
        // Running the main looper for 100 ms lets the one-image banner settle before its data
        // changes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        banner.setData(List.of(image("store-1"), image("store-2")));
        ViewPager pager = banner.getAutoScrollViewPager();
        pager.setCurrentItem(1);
        // Page 1 exists only if setData rebuilt the pager's pages for two images; otherwise
        // setCurrentItem would stay at 0.
        assertEquals(1, pager.getCurrentItem());
    }

    private static Image image(String hash) {
        Image image = new Image();
        image.image = hash;
        return image;
    }

    /** The answer for the located point has come (the first load, before the fix, asks for the point 0,0). */
    private static boolean located(BookFoodFragment home) {
        // A missing or empty store list counts as not yet located, so these tests expect the
        // server to have stores near the fix.
        return home.locationReady && home.homeData != null && home.homeData.storeList != null
                && !home.homeData.storeList.isEmpty();
    }
}
