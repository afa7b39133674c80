/*
 * Shows a grid of campaign videos fetched from a remote custom-link endpoint, inserts two section
 * title rows, and opens the player for a tapped item. onViewCreated calls loadVideos, which builds
 * the adapter and a six-column grid, requests the link list, and hands the titled list to the
 * adapter or hides the container on failure. A tap goes through the callback built in
 * createAdapter, which uses makeVideoSourceFromCustomLinks to turn the CustomLink into a one-entry
 * VideoSource and starts NewPlayerActivity for a result.
 */
package com.tallenex.digitoon.presentation.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.data.model.CustomLink
import com.tallenex.digitoon.data.model.CustomVideo
import com.tallenex.digitoon.data.model.newplayer.VideoSource
import com.tallenex.digitoon.data.remote.ApiError
import com.tallenex.digitoon.data.remote.ApiResult
import com.tallenex.digitoon.databinding.FragmentLinkgCampaignBinding
import com.tallenex.digitoon.presentation.base.BaseFragment
import com.tallenex.digitoon.presentation.base.ConnectionErrorProductAdapter
import com.tallenex.digitoon.presentation.newplayer.NewPlayerActivity
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerConfig
import com.tallenex.digitoon.presentation.newplayer.core.controller.ControllerType
import com.tallenex.digitoon.presentation.newplayer.core.player.DigitoonPlayerConfig
import com.tallenex.digitoon.util.AppConstant
import com.tallenex.digitoon.util.extensions.getAppPref

class LinkgCampaignFragment : BaseFragment<MainViewModel,FragmentLinkgCampaignBinding>() {

    companion object {
        fun newInstance(): LinkgCampaignFragment {
            // The arguments bundle is always empty; no parameters are passed to the fragment.
            val fragment = LinkgCampaignFragment()
            val args = bundleOf()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before onViewCreated reads viewModel, and built from the
        // Injection providers plus the app's player preference.
        setViewModelFactory(
            MainFactory(
                Injection.provideUserRepository(),
                Injection.provideCategoryRepository(),
                Injection.providePlayerRepository(requireContext().getAppPref().playerPreference),
                Injection.providePaymentRepository(requireContext()),
                Injection.provideLogRepository()
            )
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVideos()

        // Both retry views make the same call, checkUserIp(false).
        binding?.imgRetry?.setOnClickListener {
            viewModel.checkUserIp(false)
        }
        binding?.tvRetry?.setOnClickListener {
            viewModel.checkUserIp(false)
        }

        binding?.imgSettings?.setOnClickListener {
            val linkgCampaignDialogFragment = LinkgCampaignDialogFragment.newInstance()
            linkgCampaignDialogFragment.show(childFragmentManager, linkgCampaignDialogFragment.tag)
        }

        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; only a true
        // value finishes the host activity and starts MainActivity, and false is ignored.
        viewModel.fromIR.observe(viewLifecycleOwner) {
            if (it){
                activity?.finish()
                startActivity(Intent(requireContext(), MainActivity::class.java))
            }
        }
    }

    private fun loadVideos() {
        // Nothing loads when binding is null, and the request callbacks keep using this captured
        // binding.
        binding?.let {
            it.prg.visibility = View.VISIBLE
            val adapter: ConnectionErrorProductAdapter = createAdapter()
            it.recyclerViewVideos.adapter = adapter
            // Six spans per row; ordinary items take one span, so six videos fill a row, while
            // title rows take all six.
            val layoutManager = GridLayoutManager(activity, 6, GridLayoutManager.VERTICAL, false)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

                // Title rows (view type 2) take the whole grid width
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) == 2) 6 else 1
                }
            }
            it.recyclerViewVideos.layoutManager = layoutManager
            val video = CustomVideo(
                apiAddress= "https://videos.campaign.example/api/?campaign=415"
            )
            Injection.provideProductDetailRepository()
                .getCustomVideoLink(video, "", object :
                    ApiResult<List<CustomLink>> {
                    override fun onSuccess(data: List<CustomLink>?) {
                        // Copied into a mutable list so the titles can be inserted; null data
                        // becomes an empty list.
                        val videos = ArrayList(data ?: emptyList())
                        val continueTitle = CustomLink(id = -1, name = "جدیدترین\u200cها")
                        val seeAllTitle = CustomLink(id = -1, name = "سایر محتواها")
                        // Both titles use id -1. Example with 10 links: the first title goes to
                        // index 0, links to 1..6, the second title to 7, and the other 4 links to
                        // 8..11. With 5 links the size is 6, so no second title is added. With
                        // exactly 6 links it is appended at the end.
                        videos.add(0, continueTitle)
                        // Second section title goes after the first six videos
                        if (videos.size >= 7) {
                            videos.add(7, seeAllTitle)
                        }
                        adapter.swapData(videos)
                        // The adapter still gets the lone first title, but an empty or null result
                        // hides the whole container.
                        if (data.isNullOrEmpty()) {
                            it.containerVideos.visibility = View.GONE
                        }
                        it.prg.visibility = View.GONE
                    }

                    // Errors are not shown to the user; the container and spinner are just hidden.
                    override fun onError(apiError: ApiError?) {
                        it.containerVideos.visibility = View.GONE
                        it.prg.visibility = View.GONE
                    }

                })
        }
    }

    private fun createAdapter() = ConnectionErrorProductAdapter(
        true, false
    ) { video ->
        activity ?: return@ConnectionErrorProductAdapter
        // The player reads the VIDEO_SOURCE, CONTROL_VIEW_CONFIG and digitoon_player_config
        // extras, so these keys must match there.
        val intent = Intent(activity, NewPlayerActivity::class.java)
        val videoSource = makeVideoSourceFromCustomLinks(video)
        intent.putExtra("VIDEO_SOURCE", videoSource)
        intent.putExtra("CONTROL_VIEW_CONFIG",
            ControllerConfig(
                addSetting = true
            )
        )
        intent.putExtra("digitoon_player_config",
            DigitoonPlayerConfig()
        )

        // Request code WATCHED_LENGTH_CODE identifies this launch when the result comes back to the
        // activity.
        ActivityCompat.startActivityForResult(requireActivity(), intent, AppConstant.WATCHED_LENGTH_CODE, Bundle())
    }

    private fun makeVideoSourceFromCustomLinks(video: CustomLink): VideoSource {
        val videoList = ArrayList<VideoSource.SingleVideo>().apply {
            var playerConfig = ControllerType.NOT_DEFINED
            // controllerType 1 maps to VOD, 2 to LIVE, and any other value stays NOT_DEFINED.
            when (video.controllerType) {
                1 -> {
                    playerConfig = ControllerType.VOD
                }
                2 -> {
                    playerConfig = ControllerType.LIVE
                }
            }
            // The list holds exactly one entry, with a fixed id "-1", videoType 2 and campaign id
            // 406 for every link, whatever the link's own id.
            add(
                index = 0, element = VideoSource.SingleVideo(
                    id = "-1",
                    videoType = 2,
                    videoUrl = video.link,
                    title = video.name,
                    controllerType = playerConfig,
                    customLinkMessage = video.message,
                    customLinkProvider = video.provider,
                    customLinkCampaignId = 406
                )
            )
        }
        // Playback starts at index 0, the only entry.
        return VideoSource(videoList, 0)
    }

}
