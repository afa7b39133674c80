package com.tallenex.browser

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

/**
 * Shows a web page in a WebView through the module's BrowserClient, ChromeClient and
 * WebAppInterface. Made with Builder; the page's query parameters and request headers travel in
 * the fragment's arguments, while the actionListener (which may claim URLs and is told to close
 * the browser) is set on the instance. Cookies are set by callers through CookieManager before
 * the page loads.
 */
class BrowserFragment : Fragment() {

    /**
     * A plain field: Kotlin callers assign it, others call setActionListener.
     */
    @JvmField
    var actionListener: BrowserContractor? = null

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null
    private var addressText: TextView? = null
    private var chromeClient: ChromeClient? = null

    fun setActionListener(listener: BrowserContractor?) {
        actionListener = listener
    }

    /**
     * The URL as loaded: the builder's url with its query parameters appended.
     */
    private val loadedUrl: String
        get() = buildUrl(
            requireArguments().getString(ARG_URL).orEmpty(),
            pairs(ARG_QUERY_KEYS, ARG_QUERY_VALUES)
        )

    /**
     * The request headers sent with the first load.
     */
    private val requestHeaders: Map<String, String>
        get() = pairs(ARG_HEADER_KEYS, ARG_HEADER_VALUES).toMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_browser, container, false)

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()

        view.keepScreenOn = args.getBoolean(ARG_KEEP_SCREEN_ON)
        progressBar = ViewCompat.requireViewById(view, R.id.browser_progress)
        addressText = ViewCompat.requireViewById(view, R.id.browser_address_text)
        ViewCompat.requireViewById<View>(view, R.id.browser_address_bar).visibility =
            if (args.getBoolean(ARG_SHOW_ADDRESS_BAR)) View.VISIBLE else View.GONE
        ViewCompat.requireViewById<View>(view, R.id.browser_close_button).setOnClickListener {
            actionListener?.closeBrowser() ?: activity?.onBackPressed()
        }
        ViewCompat.requireViewById<View>(view, R.id.browser_back_button).apply {
            visibility = if (args.getBoolean(ARG_SHOW_BACK_BUTTON)) View.VISIBLE else View.GONE
            setOnClickListener { activity?.onBackPressed() }
        }

        val webView: WebView = ViewCompat.requireViewById(view, R.id.browser_web_view)
        this.webView = webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            mediaPlaybackRequiresUserGesture = false
        }
        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            setAcceptThirdPartyCookies(webView, true)
        }
        webView.webViewClient = BrowserClient(clientCallback, contractor)
        chromeClient = ChromeClient(requireContext(), filePicker).also { webView.webChromeClient = it }
        webView.addJavascriptInterface(WebAppInterface(requireActivity()), JS_INTERFACE_NAME)

        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(loadedUrl, requestHeaders)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView?.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    override fun onPause() {
        webView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        chromeClient?.destroy()
        chromeClient = null
        webView?.destroy()
        webView = null
        progressBar = null
        addressText = null
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != FILE_CHOOSER_REQUEST) return
        val client = chromeClient ?: return
        val pending = client.pickedFileData ?: return
        // A cancelled pick must still answer the page, or it cannot open the chooser again.
        val result: Array<Uri>? = if (resultCode == Activity.RESULT_OK) {
            WebChromeClient.FileChooserParams.parseResult(resultCode, data)
                ?: client.capturedCamFileData?.let { arrayOf(Uri.parse(it)) }
        } else null
        pending.onReceiveValue(result)
        client.pickedFileData = null
    }

    /**
     * Lets the actionListener set after build() be the one BrowserClient asks.
     */
    private val contractor = object : BrowserContractor {
        override fun overrideUrl(webView: WebView?, url: String?): Boolean =
            actionListener?.overrideUrl(webView, url) ?: false

        override fun closeBrowser() {
            actionListener?.closeBrowser()
        }
    }

    private val clientCallback = object : ClientCallback {
        override fun errorHappened(errorCode: Int, description: String?, failingUrl: String?) {
            Log.w(TAG, "errorHappened: $errorCode $description $failingUrl")
            progressBar?.visibility = View.GONE
        }

        override fun finishedLoadingPage(url: String?) {
            progressBar?.visibility = View.GONE
        }

        /**
         * Pages with a bad certificate are not loaded.
         */
        override fun sslErrorHappened(handler: SslErrorHandler?, error: SslError?) {
            Log.w(TAG, "sslErrorHappened: $error")
            handler?.cancel()
            progressBar?.visibility = View.GONE
        }

        override fun startLoadingPage(url: String?) {
            progressBar?.visibility = View.VISIBLE
            addressText?.text = url
        }
    }

    private val filePicker = object : FilePickerCallback {
        @Suppress("DEPRECATION")
        override fun startActivityForResult(intent: Intent) {
            this@BrowserFragment.startActivityForResult(intent, FILE_CHOOSER_REQUEST)
        }

        override fun requestStoragePermission(): Boolean {
            // The document picker needs no storage permission on Android 13 and later.
            if (Build.VERSION.SDK_INT >= 33) return true
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            if (ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED
            ) return true
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(permission), STORAGE_PERMISSION_REQUEST)
            return false
        }
    }

    private fun pairs(keysArg: String, valuesArg: String): List<Pair<String, String>> {
        val args = arguments ?: return emptyList()
        val keys = args.getStringArrayList(keysArg).orEmpty()
        val values = args.getStringArrayList(valuesArg).orEmpty()
        return keys.zip(values)
    }

    class Builder(private val url: String) {
        private var showAddressBar = false
        private var showBackButton = false
        private var keepScreenOn = false
        private val headers = LinkedHashMap<String, String>()
        private val queryParams = LinkedHashMap<String, String>()

        fun showAddressBar(show: Boolean): Builder = apply { showAddressBar = show }

        fun showBackButton(): Builder = apply { showBackButton = true }

        fun setKeepScreenOn(): Builder = apply { keepScreenOn = true }

        /**
         * Entries with a null key or value are left out; other values are sent as their text.
         */
        fun setRequestHeader(header: Map<out String?, Any?>?): Builder = apply {
            header?.forEach { (key, value) -> if (key != null && value != null) headers[key] = value.toString() }
        }

        /**
         * Appended to the URL's query; entries with a null key or value are left out.
         */
        fun setQueryParams(params: Map<out String?, Any?>?): Builder = apply {
            params?.forEach { (key, value) -> if (key != null && value != null) queryParams[key] = value.toString() }
        }

        fun build(): BrowserFragment = BrowserFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putBoolean(ARG_SHOW_ADDRESS_BAR, showAddressBar)
                putBoolean(ARG_SHOW_BACK_BUTTON, showBackButton)
                putBoolean(ARG_KEEP_SCREEN_ON, keepScreenOn)
                putStringArrayList(ARG_HEADER_KEYS, ArrayList(headers.keys))
                putStringArrayList(ARG_HEADER_VALUES, ArrayList(headers.values))
                putStringArrayList(ARG_QUERY_KEYS, ArrayList(queryParams.keys))
                putStringArrayList(ARG_QUERY_VALUES, ArrayList(queryParams.values))
            }
        }
    }

    companion object {
        private const val TAG = "BrowserFragment"
        private const val JS_INTERFACE_NAME = "Android"
        private const val FILE_CHOOSER_REQUEST = 4101
        private const val STORAGE_PERMISSION_REQUEST = 4102
        private const val ARG_URL = "browser_url"
        private const val ARG_SHOW_ADDRESS_BAR = "browser_show_address_bar"
        private const val ARG_SHOW_BACK_BUTTON = "browser_show_back_button"
        private const val ARG_KEEP_SCREEN_ON = "browser_keep_screen_on"
        private const val ARG_HEADER_KEYS = "browser_header_keys"
        private const val ARG_HEADER_VALUES = "browser_header_values"
        private const val ARG_QUERY_KEYS = "browser_query_keys"
        private const val ARG_QUERY_VALUES = "browser_query_values"

        /**
         * Appends the parameters as encoded "key=value" pairs to the URL's query, keeping any query
         * it already has.
         */
        private fun buildUrl(url: String, params: List<Pair<String, String>>): String {
            if (params.isEmpty()) return url
            return Uri.parse(url).buildUpon().apply {
                params.forEach { (key, value) -> appendQueryParameter(key, value) }
            }.build().toString()
        }
    }
}
