/*
 * Shows the CustomLink list passed in the "products" argument as a grid, and opens
 * NewPlayerActivity for whichever item is tapped. onCreate sets the view model factory, and
 * onViewCreated then calls setupLayout. setupLayout builds the adapter, attaches it with the grid
 * layout manager, loads the argument list and wires the back button. A tapped item goes through
 * makeVideoSourceFromCustomLinks into a one-entry VideoSource, which is sent along with default
 * ControllerConfig and DigitoonPlayerConfig extras.
 */
package com.tallenex.digitoon.presentation.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.app.ActivityCompat
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.databinding.FragmentConnectionErrorProductsBinding
import com.tallenex.digitoon.presentation.ConnectionErrorViewModel
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.GridAutoFitLayoutManager

class ConnectionErrorProductFragment :
    BaseFragment<ConnectionErrorViewModel, FragmentConnectionErrorProductsBinding>() {
    private var productListAdapter: ConnectionErrorProductAdapter? = null
    private val TAG = "ConnectionErrorProductsFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the factory is in place before any view of this fragment is created.
        viewModelFactory = ConnectionErrorFactory(Injection.provideUserRepository())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
    }

    private fun setupLayout() {
        // The click lambda receives the tapped CustomLink and builds the player intent from it.
        productListAdapter = ConnectionErrorProductAdapter(true, false) { video ->
            val intent = Intent(activity, NewPlayerActivity::class.java).apply {
                putExtra("VIDEO_SOURCE", makeVideoSourceFromCustomLinks(video))
                putExtra(
                    "CONTROL_VIEW_CONFIG",
                    ControllerConfig()
                )
                putExtra(
                    "digitoon_player_config",
                    DigitoonPlayerConfig()
                )
            }

            // Request code WATCHED_LENGTH_CODE identifies this launch when the player returns a
            // result to the host activity.
            ActivityCompat.startActivityForResult(
                requireActivity(),
                intent, AppConstant.WATCHED_LENGTH_CODE, Bundle()
            )
        }
        binding?.recyclerViewProducts?.layoutManager = GridAutoFitLayoutManager(
            context,
            4,
            118
        )
        binding?.recyclerViewProducts?.adapter = productListAdapter
        // A missing "products" argument falls back to an empty list, so the grid shows nothing
        // instead of failing; the cast to ArrayList<CustomLink> is unchecked, so the list is
        // expected to hold only CustomLink items.
        productListAdapter?.swapData(arguments?.getParcelableArrayList<Parcelable>("products") as ArrayList<CustomLink>? ?: ArrayList())
        binding?.imgBack?.setOnClickListener {
            // Back is handed to the host activity, which treats it as a system back press.
            requireActivity().onBackPressed()
        }
    }

    /**
     * Wraps one CustomLink as a single-entry VideoSource, with selectedSourceIndex 0 picking that
     * entry. The link, name, message and provider are copied across; controllerType 1 maps to VOD,
     * 2 to LIVE, and any other value, for example 3, to NOT_DEFINED.
     */
    private fun makeVideoSourceFromCustomLinks(video: CustomLink) =
        VideoSource(
            arrayListOf(
                VideoSource.SingleVideo(
                    "-1",
                    videoType = 2,
                    videoUrl = video.link,
                    title = video.name,
                    controllerType = when {
                        video.controllerType == 1 -> ControllerType.VOD
                        video.controllerType == 2 -> ControllerType.LIVE
                        else -> ControllerType.NOT_DEFINED
                    }, customLinkMessage = video.message, customLinkProvider = video.provider,
                    customLinkCampaignId = 406
                )
            ), selectedSourceIndex = 0
        )

}
