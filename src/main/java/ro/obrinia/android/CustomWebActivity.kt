package ro.obrinia.android

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the page given as the intent's data (a QR code campaign link from a push) in a WebView.
 */
@AndroidEntryPoint
class CustomWebActivity : Hilt_CustomWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // Links stay inside this WebView instead of opening a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.data?.let { webView.loadUrl(it.toString()) }
    }
}
