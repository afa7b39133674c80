/*
 * Carries the tapped Child from the list to its host.
 */
package com.tallenex.digitoon.presentation.login.selectchild

import com.tallenex.digitoon.data.model.Child

interface SelectChildCallback {
    fun childSelected(child: Child)
}
