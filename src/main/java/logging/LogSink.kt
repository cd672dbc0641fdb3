/*
 * Declares LogSink, an empty class with no members or behavior.
 */
package logging

class LogSink
