/*
 * Stores push messages with their date strings in one SQLite table and returns them as plain text
 * lists. The constructor opens one writable connection in a field that every method then uses. It
 * also deletes rows whose date is more than ten days before the moment of construction. Messages
 * and dates are both read in descending id order, so index i of getAllMessages pairs with index i
 * of getAllDates when the table does not change between the two calls. deleteAllRows closes that
 * shared connection, so it has to be the last call made on an instance.
 */
package com.dalretro.android.prospectshoppingcenter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.format.DateUtils;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.Date;

public class DatabaseHandler extends SQLiteOpenHelper {
	 
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
 
    // Database Name
    private static final String DATABASE_NAME = "prospect";
 
    // Messages table name
    private static final String TABLE_MESSAGES = "tblMessages";
 
    // Messages table column names
    private static final String KEY_ID = "id";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATE = "date";
    
    /**
     * Opened once in the constructor and used by every query and delete below.
     */
    private SQLiteDatabase db;
    
    /**
     * Captured once at construction, so the ten-day cutoff is measured from when this handler was
     * built.
     */
    private Time now;
 
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening the database runs onCreate on first use, so the table exists before getAllDates
        // queries it below.
        db = this.getWritableDatabase();
        
        now = new Time();
       
        now.setToNow(); 
        
        /* Delete messages after 10 days */
        ArrayList<String> dates = getAllDates();
        	for (String d : dates){
        		// Dates are stored as formatted text and parsed back into milliseconds here.
        		long dateMillis = Date.parse(d);
        		// Ten days is 10 × 86,400,000 = 864,000,000 ms; a row dated exactly 864,000,001 ms
        		// before now is removed.
        		if(now.toMillis(false) > (dateMillis + (10 * DateUtils.DAY_IN_MILLIS))){
        		    // The match is on the whole date string, so every row with that exact string
        		    // goes at once, and a repeated date in the list only repeats a delete that
        		    // finds nothing.
        		    String SQL_Query = "DELETE FROM " + TABLE_MESSAGES + " WHERE " + KEY_DATE + " = '" + d + "'";
        		    executeSQL(SQL_Query);
        		}
        	}
        
    }
 
 
    // Creating Tables
    @Override 
    public void onCreate(SQLiteDatabase db) {
        // Without AUTOINCREMENT, SQLite normally gives a new row an id above the current largest,
        // which the newest-first ordering below depends on.
        String CREATE_MESSAGES_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGES + "(id INTEGER PRIMARY KEY," + KEY_MESSAGE
                + " VARCHAR(200)," + KEY_DATE + " VARCHAR(30)" + ")";
        db.execSQL(CREATE_MESSAGES_TABLE);
    }
 
    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGES);
 
        // Create tables again
        onCreate(db);
    }
 
    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */
 
    // Adding new message
    public void addMessage(String message, String date) {
 
        // The id is left out so SQLite assigns it on insert.
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE, message); // Message text
        values.put(KEY_DATE, date); // Date received
 
        // Inserting Row
        db.insert(TABLE_MESSAGES, null, values);    

    }
 
    // Getting single message
    public String getMessageById(int id) {
 
        Cursor cursor = db.query(TABLE_MESSAGES, new String[] { KEY_ID,
                KEY_MESSAGE, KEY_DATE }, KEY_ID + " = ?", new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Index 1 is the message column, second in the projection above.
        String message = cursor.getString(1);
        cursor.close();
      
        return message;
    }

 
    // Getting messages by date
    public ArrayList<String> getMessagesByDate(String date) {
    	ArrayList<String> message = new ArrayList<String>();
    	String selectQuery = "SELECT " + KEY_MESSAGE + " FROM " + TABLE_MESSAGES + " WHERE " + KEY_DATE + " = ?";
 
        // The date is bound as a parameter and must match the stored string exactly.
        Cursor cursor = db.rawQuery(selectQuery, new String[] { date });
      
        if (cursor.moveToFirst()) {
            do {
                message.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        
        return message;
    }
    // Getting all messages, newest first
    public ArrayList<String> getAllMessages() {
        ArrayList<String> allMessages = new ArrayList<String>();
        // Same ordering as getAllDates, which keeps the two lists aligned by index.
        String selectQuery = "SELECT " + KEY_ID + ", " + KEY_MESSAGE + " FROM " + TABLE_MESSAGES + " ORDER BY " + KEY_ID + " DESC";
 
        Cursor cursor = db.rawQuery(selectQuery, null);
        int pos = cursor.getColumnIndex(KEY_MESSAGE);
        if (cursor.moveToFirst()) {
            do {
            	allMessages.add(cursor.getString(pos));
            } while (cursor.moveToNext());
        }
        
        cursor.close();
        
        return allMessages;
    }
    public ArrayList<String> getAllDates() {
        ArrayList<String> allDates = new ArrayList<String>();
        // Returns one entry per row, so repeated dates appear once for each message.
        String selectQuery = "SELECT " + KEY_ID + ", " + KEY_DATE + " FROM " + TABLE_MESSAGES + " ORDER BY " + KEY_ID + " DESC";
 
        Cursor cursor = db.rawQuery(selectQuery, null);
        int pos = cursor.getColumnIndex(KEY_DATE);
        if (cursor.moveToFirst()) {
            do {
            	allDates.add(cursor.getString(pos));
            } while (cursor.moveToNext());
        }
        
        cursor.close();
        
        return allDates;
    }
    // Getting messages Count
    public int getMessagesCount() {
        String countQuery = "SELECT * FROM " + TABLE_MESSAGES;
        
        Cursor cursor = db.rawQuery(countQuery, null);
        // Counts by loading every row into a cursor and reading its row total.
        int count = cursor.getCount();

        cursor.close();
        return count;
    }
 
    // Deleting single message
    public void deleteMessage(int id) {
        db.execSQL("DELETE FROM " + TABLE_MESSAGES + " WHERE " + KEY_ID + " = '" + id + "'");
    }
 
    // Deleting all messages and closing the database
    public void deleteAllRows() {
        // Null arguments delete all rows, then the shared connection is closed.
        db.delete(TABLE_MESSAGES, null, null);
        db.close();
    }
 
    /**
     * Runs any statement on the shared connection; the constructor's pruning uses it.
     */
    public void executeSQL(String query) {
        db.execSQL(query);
    }
}
