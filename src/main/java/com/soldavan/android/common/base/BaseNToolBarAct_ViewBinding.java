/*
 * ButterKnife binding for BaseNToolBarAct. The constructor finds the four toolbar views by id and
 * stores them in the activity's fields, and unbind clears them.
 */
package com.soldavan.android.common.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class BaseNToolBarAct_ViewBinding implements Unbinder {
  public BaseNToolBarAct target;

  public BaseNToolBarAct_ViewBinding(BaseNToolBarAct target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type, so the layout must
    // hold all four ids.
    target.tittle = Utils.findRequiredViewAsType(source, R.id.toolbar_tv_title, "field 'tittle'", SuperTextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'rightText'", SuperTextView.class);
    target.toolbarRg = Utils.findRequiredViewAsType(source, R.id.toolbar_rg, "field 'toolbarRg'", RadioGroup.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'imageRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseNToolBarAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tittle = null;
    target.rightText = null;
    target.toolbarRg = null;
    target.imageRight = null;
  }
}
