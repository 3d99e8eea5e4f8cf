package me.yokeyword.indexablerv;

/**
 * Stand-in for the IndexableRecyclerView library (not served): its indexable entity interface,
 * which the entities implement. An entity names the text it is indexed
 * by; the list groups and sorts entities by that text.
 */
public interface IndexableEntity {

    /** The text the entity is grouped and sorted by (its first letter gives the index letter). */
    String getFieldIndexBy();

    /** Hands back the index text as the list used it. */
    void setFieldIndexBy(String indexField);

    /** Hands back the spelled-out (pinyin) form of the index text as the list used it. */
    void setFieldPinyinIndexBy(String pinyin);
}
