package app.account;

import app.rx.observer.Payload;

public interface NoticeView extends Payload {
}
