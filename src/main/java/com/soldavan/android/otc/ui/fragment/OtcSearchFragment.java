/*
 * Shows a list of OtcRegionVo entries narrowed by a text query; tapping a row posts an event with
 * that entry's name and region id, hides the soft keyboard and finishes the host activity. The
 * data list and the query can arrive in either order. A query that comes first is stored
 * lowercased in mQueryText, and bindDatas replays it once the adapter exists. A query that comes
 * after the data goes straight to the adapter's Filter. bindDatas touches mRecyclerView, so it
 * needs onCreateView to have run first.
 */
package com.soldavan.android.otc.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.bean.otc.OtcRegionVo;
import com.soldavan.android.otc.R;

import app.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OtcSearchFragment extends Fragment {
    /**
     * Assigned in onCreateView; null until the view is inflated.
     */
    public RecyclerView mRecyclerView;
    public SearchAdapter mAdapter;
    /**
     * Full, unfiltered list; every filter pass scans this, while the adapter's items hold only the
     * rows currently shown.
     */
    public List<OtcRegionVo> mDatas;
    /**
     * Holds a query only when it arrived before any data was bound; it is never read again once
     * bindDatas has replayed it.
     */
    public String mQueryText;
    public TextView mTvNoResult;


    /**
     * Builds a fresh adapter over the given list, so calling it again restarts from an unfiltered
     * view. The adapter constructor copies mDatas, so the assignment must come first.
     */
    public void bindDatas(List<OtcRegionVo> datas){
        mDatas = datas;
        mAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);


        // Replays a query that came in before the data, so the list opens already filtered.
        if(mQueryText != null){
            mAdapter.getFilter().filter(mQueryText);
        }
    }


    public void bindQueryText(String query){

        // Before data exists there is no adapter to filter, so the query is only remembered.
        if(mDatas == null){
            mQueryText = query.toLowerCase();
        }else{
            // An empty query is ignored rather than filtered, so the rows from the last non-empty
            // query stay on screen.
            if(!TextUtils.isEmpty(query)){
                mAdapter.getFilter().filter(query.toLowerCase());
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_region, container, false);

        mTvNoResult = (TextView)view.findViewById(R.id.tv_no_result);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recy);

        return view;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Adapter whose items list is the visible subset of mDatas. Per android.widget.Filter,
     * performFiltering runs on a worker thread and publishResults on the UI thread, so items is
     * only replaced on the UI thread.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> implements Filterable{

        public List<OtcRegionVo> items = new ArrayList<>();

        private Filter mFilter;

        /**
         * Starts with every entry visible, copied from the fragment's list at construction time.
         */
        public SearchAdapter() {
            items.clear();
            items.addAll(mDatas);
        }

        @Override
        public Filter getFilter() {
            // One Filter is created lazily and reused for every query, so successive filter
            // requests go through the same instance.
            if (mFilter != null) {
                return mFilter;
            }
            mFilter = new Filter() {
                @Override
                public FilterResults performFiltering(CharSequence constraint) {
                    List<OtcRegionVo> list = new ArrayList<OtcRegionVo>();

                    // The query is trimmed and lowercased with Locale.US, so " Fra " becomes "fra"
                    // and matches a name "France". The language field is compared exactly as
                    // stored, without lowercasing.
                    String searchStr = constraint.toString().trim().toLowerCase(Locale.US);

                    // Each pass scans the full mDatas rather than the current items, so going from
                    // "fra" back to "fr" widens the result again. An entry is added at most once,
                    // since the language test runs only when the name test fails.
                    for(OtcRegionVo bean : mDatas){
                        if(bean.getName().toLowerCase(Locale.US).contains(searchStr)){
                            list.add(bean);
                        }else if(bean.getLanguage().startsWith(searchStr) || bean.getLanguage().contains(searchStr)){
                            list.add(bean);
                        }
                    }

                    FilterResults results = new FilterResults();

                    results.count = list.size();
                    results.values = list;


                    return results;
                }

                @Override
                public void publishResults(CharSequence constraint, FilterResults results) {

                    List<OtcRegionVo> list =  (List<OtcRegionVo>)results.values;

                    // Replaces the visible rows in place; the list object stays the same, so
                    // notifyDataSetChanged below is enough to redraw.
                    items.clear();
                    items.addAll(list);

                    // INVISIBLE rather than GONE keeps the no-result text's layout space reserved
                    // when there are matches.
                    if(results.count == 0){
                        mTvNoResult.setVisibility(View.VISIBLE);
                    }else{
                        mTvNoResult.setVisibility(View.INVISIBLE);
                    }

                    notifyDataSetChanged();
                }
            };
            return mFilter;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(SearchViewHolder holder, int position) {

            // A row reads name then language in parentheses, e.g. "France(fr)".
            holder.tvName.setText(items.get(position).getName() + "(" + items.get(position).getLanguage() + ")");
        }

        @Override
        public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final SearchViewHolder holder = new SearchViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_selectregion, parent, false));

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // After notifyDataSetChanged a holder can have no adapter position until the
                    // next layout; returning early avoids items.get(-1).
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String name = items.get(position).getName();
                    String regionID = items.get(position).getS_region_id();

                    // Posts on the app EventBus under this fixed code, carrying the chosen name
                    // and region id for whichever receiver is registered for it.
                    EventBus.getInstance().post(10000018, name, regionID);

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // peekDecorView returns null when the window has no decor yet; the keyboard is
                    // hidden only when there is a window token to hide it from.
                    View vv = getActivity().getWindow().peekDecorView();
                    if (vv != null) {
                        imm.hideSoftInputFromWindow(vv.getWindowToken(), 0);
                    }

                    getActivity().finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            return holder;
        }



        public class SearchViewHolder extends RecyclerView.ViewHolder{
            public TextView tvName;

            public SearchViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }
}
