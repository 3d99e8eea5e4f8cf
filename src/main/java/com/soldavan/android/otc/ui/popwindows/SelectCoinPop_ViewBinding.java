/*
 * Fills the arrowView and radioGroup fields of SelectCoinPop from views under a source view, and
 * nulls them on unbind.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;
import com.soldavan.android.otc.widget.ArrowLayout;

public class SelectCoinPop_ViewBinding implements Unbinder {
  public SelectCoinPop target;

  public SelectCoinPop_ViewBinding(SelectCoinPop target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has a different type, naming
    // the field in the error.
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrowView, "field 'arrowView'", ArrowLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    SelectCoinPop target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowView = null;
    target.radioGroup = null;
  }
}
