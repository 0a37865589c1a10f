package com.misanix.overman.utils;

import java.util.List;

/**
 * Result of a general text recognition: the recognised lines in words_result.
 */
public class IDCardBean {

    List<WordsResultBean> words_result;

    public List<WordsResultBean> getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        String words;

        public String getWords() {
            return words;
        }
    }
}
