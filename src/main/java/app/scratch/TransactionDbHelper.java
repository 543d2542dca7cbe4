/*
 * Stores money transactions in one SQLite table and sums their amounts. insertTransaction stamps
 * each row with the current local date and time as text, and getTotal asks SQLite for the sum.
 * Each method opens the database and closes it before returning.
 */
package app.scratch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TransactionDbHelper extends SQLiteOpenHelper {

    public TransactionDbHelper(Context context) {
        super(context, "database1.db", null, 1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id is assigned automatically; amount is stored as an integer, while date and time
        // are stored as text in the formats written by insertTransaction.
        db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT,main_cat text,amount integer,date text,time text)");
    }
    public void insertTransaction(String maincat,int amount){
        String date="";
        String time="";
        SQLiteDatabase db=getReadableDatabase();
        ContentValues cv= new ContentValues();
        cv.put("main_cat",maincat);
        cv.put("amount",amount);
        // Day-month-year separated by dashes, in the default locale and time zone.
        SimpleDateFormat formatter= new SimpleDateFormat("dd-MM-yyyy");
        date=formatter.format(new Date());
        cv.put("date",date);

        // 12-hour clock with seconds and an AM/PM marker.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");
        time=timeFormat.format(new Date());
        cv.put("time",time);

        // No id is supplied, so each call adds a new row. The returned row id, or -1 on failure,
        // is only logged.
        long count=db.insertWithOnConflict("tranjection", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("insert_db", "insert_data:"+count);
        db.close();
    }
    public String getTotal(){
        SQLiteDatabase db=getReadableDatabase();
        // SUM yields NULL when the table has no rows, so getTotal then returns null; otherwise it
        // returns the integer sum as a string.
        Cursor c=db.rawQuery("select SUM(amount) as Total FROM tranjection",null);
        c.moveToFirst();
        String total = c.getString(c.getColumnIndex("Total"));
        c.close();
        db.close();
        return total;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all stored transactions and starts an empty table.
        db.execSQL("drop table tranjection");
        onCreate(db);
    }
}
