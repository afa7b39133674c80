/*
 * Shows a web page in an AdvancedWebView. It loads the address from the "uri" argument and sends
 * the stored user token as an Authorization header. onCreateView inflates the binding.
 * onViewCreated then wires the close button to the activity's back navigation and configures and
 * loads the web view. Activity results are passed on to the web view, and the page listener
 * callbacks do nothing.
 */
package com.tallenex.digitoon.presentation.home

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.tallenex.digitoon.R
import com.tallenex.digitoon.app.Injection
import com.tallenex.digitoon.databinding.FragmentUgcBinding

import im.delight.android.webview.AdvancedWebView

class WebViewItemFragment : Fragment(), AdvancedWebView.Listener {

    /**
     * Set in onCreateView. Every later access assumes the view already exists.
     */
    private var binding: FragmentUgcBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ugc, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.ugcCloseButton.setOnClickListener { activity!!.onBackPressed() }
        configWebSetting()
    }

    private fun configWebSetting() {
        binding!!.ugcWebView.setListener(activity, this)

        val webSettings = binding!!.ugcWebView.settings
        webSettings.builtInZoomControls = false
        webSettings.javaScriptEnabled = true
        // Above API 19 the view draws on a hardware layer. On 19 and below it uses a software
        // layer, and below 18 it also raises render priority.
        if (Build.VERSION.SDK_INT > 19) {
            binding!!.ugcWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            binding!!.ugcWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            if (Build.VERSION.SDK_INT < 18) {
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            }
        }
        webSettings.lightTouchEnabled = true
        // Cached content is used whenever it exists, even if stale. The network is used only when
        // nothing is cached.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.useWideViewPort = true
        binding!!.ugcWebView.isVerticalScrollBarEnabled = false
        binding!!.ugcWebView.isHorizontalScrollBarEnabled = false

        // The header is added before loadUrl, so the first request already carries the token.
        val token = Injection.provideDatabase().userDao().getToken()
        binding!!.ugcWebView.addHttpHeader(AUTHORIZATION, token)
        binding!!.ugcWebView.loadUrl(arguments!!.getString("uri"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed on so the web view can handle results of activities it started.
        binding!!.ugcWebView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {

    }

    override fun onPageFinished(url: String) {

    }

    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {

    }

    override fun onDownloadRequested(url: String, suggestedFilename: String, mimeType: String, contentLength: Long, contentDisposition: String, userAgent: String) {

    }

    override fun onExternalPageRequest(url: String) {

    }

    companion object {

        private val AUTHORIZATION = "Authorization"
        /**
         * The argument bundle starts empty. Callers must put a "uri" string in it before the view
         * is created, because configWebSetting reads that value.
         */
        fun newInstance(): WebViewItemFragment {
            val args = Bundle()

            val fragment = WebViewItemFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
