/*
 * Callbacks to show an AuthenticationVo and to report that the level-3 application is done.
 */
package app.auth;

import app.rx.observer.BaseView;
import com.soldavan.bitz.model.AuthenticationVo;

public interface IdentityView extends BaseView<IdentityContract> {
    void onLevel3Applied();

    void showAuthentication(AuthenticationVo data);
}
