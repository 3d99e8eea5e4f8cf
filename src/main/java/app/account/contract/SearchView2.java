package app.account.contract;

import app.rx.observer.Payload;

public interface SearchView2 extends Payload {
}
