/*
 * Reads and writes the favourite flags kept in tblfavorite, one row per quote position, where
 * isFav 1 marks a favourite. Each method builds SQL by string concatenation, creates a fresh
 * DBHelper on the stored context and relies on it to open and close the database. update flips a
 * flag, select and getFavPos read flags, and selectNameDate maps flagged positions onto the
 * inherited arrRabList to build the favourites list. Errors are caught and logged, and the methods
 * return default values (0 or null) instead of throwing.
 */
package com.dalrivex.fiftyrabbanas.bll;

import android.content.Context;
import android.database.Cursor;

import com.dalrivex.fiftyrabbanas.bean.ListBean;
import com.dalrivex.fiftyrabbanas.ui.BaseActivity;
import com.dalrivex.fiftyrabbanas.util.Log;

import java.util.ArrayList;

/**
 * Favorite page business logic class
 */
public class FavoriteBLL extends BaseActivity {

    /**
     * Set once in the constructor; every method builds its DBHelper from it.
     */
    public Context context = null;

    public FavoriteBLL(Context context) {
        this.context = context;
    }

    /**
     * Inserts a favourite quote
     */
    public int Insert(int favId) {

        // ResultID is never changed, so Insert returns 0 on success and failure alike.
        int ResultID = 0;
        DBHelper objDBHelper = new DBHelper(this.context);
        StringBuilder Query = new StringBuilder();
        Cursor objCursor = null;
        try {

            // For favId 5 this builds INSERT INTO tblfavorite (favPos,isFav) Values ( '5',0); the
            // quoted number is stored as an integer by the column's INTEGER affinity, and the new
            // row starts unflagged.
            Query.append("INSERT INTO ")
                    .append("tblfavorite (" + "favPos,isFav) ")
                    .append("Values (")
                    .append(" '").append(favId).append("',0").append(")");
            Log.print(this.getClass() + " :: insert() :: SQL :: " + Query.toString());
            objDBHelper.execute(Query.toString());

        } catch (Exception e) {
            Log.error(this.getClass() + " :: Insert() ", e);
            e.printStackTrace();
            return 0;
        } finally {
            if (objCursor != null && !objCursor.isClosed()) {
                objCursor.close();
            }
            objDBHelper = null;
            objCursor = null;
        }
        return ResultID;
    }

    /**
     * Returns the isFav flags of the given position, or of all positions when it is 0
     */
    public String[] select(int position) {
        String[] arrFav = null;
        Cursor cur = null;
        int count = 0;
        try
        {
            DBHelper dbHelper = new DBHelper(context);
            String sql;
            // Position 0 selects every row rather than favPos 0, so the flag of position 0 alone
            // cannot be fetched here.
            if (position != 0) {
                sql = "SELECT isFav from tblfavorite where favPos=" + position + "";
            } else {
                sql = "SELECT isFav from tblfavorite ";
            }

            Log.print("select() :: SQL : " + sql);
            cur = dbHelper.query(sql);
            if (cur != null && cur.getCount() > 0) {
                // The array has fifty slots filled in the cursor's row order; for a single
                // position only arrFav[0] is set, e.g. select(3) gives "1" followed by nulls when
                // position 3 is a favourite.
                arrFav = new String[50];
                cur.moveToPosition(-1);
                while (cur.moveToNext()) {
                    arrFav[count] = cur.getInt(0) + "";
                    Log.print("Position" + count, "-------- count ::: " + cur.getInt(0));
                    count++;
                }
                return arrFav;
            }
        } catch (Exception e) {
            e.printStackTrace();

            Log.error("" + this.getClass(), e);
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        // Null when the cursor was null or empty, or after an exception.
        return arrFav;

    }

    /**
     * Returns the isFav flag stored for the given position
     */
    public int getFavPos(int position)
    {
        int isFav = 0;

        Cursor cur = null;
        int count = 0;
        try
        {
            DBHelper dbHelper = new DBHelper(context);
            // favPos carries no unique constraint, so when several rows match, the loop keeps the
            // isFav of the last one.
            String sql = "SELECT isFav from tblfavorite where favPos=" + position + "";

            Log.print("select() :: SQL : " + sql);
            cur = dbHelper.query(sql);
            if (cur != null && cur.getCount() > 0) {

                cur.moveToPosition(-1);
                while (cur.moveToNext()) {
                    isFav = cur.getInt(0);
                    Log.print("Position" + count, "-------- count ::: " + cur.getInt(0));
                    count++;
                }
                return isFav;
            }
        } catch (Exception e) {
            e.printStackTrace();

            Log.error("" + this.getClass(), e);
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        // 0 both for an unflagged position and when no row exists or the query fails.
        return isFav;

    }

    /**
     * Select favourite values
     */
    public ArrayList<ListBean> selectNameDate() {

        ArrayList<ListBean> arrayList = null;
        Cursor cur = null;

        try {
            DBHelper dbHelper = new DBHelper(context);
            // SELECT * is read by index below, so this depends on the column order from
            // DBHelper.doUpdate1: 1 is favPos, 2 is isFav.
            String sql = "SELECT * from tblfavorite ";
            Log.print("select() :: SQL : " + sql);
            cur = dbHelper.query(sql);
            if (cur != null && cur.getCount() > 0) {
                arrayList = new ArrayList<ListBean>();
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    ListBean data = new ListBean();
                    // Only flagged rows add an entry, the element of arrRabList at index favPos; a
                    // row (7, 6, 1) adds arrRabList.get(6).
                    if (cur.getInt(2) == 1) {
                        data.position = cur.getInt(1);
                        data.isFav = cur.getInt(2);
                        // An index past the end of arrRabList throws, which the catch logs, and
                        // the entries collected so far are still returned.
                        arrayList.add(arrRabList.get(cur.getInt(1)));
                    }

                    Log.print("Position", data.position + "");
                    Log.print("isFav", data.isFav + "");
                    cur.moveToNext();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

            Log.error("" + this.getClass(), e);
        }

        // Placed after the try instead of in a finally, yet it still runs because every Exception
        // is caught above.
        if (cur != null && !cur.isClosed()) {
            cur.close();
        }

        // Null when the table is empty or the query fails; an empty list when rows exist but none
        // is flagged.
        return arrayList;
    }


    /**
     * Toggles the favourite flag of a quote
     */
    public void update(String favId, String status) {
        DBHelper objDBHelper = new DBHelper(this.context);
        try {

            String Query;
            // status is the current flag as text: "0" sets isFav to 1 and any other value sets 0,
            // so passing the value read by select toggles it; a null status throws inside the try
            // and is only logged.
            if (status.equals("0")) {
                // favId is escaped and compared as a quoted literal, which SQLite converts to a
                // number against the INTEGER favPos column.
                Query = "Update tblfavorite set isFav=1 where favPos='" + DBHelper.getDBStr(favId) + "'";
            } else {
                Query = "Update tblfavorite set isFav=0 where favPos='" + DBHelper.getDBStr(favId) + "'";
            }


            Log.print(this.getClass() + " :: Update() :: SQL :: " + Query);
            objDBHelper.execute(Query);

        } catch (Exception e) {
            Log.error(this.getClass() + " :: delete() ", e);
            e.printStackTrace();
        }
    }

    /**
     * Deletes a favourite quote
     */
    public int delete(int favId) {

        int ResultID = 0;
        DBHelper objDBHelper = new DBHelper(this.context);
        StringBuilder Query = new StringBuilder();
        Cursor objCursor = null;
        try {

            // For favId 5 this builds DELETE FROM tblfavorite WHERE favPos=5, removing every row
            // with that position.
            Query.append("DELETE FROM").append(" tblfavorite")
                    .append(" WHERE").append(" favPos")
                    .append("=").append(favId);

            Log.print(this.getClass() + " :: delete() :: SQL :: " + Query.toString());
            objDBHelper.execute(Query.toString());

        } catch (Exception e) {
            Log.error(this.getClass() + " :: delete() ", e);
            e.printStackTrace();
            return 0;
        } finally {
            if (objCursor != null && !objCursor.isClosed()) {
                objCursor.close();
            }
            objDBHelper = null;
            objCursor = null;
        }
        return ResultID;
    }
}
