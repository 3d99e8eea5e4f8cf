package app.net.rx;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.ErrorVo;
import com.soldavan.android.common.data.remote.http.HttpException;

import app.util.ToastUtil;
import app.locale.LocaleManager;

import java.net.SocketTimeoutException;

/**
 * handle error
 */

public class ErrorHandler {

  public static long lastErrorTime;

  public static void handle(Throwable e) {
    //Show at most one error within 2 seconds
    long now = System.currentTimeMillis();
    if (now - lastErrorTime < 2000) {
      return;
    }
    // The time is stamped only when a message is shown, so ignored errors suppress nothing. After
    // an error at 1000 ms, one at 2500 ms is dropped and one at 3000 ms is handled, since 2000 is
    // not below 2000.
    if (e.getMessage() == null) {
      return;
    }
    if (e instanceof SocketTimeoutException) {
      lastErrorTime = now;
      ToastUtil.updateFormattedToast("network_timeout");
      return;
    }

    if (e instanceof IllegalStateException) {
      return;
    }

    //json parsing exception
    if (e instanceof JsonSyntaxException) {
      return;
    }

    if (e instanceof HttpException) {
      HttpException httpException = (HttpException) e;
      //no message for these codes
      if (httpException.code() == -101
          || httpException.code() == -200039
          || httpException.code() == -200026) {
        return;
      }
      lastErrorTime = now;

      if (!TextUtils.isEmpty(httpException.message())) {
        ToastUtil.showToastWithView(e.getMessage());
      } else {
        int code = httpException.code();
        // Without a server message, the code is looked up as text in the local error table for the
        // current language.
        ErrorVo errorVo =
            BitZDataBase.getInstance().getErrorDao().getErrorByKey(String.valueOf(code));
        if (errorVo != null) {
          ToastUtil.showToastWithView(
              errorVo.getErrorMsg(LocaleManager.getInstance().getLanguage()));
        } else {
          ToastUtil.updateFormattedToast("NoNetwork");
        }
      }
    } else {
      lastErrorTime = now;
      ToastUtil.updateFormattedToast("NoNetwork");
    }
  }
}
