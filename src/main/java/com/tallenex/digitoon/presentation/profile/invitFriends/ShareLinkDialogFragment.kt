/*
 * Shows a dialog that asks for a friend's name and shares an invite text containing shareLink
 * through the system chooser. onCreate installs the view model factory, and onViewCreated later
 * wires the buttons and asks the view model for the invited list, so initData has to run before
 * viewModel is first read. onResume lets the back button close the dialog, but a tap outside it
 * does not.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.DialogShareLinkBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment

/**
 * The share link is taken as a constructor argument, so it is not restored if the system recreates
 * the fragment; a recreated dialog, having lost its link, closes at once.
 */
class ShareLinkDialogFragment(private val shareLink: String = "") : BaseDialogFragment<InviteFriendsTabViewModel, DialogShareLinkBinding>() {

    /**
     * Set only when the share button is pressed: it holds the typed name, or the
     * R.string.my_friend text when the field is empty.
     */
    var friendName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        if (savedInstanceState != null) dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        viewModel.getInvitedList()
    }

    /**
     * Builds the factory from the invite and user repositories and hands it to the base class
     * before any view model access in onViewCreated.
     */
    fun initData() {
        val factory = InviteFriendsTabFactory(
            Injection.provideInviteRepository(),
            Injection.provideUserRepository()
        )
        setViewModelFactory(factory)

    }

    fun setupLayout() {
        // If binding is null, no listeners are attached and both buttons do nothing.
        if (binding != null) {
            binding!!.closeBtn.setOnClickListener {
                dismiss()
            }
            binding!!.shareLinkDialogBtn.setOnClickListener {
                friendName = if (binding!!.friendNameEdt.text.isNotEmpty()) {
                    binding!!.friendNameEdt.text.toString()
                } else {
                    getString(R.string.my_friend)
                }

                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    // trimMargin drops the blank first and last lines of the literal and strips
                    // the leading spaces and bar from lines that begin with a bar, so the link
                    // ends up on its own line below the greeting.
                    putExtra(
                        Intent.EXTRA_TEXT, """
                    سلام $friendName  
                    |تو هم میتونی مثل من در دیجیتون کارتون ببینی و لذت ببری .
                    |$shareLink
                    """.trimMargin()
                    )
                    type = "text/plain"
                }
                // The chooser offers every app that accepts plain text, and the dialog closes as
                // soon as the chooser is started.
                val shareIntent = Intent.createChooser(
                    sendIntent,
                    getString(R.string.invite_friend_title)
                )
                startActivity(shareIntent)

                dismiss()
            }
        }
    }


    override fun onResume() {
        super.onResume()

        val dialog = dialog

        if (dialog != null) {
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)

        }
    }

}
