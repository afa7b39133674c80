/*
 * Does the same for plain text: the observe overload wraps a StringSnackbarObserver in an androidx
 * Observer and registers it through the inherited observe.
 */
package com.tallenex.digitoon.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class SnackbarMessageString : SingleLiveEvent<String>() {

    interface StringSnackbarObserver{
        fun onNewMessage(message: String)
    }

    fun observe(owner: LifecycleOwner, observerString: StringSnackbarObserver) {
        super.observe(owner,
            Observer{
                    t -> observerString.onNewMessage(t)
            })
    }
}
