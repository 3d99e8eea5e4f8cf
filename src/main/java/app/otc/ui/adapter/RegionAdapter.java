/*
 * Adapts OtcRegionVo entries for the indexablerv IndexableAdapter, which places them under index
 * header rows; each region row shows the region's name and language.
 */
package app.otc.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo;
import com.soldavan.android.otc.R;

import me.yokeyword.indexablerv.IndexableAdapter;

import java.util.List;

/**
 * Index header rows are built by onCreateTitleViewHolder and bound by onBindTitleViewHolder. Region
 * rows are built by onCreateContentViewHolder and bound by onBindContentViewHolder.
 */
public class RegionAdapter extends IndexableAdapter<OtcRegionVo> {
    public LayoutInflater inflater;
    /**
     * Only keeps an inflater built from the context, which both view-holder factories use.
     */
    public RegionAdapter(Context context,List<OtcRegionVo> list) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Rows are inflated against the parent without being attached, which leaves attaching to
        // the RecyclerView.
        View view = inflater.inflate(R.layout.item_index_contact,parent,false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_selectregion,parent,false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, final String title) {
        IndexViewHolder indexViewHolder = (IndexViewHolder) holder;
        indexViewHolder.indexText.setText(title);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, OtcRegionVo t) {
        RegionViewHolder regionViewHolder = (RegionViewHolder) holder;
        // Shows the upper-cased region name followed by its language in parentheses; for example,
        // name china with language zh shows CHINA(zh).
        regionViewHolder.nameText.setText(t.getName().toUpperCase()+"("+t.getLanguage()+")");
    }

    /**
     * Holder for an index header row.
     */
    public class IndexViewHolder extends RecyclerView.ViewHolder{
        public TextView indexText;
        public IndexViewHolder(View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv_index);
        }
    }
    /**
     * Holder for a region row, caching its name text.
     */
    public class RegionViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;

        public RegionViewHolder(View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.tv_name);
            LinearLayout linearLayout=itemView.findViewById(R.id.ll_item);
        }
    }
}
