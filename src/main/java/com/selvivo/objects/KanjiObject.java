/*
 * Holder for one kanji row that is filled once through the constructor and read only through
 * getters, since it has no setters.
 */
package com.selvivo.objects;

/**
 * One kanji of tbl_kanji: the kanji, its kun reading and its meaning.
 */
public class KanjiObject {
	private String k_kanji;
	private String k_kunyomi;
	private String k_eng;

	public KanjiObject(String k_kanji, String k_kunyomi, String k_eng) {
		this.k_kanji = k_kanji;
		this.k_kunyomi = k_kunyomi;
		this.k_eng = k_eng;
	}

	public String getK_kanji() {
		return k_kanji;
	}

	public String getK_kunyomi() {
		return k_kunyomi;
	}

	public String getK_eng() {
		return k_eng;
	}
}
