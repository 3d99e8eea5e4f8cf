/*
 * Callback that shows a Notice in a dialog; the trailing varargs carry optional extra strings.
 */
package app.notice;

import com.soldavan.bitz.model.Notice;

public interface NoticeDialogListener {
    void showNotice(Notice noticeVo, int dialogType, int position, String... anotherValue);
}
