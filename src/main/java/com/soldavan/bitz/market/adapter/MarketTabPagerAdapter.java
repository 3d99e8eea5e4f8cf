/*
 * Supplies market tab fragments to a ViewPager. The page count comes from the fragment map, and
 * each page's fragment is looked up in that map by the title at the same index. The first tab is
 * always labelled with the translated "Favorites" text, whatever its list title is.
 */
package com.soldavan.bitz.market.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.i18n.StringResolver;
import app.locale.LocaleManager;

import java.util.List;
import java.util.Map;

public class MarketTabPagerAdapter extends FragmentPagerAdapter {
    public Map<String, Fragment> mList;
    public List<String> mTitles;
    public final String mLanguage;
    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Titles double as map keys, so mTitles needs at least getCount() entries, and each title
        // must be a key in mList or this returns null.
        return mList.get(mTitles.get(position));
    }

    public MarketTabPagerAdapter(FragmentManager fm, Map<String, Fragment> items, List<String> titles) {
        super(fm);
        this.mList = items;
        this.mTitles = titles;
        mLanguage  = LocaleManager.getInstance().getLanguage();//语言多语
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return StringResolver.translate("Favorites");
        } else {
            return mTitles.get(position);
        }
    }
}
