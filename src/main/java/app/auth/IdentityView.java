package app.auth;

import app.rx.observer.TypedPayload;
import com.soldavan.bitz.model.AuthenticationVo;

public interface IdentityView extends TypedPayload<IdentityContract> {
    void onLevel3Applied();

    void showAuthentication(AuthenticationVo data);
}
