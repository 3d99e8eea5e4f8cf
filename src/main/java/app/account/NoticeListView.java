package app.account;

import app.rx.observer.Payload;

public interface NoticeListView extends Payload {
}
