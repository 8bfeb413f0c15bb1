/*
 * Keeps one static SQLite handle and a table name, and runs key-value statements against that
 * table. open must succeed first. It records the names, builds a DatabaseHelper from the funProRes
 * context and opens the writable database that the other methods use. Each statement joins decoded
 * text around tableName and binds keys and values as parameters. Errors in insert, the lookups,
 * delete, drop and count are caught and printed, not thrown.
 */
package syviZo.asRelational.iniStr;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import quadaNia.concFaDisk.text.StringDecoder;
import quadaNia.concFaDisk.util.Logger;

//----------------------------------SQLiteDatabase----------------------------------//
public class representDeviceEnumerators {
    private static DatabaseHelper helper;
    private static SQLiteDatabase db;
    final static int DATABASE_VERSION = 1;
    static String dbName = "";// SQLite DB Name
    /**
     * Set by open and spliced into every statement, so open must run before any of them.
     */
    static String tableName = "";// SQLite Table name

    final static String TAG = representDeviceEnumerators.class.getName();

    public static boolean open(String db_name, String table_name) {
        Context context = funProRes.getContext();
        boolean result = false;

        // With no context, the names, helper and database stay unchanged and false is returned.
        if (context != null) {
            dbName = db_name;
            tableName = table_name;

            result = true;
            helper = new DatabaseHelper(context);
            db = helper.getWritableDatabase();
        }

        return result;
    }

    public static void close() {
        if (db != null)
            db.close();
    }

    public static void insert(String key, String value) {
        try {
            String sql = StringDecoder.decode("") + tableName + StringDecoder.decode("");
            // Key and value are bound as arguments, not spliced into the text; without a prior
            // open, db is null and the resulting exception is caught here.
            db.execSQL(sql, new Object[] {key,value});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Find the value according to the key value.
    public static String getValue(String key) {
        String result = null;
        try {
            String sql = StringDecoder.decode("") + tableName + StringDecoder.decode("");
            Cursor cursor = db.rawQuery(sql, new String[] {key});
            // Only the first matching row is kept; reaching a second row logs a message and stops.
            while (cursor.moveToNext()) {
                if (result != null) {
                    Logger.log(TAG, StringDecoder.decode(""));
                    break;
                }
                result = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No match and an error both yield an empty string, never null.
        return (result==null)?"":result;
    }

    //Delete according to the key value
    public static void deleteByKey(String key) {
        try {
            String sql = StringDecoder.decode("") + tableName + StringDecoder.decode("");
            db.execSQL(sql,new Object[] {key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Drop the data table
    public static void dropTable() {
        try {
            String sql = StringDecoder.decode("") + tableName;
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Inquire the value according to the index value.
    public static String getValueAt(int i) {
        String result = null;
        try {
            String sql = StringDecoder.decode("") + tableName + StringDecoder.decode("");
            Cursor cursor = db.rawQuery(sql, null);
            // An index outside 0 to row count minus one returns null; with 3 rows, i = 3 returns
            // null and i = 2 reads the last row.
            if (i<0 || i>=cursor.getCount()) {
                cursor.close();
                return null;
            }

            int j = 0;
            // The cursor is walked row by row up to position i, so the cost grows with i.
            while (cursor.moveToNext()) {
                if (j == i) {
                    result = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    break;
                }
                j++;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    //Returns the number of stored records
    public static int count() {
        int result = 0;
        try {
            String sql = StringDecoder.decode("") + tableName;
            Cursor cursor = db.rawQuery(sql, null);

            if (cursor.moveToNext()) {
                // The count is read from the first result row; with no row or an error, 0 is
                // returned.
                result = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
