// Stand-in for the Icepick runtime (frankiesardo:icepick; not served by any registry). Marks a field
// saved and restored by the generated <Class>$$Icepick injector (the annotation processor is off; the
// injectors are checked into the app's sources).
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface State {
}
