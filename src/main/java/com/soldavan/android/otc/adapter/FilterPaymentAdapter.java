/*
 * Keeps the pick state of the payment method list apart from the list, in a map keyed by payment
 * id that resetSelection fills with false for each item. Binding reads that map to style each row.
 * A tap flips the row's entry, rebinds that row and passes the same map object to the listener,
 * and getSelectedPayments turns the map into the picked ids. Items sharing an id share one entry
 * and one state.
 */
package com.soldavan.android.otc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.otc.R;

import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Payment method grid of the OTC filter panel. Any number of methods can be picked; a tap flips
 * one and tells the listener, with the whole selection (payment id to picked) in list order.
 */
public class FilterPaymentAdapter extends RecyclerView.Adapter<FilterPaymentAdapter.PaymentViewHolder> {

    public List<OtcPaymentVo> list;
    /**
     * Payment id to picked, in the order of the list. Nothing is picked at first.
     */
    public LinkedHashMap<String, Boolean> selectedMap = new LinkedHashMap<>();
    public OnPaymentSelectListener listener;

    public FilterPaymentAdapter(List<OtcPaymentVo> list) {
        this.list = list;
        resetSelection();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_payment, parent, false);
        return new PaymentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        OtcPaymentVo payment = list.get(position);
        String paymentId = payment.getS_payment_id();
        // The title is a translation key built from the id: id "3" looks up "pay_id_3_title".
        holder.nameText.setText(StringResolver.translate("pay_id_" + paymentId + "_title"));
        // Boolean.TRUE.equals treats a missing entry, such as an id added to the list after the
        // last reset, as unpicked.
        if (Boolean.TRUE.equals(selectedMap.get(paymentId))) {
            holder.nameText.setTextColor(holder.itemView.getResources().getColor(R.color.blue));
            holder.nameText.setBackgroundResource(R.drawable.shape_border_filter_46a_blue);
        } else {
            holder.nameText.setTextColor(holder.itemView.getResources().getColor(R.color.gray7d8));
            holder.nameText.setBackgroundResource(R.drawable.shape_border_filter_373_black);
        }
        holder.nameText.setOnClickListener(v -> {
            // Flips the entry. A missing entry becomes true and is put after the ids already in
            // the map, so the listener's order can then differ from the list's.
            selectedMap.put(paymentId, !Boolean.TRUE.equals(selectedMap.get(paymentId)));
            // The position is read at tap time because the row may have moved since it was bound.
            notifyItemChanged(holder.getAdapterPosition());
            if (listener != null) {
                // The listener gets the live map, not a copy, so later taps and resets change what
                // it holds.
                listener.onPaymentSelected(selectedMap);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Unpicks every method (the listener is not told).
     */
    public void resetSelection() {
        selectedMap.clear();
        for (OtcPaymentVo payment : list) {
            selectedMap.put(payment.getS_payment_id(), false);
        }
        // Redraws every row so the old highlights go away.
        notifyDataSetChanged();
    }

    /**
     * Ids of the picked methods, in list order; empty when none is picked.
     */
    public List<String> getSelectedPayments() {
        List<String> selected = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getValue()) {
                selected.add(entry.getKey());
            }
        }
        return selected;
    }

    public void setOnPaymentSelectListener(OnPaymentSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPaymentSelectListener {
        void onPaymentSelected(Map<String, Boolean> selectedMap);
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_payment_name);
        }
    }
}
