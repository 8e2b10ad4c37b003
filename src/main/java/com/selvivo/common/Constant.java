/*
 * Collects fixed strings in one class as public static final fields: display text for the title,
 * caption, result lines, labels and confirmation prompts, plus short identifier strings such as
 * ARR_RESULTS, NUMOFQUEST, TIMEOFQUEST, LANGUAGEKEY and FIRST_OPEN. Being static constants, they
 * are read without creating an instance.
 */
package com.selvivo.common;

public class Constant {
	public static final String APP_NAME = "N3 JLPT PREPARE";
	public static final String APP_CAPTION = "Prepare For N3 Exam";
	public static final String APP_DESCRIPTION = "Application For Practising Before N3 Exam ";
	public static final String APP_RESULT_1 = "has completed test N3 JLPT";
	public static final String APP_RESULT_2 = "words from app N3 JLPT PREPARE";
	public static final String APP_THUMB_URL = "http://studio.example/uploads/events/icon_n3.png";
	public static final String APP_THUMB_URL1 = "http://studio.example/uploads/events/kanji_renshyu_icon_512.png";
	/**
	 * These labels end in a colon and a space so that a count can follow directly, as
	 * NUM_OF_CORRECT + 7 gives "Correct: 7".
	 */
	public static final String NO_ANSWER = "No Answer: ";
	public static final String NUM_OF_INCORRECT = "Incorrect: ";
	public static final String NUM_OF_CORRECT = "Correct: ";
	public static final String TYPE_OF_QUEST = "Type of Test: ";
	public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.selvivo.jlptn3";
	public final static String ARR_RESULTS = "arrResult";
	public final static String NUMOFQUEST = "numofQuest";
	public final static String TIMEOFQUEST = "timeofQuest";
	public static final String CONFIRM_CLOSE_APP = "Do you want to close?";
	public static final String CONFIRM_FINISH_TEST = "Are you sure you have finished your test?";
	/**
	 * WORD and MINUTES begin with a space so they read after a number: 20 + WORD + 30 + MINUTES
	 * gives "20 Words/30 Minutes".
	 */
	public static final String WORD = " Words/";
	public static final String MINUTES = " Minutes";
	public static final String HIRAGANA = "Hiragana";
	public static final String ENG = "Eng";
	public static final String LANGUAGEKEY = "Keylanguage";
	public static final String FIRST_OPEN = "FirstOpen";
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	public static final String TEXT_KANJI = "KANJI";
	public static final String TEXT_VOCAB = "VOCAB";
}
