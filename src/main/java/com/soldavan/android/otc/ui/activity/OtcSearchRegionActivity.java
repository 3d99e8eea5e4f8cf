/*
 * Loads every stored region from the local database, shows them in an indexed list with two fixed
 * entries above it, and lays a search fragment over the list whenever the query holds non-blank
 * text. initWidget has to look up the search fragment before it calls setupSearchView, because
 * that method hides the fragment and its query listener refers to it. When the adapter reports its
 * data loaded, the same region list goes to the search fragment. Picking a list item posts the
 * region's display name and id on the event bus and closes the activity.
 */
package com.soldavan.android.otc.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.ui.fragment.OtcSearchFragment;

import app.event.EventBus;
import app.otc.ui.adapter.RegionAdapter;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.SimpleHeaderAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Indexed region list with a search overlay; picking a region posts it and closes the screen.
 */
public class OtcSearchRegionActivity extends BaseActivity implements IndexableAdapter.OnItemClickListener<OtcRegionVo> {

    @BindView(R2.id.et_search)
    public SearchView mEtSearch;
    @BindView(R2.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    @BindView(R2.id.indexableLayout)
    public IndexableLayout mIndexableLayout;
    @BindView(R2.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R2.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R2.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R2.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R2.id.tv_title_right)
    public TextView mTvTitleRight;
    public RegionAdapter adapter;
    public List<OtcRegionVo> regions;
    public OtcSearchFragment searchFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_search_region;
    }

    @Override
    public void initWidget() {
        // This one list instance backs the adapter and is later handed to the search fragment, so
        // both work from the same data.
        regions = BitZDataBase.getInstance().getOtcRegionDao().loadAll();

        // This must run before setupSearchView, which hides this fragment and uses it inside the
        // query listener; otherwise that code would see a null field.
        searchFragment = (OtcSearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        setTitleFormatted("otc_area");
        setupSearchView();
        mIndexableLayout.setStickyEnable(false);
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));

        adapter = new RegionAdapter(this, regions);
        mIndexableLayout.setAdapter(adapter);
        // The search fragment gets the plain region list, not the wrapped entries, and only after
        // the adapter reports it has loaded.
        adapter.setData(regions, new IndexableAdapter.OnDataLoadedListener<OtcRegionVo>() {
            @Override
            public void onDataLoaded(List<EntityWrapper<OtcRegionVo>> list) {
                searchFragment.bindDatas(regions);
            }
        });

        // set Overlay style
        mIndexableLayout.setOverlayStyle_MaterialDesign(getResources().getColor(R.color.blue));

        //set Compare Mode  本地排序的时候用
        mIndexableLayout.setCompareMode(1);


        // set listener
        adapter.setOnItemClickListener(this);

        // set Datas
        List<OtcRegionVo> datas = new ArrayList<>();

        // These two fixed entries sit above the indexed list through a header adapter that is
        // given no index or title.
        OtcRegionVo regionVo = new OtcRegionVo("China", "中国大陆", "1");
        OtcRegionVo regionVo1 = new OtcRegionVo("Hong Kang", "香港", "4");
        datas.add(regionVo);
        datas.add(regionVo1);

        SimpleHeaderAdapter simpleHeaderAdapter = new SimpleHeaderAdapter(adapter, null, null, datas);

        mIndexableLayout.addHeaderAdapter(simpleHeaderAdapter);


    }

    /**
     * The overlay starts hidden. It appears on the first non-blank query and hides again when the
     * query trims to empty, so a query of only spaces keeps it hidden. The isHidden checks stop
     * the same transaction from being committed again on every keystroke.
     */
    public final void setupSearchView() {
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        mEtSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                if (s.trim().length() > 0) {
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }

                } else {
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }

                // Every change is forwarded, empty text included, so the fragment also sees the
                // query being cleared.
                searchFragment.bindQueryText(s);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    @OnClick({R2.id.et_search})
    public void onViewClicked(View view) {
        int id = view.getId();
    }

    @Override
    public void onItemClick(View v, int index, int position, OtcRegionVo region) {
        // The display text is built as name(language); for example, name "Japan" with language
        // "ja" gives "Japan(ja)".
        String name = region.getName() + "(" + region.getLanguage() + ")";
        String id = region.getS_region_id();
        // The selection is posted before finish(), so whoever listens for it gets the name and id
        // while this screen closes.
        EventBus.getInstance().post(10000018, name, id);
        finish();
    }
}
