/*
 * Builds a DatabaseController when the activity is created and opens it, then closes it in
 * onDestroy, so the open connection lasts as long as the activity.
 */
package com.selvivo.jlptn3;

import android.app.Activity;
import android.os.Bundle;

import com.selvivo.database.DatabaseController;

/**
 * The app's start: installs the word database on first launch and opens it.
 */
public class MainActivity extends Activity {

	private DatabaseController myDbController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myDbController = new DatabaseController(this);
		myDbController.openDataBase();
	}

	@Override
	protected void onDestroy() {
		myDbController.close();
		super.onDestroy();
	}
}
