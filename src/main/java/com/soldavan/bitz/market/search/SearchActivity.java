package com.soldavan.bitz.market.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.PairInfoVo;
import com.soldavan.bitz.market.adapter.SearchRvAdapter;

import app.markets.manager.MarketsManager;
import app.util.SharedPrefsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Market search. The query is matched against the pairs synced into the database (the shown
 * pairs); a pair with a live ticker shows its price and change. An empty query lists the pairs
 * picked before ("searchHistory"). The picked pair goes back to the caller as RESULT_OK with the
 * extra "marketDetailVo", as SelectPairActivity.finishWithResult does.
 */
public class SearchActivity extends BaseActivity implements TextWatcher {

    public static final int MAX_HISTORY = 10;

    public EditText mEtSearch;
    public RecyclerView mRecyclerView;
    public SearchRvAdapter mAdapter;
    public List<MarketsDetailVo> mResultList = new ArrayList<>();

    /**
     * The result arrives in the calling activity's onActivityResult under requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initWidget() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> finish());

        mAdapter = new SearchRvAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(mResultList);
        mAdapter.setOnItemClickListener((adapter, view, position) -> finishWithResult(mResultList.get(position)));

        mEtSearch.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        search("");
    }

    /**
     * "btc/usdt", "BTC_USDT" and "btc" all find btc_usdt.
     */
    public void search(String query) {
        mResultList.clear();
        String key = query.trim().toLowerCase(Locale.US).replace("/", "_");
        if (TextUtils.isEmpty(key)) {
            mResultList.addAll(new SharedPrefsHelper(this, "searchPlaceholder").loadList("searchHistory"));
        } else {
            List<PairInfoVo> pairs = BitZDataBase.getInstance().getPairInfoDao().findPairInfoSummary();
            if (pairs != null) {
                for (PairInfoVo pair : pairs) {
                    if (pair.getName() != null && pair.getName().toLowerCase(Locale.US).contains(key)) {
                        mResultList.add(toMarketDetail(pair));
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The live ticker of the pair when the market feed has one, otherwise the pair's synced
     * settings with no price yet.
     */
    public MarketsDetailVo toMarketDetail(PairInfoVo pair) {
        for (MarketsDetailVo vo : MarketsManager.getInstance().getMarkets()) {
            if (pair.getName().equals(vo.getName())) {
                return vo;
            }
        }
        MarketsDetailVo vo = new MarketsDetailVo();
        vo.setName(pair.getName());
        if (!TextUtils.isEmpty(pair.getPrice_float())) {
            vo.setPrice_float(pair.getPrice_float());
        }
        if (!TextUtils.isEmpty(pair.getNumber_float())) {
            vo.setNumber_float(pair.getNumber_float());
        }
        return vo;
    }

    /**
     * Puts the pair first in the search history (once, at most MAX_HISTORY entries) and returns it.
     */
    public void finishWithResult(MarketsDetailVo bean) {
        SharedPrefsHelper helper = new SharedPrefsHelper(this, "searchPlaceholder");
        List<MarketsDetailVo> history = helper.loadList("searchHistory");
        List<MarketsDetailVo> newHistory = new ArrayList<>();
        newHistory.add(bean);
        for (MarketsDetailVo item : history) {
            if (newHistory.size() >= MAX_HISTORY) {
                break;
            }
            if (item.getName() != null && !item.getName().equals(bean.getName())) {
                newHistory.add(item);
            }
        }
        helper.saveList("searchHistory", newHistory);

        Intent intent = new Intent();
        intent.putExtra("marketDetailVo", bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        search(s.toString());
    }
}
