/*
 * Shows two fee tables as tabs in a ViewPager, with one search box that filters both tables at
 * once. initWidget creates the two fragments and hands them to the pager adapter together with the
 * translated "array_fee" titles. It then links the tab layout to the pager. Every edit in the
 * search box is forwarded to both fragments. Non-empty text runs their search, and empty text
 * restores their full data.
 */
package com.soldavan.bitz.account.other.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.other.fragment.CoinFeeFragment;
import com.soldavan.bitz.account.other.fragment.DealFeeFragment;
import com.soldavan.bitz.market.adapter.TabPagerAdapter;

import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class FeeActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.rate_tab_layout)
    public TabLayout rateTabLayout;

    @BindView(R.id.eidt_rate_search)
    public EditText eidtRateSearch;

    @BindView(R.id.viewpager)
    public ViewPager mViewPager;

    /**
     * List order sets the page order: coin fees are page 0 and deal fees are page 1.
     */
    public List<Fragment> fragments = new ArrayList<>();

    public CoinFeeFragment coinFeeFragment;
    public DealFeeFragment dealFeeFragment;

    public static void start(Context context) {
        Intent starter = new Intent(context, FeeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate;
    }

    @Override
    public void initWidget() {
        setTitleFormatted("feeExplain");
        // onTextChanged uses both fragment fields, which are assigned in the next lines of this
        // same call.
        eidtRateSearch.addTextChangedListener(this);
        coinFeeFragment = new CoinFeeFragment();
        dealFeeFragment = new DealFeeFragment();
        fragments.add(coinFeeFragment);
        fragments.add(dealFeeFragment);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments ,StringResolver.translateArray("array_fee")));
        rateTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Only onTextChanged does any work. This callback and afterTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Deleting the last character gives an empty string, which calls setAllData instead of
        // search(""). The text is not trimmed, so a lone space is searched as typed.
        if (!s.toString().isEmpty()){
            coinFeeFragment.search(s.toString());
            dealFeeFragment.search(s.toString());
        }else {
            coinFeeFragment.setAllData();
            dealFeeFragment.setAllData();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
