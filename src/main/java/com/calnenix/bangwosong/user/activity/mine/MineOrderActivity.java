/*
 * Shows the user's orders in three swipeable pages (all, ongoing and finished), each an
 * OrderListFragment given its own index. The tab views, the pager and currentTab are kept in step
 * from both sides: a tab click moves the pager, and a page swipe updates currentTab and the tab
 * highlight. onCreate must find the views before initPager and initTabClicks use them.
 */
package com.calnenix.bangwosong.user.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnenix.bangwosong.adapter.OrderPagerAdapter;
import com.calnenix.bangwosong.component.FixedViewPager;
import com.calnenix.bangwosong.component.TabIndicator;
import com.calnenix.bangwosong.user.BaseActivity;
import com.calnenix.bangwosong.user.R;

public class MineOrderActivity extends BaseActivity {

    int currentTab;
    FixedViewPager viewPager;
    private TabIndicator tabIndicator;
    private TextView tabAll, tabOngoing, tabFinished;

    /** 更新标签页 */
    void updateTabs(int currentTab) {
        tabAll.setSelected(false);
        tabOngoing.setSelected(false);
        tabFinished.setSelected(false);
        if (currentTab == 0) {
            tabAll.setSelected(true);
        } else if (currentTab == 1) {
            tabOngoing.setSelected(true);
        } else if (currentTab == 2) {
            tabFinished.setSelected(true);
        }

    }

    /** 初始化标题栏 */
    private void initTitleBar() {
        headerView.setTitle("我的订单");
    }

    /** 初始化控件 */
    private void findViews() {
        this.tabIndicator = (TabIndicator) findViewById(R.id.tabIndicator);
        this.viewPager = (FixedViewPager) findViewById(R.id.pager);
        this.tabFinished = (TextView) findViewById(R.id.tab_finished);
        this.tabOngoing = (TextView) findViewById(R.id.tab_ongoing);
        this.tabAll = (TextView) findViewById(R.id.tab_all);
    }

    /** 初始化分页视图 */
    private void initPager() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        adapter.setProvider(new OrderPagerProvider(this));
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);

        // 根据传入的值显示何种类型的订单
        this.currentTab = getIntent().getIntExtra("EXTRA_KEY_INT", 0);
        viewPager.setCurrentItem(currentTab);
        updateTabs(currentTab);
        // A limit of 3 is at least the page count, so all three fragments stay alive while off
        // screen.
        viewPager.setOffscreenPageLimit(3);
    }

    /** 初始化所有选项卡的点击监听器 */
    private void initTabClicks() {
        View.OnClickListener tabListener = new OrderTabClickListener(this);
        tabAll.setOnClickListener(tabListener);
        tabOngoing.setOnClickListener(tabListener);
        tabFinished.setOnClickListener(tabListener);
        viewPager.setViewPagerLintener(new OrderPageChangeListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLogin();
        setContentView(R.layout.activity_mine_order);
        initTitleBar();
        findViews();
        initPager();
        initTabClicks();
    }

}
