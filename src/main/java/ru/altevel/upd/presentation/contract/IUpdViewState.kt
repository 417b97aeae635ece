/*
 * Provides the Moxy view state for IUpdView; with no methods, it has no commands to queue or
 * replay.
 */
package ru.altevel.upd.presentation.contract

import moxy.viewstate.MvpViewState

class `IUpdView$$State`: MvpViewState<IUpdView>(), IUpdView
