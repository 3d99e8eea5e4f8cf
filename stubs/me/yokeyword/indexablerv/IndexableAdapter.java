package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IndexableRecyclerView library (not served): the adapter of an indexed list.
 * The app supplies the title rows (onCreateTitleViewHolder / onBindTitleViewHolder) and the entity
 * rows (onCreateContentViewHolder / onBindContentViewHolder); IndexableLayout groups the data by
 * index letter and shows it.
 */
public abstract class IndexableAdapter<T extends IndexableEntity> {

    private List<T> items;
    private OnDataLoadedListener<T> onDataLoadedListener;
    private OnItemClickListener<T> onItemClickListener;
    /** Set by setData; cleared once the grouped rows have been reported. */
    private boolean loadPending;
    private final List<Runnable> dataObservers = new ArrayList<>();

    /** Creates the holder of a title row (one per index letter). */
    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    /** Creates the holder of an entity row. */
    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    /** Binds a title row to its index title. */
    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    /** Binds an entity row to its entity. */
    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    /** Sets the entities to list; the layout groups and sorts them by their index text. */
    public void setDatas(List<T> datas) {
        setData(datas, null);
    }

    /**
     * Sets the entities to list. Once the layout has grouped them, listener gets the rows in the
     * order shown (title rows included).
     */
    public void setData(List<T> datas, OnDataLoadedListener<T> listener) {
        this.items = datas;
        this.onDataLoadedListener = listener;
        this.loadPending = true;
        for (Runnable observer : new ArrayList<>(dataObservers)) {
            observer.run();
        }
    }

    /** Sets the listener for clicks on entity rows. */
    public void setOnItemContentClickListener(OnItemClickListener<T> listener) {
        setOnItemClickListener(listener);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.onItemClickListener = listener;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public List<T> getItems() {
        return items;
    }

    /** Called by the layout that shows this adapter; run again on every setData. */
    public void registerDataObserver(Runnable observer) {
        if (!dataObservers.contains(observer)) {
            dataObservers.add(observer);
        }
    }

    /**
     * Called by the layout each time it has grouped the data; the listener given to setData hears
     * only the first grouping of that data.
     */
    public void onDataLoaded(List<EntityWrapper<T>> rows) {
        boolean first = loadPending;
        loadPending = false;
        if (first && onDataLoadedListener != null) {
            onDataLoadedListener.onDataLoaded(rows);
        }
    }

    public interface OnItemClickListener<T> {
        /**
         * @param originalPosition position of the entity in the list given to setData, -1 for a
         *                         header entity
         * @param currentPosition  position of the row in the shown list
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    public interface OnDataLoadedListener<T> {
        void onDataLoaded(List<EntityWrapper<T>> list);
    }
}
