/*
 * Declares a Moxy view contract that adds no methods of its own.
 */
package ru.altevel.upd.presentation.contract

import moxy.MvpView

interface IUpdView : MvpView
