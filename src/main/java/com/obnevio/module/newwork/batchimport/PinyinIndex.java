package com.obnevio.module.newwork.batchimport;

import android.icu.text.Transliterator;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Chinese characters into pinyin, one token per character, so contacts can be grouped by
 * the first letter of their name. Characters with no pinyin (letters, digits, signs) keep their
 * own text.
 */
public class PinyinIndex {

    /**
     * The pinyin of one character of the looked-up text, in plain ASCII letters.
     */
    public static class Token {
        public String pinyin;
    }

    private static PinyinIndex instance;

    private final Transliterator toPinyin = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private PinyinIndex() {
    }

    public static synchronized PinyinIndex getInstance() {
        if (instance == null) {
            instance = new PinyinIndex();
        }
        return instance;
    }

    public synchronized List<Token> lookup(String text) {
        List<Token> tokens = new ArrayList<>();
        for (int i = 0; i < text.length(); ) {
            int end = i + Character.charCount(text.codePointAt(i));
            Token token = new Token();
            token.pinyin = toPinyin.transliterate(text.substring(i, end)).trim();
            tokens.add(token);
            i = end;
        }
        return tokens;
    }
}
