/*
 * Ad management screen with three tabs, each an OtcAdvManagerFragment made from a title entry's
 * label and status, shown in a ViewPager linked to a TabLayout. Selecting a page refreshes its
 * fragment. Clicking the title or the right label opens a popup menu and switches that view's
 * arrow icon to icon_kline_day_up. Event bus messages set the right label's text or the title
 * text, or put the icon_kline_index_down arrow back.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.widget.ViewPagerSlide;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcAdvTabPagerAdapter;
import com.soldavan.android.otc.model.OtcAdvTitleVo1;
import com.soldavan.android.otc.ui.fragment.OtcAdvManagerFragment;
import com.soldavan.android.otc.ui.popwindows.OtcAdvManagerRightMenuPopupWindow;
import com.soldavan.android.otc.ui.popwindows.OtcAdvManagerTitleMenuPopupWindow;

import app.event.EventMessage;

import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告管理
 */
public class OtcAdvManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R2.id.ck_iv_title_left)
    public ImageView mCkIvTitleLeft;
    @BindView(R2.id.ck_tv_title)
    public TextView mCkTvTitle;
    @BindView(R2.id.ck_rl_title_right)
    public RelativeLayout mCkRlTitleRight;

    @BindView(R2.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R2.id.markets_viewpager)
    public ViewPagerSlide mMarketsViewpager;
    @BindView(R2.id.view_title_title)
    public ImageView mViewTitleTitle;
    @BindView(R2.id.view_title_right)
    public ImageView mViewTitleRight;
    @BindView(R2.id.iv_title_statistics)
    public SuperTextView mIvTitleStatistics;

    /**
     * fragments and titleList share indices: entry i of titleList built fragment i and names tab
     * i.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public List<OtcAdvTitleVo1> titleList = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, OtcAdvManagerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_advertis;
    }


    @Override
    public void initWidget() {
        // Registration is needed for onEventComing to receive messages.
        registerEventBus();
        // Tab order is active, hidden, closed, with statuses 1, 3 and 2, so a tab's position
        // differs from its status.
        OtcAdvTitleVo1 active = new OtcAdvTitleVo1();
        active.setType(StringResolver.translate("otc_active"));
        active.setStatus(1);

        OtcAdvTitleVo1 hidden = new OtcAdvTitleVo1();
        hidden.setType(StringResolver.translate("otc_hiddened"));
        hidden.setStatus(3);

        OtcAdvTitleVo1 closed = new OtcAdvTitleVo1();
        closed.setType(StringResolver.translate("otc_closed"));
        closed.setStatus(2);

        titleList.add(0, active);
        titleList.add(1, hidden);
        titleList.add(2, closed);

        for (int i = 0; i < 3; i++) {
            fragments.add(OtcAdvManagerFragment.getInstance(titleList.get(i).getType(), titleList.get(i).getStatus()));
        }
        mMarketsViewpager.setAdapter(new OtcAdvTabPagerAdapter(getSupportFragmentManager(), fragments, titleList));
        // A limit of 3 with three pages keeps every fragment alive while paging.
        mMarketsViewpager.setOffscreenPageLimit(3);
        mTablayout.setupWithViewPager(mMarketsViewpager);
        mMarketsViewpager.setCurrentItem(0);
        // The listener is added after setCurrentItem(0), so onPageSelected does not refresh the
        // first page at start.
        mMarketsViewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageSelected(int position) {
        // Calls refresh on the fragment at the selected index, which must exist in fragments.
        fragments.get(position).refresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick({R2.id.ck_iv_title_left, R2.id.ck_tv_title, R2.id.ck_rl_title_right})
    public void onViewClicked(View view) {
        Drawable vector = getResources().getDrawable(R.mipmap.icon_kline_day_up);
        // setCompoundDrawables draws with the drawable's bounds, so they are set to its intrinsic
        // size first; onEventComing does the same.
        vector.setBounds(0, 0, vector.getIntrinsicWidth(), vector.getIntrinsicHeight());
        int id = view.getId();
        if (id == R.id.ck_iv_title_left) {
            finish();

        } else if (id == R.id.ck_tv_title) {
            // The popup is anchored to mViewTitleTitle and the title gets the up arrow; an event
            // with code 100000011 sets the down arrow again.
            new OtcAdvManagerTitleMenuPopupWindow(this).showAtAnchor(mViewTitleTitle);
            mCkTvTitle.setCompoundDrawables(null, null, vector, null);
        } else if (id == R.id.ck_rl_title_right) {
            new OtcAdvManagerRightMenuPopupWindow(this).showAtAnchor(mViewTitleRight);
            mIvTitleStatistics.setCompoundDrawables(null, null, vector, null);
        }
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        int what = eventMessage.getCode();
        Drawable rightDrawable = getResources().getDrawable(R.mipmap.icon_kline_index_down);
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        // Code 10000008 carries a String as its data: "0", "1" or "2" set the right label's key
        // and down arrow, and any other value leaves the label unchanged.
        if (what == 10000008) {
            String result = (String) eventMessage.getData();
            switch (result) {
                case "0":
                    mIvTitleStatistics.bindTextKey("otc_transactionType");
                    mIvTitleStatistics.setCompoundDrawables(null, null, rightDrawable, null);
                    break;
                case "1":
                    mIvTitleStatistics.bindTextKey("otc_buy");
                    mIvTitleStatistics.setCompoundDrawables(null, null, rightDrawable, null);
                    break;
                case "2":
                    mIvTitleStatistics.bindTextKey("otc_sell");
                    mIvTitleStatistics.setCompoundDrawables(null, null, rightDrawable, null);
                    break;
            }

        } else if (what == 10000009) {
            // Code 10000009 carries two String arguments; only the second is shown as the title.
            String name = (String) eventMessage.getArgs()[0];
            String coin = (String) eventMessage.getArgs()[1];
            mCkTvTitle.setText(coin);

        } else if (what == 100000010) {
            // Code 100000010 only resets the right label's arrow.
            mIvTitleStatistics.setCompoundDrawables(null, null, rightDrawable, null);
        } else if (what == 100000011) {
            mCkTvTitle.setCompoundDrawables(null, null, rightDrawable, null);
        }
    }
}
