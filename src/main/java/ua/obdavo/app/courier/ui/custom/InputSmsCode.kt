/*
 * Builds a four-field code entry from a layout and keeps each field's value in CodeDigits, with
 * text joining them in order. In onFinishInflate, every field gets the same text watcher and key
 * listener, both built with this view. moveFocus reports the code after each field changes and
 * then advances focus. After the last field it fires the finish callback. The binding is built in
 * init, before onFinishInflate uses it.
 */
package ua.obdavo.app.courier.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.FourInputBinding
import app.sms.input.SmsFocusListener
import app.sms.input.SmsKeyListener
import ua.obdavo.courier_app.R

class InputSmsCode @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs) {

    companion object {

        // Reports the current code and moves focus to the next digit field
        @JvmStatic
        fun moveFocus(
            codeInputSmsCode: InputSmsCode,
            edtSms: AppCompatEditText,
        ) {
            // onChangedInput always fires first, whichever field changed. The focus chain runs
            // 1→2→3→4, and a field with any other id only triggers that report.
            codeInputSmsCode.apply {
                onChangedInput?.invoke(text)
                when (edtSms.id) {
                    R.id.edtSms1 -> binding.secondInput.requestFocus()
                    R.id.edtSms2 -> binding.thirdInput.requestFocus()
                    R.id.edtSms3 -> binding.fourthInput.requestFocus()
                    R.id.edtSms4 -> {
                        // The cursor moves to index 1, past the single digit, before the finished
                        // code is delivered.
                        binding.fourthInput.setSelection(1)
                        onFinishInputAction?.invoke(text)
                    }
                }
            }
        }
    }

    val digits = CodeDigits()
    var onFinishInputAction: ((code: String) -> Unit)? = null
    var onChangedInput: ((code: String) -> Unit)? = null

    /**
     * Empty digits add nothing, so "1", "", "3", "4" gives "134". The length reflects how many
     * fields are filled, not their positions.
     */
    val text: String get() = with(digits) { digit1 + digit2 + digit3 + digit4 }

    private val keyListener: View.OnKeyListener = SmsKeyListener(this)
    /**
     * JumpingFocusEditText keeps only a weak reference to this watcher, so this field is what
     * keeps it alive.
     */
    private val textWatcher: JumpingFocusEditText.TextChangeListener = SmsFocusListener(this)

    inner class CodeDigits {
        var digit1: String = ""
        var digit2: String = ""
        var digit3: String = ""
        var digit4: String = ""
    }

    val binding: FourInputBinding

    init {
        orientation = HORIZONTAL
        // Inflating with this as the root attaches the layout's children here, so findViewById
        // below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_sms_code_input, this)
        binding = FourInputBinding(
            this,
            findViewById(R.id.edtSms1) ?: throw missingView(R.id.edtSms1),
            findViewById(R.id.edtSms2) ?: throw missingView(R.id.edtSms2),
            findViewById(R.id.edtSms3) ?: throw missingView(R.id.edtSms3),
            findViewById(R.id.edtSms4) ?: throw missingView(R.id.edtSms4)
        )
    }

    /**
     * Returning Nothing lets the call sit on the right of ?: in the init block.
     */
    private fun missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        binding.firstInput.setTextWatcher(textWatcher)
        binding.secondInput.setTextWatcher(textWatcher)
        binding.thirdInput.setTextWatcher(textWatcher)
        binding.fourthInput.setTextWatcher(textWatcher)
        binding.firstInput.setOnKeyListener(keyListener)
        binding.secondInput.setOnKeyListener(keyListener)
        binding.thirdInput.setOnKeyListener(keyListener)
        binding.fourthInput.setOnKeyListener(keyListener)

        // Writes the current digits into the freshly wired fields.
        updateFields()
    }

    /**
     * setText notifies any TextWatcher already attached to each field, so calling this can trigger
     * the input listeners.
     */
    fun updateFields() {
        binding.firstInput.setText(digits.digit1)
        binding.secondInput.setText(digits.digit2)
        binding.thirdInput.setText(digits.digit3)
        binding.fourthInput.setText(digits.digit4)
    }
}
