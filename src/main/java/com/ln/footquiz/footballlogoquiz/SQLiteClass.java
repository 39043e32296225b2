/*
 * Wraps PuzzleDatabase in other method names and adds no state; openDatabase must run before
 * getRecord.
 */
package com.ln.footquiz.footballlogoquiz;

import android.content.Context;

import java.util.HashMap;

/**
 * Poziom's names for the puzzle database: the same database and schema as PuzzleDatabase.
 */
public class SQLiteClass extends PuzzleDatabase {
	public SQLiteClass(Context context) {
		super(context);
	}

	public void openDatabase() {
		open();
	}

	/**
	 * Returns only the zalczynie column of the record, keyed "zalczynie".
	 */
	public HashMap<String, String> getRecord(int record) {
		return getSolvedState(record);
	}

	public void closeDatabase() {
		close();
	}
}
