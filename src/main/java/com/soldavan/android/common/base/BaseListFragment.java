/*
 * Base for list fragments that take a page size from the arguments and give the subclass's
 * RecyclerView a vertical linear layout. Subclasses supply refresh, which returns one page of
 * items by offset and size.
 */
package com.soldavan.android.common.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

abstract public class BaseListFragment<T> extends BaseFragment {
    public static final int DEFAULT_PAGE_SIZE = 10;

    public int pageSize = DEFAULT_PAGE_SIZE;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments and a missing pageSize key both give 10.
        pageSize = getArguments() != null ? getArguments().getInt("pageSize", DEFAULT_PAGE_SIZE) : DEFAULT_PAGE_SIZE;

       getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    public abstract RecyclerView getRecyclerView();

    public abstract List<T> refresh(int offset, int pageSize);
}
