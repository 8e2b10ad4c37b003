/*
 * Plain holder for one vocabulary row with the word, its reading, its meaning and an int status,
 * all read and written through getters and setters.
 */
package com.selvivo.objects;

/**
 * One word of tbl_goi: the word, its reading, its meaning and its status.
 */
public class GoiObject {
	private String g_goi;
	private String g_hiragana;
	private String g_eng;
	/**
	 * No constructor sets the status, so it stays 0 until setG_status is called.
	 */
	private int g_status;

	public GoiObject() {
	}

	public GoiObject(String g_goi, String g_hiragana, String g_eng) {
		this.g_goi = g_goi;
		this.g_hiragana = g_hiragana;
		this.g_eng = g_eng;
	}

	public String getG_goi() {
		return g_goi;
	}

	public void setG_goi(String g_goi) {
		this.g_goi = g_goi;
	}

	public String getG_hiragana() {
		return g_hiragana;
	}

	public void setG_hiragana(String g_hiragana) {
		this.g_hiragana = g_hiragana;
	}

	public String getG_eng() {
		return g_eng;
	}

	public void setG_eng(String g_eng) {
		this.g_eng = g_eng;
	}

	public int getG_status() {
		return g_status;
	}

	public void setG_status(int g_status) {
		this.g_status = g_status;
	}
}
