package app.account;

import app.rx.observer.TypedPayload;
import com.soldavan.android.common.data.local.sp.bean.UserVo;

public interface UserInfoPresenter extends TypedPayload<UserInfoView> {
    void showUser(UserVo user);

    void showNickname(String nickname);

    void showLoading();

    void hideLoading();
}
