package app.auth;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.AuthenticationVo;

public interface PwdPresenter extends TypedPayload<PwdView> {
    void hideDialog();

    void showAuthentication(AuthenticationVo data);
}
