/*
 * Reasons a session ended, each with a lowercase label passed to logout breadcrumbs.
 */
package auth.model

enum class LogoutReason(val label: String) {
    NONE("none"),
    USER("user"),
    TOKEN_EXPIRED("token_expired"),
    PERMANENTLY_BANNED("permanently_banned");

    companion object
}
