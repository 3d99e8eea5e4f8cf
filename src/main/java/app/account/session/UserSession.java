/*
 * Holds the login session (token, uid, user-info JSON, login type, area code) in SharedPreferences
 * behind a static instance that init creates. A user counts as logged in whenever the stored token
 * is non-empty. onLoginSuccess and logout each post the new state to loginState, rewrite the
 * token, set AppConfig's quick-login flag, then notify the registered listeners and post an
 * EventBus event. Both call AppConfig.getInstance(), so AppConfig must be initialised first.
 */
package app.account.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

import app.event.EventBus;
import app.util.GsonUtil;
import app.util.StickyLiveData;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UserSession {

  public static UserSession instance;
  /**
   * Listeners run in the order they were added; the same listener added twice is called twice.
   */
  public List<LoginListener> listeners = new ArrayList<>();
  public StickyLiveData<Boolean> loginState = new StickyLiveData<>();
  public final SharedPreferences preferences;

  public UserSession(SharedPreferences sharedPreferences) {
    this.preferences = sharedPreferences;
  }

  public static void init(SharedPreferences sharedPreferences) {
    instance = new UserSession(sharedPreferences);
  }

  public static UserSession getInstance() {
    return instance;
  }

  public void saveUid(String uid) {
    preferences.edit().putString("uid", uid).commit();
  }

  public String getToken() {
    return preferences.getString("token", "");
  }

  public String getUid() {
    return preferences.getString("uid", "");
  }

  public UserVo getUserInfo() {
    String json = preferences.getString("userInfo", "");
    // The anonymous TypeToken subclass carries the full UserVo type for the Gson helper.
    return (UserVo) GsonUtil.fromJson2(json, new TypeToken<UserVo>() {
    }.getType());
  }

  public boolean isLoggedIn() {
    // logout stores an empty token, so this returns false afterwards without removing the key.
    return !TextUtils.isEmpty(getToken());
  }

  public void logout() {
    // The state is posted before the token is cleared.
    loginState.postValue(false);
    saveToken("");
    //clear quick login switch flag
    AppConfig.getInstance().setNeedQuickLogin(false);
    EventBus.getInstance().post(100000044, new Object());
    for (LoginListener listener : listeners) {
      listener.logout();
    }
  }

  public void saveUserInfo(UserVo vo) {
    String json = GsonUtil.toJson2(vo);
    preferences.edit().putString("userInfo", json).commit();
  }

  public int getLoginType() {
    return preferences.getInt("logintype", 0);
  }

  public void saveAreaCode(String areaCode) {
    preferences.edit().putString("areacode", areaCode).apply();
  }

  public void saveToken(String token) {
    preferences.edit().putString("token", token).commit();
  }

  public void onLoginSuccess(Context context, LoginVo vo) {
    loginState.postValue(true);
    ToastUtil.updateFormattedToast("account_login_success_tip");
    // uid and token are committed synchronously before the listeners run, so a listener that calls
    // getToken or getUid sees the new values.
    saveUid(vo.getUid());
    saveToken(vo.getToken());
    //enable quick login switch flag
    AppConfig.getInstance().setNeedQuickLogin(true);

    for (LoginListener listener : listeners) {
      listener.onLogin(context, vo);
    }
    // Posted only after every listener has returned.
    EventBus.getInstance().post(100000047);
  }

  public void addListener(LoginListener listener) {
    listeners.add(listener);
  }

  public void saveLoginType(int logintype) {
    preferences.edit().putInt("logintype", logintype).apply();
  }

  public String getAreaCode() {
    return preferences.getString("areacode", "");
  }

  public static void startLoginActivity(Activity activity) {
    Intent intent = new Intent();
    intent.putExtra("type", 0);
    // The action is built from the package name, so it resolves to a component in this app that
    // declares that action; the result comes back to the activity with request code 101.
    intent.setAction(activity.getPackageName() + ".account.activity.LoginActivity");
    activity.startActivityForResult(intent, 101);
  }
}
