package ru.altevel.paymenthistory.presentation.ui.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter

/**
 * Класс, обеспечивающий внедрение и управление зависимостями. Аннотация @InjectPresenter указывает на
 * обязанность PresenterBinder внедрения экземпляра класса (см. метод bind()). Метод providePresenter
 * создает экземпляр требуемого класса (обеспечивает внедрение в presenter с помощью DI Dagger)
 */
class `PaymentHistoryDetailedFragment$$PresentersBinder` :
    moxy.PresenterBinder<PaymentHistoryDetailedFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<PaymentHistoryDetailedFragment>> {
        return mutableListOf<PresenterField<PaymentHistoryDetailedFragment>>().apply {
            add(PresenterBinder())
        }
    }

    /**
     * The name "presenter" refers to the fragment property that bind() assigns.
     */
    inner class PresenterBinder : PresenterField<PaymentHistoryDetailedFragment>(
        "presenter",
        null,
        PaymentHistoryDetailedPresenter::class.java
    ) {

        override fun bind(target: PaymentHistoryDetailedFragment, presenter: MvpPresenter<*>) {
            // Only a PaymentHistoryDetailedPresenter is accepted; any other type throws
            // ClassCastException.
            target.presenter = presenter as PaymentHistoryDetailedPresenter
        }

        /**
         * Delegates to the fragment, so Moxy stores the Dagger-built presenter rather than
         * creating its own.
         */
        override fun providePresenter(target: PaymentHistoryDetailedFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
