/*
 * Records each call on IPaymentHistoryCommentView as a command object and forwards it to every
 * attached view, so a presenter can make view calls whether or not a view is attached. Each
 * overriding method builds a command holding its arguments and hands it to
 * viewCommands.beforeApply. It then stops if no view is attached; otherwise it calls the same
 * method on each view in views and hands the command to afterApply. Every command uses
 * OneExecutionStateStrategy, under which beforeApply queues a command and afterApply removes it.
 * So a call made with no view attached waits and is replayed through the command's apply once a
 * view attaches, while a delivered call is not replayed.
 */
package ru.altevel.paymenthistory.presentation.contract

import java.math.BigDecimal

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.altevel.paymenthistory.presentation.model.PaymentHistoryItemVM

/**
 * Implements the view interface itself, so the presenter talks to this object as if it were the
 * view; views and viewCommands come from MvpViewState and are shared by all methods below.
 */
class `IPaymentHistoryCommentView$$State` : MvpViewState<IPaymentHistoryCommentView>(),
        IPaymentHistoryCommentView {
    /**
     * Cash and card sums are kept as two separate values rather than one total.
     */
    override fun showFinalRefundView(
        itemVM: PaymentHistoryItemVM,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        emailOrPhone: String?
    ) {
        // The arguments are captured now and passed on unchanged, with no checks.
        val command = ShowFinalRefundViewCommand(itemVM, cashSum, cardSum, comment, emailOrPhone)
        // Queueing must come before the no-view check: if it came after, a call made while no view
        // is attached would be dropped instead of replayed on attach.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays in the queue until a view
        // attaches.
        if (hasNotView()) return
        // With two attached views, each receives the same call once.
        for (view in views) {
            view.showFinalRefundView(itemVM, cashSum, cardSum, comment, emailOrPhone)
        }
        // Runs only after every view has handled the call, so the command leaves the queue only
        // once it has been delivered.
        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other refund methods, takes a single price instead of separate cash and card
     * sums; the steps are the same as in showFinalRefundView.
     */
    override fun showInputCashRefundView(
        itemVM: PaymentHistoryItemVM,
        price: BigDecimal,
        comment: String,
        emailOrPhone: String?
    ) {
        val command = ShowInputCashRefundViewCommand(itemVM, price, comment, emailOrPhone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showInputCashRefundView(itemVM, price, comment, emailOrPhone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same argument shape and queue-then-deliver steps as showFinalRefundView, recorded under its
     * own command class.
     */
    override fun showSigmaPayRefundView(
        itemVM: PaymentHistoryItemVM,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        emailOrPhone: String?
    ) {
        val command = ShowSigmaPayRefundViewCommand(itemVM, cashSum, cardSum, comment, emailOrPhone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showSigmaPayRefundView(itemVM, cashSum, cardSum, comment, emailOrPhone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Same shape as showSigmaPayRefundView; only the command class and the view method differ.
     */
    override fun showQrCodeRefundView(
        itemVM: PaymentHistoryItemVM,
        cashSum: BigDecimal,
        cardSum: BigDecimal,
        comment: String,
        emailOrPhone: String?
    ) {
        val command = ShowQrCodeRefundViewCommand(itemVM, cashSum, cardSum, comment, emailOrPhone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showQrCodeRefundView(itemVM, cashSum, cardSum, comment, emailOrPhone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so its command carries no state.
     */
    override fun hideLoadingAndKeyboard() {
        val command = HideLoadingAndKeyboardCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideLoadingAndKeyboard()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The Int error is passed through untouched; what it stands for is left to the view, and this
     * class does no lookup or validation.
     */
    override fun setPhoneError(error: Int) {
        val command = SetPhoneErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setPhoneError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun setCompanyEmailError(error: Int) {
        val command = SetCompanyEmailErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCompanyEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    override fun setEmailError(error: Int) {
        val command = SetEmailErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setEmailError(error)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The visible flag is stored in the command, so a replay after attach shows or hides using the
     * value given at call time.
     */
    override fun showDigitalReceipt(visible: Boolean) {
        val command = ShowDigitalReceiptCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDigitalReceipt(visible)
        }
        viewCommands.afterApply(command)
    }

    override fun showCompanyEmail(visible: Boolean) {
        val command = ShowCompanyEmailCommand(visible)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCompanyEmail(visible)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The companyEmail string is stored in the command, so a replay delivers the value given at
     * this call, not a later one.
     */
    override fun setCompanyEmail(companyEmail: String) {
        val command = SetCompanyEmailCommand(companyEmail)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCompanyEmail(companyEmail)
        }
        viewCommands.afterApply(command)
    }

    override fun setCompanyEmailActive() {
        val command = SetCompanyEmailActiveCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.setCompanyEmailActive()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class below names its method in the tag string and repeats
     * OneExecutionStateStrategy; apply is what the queue runs on replay, so it must call the same
     * view method with the same stored values as the overriding method above.
     */
    inner class SetCompanyEmailActiveCommand :
            ViewCommand<IPaymentHistoryCommentView>("setCompanyEmailActive", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.setCompanyEmailActive()
        }
    }

    /**
     * Holding the argument as a val lets the replayed call use exactly the value the presenter
     * passed.
     */
    inner class SetCompanyEmailCommand(
        val companyEmail: String
    ) : ViewCommand<IPaymentHistoryCommentView>("setCompanyEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.setCompanyEmail(companyEmail)
        }
    }

    inner class ShowCompanyEmailCommand(
        val visible: Boolean
    ) : ViewCommand<IPaymentHistoryCommentView>("showCompanyEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.showCompanyEmail(visible)
        }
    }

    inner class ShowDigitalReceiptCommand(
        val visible: Boolean
    ) : ViewCommand<IPaymentHistoryCommentView>("showDigitalReceipt", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.showDigitalReceipt(visible)
        }
    }

    inner class SetEmailErrorCommand(
        val error: Int
    ) : ViewCommand<IPaymentHistoryCommentView>("setEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.setEmailError(error)
        }
    }

    inner class SetCompanyEmailErrorCommand(
        val error: Int
    ) : ViewCommand<IPaymentHistoryCommentView>("setCompanyEmailError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.setCompanyEmailError(error)
        }
    }

    inner class SetPhoneErrorCommand(
        val error: Int
    ) : ViewCommand<IPaymentHistoryCommentView>("setPhoneError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.setPhoneError(error)
        }
    }

    inner class HideLoadingAndKeyboardCommand :
            ViewCommand<IPaymentHistoryCommentView>("hideLoadingAndKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.hideLoadingAndKeyboard()
        }
    }

    /**
     * Fields mirror the method's parameters one for one, including the nullable emailOrPhone, so
     * apply rebuilds the original call.
     */
    inner class ShowQrCodeRefundViewCommand(
        val itemVM: PaymentHistoryItemVM,
        val cashSum: BigDecimal,
        val cardSum: BigDecimal,
        val comment: String,
        val emailOrPhone: String?
    ) : ViewCommand<IPaymentHistoryCommentView>("showQrCodeRefundView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.showQrCodeRefundView(itemVM, cashSum, cardSum, comment, emailOrPhone)
        }
    }

    inner class ShowSigmaPayRefundViewCommand(
        val itemVM: PaymentHistoryItemVM,
        val cashSum: BigDecimal,
        val cardSum: BigDecimal,
        val comment: String,
        val emailOrPhone: String?
    ) : ViewCommand<IPaymentHistoryCommentView>("showSigmaPayRefundView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.showSigmaPayRefundView(itemVM, cashSum, cardSum, comment, emailOrPhone)
        }
    }

    /**
     * Keeps price instead of cash and card sums, matching the parameters of
     * showInputCashRefundView.
     */
    inner class ShowInputCashRefundViewCommand(
        val itemVM: PaymentHistoryItemVM,
        val price: BigDecimal,
        val comment: String,
        val emailOrPhone: String?
    ) : ViewCommand<IPaymentHistoryCommentView>("showInputCashRefundView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.showInputCashRefundView(itemVM, price, comment, emailOrPhone)
        }
    }

    /**
     * Built in showFinalRefundView and replayed through apply if no view was attached at that
     * moment.
     */
    inner class ShowFinalRefundViewCommand(
        val itemVM: PaymentHistoryItemVM,
        val cashSum: BigDecimal,
        val cardSum: BigDecimal,
        val comment: String,
        val emailOrPhone: String?
    ) : ViewCommand<IPaymentHistoryCommentView>("showFinalRefundView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: IPaymentHistoryCommentView) {
            view.showFinalRefundView(itemVM, cashSum, cardSum, comment, emailOrPhone)
        }
    }
}
