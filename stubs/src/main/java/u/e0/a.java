// Stand-in for AndroidX's ViewBinding under its obfuscated name: a() is getRoot(). It is a real
// androidx.viewbinding.ViewBinding, so a binding of either name serves where the other is asked for.
package u.e0;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public interface a extends ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
