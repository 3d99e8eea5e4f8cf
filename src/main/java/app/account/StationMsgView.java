/*
 * Notice-list callbacks: replace the list along with an is_open flag, update one entry by
 * position, append more notices, show the empty state, and show or hide retry.
 */
package app.account;

import app.rx.observer.BaseView;
import com.soldavan.bitz.model.Notice;

import java.util.List;

public interface StationMsgView extends BaseView<StationMsgContract> {
    void showNoticeList(List<Notice> noticeVos, boolean is_open);

    void updateNotice(int pos, Notice noticeVo);

    void appendNotices(List<Notice> noticeVos);

    void showEmptyNotices();

    void showRetry();

    void hideRetry();
}
