/*
 * Callback contract for page scroll progress, scroll state changes and page selection, with no
 * state restore.
 */
package com.calnenix.bangwosong.component;

public interface PageScrollListener {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
    
    public void onPageScrollStateChanged(int state);
    
    public void onPageSelected(int position);
}
