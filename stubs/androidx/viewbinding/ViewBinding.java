// Stand-in for androidx.viewbinding.ViewBinding (no registry serves it here): the interface the
// checked-in *Binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
