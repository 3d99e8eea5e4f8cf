/*
 * Toolbar form of BaseNActivity. Its layout supplies a toolbar with a custom title view and
 * content_frame, which holds the hosted fragments, and the title text goes to that custom view
 * instead of the action bar.
 */
package com.soldavan.android.common.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.soldavan.android.common.R;
import com.soldavan.android.common.R2;
import com.soldavan.android.common.widget.superView.SuperTextView;

public abstract class BaseNToolBarAct extends BaseNActivity {

    @BindView(R2.id.toolbar_tv_title)
    public SuperTextView tittle;

    @BindView(R2.id.tv_title_right)
    public SuperTextView rightText;

    @BindView(R2.id.toolbar_rg)
    public RadioGroup toolbarRg;

    @BindView(R2.id.iv_title_right)
    public ImageView imageRight;

    public CharSequence getTitleText() {
        return getTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        // tittle is bound only once BaseNActivity.onCreate has run ButterKnife.bind. Before that
        // there is no view to write to.
        tittle.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        tittle.setText(titleId);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_new_toolbar;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.content_frame;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //设置返回键可用
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // initWidget already ran inside super.onCreate, so a title it set is replaced here with
        // getTitleText. A title equal to "ExampleApp" is shown blank.
        CharSequence title = getTitleText();
        if (title.toString().equals("ExampleApp")) {
            title = "";
        }
        setTitle(title);
    }
}
