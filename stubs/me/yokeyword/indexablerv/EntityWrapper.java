package me.yokeyword.indexablerv;

/**
 * Stand-in for the IndexableRecyclerView library (not served): one row of an indexed list, either
 * the title row of a letter group or an entity row. Only what the list itself and the app use.
 */
public class EntityWrapper<T> {

    public static final int TYPE_TITLE = 0;
    public static final int TYPE_CONTENT = 1;

    private final int itemType;
    private final String index;
    private final String indexTitle;
    private final T data;
    private final int originalPosition;
    private final String sortKey;

    public EntityWrapper(int itemType, String index, String indexTitle, T data, int originalPosition, String sortKey) {
        this.itemType = itemType;
        this.index = index;
        this.indexTitle = indexTitle;
        this.data = data;
        this.originalPosition = originalPosition;
        this.sortKey = sortKey;
    }

    public boolean isTitle() {
        return itemType == TYPE_TITLE;
    }

    /** The letter shown on the index bar for this row's group. */
    public String getIndex() {
        return index;
    }

    /** The text shown on the title row of this row's group. */
    public String getIndexTitle() {
        return indexTitle;
    }

    public T getData() {
        return data;
    }

    /** Position of the entity in the list the app handed in; -1 for title and header rows. */
    public int getOriginalPosition() {
        return originalPosition;
    }

    public String getSortKey() {
        return sortKey;
    }
}
