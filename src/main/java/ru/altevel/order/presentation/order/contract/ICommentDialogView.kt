/*
 * Declares the comment dialog's view, which adds nothing to the base view's calls.
 */
package ru.altevel.order.presentation.order.contract

import ru.altevel.base.presentation.contract.IBaseView

interface ICommentDialogView : IBaseView
