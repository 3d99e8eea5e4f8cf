/*
 * Data access for the GGDPERSON table through a DatabaseHelper: loadEvents reads every row into an
 * EventRecord, while adding, counting, clearing and trimming are each one JniLib1535538660 call
 * with the numbers 25 to 28. loadEvents reassigns the database field each time it runs.
 */
package com.geetest.deepknow.db.local.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.geetest.deepknow.db.DatabaseHelper;
import com.geetest.deepknow.db.EventRecord;

import java.util.ArrayList;
import java.util.List;

public class EventDao
{
    public final DatabaseHelper helper;
    public SQLiteDatabase database;

    public EventDao(Context context)
    {
        helper = new DatabaseHelper(context);
    }

    public List<EventRecord> loadEvents()
    {
        List<EventRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try
        {
            database = helper.getReadableDatabase();
            cursor = database.query("GGDPERSON", null,
                    null, null, null, null, null);
            while (cursor.moveToNext())
            {
                // If a column is absent, getColumnIndex returns -1, which makes the getter throw,
                // so the catch block ends the read.
                int id = cursor.getInt(cursor.getColumnIndex("_ID"));
                String events = cursor.getString(cursor.getColumnIndex("EVENTS"));
                EventRecord info = new EventRecord(events,id);
                list.add(info);
            }
        }
        catch (Exception e)
        {
            // A failure is only printed, and the rows read up to that point are still returned, so
            // callers get a partial or empty list instead of an exception.
            e.printStackTrace();
        }
        finally
        {
            // The cursor is closed on both the normal and the failure path, while the database
            // stays open in the database field.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return list;
    }

    public void addEvent(EventRecord record) {
        com.bangcle.andJni.JniLib1535538660.cV(this, record, 25);
    }

    public int countEvents() {
        return com.bangcle.andJni.JniLib1535538660.cI(this, 26);
    }

    public void clearEvents() {
        com.bangcle.andJni.JniLib1535538660.cV(this, 27);
    }

    public void trimEvents() {
        com.bangcle.andJni.JniLib1535538660.cV(this, 28);
    }
}
