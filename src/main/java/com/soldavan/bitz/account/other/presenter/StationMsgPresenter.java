/*
 * Keeps the station-message list for a StationMsgView. It fetches pages of 15 notices from
 * ApiServices.api, stores them in one shared notices list, re-sorts that list after every change
 * and hands it to the view. loadFirstPage resets paging and replaces the list. loadNextPage
 * appends the following page only while currentPage is below pageCount. markRead and markAllRead
 * send read requests. List and counters are updated inside each stream's map step, so they already
 * hold the new data when the observer's onResult reaches the view.
 */
package com.soldavan.bitz.account.other.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.Notice;
import com.soldavan.bitz.model.StationMsgVo;

import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import app.account.StationMsgView;
import app.account.StationMsgContract;
import app.net.api2.ApiServices;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StationMsgPresenter extends BasePresenter implements StationMsgContract {
    private final StationMsgView view;

    public StationMsgPresenter(StationMsgView mView) {
        Intrinsics.checkParameterIsNotNull(mView, "mView");
        this.view = mView;
    }

    public final StationMsgView getView() {
        return this.view;
    }

    /**
     * A live list shared with the view. getNotices returns this same object, and loadFirstPage
     * clears it in place rather than replacing it.
     */
    private ArrayList<Notice> notices = new ArrayList<>();
    /**
     * 1-based index of the last page merged into notices. pageCount is the total the server
     * reports in the first page's page info.
     */
    private int currentPage = 1;
    private final int pageSize = 15;
    private int pageCount = 1;

    @Override
    public void loadFirstPage() {
        // Always requests page 1, whatever currentPage holds. The map step rebuilds local state
        // from the response before onResult runs.
        ApiServices.api.getUserMessageList(1, pageSize).map(it -> {
            Intrinsics.checkParameterIsNotNull(it, "stationMsgVo");
            currentPage = 1;
            pageCount = it.getPageInfo().getPage_count();
            // Clearing first drops notices from earlier pages, so a reload does not duplicate
            // entries.
            notices.clear();
            notices.addAll(it.getNotice_list());
            Collections.sort(notices, new FirstPageNoticeComparator());
            return it;
        }).subscribe(new PresenterObserver<StationMsgVo>(this) {
            @Override
            public void onResult(StationMsgVo t) {
                // Passes the presenter's own sorted list, not the response's notice_list, so the
                // view gets the sorted order.
                getView().appendNotices(notices);
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.onError(e);
                // After the base observer's error handling, the view is asked to show its retry
                // option.
                getView().showRetry();
            }
        });
    }


    @Override
    public void markAllRead(FragmentActivity act) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        // Passing "all" marks every message read. On success the view reloads the first page,
        // which then shows every notice as read.
        ApiServices.api.readMessage("all").subscribe(new ProgressObserver<Object>(this, act) {
            @Override
            public void onResult(Object t) {
                getView().showEmptyNotices();
            }
        });
    }

    @Override
    public void markRead(FragmentActivity act, final Notice notice, final int position) {
        Intrinsics.checkParameterIsNotNull(act, "act");
        Intrinsics.checkParameterIsNotNull(notice, "notice");
        // Marks one notice on the server. The map step then sets the local copy to "2", writes it
        // back at position and re-sorts, so it drops below the unread notices.
        ApiServices.api.readMessage(notice.getNotice_id()).map(new Function<Object, Boolean>() {
            @Override
            public Boolean apply(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                notice.set_read("2");
                getNotices().set(position, notice);
                Collections.sort(getNotices(), new MarkReadNoticeComparator());
                return true;
            }
        }).subscribe(new ProgressObserver<Object>(this, act) {
            @Override
            public void onResult(Object t) {
                getView().updateNotice(position, notice);
            }
        });

    }

    /**
     * Returns the live list, not a copy, so callers that modify it change the presenter's state.
     */
    public final ArrayList<Notice> getNotices() {
        return this.notices;
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void loadNextPage() {
        // Stops without a request once the last page is loaded. For example, with pageCount 3 and
        // currentPage 3, 4 > 3, so the view gets a null list and hasMore false.
        if (currentPage + 1 > pageCount) {
            this.view.showNoticeList((List<Notice>)null, false);
        } else {
            ApiServices.api.getUserMessageList(currentPage + 1, pageSize).map(new Function<StationMsgVo, StationMsgVo>() {
                public StationMsgVo apply(StationMsgVo it) {
                    Intrinsics.checkParameterIsNotNull(it, "stationMsgVo");
                    // currentPage advances only after a successful response, so a failed request
                    // asks for the same page next time.
                    currentPage++;
                    List<Notice> notices = it.getNotice_list();
                    getNotices().addAll(notices);
                    // The whole merged list is re-sorted, so unread notices from the new page move
                    // above read ones from earlier pages.
                    Collections.sort(getNotices(), new NextPageNoticeComparator());
                    return it;
                }
            }).subscribe(new PresenterObserver<StationMsgVo>(this) {
                public void onResult(StationMsgVo t) {
                    StationMsgView noticeView = getView();
                    ArrayList<Notice> list = getNotices();
                    boolean hasMore;
                    List<Notice> noticeList;
                    // hasMore is true only when the page came back full. 15 notices means more may
                    // follow, while 9, or a null list, means this was the last one.
                    if (t != null && (noticeList = t.getNotice_list()) != null && noticeList.size() == getPageSize()) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    noticeView.showNoticeList(list, hasMore);
                }

                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    super.onError(e);
                    // A failed next-page load hides the retry view rather than showing it.
                    getView().hideRetry();
                }
            });
        }
    }
}
