/*
 * A Dialog whose private constructor allows creating it only from inside the class itself.
 */
package com.dortefen.lbg.post.selector.dialog

import android.app.Dialog
import android.content.Context

class ConfirmDialog private constructor(private val context: Context) : Dialog(context)
