/*
 * Declares LogLevels, an empty class with no members or behavior.
 */
package logging

class LogLevels
