/*
 * Stand-in for androidx.viewbinding:viewbinding (the view-binding runtime), which the configured
 * Maven repositories don't serve: the one-method interface that generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
