/*
 * Two options, ERROR and HELP; declaration order fixes their ordinals.
 */
package app.ui.map.state

enum class HelpOption {
    ERROR,
    HELP
}
