// Stand-in for Anko's support.v4 toast on a Fragment (here the androidx Fragment the app uses).
package org.jetbrains.anko.support.v4

import android.widget.Toast
import androidx.fragment.app.Fragment
import org.jetbrains.anko.toast

fun Fragment.toast(message: CharSequence): Toast = requireActivity().toast(message)
