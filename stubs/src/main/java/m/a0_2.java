// Stand-in for kotlin.Unit under its obfuscated name: a is Unit.INSTANCE.
package m;

public final class a0_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private a0_2() {
    }
}
