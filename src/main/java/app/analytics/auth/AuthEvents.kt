/*
 * Declares an empty class with no members or behaviour.
 */
package app.analytics.auth

class AuthEvents
