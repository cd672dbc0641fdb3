// Stand-in for customview 1.1.0's Openable, which drawerlayout's DrawerLayout implements: the customview served here
// is 1.0.0 (1.1.0's aar is not in the repository), and javac cannot check any AppCompatActivity subclass (BaseHomeActivity,
// HomeActivity) without it (AppCompatActivity -> ActionBarDrawerToggle -> DrawerLayout).
package androidx.customview.widget;

public interface Openable {
    boolean isOpen();

    void open();

    void close();
}
