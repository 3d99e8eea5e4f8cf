/*
 * Notice-list actions: load the first page, mark all notices read, or mark one Notice read by its
 * list position.
 */
package app.account;

import android.support.v4.app.FragmentActivity;

import com.soldavan.bitz.model.Notice;

import app.rx.observer.BaseContract;

public interface StationMsgContract extends BaseContract {

    void loadFirstPage();

    void markAllRead(FragmentActivity act);

    void markRead(FragmentActivity act, Notice notice, int position);
}
