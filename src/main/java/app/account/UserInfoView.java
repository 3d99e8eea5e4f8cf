package app.account;

import app.rx.observer.Payload;

public interface UserInfoView extends Payload {

}
