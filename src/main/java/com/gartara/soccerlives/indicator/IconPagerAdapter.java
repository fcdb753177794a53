/*
 * Lets an adapter supply a page count and an icon resource for each page index.
 */
package com.gartara.soccerlives.indicator;

public interface IconPagerAdapter {

    int getIconResId(int index);

    int getCount();

}
