/*
 * Wraps an SQLite database: execute runs statements that return no rows, query runs SELECTs and
 * returns a cursor, and getDBStr escapes quotes for values pasted into SQL text. The onCreate and
 * onUpgrade hooks do nothing, so tblfavorite only exists after upgrade(0) runs doUpdate1, which
 * creates it and seeds fifty rows. Each execute and query call opens the writable database and
 * closes it in its own finally block, so statements share no connection or transaction.
 */
package com.dalrivex.fiftyrabbanas.bll;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalrivex.fiftyrabbanas.util.Const;
import com.dalrivex.fiftyrabbanas.util.Log;

public class DBHelper extends SQLiteOpenHelper {

    public DBHelper(Context context) {
        // Opens the file named by Const.DB_NAME at schema version 33 with the default cursor
        // factory; because both lifecycle hooks are empty, a new file or a version change creates
        // no tables.
        super(context, Const.DB_NAME, null, 33);
    }

    /**
     * Left empty, so callers must run upgrade(0) before any method touches tblfavorite.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Execute the parameter query / DML statement which does not return any cursor.
     *
     * @param Statment - The Statement to be executed.
     */
    public void execute(String Statment) {

        SQLiteDatabase db = null;
        // Opening happens outside the try, so a failure to open the database reaches the caller
        // instead of being logged.
        db = this.getWritableDatabase();
        try {
            // Any SQL error, such as a missing table or bad syntax, is logged and swallowed, and
            // the caller gets no sign that the statement failed.
            db.execSQL(Statment);
        } catch (Exception e) {
            Log.error("DataBaseHelper - ExecuteQuery", e);
            e.printStackTrace();
        } finally {
            db.close();
            db = null;
        }
    }


    public Cursor query(String Statment) {
        SQLiteDatabase db = null;
        Cursor cur = null;

        // As in execute, a failure to open propagates, while an error in the query itself is only
        // logged.
        db = this.getWritableDatabase();
        try {

            // No bind arguments are passed, so every value must already be inlined into the SQL
            // text, escaped with getDBStr when it is a string.
            cur = db.rawQuery(Statment, null);
            // Rewinds to before the first row so callers can walk the result with a plain
            // moveToNext loop.
            cur.moveToPosition(-1);
        } catch (Exception e) {
            Log.error("DataBaseHelper - ExecuteCursor", e);
        } finally {
            db.close();
            db = null;
        }

        // Null when rawQuery threw, which is why callers test the cursor for null before reading
        // its count.
        return cur;
    }

    /**
     * This method replace the "'" -> "''" before doing any operation with data base , please use this function.
     */
    public static String getDBStr(String str) {
        // Doubles each single quote so the value can sit inside a quoted SQL literal, for example
        // it's becomes it''s; null is returned as null.
        if (str != null) {
            return str.replaceAll("'", "''");
        } else {
            return null;
        }
    }

    public void upgrade(int version) {
        // Only stored version 0 has a step; any other value does nothing, and calling it twice
        // with 0 repeats the whole step.
        switch (version) {
            case 0:
                doUpdate1();
                break;
        }
    }

    /**
     * Update1 :: Create the favorite table with one row per position
     */
    private void doUpdate1() {
        // Readers that access columns by index depend on this order: 0 is favoriteId, 1 is favPos,
        // 2 is isFav.
        String Query = " CREATE TABLE tblfavorite("
                + "favoriteId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "favPos INTEGER ,"
                + "isFav INTEGER)";
        // If the table already exists, execute logs the CREATE error and returns, and the inserts
        // below still run.
        execute(Query);
        // Seeds one row per position from favPos 0 to 49, each with isFav 0, so FavoriteBLL can
        // update flags in place; each insert opens and closes its own connection.
        String Query1 = "Insert into tblfavorite(favPos,isFav)values(0,0)";
        execute(Query1);
        String Query2 = "Insert into tblfavorite(favPos,isFav)values(1,0)";
        execute(Query2);
        String Query3 = "Insert into tblfavorite(favPos,isFav)values(2,0)";
        execute(Query3);
        String Query4 = "Insert into tblfavorite(favPos,isFav)values(3,0)";
        execute(Query4);
        String Query5 = "Insert into tblfavorite(favPos,isFav)values(4,0)";
        execute(Query5);
        String Query6 = "Insert into tblfavorite(favPos,isFav)values(5,0)";
        execute(Query6);
        String Query7 = "Insert into tblfavorite(favPos,isFav)values(6,0)";
        execute(Query7);
        String Query8 = "Insert into tblfavorite(favPos,isFav)values(7,0)";
        execute(Query8);
        String Query9 = "Insert into tblfavorite(favPos,isFav)values(8,0)";
        execute(Query9);
        String Query10 = "Insert into tblfavorite(favPos,isFav)values(9,0)";
        execute(Query10);
        String Query11 = "Insert into tblfavorite(favPos,isFav)values(10,0)";
        execute(Query11);
        String Query12 = "Insert into tblfavorite(favPos,isFav)values(11,0)";
        execute(Query12);
        String Query13 = "Insert into tblfavorite(favPos,isFav)values(12,0)";
        execute(Query13);
        String Query14 = "Insert into tblfavorite(favPos,isFav)values(13,0)";
        execute(Query14);
        String Query15 = "Insert into tblfavorite(favPos,isFav)values(14,0)";
        execute(Query15);
        String Query16 = "Insert into tblfavorite(favPos,isFav)values(15,0)";
        execute(Query16);
        String Query17 = "Insert into tblfavorite(favPos,isFav)values(16,0)";
        execute(Query17);
        String Query18 = "Insert into tblfavorite(favPos,isFav)values(17,0)";
        execute(Query18);
        String Query19 = "Insert into tblfavorite(favPos,isFav)values(18,0)";
        execute(Query19);
        String Query20 = "Insert into tblfavorite(favPos,isFav)values(19,0)";
        execute(Query20);
        String Query21 = "Insert into tblfavorite(favPos,isFav)values(20,0)";
        execute(Query21);
        String Query22 = "Insert into tblfavorite(favPos,isFav)values(21,0)";
        execute(Query22);
        String Query23 = "Insert into tblfavorite(favPos,isFav)values(22,0)";
        execute(Query23);
        String Query24 = "Insert into tblfavorite(favPos,isFav)values(23,0)";
        execute(Query24);
        String Query25 = "Insert into tblfavorite(favPos,isFav)values(24,0)";
        execute(Query25);
        String Query26 = "Insert into tblfavorite(favPos,isFav)values(25,0)";
        execute(Query26);
        String Query27 = "Insert into tblfavorite(favPos,isFav)values(26,0)";
        execute(Query27);
        String Query28 = "Insert into tblfavorite(favPos,isFav)values(27,0)";
        execute(Query28);
        String Query29 = "Insert into tblfavorite(favPos,isFav)values(28,0)";
        execute(Query29);
        String Query30 = "Insert into tblfavorite(favPos,isFav)values(29,0)";
        execute(Query30);
        String Query31 = "Insert into tblfavorite(favPos,isFav)values(30,0)";
        execute(Query31);
        String Query32 = "Insert into tblfavorite(favPos,isFav)values(31,0)";
        execute(Query32);
        String Query33 = "Insert into tblfavorite(favPos,isFav)values(32,0)";
        execute(Query33);
        String Query34 = "Insert into tblfavorite(favPos,isFav)values(33,0)";
        execute(Query34);
        String Query35 = "Insert into tblfavorite(favPos,isFav)values(34,0)";
        execute(Query35);
        String Query36 = "Insert into tblfavorite(favPos,isFav)values(35,0)";
        execute(Query36);
        String Query37 = "Insert into tblfavorite(favPos,isFav)values(36,0)";
        execute(Query37);
        String Query38 = "Insert into tblfavorite(favPos,isFav)values(37,0)";
        execute(Query38);
        String Query39 = "Insert into tblfavorite(favPos,isFav)values(38,0)";
        execute(Query39);
        String Query40 = "Insert into tblfavorite(favPos,isFav)values(39,0)";
        execute(Query40);
        String Query41 = "Insert into tblfavorite(favPos,isFav)values(40,0)";
        execute(Query41);
        String Query42 = "Insert into tblfavorite(favPos,isFav)values(41,0)";
        execute(Query42);
        String Query43 = "Insert into tblfavorite(favPos,isFav)values(42,0)";
        execute(Query43);
        String Query44 = "Insert into tblfavorite(favPos,isFav)values(43,0)";
        execute(Query44);
        String Query45 = "Insert into tblfavorite(favPos,isFav)values(44,0)";
        execute(Query45);
        String Query46 = "Insert into tblfavorite(favPos,isFav)values(45,0)";
        execute(Query46);
        String Query47 = "Insert into tblfavorite(favPos,isFav)values(46,0)";
        execute(Query47);
        String Query48 = "Insert into tblfavorite(favPos,isFav)values(47,0)";
        execute(Query48);
        String Query49 = "Insert into tblfavorite(favPos,isFav)values(48,0)";
        execute(Query49);
        String Query50 = "Insert into tblfavorite(favPos,isFav)values(49,0)";
        execute(Query50);
    }

    public SQLiteDatabase getConnection() {

        // Returns the open writable database; unlike execute and query, nothing here closes it, so
        // closing is left to the caller.
        SQLiteDatabase dbCon = this.getWritableDatabase();
        return dbCon;
    }

}
