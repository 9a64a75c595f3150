// Stand-in for the Icepick runtime (frankiesardo:icepick; not served by any registry). Finds the
// generated injector of a target by name (<Class>$$Icepick), walking up the superclasses until one
// exists (none: nothing is saved or restored), and runs its restore or save.
package icepick;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public class Icepick {
    private static final String SUFFIX = "$$Icepick";
    private static final Injector.Object<java.lang.Object> NO_STATE = new Injector.Object<>();
    private static final Map<Class<?>, Injector.Object<java.lang.Object>> INJECTORS = new LinkedHashMap<>();

    private Icepick() {
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).restore(target, state);
    }

    public static <T> void saveInstanceState(T target, Bundle state) {
        injectorFor(target.getClass()).save(target, state);
    }

    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<java.lang.Object> injectorFor(Class<?> cls) {
        Injector.Object<java.lang.Object> injector = INJECTORS.get(cls);
        if (injector != null) {
            return injector;
        }
        String name = cls.getName();
        if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")
                || name.startsWith("kotlin.")) {
            injector = NO_STATE;
        } else {
            try {
                Class<?> injectorClass = Class.forName(name + SUFFIX, true, cls.getClassLoader());
                injector = (Injector.Object<java.lang.Object>) injectorClass.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                injector = cls.getSuperclass() != null ? injectorFor(cls.getSuperclass()) : NO_STATE;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Unable to create the state injector " + name + SUFFIX, e);
            }
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
