/*
 * Copies a prebuilt SQLite file from the app assets into the database directory on first
 * construction, then runs reads and inserts against it. The constructor derives DB_PATH, and
 * createDataBase checks for the file; when it is absent, the helper creates an empty database,
 * closes it, and copyDataBase overwrites it byte by byte. With version 1 and empty onCreate and
 * onUpgrade, every table comes from that copied file. Most query methods reopen the file through
 * getWritableDatabase into the shared myDataBase field. The list builders close it before
 * returning, while the cursor methods leave it open for the caller.
 */
package com.selvivo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DatabaseController extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "";
	/**
	 * The same name serves as the asset to copy and as the file name under DB_PATH, which both
	 * checkDataBase and copyDataBase use.
	 */
	private static final String DB_NAME = "db_goi.sqlite";
	/**
	 * Shared handle that most methods overwrite, so close() only closes whichever handle was
	 * assigned last.
	 */
	private SQLiteDatabase myDataBase;
	private final Context myContext;

	/**
	 * TABLE_T_GOI is used by getList and TABLE_T_GRAMMAR by getAllDatabase, while the other
	 * queries spell their table names inline.
	 */
	private String TABLE_T_GOI = "tbl_goi";
	private String TABLE_T_GRAMMAR = "tbl_grammar";

	public DatabaseController(Context context) {

		super(context, DB_NAME, null, 1);
		this.myContext = context;
		// getDatabasePath returns the path a database named "f" would have, such as
		// ".../databases/f". Dropping its last character leaves the directory with its trailing
		// separator, ".../databases/", ready for DB_NAME to be appended. DB_PATH is static, so
		// each construction rewrites it for all instances.
		File f = context.getDatabasePath("f");
		String pat = f.getAbsolutePath();
		DB_PATH = pat.substring(0, pat.length() - 1);
		try {
			createDataBase();
		} catch (IOException e) {
			// Construction fails with an unchecked Error, so callers need no try block.
			throw new Error("Unable to create database");
		}

	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		// Only existence is checked: a file already at the path is kept as it is and is never
		// copied again.
		boolean dbExist = checkDataBase();
		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database. It is closed before the copy, so that no open handle or
			// journal is left over the copied file.
			myDataBase = this.getWritableDatabase();
			close();

			try {

				copyDataBase();

			} catch (IOException e) {

				// A failed copy is turned into an Error here, so createDataBase does not pass the
				// IOException on.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		File dbFile = new File(DB_PATH + DB_NAME);
		return dbFile.exists();
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = myContext.getAssets().open(DB_NAME);

		// Path to the just created empty db
		String outFileName = DB_PATH + DB_NAME;

		// Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at the end of the stream, which stops the loop. A 2500-byte asset is
		// written as chunks of 1024, 1024 and 452 bytes.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();

	}

	public void openDataBase() throws SQLException {

		// Open the database
		String myPath = DB_PATH + DB_NAME;
		// Opens the file directly rather than through the helper; any later query method replaces
		// this handle with getWritableDatabase.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.OPEN_READWRITE);

	}

	/**
	 * Returns a cursor already on its first row, or null when no row matches. The cursor and the
	 * database stay open, so the caller must close the cursor and read the current row before
	 * calling moveToNext.
	 */
	public Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		myDataBase = this.getWritableDatabase();
		Cursor cursor = myDataBase.query(table, columns, selection,
				selectionArgs, groupBy, having, orderBy);

		if (cursor == null) {
			return null;
		} else if (!cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}

	/**
	 * Returns the new row id, or -1 when the insert fails. The database is closed after each call.
	 */
	public long insert(String table, String nullColumnHack,
			ContentValues values) {
		myDataBase = this.getWritableDatabase();
		long ret = myDataBase.insert(table, nullColumnHack, values);
		if (ret == -1) {
			Log.d("DbHelper", "Insert db error");
		}
		myDataBase.close();

		return ret;
	}

	@Override
	public synchronized void close() {
		if (myDataBase != null)
			myDataBase.close();
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Returns every tbl_goi row on a cursor positioned at its first row, or null when the table is
	 * empty; the caller closes it.
	 */
	public Cursor getAllData() {
		myDataBase = this.getWritableDatabase();
		String search = "select * from tbl_goi";
		Cursor cur = myDataBase.rawQuery(search, null);

		if (cur == null) {
			return null;
		} else if (!cur.moveToFirst()) {
			cur.close();
			return null;
		}
		return cur;
	}

	/**
	 * Works the same way as getAllData, but on the grammar table.
	 */
	public Cursor getAllDatabase() {
		String searchs = "select * from  " + TABLE_T_GRAMMAR;
		myDataBase = this.getWritableDatabase();
		Cursor cur = myDataBase.rawQuery(searchs, null);
		if (cur == null) {
			return null;
		} else if (!cur.moveToFirst()) {
			cur.close();
			return null;
		}
		return cur;
	}

	/**
	 * Picks up to numofQuest rows with a non-empty g_goi in random order and reads columns 2, 3
	 * and 4 by position. The English text is trimmed by convertString and then removeExcessString,
	 * so "rice (cooked), meal, food" becomes "rice ,  meal". The first row is read before the loop
	 * because moveToNext would skip it.
	 */
	public ArrayList<GoiObject> getRandom(int numofQuest) {
		ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();

		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_goi where g_goi !='' order by random() limit "
				+ numofQuest;
		Cursor cursor = myDataBase.rawQuery(sql, null);
		cursor.moveToFirst();
		String g_goi = cursor.getString(2);
		String g_hiragana = cursor.getString(3);
		String g_eng = cursor.getString(4);
		String convert = convertString(g_eng, ",");
		g_eng = removeExcessString(convert);
		GoiObject objGoi = new GoiObject(g_goi, g_hiragana, g_eng);
		arrGoi.add(objGoi);

		while (cursor.moveToNext()) {

			String g_goi2 = cursor.getString(2);
			String g_hiragana2 = cursor.getString(3);
			String g_eng2 = cursor.getString(4);
			String convert2 = convertString(g_eng2, ",");
			g_eng2 = removeExcessString(convert2);
			GoiObject objGoi2 = new GoiObject(g_goi2, g_hiragana2, g_eng2);
			arrGoi.add(objGoi2);
		}
		cursor.close();
		myDataBase.close();
		return arrGoi;
	}

	/**
	 * Works like getRandom on tbl_kanji, filtered on a non-empty kunyomi and reading columns 1, 3
	 * and 4, with no trimming of the English text.
	 */
	public ArrayList<KanjiObject> getRandomKanji(int numofQuest) {
		ArrayList<KanjiObject> arrKanji = new ArrayList<KanjiObject>();

		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_kanji where kunyomi !='' order by random() limit "
				+ numofQuest;
		Cursor cursor = myDataBase.rawQuery(sql, null);
		cursor.moveToFirst();
		String k_kanji = cursor.getString(1);
		String k_kunyomi = cursor.getString(3);
		String k_eng = cursor.getString(4);
		KanjiObject objK = new KanjiObject(k_kanji, k_kunyomi, k_eng);
		arrKanji.add(objK);
		while (cursor.moveToNext()) {

			String k_kanji2 = cursor.getString(1);
			String k_kunyomi2 = cursor.getString(3);
			String k_eng2 = cursor.getString(4);
			KanjiObject objK2 = new KanjiObject(k_kanji2, k_kunyomi2, k_eng2);
			arrKanji.add(objK2);
		}
		cursor.close();
		myDataBase.close();
		return arrKanji;
	}

	/**
	 * Reads every kanji row with no filter, using the same column positions as getRandomKanji.
	 */
	public ArrayList<KanjiObject> getAllKanji() {
		ArrayList<KanjiObject> arrKanji = new ArrayList<KanjiObject>();

		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_kanji";
		Cursor cursor = myDataBase.rawQuery(sql, null);
		cursor.moveToFirst();
		String k_kanji = cursor.getString(1);
		String k_kunyomi = cursor.getString(3);
		String k_eng = cursor.getString(4);
		KanjiObject objK = new KanjiObject(k_kanji, k_kunyomi, k_eng);
		arrKanji.add(objK);
		while (cursor.moveToNext()) {

			String k_kanji2 = cursor.getString(1);
			String k_kunyomi2 = cursor.getString(3);
			String k_eng2 = cursor.getString(4);
			KanjiObject objK2 = new KanjiObject(k_kanji2, k_kunyomi2, k_eng2);
			arrKanji.add(objK2);
		}
		cursor.close();
		myDataBase.close();
		return arrKanji;
	}

	/**
	 * Reads every tbl_goi row, including empty g_goi values, and keeps the English text
	 * unprocessed, unlike getRandom.
	 */
	public ArrayList<GoiObject> getAllGoi() {
		ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();

		myDataBase = this.getWritableDatabase();
		String sql = "SELECT * FROM tbl_goi";
		Cursor cursor = myDataBase.rawQuery(sql, null);
		cursor.moveToFirst();
		String g_goi = cursor.getString(2);
		String g_hiragana = cursor.getString(3);
		String g_eng = cursor.getString(4);
		GoiObject objGoi = new GoiObject(g_goi, g_hiragana, g_eng);
		arrGoi.add(objGoi);

		while (cursor.moveToNext()) {

			String g_goi2 = cursor.getString(2);
			String g_hiragana2 = cursor.getString(3);
			String g_eng2 = cursor.getString(4);

			GoiObject objGoi2 = new GoiObject(g_goi2, g_hiragana2, g_eng2);
			arrGoi.add(objGoi2);
		}
		cursor.close();
		myDataBase.close();
		return arrGoi;
	}

	/**
	 * A record count above 0 adds a LIMIT, while 0 or less returns every row with a non-empty
	 * g_goi. Columns are looked up by name, and g_status is parsed as an int. Any exception is
	 * logged and stops the loop, so the list returned holds the rows read before the failure.
	 */
	public ArrayList<GoiObject> getList(int record) {
		ArrayList<GoiObject> arrGoi = new ArrayList<GoiObject>();

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT * ");
		if (record > 0) {
			sql.append(" FROM " + TABLE_T_GOI + " WHERE g_goi!=''" + " LIMIT "
					+ record);
		} else {
			sql.append(" FROM " + TABLE_T_GOI + " WHERE g_goi!=''");
		}

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(sql.toString(), null);
		try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {

					if (cursor.moveToFirst()) {
						do {
							GoiObject objWord = new GoiObject();

							int index = cursor
									.getColumnIndexOrThrow("g_goi");
							String strGoi = cursor.getString(index);
							objWord.setG_goi(strGoi);

							index = cursor
									.getColumnIndexOrThrow("g_hiragana");
							String strHira = cursor.getString(index);
							objWord.setG_hiragana(strHira);

							index = cursor
									.getColumnIndexOrThrow("g_eng");
							String strEng = cursor.getString(index);
							objWord.setG_eng(strEng);

							index = cursor
									.getColumnIndexOrThrow("g_status");
							String strStt = cursor.getString(index);
							objWord.setG_status(Integer.parseInt(strStt));

							arrGoi.add(objWord);
						} while (cursor.moveToNext());
					}
				}
			}
		} catch (Exception e) {
			Log.e("getList", "Exception" + e);

		} finally {
			// Runs on success and on failure, closing this method's own handle rather than
			// myDataBase.
			cursor.close();

			db.close();
			Log.e("", "size get =" + arrGoi.size());
		}
		Log.e("", "size get =" + arrGoi.size());
		return arrGoi;
	}

	/**
	 * Keeps only the first two parts when the split yields more than two, and returns two or fewer
	 * parts unchanged. The separator is treated as a regular expression, and the parts keep their
	 * spaces: "a, b, c" becomes "a" + ", " + " b", which is "a,  b".
	 */
	public String convertString(String str, String split) {
		String convertStr = str;
		String[] arrStr = str.split(split);
		if (arrStr.length > 2) {
			convertStr = arrStr[0] + ", " + arrStr[1];
		}

		return convertStr;
	}

	/**
	 * Removes the text from the first "(" through the first ")", including both brackets, wherever
	 * that exact text occurs. For example, "rice (cooked) (n)" becomes "rice  (n)".
	 */
	public String removeExcessString(String str) {
		String convertStr = str;
		if (str.contains("(") && str.contains(")")) {
			String excessStr = convertStr.substring(
					convertStr.indexOf("("), (convertStr.indexOf(")") + 1));
			convertStr = convertStr.replace(excessStr, "");
		}
		return convertStr;
	}
}
