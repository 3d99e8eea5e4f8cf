/*
 * Shows account balances as an expandable list. Each group is one coin's balance entry and always
 * has exactly one child row with available, frozen and BTC amounts plus deposit, withdraw,
 * transfer and trading-pair actions. Rows use the tag-held view holder pattern and are rebound
 * from items on every call. The balanceVisible flag masks every amount in both row kinds, and user
 * actions go to the FundsListener set through setListener, if any.
 */
package app.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.locale.LocaleManager;
import app.util.GlideImageLoader2;
import app.util.NumberFormatUtils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.funds.widget.FundsLayout;
import com.soldavan.bitz.account.funds.widget.FundsPairLayout;
import com.soldavan.bitz.model.BalanceVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundsAdapter extends BaseExpandableListAdapter {
    /**
     * The adapter owns this list; setItems copies element references into it, so later changes to
     * the caller's list do not reach the adapter.
     */
    public List<BalanceVo.InfoBean> items = new ArrayList<>();
    public Context context;

    public void setItems(List<BalanceVo.InfoBean> itemList) {
        // Clears before adding so repeated calls replace the contents rather than accumulate;
        // notifyDataSetChanged then rebinds the visible rows.
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public FundsListener listener;
    public boolean balanceVisible = true;

    public FundsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Each group has a single child, so this is 0 in practice.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child and group share the same item, since the child only expands that item's details.
        return items.get(groupPosition);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cHolder;
        // Reuses the holder stored in the recycled view's tag; a new view is inflated and its
        // holder tagged only on first use.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_funds_expand, null);
            cHolder = new ChildViewHolder();
            cHolder.availableText = (TextView) convertView.findViewById(R.id.tv_avaiablebalance);
            cHolder.frozenText = (TextView) convertView.findViewById(R.id.tv_frozenbalance);
            cHolder.btcText = (TextView) convertView.findViewById(R.id.tv_btcvalue);
            TextView valueNameText = (TextView) convertView.findViewById(R.id.tv_valuename);
            cHolder.depositLayout = (FundsLayout) convertView.findViewById(R.id.ll_deposit);
            cHolder.withdrawLayout = (FundsLayout) convertView.findViewById(R.id.ll_withdraw);
            cHolder.transferLayout = (FundsLayout) convertView.findViewById(R.id.ll_transfer);
            cHolder.pairLayout = (FundsPairLayout) convertView.findViewById(R.id.funds_pairlayout);
            convertView.setTag(cHolder);
        } else {
            cHolder = (ChildViewHolder) convertView.getTag();
        }
        if(items!=null){
            // When hidden, fixed asterisks replace all three amounts.
            if(balanceVisible){
                cHolder.availableText.setText(items.get(groupPosition).getOver());
                cHolder.frozenText.setText(items.get(groupPosition).getLock());
                cHolder.btcText.setText(items.get(groupPosition).getBtc());
            }else {
                cHolder.availableText.setText("******");
                cHolder.frozenText.setText("******");
                cHolder.btcText.setText("******");
            }
            cHolder.depositLayout.setItem(R.mipmap.deposit_white, "fundsCoinIn");
            // A status of "0" means the action is open and gets the main colour; any other value
            // greys it out. The click handler below checks the same status, so a greyed button
            // does nothing.
            if(items.get(groupPosition).getIn_status().equals("0")){
                cHolder.depositLayout.setBackgroundColor(context.getResources().getColor(R.color.main_color));
            }else {
                cHolder.depositLayout.setBackgroundColor(context.getResources().getColor(R.color.grey99));
            }
            cHolder.withdrawLayout.setItem(R.mipmap.withdraw_white, "fundsCoinOut");
            if(items.get(groupPosition).getOut_status().equals("0")){
                cHolder.withdrawLayout.setBackgroundColor(context.getResources().getColor(R.color.main_color));
            }else {
                cHolder.withdrawLayout.setBackgroundColor(context.getResources().getColor(R.color.grey99));
            }
            cHolder.transferLayout.setItem(R.mipmap.trans_white, "funfsToOTC");
            cHolder.pairLayout.loadPairs(items.get(groupPosition).getName());
            // Looked up on each bind from the OTC coin table by coin name and captured by the
            // transfer click handler.
            String trasferKey = BitZDataBase.getInstance().getOtcCoinListDao().getSCoinIdByCoinName(items.get(groupPosition).getName());
            // The transfer action is always hidden, so its handler is set but receives no taps.
            cHolder.transferLayout.setVisibility(View.GONE);
            // Handlers capture groupPosition and read items when clicked, so they act on whichever
            // item sits at that index at click time. Listeners are replaced on each bind, so a
            // recycled view never keeps a stale handler.
            cHolder.depositLayout.setOnClickListener(v -> {
                if(listener!=null){
                    if(items.get(groupPosition).getIn_status().equals("0"))
                    listener.onFundsChildClick(v.getId(),items.get(groupPosition).getName(),items.get(groupPosition).getDisplay());
                }
            });
            cHolder.withdrawLayout.setOnClickListener(v -> {
                if(listener!=null){
                    if(items.get(groupPosition).getOut_status().equals("0"))
                    listener.onFundsChildClick(v.getId(),items.get(groupPosition).getName(),items.get(groupPosition).getDisplay());
                }
            });
            cHolder.transferLayout.setOnClickListener(v -> {
                if(listener!=null)
                    listener.onTransCLick(trasferKey,items.get(groupPosition).getName());
            });
            // Pair taps are forwarded without any status check.
            cHolder.pairLayout.setOnFundsPairClickListener(pair -> {
                if(listener!=null)
                    listener.onCoinPairClick(pair);
            });
        }

        return convertView;
    }


    @Override
    public Object getGroup(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids come from the coin name's hash, matching hasStableIds returning true, so the list
        // can keep expansion state across data changes.
        return items.get(groupPosition).getName().hashCode();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder gHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_funds, null);
            gHolder = new GroupViewHolder();
            gHolder.coinNameText = (TextView) convertView.findViewById(R.id.tv_coinname);
            gHolder.numText = (TextView) convertView.findViewById(R.id.tv_num);
            gHolder.expandIcon = (ImageView) convertView.findViewById(R.id.iv_expand);
            gHolder.detailText = (TextView) convertView.findViewById(R.id.tv_coindetailname);
            gHolder.coinIcon = (ImageView) convertView.findViewById(R.id.iv_coinicon);
            gHolder.itemBackground = (RelativeLayout)convertView.findViewById(R.id.tl_itembg);
            gHolder.valuationText = (SuperTextView)convertView.findViewById(R.id.tv_valuation);
            convertView.setTag(gHolder);
        } else {
            gHolder = (GroupViewHolder) convertView.getTag();
        }
        // A fresh map of group position and expansion state is stored on the count view's tag on
        // every bind, so code holding only that view can recover which group it belongs to.
        Map<String,Object> tagMap = new HashMap<>();
        tagMap.put("groupPosition",groupPosition);
        tagMap.put("isExpanded",isExpanded);
        gHolder.numText.setTag(tagMap);
        bindGroupHeader(gHolder, isExpanded, groupPosition);
        return convertView;
    }

    public void setBalanceVisible(boolean visible) {
        // notifyDataSetChanged rebinds group and child rows so the masking applies everywhere at
        // once.
        this.balanceVisible = visible;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public interface FundsListener {
        void onFundsChildClick(int id,String coinName,String coinShortName);

        void onTransCLick(String coinKey,String coinName);

        void onCoinPairClick(MarketsDetailVo vo);
    }

    public void setListener(FundsListener listener) {
        this.listener = listener;
    }

    public final void bindGroupHeader(GroupViewHolder gHolder, boolean isExpanded, int groupPosition) {
        // The arrow points up when expanded and down when collapsed.
        if (isExpanded) {
            gHolder.expandIcon.setImageResource(R.mipmap.arrow_top_grey);
        } else {
            gHolder.expandIcon.setImageResource(R.mipmap.arrow_bottom_grey);
        }
        gHolder.detailText.setText(items.get(groupPosition).getDisplay());
        String coinurl = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(items.get(groupPosition).getName());
        GlideImageLoader2.loadImage(context, coinurl, gHolder.coinIcon);
        //设置背景色
        if(groupPosition%2!=0){
            // Odd positions get the light background and even ones white, giving alternating
            // stripes.
            gHolder.itemBackground.setBackgroundColor(context.getResources().getColor(R.color.lightbg));
        }else {
            gHolder.itemBackground.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        gHolder.coinNameText.setText(items.get(groupPosition).getName().toUpperCase());
        if(balanceVisible){
            // The shown total is available plus frozen, parsed as doubles: over "1.5" and lock
            // "0.25" give 1.75, which is then formatted to eight decimals. A non-numeric string
            // throws NumberFormatException.
            double num = Double.valueOf(items.get(groupPosition).getOver())+Double.valueOf(items.get(groupPosition).getLock());
            gHolder.numText.setText(String.valueOf(NumberFormatUtils.toEightDecimals(num)));
            // The valuation text is chosen by the current app language.
            String locale = LocaleManager.getInstance().getLanguage();
            gHolder.valuationText.bindTextKey("valua",items.get(groupPosition).getValua(locale));
        }else {
            // The count is masked with six asterisks and the valuation with four.
            gHolder.numText.setText("******");
            gHolder.valuationText.setText("****");
        }
    }

    /**
     * Plain holders kept in each row's tag; they exist only to cache view lookups.
     */
    public class GroupViewHolder {
        public TextView coinNameText;
        public TextView numText;
        public RelativeLayout itemBackground;
        public ImageView expandIcon;
        public ImageView coinIcon;
        public TextView detailText;
        public SuperTextView valuationText;
    }

    public class ChildViewHolder {
        public TextView availableText;
        public TextView frozenText;
        public TextView btcText;
        public FundsLayout depositLayout;
        public FundsLayout withdrawLayout;
        public FundsLayout transferLayout;
        public FundsPairLayout pairLayout;
    }
}
