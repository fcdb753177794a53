package com.gartara.soccerlives.indicator;

import android.support.v4.view.ViewPager;

/**
 * Interface that allows to implement custom view pager indicators.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    /**
     * initialPosition is the page selected when the pager is attached.
     */
    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
