// Stand-in for androidx.viewbinding (not served by the registries): the interface the app's bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
