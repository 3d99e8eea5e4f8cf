/*
 * Builds a two-page vertical pager in code. Page 0 is TradeFragment and page 1 is
 * NewestDealFragment, and both are served from the child fragment manager. Each page gets a
 * callback that moves the pager to the other page, so the two pages toggle between each other.
 */
package com.soldavan.bitz.exchange.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseNFragment;
import com.soldavan.bitz.exchange.adapter.PagerAdapter;
import com.soldavan.bitz.exchange.widget.VerticalViewPager;

import app.ui.transform.ParallaxPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class BuySellNewFragment extends BaseNFragment {

    public static BuySellNewFragment newInstance() {
        BuySellNewFragment fragment = new BuySellNewFragment();
        return fragment;
    }

    @Override
    public void initWidget(View root) {
        // The cast holds only while root is the VerticalViewPager that onCreateView returns.
        VerticalViewPager viewPager = (VerticalViewPager) root;
        TradeFragment tradeFragment = TradeFragment.newInstance();
        NewestDealFragment newestDealFragment = NewestDealFragment.newInstance();

        // The indices match the list order below: 0 is the trade page and 1 is the newest-deal
        // page.
        tradeFragment.setOnChangeTabClickListener(() -> viewPager.setCurrentItem(1));
        newestDealFragment.setOnChangeTabClickListener(() -> viewPager.setCurrentItem(0));

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(tradeFragment);
        fragmentList.add(newestDealFragment);
        viewPager.setOverScrollMode(VerticalViewPager.OVER_SCROLL_NEVER);
        viewPager.setAdapter(new PagerAdapter(getChildFragmentManager(), fragmentList));
        viewPager.setPageTransformer(true, new ParallaxPageTransformer());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        VerticalViewPager viewPager = new VerticalViewPager(getContext());
        viewPager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        viewPager.setId(R.id.tv_available_value_one);
        return viewPager;
    }

    @Override
    public int getLayoutId() {
        // There is no layout resource, because the view is built in onCreateView instead.
        return 0;
    }

    /**
     * Each page fires this callback to ask the host pager for the other page.
     */
    public interface OnChangeTabClickListener {
        void onChangeTab();
    }

}
