/*
 * Declares a class with no members, state or behavior.
 */
package k.a.a.a.a.a.resources

class EmptyPlaceholder {

}
