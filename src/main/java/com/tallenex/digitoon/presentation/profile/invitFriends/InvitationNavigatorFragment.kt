/*
 * Opens the two invitation dialogs on a given fragment manager, passing each dialog its data
 * through its constructor.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

import androidx.fragment.app.FragmentManager
import com.tallenex.digitoon.data.model.InvitedPerson

class InvitationNavigatorFragment(val fragmentManager: FragmentManager) {

    enum class DialogTag {
        ShareLink,
        InvitedList
    }

    fun openInvitedListDialog(friends: List<InvitedPerson>){
        InvitedListDialogFragment(friends).show(fragmentManager, "invitedList")
    }

    /**
     * An empty default link still opens the dialog; the tab fragment only calls this with a
     * non-blank link.
     */
    fun openShareLinkDialog(link:String = ""){
        ShareLinkDialogFragment(link).show(fragmentManager,"shareLink")
    }

}
