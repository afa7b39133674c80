/*
 * Lets a lifecycle owner receive string-resource IDs posted to this SingleLiveEvent by adapting a
 * ResourceSnackbarObserver callback into an androidx Observer.
 */
package com.tallenex.digitoon.util

import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

class SnackbarMessageResource : SingleLiveEvent<Int>() {

    interface ResourceSnackbarObserver{
        fun onNewMessage(@StringRes snackbarMessageResourceId: Int)
    }

    fun observe(owner: LifecycleOwner, observerResource: ResourceSnackbarObserver) {
        super.observe(owner,
            Observer{
                t -> observerResource.onNewMessage(t)
            })
    }
}
