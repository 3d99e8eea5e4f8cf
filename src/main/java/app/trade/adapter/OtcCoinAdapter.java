/*
 * Binds an indexed list of open OTC coins, with title rows showing the index letter. Each content
 * row resolves its OtcOpenCoinListVo to the full OTC coin record from the local database before
 * showing name, description and icon. It uses the same row layouts as CoinSelectAdapter.
 */
package app.trade.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;

import app.util.GlideImageLoader2;

import me.yokeyword.indexablerv.IndexableAdapter;

public class OtcCoinAdapter extends IndexableAdapter<OtcOpenCoinListVo> {
    public LayoutInflater inflater;
    public Context context;

    public OtcCoinAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_contact,parent,false);
        return new OtcCoinAdapter.IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_selectcoin,parent,false);
        return new OtcCoinAdapter.OtcCoinViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String index) {
        OtcCoinAdapter.IndexViewHolder ivh = (OtcCoinAdapter.IndexViewHolder) holder;
        // index is the section letter supplied by the indexable base adapter.
        ivh.indexText.setText(index);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, OtcOpenCoinListVo model) {
        OtcCoinAdapter.OtcCoinViewHolder cvh = (OtcCoinAdapter.OtcCoinViewHolder) holder;
        // Looked up by s_otc_coin_id on every bind; the record must exist, since its fields are
        // read without a null check.
        OtcCoinListVo otcCoin = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoByOtcCoinId(model.getS_otc_coin_id());

        cvh.nameText.setText(otcCoin.getCoin_name().toUpperCase());
        cvh.detailText.setText(otcCoin.getDescribe());
        // The icon is keyed by the part of the coin name before the first underscore, so a name
        // like "abc_usdt" loads the icon stored for "abc"; a name without an underscore is used
        // whole.
        String url = BitZDataBase.getInstance().getCoinDao().getCoinUrlByName(otcCoin.getCoin_name().split("_")[0]);
        GlideImageLoader2.loadImage(context, url, cvh.iconView);
    }

    public class IndexViewHolder extends RecyclerView.ViewHolder{

        public TextView indexText;
        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    public class OtcCoinViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;
        public TextView detailText;
        public ImageView iconView;
        /**
         * Views are found once per inflated row; only name, description and icon are kept for
         * binding.
         */
        public OtcCoinViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            detailText = (TextView) itemView.findViewById(R.id.tv_detailname);
            TextView pauseText = (TextView) itemView.findViewById(R.id.tv_pause);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iconView = (ImageView) itemView.findViewById(R.id.iv_coinicon);
        }
    }
}
