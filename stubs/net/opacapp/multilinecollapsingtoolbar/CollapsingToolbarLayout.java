// Stand-in for multiline-collapsingtoolbar (net.opacapp:multiline-collapsingtoolbar; not served by
// any registry). That library is a CollapsingToolbarLayout whose expanded title may wrap over several
// lines; the app only inflates it and sets its scrim colours, which material's CollapsingToolbarLayout
// provides, so this subclass adds nothing to it.
package net.opacapp.multilinecollapsingtoolbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {

    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
