/*
 * Marks a single-choice item as something updated with an OptionSelectionListener.
 */
package app.dialog.choice.callback

import app.base.screen.decor.DecorUpdater

interface SingleChoiceItem : DecorUpdater<OptionSelectionListener>
