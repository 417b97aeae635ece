/*
 * Lets the user pick a backend address from the fixed SERVERS list and, on confirm, stores it and
 * restarts the app process. Choosing a spinner item copies it into the current-server text view.
 * OK then writes that text to netConfigRepository on an IO thread, dismisses the dialog and
 * triggers ProcessPhoenix on success. Dismissal disposes any pending save held in subscriptions.
 */
package ru.altevel.auth.presentation.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.jakewharton.processphoenix.ProcessPhoenix

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import ru.altevel.auth.R
import ru.altevel.auth.databinding.DialogFragmentServerSwitcherBinding
import ru.altevel.base.data.repository.INetConfigRepository
import ru.altevel.base.presentation.ui.dialogs.BaseQaslDialog
import ru.altevel.base.utils.extensions.addTo

import timber.log.Timber

class ServerSwitcherDialog(
    val activity: Activity,
    private val netConfigRepository: INetConfigRepository
) : BaseQaslDialog(activity) {

    /**
     * Assigned in onCreate only when the dialog has a view; initView, saveData and the OK handler
     * all read it, so they depend on that assignment.
     */
    private lateinit var binding: DialogFragmentServerSwitcherBinding
    private val subscriptions = CompositeDisposable()

    override val contentLayout: Int? = R.layout.dialog_fragment_server_switcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.let {
            binding = DialogFragmentServerSwitcherBinding.bind(it)
        }
    }

    override fun render() {
        setTitle(R.string.Settings)
        // Stops OK from closing the dialog right away; dismissal comes from doAfterTerminate once
        // the save finishes or fails.
        dismissOnOkButton = false

        setOkButton(R.string.action_btn_confirm) { onOkButtonClicked() }
        setCancelButton(R.string.action_btn_cancel) { dismiss() }
        initView()
    }

    private fun initView() {
        val adapter = ArrayAdapter<String>(
            activity,
            android.R.layout.simple_dropdown_item_1line,
            SERVERS
        )

        val spinner = binding.serverSettingsSwitcherSpinner
        // The selection block below maps the stored address with indexOf, which gives -1 for an
        // address outside SERVERS. The filter drops that case, so the spinner stays on its first
        // item.
        spinner.adapter = adapter

        // Preselects the current server if it is one of the known ones
        Single
            .fromCallable { netConfigRepository.url }
            .map { url -> SERVERS.indexOf(url) }
            .filter { it >= 0 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { selection -> spinner.setSelection(selection) },
                { throwable -> Timber.tag(binding.javaClass.simpleName).e(throwable) }
            )

        spinner.onItemSelectedListener = OnServerItemSelectedListener(SERVER_SPINNER)
        // Shows the stored address even when it is not in SERVERS; this text, not the spinner, is
        // what OK saves.
        binding.serverSettingsCurrentTextView.text = netConfigRepository.url
    }

    override fun dismiss() {
        // clear disposes every pending subscription, such as an unfinished save, while leaving the
        // container reusable.
        subscriptions.clear()
        super.dismiss()
    }

    /**
     * Copies the spinner's chosen item into the text view. Any id other than SERVER_SPINNER
     * throws, so each listener must be built with that id.
     */
    private fun saveData(id: Int) {
        with(binding) {
            when (id) {
                SERVER_SPINNER -> {
                    val selectedItem = serverSettingsSwitcherSpinner.selectedItem.toString()
                    serverSettingsCurrentTextView.text = selectedItem
                }
                else -> throw RuntimeException("Unknown id:" + id)
            }
        }
    }

    private fun onOkButtonClicked() {
        // The repository write runs on an IO thread. A restart is triggered only on success; a
        // failure is logged, and the dialog still closes through doAfterTerminate.
        Completable.fromAction { netConfigRepository.url = binding.serverSettingsCurrentTextView.text.toString() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { dismiss() }
            .subscribe(
                { ProcessPhoenix.triggerRebirth(activity) }
            ) { throwable -> Timber.tag(javaClass.simpleName).e(throwable) }
            .addTo(subscriptions)
    }

    private inner class OnServerItemSelectedListener(private val id: Int) :
        AdapterView.OnItemSelectedListener {
        // The first callback comes from the spinner's initial layout, not from a user choice.
        private var initialCallback = true

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
            // Only the flag is cleared here, so every later callback reaches saveData.
            if (initialCallback) {
                initialCallback = false
                return
            }
            saveData(id)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            // do nothing
        }
    }

    companion object {
        private const val SERVER_SPINNER = 1
        private const val CUSTOM_INPUT = 2
        private const val HTTPS_PROTOCOL = "https://"

        /**
         * Addresses offered in the spinner; their order gives the positions that the preselection
         * matches against.
         */
        internal val SERVERS = arrayOf(
            "https://enter.vendor.example",
            "https://enter-qa1.vendor-test.example",
            "https://enter-qa2.vendor-test.example",
            "https://enter-qa3.vendor-test.example",
            "https://enter-qa4.vendor-test.example",
            "https://enter-dev1.vendor-test.example",
            "https://enter-dev2.vendor-test.example",
            "https://enter-dev3.vendor-test.example",
            "https://enter-dev4.vendor-test.example",
            "https://enter-demo1.vendor-test.example",
            "https://enter-demo2.vendor-test.example",
            "https://admin-enter.vendor-test.example",
            "https://enter-androidtest.vendor-test.example"
        )
    }
}
