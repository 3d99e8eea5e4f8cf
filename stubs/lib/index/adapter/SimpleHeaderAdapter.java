package lib.index.adapter;

import java.util.ArrayList;
import java.util.List;

import g.a.a.d_2;

/**
 * Stand-in for the IndexableRecyclerView library (not served): a block of entities shown above
 * the indexed groups, drawn with the rows of the given adapter. A null indexTitle shows no title
 * row; a null index adds no letter to the index bar.
 */
public class SimpleHeaderAdapter<T extends d_2> {

    private final IndexAdapter<T> adapter;
    private final String index;
    private final String indexTitle;
    private final List<T> datas;

    public SimpleHeaderAdapter(IndexAdapter<T> adapter, String index, String indexTitle, List<T> datas) {
        this.adapter = adapter;
        this.index = index;
        this.indexTitle = indexTitle;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public IndexAdapter<T> getAdapter() {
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
