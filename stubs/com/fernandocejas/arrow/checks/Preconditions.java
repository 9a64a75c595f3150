// Stand-in for Arrow (com.fernandocejas:arrow, a Guava-like utility library not served by any registry):
// argument checks.
package com.fernandocejas.arrow.checks;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * @return reference, when not null
     * @throws NullPointerException with String.valueOf(errorMessage) when it is
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
