/*
 * Shows a list of selectable coins with a collapsible tail. Up to six coins are shown in full,
 * while longer lists show five coins plus a toggle row that expands or collapses the list.
 * getItemCount, getItemViewType and onBindViewHolder apply the same size and isExpand rules, so
 * coin rows sit at adapter positions equal to their list indices and the toggle row follows them.
 * selectedPosition is shared by binding, clicks and getSelectedCoin. Collapsing moves a selection
 * that would be hidden to the front.
 */
package app.otc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

import app.i18n.StringResolver;

import java.util.List;

public class CoinFilterAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so the collapse handler reorders the same list the caller
     * passed in.
     */
    public List<OtcCurrencynVo> list;

    /**
     * Only sets the flag; the caller must refresh the adapter for the row count and toggle text to
     * change.
     */
    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }

    public boolean isExpand = false;
    public Context context;
    public OnCoinSelectListener listener;

    public CoinFilterAdapter(Context context, List<OtcCurrencynVo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {

        // Example with 10 coins: collapsed gives 6 rows (coins 0-4 plus the toggle), expanded
        // gives 11 (coins 0-9 plus the toggle); with 6 or fewer coins there is no toggle row.
        if (list.size() < 7) {
            return list.size();
        } else {
            if (isExpand) {
                return list.size() + 1;
            } else {
                return 6;
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a coin row and type 2 the toggle row; the cutoffs must match getItemCount so
        // the toggle is the last row in both states.
        if (list.size() < 7) {
            return 1;
        } else {
            if (isExpand) {
                if (position < list.size()) {
                    return 1;
                } else {
                    return 2;
                }
            } else {
                if (position < 5) {
                    return 1;
                } else return 2;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // coin item; otherwise the expand/collapse item
        if (list.size() < 7 || (isExpand && position < list.size() || (!isExpand && position < 5))) {
            OtcCurrencynVo otcCurrencynVo = list.get(position);
            CoinViewHolder coinViewHolder = (CoinViewHolder) holder;
            // Label is the translation for currency_id_<id>_title followed by the coin's
            // abbreviation in parentheses.
            coinViewHolder.nameText.setText(StringResolver.translate("currency_id_" + otcCurrencynVo.getS_currency_id() + "_title") + "(" + otcCurrencynVo.getAbbreviate() + ")");
            // The selected coin gets blue text and a blue border, and every other row is reset
            // explicitly because holders are recycled.
            if (selectedPosition == position) {
                coinViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.blue));
                coinViewHolder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_border_filter_46a_blue));
            } else {
                coinViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.gray7d8));
                coinViewHolder.rootLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_border_filter_373_black));
            }
            coinViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the coin that is already selected does nothing, so the listener only
                    // hears about real changes.
                    if (selectedPosition != position) {
                        //先刷新之前的选中项
                        notifyItemChanged(selectedPosition);
                        selectedPosition = position;
                        //刷新选中项
                        notifyItemChanged(selectedPosition);
                        if(listener!=null){
                            listener.onCoinSelected(otcCurrencynVo);
                        }
                    }

                }
            });
        } else {
            MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
            if (isExpand) {
                moreViewHolder
                        .moreText
                        .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                context.getResources().getDrawable(R.drawable.filter_arrow_up),
                                null);
                moreViewHolder
                        .moreText
                        .setText(StringResolver.translate("otc_filter_itemclose"));
            } else {
                moreViewHolder
                        .moreText
                        .setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                context.getResources().getDrawable(R.drawable.filter_arrow_down),
                                null);
                moreViewHolder
                        .moreText
                        .setText(StringResolver.translate("more"));
            }
            moreViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapsing while the selection is at index 5 or above moves that coin to
                    // index 0 and selects it there. For example, with 10 coins and index 8
                    // selected, collapsing puts that coin first and shifts the old indices 0-7
                    // down by one.
                    isExpand = !isExpand;
                    if (!isExpand) {
                        if (selectedPosition > 4) {
                            OtcCurrencynVo selectedCoin = list.remove(selectedPosition);
                            selectedPosition = 0;
                            list.add(0, selectedCoin);
                        }
                    }
                    // Full refresh, because the row count, the toggle text and possibly the order
                    // have changed.
                    notifyDataSetChanged();
                    // Reports the click to the analytics SDK's auto-tracking.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Index into list, which equals the adapter position for coin rows; starts at the first coin.
     */
    public int selectedPosition = 0;

    public OtcCurrencynVo getSelectedCoin() {
        // Requires a non-empty list, since it reads the entry at selectedPosition directly.
        return list.get(selectedPosition);
    }

    public void selectCoin(String id) {
        // The first coin with a matching currency id wins; if none matches, the old selection is
        // kept but the list is still refreshed.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getS_currency_id().equals(id)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a coin row; any other type inflates the toggle row.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_coin, null);
            return new CoinViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_filter_click, null);
            return new MoreViewHolder(view);
        }
    }

    public class CoinViewHolder extends RecyclerView.ViewHolder {
        public SuperTextView nameText;
        public LinearLayout rootLayout;

        public CoinViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_coin_name);
            rootLayout = itemView.findViewById(R.id.ll_rootView);

        }
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder {
        public SuperTextView moreText;

        public MoreViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.tv_click);
            LinearLayout rootLayout = itemView.findViewById(R.id.ll_rootView);

        }
    }

    public void setOnCoinSelectListener(OnCoinSelectListener listener) {
        this.listener = listener;
    }

    public interface OnCoinSelectListener {
        void onCoinSelected(OtcCurrencynVo coin);
    }
}
