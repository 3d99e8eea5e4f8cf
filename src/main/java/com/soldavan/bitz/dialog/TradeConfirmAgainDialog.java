/*
 * Shows a second confirmation for a trade. init builds a buy or sell warning from translated
 * strings and colors three parts blue: the status word, the comparison word and the percent text.
 * init reads mIsBuy and mPercentContent, so setType has to be called before the dialog
 * initializes. Cancel dismisses the dialog itself, while confirm only calls the listener and
 * leaves dismissal to it.
 */
package com.soldavan.bitz.dialog;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.dialog.BaseDialogFragment;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.i18n.StringResolver;

public class TradeConfirmAgainDialog extends BaseDialogFragment{

    @BindView(R.id.tv_dialogmessage)
    public SuperTextView mTvMsg;
    public SureClickListener mlistener;
    public boolean mIsBuy;
    /**
     * Defaults to empty so init still works without setType. An empty word gives indexOf 0 and
     * length 0, so its span covers nothing.
     */
    public String mPercentContent = "";

    public TradeConfirmAgainDialog() {
    }

    public static TradeConfirmAgainDialog newInstance(){
        TradeConfirmAgainDialog tradeConfirmAgainDialog= new TradeConfirmAgainDialog();
        return tradeConfirmAgainDialog;
    }

    /**
     * Colors only the first occurrence of each word in con. Each word must occur in con: a missing
     * one makes indexOf return -1, and setSpan rejects a negative start. For example, in "Buying
     * at 5% higher" the word "5%" starts at 10 and spans 10 to 12.
     */
    private SpannableString setSpan(String con,String word1,String word2,String word3) {
        SpannableString spannableString = new SpannableString(con);
        int begin = con.indexOf(word1);
        int W1Len = word1.length();
        int begin2 = con.indexOf(word2);
        int W2Len = word2.length();
        int begin3 = con.indexOf(word3);
        int W3Len = word3.length();

        // each range needs its own span instance
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), begin, begin + W1Len,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), begin2, begin2 + W2Len,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), begin3, begin3 + W3Len,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_confirmagain;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                disMiss();
                break;
            case R.id.btn_sure:
                // Confirm does not dismiss the dialog, and with no listener set the click does
                // nothing.
                if (mlistener != null) mlistener.onSureClick();
                break;
        }
    }

    @Override
    public void init() {
        if (mIsBuy){
            String status = StringResolver.translate("exchgange_buying");
            String compare = StringResolver.translate("exchange_higherThan");
            // The same three values are passed both as format arguments and as the words to color,
            // so each must appear verbatim in the formatted text.
            SpannableString spString = setSpan(StringResolver.translate("exchange_fatFinger_buyWarning",status,compare,mPercentContent),status,compare,mPercentContent);
            mTvMsg.setText(spString);
        }else{
            String status = StringResolver.translate("exchgange_selling");
            String compare = StringResolver.translate("exchange_lowerThan");
            SpannableString spString = setSpan(StringResolver.translate("exchange_fatFinger_sellWarning",status,compare,mPercentContent),status,compare,mPercentContent);
            mTvMsg.setText(spString);
        }
    }

    public void setOnSureClickListener(SureClickListener sureClickListener) {
        this.mlistener = sureClickListener;
    }

    public interface SureClickListener {
        void onSureClick();
    }

    public void setType(boolean isBuy,String percentContent) {
        mIsBuy = isBuy;
        mPercentContent = percentContent;
    }
}
