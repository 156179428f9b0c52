/*
 * Shows a consent dialog that back presses and outside touches cannot dismiss. Agreeing stores a
 * true flag in shared preferences, then dismisses the dialog and calls onConfirm. Disagreeing only
 * dismisses it and calls onCancel. If no Listener is set before a click, the callbacks are
 * skipped.
 */
package com.brimevel.confis

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button

class ConsentDialog(context: Context) : Dialog(context) {

    interface Listener {
        fun onConfirm()
        fun onCancel()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_consent)
        setCancelable(false)
        findViewById<Button>(R.id.consent_agree).setOnClickListener {
            context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit()
                .putBoolean(StringDecoder.decode(""), true).apply()
            dismiss()
            listener?.onConfirm()
        }
        findViewById<Button>(R.id.consent_disagree).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
    }
}
