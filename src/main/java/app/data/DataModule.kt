/*
 * Declares DataModule, an empty class with no members or behavior.
 */
package app.data

class DataModule
