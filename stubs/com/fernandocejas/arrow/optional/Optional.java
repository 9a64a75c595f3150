// Stand-in for Arrow (com.fernandocejas:arrow, a Guava-like utility library not served by any registry):
// a reference that is either present (non-null) or absent.
package com.fernandocejas.arrow.optional;

public final class Optional<T> {
    private static final Optional<Object> ABSENT = new Optional<>(null);

    private final T reference;

    private Optional(T reference) {
        this.reference = reference;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> absent() {
        return (Optional<T>) ABSENT;
    }

    public static <T> Optional<T> of(T reference) {
        if (reference == null) {
            throw new NullPointerException("Optional.of(null)");
        }
        return new Optional<>(reference);
    }

    public static <T> Optional<T> fromNullable(T nullableReference) {
        return nullableReference == null ? Optional.<T>absent() : new Optional<>(nullableReference);
    }

    public boolean isPresent() {
        return reference != null;
    }

    /**
     * @throws IllegalStateException when absent
     */
    public T get() {
        if (reference == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return reference;
    }

    public T orNull() {
        return reference;
    }
}
