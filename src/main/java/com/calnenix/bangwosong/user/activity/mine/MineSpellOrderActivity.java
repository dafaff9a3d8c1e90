/*
 * Shows spell orders in two pages, ongoing and ended, each a SpellOrderFragment given order type 0
 * or 1. A tab click moves the pager, and a page change comes back through
 * MineSpellOrderPageListener. updateTabs keeps both the tab highlight and the indicator in step.
 * Views must be found before initPager and initTabClicks, which is the order onCreate runs them
 * in.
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
import com.calnenix.bangwosong.user.fragment.order.SpellOrderFragment;

/**
 * 拼单的页面
 */
public class MineSpellOrderActivity extends BaseActivity {

    private TabIndicator tabIndicator;
    int currentTab;
    FixedViewPager viewPager;
    private TextView tabOngoing, tabEnded;

    /** 更新标签页 */
    void updateTabs(int currentTab) {
        tabOngoing.setSelected(false);
        tabEnded.setSelected(false);
        if (currentTab == 0) {
            tabOngoing.setSelected(true);
        } else if (currentTab == 1) {
            tabEnded.setSelected(true);
        }
        // Reads the currentTab field rather than the argument, so the indicator follows only if
        // the field was set before the call, as initPager does.
        tabIndicator.setCurrentItem(this.currentTab);

    }

    /** 初始化标题栏 */
    private void initTitleBar() {
        headerView.setTitle( getString(R.string.title_spell_order));
    }

    /** 初始化控件 */
    private void findViews() {
        this.tabIndicator = (TabIndicator) findViewById(R.id.spellTabIndicator);
        this.viewPager = (FixedViewPager) findViewById(R.id.spellPager);
        this.tabEnded = (TextView) findViewById(R.id.tab_finished);
        this.tabOngoing = (TextView) findViewById(R.id.tab_first);
    }

    /** 初始化分页视图 */
    private void initPager() {
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        // Two separate instances of the same fragment class are told their type through
        // setOrderType before the provider hands them to the adapter.
        SpellOrderFragment ongoingFragment = new SpellOrderFragment();
        SpellOrderFragment endedFragment = new SpellOrderFragment();
        ongoingFragment.setOrderType(0);
        endedFragment.setOrderType(1);
        adapter.setProvider(new MineSpellOrderPagerProvider(this, ongoingFragment, endedFragment));
        viewPager.setAdapter(adapter);
        tabIndicator.setViewPager(viewPager);
        // Always opens on the ongoing page; no intent extra is read here.
        currentTab = 0;
        viewPager.setCurrentItem(currentTab);
        updateTabs(currentTab);
    }

    /** 初始化所有选项卡的点击监听器 */
    private void initTabClicks() {
        View.OnClickListener tabListener = new MineSpellOrderTabListener(this);
        tabOngoing.setOnClickListener(tabListener);
        tabEnded.setOnClickListener(tabListener);
        viewPager.setViewPagerLintener(new MineSpellOrderPageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkLogin();
        setContentView(R.layout.activity_mine_spell_order);
        initTitleBar();
        findViews();
        initPager();
        initTabClicks();
    }

}
