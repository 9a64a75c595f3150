// Stand-in for Arrow (com.fernandocejas:arrow, a Guava-like utility library not served by any registry):
// list factories.
package com.fernandocejas.arrow.collections;

import java.util.ArrayList;
import java.util.Collections;

public final class Lists {

    private Lists() {
    }

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

    @SafeVarargs
    public static <E> ArrayList<E> newArrayList(E... elements) {
        if (elements == null) {
            throw new NullPointerException("elements");
        }
        ArrayList<E> list = new ArrayList<>(elements.length);
        Collections.addAll(list, elements);
        return list;
    }
}
