// Stand-in for the debug-tools library's instrument manager under its obfuscated name (no registry here serves
// it): a() tells whether the developer tools are on; in this build they are not.
package w.i.a

interface a {
    fun a(): Boolean = false
}
