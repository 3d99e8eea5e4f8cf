package me.yokeyword.indexablerv;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IndexableRecyclerView library (not served): a block of entities shown above
 * the indexed groups, drawn with the rows of the given adapter. A null indexTitle shows no title
 * row; a null index adds no letter to the index bar.
 */
public class SimpleHeaderAdapter<T extends IndexableEntity> {

    private final IndexableAdapter<T> adapter;
    private final String index;
    private final String indexTitle;
    private final List<T> datas;

    public SimpleHeaderAdapter(IndexableAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public IndexableAdapter<T> getAdapter() {
        return adapter;
    }

    public String getIndex() {
        return index;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public List<T> getDatas() {
        return datas;
    }
}
