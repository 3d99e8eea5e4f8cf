/*
 * Holds two Strings, contents and is_agreement, each null until set; is_agreement is text rather
 * than a boolean, so callers must compare it with equals.
 */
package com.soldavan.android.otc.model;

/**
 * 需要阅读的状态
 */
public class OtcReadStateVo {

    public String contents;
    public String is_agreement;

    public String getContents() {
        return contents;
    }

    public String getIs_agreement() {
        return is_agreement;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setIs_agreement(String is_agreement) {
        this.is_agreement = is_agreement;
    }
}
