/*
 * Shows the invited friends in a vertical list inside a dialog sized against the whole screen, and
 * shows a no-friends message when the list is empty. The close button dismisses the dialog, and so
 * does the back key; taps outside it do not.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.InvitedPerson
import com.tallenex.digitoon.databinding.DialogInvitedListBinding
import com.tallenex.digitoon.presentation.base.BaseDialogFragment

/**
 * Gets its own view model from the factory rather than the tab's instance. The list is taken as a
 * constructor argument, so it is not restored if the system recreates the fragment; a recreated
 * dialog, having lost its list, closes at once.
 */
class InvitedListDialogFragment(private val friends:List<InvitedPerson> = emptyList()) :
    BaseDialogFragment<InviteFriendsTabViewModel, DialogInvitedListBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("invlist", "onCreate: ")
        super.onCreate(savedInstanceState)
        initData()
        if (savedInstanceState != null) dismissDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
    }

    /**
     * init fragment
     */
    fun initData() {
        setViewModelFactory(
            InviteFriendsTabFactory(
                Injection.provideInviteRepository(),
                Injection.provideUserRepository()
            )
        )
    }

    fun setupLayout() {
        binding?.let {
            it.closeListBtn.setOnClickListener {
                dismiss()
            }
              it.inviteViewModel=viewModel

            val rvInvited=it.recyclerInvitedList
            // The adapter is created only once for each recycler view, and the list is handed to
            // it only at that moment.
            if (rvInvited.adapter == null) {
                val adapter=InvitedListAdapter()
                rvInvited.adapter=adapter
                adapter.setInvitedList(friends)
                rvInvited.layoutManager = LinearLayoutManager(rvInvited.context, LinearLayoutManager.VERTICAL, false)
            }

           // Only an empty list reveals the no-friends message; the list never changes after
           // construction.
           if(friends.isEmpty()) binding?.tvNoInvitedFriend?.visibility=View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Resources.getSystem gives the whole display's pixel size, not the window's. Multiplying
        // before dividing keeps integer precision, so 1080 by 2340 gives a dialog of 648 by 1989.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val height = Resources.getSystem().displayMetrics.heightPixels
        dialog?.let {
            it.window?.setLayout(width * 60 / 100, height * 85 / 100)
            // Back still closes the dialog, while touches outside it are ignored.
            it.setCancelable(true)
            it.setCanceledOnTouchOutside(false)
        }
    }

}
