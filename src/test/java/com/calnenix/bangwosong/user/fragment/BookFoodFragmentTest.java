package com.calnenix.bangwosong.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnenix.bangwosong.model.Store;
import com.calnenix.bangwosong.user.AppTest;
import com.calnenix.bangwosong.user.R;
import com.calnenix.bangwosong.user.activity.MainUserActivity;
import com.calnenix.bangwosong.user.activity.bookfood.StoreActivity;
import com.calnenix.bangwosong.user.component.BookFoodTypeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job "home": the located point's stores, adverts and categories come from the server; a store row opens the store. */
public class BookFoodFragmentTest extends AppTest {

    @Test
    public void homeShowsTheServersDataForTheLocatedPoint() {
        MainUserActivity main = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        BookFoodFragment home = (BookFoodFragment) main.getSupportFragmentManager().findFragmentByTag("BookFood");
        GridView grid = (GridView) home.headerView.findViewById(R.id.bookFoodHeaderFoodTypeGridView);
        waitFor(() -> home.locationReady && home.homeData != null && grid.getAdapter().getCount() > 0
                && ((TextView) main.findViewById(R.id.area)).length() > 0);

        // the point came from the location fix, the header from the server's answer
        assertEquals(30.2741, home.latitude, 1e-6);
        assertEquals("体育场路", ((TextView) main.findViewById(R.id.area)).getText().toString());
        assertEquals("全部" + home.homeData.storeCount + "家餐厅",
                ((TextView) home.headerView.findViewById(R.id.bookFoodHeaderAllStoresCount)).getText().toString());
        assertTrue(home.homeData.storeList.size() > 0);
        BookFoodTypeView firstType = (BookFoodTypeView) grid.getAdapter().getView(0, null, grid);
        assertEquals("美食", ((TextView) firstType.findViewById(R.id.bookFoodTypeName)).getText().toString());

        // rows: a closed store only toasts, an open one opens the store screen
        ListView list = home.listView.getRefreshableView();
        int offset = list.getHeaderViewsCount();
        for (int i = 0; i < home.homeData.storeList.size(); i++) {
            Store store = home.homeData.storeList.get(i);
            list.performItemClick(null, i + offset, i + offset);
            Intent started = shadowOf(main).getNextStartedActivity();
            if (store.openStatus == 0) {
                assertEquals(null, started);
                assertEquals("餐厅正在休息，暂不接单", ShadowToast.getTextOfLatestToast());
            } else {
                assertEquals(StoreActivity.class.getName(), started.getComponent().getClassName());
                assertEquals(store.id, ((Store) started.getSerializableExtra("store")).id);
            }
        }
    }
}
