package app.account.contract;

import app.rx.observer.TypedPayload;

public interface SearchPresenter extends TypedPayload<SearchView2> {
    void showTitle(String title);
}
