/* Stand-in for the ViewBinding interface (android.viewbinding, com.android.databinding:viewbinding), not served by any registry: only what the data-binding runtime needs. */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
