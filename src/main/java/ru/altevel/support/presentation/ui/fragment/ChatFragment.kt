/*
 * Hosts a support chat inside a web view. When the view is created, it starts a loading animation
 * and builds a JivoSdk on contentWebView, with this fragment as listener and TechData taken from
 * the arguments, then calls prepare. The SDK calls onLoadFinished to hide the animation.
 * onDestroyView detaches the listener and releases the web view. newInstance stores the device UID
 * and error text that getTechData reads back.
 */
package ru.altevel.support.presentation.ui.fragment

import android.os.Bundle
import android.view.View

import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.base.presentation.ui.fragments.BaseFragment
import ru.altevel.support.R
import ru.altevel.support.data.network.model.TechData
import ru.altevel.support.databinding.FragmentChatBinding
import ru.altevel.support.presentation.utils.jivochatsdk.JivoSdk
import ru.altevel.support.presentation.utils.support_chat_sdk.ISupportChatListener
import ru.altevel.support.presentation.utils.support_chat_sdk.ISupportChatSdk

class ChatFragment : BaseFragment(), ISupportChatListener {

    override val contentLayout: Int = R.layout.fragment_chat
    private lateinit var binding: FragmentChatBinding
    /**
     * Non-null only between initChat and onDestroyView.
     */
    private var supportChatSdk: ISupportChatSdk? = null

    override fun getStyle(): Style =
        Style.TOOLBAR

    override fun inflateView(view: View): View {
        val inflated = super.inflateView(view)
        binding = FragmentChatBinding.bind(inflated)
        return inflated
    }

    override fun setupLeftButton() {
        //empty
    }

    override fun setupRightButton() {
        hideActionButton()
    }

    override fun onLeftActionBtnClick() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.chat_header)
        viewVisible(binding.progressBar)
        // The animation keeps running until the SDK calls onLoadFinished.
        binding.progressBar.playAnimation()
        initChat()
    }

    private fun initChat() {
        JivoSdk(
            requireActivity(),
            binding.contentWebView
        ).apply {
            // The listener and tech data are set before prepare() is called.
            setListener(this@ChatFragment)
            setTechData(getTechData())
            prepare()
        }.also {
            supportChatSdk = it
        }
    }

    override fun onDestroyView() {
        // The listener is cleared before release so no onLoadFinished reaches a binding whose view
        // is being destroyed.
        supportChatSdk?.setListener(null)
        supportChatSdk?.releaseWebView()
        supportChatSdk = null
        super.onDestroyView()
    }

    override fun onLoadFinished() {
        viewGone(binding.progressBar)
        binding.progressBar.cancelAnimation()
    }

    private fun getTechData(): TechData = TechData(
        arguments?.getString(DEVICE_UID_DATA).orEmpty(),
        arguments?.getString(ERROR_DESCRIPTION).orEmpty(),
    )

    companion object {
        const val DEVICE_UID_DATA = "DEVICE_UID_DATA"
        const val ERROR_DESCRIPTION = "ERROR_DESCRIPTION"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            deviceUid: String,
            error: String = ""
        ): ChatFragment = ChatFragment().apply {
            // error defaults to "", and JvmOverloads also gives Java callers a one-argument
            // newInstance.
            arguments = Bundle().apply {
                putString(DEVICE_UID_DATA, deviceUid)
                putString(ERROR_DESCRIPTION, error)
            }
        }

    }

}
