/*
 * Runs correction (recalculation) operations on the fiscal printer and then updates the current
 * shift totals. Incoming corrections add to the receipts total and outgoing ones to the
 * expenditure total. Each operation first fetches the current user and passes their name and taxId
 * to FiscalPrinterManager, together with two values read from printer preferences. Only after the
 * printer call completes is the amount added to the shift. The RecalculationNewFfd overloads also
 * fill in the correction's entities and pass its taxation type. Tax names are read from the menu
 * database and cached in memory.
 */
package ru.zenlalio.core.interactor.operations

import io.reactivex.Completable
import io.reactivex.Single
import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor
import ru.zenlalio.print.lib.domain.model.Recalculation
import ru.zenlalio.print.lib.domain.model.RecalculationNewFfd
import ru.zenlalio.shift.domain.usecase.ShiftUseCase
import ru.altevel.account.domain.ICredentialsManager
import ru.altevel.account.domain.SubscriptionHelper
import ru.altevel.account.domain.model.Subscription
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries
import ru.altevel.payment.domain.usecase.ReceiptManager

class OperationsFrRecalculateInteractor(
    private val fiscalPrinterManager: FiscalPrinterManager,
    private val shiftUseCase: ShiftUseCase,
    private val receiptManager: ReceiptManager,
    private val credentialsManager: ICredentialsManager,
    private val printerPreferencesHelper: PrinterPreferencesHelper,
    private val subscriptionHelper: SubscriptionHelper,
    private val menuAndProductsQueries: MenuAndProductsQueries
) : IOperationsFrRecalculateInteractor {

    /**
     * Cache for getTaxValues, where empty means not loaded yet. If the query returns an empty
     * list, the database is queried again on every call.
     */
    private var taxes: List<String> = emptyList()

    override fun recalculateIn(recalculation: Recalculation): Completable {
        // If the user lookup or the printer call fails, andThen never subscribes to the shift
        // update, so the shift total changes only after a successful printer operation.
        return credentialsManager.getCurrentUserRx()
            .flatMapCompletable { userModel ->
                fiscalPrinterManager.recalculation(
                    recalculation,
                    userModel.fullReadableName,
                    userModel.taxId,
                    isElectronicallyReport,
                    companyEmail
                )
            }
            .andThen(
                Completable.defer {
                    // defer builds the shift update only at subscription time, so whatever
                    // addReceiptsTotal does when called happens after the printer step and not
                    // while the chain is being built.
                    shiftUseCase.addReceiptsTotal(
                        recalculation.amount
                    )
                }
            )
    }

    override fun recalculateOut(recalculation: Recalculation): Completable {
        return credentialsManager.getCurrentUserRx()
            .flatMapCompletable { userModel ->
                fiscalPrinterManager.recalculation(
                    recalculation,
                    userModel.fullReadableName,
                    userModel.taxId,
                    isElectronicallyReport,
                    companyEmail
                )
            }
            .andThen(
                Completable.defer {
                    // Outgoing corrections count toward the shift's expenditure total instead of
                    // receipts.
                    shiftUseCase.addExpenditureTotal(
                        recalculation.amount
                    )
                }
            )
    }

    override fun getTaxValues(): Single<List<String>> {
        return if (taxes.isEmpty()) {
            // The query runs lazily when the Single is subscribed. A null tax name becomes an
            // empty string, so the list keeps one entry per tax row.
            Single.fromCallable {
                taxes = menuAndProductsQueries.queryAllTaxValues()
                    .map { tax -> tax.name ?: "" }
                return@fromCallable taxes
            }
        } else {
            Single.just(taxes)
        }
    }

    /**
     * Follows the same sequence as the Recalculation overload, but adds total instead of amount
     * and passes the taxation type converted for the printer.
     */
    override fun recalculateIn(recalculation: RecalculationNewFfd): Completable {
        return credentialsManager.getCurrentUserRx()
            .flatMapCompletable { userModel ->
                recalculation.entities = receiptManager.getCorrectionReceiptEntities(recalculation.items)
                // entities was just set on the same recalculation object from its items, so the
                // printer receives those correction entities.
                return@flatMapCompletable fiscalPrinterManager.recalculation(
                    recalculation,
                    userModel.fullReadableName,
                    userModel.taxId,
                    recalculation.taxationType.toPrinterTaxationType(),
                    isElectronicallyReport,
                    companyEmail
                )
            }
            .andThen(
                Completable.defer {
                    shiftUseCase.addReceiptsTotal(
                        recalculation.total
                    )
                }
            )
    }

    override fun recalculateOut(recalculation: RecalculationNewFfd): Completable {
        return credentialsManager.getCurrentUserRx()
            .flatMapCompletable { userModel ->
                recalculation.entities = receiptManager.getCorrectionReceiptEntities(recalculation.items)
                fiscalPrinterManager.recalculation(
                    recalculation,
                    userModel.fullReadableName,
                    userModel.taxId,
                    recalculation.taxationType.toPrinterTaxationType(),
                    isElectronicallyReport,
                    companyEmail
                )
            }
            .andThen(
                Completable.defer {
                    shiftUseCase.addExpenditureTotal(
                        recalculation.total
                    )
                }
            )
    }

    /**
     * Passed straight through to the shift use case.
     */
    override fun isCurrentShiftFiscal(): Single<Boolean> {
        return shiftUseCase.isCurrentShiftFiscal()
    }

    /**
     * The report is electronic only when the CORRECTION_CHECK_OFF subscription is enabled and
     * printing the correction report is off. It is re-evaluated on every access.
     */
    private val isElectronicallyReport: Boolean
        get() = (subscriptionHelper.isEnabled(Subscription.CORRECTION_CHECK_OFF) &&
            !printerPreferencesHelper.printCorrectionReport)

    /**
     * Read from preferences on each operation, so a changed email applies to the next correction.
     */
    private val companyEmail: String get() = printerPreferencesHelper.companyEmail

}
