/*
 * Callback for finished text input and the end of a judge animation.
 */
package ru.altevel.base.presentation.ui.views

interface ActionListener {

    fun onCompleteInput(inputText: String)
    fun onEndJudgeAnimation()

}
