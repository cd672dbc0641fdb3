/*
 * Shows one entry of a single-choice list dialog as a radio button bound to a ListAlertDialogItem.
 * The item takes its id from ChoiceIdGenerator and its selection listener through apply. Binding
 * attaches the check-change and click listeners, then sets the title and checked state from the
 * data. The check-change listener reverses every change, so a tap cannot change the shown state;
 * the click goes to OptionClickListener with the row position.
 */
package app.dialog.choice.item

import android.view.View
import android.widget.CompoundButton
import androidx.viewbinding.ViewBinding
import com.google.android.material.radiobutton.MaterialRadioButton
import app.base.screen.decor.DecorData
import app.dialog.choice.callback.OptionSelectionListener
import app.dialog.choice.callback.SingleChoiceItem
import app.hilt.base.dialog.ListAlertDialogItem
import app.notifications.setCheckedSilently
import app.ui.binding.ItemListAlertSingleChoiceOptionBinding
import ua.obdavo.courier_app.R

class SingleChoiceOptionItem(
    val data: ListAlertDialogItem
) : w.m.a.l.a<ViewBinding>(ChoiceIdGenerator.nextId++), SingleChoiceItem {

    var listener: OptionSelectionListener? = null

    val checkedChangeListener = ReverseCheckedChangeListener

    override fun h(): Int = R.layout.item_list_alert_single_choice_option

    override fun apply(decorData: OptionSelectionListener?) {
        listener = decorData as OptionSelectionListener
    }

    override fun k(view: View): ViewBinding {
        val button = view as MaterialRadioButton
        return ItemListAlertSingleChoiceOptionBinding(button, button)
    }

    override fun j(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as ItemListAlertSingleChoiceOptionBinding) {
            rbOption.apply {
                setOnCheckedChangeListener(checkedChangeListener)
                // A new click listener is set on every bind, so it always carries the position of
                // the latest bind.
                setOnClickListener(OptionClickListener(this@SingleChoiceOptionItem, position))
                text = data.title
                setCheckedSilently(data.checked, checkedChangeListener)
            }
        }
    }

    // Undoes every check change, so the checked state only follows the data
    object ReverseCheckedChangeListener : CompoundButton.OnCheckedChangeListener {

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            buttonView?.isChecked = !isChecked
        }
    }

    /**
     * Equality and the hash depend only on data, so two items with equal data match even when
     * their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleChoiceOptionItem) return false

        return data == other.data
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "ListAlertDialogSingleChoiceItem(data=$data)"
}
