/*
 * Shows a web page inside a toolbar-styled fragment; newInstance passes the title and address in
 * the fragment arguments. When the view is created, the title is set, a progress animation is
 * shown and the web view starts loading. The page-finished callback hides the animation. The
 * binding is assigned in inflateView and read later by onViewCreated and the back handler, so both
 * rely on inflateView having run first.
 */
package ru.altevel.base.presentation.ui.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.altevel.base.R
import ru.altevel.base.databinding.FragmentWebViewBinding
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible

class WebViewFragment : BaseFragment() {

    private lateinit var binding: FragmentWebViewBinding

    override val contentLayout = R.layout.fragment_web_view
    override fun getStyle(): Style = Style.TOOLBAR

    companion object {
        private const val WEB_URL = "web_url"
        private const val HEADER = "header"

        /**
         * Header and url go into the arguments bundle, which survives fragment recreation, and are
         * read back from there.
         */
        fun newInstance(header: String, url: String): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(HEADER, header)
                    putString(WEB_URL, url)
                }
            }
        }
    }

    override fun inflateView(view: View): View {
        return super.inflateView(view).also {
            binding = FragmentWebViewBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing header gives an empty title.
        val header = arguments?.getString(HEADER)
        setTitle(header ?: "")
        stretchContent()
        binding.lottieProgressBar.viewVisible()
        initWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        with(binding) {
            with(contentWebView) {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        lottieProgressBar.viewGone()
                    }
                }
                // With no url stored nothing is loaded, so onPageFinished never fires and the
                // progress animation stays visible.
                arguments?.getString(WEB_URL)?.let { loadUrl(it) }
            }
        }
    }

    override fun onLeftActionBtnClick() {
        with(binding) {
            // Back steps through the web view's history first and closes the fragment only when no
            // earlier page remains.
            if (contentWebView.canGoBack()) {
                contentWebView.goBack()
            } else {
                dismiss()
            }
        }
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun setupLeftButton() {
    }

}
