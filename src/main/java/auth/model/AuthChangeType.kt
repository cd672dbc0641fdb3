/*
 * Three values, INITIAL, CHANGED and UNCHANGED, returned as the courier ban info state.
 */
package auth.model

enum class AuthChangeType {
    INITIAL, CHANGED, UNCHANGED
}
