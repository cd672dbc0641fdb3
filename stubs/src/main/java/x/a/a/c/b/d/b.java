// Stand-in for Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint (package-private in Hilt) under its
// obfuscated name: the activity component's view model class names and view model component builder.
package x.a.a.c.b.d;

import java.util.Set;

public interface b {
    Set<String> viewModelClassNames();

    dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder();
}
