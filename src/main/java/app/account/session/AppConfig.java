/*
 * Keeps app-wide flags and strings in one SharedPreferences, reached through a static instance
 * that init sets and getInstance returns (null before init). Each getter passes its own default
 * for when the key is absent, such as true for quick login, "0.001" for smallNum, "0" for the
 * forced version and 3 for the default pair post. Per-user gesture and finger flags are stored
 * under the username joined to a fixed suffix. The two currency setters write with commit(); every
 * other setter uses apply().
 */
package app.account.session;

import android.content.SharedPreferences;

public class AppConfig {

  public final SharedPreferences preferences;
  /**
   * Replaced by each call to init; callers that keep an earlier reference still hold the old
   * object.
   */
  public static AppConfig instance;

  public AppConfig(SharedPreferences sp) {
    this.preferences = sp;
  }

  public static void init(SharedPreferences sharedPreferences) {
    instance = new AppConfig(sharedPreferences);
  }

  public static AppConfig getInstance() {
    return instance;
  }

  public void setShowHighNum(boolean bShowHighNum) {
    preferences.edit().putBoolean("showhighNum", bShowHighNum).apply();
  }

  public void setNoticeImageBitmap(String imageUrl) {
    preferences.edit().putString("noticeImageBitmap", imageUrl).apply();
  }

  public boolean isShowHideBal() {
    return preferences.getBoolean("showhidebal", false);
  }

  public boolean isShowHighNum() {
    return preferences.getBoolean("showhighNum", false);
  }

  public boolean isNeedQuickLogin() {
    return preferences.getBoolean("isNeedQuickLogin", true);
  }

  public String getNoticeUrl() {
    return preferences.getString("noticeUrl", "");
  }

  public void setSmallNum(String smallNum) {
    preferences.edit().putString("smallNum", smallNum).apply();
  }

  public void setForceVersion(String version) {
    preferences.edit().putString("forceVersion", version).apply();
  }

  public String getCurrencyName() {
    return preferences.getString("mCurrencyName", "");
  }

  public boolean isPauseQuick() {
    return preferences.getBoolean("pauseQuick", false);
  }

  public String getSmallNum() {
    // Returned as a string, so callers parse it themselves when no value has been saved.
    return preferences.getString("smallNum", "0.001");
  }

  public boolean isFlyme() {
    return preferences.getBoolean("flyme", false);
  }

  public boolean isMiui() {
    return preferences.getBoolean("miui", false);
  }

  public void clearNoticeImageBitmap() {
    preferences.edit().remove("noticeImageBitmap").apply();
  }

  public void clearNoticeUrl() {
    preferences.edit().remove("noticeUrl").apply();
  }

  public void setShowHideBal(boolean isHideBal) {
    preferences.edit().putBoolean("showhidebal", isHideBal).apply();
  }

  public int getDefaultPairPost() {
    return preferences.getInt("defaultPairPost", 3);
  }

  public void setNeedQuickLogin(boolean enable) {
    preferences.edit().putBoolean("isNeedQuickLogin", enable).apply();
  }

  public void setNoticeUrl(String url) {
    preferences.edit().putString("noticeUrl", url).apply();
  }

  public void setNoticeId(String id) {
    preferences.edit().putString("notice_id", id).apply();
  }

  public void setCurrencyId(String currencyId) {
    // commit() writes synchronously, so a getCurrencyId right after sees the new value; its
    // success result is discarded.
    preferences.edit().putString("mCurrencyId", currencyId).commit();
  }

  public void setCurrencyName(String currencyName) {
    preferences.edit().putString("mCurrencyName", currencyName).commit();
  }

  public String getNoticeId() {
    return preferences.getString("notice_id", "");
  }

  public String getCurrencyId() {
    return preferences.getString("mCurrencyId", "");
  }

  public String getNoticeImageBitmap() {
    return preferences.getString("noticeImageBitmap", "");
  }

  public void setGesture(String username, boolean isUseGesture) {
    // The key is the username with "gesture" appended, so "user1" maps to "user1gesture"; an empty
    // username maps to plain "gesture".
    preferences.edit().putBoolean(username + "gesture", isUseGesture).apply();
  }

  public String getForceVersion() {
    return preferences.getString("forceVersion", "0");
  }

  public void setPauseQuick(boolean isPause) {
    preferences.edit().putBoolean("pauseQuick", isPause).apply();
  }

  public void setFinger(String username, boolean isUseFinger) {
    preferences.edit().putBoolean(username + "finger", isUseFinger).apply();
  }

  /**
   * Reads the same concatenated key that setGesture writes and returns false until it is set.
   */
  public boolean isGesture(String username) {
    return preferences.getBoolean(username + "gesture", false);
  }

  public boolean isFinger(String username) {
    return preferences.getBoolean(username + "finger", false);
  }

}
