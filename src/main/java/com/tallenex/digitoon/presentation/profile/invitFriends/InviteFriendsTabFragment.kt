/*
 * Shows the user's invitation code and wires its copy, share and invited-list buttons to the view
 * model. The view model is set up in onCreate and fetches the code straight away, while the
 * observers are attached only once the view exists. Code and share link come back through live
 * data into the binding and linkToShare, and a fetched list opens the invited-list dialog through
 * the navigator. A failure sets the view model's connection tag, which is copied into errorTag so
 * that the retry button repeats the request that failed.
 */
package com.tallenex.digitoon.presentation.profile.invitFriends

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.databinding.FragmentInviteFriendsBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorHandler
import com.tallenex.digitoon.presentation.base.ConnectionErrorListener

class InviteFriendsTabFragment : BaseFragment<InviteFriendsTabViewModel, FragmentInviteFriendsBinding>() {

    /**
     * Stays null if there is no activity during onCreate; the dialogs then quietly do not open.
     */
    var navigator: InvitationNavigatorFragment? = null
    /**
     * Filled by the sharedLink observer. The view model starts it at a single space, which
     * isNotBlank rejects, so sharing does nothing until the code request succeeds.
     */
    var linkToShare = ""
    /**
     * Holds a ConnectionErrorTAG name copied by the observer; it stays empty until the first
     * failure, and until then retry does nothing.
     */
    var errorTag = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The factory has to be set before viewModel is first read on the next line.
        initData()
        viewModel!!.getUserInvitationCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpLayout()
        setupConnectionError()
    }

    /**
     * init fragment
     */
    private fun initData() {
        setViewModelFactory(InviteFriendsTabFactory(Injection.provideInviteRepository(),Injection.provideUserRepository()))
        if (activity != null) {
            val fm = activity?.supportFragmentManager
            if (fm != null) {
                navigator = InvitationNavigatorFragment(fm)
            }
        }
    }

    /**
     * setup layout
     */
    private fun setUpLayout() {
        // Only the empty string, which the view model sets on a failed request, shows the error
        // toast; the dashed placeholder does not.
        viewModel?.invitationCode?.observe(viewLifecycleOwner, Observer {
            if(it == ""){
                showToast("خطا در نمایش کد دعوت")
            }
        })

        viewModel?.sharedLink?.observe(viewLifecycleOwner, Observer {linkToShare = it})

        // The value already held when the view is recreated was shown before and is not opened again.
        val shownList = viewModel?.invitedListData?.value
        viewModel?.invitedListData?.observe(viewLifecycleOwner, Observer {list ->

            Log.d("InviteFriends1", "setUpLayout: ${list?.size}")

            // The check compares references, so it skips only the exact list that was held when
            // the view was recreated. A list from a later fetch still opens the dialog, even if
            // its contents are equal.
            list?.takeIf { it !== shownList }?.let {
                Log.d("InviteFriends1", "setUpLayout: let")
                navigator?.openInvitedListDialog(it)
            }
        })

        viewModel?.connectionTag?.observe(viewLifecycleOwner, Observer {
            it?.let {
                errorTag = it.name
            }
        })

        binding?.let {
            it.inviteViewModel = viewModel

            // Reads the code from the text view instead of the view model, and skips the copy only
            // when that text is empty.
            it.copyBut.setOnClickListener {
                val copyValue = binding!!.invitationCodeTxv.text.toString()
                if(copyValue != ""){
                    copyInvitationCode(copyValue)
                }
            }

            it.goInvitedListBtn.setOnClickListener {
                viewModel?.getInvitedList()
            }

            it.inviteFriendsBtn.setOnClickListener {
                if(linkToShare.isNotBlank()){
                    navigator?.openShareLinkDialog(linkToShare)
                }
            }
        }
    }

    /**
     * copy invitation code to clipboard
     * */

    private fun copyInvitationCode(code:String) {
        var clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(getString(R.string.digitoon_invitation_code), code)
        clipboard.setPrimaryClip(clip)
        showToast(getString(R.string.invitationCode_copy))
    }

    private fun setupConnectionError() {
        ConnectionErrorHandler(
            activity,
            binding?.connectionError,
            object : ConnectionErrorListener {
                override fun onSupportBtnClick() {
                    goToSupport()
                }

                override fun onRetryBtnClick() {
                    // These strings match the ConnectionErrorTAG constant names that the
                    // connectionTag observer copies into errorTag.
                    when (errorTag) {
                        "CODE" -> viewModel!!.getUserInvitationCode()
                        "LIST" -> viewModel!!.getInvitedList()
                    }
                }

                override fun showBackButton(): Boolean {
                    return false
                }

                override fun onShowAllVideosClicked(data: List<CustomLink>) {}
            })
    }
}
