// Stand-in for Arrow (com.fernandocejas:arrow, a Guava-like utility library not served by any registry):
// toString building: toStringHelper(this).add("a", a).add("b", b).toString() gives "Name{a=.., b=..}".
package com.fernandocejas.arrow.objects;

public final class MoreObjects {

    private MoreObjects() {
    }

    public static ToStringHelper toStringHelper(Object self) {
        return new ToStringHelper(self.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        private final StringBuilder builder;
        private boolean empty = true;

        private ToStringHelper(String className) {
            builder = new StringBuilder(className).append('{');
        }

        public ToStringHelper add(String name, Object value) {
            if (!empty) {
                builder.append(", ");
            }
            builder.append(name).append('=').append(value);
            empty = false;
            return this;
        }

        @Override
        public String toString() {
            return builder.toString() + '}';
        }
    }
}
