/*
 * Copies the launch extras written by OtcAdvManagerDetailActivity.start into the activity's
 * fields, key by key. A missing intent or extras bundle returns early, and a key whose value is
 * absent or null leaves its field unchanged, so mTypeId then stays 0.
 */
package com.soldavan.android.otc.ui.activity;

public class OtcAdvManagerDetailActivity_ExtraBinding implements java.io.Serializable {
  public OtcAdvManagerDetailActivity_ExtraBinding(final OtcAdvManagerDetailActivity activity) {
    android.content.Intent intent = activity.getIntent();
    if (intent == null) return;

    android.os.Bundle extras = intent.getExtras();

    if (extras == null) return;

    Object $typeId = extras.get("typeId");
    // Unboxing cast: the stored extra must be an Integer, otherwise this throws
    // ClassCastException.
    if ($typeId != null) activity.mTypeId = (Integer) $typeId;

    Object $adId = extras.get("adId");
    if ($adId != null) activity.mAdId = (String) $adId;

    Object $current_price = extras.get("current_price");
    if ($current_price != null) activity.mCurrentPrice = (String) $current_price;

    Object $premium = extras.get("premium");
    if ($premium != null) activity.mPremium = (String) $premium;

    Object $highest = extras.get("highest");
    if ($highest != null) activity.mHighest = (String) $highest;

    Object $limit = extras.get("limit");
    if ($limit != null) activity.mLimit = (String) $limit;

    Object $total_number = extras.get("total_number");
    if ($total_number != null) activity.mTotal_number = (String) $total_number;

    Object $turnover = extras.get("turnover");
    if ($turnover != null) activity.mTurnover = (String) $turnover;

    Object $payment = extras.get("payment");
    // The cast checks only that the value is a List; element types are not checked here.
    if ($payment != null) activity.mPaymentList = (java.util.List<java.lang.String>) $payment;

    Object $otcCoinName = extras.get("otcCoinName");
    if ($otcCoinName != null) activity.mOtcCoinName = (String) $otcCoinName;

    Object $currencyName = extras.get("currencyName");
    if ($currencyName != null) activity.mCurrencyName = (String) $currencyName;
  }
}
