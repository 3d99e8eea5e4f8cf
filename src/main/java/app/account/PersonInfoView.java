/*
 * Personal-info callbacks: render a UserVo, and react to an uploaded avatar (given its image
 * path), a logout or a nickname change.
 */
package app.account;

import app.rx.observer.BaseView;
import com.soldavan.android.common.data.local.sp.bean.UserVo;

public interface PersonInfoView extends BaseView<PersonInfoContract> {
    void showUser(UserVo user);

    void onAvatarUploaded(String imagePath);

    void onLoggedOut();

    void onNicknameChanged();
}
