/*
 * Builds and reads the app's SQLite file "herby.db". On first open, onCreate makes two tables and
 * fills them from assets/herby.tsv. After that, the getters read one row into a map from column
 * name to string, and the two update methods change one record's flags. open() must run before any
 * getter or update, since they all use the db field it sets; close() comes from SQLiteOpenHelper.
 */
package com.ln.footquiz.footballlogoquiz;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

/**
 * The puzzle database. Table herby holds each puzzle's answer, hint and links: keys 1-360 the
 * Polish answers and 361-720 the English ones, both in image-number order. Table stan holds the
 * solved flag and the hint state of records 1-360. Both are filled from assets/herby.tsv on first
 * use. Values come back as strings.
 */
public class PuzzleDatabase extends SQLiteOpenHelper {
	/**
	 * Kept for onCreate, which reads the asset through it.
	 */
	Context context;
	/**
	 * Stays null until open() is called.
	 */
	SQLiteDatabase db;

	public PuzzleDatabase(Context context) {
		super(context, "herby.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE herby (_id INTEGER PRIMARY KEY, has TEXT, pod TEXT, wik TEXT, tra TEXT, www TEXT, fac TEXT)");
		db.execSQL("CREATE TABLE stan (_id INTEGER PRIMARY KEY, zalczynie INTEGER DEFAULT 0, czywskaz INTEGER DEFAULT 0)");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getAssets().open("herby.tsv"), "UTF-8"));
			String line;
			int n = 0;
			// Each line: Polish answer, Polish hint, English answer, English hint, then the
			// Wikipedia, Transfermarkt and club links and the Facebook page.
			while ((line = reader.readLine()) != null) {
				n++;
				// Each line needs at least eight tab-separated fields; with fewer, indexing f
				// throws and the creation fails.
				String[] f = line.split("\t");
				db.execSQL("INSERT INTO herby VALUES (?, ?, ?, ?, ?, ?, ?)",
						new Object[] {n, f[0], f[1], f[4], f[5], f[6], f[7]});
				db.execSQL("INSERT INTO herby VALUES (?, ?, ?, ?, ?, ?, ?)",
						new Object[] {n + 360, f[2], f[3], f[4], f[5], f[6], f[7]});
				db.execSQL("INSERT INTO stan (_id) VALUES (?)", new Object[] {n});
			}
			reader.close();
		} catch (IOException e) {
			// The unchecked rethrow stops onCreate before it finishes, so SQLiteOpenHelper rolls
			// back its transaction and tries the creation again on the next open.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void open() {
		db = getWritableDatabase();
	}

	public HashMap<String, String> getPuzzle(int key) {
		return getRow("SELECT has, pod, wik, tra, www, fac FROM herby WHERE _id = ?", key);
	}

	public HashMap<String, String> getSolvedState(int record) {
		return getRow("SELECT zalczynie FROM stan WHERE _id = ?", record);
	}

	public HashMap<String, String> getHintState(int record) {
		return getRow("SELECT czywskaz FROM stan WHERE _id = ?", record);
	}

	public void markSolved(int record) {
		db.execSQL("UPDATE stan SET zalczynie = 1 WHERE _id = ?", new Object[] {record});
	}

	public void saveHintState(int record, int state) {
		db.execSQL("UPDATE stan SET czywskaz = ? WHERE _id = ?", new Object[] {state, record});
	}

	HashMap<String, String> getRow(String sql, int id) {
		HashMap<String, String> row = new HashMap<String, String>();
		Cursor cursor = db.rawQuery(sql, new String[] {"" + id});
		// An unknown id yields an empty map, so get on it returns null.
		if (cursor.moveToFirst()) {
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				row.put(cursor.getColumnName(i), cursor.getString(i));
			}
		}
		cursor.close();
		return row;
	}
}
