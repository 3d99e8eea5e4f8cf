/*
 * Binds an indexed, sectioned coin picker. The indexablerv base asks for title rows showing the
 * index letter and content rows showing one CoinTable each. The mode given at construction decides
 * whether the pause label reflects deposit status, reflects withdrawal status, or is hidden.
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
import com.soldavan.android.common.data.local.database.bean.CoinTable;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.util.GlideImageLoader2;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CoinSelectAdapter extends IndexableAdapter<CoinTable> {
    public LayoutInflater inflater;
    public Context context;
    /**
     * 0 checks deposit status, 1 checks withdrawal status, and any other value hides the pause
     * label.
     */
    public int mode;

    public CoinSelectAdapter(Context context,int mode) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_contact,parent,false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_selectcoin,parent,false);
        return new CoinViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String index) {
        IndexViewHolder ivh = (IndexViewHolder) holder;
        ivh.indexText.setText(index);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CoinTable model) {
        CoinViewHolder cvh = (CoinViewHolder) holder;
        // getName must not be null; the name is shown upper-cased.
        cvh.nameText.setText(model.getName().toUpperCase());
        cvh.detailText.setText(model.getDisplay());
        GlideImageLoader2.loadImage(context,model.getCoin_url(),cvh.iconView);
        // Every branch sets the label's visibility explicitly because holders are recycled, and a
        // row reused from a paused coin would otherwise stay visible. For example, with mode 0 and
        // in_status "1" the label shows the stopCoinIn text; with in_status "0" it is hidden.
        if(mode==0){
            cvh.pauseText.bindTextKey("stopCoinIn");
            // Any status other than "0" counts as paused, and a null status throws.
            if(!model.getIn_status().equals("0"))
                cvh.pauseText.setVisibility(View.VISIBLE);
            else
                cvh.pauseText.setVisibility(View.GONE);
        }else if(mode==1){
            cvh.pauseText.bindTextKey("stopCoinOut");
            if(!model.getOut_status().equals("0"))
                cvh.pauseText.setVisibility(View.VISIBLE);
            else
                cvh.pauseText.setVisibility(View.GONE);
        }else {
            cvh.pauseText.setVisibility(View.GONE);
        }

    }

    public class IndexViewHolder extends RecyclerView.ViewHolder{

        public TextView indexText;
        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    public class CoinViewHolder extends RecyclerView.ViewHolder{
        /**
         * Views are looked up once per inflated row, so binding avoids repeated findViewById
         * calls.
         */
        public SuperTextView nameText;
        public SuperTextView detailText;
        public SuperTextView pauseText;
        public ImageView iconView;
        public CoinViewHolder(View itemView) {
            super(itemView);
            nameText = (SuperTextView) itemView.findViewById(R.id.tv_name);
            detailText = (SuperTextView) itemView.findViewById(R.id.tv_detailname);
            pauseText = (SuperTextView) itemView.findViewById(R.id.tv_pause);
            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iconView = (ImageView) itemView.findViewById(R.id.iv_coinicon);
        }
    }
}
