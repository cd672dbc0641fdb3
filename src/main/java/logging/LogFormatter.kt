/*
 * Declares LogFormatter, an empty class with no members or behavior.
 */
package logging

class LogFormatter
