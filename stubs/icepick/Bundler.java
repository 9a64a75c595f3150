// Stand-in for the Icepick runtime (frankiesardo:icepick; not served by any registry). Saves a value
// of a type a Bundle cannot hold directly; the generated injectors keep a (here empty) map of them.
package icepick;

import android.os.Bundle;

public interface Bundler<T> {
    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}
