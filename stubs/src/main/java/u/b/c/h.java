// Stand-in for AppCompat's AppCompatActivity under its obfuscated name: the real activity, with the
// context-aware helper that Hilt's activity base registers its inject listener on (h_2) and the default
// view model factory as n().
package u.b.c;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {

    public final u.a.f.a h_2 = new u.a.f.a(this);

    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return n();
    }

    public u.q.v0.b n() {
        return u.q.v0.b.of(super.getDefaultViewModelProviderFactory());
    }
}
