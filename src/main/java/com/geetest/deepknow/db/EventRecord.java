/*
 * Pairs a GGDPERSON row id with that row's EVENTS text; toString returns only the text, and the
 * constructor takes the text first and the id second.
 */
package com.geetest.deepknow.db;

public class EventRecord {
    public int id;
    public String events ;

    public EventRecord(String events, int id) {
        this.events = events;
        this.id = id;
    }
    public String getEvents() {
        return events;
    }

    @Override
    public String toString() {
        return events;
    }
}
