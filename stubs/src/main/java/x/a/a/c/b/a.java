// Stand-in for Hilt's DefaultViewModelFactories.ActivityEntryPoint under its obfuscated name: the activity
// component's view model factories (getHiltInternalFactoryFactory, named createViewModelFactory by the app's component).
package x.a.a.c.b;

public interface a {
    c createViewModelFactory();
}
