/*
 * An expandable list adapter for withdraw addresses. Each group is one entry of coins. Its
 * children are the list in coinAddresses stored under that entry's coin name. setData swaps both
 * and refreshes the list. Group rows show the coin's upper-case name and its display name from
 * CoinDao. Child rows show a logo, a note and a wallet address. Each child row also has a delete
 * button that reports to the listener set with setOnDeleteListener.
 */
package app.trade.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.bitz.model.WithDrawAddressVo;

import app.util2.ImageLoader2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提币地址列表
 */

public class WithDrawAddressAdapter extends BaseExpandableListAdapter {

    /**
     * One group per element; the position here is the group position.
     */
    public List<WithDrawAddressVo> coins = new ArrayList<>();
    /**
     * Every coin name in coins needs a key here. A missing key gives null, and the child methods
     * then fail on size or get.
     */
    public Map<String, List<WithDrawAddressVo>> coinAddresses = new HashMap<>();
    public Context context;
    public OnDeleteListener listener;

    public WithDrawAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both references are stored as given, not copied, and notifyDataSetChanged redraws the list.
     */
    public void setData(List<WithDrawAddressVo> list, Map<String, List<WithDrawAddressVo>> addressMap) {
        coins = list;
        coinAddresses = addressMap;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return coins.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Looks up the group's coin name in the map and counts that coin's addresses.
        return coinAddresses.get(coins.get(groupPosition).getCoin()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return coins.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return coinAddresses.get(coins.get(groupPosition).getCoin()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, and hasStableIds reports them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // New rows are inflated once and their views cached in a holder tag. Recycled rows reuse
        // the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdrawhead, null);
            holder = new GroupViewHolder();
            holder.coinName = convertView.findViewById(R.id.tv_coinName);
            holder.coinDetailName = convertView.findViewById(R.id.tv_coinDetailName);
            holder.expandIcon = convertView.findViewById(R.id.iv_expand);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupPosition", groupPosition);
        map.put("isExpanded", isExpanded);
        // The arrow points up when the group is open and down when it is closed.
        if (isExpanded) {
            holder.expandIcon.setImageResource(R.mipmap.arrow_top_grey);
        } else {
            holder.expandIcon.setImageResource(R.mipmap.arrow_bottom_grey);
        }

        holder.coinName.setText(coins.get(groupPosition).getCoin().toUpperCase());

        // The display name is read from the local coin table on each bind.
        String detailName = BitZDataBase.getInstance().getCoinDao().getDisplayByName(coins.get(groupPosition).getCoin());
        holder.coinDetailName.setText(detailName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_withdrawlist, null);
            holder = new ChildViewHolder();
            holder.logo = convertView.findViewById(R.id.iv_logo);
            holder.note = convertView.findViewById(R.id.tv_note);
            holder.address = convertView.findViewById(R.id.tv_address);
            holder.deleteButton = convertView.findViewById(R.id.ck_delete);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The group's address list is captured here, so the click handler below uses the list as
        // it was at bind time.
        final List<WithDrawAddressVo> addresses = coinAddresses.get(coins.get(groupPosition).getCoin());
        // The logo URL comes from the coin table, keyed by the address's own coin name.
        String logoUrl = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(addresses.get(childPosition).getCoin());
        ImageLoader2.loadCoinIcon(context,logoUrl,holder.logo);
        holder.note.setText(addresses.get(childPosition).getName());
        holder.address.setText(addresses.get(childPosition).getWallet());

        // The listener is set again on every bind, so a recycled row reports the item it now
        // shows.
        holder.deleteButton.setOnClickListener(v -> {
            if (listener != null) {
                // The position passed is the index within the group, not a flat list index. Clicks
                // before setOnDeleteListener do nothing.
                listener.onDelete(addresses.get(childPosition), childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a group row's views; it is stored as the row's tag.
     */
    public class GroupViewHolder {
        public TextView coinName;
        public TextView coinDetailName;
        public ImageView expandIcon;
    }

    /**
     * Caches a child row's views; deleteButton is a FrameLayout, not a Button.
     */
    public class ChildViewHolder {
        public ImageView logo;
        public TextView note;
        public TextView address;
        public FrameLayout deleteButton;
    }

    /**
     * Receives the tapped address and its index within its group.
     */
    public interface OnDeleteListener {
        void onDelete(WithDrawAddressVo address, int position);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }
}
