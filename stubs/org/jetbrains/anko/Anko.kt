// Stand-in for Anko (org.jetbrains.anko): alert dialogs, toast and startActivity, written plainly on the Android API.
package org.jetbrains.anko

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import org.jetbrains.anko.internals.AnkoInternals

/** Builds an android.app.AlertDialog. */
class AlertBuilder<out D : DialogInterface>(val ctx: Context) {
    private val builder = AlertDialog.Builder(ctx)

    fun title(title: CharSequence) { builder.setTitle(title) }

    fun message(message: CharSequence) { builder.setMessage(message) }

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    @Suppress("UNCHECKED_CAST")
    fun show(): D = builder.show() as D
}

fun AlertBuilder<*>.yesButton(handler: (dialog: DialogInterface) -> Unit) = positiveButton(android.R.string.yes, handler)

fun AlertBuilder<*>.noButton(handler: (dialog: DialogInterface) -> Unit) = negativeButton(android.R.string.no, handler)

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> = AlertBuilder<DialogInterface>(this).apply {
    if (title != null) title(title)
    message(message)
    if (init != null) init()
}

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)
