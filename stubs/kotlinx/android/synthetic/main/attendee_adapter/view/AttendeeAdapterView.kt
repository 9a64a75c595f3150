// Stand-in for the Kotlin Android Extensions synthetic view accessors (a compiler plugin removed in
// Kotlin 1.8; its runtime holds no accessors): the views of layout attendee_adapter that
// AttendeeAdapter reads through `import kotlinx.android.synthetic.main.attendee_adapter.view.*`.
// (findViewById is @Nullable in the platform API; a view missing from the layout fails here, as it
// did at its first use with the plugin's accessors.)
package kotlinx.android.synthetic.main.attendee_adapter.view

import android.view.View
import android.widget.TextView
import com.codetroopers.festrooperAndroid.R

val View.attendee_list_fullName: TextView
    get() = findViewById<TextView>(R.id.attendee_list_fullName)!!

val View.attendee_list_company: TextView
    get() = findViewById<TextView>(R.id.attendee_list_company)!!

val View.attendee_list_office: TextView
    get() = findViewById<TextView>(R.id.attendee_list_office)!!
