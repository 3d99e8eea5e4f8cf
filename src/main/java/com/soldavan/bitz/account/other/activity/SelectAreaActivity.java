/*
 * Lets the user pick an area entry with its phone code from a searchable list and returns it to
 * the calling activity. start launches the screen for a result with a KYC flag. initWidget wires
 * the list, the search box and the presenter, then asks the presenter to load areas, which come
 * back through showAreas. Each keystroke either rebuilds filteredList or restores the full list. A
 * tap sends the chosen entry and its phone code back through setResult and then finishes.
 */
package com.soldavan.bitz.account.other.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.other.adapter.AreaRvAdapter;
import com.soldavan.bitz.account.other.presenter.SelectAreaPresenter;
import com.soldavan.bitz.model.AreaVo;

import app.account.AreaView;
import app.locale.LocaleManager;

import java.util.ArrayList;
import java.util.List;

import me.sauce.InjectExtra;

/**
 * 选择areacode
 */
public class SelectAreaActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, AreaView, TextWatcher {

    @BindView(R.id.search_recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.et_search)
    public EditText etSearch;
    /**
     * Full list from the presenter; showAreas replaces it wholesale.
     */
    public List<AreaVo> areaList = new ArrayList<>();
    public AreaRvAdapter adapter;
    public SelectAreaPresenter presenter;
    /**
     * Holds the current search matches, and the adapter is handed this same list instance; when it
     * is empty, onItemClick indexes into areaList instead.
     */
    public List<AreaVo> filteredList = new ArrayList<>();
    @InjectExtra("isKyc")
    public boolean mIsKyc;
    public static void start(Activity activity, boolean isKyc) {
        Intent starter = new Intent(activity,SelectAreaActivity.class);
        starter.putExtra("isKyc",isKyc);
        activity.startActivityForResult(starter,Constants.REQUEST_SELECT_AREA);
    }
    @Override
    public void showAreas(List<AreaVo> areaLst) {
        // Each entry is given the KYC flag this screen was started with before it reaches the
        // adapter.
        areaList =areaLst;
        for (int i = 0; i < areaLst.size(); i++) {
            areaLst.get(i).setKyc(mIsKyc);
        }
        adapter.setNewData(areaLst);
    }

    @Override
    public void initWidget() {
        tv_cancel.setOnClickListener((v) ->{
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created before loadAreas runs below, so showAreas has an adapter to
        // update.
        adapter =  new AreaRvAdapter(areaList, LocaleManager.getInstance().getLanguage());
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        etSearch.addTextChangedListener(this);
        presenter = new SelectAreaPresenter(this);
        this.getLifecycle().addObserver(presenter);
        presenter.loadAreas();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_selectarea;
    }


    /**
     * Numeric input is matched as a substring of each phone code, and anything else as a
     * case-insensitive substring of the area name. For example, "86" keeps codes containing 86,
     * while "chi" fails Integer.valueOf and is matched against names. Digit strings too long for
     * an int also fail parsing and fall through to the name search.
     */
    public void filterAreas(String filterText){
        filteredList.clear();
        try {
            Integer.valueOf(filterText);
            for(AreaVo area : areaList){
                if(area.getPhonecode().contains(filterText)) filteredList.add(area);
            }
        }catch(NumberFormatException e){
            for(AreaVo area : areaList){
                if(area.getAreaName().toLowerCase().contains(filterText.toLowerCase())) filteredList.add(area);
            }
        }
        adapter.setNewData(filteredList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Positions refer to whichever list the adapter last showed; a non-empty filteredList
        // means a search currently has matches on screen.
        if(filteredList.size() > 0){
            intent.putExtra("areVo",filteredList.get(position));
            intent.putExtra("areaCode",filteredList.get(position).getPhonecode());
        }else {
            intent.putExtra("areVo",areaList.get(position));
            intent.putExtra("areaCode",areaList.get(position).getPhonecode());
        }
        setResult(Constants.RESULT_SELECT_AREA,intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(!s.toString().isEmpty()){
            filterAreas(s.toString());
        }else{
            // Clearing here lets onItemClick fall back to areaList once the search box is emptied.
            filteredList.clear();
            adapter.setNewData(areaList);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }



}
