package com.soldavan.android.otc.model;

/**
 * 被阅读网址的协议数据
 */
public class OtcReadAgreementVo {
}
