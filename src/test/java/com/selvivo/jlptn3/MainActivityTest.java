/*
 * Launches MainActivity through Robolectric's lifecycle and then looks up a known word through a
 * second controller, showing the activity's start leaves the database installed and readable.
 */
package com.selvivo.jlptn3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.selvivo.database.DatabaseController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launchInstallsTheDatabase() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
				.setup();
		MainActivity activity = controller.get();
		assertTrue(activity.getDatabasePath("db_goi.sqlite").isFile());
		Cursor cursor = new DatabaseController(activity).query("tbl_goi", new String[] { "g_goi" },
				"g_hiragana = ?", new String[] { "けいけん" }, null, null, null);
		assertEquals("経験", cursor.getString(0));
		cursor.close();
		// Destroying runs onDestroy, so the activity closes the controller it opened during setup.
		controller.destroy();
	}
}
