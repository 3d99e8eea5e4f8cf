/*
 * Opens the SQLite file named by DATABASE_NAME at version 1 and, when the file is first created,
 * makes a single table GGDPERSON with an autoincrement _ID key and a text EVENTS column. Version
 * upgrades are handed to a JniLib1535538660 call together with the old and new versions and the
 * number 29.
 */
package com.geetest.deepknow.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "db.db";

    public DatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL(
                "CREATE TABLE GGDPERSON(_ID INTEGER PRIMARY KEY AUTOINCREMENT,EVENTS TEXT)");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        com.bangcle.andJni.JniLib1535538660.cV(this, db, oldVersion, newVersion, 29);
    }
}
