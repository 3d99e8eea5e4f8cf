package app.account;

import app.rx.observer.TypedPayload;

public interface NoticeListPresenter extends TypedPayload<NoticeListView> {
    void showRefreshing();

    void hideRefreshing();

}
