// Stand-in for Arrow (com.fernandocejas:arrow, a Guava-like utility library not served by any registry):
// string checks.
package com.fernandocejas.arrow.strings;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
