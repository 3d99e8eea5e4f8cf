/*
 * Second step of turning on Google authentication: it shows three instruction images in a
 * swipeable pager, with three radio buttons that follow the current page, and it displays the
 * Google secret key. initData creates the presenter, registers it as a lifecycle observer and asks
 * it to load the secret. showSecret writes the result into the key text, using "--" when the
 * secret is empty. That "--" text is shared state: the copy icon and the next button both check
 * for it and request the secret again instead of copying it or moving on to
 * OpenGoogleAuth3Activity with the key.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.personalCenter.presenter.OpenGoogleAuth2Presenter;

import app.util.AppLifecycleHelper;
import app.util.ClipboardUtil;
import app.account.contract.OpenGoogleAuth2View;
import app.util2.ClickThrottle;

import java.util.ArrayList;

/**
 * 安全认证->谷歌验证
 */
public class OpenGoogleAuth2Activity extends BaseActivity implements OpenGoogleAuth2View {
    /**
     * Assigned in initData, and onViewClicked calls it to reload the secret, so it is null until
     * initData has run.
     */
    public OpenGoogleAuth2Presenter presenter;
    @BindView(R.id.viewpager)
    public ViewPager mViewpager;
    @BindView(R.id.rb_one)
    public RadioButton mRbOne;
    @BindView(R.id.rb_two)
    public RadioButton mRbTwo;
    @BindView(R.id.rb_three)
    public RadioButton mRbThree;
    @BindView(R.id.tv_key)
    public TextView mTvKey;
    @BindView(R.id.iv_copy)
    public ImageView mIvCopy;

    /**
     * Starts this screen with type stored in the intent under the key "type".
     */
    public static void launch(Context context,int type){
        Intent intent =new Intent(context, OpenGoogleAuth2Activity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        immersive=false;
        return R.layout.activity_opengoogleauth2;
    }

    /**
     * An empty or null secret shows "--", the placeholder that onViewClicked treats as not yet
     * loaded.
     */
    @Override
    public void showSecret(String secret) {
       if(TextUtils.isEmpty(secret)){
           mTvKey.setText("--");
       } else {
           mTvKey.setText(secret);
       }
    }

    @Override
    public void initData() {
        presenter=new OpenGoogleAuth2Presenter(this);
        getLifecycle().addObserver(presenter);
        presenter.loadGoogleSecret();
    }

    @Override
    public void initWidget() {
        AppLifecycleHelper.register(this);
        getIntent().getIntExtra("type", 1);

        // Builds one ImageView per drawable, in order, so page 0 shows google_one, page 1
        // google_two and page 2 google_three; the adapter hands these same view instances to the
        // pager.
        ArrayList<Integer> goodsImgList=new ArrayList<>();
        ArrayList<ImageView> ivList=new ArrayList<>();
        goodsImgList.add(R.drawable.google_one);
        goodsImgList.add(R.drawable.google_two);
        goodsImgList.add(R.drawable.google_three);
        for (int i = 0; i < goodsImgList.size(); i++) {
            ImageView iv=new ImageView(this);
            iv.setImageResource(goodsImgList.get(i));
            ivList.add(iv);
        }
        final GoodsAdapter adapter=new GoodsAdapter(this,ivList);
        mViewpager.setAdapter(adapter);
        // The radio buttons only indicate the page: they cannot be tapped, and onPageSelected
        // checks the one that matches the new page.
        mRbOne.setClickable(false);
        mRbTwo.setClickable(false);
        mRbThree.setClickable(false);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0–2 leave the buttons unchanged; with three images the pager
                // never reaches them.
                switch (position){
                    case 0:
                        mRbOne.setChecked(true);
                        break;
                    case 1:
                        mRbTwo.setChecked(true);
                        break;
                    case 2:
                        mRbThree.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLifecycleHelper.unregister(this);
    }

    /**
     * The generated binding already debounces these clicks, and the next button is also checked
     * with ClickThrottle.
     */
    @OnClick({R.id.btn_next,R.id.iv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_copy:
                // While the placeholder is shown there is no key to copy, so the secret is
                // requested again.
                if(mTvKey.getText().toString().equals("--")){
                    presenter.loadGoogleSecret();
                    return;
                }
                ClipboardUtil.copyToClipboard(mTvKey.getText().toString());
                break;
            case R.id.btn_next:
                if (ClickThrottle.isRapidRepeat(view.getId())) {
                    return;
                }
                // The key is trimmed before the placeholder check and before it is passed to the
                // next screen.
                String googleKey = mTvKey.getText().toString().trim();
                if("--".equals(googleKey)){
                    presenter.loadGoogleSecret();
                    return;
                }
                OpenGoogleAuth3Activity.launch(this,googleKey);

                break;

            default:
        }
    }
    /**
     * Pager adapter over a fixed list of prebuilt image views, one page per view.
     */
    public class GoodsAdapter extends PagerAdapter {
        public Context context;
        public ArrayList<ImageView> ivGoodsList;

        public GoodsAdapter(Context context, ArrayList<ImageView> ivGoodsList) {
            this.context = context;
            this.ivGoodsList = ivGoodsList;
        }

        @Override
        public ImageView instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which is why isViewFromObject can compare
            // by identity.
            ImageView imageView = ivGoodsList.get(position);
            container.addView(imageView);
            return imageView;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching the view here lets the same instance be added again when the page is
            // re-created, since a view can only have one parent.
            container.removeView((ImageView) object);
        }

        @Override
        public int getCount() {
            return ivGoodsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }
}
