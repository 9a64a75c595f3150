package com.codetroopers.festrooperAndroid.util;

import java.text.Normalizer;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public final class Strings {

    /**
     * Combining marks left behind by the NFD decomposition, e.g. the acute accent of "é".
     */
    private static final Pattern DIACRITICS = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");

    private Strings() {
    }

    /**
     * True for null and for a zero-length text; " " is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * Joins the string values of the items with the separator, e.g. ["a", "b"] and "$$" give
     * "a$$b". A null item is written as "null"; null items give null.
     */
    public static String join(String separator, Iterable<?> items) {
        if (items == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = items.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(separator);
            }
        }
        return builder.toString();
    }

    /**
     * For values of unknown static type, such as a JSON payload: an Iterable is joined as above,
     * any other value gives its String.valueOf, and null gives null.
     */
    public static String join(String separator, Object items) {
        if (items == null) {
            return null;
        }
        if (items instanceof Iterable) {
            return join(separator, (Iterable<?>) items);
        }
        return String.valueOf(items);
    }

    /**
     * Search form of a text: accents removed and lower case, e.g. "Éric Màrtin" gives "eric martin".
     * Stored search columns and search terms go through this same method so that they match. Null
     * gives null.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        return DIACRITICS.matcher(decomposed).replaceAll("").toLowerCase(Locale.ROOT);
    }

    /**
     * Copyright line shown over an image: "© " followed by the holder, or "" when there is none.
     */
    public static String getCopyrightString(String copyright) {
        if (isEmpty(copyright)) {
            return "";
        }
        return "© " + copyright;
    }
}
