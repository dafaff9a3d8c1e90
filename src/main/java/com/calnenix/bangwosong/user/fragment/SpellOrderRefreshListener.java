/*
 * Maps pull gestures on the group order list. Pull-down reloads from page 1. Pull-up requests the
 * next page only while fewer pages have been loaded than the server reported.
 */
package com.calnenix.bangwosong.user.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SpellOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final SpellOrderFragment fragment;

    SpellOrderRefreshListener(SpellOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.requestSpellOrders(fragment.refreshFlag);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // When currentPage already equals totalPages, no request is sent.
        if (fragment.totalPages > fragment.currentPage) {
            fragment.requestSpellOrders(fragment.loadMoreFlag);
        }
    }
}
