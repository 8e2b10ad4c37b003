/*
 * Runs DatabaseController under Robolectric against the bundled sample data, checking that
 * construction installs the file, that query and insert report misses as null and -1, and that the
 * list readers filter and trim rows.
 */
package com.selvivo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.selvivo.objects.GoiObject;
import com.selvivo.objects.KanjiObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DatabaseControllerTest {

	private Context context;
	private DatabaseController db;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Only constructing the controller happens before the first test checks for the file, so
		// construction alone must put the database in place.
		db = new DatabaseController(context);
	}

	@Test
	public void installsTheAssetAndOpensIt() {
		assertTrue(context.getDatabasePath("db_goi.sqlite").isFile());
		db.openDataBase();
		// Reading after close still returns all six rows, so getAllGoi does not rely on the
		// connection opened just above.
		db.close();
		assertEquals(6, db.getAllGoi().size());
	}

	@Test
	public void queryReturnsTheFirstMatchOrNull() {
		Cursor cursor = db.query("tbl_goi", new String[] { "g_hiragana" }, "g_goi = ?",
				new String[] { "約束" }, null, null, null);
		assertEquals("やくそく", cursor.getString(0));
		cursor.close();
		// A miss gives null rather than an empty cursor, while a hit comes back already on its
		// first row, so getString works without moving it.
		assertNull(db.query("tbl_goi", null, "g_goi = ?", new String[] { "無い" }, null, null, null));
	}

	@Test
	public void insertAddsARowOrGivesMinusOne() {
		ContentValues values = new ContentValues();
		values.put("g_goi", "趣味");
		values.put("g_hiragana", "しゅみ");
		values.put("g_eng", "hobby");
		long id = db.insert("tbl_goi", null, values);
		assertNotEquals(-1, id);
		Cursor cursor = db.query("tbl_goi", new String[] { "g_eng" }, "id = ?",
				new String[] { String.valueOf(id) }, null, null, null);
		assertEquals("hobby", cursor.getString(0));
		cursor.close();
		// A table that does not exist gives -1 instead of throwing.
		assertEquals(-1, db.insert("tbl_missing", null, values));
	}

	@Test
	public void getAllDataAndGetAllDatabaseStartOnTheFirstRow() {
		Cursor goi = db.getAllData();
		assertEquals("経験", goi.getString(2));
		assertEquals(6, goi.getCount());
		goi.close();
		Cursor grammar = db.getAllDatabase();
		assertEquals("～ようにする", grammar.getString(1));
		assertEquals(3, grammar.getCount());
		grammar.close();
	}

	@Test
	public void getAllGoiAndGetAllKanjiReadEveryRow() {
		ArrayList<GoiObject> goi = db.getAllGoi();
		assertEquals(6, goi.size());
		assertEquals("通う", goi.get(2).getG_goi());
		assertEquals("かよう", goi.get(2).getG_hiragana());
		assertEquals("commute (to school)", goi.get(2).getG_eng());
		ArrayList<KanjiObject> kanji = db.getAllKanji();
		assertEquals(5, kanji.size());
		assertEquals("歩", kanji.get(3).getK_kanji());
		assertEquals("あるく", kanji.get(3).getK_kunyomi());
		assertEquals("walk", kanji.get(3).getK_eng());
	}

	@Test
	public void getListLimitsOrTakesEveryWord() {
		// getList(n) caps the list at n, and 0 means no cap; the full list has five words against
		// getAllGoi's six because empty words are dropped.
		assertEquals(2, db.getList(2).size());
		ArrayList<GoiObject> all = db.getList(0);
		assertEquals(5, all.size());
		for (GoiObject goi : all) {
			assertFalse(goi.getG_goi().isEmpty());
		}
		assertEquals("約束", all.get(3).getG_goi());
		// getList also fills the status, here 2 for the fourth word.
		assertEquals(2, all.get(3).getG_status());
	}

	@Test
	public void getRandomLeavesOutEmptyWordsAndShortensMeanings() {
		assertEquals(3, db.getRandom(3).size());
		ArrayList<GoiObject> words = db.getRandom(10);
		// Asking for ten gives only five, so the count is capped by the non-empty words and never
		// padded.
		assertEquals(5, words.size());
		for (GoiObject goi : words) {
			assertFalse(goi.getG_goi().isEmpty());
			if (goi.getG_goi().equals("準備")) {
				assertEquals("preparation, arrangement", goi.getG_eng());
			} else if (goi.getG_goi().equals("約束")) {
				assertEquals("promise,appointment", goi.getG_eng());
			} else if (goi.getG_goi().equals("通う")) {
				// Meanings are cut before the first parenthesis, so "commute (to school)" becomes
				// "commute " with its space kept, while "preparation, arrangement" stays whole.
				assertEquals("commute ", goi.getG_eng());
			}
		}
	}

	@Test
	public void getRandomKanjiLeavesOutEmptyKunyomi() {
		ArrayList<KanjiObject> kanji = db.getRandomKanji(10);
		// Five kanji minus one with an empty kun reading leaves four.
		assertEquals(4, kanji.size());
		for (KanjiObject k : kanji) {
			assertFalse(k.getK_kunyomi().isEmpty());
		}
	}
}
