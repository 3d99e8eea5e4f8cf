/*
 * Drives an expandable list of coin balances, where each coin is a group with exactly one child
 * detail panel. setData copies the balances into the adapter's own list, and the group row and the
 * detail panel both read that list by group position. The group row shows the combined total and a
 * fiat valuation. The child panel shows available, frozen and BTC-valued amounts plus buy, sell
 * and transfer buttons. balanceVisible masks all of these figures, and button clicks go to a
 * registered OnFundsChildClickListener with the coin's OTC id and name.
 */
package app.otc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.FundsLayout;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.BalanceVo;

import app.util.GlideImageLoader2;
import app.util.NumberFormatUtil;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;

import app.locale.LocaleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundsAdapter extends BaseExpandableListAdapter {
    /**
     * Owned by the adapter: setData clears and refills it rather than keeping the caller's list.
     */
    public List<BalanceVo.InfoBean> groups = new ArrayList<>();
    public Context context;
    public OnFundsChildClickListener listener;
    /**
     * When false, every amount is shown as asterisks; setBalanceVisible changes it and refreshes.
     */
    public boolean balanceVisible = true;

    public void setOnFundsChildClickListener(OnFundsChildClickListener listener) {
        this.listener = listener;
    }

    public FundsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<BalanceVo.InfoBean> balanceVo) {
        groups.clear();
        groups.addAll(balanceVo);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each coin has a single child, the detail panel, so getChild returns the same balance
        // entry as getGroup.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the hash of the coin name, which ties each group's id to its coin rather
        // than its position; two entries with the same name get the same id.
        return groups.get(groupPosition).getName().hashCode();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position is always 0 here, so every child id is 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        // Views are inflated once and their subviews cached in a GroupHolder kept in the view tag,
        // which recycled rows reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_funds, null);
            groupHolder = new GroupHolder();
            groupHolder.coinName = convertView.findViewById(R.id.tv_coinname);
            groupHolder.amountText = convertView.findViewById(R.id.tv_num);
            groupHolder.expandIcon = convertView.findViewById(R.id.iv_expand);
            groupHolder.detailName = convertView.findViewById(R.id.tv_coindetailname);
            groupHolder.coinIcon = convertView.findViewById(R.id.iv_coinicon);
            groupHolder.background = convertView.findViewById(R.id.tl_itembg);
            groupHolder.valuationText = convertView.findViewById(R.id.tv_valuation);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Puts the current position and expansion state on the amount view's tag, under the keys
        // groupPosition and isExpanded, for whatever reads that tag later.
        Map<String, Object> map = new HashMap<>();
        map.put("groupPosition", groupPosition);
        map.put("isExpanded", isExpanded);
        groupHolder.amountText.setTag(map);
        bindGroup(groupHolder, isExpanded, groupPosition);
        return convertView;
    }

    public void setBalanceVisible(boolean visible) {
        this.balanceVisible = visible;
        notifyDataSetChanged();
    }

    /**
     * Cached subviews of the detail panel, stored in the panel's tag.
     */
    public class ChildHolder {
        public TextView availableText;
        public TextView frozenText;
        public TextView btcValueText;
        public FundsLayout buyLayout;
        public FundsLayout sellLayout;
        public FundsLayout transferLayout;
    }

    /**
     * Sets every field on each call, because the row may be recycled from another coin.
     */
    public final void bindGroup(GroupHolder groupHolder, boolean isExpand, int groupPosition) {
        if (isExpand) {
            groupHolder.expandIcon.setImageResource(R.mipmap.arrow_top_grey);
        } else {
            groupHolder.expandIcon.setImageResource(R.mipmap.arrow_bottom_grey);
        }
        groupHolder.detailName.setText(groups.get(groupPosition).getDisplay());
        // The icon URL is looked up by coin name in the local database on every bind.
        final String coinIconUrl = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(groups.get(groupPosition).getName());
        GlideImageLoader2.loadImage(context, coinIconUrl,
                groupHolder.coinIcon);
        // Even positions get a white background and odd positions a light one, which gives
        // alternating stripes.
        if (groupPosition % 2 == 0) {
            groupHolder.background.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            groupHolder.background.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
        }
        groupHolder.coinName.setText(groups.get(groupPosition).getName().toUpperCase());
        if (balanceVisible) {
            // The total is available plus locked, both parsed from strings. For example, over 1.5
            // and lock 0.25 give 1.75, shown with eight decimals. A non-numeric string throws
            // NumberFormatException.
            double amount = Double.valueOf(groups.get(groupPosition).getOver()) + Double.valueOf(groups.get(groupPosition).getLock());
            groupHolder.amountText.setText(String.valueOf(NumberFormatUtils.toEightDecimals(amount)));
            // The valuation uses the CNY figure when the app language is zh and the USD figure
            // otherwise, filled into the valua text key.
            if ("zh".equals(LocaleManager.getInstance().getLanguage())) {
                String valuation = formatValuation(Double.valueOf(groups.get(groupPosition).getCny()));
                groupHolder.valuationText.bindTextKey("valua", valuation);
            } else {
                String valuation = formatValuation(Double.valueOf(groups.get(groupPosition).getUsd()));
                groupHolder.valuationText.bindTextKey("valua", valuation);
            }
        } else {
            groupHolder.amountText.setText("******");
            groupHolder.valuationText.setText("****");
        }

    }

    /**
     * Zero shows as 0.00; values below 0.2, negatives included, keep four decimals so small
     * amounts are not rounded to zero; anything else gets two. For example, 0.15 uses four
     * decimals and 12.3 uses two.
     */
    public final String formatValuation(Double d) {
        if (d == 0) {
            return "0.00";
        } else if (d < 0.2d) {
            return NumberFormatUtil.formatDoubleObject(4, d);
        }
        return NumberFormatUtil.formatDoubleObject(2, d);
    }

    /**
     * Cached subviews of a group row, stored in the row's tag.
     */
    public class GroupHolder {
        public TextView coinName;
        public TextView amountText;
        public RelativeLayout background;
        public ImageView expandIcon;
        public ImageView coinIcon;
        public TextView detailName;
        public SuperTextView valuationText;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_otcfunds_expand, null);
            childHolder = new ChildHolder();
            childHolder.availableText = convertView.findViewById(R.id.tv_avaiablebalance);
            childHolder.frozenText = convertView.findViewById(R.id.tv_frozenbalance);
            childHolder.btcValueText = convertView.findViewById(R.id.tv_btcvalue);
            TextView nameText = convertView.findViewById(R.id.tv_valuename);
            childHolder.buyLayout = convertView.findViewById(R.id.ll_buy);
            childHolder.sellLayout = convertView.findViewById(R.id.ll_sell);
            childHolder.transferLayout = convertView.findViewById(R.id.ll_transfer);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        if (groups != null) {
            if (balanceVisible) {
                // Child figures are the raw strings from the balance entry, without the formatting
                // used in the group row.
                childHolder.availableText.setText(groups.get(groupPosition).getOver());
                childHolder.frozenText.setText(groups.get(groupPosition).getLock());
                childHolder.btcValueText.setText(groups.get(groupPosition).getBtc());
            } else {
                childHolder.availableText.setText("******");
                childHolder.frozenText.setText("******");
                childHolder.btcValueText.setText("******");
            }

            // The three buttons get their colour, icon and translated label again on every bind.
            childHolder.buyLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            childHolder.sellLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            childHolder.transferLayout.setBackgroundColor(context.getResources().getColor(R.color.blue));
            childHolder.buyLayout.setContent(R.mipmap.buy_white,
                    StringResolver.translate("otc_buy"));
            childHolder.sellLayout.setContent(R.mipmap.sell_white,
                    StringResolver.translate("otc_sell"));
            childHolder.transferLayout.setContent(R.mipmap.trans_white_small,
                    StringResolver.translate("funfsToOTC"));

            String key = groups.get(groupPosition).getName();

            // A coin has an OTC coin id only if the OTC coin table knows its name, and the
            // transfer button is shown only then.
            final String id = BitZDataBase
                    .getInstance()
                    .getOtcCoinListDao()
                    .getSCoinIdByCoinName(key);
            if (id != null) {
                childHolder.transferLayout.setVisibility(View.VISIBLE);
            } else {
                childHolder.transferLayout.setVisibility(View.GONE);
            }
            // All three buttons report through the same callback, and the clicked view's id tells
            // buy, sell and transfer apart.
            childHolder.buyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFundsChildClick(v.getId(),
                                id,
                                groups.get(groupPosition).getName());
                    }
                }
            });

            childHolder.sellLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFundsChildClick(v.getId(),
                                id,
                                groups.get(groupPosition).getName());
                    }
                }
            });

            childHolder.transferLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFundsChildClick(v.getId(),
                                id,
                                groups.get(groupPosition).getName());
                    }
                }
            });
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives the clicked button's view id, the OTC coin id (null when the coin has none) and the
     * coin name.
     */
    public interface OnFundsChildClickListener {
        void onFundsChildClick(int id, String coinId, String coinName);
    }
}
