/*
 * Connects a ChooseMinutePop to the views under a root view with ButterKnife. For each of eleven
 * ids it looks up the required view, casts it into a TextView field on the popup, and attaches a
 * click listener that forwards every click to the popup's single onViewClicked(View). The binding
 * keeps its own reference to each view so that unbind() can later clear the popup's fields and
 * detach all eleven listeners. unbind() may be called only once.
 */
package com.soldavan.bitz.exchange.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseMinutePop_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(), which treats null here as a sign of a second
   * call.
   */
  public ChooseMinutePop target;

  /**
   * Each of these View fields keeps the same object written into the matching popup field, so
   * unbind() can still remove the click listener after the popup's field has been nulled.
   */
  public View timeView;

  public View oneMinView;

  public View fiveMinView;

  public View fifteenMinView;

  public View thirtyMinView;

  public View oneHourView;

  public View oneDayView;

  public View fourHourView;

  public View fiveDayView;

  public View oneMonthView;

  public View oneWeekView;

  /**
   * Binds in a fixed order. If any id is missing from source, or its view is not a TextView, the
   * lookup or cast throws with the quoted description, and the views after it stay unbound with no
   * listener.
   */
  public ChooseMinutePop_ViewBinding(final ChooseMinutePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.time, "field 'time' and method 'onViewClicked'");
    target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
    timeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the next main-thread cycle, so
    // one tap cannot fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method, so onViewClicked must tell the sources apart
        // by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.onemin, "field 'onemin' and method 'onViewClicked'");
    target.onemin = Utils.castView(view, com.bitmy.exchange.R.id.onemin, "field 'onemin'", TextView.class);
    oneMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.fivemin, "field 'fivemin' and method 'onViewClicked'");
    target.fivemin = Utils.castView(view, com.bitmy.exchange.R.id.fivemin, "field 'fivemin'", TextView.class);
    fiveMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.fifteenmin, "field 'fifteenmin' and method 'onViewClicked'");
    target.fifteenmin = Utils.castView(view, com.bitmy.exchange.R.id.fifteenmin, "field 'fifteenmin'", TextView.class);
    fifteenMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.thirtymin, "field 'thirtymin' and method 'onViewClicked'");
    target.thirtymin = Utils.castView(view, com.bitmy.exchange.R.id.thirtymin, "field 'thirtymin'", TextView.class);
    thirtyMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.onehour, "field 'onehour' and method 'onViewClicked'");
    target.onehour = Utils.castView(view, com.bitmy.exchange.R.id.onehour, "field 'onehour'", TextView.class);
    oneHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.oneday, "field 'oneday' and method 'onViewClicked'");
    target.oneday = Utils.castView(view, com.bitmy.exchange.R.id.oneday, "field 'oneday'", TextView.class);
    oneDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here the popup fields carry an m prefix (mFourHour, mFiveDay, mOneweek, mOneMonth),
    // while the binding fields keep the View suffix.
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.fourHour, "field 'mFourHour' and method 'onViewClicked'");
    target.mFourHour = Utils.castView(view, com.bitmy.exchange.R.id.fourHour, "field 'mFourHour'", TextView.class);
    fourHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.fiveDay, "field 'mFiveDay' and method 'onViewClicked'");
    target.mFiveDay = Utils.castView(view, com.bitmy.exchange.R.id.fiveDay, "field 'mFiveDay'", TextView.class);
    fiveDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.oneweek, "field 'mOneweek' and method 'onViewClicked'");
    target.mOneweek = Utils.castView(view, com.bitmy.exchange.R.id.oneweek, "field 'mOneweek'", TextView.class);
    oneWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.bitmy.exchange.R.id.oneMonth, "field 'mOneMonth' and method 'onViewClicked'");
    target.mOneMonth = Utils.castView(view, com.bitmy.exchange.R.id.oneMonth, "field 'mOneMonth'", TextView.class);
    oneMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target is nulled first. The local copy
   * keeps the popup reachable while its fields are cleared.
   */
  @Override
  public void unbind() {
    ChooseMinutePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the popup's TextView fields drops its references to the view tree; any later use of
    // them inside the popup will meet null.
    target.time = null;
    target.onemin = null;
    target.fivemin = null;
    target.fifteenmin = null;
    target.thirtymin = null;
    target.onehour = null;
    target.oneday = null;
    target.mFourHour = null;
    target.mFiveDay = null;
    target.mOneweek = null;
    target.mOneMonth = null;

    // Listeners are detached through the binding's own View fields, since the popup's fields were
    // just cleared. Each listener holds the popup, so detaching it breaks the reference from the
    // view back to the popup.
    timeView.setOnClickListener(null);
    timeView = null;
    oneMinView.setOnClickListener(null);
    oneMinView = null;
    fiveMinView.setOnClickListener(null);
    fiveMinView = null;
    fifteenMinView.setOnClickListener(null);
    fifteenMinView = null;
    thirtyMinView.setOnClickListener(null);
    thirtyMinView = null;
    oneHourView.setOnClickListener(null);
    oneHourView = null;
    oneDayView.setOnClickListener(null);
    oneDayView = null;
    fourHourView.setOnClickListener(null);
    fourHourView = null;
    fiveDayView.setOnClickListener(null);
    fiveDayView = null;
    oneWeekView.setOnClickListener(null);
    oneWeekView = null;
    oneMonthView.setOnClickListener(null);
    oneMonthView = null;
  }
}
