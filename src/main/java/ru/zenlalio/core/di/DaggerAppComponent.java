package ru.zenlalio.core.di;
import com.altevel.beertap.domain.scenario.BeerTapsScenario;
import com.altevel.beertap.domain.scenario.BeerTapsScenario_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;
import ru.zenlalio.shift.di.ShiftComponent;
import ru.zenlalio.shift.di.ShiftModule;
import ru.zenlalio.shift.presentation.presenter.CloseShiftPresenter;
import ru.zenlalio.shift.presentation.presenter.OpenShiftPresenter;
import ru.altevel.account.di.tariff.TariffComponent;
import ru.altevel.account.di.tariff.TariffModule;
import ru.altevel.account.presentation.presenter.TrialTariffInfoFeaturesPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment;
import ru.altevel.account.presentation.ui.dialog.TrialTariffInfoFeaturesDialogFragment_MembersInjector;
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog;
import ru.altevel.account.presentation.ui.dialog.UsualTariffDialog_MembersInjector;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser;
import ru.altevel.support.di.SupportComponent;
import ru.altevel.support.di.SupportModule;
import ru.altevel.support.presentation.presenter.AssistanceMenuPresenter;
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment;
import ru.altevel.support.presentation.ui.fragment.AssistanceMenuFragment_MembersInjector;
import ru.altevel.tables.di.TablesComponent;
import ru.altevel.tables.di.TablesModule;
import ru.altevel.tables.presentation.presenter.BoardsActivityPresenter;
import ru.altevel.tables.presentation.presenter.BoardsFragmentPresenter;
import ru.altevel.tables.presentation.presenter.RoomOrdersFragmentPresenter;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity;
import ru.altevel.tables.presentation.ui.activity.BoardsActivity_MembersInjector;
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment;
import ru.altevel.tables.presentation.ui.fragment.BoardsFragment_MembersInjector;
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment;
import ru.altevel.tables.presentation.ui.fragment.RoomOrdersFragment_MembersInjector;
import ru.altevel.transport.di.TransportComponent;
import ru.altevel.transport.di.TransportModule;
import ru.altevel.transport.presentation.presenter.EndRoutePresenter;
import ru.altevel.transport.presentation.presenter.OpenRoutePresenter;
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment;
import ru.altevel.transport.presentation.ui.fragment.EndRouteFragment_MembersInjector;
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment;
import ru.altevel.transport.presentation.ui.fragment.OpenRouteFragment_MembersInjector;
import ru.altevel.upd.data.UpdRepository;
import ru.altevel.upd.di.UpdComponent;
import ru.altevel.upd.di.UpdModule;
import ru.altevel.upd.di.UpdModule_ProvideRepositoryFactory;
import ru.altevel.upd.di.UpdModule_ProvideRutokenInteractorFactory;
import ru.altevel.upd.di.UpdModule_ProvideUpdInteractorFactory;
import ru.altevel.upd.domain.UpdInteractor;
import ru.altevel.upd.domain.usecase.RutokenInteractor;
import ru.altevel.upd.presentation.presenter.UpdBeerTapDocumentPresenter;
import ru.altevel.upd.presentation.presenter.UpdDocumentPresenter;
import ru.altevel.upd.presentation.presenter.UpdDocumentsListPresenter;
import ru.altevel.upd.presentation.presenter.UpdInitialPresenter;
import ru.altevel.upd.presentation.presenter.UpdLandingPresenter;
import ru.altevel.upd.presentation.presenter.UpdPresenter;
import ru.altevel.upd.presentation.presenter.UpdSetOnTapPresenter;
import ru.altevel.upd.presentation.ui.activity.UpdActivity;
import ru.altevel.upd.presentation.ui.activity.UpdActivity_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdBeerTapDocumentFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdDocumentsListFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdInitialFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdLandingFragment_MembersInjector;
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment;
import ru.altevel.upd.presentation.ui.fragment.UpdSetOnTapFragment_MembersInjector;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.CloseShiftFragment_MembersInjector;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment;
import ru.zenlalio.shift.presentation.ui.fragment.OpenShiftFragment_MembersInjector;
import ru.altevel.settings.data.utils.DiscoveryLanDeviceInteractor;
import ru.altevel.settings.data.utils.LanDiscoveryManager;
import ru.altevel.settings.data.utils.NetworkInterfaceProvider;
import ru.altevel.settings.data.utils.PortAvailabilityValidator;
import ru.altevel.settings.di.SettingsComponent;
import ru.altevel.settings.di.SettingsModule;
import ru.altevel.settings.di.SettingsModule_ProvideLanDiscoveryManagerFactory;
import ru.altevel.settings.di.SettingsModule_ProvideNetworkInterfaceProviderFactory;
import ru.altevel.settings.di.SettingsModule_ProvidePortAvailabilityValidatorFactory;
import ru.altevel.settings.di.SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory;
import ru.altevel.settings.domain.CancelDepositUseCase;
import ru.altevel.settings.domain.CancelDepositUseCase_Factory;
import ru.altevel.settings.domain.CreateDepositUseCase;
import ru.altevel.settings.domain.CreateDepositUseCase_Factory;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase;
import ru.altevel.settings.domain.GetActualTariffStatusUseCase_Factory;
import ru.altevel.settings.domain.UpdateTariffsUseCase;
import ru.altevel.settings.domain.UpdateTariffsUseCase_Factory;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter;
import ru.altevel.settings.presentation.presenter.ResetRegistrationPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter;
import ru.altevel.settings.presentation.presenter.SettingsDebugPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter;
import ru.altevel.settings.presentation.presenter.SettingsGeneralPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter;
import ru.altevel.settings.presentation.presenter.SettingsInfoPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingMilkPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMarkingWaterPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter;
import ru.altevel.settings.presentation.presenter.SettingsMenuPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsPrintersPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScalesPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter;
import ru.altevel.settings.presentation.presenter.SettingsScannersPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter;
import ru.altevel.settings.presentation.presenter.SettingsSubscriptionPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTerminalsPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter;
import ru.altevel.settings.presentation.presenter.SettingsTestPresenter_Factory;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter;
import ru.altevel.settings.presentation.presenter.SettingsWorkshopPresenter_Factory;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment;
import ru.altevel.settings.presentation.ui.fragment.BaseSettingsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsDebugFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsGeneralFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsInfoFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsMenuFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsPrintersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsTerminalsFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment;
import com.altevel.pvz.data.PvzOrderRepository;
import com.altevel.pvz.di.PvzComponent;
import com.altevel.pvz.di.PvzModule;
import com.altevel.pvz.domain.PvzOrderInteractor;
import com.altevel.pvz.presentation.current_order.presenter.PvzOrderPresenter;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment;
import com.altevel.pvz.presentation.current_order.ui.fragment.PvzOrderFragment_MembersInjector;
import com.altevel.pvz.presentation.orders_screen.presenter.PvzPresenter;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment;
import com.altevel.pvz.presentation.orders_screen.ui.fragment.PvzFragment_MembersInjector;
import ru.altevel.auth.data.network.datasource.AndroidMxRecordsDataSource;
import ru.altevel.auth.data.repository.EmailSMTPValidator;
import ru.altevel.auth.di.registration.RegistrationComponent;
import ru.altevel.auth.di.registration.RegistrationModule;
import ru.altevel.auth.domain.usecase.ActivationKassaUseCase;
import ru.altevel.auth.domain.usecase.RegistrationUseCase;
import ru.altevel.auth.presentation.presenter.RegistrationFormPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationNewKassaPresenter;
import ru.altevel.auth.presentation.presenter.RegistrationWelcomePresenter;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationFormFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationNewKassaFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment;
import ru.altevel.auth.presentation.ui.fragment.RegistrationWelcomeFragment_MembersInjector;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper;
import ru.altevel.mainmenu.di.productCard.ProductCardComponent;
import ru.altevel.mainmenu.di.productCard.ProductCardModule;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
import ru.altevel.mainmenu.domain.usecase.ProductCardInteractor;
import ru.altevel.mainmenu.presentation.productCard.presenter.ProductCardPresenter;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment;
import ru.altevel.mainmenu.presentation.productCard.ui.fragment.ProductCardFragment_MembersInjector;
import ru.altevel.order.data.db.model.IOrderItem;
import ru.altevel.order.di.prepayment.PrepaymentComponent;
import ru.altevel.order.domain.usecase.ChangePrepaymentAmountInteractor;
import ru.altevel.order.domain.usecase.CheckReceivedAmountMoneyUseCase;
import ru.altevel.order.presentation.payment.prepayment.presenter.InputPrepaymentAmountPresenter;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment;
import ru.altevel.settings.presentation.ui.activity.SettingsActivity_MembersInjector;
import ru.altevel.settings.presentation.ui.dialogs.ResetRegistrationFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingMilkFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsMarkingWaterFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScalesFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsScannersFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsSubscriptionFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsTestFragment_MembersInjector;
import ru.altevel.settings.presentation.ui.fragment.SettingsWorkshopFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.math.BigDecimal;
import ru.altevel.mainmenu.data.utils.ProductTypeHelper_Factory;
import ru.altevel.order.domain.usecase.QrOrderUseCase;
import ru.altevel.order.domain.usecase.QrOrderUseCase_Factory;
import ru.altevel.order.presentation.payment.prepayment.ui.fragment.InputCustomPaymentAmountDialogFragment_MembersInjector;
import ru.altevel.payment.di.operationdone.PaymentOperationDoneComponent;
import ru.altevel.payment.di.qrcode.PaymentQrCodeComponent;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter;
import ru.altevel.payment.presentation.presenter.OperationDonePresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowQrCodePresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.OperationDoneFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowQrCodeFragment_MembersInjector;
import ru.altevel.paymenthistory.di.paymenthistory.PaymentHistoryComponent;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor;
import ru.altevel.paymenthistory.domain.usecase.PaymentHistoryInteractor_Factory;
import ru.altevel.paymenthistory.domain.usecase.RefundUseCase;
import ru.altevel.paymenthistory.domain.usecase.RefundUseCase_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryAtolPayPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCashInputPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryCommentPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryDetailedPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryFinalPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryListPresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryQrCodePresenter_Factory;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter;
import ru.altevel.paymenthistory.presentation.presenter.PaymentHistoryRefundPresenter_Factory;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCommentFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryDetailedFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryListFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryRefundFragment_MembersInjector;
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent;
import ru.altevel.payment.di.bonusballs.PaymentBonusBallsComponent;
import ru.altevel.payment.di.card.PaymentCardComponent;
import ru.altevel.payment.di.cashdone.PaymentCashDoneComponent;
import ru.altevel.payment.di.cashinput.PaymentCashInputComponent;
import ru.altevel.payment.di.choosescript.PaymentChooseScriptComponent;
import ru.altevel.payment.di.electronicreceipt.PaymentDigitalReceiptComponent;
import ru.altevel.payment.di.payment.PaymentComponent;
import ru.altevel.payment.domain.model.ElectronicReceiptVM;
import ru.altevel.payment.domain.usecase.BonusBallsUseCase;
import ru.altevel.payment.domain.usecase.BonusBallsUseCase_Factory;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter_Factory;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter;
import ru.altevel.payment.presentation.presenter.DigitalReceiptPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowBonusBallsPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCardPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashDonePresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowCashInputPresenter_Factory;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter;
import ru.altevel.payment.presentation.presenter.PayFlowChooseScriptPresenter_Factory;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment;
import ru.altevel.payment.presentation.ui.fragment.DigitalReceiptFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowBonusBallsFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCardFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashDoneFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowCashInputFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment;
import ru.altevel.payment.presentation.ui.fragment.PayFlowChooseScriptFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryAtolPayFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryCashInputFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryFinalFragment_MembersInjector;
import ru.altevel.paymenthistory.presentation.ui.fragment.PaymentHistoryQrCodeFragment_MembersInjector;
import ru.zenlalio.core.offer.di.OfferComponent;
import ru.zenlalio.core.offer.presentation.presenter.OfferPresenter;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity;
import ru.zenlalio.core.offer.presentation.ui.activity.OfferActivity_MembersInjector;
import ru.zenlalio.operations.di.OperationsComponent;
import ru.zenlalio.operations.di.OperationsModule;
import ru.zenlalio.operations.presentation.presenters.OperationsCorrectionPresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsIncomeOutcomePresenter;
import ru.zenlalio.operations.presentation.presenters.OperationsMenuPresenter;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsCorrectionFragment_MembersInjector;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsIncomeOutcomeFragment_MembersInjector;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment;
import ru.zenlalio.operations.presentation.ui.fragment.OperationsMenuFragment_MembersInjector;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.order.di.order.OrderComponent;
import ru.altevel.order.di.order.OrderModule;
import ru.altevel.order.domain.usecase.OrderDefersUseCase;
import ru.altevel.order.domain.usecase.OrderItemClickUseCase;
import ru.altevel.order.domain.usecase.OrderPaymentUseCase;
import ru.altevel.order.domain.usecase.OrderUpdatesUseCase;
import ru.altevel.order.presentation.deffered.presenter.DeferredOrdersPresenter;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment;
import ru.altevel.order.presentation.deffered.ui.fragment.DeferredOrdersDialogFragment_MembersInjector;
import ru.altevel.order.presentation.divide.presenter.DivideDialogPresenter;
import ru.altevel.order.presentation.divide.presenter.DivideOrderWeightPresenter;
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog;
import ru.altevel.order.presentation.divide.ui.dialog.DivideOrderWeightDialog_MembersInjector;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment;
import ru.altevel.order.presentation.divide.ui.fragment.DivideDialogFragment_MembersInjector;
import ru.altevel.order.presentation.order.presenter.NewOrderPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCancelWithdrawPresenter;
import ru.altevel.order.presentation.order.presenter.OrderCommentPresenter;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCancelWithdrawFragment_MembersInjector;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderCommentFragment_MembersInjector;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment;
import ru.altevel.order.presentation.order.ui.fragment.OrderFragment_MembersInjector;
import ru.altevel.order.presentation.replacement.presenter.ReplacementPresenter;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment;
import ru.altevel.order.presentation.replacement.ui.fragment.ReplacementDialogFragment_MembersInjector;
import ru.altevel.order.presentation.sno.presenter.DividedBySnoOrdersPresenter;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment;
import ru.altevel.order.presentation.sno.ui.fragment.DividedBySnoOrdersDialogFragment_MembersInjector;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment_MembersInjector;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.loyalty.di.LoyaltyComponent;
import ru.altevel.loyalty.di.LoyaltyModule;
import ru.altevel.loyalty.presentation.presenter.AddDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyItemManualDiscountPresenter;
import ru.altevel.loyalty.presentation.presenter.LoyaltyManualDiscountPresenter;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyManualDiscountDialogFragment_MembersInjector;
import ru.altevel.mainmenu.di.MainMenuComponent;
import ru.altevel.mainmenu.di.MainMenuModule;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectNewItemTypePresenter;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.freePrice.presenter.NewFreePricePresenter;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment;
import ru.altevel.mainmenu.presentation.freePrice.ui.fragment.FreePriceFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.presenter.CatalogPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.MainMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.NewMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.presenter.SearchMenuPresenter;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity;
import ru.altevel.mainmenu.presentation.menu.ui.activity.BaseMainMenuActivity_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration;
import ru.altevel.mainmenu.presentation.menu.ui.activity.SplashScreenAfterMigration_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.CatalogFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.NewMenuFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment;
import ru.altevel.mainmenu.presentation.menu.ui.fragment.SearchMenuFragment_MembersInjector;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;
import ru.altevel.marketing.domain.usecase.GetStoriesUseCase;
import ru.altevel.marketing.domain.usecase.SetStoryWasShownUseCase;
import ru.altevel.notification.domain.UserNotificationInteractor;
import ru.zenlalio.core.installer.di.InstallerComponent;
import ru.zenlalio.core.installer.di.InstallerModule;
import ru.zenlalio.core.installer.di.InstallerModule_ProvideInstallerPresenterFactory;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity;
import ru.zenlalio.core.installer.presentation.activity.InstallerActivity_MembersInjector;
import ru.zenlalio.core.installer.presentation.presenter.InstallerPresenter;
import ru.zenlalio.core.splash.SplashActivity;
import ru.zenlalio.core.splash.SplashActivity_MembersInjector;
import ru.zenlalio.core.splash.di.LauncherComponent;
import ru.zenlalio.core.splash.presentation.presenter.CountryPresenter;
import ru.zenlalio.core.splash.presentation.presenter.GreetingPresenter;
import ru.zenlalio.core.splash.presentation.presenter.LauncherPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationDoneSplashPresenter;
import ru.zenlalio.core.splash.presentation.presenter.MigrationPresenter;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.CountryFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.GreetingFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.LauncherFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationDoneSplashFragment_MembersInjector;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment;
import ru.zenlalio.core.splash.presentation.ui.fragment.MigrationFragment_MembersInjector;
import ru.altevel.egais.di.EgaisComponent;
import ru.altevel.egais.di.EgaisModule;
import ru.altevel.egais.presentation.presenter.EgaisPresenter;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment;
import ru.altevel.egais.presentation.ui.fragment.EgaisFragment_MembersInjector;
import ru.altevel.fiscal.di.FiscalComponent;
import ru.altevel.fiscal.di.FiscalModule;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog;
import ru.altevel.fiscal.presentation.ui.dialog.PopUpErrorDialog_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.AddDiscountFragment_MembersInjector;
import ru.altevel.loyalty.presentation.ui.fragment.LoyaltyItemManualDiscountFragment_MembersInjector;
import ru.altevel.mainmenu.data.network.model.RateGoodProduct;
import ru.altevel.mainmenu.di.createProduct.CreateProductComponent;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateProductPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.CreateServicePresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectCategoryPresenter;
import ru.altevel.mainmenu.presentation.createProduct.presenter.SelectExpertisePresenter;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment;
import ru.altevel.order.di.credit.CreditComponent;
import ru.altevel.order.di.installment.InstallmentComponent;
import ru.altevel.order.domain.usecase.CreditPaymentInteractor;
import ru.altevel.order.domain.usecase.InstallmentPaymentInteractor;
import ru.altevel.order.presentation.payment.credit.presenter.CreditPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment;
import ru.altevel.order.presentation.payment.credit.ui.fragment.CreditPaymentInputAmountDialogFragment_MembersInjector;
import ru.altevel.order.presentation.payment.installment.presenter.InstallmentPaymentInputAmountPresenter;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment;
import ru.altevel.order.presentation.payment.installment.ui.fragment.InstallmentAmountDialogFragment_MembersInjector;
import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.beertap.di.BeerTapModule;
import com.altevel.beertap.presentation.choose_tap.presenter.ChooseTapPresenter;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment;
import com.altevel.beertap.presentation.choose_tap.ui.fragment.ChooseTapFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.presenter.SelectTapVolumePresenter;
import com.altevel.beertap.presentation.tapstab.presenter.TapsPresenter;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment_MembersInjector;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.TapsFragment_MembersInjector;
import ru.zenlalio.core.di.db.DataBaseModule;
import ru.zenlalio.core.di.global.DataModule;
import ru.zenlalio.core.di.global.InteractorModule;
import ru.zenlalio.core.di.global.NetworkDataSourceModule;
import ru.zenlalio.core.di.global.RepositoryModule;
import ru.zenlalio.core.di.global.RetrofitModule;
import ru.zenlalio.core.di.global.UseCaseModule;
import ru.zenlalio.core.di.global.UtilModule;
import ru.zenlalio.core.di.manager.ManagerModule;
import ru.zenlalio.core.di.service.ServiceModule;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule;
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.di.auth.AuthModule;
import ru.altevel.auth.presentation.presenter.ActivationCodePresenter;
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter;
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter;
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment;
import ru.altevel.base.domain.permissions.PermissionsModule;
import ru.altevel.clients.di.ClientsComponent;
import ru.altevel.clients.di.ClientsModule;
import ru.altevel.clients.presentation.presenter.ClientCardPresenter;
import ru.altevel.clients.presentation.presenter.ClientSearchPresenter;
import ru.altevel.clients.presentation.presenter.LoyaltyCardsDialogPresenter;
import ru.altevel.clients.presentation.ui.activity.ClientsActivity;
import ru.altevel.clients.presentation.ui.activity.ClientsActivity_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment;
import ru.altevel.clients.presentation.ui.fragment.ClientCardFragment_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment;
import ru.altevel.clients.presentation.ui.fragment.ClientSearchFragment_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardNewClientFragment_MembersInjector;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment;
import ru.altevel.clients.presentation.ui.fragment.LoyaltyCardsDialogFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectCategoryFragment_MembersInjector;
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectExpertiseFragment_MembersInjector;
import com.altevel.beertap.data.BeerTapRepository;
import ru.zenlalio.core.base.providers.BuildInfoProvider;
import ru.zenlalio.core.installer.data.ApplicationManager;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber;
import ru.zenlalio.shift.domain.usecase.BalanceManager;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase;
import ru.altevel.appointment.data.AppointmentRepository;
import ru.altevel.appointment.data.mapper.AppointmentMapper;
import ru.altevel.appointment.di.AppointmentsComponent;
import ru.altevel.appointment.di.AppointmentsModule;
import ru.altevel.appointment.domain.AppointmentUseCase;
import ru.altevel.appointment.domain.CreateAppointmentUseCase;
import ru.altevel.appointment.presentation.presenter.AppointmentInfoPresenter;
import ru.altevel.appointment.presentation.presenter.AppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.CategorySearchPresenter;
import ru.altevel.appointment.presentation.presenter.CreateAppointmentPresenter;
import ru.altevel.appointment.presentation.presenter.MasterSearchPresenter;
import ru.altevel.appointment.presentation.presenter.ServiceSearchPresenter;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentInfoFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment;
import ru.altevel.appointment.presentation.ui.fragment.AppointmentsFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.CategorySelectDialogFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment;
import ru.altevel.appointment.presentation.ui.fragment.CreateAppointmentFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.MasterSearchDialogFragment_MembersInjector;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment;
import ru.altevel.appointment.presentation.ui.fragment.ServiceSearchDialogFragment_MembersInjector;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment_MembersInjector;
import ru.altevel.base.data.mqtt.model.BaseRequest;
import ru.altevel.base.data.mqtt.model.IWebSocketSubscriber;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper;
import ru.altevel.base.domain.events.AppDialogHandler;
import ru.altevel.base.domain.events.AppNotificationEvents;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher;
import ru.altevel.base.utils.base64.Base64Encoder;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.clients.data.mapper.CashBoxClientMapper;
import ru.altevel.clients.domain.ClientsInteractor;
import ru.altevel.egais.data.AlcoFauApiRepository;
import ru.altevel.egais.data.AlcoSettingsRepository;
import ru.altevel.egais.data.AlcoUtmApiRepository;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper;
import ru.altevel.mainmenu.data.repository.CreateProductRepository;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase;
import ru.altevel.marketing.data.BannersPreferencesHelper;
import ru.altevel.order.data.mapper.AgentDataMapper;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase;
import ru.altevel.order.domain.usecase.BoardOrderUseCase;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CheckSnoUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase;
import ru.altevel.order.domain.utils.CisResponseValidator;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase;
import ru.altevel.settings.data.utils.ConfigurationManager;
import ru.altevel.tables.data.BoardRepository;
import ru.altevel.tables.data.db.datasource.BoardsDataSource;
import ru.altevel.tables.data.mapper.BoardMapper;
import ru.altevel.tables.domain.BoardsManager;
import java.util.Map;
import ru.zenlalio.core.installer.data.DownloaderRepository;
import ru.zenlalio.core.repository.network.INetworkDataSource;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator;
import ru.altevel.account.data.db.datasource.EmployeeDataSource;
import ru.altevel.account.data.mapper.EmployeeMapper;
import ru.altevel.account.data.repository.EmployeeRepository;
import ru.altevel.account.domain.utils.NumberEmojiHelper;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase;
import ru.altevel.base.data.mqtt.MqttDelegate;
import ru.altevel.base.data.mqtt.MqttDispatcher;
import ru.altevel.base.data.mqtt.model.TopicType;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper;
import ru.altevel.base.data.prefs.ExternalStorageHelper;
import ru.altevel.base.domain.helpers.FeatureHelper;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase;
import ru.altevel.base.domain.usecase.GlobalAlertUseCase;
import ru.altevel.base.domain.usecase.IGlobalAlertSubscriptions;
import ru.altevel.base.domain.usecase.IGlobalAlertUseCase;
import ru.altevel.base.domain.usecase.MqttSaveUseCase;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager;
import ru.altevel.kirgizia.data.datasource.IKirgiziaNetworkDataSource;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage;
import ru.altevel.kirgizia.domain.usecase.HashProvider;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository;
import ru.altevel.loyalty.domain.NewLoyaltyManager;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper;
import ru.altevel.mainmenu.data.mapper.MenuMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuItemRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.MenuProductRepository;
import ru.altevel.mainmenu.data.repository.MenuRepository;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.offer.data.OfferManager;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource;
import ru.altevel.order.data.db.queries.OrderQueries;
import ru.altevel.order.data.mapper.DiscountMapper;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper;
import ru.altevel.order.data.mapper.OrderItemMapper;
import ru.altevel.order.data.mapper.OrderItemServiceMapper;
import ru.altevel.order.data.mapper.OrderMapper;
import ru.altevel.order.data.repository.OrderCancelReasonRepository;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository;
import ru.altevel.order.data.repository.OrderItemPostAction;
import ru.altevel.order.data.repository.OrderItemRepository;
import ru.altevel.order.data.repository.OrderItemServicePostAction;
import ru.altevel.order.data.repository.OrderItemServiceRepository;
import ru.altevel.order.data.repository.OrderPostAction;
import ru.altevel.order.data.repository.OrderRepository;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.FFD12UseCase;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase;
import ru.altevel.order.domain.usecase.OrderHelperUseCase;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase;
import ru.altevel.order.domain.usecase.OrderSplitUseCase;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper;
import ru.altevel.payment.data.mapper.DetailsMapper;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper;
import ru.altevel.payment.data.mapper.OrderDetailsMapper;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase;
import ru.altevel.settings.data.NetConfigRepository;
import java.util.Set;
import ru.zenlalio.core.CashRegisterApplication;
import ru.zenlalio.core.base.providers.SigmaUIProvider;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase;
import ru.zenlalio.core.manager.ISynchronizationProblemResolverManager;
import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider;
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager;
import ru.zenlalio.core.service.sntp.SntpSynchronizer;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory;
import ru.zenlalio.core.synchronization.uc.SynchronizationUseCase;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest;
import ru.zenlalio.hardware.domain.helpers.UsbHelper;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper;
import ru.zenlalio.shift.data.mapper.ShiftMapper;
import ru.zenlalio.shift.data.network.datasource.IShiftCCSDataSource;
import ru.zenlalio.shift.data.network.datasource.IShiftCounterCCSDataSource;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper;
import ru.zenlalio.shift.data.repository.IShiftCounterRepository;
import ru.zenlalio.shift.data.repository.IShiftRepository;
import ru.zenlalio.shift.data.repository.ShiftCounterRepository;
import ru.zenlalio.shift.data.repository.ShiftRepository;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase;
import ru.zenlalio.terminal.domain.manager.TerminalManager;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper;
import ru.zenlalio.terminal.domain.provider.TerminalProvider;
import ru.zenlalio.terminal.domain.validators.TerminalValidator;
import ru.altevel.account.data.db.datasource.SellPointDataSource;
import ru.altevel.account.data.db.datasource.UserDataSource;
import ru.altevel.account.data.mapper.SellPointMapper;
import ru.altevel.account.data.mapper.UserMapper;
import ru.altevel.account.data.prefs.SubscriptionPrefs;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper;
import ru.altevel.account.data.repository.IUserRepository;
import ru.altevel.account.data.repository.SellPointRepository;
import ru.altevel.account.data.repository.TariffsRepository;
import ru.altevel.account.data.repository.UserRepository;
import ru.altevel.account.domain.ITariffModuleUpdates;
import ru.altevel.account.domain.RequestTokenUseCase;
import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.UnauthorisedEventHandler;
import ru.altevel.account.domain.helpers.TariffStateHelper;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase;
import ru.altevel.account.domain.usecase.TariffNotificationManager;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource;
import ru.altevel.auth.data.repository.RegistrationRepository;
import ru.altevel.auth.data.repository.RootRepository;
import ru.altevel.auth.domain.usecase.RegistrationInteractor;
import ru.altevel.base.data.network.RetrofitFactory;
import ru.altevel.base.data.network.SigmaRetrofit;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;
import ru.altevel.base.data.prefs.ServerPrefs;
import ru.altevel.base.data.prefs.SharedPreferencesProvider;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper;
import ru.altevel.base.domain.events.IAppDialogHandler;
import ru.altevel.base.domain.provider.ISyncOrderingProvider;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider;
import ru.altevel.base.domain.usecase.IRestSyncUseCase;
import ru.altevel.base.domain.usecase.ISyncManager;
import ru.altevel.base.domain.usecase.ISynchronizationUseCase;
import ru.altevel.base.domain.usecase.IUpdateEndpointsUseCase;
import ru.altevel.base.domain.usecase.IUsualTariffSubjectProvider;
import ru.altevel.base.domain.usecase.SaveDataUseCase;
import ru.altevel.base.domain.usecase.SendDataUseCase;
import ru.altevel.base.domain.usecase.SingleAppMigrator;
import ru.altevel.base.domain.usecase.SynchronizationManager;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase;
import ru.altevel.base.providers.ISntpTimeProvider;
import ru.altevel.base.providers.ResourceProvider;
import ru.altevel.base.utils.SntpTimeSyncer;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries;
import ru.altevel.mainmenu.data.mapper.ServiceMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource;
import ru.altevel.mainmenu.data.repository.ServiceRepository;
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.SpecialistRepository;
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.SupplierRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper;
import ru.altevel.notification.data.UserNotificationRepository;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource;
import ru.altevel.notification.data.mapper.UserNotificationMapper;
import ru.altevel.notification.data.network.datasource.IUserNotificationCCSDataSource;
import ru.altevel.order.data.mapper.QrcTipsMapper;
import ru.altevel.order.data.mapper.SupplierDataMapper;
import ru.altevel.order.data.repository.QrcTipsRepository;
import ru.altevel.order.domain.usecase.QrcTipsUseCase;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase;
import ru.altevel.order.domain.usecase.ScannerUseCase;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase;
import ru.altevel.payment.data.mapper.QrcDataMapper;
import ru.altevel.payment.data.repository.QrPaymentsRepository;
import ru.altevel.payment.data.repository.QrcDataRepository;
import ru.altevel.payment.domain.usecase.QrCodePaymentUseCase;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase;
import ru.altevel.payment.domain.usecase.ReceiptManager;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper;
import ru.altevel.settings.contract.ISettingsResetRegistration;
import ru.altevel.settings.data.SettingsRepository;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper;
import ru.altevel.settings.domain.SettingsInteractor;
import ru.altevel.support.data.SupportRepository;
import ru.altevel.support.data.prefs.SupportPreferencesHelper;
import ru.altevel.support.domain.SupportManager;
import ru.altevel.tables.data.RoomRepository;
import ru.altevel.tables.data.db.datasource.RoomsDataSource;
import ru.altevel.tables.data.mapper.RoomMapper;
import ru.altevel.transport.data.TransportNumberRepository;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper;
import ru.altevel.transport.domain.usecase.RoutesInteractor;
import ru.altevel.upd.domain.utils.UpdEventDispatcher;
import android.content.Context;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import ru.altevel.account.domain.ICredentialsManager;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource;
import ru.altevel.appointment.data.network.datasource.IAppointmentCCSDataSource;
import ru.altevel.auth.data.repository.ValidationRepository;
import ru.altevel.base.data.db.QaslDatabase;
import ru.altevel.base.data.db.datasource.IDatabaseCloudCacheServerDataSource;
import ru.altevel.base.data.prefs.IFeatureTogglePrefs;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs;
import ru.altevel.base.data.repository.INetConfigRepository;
import ru.altevel.base.domain.helpers.IFeatureEventManager;
import ru.altevel.base.domain.helpers.IFeatureHelper;
import ru.altevel.base.domain.usecase.ISendKassaInfoUseCase;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker;
import ru.altevel.mainmenu.data.db.datasource.ExpertiseCCSDataSource;
import ru.altevel.mainmenu.data.db.datasource.ServiceCCSDataSource;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository;
import ru.altevel.mainmenu.domain.usecase.INewMenuUseCase;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase;
import ru.altevel.settings.data.WorkshopRepository;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource;
import ru.zenlalio.core.base.providers.BuildInfoProvider_Factory;
import ru.zenlalio.core.data.db.BaseDatabaseHelper;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideDatabaseHelperFactory;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideQaslDatabaseHelperFactory;
import ru.zenlalio.core.di.global.DataModule_ProvidePreferencesManagerFactory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_NetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNetConfigRepositoryFactory;
import ru.zenlalio.core.di.global.UseCaseModule_EntityGlobalAlertUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideSendKassaInfoUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideAndroidHardwareProviderFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideFirebaseRemoteConfigFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideResourceProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideCredentialsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideDeviceListSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideDeviceManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideScaleManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideScannersManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideTariffModuleUpdatesFactory;
import ru.zenlalio.core.domain.usecase.UpdateEndpointsUseCase_Factory;
import ru.zenlalio.core.service.sntp.SntpSynchronizer_Factory;
import ru.zenlalio.hardware.IDeviceListSubjectProvider;
import ru.zenlalio.hardware.domain.helpers.UsbHelper_Factory;
import ru.zenlalio.hardware.domain.usecase.IDeviceManager;
import ru.zenlalio.print.lib.service.utils.ReceiptPrintUtils_Factory;
import ru.zenlalio.qasl_reader_lib.IScannersManager;
import ru.zenlalio.qasl_reader_lib.data.prefs.ScannerPreferencesHelper_Factory;
import ru.zenlalio.terminal.domain.manager.TerminalManager_Factory;
import ru.zenlalio.terminal.domain.prefs.TerminalPreferencesHelper_Factory;
import ru.zenlalio.terminal.domain.provider.TerminalProvider_Factory;
import ru.altevel.account.data.db.datasource.EmployeeDataSource_Factory;
import ru.altevel.account.data.db.datasource.SellPointDataSource_Factory;
import ru.altevel.account.data.db.datasource.UserDataSource_Factory;
import ru.altevel.account.data.mapper.EmployeeMapper_Factory;
import ru.altevel.account.data.mapper.SellPointMapper_Factory;
import ru.altevel.account.data.mapper.UserMapper_Factory;
import ru.altevel.account.data.prefs.SubscriptionPrefs_Factory;
import ru.altevel.account.data.prefs.TariffsPreferencesHelper_Factory;
import ru.altevel.account.data.repository.EmployeeRepository_Factory;
import ru.altevel.account.data.repository.TariffsRepository_Factory;
import ru.altevel.account.data.repository.UserRepository_Factory;
import ru.altevel.account.domain.RequestTokenUseCase_Factory;
import ru.altevel.account.domain.SubscriptionHelper_Factory;
import ru.altevel.account.domain.usecase.RefreshTokenUseCase_Factory;
import ru.altevel.account.domain.usecase.SyncTariffsUseCase_Factory;
import ru.altevel.account.domain.usecase.TariffNotificationManager_Factory;
import ru.altevel.account.domain.usecase.TrialTariffNotificationManager_Factory;
import ru.altevel.account.domain.usecase.UsualTariffNotificationManager_Factory;
import ru.altevel.analytics.domain.deviceinfo.CollectKassaInfoUseCase_Factory;
import ru.altevel.auth.data.db.datasource.AuthDbDataSource_Factory;
import ru.altevel.auth.data.network.datasource.RegistrationNetworkDataSource_Factory;
import ru.altevel.auth.data.network.datasource.RootNetworkDataSource_Factory;
import ru.altevel.auth.data.network.datasource.ValidationNetworkDataSource_Factory;
import ru.altevel.auth.data.repository.RegistrationRepository_Factory;
import ru.altevel.auth.data.repository.RootRepository_Factory;
import ru.altevel.auth.data.repository.ValidationRepository_Factory;
import ru.altevel.auth.domain.usecase.AuthorizationUseCase_Factory;
import ru.altevel.auth.domain.usecase.RegistrationInteractor_Factory;
import ru.altevel.base.data.db.datasource.IBaseDataSource;
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource;
import ru.altevel.base.data.db.datasource.OrmLiteBaseDataSource_Factory;
import ru.altevel.base.data.network.RetrofitFactory_Factory;
import ru.altevel.base.data.network.SigmaRetrofit_Factory;
import ru.altevel.base.data.prefs.AccountInfoPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.CloneDebugPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.DeviceInfoPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper_Factory;
import ru.altevel.base.data.prefs.ServerPrefs_Factory;
import ru.altevel.base.data.prefs.SharedPreferencesProvider_Factory;
import ru.altevel.base.data.prefs.SyncPreferences_Factory;
import ru.altevel.base.data.prefs.WebFeatureTogglePrefs_Factory;
import ru.altevel.base.domain.events.AppNotificationEvents_Factory;
import ru.altevel.base.domain.helpers.FeatureEventManager_Factory;
import ru.altevel.base.domain.helpers.FeatureHelper_Factory;
import ru.altevel.base.domain.permissions.PermissionsModule_ProvidePermissionsProviderFactory;
import ru.altevel.base.domain.permissions.PermissionsModule_ProvideRxPermissionsFactory;
import ru.altevel.base.domain.permissions.PermissionsProvider;
import ru.altevel.base.domain.permissions.rxpermissions.RxPermissions;
import ru.altevel.base.domain.remoteconfig.provider.RemoteConfigProvider_Factory;
import ru.altevel.base.domain.usecase.UnauthorizedAlertUseCase_Factory;
import ru.altevel.base.providers.IAndroidHardwareProvider;
import ru.altevel.base.providers.IResourceProvider;
import ru.altevel.base.providers.ResourceProvider_Factory;
import ru.altevel.egais.data.prefs.AlcoSettingsPreferencesHelper_Factory;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper_Factory;
import ru.altevel.fiscal.data.prefs.WorkshopPrinterPreferencesHelper_Factory;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory;
import ru.altevel.fiscal.data.repository.printer.PrinterFactory_Factory;
import ru.altevel.fiscal.domain.provider.FiscalPrinterProvider_Factory;
import ru.altevel.fiscal.domain.usecase.WorkshopPrinterManager_Factory;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper;
import ru.altevel.mainmenu.data.mapper.ProductVariationTaxValueMapper_Factory;
import ru.altevel.mainmenu.data.repository.MenuCategoryRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository;
import ru.altevel.mainmenu.data.repository.ProductVariationTaxValueRepository_Factory;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationTaxValueRepository;
import ru.altevel.scales.data.prefs.ScalesPreferencesHelper_Factory;
import ru.altevel.scales.domain.IScaleManager;
import ru.altevel.settings.data.NetConfigRepository_Factory;
import ru.altevel.settings.data.SettingsRepository_Factory;
import ru.altevel.settings.data.WorkshopRepository_Factory;
import ru.altevel.settings.data.db.datasource.WorkshopDataSource_Factory;
import ru.altevel.settings.data.prefs.SettingsPreferencesHelper_Factory;
import ru.altevel.settings.data.utils.ConfigurationManager_Factory;
import ru.altevel.support.data.prefs.SupportPreferencesHelper_Factory;
import com.altevel.beertap.data.BeerTapRepository_Factory;
import com.altevel.beertap.data.mapper.BeerTapMapper_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory;
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper_Factory;
import ru.altevel.account.data.repository.SellPointRepository_Factory;
import ru.altevel.appointment.data.AppointmentRepository_Factory;
import ru.altevel.appointment.data.db.datasource.OrmliteAppointmentDataSource_Factory;
import ru.altevel.appointment.data.mapper.AppointmentMapper_Factory;
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource_Factory;
import ru.altevel.base.data.mqtt.MqttDelegate_Factory;
import ru.altevel.clients.data.CashBoxClientRepository_Factory;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource;
import ru.altevel.clients.data.db.datasource.OrmLiteCashBoxClientDataSource_Factory;
import ru.altevel.clients.data.mapper.CashBoxClientMapper_Factory;
import ru.altevel.loyalty.data.mapper.LoyaltyCardDiscountValueMapper_Factory;
import ru.altevel.loyalty.data.mapper.LoyaltyCardMapper_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuAndProductsQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuModifierDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.MenuModifiersQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteMenuProductDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.ServiceQueriesDbSource_Factory;
import ru.altevel.mainmenu.data.db.queries.MenuAndProductsQueries_Factory;
import ru.altevel.mainmenu.data.db.queries.MenuModifiersQueries_Factory;
import ru.altevel.mainmenu.data.db.queries.ServiceQueries_Factory;
import ru.altevel.mainmenu.data.mapper.AlcoholDetailsMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ExpertiseMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuItemMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuItemMenuItemMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierGroupMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuModifierMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MenuProductMenuModifierGroupLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper;
import ru.altevel.mainmenu.data.mapper.ProductUnitMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ServiceMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SpecialistMapper_Factory;
import ru.altevel.mainmenu.data.repository.ExpertiseRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuItemMenuItemRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuItemRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierGroupRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuModifierRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuProductMenuModifierGroupLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuProductRepository_Factory;
import ru.altevel.mainmenu.data.repository.MenuRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductUnitRepository_Factory;
import ru.altevel.mainmenu.data.repository.ProductVariationRepository_Factory;
import ru.altevel.mainmenu.data.repository.ServiceRepository_Factory;
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction_Factory;
import ru.altevel.mainmenu.domain.mapper.MainMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.mapper.SearchItemModelMapper_Factory;
import ru.altevel.order.data.db.datasource.OrderQueriesDbSource_Factory;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource;
import ru.altevel.order.data.db.datasource.OrmLiteOrderDataSource_Factory;
import ru.altevel.order.data.db.queries.OrderQueries_Factory;
import ru.altevel.order.data.mapper.DiscountMapper_Factory;
import ru.altevel.order.data.mapper.OrderCancelReasonMapper_Factory;
import ru.altevel.order.data.mapper.OrderMapper_Factory;
import ru.altevel.order.data.mapper.OrderTypeMapper;
import ru.altevel.order.data.mapper.OrderTypeMapper_Factory;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper;
import ru.altevel.order.data.mapper.OrderWithdrawReasonMapper_Factory;
import ru.altevel.order.data.repository.OrderCancelReasonRepository_Factory;
import ru.altevel.order.data.repository.OrderPostAction_Factory;
import ru.altevel.order.data.repository.OrderRepository_Factory;
import ru.altevel.order.data.repository.OrderTypeRepository;
import ru.altevel.order.data.repository.OrderTypeRepository_Factory;
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository;
import ru.altevel.order.data.repository.OrderWithdrawReasonRepository_Factory;
import ru.altevel.tables.data.BoardRepository_Factory;
import ru.altevel.tables.data.RoomRepository_Factory;
import ru.altevel.tables.data.db.datasource.BoardsDataSource_Factory;
import ru.altevel.tables.data.db.datasource.RoomsDataSource_Factory;
import ru.altevel.tables.data.mapper.BoardMapper_Factory;
import ru.altevel.tables.data.mapper.RoomMapper_Factory;
import ru.altevel.transport.data.prefs.TransportPreferencesHelper_Factory;
import ru.zenlalio.core.di.db.DataBaseModule_ProvideSQLiteOpenHelperFactory;
import ru.zenlalio.core.di.global.UseCaseModule_SynchronizationUseCaseCommonCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_SynchronizationUseCaseFactory;
import ru.zenlalio.core.di.manager.ManagerModule_SynchronizationProblemResolverManagerFactory;
import ru.zenlalio.core.rest_synchronization.data.mapper.DetailServiceMapper_Factory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.di.ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory;
import ru.zenlalio.core.rest_synchronization.providers.RestSyncRepoProvider_Factory;
import ru.zenlalio.core.rest_synchronization.use_cases.RestSyncUseCase_Factory;
import ru.zenlalio.core.rest_synchronization.use_cases.UnsupportedEntitiesManager_Factory;
import ru.zenlalio.core.websocket.di.upload.apk.UpdateApkSubscriber_Factory;
import ru.zenlalio.shift.data.db.datasource.ShiftCounterDbDataSource_Factory;
import ru.zenlalio.shift.data.db.datasource.ShiftDbDataSource_Factory;
import ru.zenlalio.shift.data.mapper.ShiftCounterMapper_Factory;
import ru.zenlalio.shift.data.mapper.ShiftMapper_Factory;
import ru.zenlalio.shift.data.repository.ShiftCounterRepository_Factory;
import ru.zenlalio.shift.data.repository.ShiftRepository_Factory;
import ru.altevel.analytics.data.logupload.provider.LogPathsProviderFactory_Factory;
import ru.altevel.analytics.data.logupload.repository.LogUploadRepository_Factory;
import ru.altevel.base.data.prefs.UnsupportedCCSSyncHelper_Factory;
import ru.altevel.base.domain.provider.SyncOrderingProvider_Factory;
import ru.altevel.base.domain.usecase.CCSSyncDispatcher_Factory;
import ru.altevel.base.domain.usecase.SaveDataUseCase_Factory;
import ru.altevel.base.domain.usecase.SendDataUseCase_Factory;
import ru.altevel.loyalty.data.db.datasource.CumulativeThresholdDataSource_Factory;
import ru.altevel.loyalty.data.db.datasource.LoyaltyIdsLinkDataSource_Factory;
import ru.altevel.loyalty.data.repository.CumulativeThresholdRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository_Factory;
import ru.altevel.loyalty.data.repository.LoyaltyIdsLinkRepository_Factory;
import ru.altevel.mainmenu.data.db.datasource.MarkingDataDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmLiteSpecialistDataSource_Factory;
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource;
import ru.altevel.mainmenu.data.db.datasource.OrmSpecialistSchedulesDataSource_Factory;
import ru.altevel.mainmenu.data.mapper.MarkingDataMapper_Factory;
import ru.altevel.mainmenu.data.mapper.MarkingRulesMapper_Factory;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper;
import ru.altevel.mainmenu.data.mapper.SpecialistExpertiseLinkMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SpecialistSchedulesMapper_Factory;
import ru.altevel.mainmenu.data.mapper.SupplierMapper_Factory;
import ru.altevel.mainmenu.data.repository.MarkingDataRepository_Factory;
import ru.altevel.mainmenu.data.repository.MarkingRulesRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistExpertiseLinkRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistRepository_Factory;
import ru.altevel.mainmenu.data.repository.SpecialistSchedulesRepository_Factory;
import ru.altevel.mainmenu.data.repository.SupplierRepository_Factory;
import ru.altevel.notification.data.UserNotificationRepository_Factory;
import ru.altevel.notification.data.db.datasource.UserNotificationDbDataSource_Factory;
import ru.altevel.notification.data.mapper.UserNotificationMapper_Factory;
import ru.altevel.order.data.mapper.AgentDataMapper_Factory;
import ru.altevel.order.data.mapper.AppliedLoyaltyCampaignInfoMapper_Factory;
import ru.altevel.order.data.mapper.MenuModifierAndGroupMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemFiscalsMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemMapper_Factory;
import ru.altevel.order.data.mapper.OrderItemServiceMapper_Factory;
import ru.altevel.order.data.mapper.PaymentMethodMapper_Factory;
import ru.altevel.order.data.mapper.QrcTipsMapper_Factory;
import ru.altevel.order.data.mapper.SupplierDataMapper_Factory;
import ru.altevel.order.data.repository.OrderItemFiscalsRepository_Factory;
import ru.altevel.order.data.repository.OrderItemPostAction_Factory;
import ru.altevel.order.data.repository.OrderItemRepository_Factory;
import ru.altevel.order.data.repository.OrderItemServicePostAction_Factory;
import ru.altevel.order.data.repository.OrderItemServiceRepository_Factory;
import ru.altevel.order.data.repository.QrcTipsRepository_Factory;
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource_Factory;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource_Factory;
import ru.altevel.payment.data.mapper.DetailMenuModifierMapper_Factory;
import ru.altevel.payment.data.mapper.DetailsMapper_Factory;
import ru.altevel.payment.data.mapper.ElectronicReceiptMapper_Factory;
import ru.altevel.payment.data.mapper.OrderDetailsMapper_Factory;
import ru.altevel.payment.data.mapper.PaymentOperationMapper_Factory;
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper_Factory;
import ru.altevel.payment.data.mapper.QrcDataMapper_Factory;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository_Factory;
import ru.altevel.payment.data.repository.PaymentOperationRepository_Factory;
import ru.altevel.payment.data.repository.PaymentScriptRepository_Factory;
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository_Factory;
import ru.altevel.payment.data.repository.QrcDataRepository_Factory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;
import ru.zenlalio.core.base.providers.SigmaUIProvider_Factory;
import ru.zenlalio.core.di.global.NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceDataSourceFactory;
import ru.zenlalio.core.di.global.RepositoryModule_ProvideNewFreePriceRepositoryFactory;
import ru.zenlalio.core.di.global.RetrofitModule_ProvidePicassoFactory;
import ru.zenlalio.core.di.global.RetrofitModule_ProvideRateGoodsServiceFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideCalculatorInputUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideNewMenuUseCaseFactory;
import ru.zenlalio.core.di.global.UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderManagerFactory;
import ru.zenlalio.core.di.service.ServiceModule_ProvidesSntpSynchronizerFactory;
import ru.zenlalio.core.synchronization.transaction.TransactionSessionFactory_Factory;
import ru.zenlalio.core.websocket.di.upload.apk.ApkRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.changes.ChangesSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncRequest_Factory;
import ru.zenlalio.core.websocket.di.upload.resync.ResyncSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventSubscriber_Factory;
import ru.zenlalio.core.websocket.di.upload.shared_events.SharedEventsRequest_Factory;
import ru.zenlalio.shift.data.prefs.ShiftPreferencesHelper_Factory;
import ru.zenlalio.shift.domain.usecase.BalanceManager_Factory;
import ru.zenlalio.shift.domain.usecase.ShiftUseCase_Factory;
import ru.altevel.analytics.data.deviceinfo.provider.FiscalInfoProvider_Factory;
import ru.altevel.analytics.data.logupload.subscriber.LogRequest_Factory;
import ru.altevel.analytics.data.logupload.subscriber.UploadLogsSubscriber_Factory;
import ru.altevel.analytics.domain.deviceinfo.KassaInfoManager_Factory;
import ru.altevel.analytics.domain.logupload.LogZipArchiver_Factory;
import ru.altevel.analytics.domain.logupload.LogsUploadUseCase_Factory;
import ru.altevel.base.data.mqtt.MqttDispatcher_Factory;
import ru.altevel.base.data.network.interceptor.AppInfoInterceptor_Factory;
import ru.altevel.base.domain.usecase.ForceLoadDataUseCase_Factory;
import ru.altevel.base.domain.usecase.ForceSendDataUseCase_Factory;
import ru.altevel.base.domain.usecase.MqttSaveUseCase_Factory;
import ru.altevel.base.domain.usecase.SynchronizationManager_Factory;
import ru.altevel.base.utils.SntpTimeSyncer_Factory;
import ru.altevel.base.utils.base64.Base64Encoder_Factory;
import ru.altevel.clients.domain.usecase.ReduceClientBonusesSyncUseCase_Factory;
import ru.altevel.egais.data.AlcoFauApiRepository_Factory;
import ru.altevel.egais.data.AlcoUtmApiRepository_Factory;
import ru.altevel.egais.domain.usecase.AlcoFauInteractor_Factory;
import ru.altevel.egais.domain.usecase.AlcoHubInteractor_Factory;
import ru.altevel.fiscal.domain.helper.PrintHelper_Factory;
import ru.altevel.fiscal.domain.usecase.FiscalPrinterManager_Factory;
import ru.altevel.kirgizia.data.datasource.KirgiziaPreferencesHelper_Factory;
import ru.altevel.kirgizia.data.mapper.KirgiziaDataMapper_Factory;
import ru.altevel.kirgizia.data.repository.KirgiziaRepository_Factory;
import ru.altevel.kirgizia.domain.usecase.FiscalStorage_Factory;
import ru.altevel.kirgizia.domain.usecase.HashProvider_Factory;
import ru.altevel.kirgizia.domain.usecase.KirgiziaUseCase_Factory;
import ru.altevel.loyalty.domain.NewLoyaltyManager_Factory;
import ru.altevel.loyalty.domain.usecase.CalculateGiftsUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.ConjunctionsCountUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.DiscountInfoUseCase_Factory;
import ru.altevel.loyalty.domain.usecase.LoyaltyGetDiscountsUseCase_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyChecker_Factory;
import ru.altevel.loyalty.domain.utils.LoyaltyTariffHelper_Factory;
import ru.altevel.mainmenu.data.network.datasource.ServerCreateProductDataSource_Factory;
import ru.altevel.mainmenu.data.repository.CreateProductRepository_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.MilkDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper_Factory;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase_Factory;
import ru.altevel.order.domain.provider.CurrentOrderProvider_Factory;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase_Factory;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddLoyaltyCardToOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase_Factory;
import ru.altevel.order.domain.usecase.BoardOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateTotalPriceForOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CreditCountUseCase_Factory;
import ru.altevel.order.domain.usecase.DatabaseDiffUtilSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DividedBySnoOrdersInteractor_Factory;
import ru.altevel.order.domain.usecase.GetOrderSnoUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase_Factory;
import ru.altevel.order.domain.usecase.QrcTipsUseCase_Factory;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.SendAllOrderDataToServerSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.utils.CisResponseValidator_Factory;
import ru.altevel.payment.domain.usecase.CreateReceiptItemUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.ReceiptManager_Factory;
import ru.altevel.payment.domain.utils.AgentInfoFactory_Factory;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper_Factory;
import ru.altevel.tables.domain.BoardsManager_Factory;
import ru.zenlalio.core.di.global.InteractorModule_ProvideMenuInteractorFactory;
import ru.zenlalio.core.di.global.InteractorModule_ProvideOperationsFrRecalculateInteractorFactory;
import ru.zenlalio.core.di.global.UseCaseModule_GlobalAlertsSubscriptionsFactory;
import ru.zenlalio.core.di.global.UseCaseModule_PrintOutSubjectProviderFactory;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideModuleShiftUseCaseFactory;
import ru.zenlalio.core.di.global.UseCaseModule_UsualTariffDialogClickSubjectProviderFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideFiscalManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOperationsManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideOrderReceiptManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePaymentManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsOrderManagerFactory;
import ru.zenlalio.core.di.manager.ManagerModule_ProvideSettingsReceiptManagerFactory;
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase_Factory;
import ru.zenlalio.hardware.domain.helpers.DeviceConnectionHelper_Factory;
import ru.zenlalio.operations.data.prefs.OperationsPreferencesHelper_Factory;
import ru.zenlalio.operations.presentation.model.NdsTaxCalculator_Factory;
import ru.zenlalio.terminal.domain.validators.TerminalValidator_Factory;
import ru.altevel.account.domain.UnauthorisedEventHandler_Factory;
import ru.altevel.account.domain.helpers.TariffStateHelper_Factory;
import ru.altevel.appointment.domain.AppointmentUseCase_Factory;
import ru.altevel.base.data.prefs.ExternalStorageHelper_Factory;
import ru.altevel.base.domain.events.AppDialogHandler_Factory;
import ru.altevel.base.domain.usecase.SingleAppMigrator_Factory;
import ru.altevel.base.presentation.ui.dialogs.InfoDialogHandler_Factory;
import ru.altevel.clients.domain.ClientsInteractor_Factory;
import ru.altevel.clients.domain.usecase.SaveClientSyncUseCase_Factory;
import ru.altevel.egais.data.AlcoSettingsRepository_Factory;
import ru.altevel.egais.domain.usecase.AlcoInteractorProvider_Factory;
import ru.altevel.egais.domain.usecase.AlcoSettingsInteractor_Factory;
import ru.altevel.mainmenu.data.prefs.MainMenuPreferencesHelper_Factory;
import ru.altevel.mainmenu.domain.datamatrix.DataMatrixInteractor_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AltTobaccoDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.AntisepticDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BeerDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.BioDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesBlockDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.CigarettesDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.FurDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.LightIndustryDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.NcpDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PerfumeryDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.PhotoEquipmentDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.ShoesDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.SoftDrinksDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.TiresDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.datamatrix.parsers.WaterDataMatrixParser_Factory;
import ru.altevel.mainmenu.domain.usecase.BeerMainMenuUseCase_Factory;
import ru.altevel.mainmenu.domain.usecase.GetSpecialistScheduleUseCase_Factory;
import ru.altevel.mainmenu.domain.usecase.WeightBarcodeUseCase_Factory;
import ru.altevel.marketing.data.BannersPreferencesHelper_Factory;
import ru.altevel.order.domain.usecase.AddFreePriceItemInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AddOrderItemServiceInCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.AppointmentOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.CalculateDiscountsUseCase_Factory;
import ru.altevel.order.domain.usecase.CancelPrecheckSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckBeerInLitresInOtherOrderItemUseCase_Factory;
import ru.altevel.order.domain.usecase.CheckDataMatrixInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteCommentFromCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteDataMatrixUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteOrderItemSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DeleteWorkshopItemsFromOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.DropCurrentOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.FFD12UseCase_Factory;
import ru.altevel.order.domain.usecase.LoyaltyOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuProductUseCase_Factory;
import ru.altevel.order.domain.usecase.MainMenuServiceUseCase_Factory;
import ru.altevel.order.domain.usecase.MenuOptionsUseCase_Factory;
import ru.altevel.order.domain.usecase.ModifyItemInOrderSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.MoveOrderToAnotherBoardSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderHelperUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderPrecheckUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderSplitUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderStatesUseCase_Factory;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase_Factory;
import ru.altevel.order.domain.usecase.SaveCommentSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ScannerUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateAppointmentStatusSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateRemindersSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.UpdateStatusOrderSyncUseCase_Factory;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper_Factory;
import ru.altevel.payment.data.repository.PayFlowRepository_Factory;
import ru.altevel.payment.data.repository.PrintReceiptRepository_Factory;
import ru.altevel.payment.data.repository.QrPaymentsRepository_Factory;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate_Factory;
import ru.altevel.payment.domain.usecase.CardPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.CashPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.ComboPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.ElectronicReceiptCreateSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.ElectronicReceiptUseCase_Factory;
import ru.altevel.payment.domain.usecase.FixPrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.OperationPaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.PayFlowManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentManager_Factory;
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase_Factory;
import ru.altevel.payment.domain.usecase.PaymentOrderSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase_Factory;
import ru.altevel.payment.domain.usecase.QrCodePaymentUseCase_Factory;
import ru.altevel.payment.domain.usecase.QrCodePaymentsUseCase_Factory;
import ru.altevel.payment.domain.utils.FillOrderDetailsHelper_Factory;
import ru.altevel.payment.domain.utils.FillOrderFiscalsDetailHelper_Factory;
import ru.altevel.payment.domain.utils.FillOrderServiceDetailsHelper_Factory;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator_Factory;
import ru.altevel.settings.domain.SettingsInteractor_Factory;
import ru.altevel.support.data.SupportRepository_Factory;
import ru.altevel.support.domain.SupportManager_Factory;
import ru.altevel.transport.data.TransportNumberRepository_Factory;
import ru.altevel.transport.data.db.datasource.TransportNumberDataSource_Factory;
import ru.altevel.transport.domain.usecase.RoutesInteractor_Factory;
import ru.altevel.upd.domain.utils.UpdEventDispatcher_Factory;
import com.squareup.picasso.Picasso;
import ru.zenlalio.core.di.global.UseCaseModule_ProvideInstallAppUseCaseFactory;
import ru.zenlalio.core.installer.data.ApplicationManager_Factory;
import ru.zenlalio.core.installer.data.DownloaderRepository_Factory;
import ru.zenlalio.core.installer.domain.use_cases.IInstallAppUseCase;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager;
import ru.zenlalio.core.service.MainService;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService;
import ru.zenlalio.qasl_reader_lib.util.BelritraLicenceUseCase_Factory;
import ru.altevel.account.di.AccountComponent;
import ru.altevel.account.di.AccountModule;
import ru.altevel.account.domain.utils.NumberEmojiHelper_Factory;
import ru.altevel.mainmenu.contract.IMainMenuProductCardUseCase;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.offer.data.OfferManager_Factory;
import ru.altevel.order.di.advance.AdvanceComponent;
import ru.altevel.order.di.advance.AdvanceModule;
import ru.altevel.order.domain.IOrderManager;
import ru.altevel.order.domain.usecase.FormatMoneyInOrderUseCase_Factory;
import ru.altevel.order.domain.usecase.OrderReplaceAndDivideSyncUseCase_Factory;
import ru.altevel.order.domain.usecase.ProductCardUseCase;
import ru.altevel.order.domain.usecase.ProductCardUseCase_Factory;
import ru.altevel.order.domain.usecase.RestaurantOrderReplacementAndDivideUseCase_Factory;
import ru.altevel.paymenthistory.domain.usecase.FFD12RefundUseCase_Factory;
import ru.zenlalio.core.manager.impl.SynchronizationProblemResolverManager_MembersInjector;
import ru.zenlalio.core.service.MainService_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSensitiveChangesReceiver_MembersInjector;
import ru.zenlalio.core.service.sntp.SntpSynchronizationService_MembersInjector;
import ru.altevel.account.data.db.dao.SellPointDao;
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment_MembersInjector;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDao;
import ru.altevel.loyalty.data.db.dao.LoyaltyCardDiscountValueDao;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment_MembersInjector;
import ru.altevel.payment.data.db.dao.PaymentScriptDao;
import android.database.sqlite.SQLiteOpenHelper;
import com.altevel.beertap.domain.IBeerTapRepository;
import ru.altevel.account.data.repository.ISellPointRepository;
import ru.altevel.appointment.data.IAppointmentRepository;
import ru.altevel.base.data.db.datasource.OrmliteCloudCacheServerDataSource;
import ru.altevel.base.data.network.datasource.ICCSEntityNameProvider;
import ru.altevel.base.domain.provider.IRestSyncRepoProvider;
import ru.altevel.base.domain.usecase.ICleanOldMarkingDataUseCase;
import ru.altevel.base.domain.usecase.IPrintOutSubjectProvider;
import ru.altevel.base.presentation.utils.ICalculatorInputValidator;
import ru.altevel.clients.data.network.datasource.ICashBoxClientCCSDataSource;
import ru.altevel.fiscal.domain.usecase.IFiscalManager;
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardCCSDataSource;
import ru.altevel.loyalty.data.network.datasource.ILoyaltyCardDiscountValueCCSDataSource;
import ru.altevel.mainmenu.contract.IMainMenuOrderUseCase;
import ru.altevel.mainmenu.data.db.datasource.IMenuProductDataSource;
import ru.altevel.mainmenu.data.db.datasource.INewFreePriceDataSource;
import ru.altevel.mainmenu.data.db.datasource.ProductVariationDataSource;
import ru.altevel.mainmenu.data.network.api.RateGoodsService;
import ru.altevel.mainmenu.data.repository.ProductUnitRepository;
import ru.altevel.mainmenu.data.repository.ProductVariationRepository;
import ru.altevel.mainmenu.data.repository.contract.IExpertiseRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuProductRepository;
import ru.altevel.mainmenu.data.repository.contract.INewFreePriceRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductUnitRepository;
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository;
import ru.altevel.mainmenu.data.utils.ProductVariationPostAction;
import ru.altevel.mainmenu.domain.IMenuInteractor;
import ru.altevel.order.contract.IOrderPaymentUseCase;
import ru.altevel.order.contract.IOrderReceiptManager;
import ru.altevel.order.data.mapper.PaymentMethodMapper;
import ru.altevel.order.data.network.datasource.IOrderCCSDataSource;
import ru.altevel.order.data.network.datasource.IOrderItemCCSDataSource;
import ru.altevel.order.data.network.datasource.IOrderItemServiceCCSDataSource;
import ru.altevel.order.data.repository.contract.IOrderCancelReasonRepository;
import ru.altevel.order.data.repository.contract.IOrderItemFiscalsRepository;
import ru.altevel.order.data.repository.contract.IOrderItemRepository;
import ru.altevel.order.data.repository.contract.IOrderItemServiceRepository;
import ru.altevel.order.data.repository.contract.IOrderTypeRepository;
import ru.altevel.order.data.repository.contract.IOrderWithdrawReasonRepository;
import ru.altevel.order.data.repository.contract.IQrcTipsRepository;
import ru.altevel.order.domain.provider.OnRepeatSnoDialogSubjectProvider;
import ru.altevel.order.domain.usecase.OrderStatesUseCase;
import ru.altevel.order.domain.usecase.PrintWorkshopReceiptUseCase;
import ru.altevel.payment.data.db.datasource.PaymentOperationDataSource;
import ru.altevel.payment.data.db.datasource.PaymentOperationDbDataSource;
import ru.altevel.payment.data.db.datasource.PaymentScriptDataSource;
import ru.altevel.payment.data.db.datasource.PrinterPaymentErrorDataSource;
import ru.altevel.payment.data.mapper.PaymentOperationMapper;
import ru.altevel.payment.data.mapper.PrinterPaymentsErrorMapper;
import ru.altevel.payment.data.network.datasource.IElectronicReceiptCCSDataSource;
import ru.altevel.payment.data.network.datasource.PaymentOperationCCSDataSource;
import ru.altevel.payment.data.network.datasource.PrinterPaymentErrorCCSDataSource;
import ru.altevel.payment.data.prefs.PayFlowPreferencesHelper;
import ru.altevel.payment.data.repository.IPaymentScriptRepository;
import ru.altevel.payment.data.repository.PayFlowRepository;
import ru.altevel.payment.data.repository.PaymentOperationRepository;
import ru.altevel.payment.data.repository.PaymentScriptRepository;
import ru.altevel.payment.data.repository.PrintReceiptRepository;
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository;
import ru.altevel.payment.domain.printer.IPrintReceiptDelegateClearQueue;
import ru.altevel.payment.domain.printer.PrintReceiptDelegate;
import ru.altevel.payment.domain.usecase.IPaymentOperationManager;
import ru.altevel.payment.domain.usecase.IPrintReceiptManager;
import ru.altevel.payment.domain.usecase.PayFlowManager;
import ru.altevel.payment.domain.usecase.PaymentManager;
import ru.altevel.payment.domain.usecase.PaymentOperationCreateSyncUseCase;
import ru.altevel.payment.domain.usecase.PaymentOperationSuccessUseCase;
import ru.altevel.payment.domain.usecase.PaymentOrderSyncUseCase;
import ru.altevel.payment.domain.usecase.PrinterPaymentErrorSyncUseCase;
import ru.altevel.payment.domain.utils.PaymentObjectTypeHelper;
import ru.altevel.payment.domain.validator.PayFlowOperationValidator;
import ru.altevel.settings.contract.ISettingsOrderManager;
import ru.altevel.settings.contract.ISettingsReceiptManager;
import ru.zenlalio.core.manager.impl.PaymentShiftUseCase;
import ru.zenlalio.operations.domain.manager.IOperationsFrRecalculateInteractor;
import ru.zenlalio.operations.domain.manager.IOperationsManager;
import ru.zenlalio.shift.domain.usecase.IModuleShiftUseCase;
import ru.zenlalio.terminal.data.data_sources.PayMeTerminalPreferencesHelper;

/**
 * Entry point to the application object graph. Each nested ComponentImpl class is a feature
 * subcomponent that keeps a reference to the parent AppComponentImpl and takes every shared
 * dependency from the parent's providers instead of building its own.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build() with nothing set on the builder.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Route screens. The module parameter is accepted but not stored, so every binding used here
   * comes from the parent component.
   */
  private static final class TransportComponentImpl implements TransportComponent {
    private final AppComponentImpl appComponentImpl;

    private final TransportComponentImpl transportComponentImpl = this;

    private TransportComponentImpl(AppComponentImpl appComponentImpl,
        TransportModule transportModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Builds a new presenter on every call, so each injected fragment gets its own presenter
     * instance. Whether its dependencies are shared depends on the parent providers.
     */
    private OpenRoutePresenter openRoutePresenter() {
      return new OpenRoutePresenter(appComponentImpl.routesInteractorProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    private EndRoutePresenter endRoutePresenter() {
      return new EndRoutePresenter(appComponentImpl.routesInteractorProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.providePaymentManagerProvider.get(), appComponentImpl.balanceManagerProvider.get(), appComponentImpl.terminalValidatorProvider.get());
    }

    @Override
    public void inject(OpenRouteFragment fragment) {
      injectOpenRouteFragment(fragment);
    }

    @Override
    public void inject(EndRouteFragment fragment) {
      injectEndRouteFragment(fragment);
    }

    /**
     * The base-class field (UI provider) is set before the fragment's own presenter, following the
     * class hierarchy from base to subclass.
     */
    private OpenRouteFragment injectOpenRouteFragment(OpenRouteFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OpenRouteFragment_MembersInjector.injectPresenter(instance, openRoutePresenter());
      return instance;
    }

    private EndRouteFragment injectEndRouteFragment(EndRouteFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      EndRouteFragment_MembersInjector.injectPresenter(instance, endRoutePresenter());
      return instance;
    }
  }

  /**
   * Tariff dialogs. The module parameter is not stored. Neither dialog receives a UI provider;
   * only each dialog's own field is set.
   */
  private static final class TariffComponentImpl implements TariffComponent {
    private final AppComponentImpl appComponentImpl;

    private final TariffComponentImpl tariffComponentImpl = this;

    private TariffComponentImpl(AppComponentImpl appComponentImpl, TariffModule tariffModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A fresh presenter per injected dialog.
     */
    private TrialTariffInfoFeaturesPresenter trialTariffInfoFeaturesPresenter() {
      return new TrialTariffInfoFeaturesPresenter(appComponentImpl.provideResourceProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.trialTariffNotificationManagerProvider.get(), appComponentImpl.numberEmojiHelperProvider.get());
    }

    @Override
    public void inject(TrialTariffInfoFeaturesDialogFragment fragment) {
      injectTrialTariffInfoFeaturesDialogFragment(fragment);
    }

    @Override
    public void inject(UsualTariffDialog usualTariffDialog) {
      injectUsualTariffDialog(usualTariffDialog);
    }

    private TrialTariffInfoFeaturesDialogFragment injectTrialTariffInfoFeaturesDialogFragment(
        TrialTariffInfoFeaturesDialogFragment instance) {
      TrialTariffInfoFeaturesDialogFragment_MembersInjector.injectPresenter(instance, trialTariffInfoFeaturesPresenter());
      return instance;
    }

    private UsualTariffDialog injectUsualTariffDialog(UsualTariffDialog instance) {
      UsualTariffDialog_MembersInjector.injectManager(instance, appComponentImpl.usualTariffNotificationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Tables and boards screens. The module parameter is not stored, and every presenter comes from
   * a factory method that builds a new instance per injection.
   */
  private static final class TablesComponentImpl implements TablesComponent {
    private final AppComponentImpl appComponentImpl;

    private final TablesComponentImpl tablesComponentImpl = this;

    private TablesComponentImpl(AppComponentImpl appComponentImpl,
        TablesModule tablesModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private RoomOrdersFragmentPresenter roomOrdersFragmentPresenter() {
      return new RoomOrdersFragmentPresenter(appComponentImpl.boardsManagerProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.provideApplicationContextProvider.get());
    }

    private BoardsFragmentPresenter boardsFragmentPresenter() {
      return new BoardsFragmentPresenter(appComponentImpl.boardsManagerProvider.get(), appComponentImpl.userDataSourceProvider.get(), appComponentImpl.provideApplicationContextProvider.get());
    }

    private BoardsActivityPresenter boardsActivityPresenter() {
      return new BoardsActivityPresenter(appComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), appComponentImpl.boardsManagerProvider.get(), appComponentImpl.terminalManagerProvider.get());
    }

    @Override
    public void inject(RoomOrdersFragment fragment) {
      injectRoomOrdersFragment(fragment);
    }

    @Override
    public void inject(BoardsFragment fragment) {
      injectBoardsFragment(fragment);
    }

    @Override
    public void inject(BoardsActivity activity) {
      injectBoardsActivity(activity);
    }

    private RoomOrdersFragment injectRoomOrdersFragment(RoomOrdersFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      RoomOrdersFragment_MembersInjector.injectPresenter(instance, roomOrdersFragmentPresenter());
      return instance;
    }

    private BoardsFragment injectBoardsFragment(BoardsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BoardsFragment_MembersInjector.injectPresenter(instance, boardsFragmentPresenter());
      return instance;
    }

    /**
     * Members are set in hierarchy order: the CoreActivity UI provider first, then the
     * BaseActivity fields, and the BoardsActivity presenter last. A field added to one of these
     * base classes needs its call placed in the matching block.
     */
    private BoardsActivity injectBoardsActivity(BoardsActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      BoardsActivity_MembersInjector.injectPresenter(instance, boardsActivityPresenter());
      return instance;
    }
  }

  /**
   * Support screen. The module parameter is not stored.
   */
  private static final class SupportComponentImpl implements SupportComponent {
    private final AppComponentImpl appComponentImpl;

    private final SupportComponentImpl supportComponentImpl = this;

    private SupportComponentImpl(AppComponentImpl appComponentImpl,
        SupportModule supportModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private AssistanceMenuPresenter assistanceMenuPresenter() {
      return new AssistanceMenuPresenter(appComponentImpl.supportPreferencesHelperProvider.get(), appComponentImpl.supportManagerProvider.get(), appComponentImpl.tariffStateHelperProvider.get());
    }

    @Override
    public void inject(AssistanceMenuFragment fragment) {
      injectAssistanceMenuFragment(fragment);
    }

    private AssistanceMenuFragment injectAssistanceMenuFragment(AssistanceMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AssistanceMenuFragment_MembersInjector.injectPresenter(instance, assistanceMenuPresenter());
      return instance;
    }
  }

  /**
   * Shift screens. The module parameter is not stored, and both presenters draw only on parent
   * bindings.
   */
  private static final class ShiftComponentImpl implements ShiftComponent {
    private final AppComponentImpl appComponentImpl;

    private final ShiftComponentImpl shiftComponentImpl = this;

    private ShiftComponentImpl(AppComponentImpl appComponentImpl,
        ShiftModule shiftModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    private OpenShiftPresenter openShiftPresenter() {
      return new OpenShiftPresenter(appComponentImpl.providePaymentManagerProvider.get(), appComponentImpl.fiscalPrinterManagerProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideCalculatorInputUseCaseProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.kirgiziaUseCase(), appComponentImpl.belritraLicenceUseCaseProvider.get(), appComponentImpl.singleAppMigratorProvider.get());
    }

    private CloseShiftPresenter closeShiftPresenter() {
      return new CloseShiftPresenter(appComponentImpl.shiftPreferencesHelper(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideFiscalManagerProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.providePaymentManagerProvider.get(), appComponentImpl.balanceManagerProvider.get(), appComponentImpl.fiscalPrinterManagerProvider.get(), appComponentImpl.terminalValidatorProvider.get(), appComponentImpl.trialTariffNotificationManagerProvider.get());
    }

    private ShiftComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(OpenShiftFragment fragment) {
      injectOpenShiftFragment(fragment);
    }

    @Override
    public void inject(CloseShiftFragment fragment) {
      injectCloseShiftFragment(fragment);
    }

    /**
     * Base class members are set before the presenter, so the UI provider is already in place when
     * the subclass fields are filled.
     */
    private OpenShiftFragment injectOpenShiftFragment(OpenShiftFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OpenShiftFragment_MembersInjector.injectOpenShiftPresenter(instance, openShiftPresenter());
      return instance;
    }

    /**
     * Only the presenter and the account info preferences helper are set here. No UI provider is
     * injected into this fragment.
     */
    private CloseShiftFragment injectCloseShiftFragment(CloseShiftFragment instance) {
      CloseShiftFragment_MembersInjector.injectCloseShiftPresenter(instance, closeShiftPresenter());
      CloseShiftFragment_MembersInjector.injectAccountInfoPreferencesHelper(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * UPD documents. Unlike the other subcomponents, it keeps providers of its own, built once in
   * initialize. The repository, Rutoken interactor and UPD interactor therefore live as long as
   * this component instance, and a second UpdComponentImpl gets separate ones.
   */
  private static final class UpdComponentImpl implements UpdComponent {
    private final AppComponentImpl appComponentImpl;

    private final UpdComponentImpl updComponentImpl = this;

    /**
     * Assigned only in initialize, called once from the constructor.
     */
    private Provider<UpdRepository> provideRepositoryProvider;

    private Provider<RutokenInteractor> provideRutokenInteractorProvider;

    private Provider<UpdInteractor> provideUpdInteractorProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() yields a new scenario. Its only reader is the UPD
     * interactor factory, which is itself cached.
     */
    private Provider<BeerTapsScenario> beerTapsScenarioProvider;

    private UpdComponentImpl(AppComponentImpl appComponentImpl, UpdModule updModuleParam) {
      this.appComponentImpl = appComponentImpl;
      // Must come after appComponentImpl is assigned, because initialize reads the parent's
      // providers.
      initialize(updModuleParam);

    }

    /**
     * All UPD presenters built by one component share a single UpdInteractor, because
     * provideUpdInteractorProvider returns the cached instance after the first get().
     */
    private UpdDocumentPresenter updDocumentPresenter() {
      return new UpdDocumentPresenter(provideUpdInteractorProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.providePermissionsProvider.get(), appComponentImpl.provideApplicationContextProvider.get());
    }

    private UpdDocumentsListPresenter updDocumentsListPresenter() {
      return new UpdDocumentsListPresenter(provideUpdInteractorProvider.get());
    }

    private UpdInitialPresenter updInitialPresenter() {
      return new UpdInitialPresenter(provideUpdInteractorProvider.get(), provideRutokenInteractorProvider.get(), appComponentImpl.updEventDispatcherProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get());
    }

    private UpdPresenter updPresenter() {
      return new UpdPresenter(provideRutokenInteractorProvider.get(), appComponentImpl.updEventDispatcherProvider.get());
    }

    private UpdSetOnTapPresenter updSetOnTapPresenter() {
      // BeerDataMatrixParser is constructed directly, one per presenter, with nothing injected
      // into it.
      return new UpdSetOnTapPresenter(provideUpdInteractorProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), new BeerDataMatrixParser(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideResourceProvider.get());
    }

    private UpdBeerTapDocumentPresenter updBeerTapDocumentPresenter() {
      return new UpdBeerTapDocumentPresenter(provideUpdInteractorProvider.get());
    }

    /**
     * Assignment order matters. Each factory captures the provider objects passed to it when it is
     * created, so the repository, Rutoken and scenario providers must be assigned before the UPD
     * interactor factory is built. Moving the interactor assignment earlier would hand that
     * factory null providers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UpdModule updModuleParam) {
      // DoubleCheck makes the provider lazy and caching: the repository is built on the first
      // get(), and the same instance is returned to every later caller, including concurrent ones.
      // Retrofit is passed as a provider, so it is not resolved until then.
      this.provideRepositoryProvider = DoubleCheck.provider(UpdModule_ProvideRepositoryFactory.create(updModuleParam, appComponentImpl.sigmaRetrofitProvider));
      // Cached like the repository. The same RutokenInteractor reaches both UpdPresenter and
      // UpdInitialPresenter and is also fed into the UPD interactor.
      this.provideRutokenInteractorProvider = DoubleCheck.provider(UpdModule_ProvideRutokenInteractorFactory.create(updModuleParam));
      this.beerTapsScenarioProvider = BeerTapsScenario_Factory.create(appComponentImpl.provideBeerTapRepoProvider, appComponentImpl.provideProductVariationRepoProvider, appComponentImpl.provideMarkingDataRepoProvider, appComponentImpl.sellPointPreferencesHelperProvider);
      // Receives the parent's sell-point and token providers unresolved. They are read only when
      // the interactor is first requested.
      this.provideUpdInteractorProvider = DoubleCheck.provider(UpdModule_ProvideUpdInteractorFactory.create(updModuleParam, provideRepositoryProvider, provideRutokenInteractorProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.requestTokenUseCaseProvider, beerTapsScenarioProvider));
    }

    @Override
    public void inject(UpdDocumentFragment fragment) {
      injectUpdDocumentFragment(fragment);
    }

    @Override
    public void inject(UpdDocumentsListFragment fragment) {
      injectUpdDocumentsListFragment(fragment);
    }

    @Override
    public void inject(UpdInitialFragment fragment) {
      injectUpdInitialFragment(fragment);
    }

    @Override
    public void inject(UpdLandingFragment fragment) {
      injectUpdLandingFragment(fragment);
    }

    @Override
    public void inject(UpdActivity activity) {
      injectUpdActivity(activity);
    }

    @Override
    public void inject(UpdSetOnTapFragment fragment) {
      injectUpdSetOnTapFragment(fragment);
    }

    @Override
    public void inject(UpdBeerTapDocumentFragment fragment) {
      injectUpdBeerTapDocumentFragment(fragment);
    }

    private UpdDocumentFragment injectUpdDocumentFragment(UpdDocumentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdDocumentFragment_MembersInjector.injectPresenter(instance, updDocumentPresenter());
      return instance;
    }

    /**
     * This fragment gets only its presenter; no UI provider is set.
     */
    private UpdDocumentsListFragment injectUpdDocumentsListFragment(
        UpdDocumentsListFragment instance) {
      UpdDocumentsListFragment_MembersInjector.injectPresenter(instance, updDocumentsListPresenter());
      return instance;
    }

    /**
     * As with the documents list, only the presenter is set.
     */
    private UpdInitialFragment injectUpdInitialFragment(UpdInitialFragment instance) {
      UpdInitialFragment_MembersInjector.injectPresenter(instance, updInitialPresenter());
      return instance;
    }

    private UpdLandingFragment injectUpdLandingFragment(UpdLandingFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      // UpdLandingPresenter takes no dependencies and is created inline, new for each injection.
      UpdLandingFragment_MembersInjector.injectPresenter(instance, new UpdLandingPresenter());
      return instance;
    }

    /**
     * The CoreActivity UI provider goes first, then the activity's own presenter and scanners
     * manager.
     */
    private UpdActivity injectUpdActivity(UpdActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdActivity_MembersInjector.injectPresenter(instance, updPresenter());
      UpdActivity_MembersInjector.injectScannersManager(instance, appComponentImpl.provideScannersManagerProvider.get());
      return instance;
    }

    private UpdSetOnTapFragment injectUpdSetOnTapFragment(UpdSetOnTapFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdSetOnTapFragment_MembersInjector.injectPresenter(instance, updSetOnTapPresenter());
      return instance;
    }

    private UpdBeerTapDocumentFragment injectUpdBeerTapDocumentFragment(
        UpdBeerTapDocumentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      UpdBeerTapDocumentFragment_MembersInjector.injectPresenter(instance, updBeerTapDocumentPresenter());
      return instance;
    }
  }

  /**
   * Settings-scoped graph built on top of an AppComponentImpl. It takes app-wide dependencies from
   * that parent and adds the objects from SettingsModule, which are created once per instance of
   * this class.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    private Provider<SettingsInfoPresenter> settingsInfoPresenterProvider;

    private Provider<SettingsGeneralPresenter> settingsGeneralPresenterProvider;

    private Provider<SettingsDebugPresenter> settingsDebugPresenterProvider;

    private Provider<SettingsMenuPresenter> settingsMenuPresenterProvider;

    private Provider<SettingsPrintersPresenter> settingsPrintersPresenterProvider;

    private Provider<PortAvailabilityValidator> providePortAvailabilityValidatorProvider;

    private Provider<NetworkInterfaceProvider> provideNetworkInterfaceProvider;

    private Provider<LanDiscoveryManager> provideLanDiscoveryManagerProvider;

    private Provider<DiscoveryLanDeviceInteractor> providesDiscoveryLanDeviceInteractorProvider;

    private Provider<SettingsTerminalsPresenter> settingsTerminalsPresenterProvider;

    private Provider<SettingsScalesPresenter> settingsScalesPresenterProvider;

    private Provider<SettingsScannersPresenter> settingsScannersPresenterProvider;

    private Provider<ResetRegistrationPresenter> resetRegistrationPresenterProvider;

    private Provider<SettingsWorkshopPresenter> settingsWorkshopPresenterProvider;

    private Provider<SettingsMarkingPresenter> settingsMarkingPresenterProvider;

    private Provider<SettingsMarkingMilkPresenter> settingsMarkingMilkPresenterProvider;

    private Provider<SettingsTestPresenter> settingsTestPresenterProvider;

    private Provider<SettingsMarkingWaterPresenter> settingsMarkingWaterPresenterProvider;

    private Provider<GetActualTariffStatusUseCase> getActualTariffStatusUseCaseProvider;

    private Provider<CreateDepositUseCase> createDepositUseCaseProvider;

    private Provider<CancelDepositUseCase> cancelDepositUseCaseProvider;

    private Provider<UpdateTariffsUseCase> updateTariffsUseCaseProvider;

    private Provider<SettingsSubscriptionPresenter> settingsSubscriptionPresenterProvider;

    /**
     * settingsModuleParam is not kept in a field. Its factories hold onto it inside initialize, so
     * the module must not be null.
     */
    private SettingsComponentImpl(AppComponentImpl appComponentImpl,
        SettingsModule settingsModuleParam) {
      // appComponentImpl must be set before initialize runs, because every factory created there
      // reads provider fields from it. Swapping the two lines fails with a NullPointerException
      // during construction.
      this.appComponentImpl = appComponentImpl;
      initialize(settingsModuleParam);
    }

    /**
     * Wires every provider once per component. DoubleCheck.provider caches the first object it
     * builds and returns it from every later get(), with locking so concurrent callers still get
     * one instance. Each wrapped presenter therefore lives as long as this SettingsComponentImpl,
     * and a fragment injected again gets the same presenter back.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(final SettingsModule settingsModuleParam) {
      // buildInfoProvider is cast to a raw Provider wherever its declared type differs from the
      // factory's parameter type. The unchecked and rawtypes warnings suppressed above come from
      // these casts.
      this.settingsInfoPresenterProvider = DoubleCheck.provider(SettingsInfoPresenter_Factory.create(appComponentImpl.resourceProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.printerPreferencesHelperProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.serverPrefsProvider));
      this.settingsGeneralPresenterProvider = DoubleCheck.provider(SettingsGeneralPresenter_Factory.create(appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.settingsRepositoryProvider, appComponentImpl.provideModuleShiftUseCaseProvider, appComponentImpl.provideSettingsOrderManagerProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.provideFeatureHelperProvider, (Provider) appComponentImpl.buildInfoProvider));
      this.settingsDebugPresenterProvider = DoubleCheck.provider(SettingsDebugPresenter_Factory.create(appComponentImpl.singleAppMigratorProvider));
      this.settingsMenuPresenterProvider = DoubleCheck.provider(SettingsMenuPresenter_Factory.create((Provider) appComponentImpl.buildInfoProvider));
      this.settingsPrintersPresenterProvider = DoubleCheck.provider(SettingsPrintersPresenter_Factory.create(appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.provideSettingsReceiptManagerProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.printerPreferencesHelperProvider, (Provider) appComponentImpl.buildInfoProvider));
      this.providePortAvailabilityValidatorProvider = DoubleCheck.provider(SettingsModule_ProvidePortAvailabilityValidatorFactory.create(settingsModuleParam));
      this.provideNetworkInterfaceProvider = DoubleCheck.provider(SettingsModule_ProvideNetworkInterfaceProviderFactory.create(settingsModuleParam));
      // The LAN discovery factory keeps the two provider fields as they stand at this moment, so
      // the port validator and network interface providers must be assigned on the lines above;
      // moving this line higher would hand the factory null providers and fail only on the first
      // get().
      this.provideLanDiscoveryManagerProvider = DoubleCheck.provider(SettingsModule_ProvideLanDiscoveryManagerFactory.create(settingsModuleParam, providePortAvailabilityValidatorProvider, provideNetworkInterfaceProvider));
      // Must follow the LAN discovery manager assignment for the same reason. The terminals and
      // workshop presenters below both receive this provider, and because it is wrapped in
      // DoubleCheck they share one interactor instance for the life of this component.
      this.providesDiscoveryLanDeviceInteractorProvider = DoubleCheck.provider(SettingsModule_ProvidesDiscoveryLanDeviceInteractorFactory.create(settingsModuleParam, appComponentImpl.provideDeviceManagerProvider, provideLanDiscoveryManagerProvider));
      // qrPaymentsRepositoryProvider needs the same raw cast as buildInfoProvider. Adding a
      // parameter to this presenter means updating the argument order here to match the factory's
      // create signature.
      this.settingsTerminalsPresenterProvider = DoubleCheck.provider(SettingsTerminalsPresenter_Factory.create(appComponentImpl.provideDeviceManagerProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.terminalValidatorProvider, appComponentImpl.terminalPreferencesHelperProvider, appComponentImpl.settingsInteractorProvider, providesDiscoveryLanDeviceInteractorProvider, (Provider) appComponentImpl.buildInfoProvider, (Provider) appComponentImpl.qrPaymentsRepositoryProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.fiscalPrinterManagerProvider));
      this.settingsScalesPresenterProvider = DoubleCheck.provider(SettingsScalesPresenter_Factory.create(appComponentImpl.provideScaleManagerProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.settingsInteractorProvider));
      this.settingsScannersPresenterProvider = DoubleCheck.provider(SettingsScannersPresenter_Factory.create(appComponentImpl.provideScannersManagerProvider, appComponentImpl.settingsInteractorProvider));
      this.resetRegistrationPresenterProvider = DoubleCheck.provider(ResetRegistrationPresenter_Factory.create(appComponentImpl.provideApplicationContextProvider, appComponentImpl.provideSettingsResetRegistrationProvider));
      this.settingsWorkshopPresenterProvider = DoubleCheck.provider(SettingsWorkshopPresenter_Factory.create(appComponentImpl.workshopDataSourceProvider, appComponentImpl.workshopPrinterManagerProvider, appComponentImpl.provideDeviceManagerProvider, appComponentImpl.settingsInteractorProvider, appComponentImpl.deviceConnectionHelperProvider, providesDiscoveryLanDeviceInteractorProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.provideSettingsReceiptManagerProvider));
      this.settingsMarkingPresenterProvider = DoubleCheck.provider(SettingsMarkingPresenter_Factory.create(appComponentImpl.settingsRepositoryProvider, appComponentImpl.subscriptionHelperProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.provideFeatureHelperProvider));
      this.settingsMarkingMilkPresenterProvider = DoubleCheck.provider(SettingsMarkingMilkPresenter_Factory.create(appComponentImpl.settingsRepositoryProvider, appComponentImpl.provideFeatureHelperProvider));
      // This presenter takes no dependencies, but it is still cached, so there is one instance per
      // component.
      this.settingsTestPresenterProvider = DoubleCheck.provider(SettingsTestPresenter_Factory.create());
      this.settingsMarkingWaterPresenterProvider = DoubleCheck.provider(SettingsMarkingWaterPresenter_Factory.create(appComponentImpl.settingsRepositoryProvider, appComponentImpl.provideFeatureHelperProvider));
      // The four use case providers are not wrapped in DoubleCheck, so every get() builds a new
      // use case. They are assigned before the subscription presenter, which keeps these provider
      // references when it is created on the last line.
      this.getActualTariffStatusUseCaseProvider = GetActualTariffStatusUseCase_Factory.create(appComponentImpl.tariffsRepositoryProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.refreshTokenUseCaseProvider);
      this.createDepositUseCaseProvider = CreateDepositUseCase_Factory.create(appComponentImpl.tariffsRepositoryProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.printerPreferencesHelperProvider);
      this.cancelDepositUseCaseProvider = CancelDepositUseCase_Factory.create(appComponentImpl.tariffsRepositoryProvider);
      this.updateTariffsUseCaseProvider = UpdateTariffsUseCase_Factory.create(appComponentImpl.syncTariffsUseCaseProvider, appComponentImpl.refreshTokenUseCaseProvider, appComponentImpl.tariffsPreferencesHelperProvider, appComponentImpl.usualTariffNotificationManagerProvider, appComponentImpl.tariffNotificationManagerProvider);
      // The subscription presenter is cached, so it asks its use case providers only once, when it
      // is built. After that it keeps the same use case objects for as long as the cached
      // presenter lives.
      this.settingsSubscriptionPresenterProvider = DoubleCheck.provider(SettingsSubscriptionPresenter_Factory.create(getActualTariffStatusUseCaseProvider, appComponentImpl.sellPointPreferencesHelperProvider, createDepositUseCaseProvider, cancelDepositUseCaseProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.printerPreferencesHelperProvider, updateTariffsUseCaseProvider, appComponentImpl.resourceProvider, appComponentImpl.settingsRepositoryProvider));
    }

    /**
     * Each inject overload passes the fragment to its matching private injector. The caller must
     * invoke it before the fragment uses its injected fields, because nothing is set until then.
     */
    @Override
    public void inject(SettingsInfoFragment fragment) {
      injectSettingsInfoFragment(fragment);
    }

    @Override
    public void inject(SettingsGeneralFragment fragment) {
      injectSettingsGeneralFragment(fragment);
    }

    @Override
    public void inject(SettingsDebugFragment fragment) {
      injectSettingsDebugFragment(fragment);
    }

    @Override
    public void inject(SettingsMenuFragment fragment) {
      injectSettingsMenuFragment(fragment);
    }

    @Override
    public void inject(SettingsPrintersFragment fragment) {
      injectSettingsPrintersFragment(fragment);
    }

    @Override
    public void inject(SettingsTerminalsFragment fragment) {
      injectSettingsTerminalsFragment(fragment);
    }

    @Override
    public void inject(SettingsScalesFragment fragment) {
      injectSettingsScalesFragment(fragment);
    }

    @Override
    public void inject(SettingsScannersFragment fragment) {
      injectSettingsScannersFragment(fragment);
    }

    @Override
    public void inject(ResetRegistrationFragment fragment) {
      injectResetRegistrationFragment(fragment);
    }

    @Override
    public void inject(SettingsWorkshopFragment fragment) {
      injectSettingsWorkshopFragment(fragment);
    }

    @Override
    public void inject(SettingsMarkingFragment fragment) {
      injectSettingsMarkingFragment(fragment);
    }

    @Override
    public void inject(SettingsMarkingMilkFragment fragment) {
      injectSettingsMarkingMilkFragment(fragment);
    }

    @Override
    public void inject(SettingsTestFragment fragment) {
      injectSettingsTestFragment(fragment);
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @Override
    public void inject(SettingsMarkingWaterFragment fragment) {
      injectSettingsMarkingWaterFragment(fragment);
    }

    @Override
    public void inject(SettingsSubscriptionFragment fragment) {
      injectSettingsSubscriptionFragment(fragment);
    }

    /**
     * Injection runs from the base type down: first BaseFragment, then BaseSettingsFragment, then
     * the fragment's own presenter. The first injection builds the cached presenter with its whole
     * dependency chain, and later ones reuse it.
     */
    private SettingsInfoFragment injectSettingsInfoFragment(SettingsInfoFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      // The presenter comes from the cached provider, so every SettingsInfoFragment injected
      // through this component shares one presenter.
      SettingsInfoFragment_MembersInjector.injectPresenter(instance, settingsInfoPresenterProvider.get());
      return instance;
    }

    private SettingsGeneralFragment injectSettingsGeneralFragment(SettingsGeneralFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsGeneralFragment_MembersInjector.injectPresenter(instance, settingsGeneralPresenterProvider.get());
      return instance;
    }

    private SettingsDebugFragment injectSettingsDebugFragment(SettingsDebugFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsDebugFragment_MembersInjector.injectPresenter(instance, settingsDebugPresenterProvider.get());
      return instance;
    }

    /**
     * Unlike the other settings fragments here, this one gets no build info provider through
     * BaseSettingsFragment_MembersInjector. It receives only the UI provider and its presenter.
     */
    private SettingsMenuFragment injectSettingsMenuFragment(SettingsMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SettingsMenuFragment_MembersInjector.injectPresenter(instance, settingsMenuPresenterProvider.get());
      return instance;
    }

    private SettingsPrintersFragment injectSettingsPrintersFragment(SettingsPrintersFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsPrintersFragment_MembersInjector.injectPresenter(instance, settingsPrintersPresenterProvider.get());
      return instance;
    }

    /**
     * The terminals presenter is built together with the shared LAN discovery interactor, so
     * device discovery state can be seen both here and in the workshop settings.
     */
    private SettingsTerminalsFragment injectSettingsTerminalsFragment(SettingsTerminalsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      SettingsTerminalsFragment_MembersInjector.injectSettingsTerminalsPresenter(instance, settingsTerminalsPresenterProvider.get());
      return instance;
    }
	
	    /**
	     * The activity's core-activity members are set first, then its own build info.
	     */
	    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
	      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      SettingsActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      return instance;
	    }
	
	    /**
	     * Order is base fragment, then settings base, then presenter. Each settings fragment
	     * repeats this same three-step pattern with its own presenter provider.
	     */
	    private SettingsTestFragment injectSettingsTestFragment(SettingsTestFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsTestFragment_MembersInjector.injectPresenter(instance, settingsTestPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsSubscriptionFragment injectSettingsSubscriptionFragment(
	        SettingsSubscriptionFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsSubscriptionFragment_MembersInjector.injectPresenter(instance, settingsSubscriptionPresenterProvider.get());
	      return instance;
	    }
	
	    /**
	     * Gets only its presenter, with no UI provider or build info, unlike the other settings
	     * fragments in this component.
	     */
	    private ResetRegistrationFragment injectResetRegistrationFragment(
	        ResetRegistrationFragment instance) {
	      ResetRegistrationFragment_MembersInjector.injectPresenter(instance, resetRegistrationPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsWorkshopFragment injectSettingsWorkshopFragment(
	        SettingsWorkshopFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsWorkshopFragment_MembersInjector.injectPresenter(instance, settingsWorkshopPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsMarkingFragment injectSettingsMarkingFragment(SettingsMarkingFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsMarkingFragment_MembersInjector.injectPresenter(instance, settingsMarkingPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsMarkingMilkFragment injectSettingsMarkingMilkFragment(
	        SettingsMarkingMilkFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsMarkingMilkFragment_MembersInjector.injectPresenter(instance, settingsMarkingMilkPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsMarkingWaterFragment injectSettingsMarkingWaterFragment(
	        SettingsMarkingWaterFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsMarkingWaterFragment_MembersInjector.injectPresenter(instance, settingsMarkingWaterPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsScalesFragment injectSettingsScalesFragment(SettingsScalesFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      SettingsScalesFragment_MembersInjector.injectPresenter(instance, settingsScalesPresenterProvider.get());
	      return instance;
	    }
	
	    private SettingsScannersFragment injectSettingsScannersFragment(
	        SettingsScannersFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      BaseSettingsFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      // This injector's method is named after the presenter type, not "presenter" as for the
	      // sibling fragments, so it follows that fragment's own field name.
	      SettingsScannersFragment_MembersInjector.injectSettingsScannersPresenter(instance, settingsScannersPresenterProvider.get());
	      return instance;
	    }

  }

	/**
	 * Subcomponent for the registration screens. Presenters and use cases are built fresh per
	 * injection; longer-lived objects are taken from the app component.
	 */
	private static final class RegistrationComponentImpl implements RegistrationComponent {
	
	    private final AppComponentImpl appComponentImpl;
	
	    private final RegistrationComponentImpl registrationComponentImpl = this;
	
	    /**
	     * The module argument is not kept; only the parent component is stored.
	     */
	    private RegistrationComponentImpl(AppComponentImpl appComponentImpl,
	        RegistrationModule registrationModuleParam) {
	      this.appComponentImpl = appComponentImpl;
	    }
	
	    /**
	     * Builds a new validator with a new MX-record data source on every call. Nothing here
	     * caches a lookup between registration attempts.
	     */
	    private EmailSMTPValidator emailSMTPValidator() {
	      return new EmailSMTPValidator(new AndroidMxRecordsDataSource());
	    }
	
	    /**
	     * The use case gets its own validator from emailSMTPValidator(). validationRepository() is
	     * called as a method rather than through a provider.
	     */
	    private RegistrationUseCase registrationUseCase() {
	      return new RegistrationUseCase(appComponentImpl.validationRepository(), appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.provideUpdateEndpointsUseCaseProvider.get(), emailSMTPValidator());
	    }
	
	    /**
	     * A new presenter and use case chain is built on each call. Re-injecting a fragment
	     * replaces its presenter rather than reusing the old one.
	     */
	    private RegistrationFormPresenter registrationFormPresenter() {
	      return new RegistrationFormPresenter(registrationUseCase(), appComponentImpl.buildInfoProvider.get());
	    }
	
	    private ActivationKassaUseCase activationKassaUseCase() {
	      // Unlike the registration use case, this one also takes the root repository and has no
	      // e-mail validator.
	      return new ActivationKassaUseCase(appComponentImpl.validationRepository(), appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.rootRepository(), appComponentImpl.provideUpdateEndpointsUseCaseProvider.get());
	    }
	
	    private RegistrationNewKassaPresenter registrationNewKassaPresenter() {
	      return new RegistrationNewKassaPresenter(appComponentImpl.provideAndroidHardwareProvider.get(), activationKassaUseCase(), appComponentImpl.buildInfoProvider.get());
	    }
	
	    private RegistrationWelcomePresenter registrationWelcomePresenter() {
	      return new RegistrationWelcomePresenter(appComponentImpl.provideApplicationContextProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.singleAppMigratorProvider.get(), appComponentImpl.provideNetConfigRepositoryProvider.get());
	    }
	
	    /**
	     * Injects base-class members before fragment-specific ones. The presenter is assigned
	     * before the build info, so neither depends on being injected first.
	     */
	    private RegistrationFormFragment injectRegistrationFormFragment(
	        RegistrationFormFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      RegistrationFormFragment_MembersInjector.injectPresenter(instance, registrationFormPresenter());
	      RegistrationFormFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      return instance;
	    }
	
	    private RegistrationNewKassaFragment injectRegistrationNewKassaFragment(
	        RegistrationNewKassaFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      RegistrationNewKassaFragment_MembersInjector.injectPresenter(instance, registrationNewKassaPresenter());
	      RegistrationNewKassaFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      return instance;
	    }
	
	    /**
	     * Unlike the other registration fragments, this one also gets the net-config repository
	     * directly. The same provider is used for its presenter.
	     */
	    private RegistrationWelcomeFragment injectRegistrationWelcomeFragment(
	        RegistrationWelcomeFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      RegistrationWelcomeFragment_MembersInjector.injectPresenter(instance, registrationWelcomePresenter());
	      RegistrationWelcomeFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
	      RegistrationWelcomeFragment_MembersInjector.injectNetConfigRepository(instance, appComponentImpl.provideNetConfigRepositoryProvider.get());
	      return instance;
	    }
	
	    /**
	     * Injection mutates the passed fragment in place. The returned instance is ignored.
	     */
	    @Override
	    public void inject(RegistrationFormFragment registrationFragment) {
	      injectRegistrationFormFragment(registrationFragment);
	    }
	
	    @Override
	    public void inject(RegistrationNewKassaFragment fragment) {
	      injectRegistrationNewKassaFragment(fragment);
	    }
	
	    @Override
	    public void inject(RegistrationWelcomeFragment registrationWelcomeFragment) {
	      injectRegistrationWelcomeFragment(registrationWelcomeFragment);
	    }
	  }

	private static final class PvzComponentImpl implements PvzComponent {
	
	    private final AppComponentImpl appComponentImpl;
	
	    private final PvzComponentImpl pvzComponentImpl = this;
	
	    private PvzComponentImpl(AppComponentImpl appComponentImpl, PvzModule pvzModuleParam) {
	      this.appComponentImpl = appComponentImpl;
	    }
	
	    private PvzOrderRepository pvzOrderRepository() {
	      return new PvzOrderRepository(appComponentImpl.orderQueriesDbSourceProvider.get());
	    }
	
	    /**
	     * Each call builds a new interactor over a new repository, so the order screen and the
	     * current-order screen never share an interactor instance. Only the database source from
	     * the app component can be common to both, and only if its provider returns one instance.
	     */
	    private PvzOrderInteractor pvzOrderInteractor() {
	      return new PvzOrderInteractor(pvzOrderRepository(), appComponentImpl.orderManagerActionsUseCaseProvider.get());
	    }
	
	    /**
	     * Combines a fresh interactor with the order-state use case and the tax-system check from
	     * the app component.
	     */
	    private PvzOrderPresenter pvzOrderPresenter() {
	      return new PvzOrderPresenter(pvzOrderInteractor(), appComponentImpl.orderStatesUseCaseProvider.get(), appComponentImpl.checkSnoUseCase());
	    }
	
	    private PvzPresenter pvzPresenter() {
	      return new PvzPresenter(pvzOrderInteractor());
	    }
	
	    private PvzOrderFragment injectPvzOrderFragment(PvzOrderFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      PvzOrderFragment_MembersInjector.injectPresenter(instance, pvzOrderPresenter());
	      return instance;
	    }
	
	    private PvzFragment injectPvzFragment(PvzFragment instance) {
	      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
	      PvzFragment_MembersInjector.injectPresenter(instance, pvzPresenter());
	      return instance;
	    }
	
	    /**
	     * Each inject call builds a new presenter chain for the given fragment.
	     */
	    @Override
	    public void inject(PvzOrderFragment fragment) {
	      injectPvzOrderFragment(fragment);
	    }
	
	    @Override
	    public void inject(PvzFragment fragment) {
	      injectPvzFragment(fragment);
	    }
	  }

	/**
	 * Builds the product card presenter with a fresh interactor, create-product use case and type
	 * helper on each injection.
	 */
	private static final class ProductCardComponentImpl implements ProductCardComponent {
	
	    private final AppComponentImpl appComponentImpl;
	
	    private final ProductCardComponentImpl productCardComponentImpl = this;
	
	    private ProductCardComponentImpl(AppComponentImpl appComponentImpl,
	        ProductCardModule productCardModuleParam) {
	      this.appComponentImpl = appComponentImpl;
	    }
	
	    private ProductCardInteractor productCardInteractor() {
	      return new ProductCardInteractor(appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.dataMatrixInteractor(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
	    }
	
	    private CreateProductUseCase createProductUseCase() {
	      return new CreateProductUseCase(appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.sigmaRetrofitProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.provideSyncUseCaseProvider.get(), appComponentImpl.requestTokenUseCaseProvider.get());
	    }
	
	    private ProductTypeHelper productTypeHelper() {
	      return new ProductTypeHelper(appComponentImpl.buildInfoProvider.get());
	    }
	
	    /**
	     * Settings repository, build info and the product card use case from the app component are
	     * also handed to the interactor. Both see the same objects only if those providers are
	     * scoped.
	     */
	    private ProductCardPresenter productCardPresenter() {
	      return new ProductCardPresenter(appComponentImpl.provideScaleManagerProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), productCardInteractor(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideMainMenuProductCardUseCaseProvider.get(), createProductUseCase(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get(), productTypeHelper());
	    }
	
	    /**
	     * Only the presenter is injected here, with no UI provider.
	     */
	    private ProductCardFragment injectProductCardFragment(ProductCardFragment instance) {
	      ProductCardFragment_MembersInjector.injectPresenter(instance, productCardPresenter());
	      return instance;
	    }
	
	    @Override
	    public void inject(ProductCardFragment fragment) {
	      injectProductCardFragment(fragment);
	    }
	  }

	/**
	 * Carries a prepayment flag fixed at construction into each presenter it builds.
	 */
	private static final class PrepaymentComponentImpl implements PrepaymentComponent {
	
	    private final PrepaymentComponentImpl prepaymentComponentImpl = this;
	
	    private final AppComponentImpl appComponentImpl;
	
	    /**
	     * Set once when the component is built. Every presenter this component creates gets the
	     * same flag, so a different prepayment mode needs a new component.
	     */
	    private final Boolean setPrepayment;
	
	    /**
	     * The order item argument is accepted but never stored.
	     */
	    private PrepaymentComponentImpl(AppComponentImpl appComponentImpl, IOrderItem orderItemParam,
	        Boolean setPrepaymentParam) {
	      this.appComponentImpl = appComponentImpl;
	      setPrepayment = setPrepaymentParam;
	    }
	
	    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
	      return new CheckReceivedAmountMoneyUseCase(appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
	    }
	
	    private ChangePrepaymentAmountInteractor changePrepaymentAmountInteractor() {
	      // The total-price use case is fetched here and again inside
	      // checkReceivedAmountMoneyUseCase(). The interactor and its checker share one calculator
	      // only if the app component scopes that provider; otherwise each gets its own.
	      return new ChangePrepaymentAmountInteractor(appComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
	    }
	
	    /**
	     * A new presenter and interactor are built on every call. The boxed flag is passed through
	     * as given, including null.
	     */
	    private InputPrepaymentAmountPresenter inputPrepaymentAmountPresenter() {
	      return new InputPrepaymentAmountPresenter(setPrepayment, changePrepaymentAmountInteractor(), appComponentImpl.provideCalculatorInputUseCaseProvider.get());
	    }
	
	    /**
	     * Fills the dialog fragment's members using the flag this component was built with.
	     */
	    @Override
	    public void inject(InputCustomPaymentAmountDialogFragment fragment) {
	      injectInputCustomPaymentAmountDialogFragment(fragment);
	    }

    /**
     * Fills the base fragment's UI provider first, then the dialog's presenter. A fresh UI
     * provider is fetched on every injection rather than kept here.
     */
    private InputCustomPaymentAmountDialogFragment injectInputCustomPaymentAmountDialogFragment(
        InputCustomPaymentAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      InputCustomPaymentAmountDialogFragment_MembersInjector.injectPresenter(instance, inputPrepaymentAmountPresenter());
      return instance;
    }
	  }

  private static final class PrepaymentComponentBuilder implements PrepaymentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    /**
     * Stays null until the setter is called. build() relies on that null to detect a missing
     * value.
     */
    private IOrderItem setOrderItem;

    /**
     * Boxed on purpose: a primitive boolean would default to false, and build() could not tell an
     * unset flag from an explicit false.
     */
    private Boolean setPrepayment;

    private PrepaymentComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PrepaymentComponentBuilder setOrderItem(IOrderItem orderItem) {
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public PrepaymentComponentBuilder setPrepayment(boolean prepayment) {
      // Boolean.valueOf never returns null, so this check always passes. What matters is that the
      // field becomes non-null, which marks the flag as set. For example, setPrepayment(false)
      // stores Boolean.FALSE, and build() then succeeds.
      this.setPrepayment = Preconditions.checkNotNull(Boolean.valueOf(prepayment));
      return this;
    }

    @Override
    public PrepaymentComponent build() {
      // Throws if setOrderItem was never called, because the field is still null. Both values must
      // be set before build(), in any order.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      Preconditions.checkBuilderRequirement(setPrepayment, Boolean.class);
      return new PrepaymentComponentImpl(appComponentImpl, setOrderItem, setPrepayment);
    }
  }

  private static final class PaymentQrCodeComponentImpl implements PaymentQrCodeComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentQrCodeComponentImpl paymentQrCodeComponentImpl = this;

    /**
     * Unscoped: each get() builds a new QrOrderUseCase. Only the presenter below calls it, and
     * that presenter is built once, so in practice one use case exists per component.
     */
    private Provider<QrOrderUseCase> qrOrderUseCaseProvider;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<PayFlowQrCodePresenter> payFlowQrCodePresenterProvider;

    /**
     * Everything is wired in the constructor, so the bound script and sum are fixed for the life
     * of this component. Build a new component to use a different payment.
     */
    private PaymentQrCodeComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptValue, BigDecimal originalPaymentSumValue) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptValue, originalPaymentSumValue);
    }

    /**
     * Order matters here. Each factory keeps whatever provider object the field holds at the
     * moment create() runs. qrOrderUseCaseProvider, paymentScriptProvider and
     * originalPaymentSumProvider must therefore be assigned before the presenter factory that
     * takes them. If they were assigned later, the factory would hold null.
     */
    private void initialize(final PaymentScriptPresentationModel paymentScriptValue,
        final BigDecimal originalPaymentSumValue) {
      this.qrOrderUseCaseProvider = QrOrderUseCase_Factory.create(appComponentImpl.currentOrderProvider, (Provider) appComponentImpl.transactionSessionFactoryProvider);
      // Returns the same bound instance on every get(). The builder has already rejected a null
      // script, so build() cannot reach this with null.
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptValue);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumValue);
      // DoubleCheck memoizes the presenter. Every fragment injected through this component,
      // including a recreated one, receives the same presenter instance. It is constructed lazily
      // on the first get().
      this.payFlowQrCodePresenterProvider = DoubleCheck.provider(PayFlowQrCodePresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.qrCodePaymentsUseCaseProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, qrOrderUseCaseProvider, appComponentImpl.orderPrecheckUseCaseProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.terminalManagerProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(PayFlowQrCodeFragment fragment) {
      injectPayFlowQrCodeFragment(fragment);
    }

    private PayFlowQrCodeFragment injectPayFlowQrCodeFragment(PayFlowQrCodeFragment instance) {
      // The UI provider goes into the BaseFragment fields, the presenter into the fragment's own
      // fields. Both are set before inject() returns.
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PayFlowQrCodeFragment_MembersInjector.injectPresenter(instance, payFlowQrCodePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Both paymentScript and originalPaymentSum are required. Setters reject null right away, and
   * build() rejects a value that was never set.
   */
  private static final class PaymentQrCodeComponentBuilder implements PaymentQrCodeComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentQrCodeComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentQrCodeComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentQrCodeComponentBuilder originalPaymentSum(BigDecimal originalPaymentSum) {
      // Fails at the call site on null, rather than later inside the presenter.
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSum);
      return this;
    }

    @Override
    public PaymentQrCodeComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      return new PaymentQrCodeComponentImpl(appComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  private static final class PaymentOperationDoneComponentImpl implements PaymentOperationDoneComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentOperationDoneComponentImpl paymentOperationDoneComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<OperationDonePresenter> operationDonePresenterProvider;

    private PaymentOperationDoneComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptValue, BigDecimal originalPaymentSumValue) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptValue, originalPaymentSumValue);
    }

    /**
     * Same ordering rule as the QR component: the two instance providers must exist before the
     * presenter factory captures them.
     */
    private void initialize(final PaymentScriptPresentationModel paymentScriptValue,
        final BigDecimal originalPaymentSumValue) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptValue);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumValue);
      // One OperationDonePresenter per component, shared by every fragment injected through it.
      this.operationDonePresenterProvider = DoubleCheck.provider(OperationDonePresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, originalPaymentSumProvider));
    }

    @Override
    public void inject(OperationDoneFragment fragment) {
      injectOperationDoneFragment(fragment);
    }

    /**
     * Only the presenter is injected here; no UI provider is set for this fragment.
     */
    private OperationDoneFragment injectOperationDoneFragment(OperationDoneFragment instance) {
      OperationDoneFragment_MembersInjector.injectPresenter(instance, operationDonePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Same contract as PaymentQrCodeComponentBuilder: both values are required and non-null, and
   * each build() makes an independent component.
   */
  private static final class PaymentOperationDoneComponentBuilder implements PaymentOperationDoneComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private PaymentOperationDoneComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentOperationDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScript) {
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentOperationDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSum) {
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSum);
      return this;
    }

    @Override
    public PaymentOperationDoneComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      return new PaymentOperationDoneComponentImpl(appComponentImpl, paymentScript, originalPaymentSum);
    }
  }

  /**
   * Has no bound instances, so it can be built straight from the parent. Each presenter below is
   * memoized per component instance.
   */
  private static final class PaymentHistoryComponentImpl implements PaymentHistoryComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentHistoryComponentImpl paymentHistoryComponentImpl = this;

    private Provider<RefundUseCase> refundUseCaseProvider;

    private Provider<PaymentHistoryInteractor> paymentHistoryInteractorProvider;

    private Provider<PaymentHistoryDetailedPresenter> paymentHistoryDetailedPresenterProvider;

    private Provider<PaymentHistoryListPresenter> paymentHistoryListPresenterProvider;

    private Provider<PaymentHistoryCommentPresenter> paymentHistoryCommentPresenterProvider;

    private Provider<ProductTypeHelper> productTypeHelperProvider;

    private Provider<PaymentHistoryRefundPresenter> paymentHistoryRefundPresenterProvider;

    private Provider<PaymentHistoryCashInputPresenter> paymentHistoryCashInputPresenterProvider;

    private Provider<PaymentHistoryFinalPresenter> paymentHistoryFinalPresenterProvider;

    private Provider<PaymentHistoryAtolPayPresenter> paymentHistoryAtolPayPresenterProvider;

    private Provider<PaymentHistoryQrCodePresenter> paymentHistoryQrCodePresenterProvider;

    private PaymentHistoryComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();
    }

    /**
     * Assignment order follows dependencies. refundUseCaseProvider must be set before
     * paymentHistoryInteractorProvider, which takes it. The interactor must be set before every
     * presenter that takes it. productTypeHelperProvider must be set before the refund presenter.
     * Moving a line above its dependency would hand a null provider to a factory.
     */
    private void initialize() {
      // Memoized, so every interactor created by this component shares one RefundUseCase.
      this.refundUseCaseProvider = DoubleCheck.provider(RefundUseCase_Factory.create(appComponentImpl.providePaymentManagerProvider, appComponentImpl.providePrintManagerProvider, appComponentImpl.alcoInteractorProvider, appComponentImpl.shiftUseCaseProvider, appComponentImpl.printReceiptRepositoryProvider, appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider));
      // Not memoized. Each presenter that asks for it gets its own PaymentHistoryInteractor
      // instance. Since the presenters are memoized, that works out to one interactor per
      // presenter type, not one per component.
      this.paymentHistoryInteractorProvider = PaymentHistoryInteractor_Factory.create(appComponentImpl.paymentOperationRepositoryProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.shiftUseCaseProvider, appComponentImpl.terminalValidatorProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.providePrintManagerProvider, appComponentImpl.payFlowOperationValidatorProvider, appComponentImpl.accountInfoPreferencesHelperProvider, appComponentImpl.sellPointPreferencesHelperProvider, appComponentImpl.deviceInfoPreferencesHelperProvider, appComponentImpl.clientsInteractorProvider, refundUseCaseProvider, (Provider) appComponentImpl.menuRepositoryProvider, appComponentImpl.qrCodePaymentsUseCaseProvider, appComponentImpl.menuAndProductsQueriesDbSourceProvider);
      this.paymentHistoryDetailedPresenterProvider = DoubleCheck.provider(PaymentHistoryDetailedPresenter_Factory.create(appComponentImpl.provideCredentialsManagerProvider, paymentHistoryInteractorProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.routesInteractorProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.fiscalPrinterManagerProvider));
      this.paymentHistoryListPresenterProvider = DoubleCheck.provider(PaymentHistoryListPresenter_Factory.create(paymentHistoryInteractorProvider, (Provider) appComponentImpl.buildInfoProvider));
      this.paymentHistoryCommentPresenterProvider = DoubleCheck.provider(PaymentHistoryCommentPresenter_Factory.create((Provider) appComponentImpl.buildInfoProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider));
      // Unscoped. Only the refund presenter uses it, and that presenter is built once per
      // component.
      this.productTypeHelperProvider = ProductTypeHelper_Factory.create((Provider) appComponentImpl.buildInfoProvider);
      this.paymentHistoryRefundPresenterProvider = DoubleCheck.provider(PaymentHistoryRefundPresenter_Factory.create(appComponentImpl.fFD12RefundUseCaseProvider, appComponentImpl.dataMatrixInteractorProvider, appComponentImpl.subscriptionHelperProvider, appComponentImpl.menuOptionsUseCaseProvider, appComponentImpl.provideScannersManagerProvider, appComponentImpl.settingsRepositoryProvider, productTypeHelperProvider));
      this.paymentHistoryCashInputPresenterProvider = DoubleCheck.provider(PaymentHistoryCashInputPresenter_Factory.create(appComponentImpl.fiscalPrinterManagerProvider, paymentHistoryInteractorProvider));
      this.paymentHistoryFinalPresenterProvider = DoubleCheck.provider(PaymentHistoryFinalPresenter_Factory.create(paymentHistoryInteractorProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.printerPreferencesHelperProvider));
      this.paymentHistoryAtolPayPresenterProvider = DoubleCheck.provider(PaymentHistoryAtolPayPresenter_Factory.create(paymentHistoryInteractorProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider));
      this.paymentHistoryQrCodePresenterProvider = DoubleCheck.provider(PaymentHistoryQrCodePresenter_Factory.create(paymentHistoryInteractorProvider, appComponentImpl.qrCodePaymentsUseCaseProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider));
    }

    /**
     * Each inject overload delegates to a matching private method. Which overload runs depends on
     * the fragment's static type at the call site.
     */
    @Override
    public void inject(PaymentHistoryDetailedFragment fragment) {
      injectPaymentHistoryDetailedFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryListFragment fragment) {
      injectPaymentHistoryListFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryCommentFragment fragment) {
      injectPaymentHistoryCommentFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryRefundFragment fragment) {
      injectPaymentHistoryRefundFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryCashInputFragment fragment) {
      injectPaymentHistoryCashInputFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryFinalFragment fragment) {
      injectPaymentHistoryFinalFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryAtolPayFragment fragment) {
      injectPaymentHistoryAtolPayFragment(fragment);
    }

    @Override
    public void inject(PaymentHistoryQrCodeFragment fragment) {
      injectPaymentHistoryQrCodeFragment(fragment);
    }

    /**
     * A presenter is created on the first injection of its fragment type and reused on every later
     * one from this component.
     */
    private PaymentHistoryDetailedFragment injectPaymentHistoryDetailedFragment(PaymentHistoryDetailedFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryDetailedFragment_MembersInjector.injectPresenter(instance, paymentHistoryDetailedPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryListFragment injectPaymentHistoryListFragment(PaymentHistoryListFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryListFragment_MembersInjector.injectPresenter(instance, paymentHistoryListPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryCommentFragment injectPaymentHistoryCommentFragment(PaymentHistoryCommentFragment instance) {
      // The presenter is set first, then the build info. No BaseFragment UI provider is injected
      // for this fragment.
      PaymentHistoryCommentFragment_MembersInjector.injectPresenter(instance, paymentHistoryCommentPresenterProvider.get());
      // Calls get() on the parent's provider at each injection, so the fragment holds whatever
      // instance that provider returns at that moment.
      PaymentHistoryCommentFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private PaymentHistoryRefundFragment injectPaymentHistoryRefundFragment(PaymentHistoryRefundFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryRefundFragment_MembersInjector.injectPresenter(instance, paymentHistoryRefundPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryCashInputFragment injectPaymentHistoryCashInputFragment(
        PaymentHistoryCashInputFragment instance) {
      PaymentHistoryCashInputFragment_MembersInjector.injectPresenter(instance, paymentHistoryCashInputPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryFinalFragment injectPaymentHistoryFinalFragment(
        PaymentHistoryFinalFragment instance) {
      PaymentHistoryFinalFragment_MembersInjector.injectPresenter(instance, paymentHistoryFinalPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryAtolPayFragment injectPaymentHistoryAtolPayFragment(
        PaymentHistoryAtolPayFragment instance) {
      // Base-class members are injected before the fragment's own presenter, so the UI provider is
      // already set when the presenter is assigned.
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryAtolPayFragment_MembersInjector.injectPresenter(instance, paymentHistoryAtolPayPresenterProvider.get());
      return instance;
    }

    private PaymentHistoryQrCodeFragment injectPaymentHistoryQrCodeFragment(
        PaymentHistoryQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      PaymentHistoryQrCodeFragment_MembersInjector.injectPresenter(instance, paymentHistoryQrCodePresenterProvider.get());
      return instance;
    }

  }
  /**
   * Subcomponent for the choose-script screen. It takes no runtime arguments, so every dependency
   * comes from the parent component.
   */
  private static final class PaymentChooseScriptComponentImpl implements PaymentChooseScriptComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentChooseScriptComponentImpl paymentChooseScriptComponentImpl = this;

    private Provider<PayFlowChooseScriptPresenter> payFlowChooseScriptPresenterProvider;

    private PaymentChooseScriptComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      // Wiring runs in the constructor, so every provider field is non-null once the component
      // exists. The presenter itself is still not created until the first inject.
      initialize();

    }

    private void initialize() {
      // DoubleCheck memoizes the factory. The presenter is built lazily on the first get(), and
      // every later inject through this component reuses that same instance, so a fresh presenter
      // needs a fresh component. The app-level providers passed here are shared with every other
      // subcomponent.
      this.payFlowChooseScriptPresenterProvider = DoubleCheck.provider(PayFlowChooseScriptPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.electronicReceiptUseCaseProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.terminalValidatorProvider, appComponentImpl.subscriptionHelperProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.settingsRepositoryProvider));
    }

    @Override
    public void inject(PayFlowChooseScriptFragment payFlowChooseScriptFragment) {
      injectPayFlowChooseScriptFragment(payFlowChooseScriptFragment);
    }

    private PayFlowChooseScriptFragment injectPayFlowChooseScriptFragment(PayFlowChooseScriptFragment instance) {
      // Only the first call creates the presenter. If the fragment is injected again through this
      // component, it receives the same presenter rather than a new one.
      PayFlowChooseScriptFragment_MembersInjector.injectPresenter(instance, payFlowChooseScriptPresenterProvider.get());
      PayFlowChooseScriptFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }
  }

  /**
   * Has no bindings of its own and keeps only the parent reference.
   */
  private static final class PaymentComponentImpl extends PaymentComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentComponentImpl paymentComponentImpl = this;

    private PaymentComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for cash input. The payment script is bound as a fixed instance for the lifetime
   * of this component.
   */
  private static final class PaymentCashInputComponentImpl implements PaymentCashInputComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentCashInputComponentImpl paymentCashInputComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<PayFlowCashInputPresenter> payFlowCashInputPresenterProvider;

    private PaymentCashInputComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      // The factory keeps the Provider references it is given at create time.
      // paymentScriptProvider must therefore be assigned on the line above; moving it below would
      // hand the factory a null provider.
      this.payFlowCashInputPresenterProvider = DoubleCheck.provider(PayFlowCashInputPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, paymentScriptProvider, appComponentImpl.payFlowPreferencesHelperProvider, appComponentImpl.terminalManagerProvider));
    }

    @Override
    public void inject(PayFlowCashInputFragment payFlowCashInputFragment) {
      injectPayFlowCashInputFragment(payFlowCashInputFragment);
    }

    private PayFlowCashInputFragment injectPayFlowCashInputFragment(PayFlowCashInputFragment instance) {
      PayFlowCashInputFragment_MembersInjector.injectPresenter(instance, payFlowCashInputPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects the payment script. build() may be called more than once, and each call yields a
   * separate component with its own presenter.
   */
  private static final class PaymentCashInputComponentBuilder implements PaymentCashInputComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private PaymentCashInputComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentCashInputComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptParam) {
      // A null script throws NullPointerException immediately. Calling the setter again replaces
      // the earlier value.
      this.paymentScript = Preconditions.checkNotNull(paymentScriptParam);
      return this;
    }

    @Override
    public PaymentCashInputComponent build() {
      // Throws IllegalStateException when paymentScript() was never called, so a missing script
      // fails here at build time rather than later inside the presenter.
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      return new PaymentCashInputComponentImpl(appComponentImpl, paymentScript);
    }
  }

  /**
   * Subcomponent for the cash-done screen. It binds the script and two amounts as fixed instances,
   * so different amounts need a new component.
   */
  private static final class PaymentCashDoneComponentImpl implements PaymentCashDoneComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentCashDoneComponentImpl paymentCashDoneComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> originalPaymentSumProvider;

    private Provider<BigDecimal> changePaymentSumProvider;

    private Provider<PayFlowCashDonePresenter> payFlowCashDonePresenterProvider;

    private PaymentCashDoneComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam,
        BigDecimal originalPaymentSumParam, BigDecimal changePaymentSumParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam, originalPaymentSumParam, changePaymentSumParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam,
        final BigDecimal originalPaymentSumParam, final BigDecimal changePaymentSumParam) {
      // All three instance providers are assigned before the presenter factory is created, because
      // the factory captures whichever Provider references exist at that moment.
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      this.originalPaymentSumProvider = InstanceFactory.create(originalPaymentSumParam);
      this.changePaymentSumProvider = InstanceFactory.create(changePaymentSumParam);
      // The two BigDecimal providers reach the presenter only by position, so
      // originalPaymentSumProvider must stay ahead of changePaymentSumProvider. Swapping them
      // still compiles but silently exchanges the amounts: values 1000 and 150 would arrive as 150
      // and 1000.
      this.payFlowCashDonePresenterProvider = DoubleCheck.provider(PayFlowCashDonePresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, originalPaymentSumProvider, changePaymentSumProvider));
    }

    @Override
    public void inject(PayFlowCashDoneFragment payFlowCashDoneFragment) {
      injectPayFlowCashDoneFragment(payFlowCashDoneFragment);
    }

    private PayFlowCashDoneFragment injectPayFlowCashDoneFragment(PayFlowCashDoneFragment instance) {
      PayFlowCashDoneFragment_MembersInjector.injectPresenter(instance, payFlowCashDonePresenterProvider.get());
      return instance;
    }
  }

  /**
   * All three values are required before build(); the setters may be called in any order.
   */
  private static final class PaymentCashDoneComponentBuilder implements PaymentCashDoneComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal originalPaymentSum;

    private BigDecimal changePaymentSum;

    private PaymentCashDoneComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentCashDoneComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptParam) {
      // Null is rejected with NullPointerException. A repeated call overwrites the previous
      // script.
      this.paymentScript = Preconditions.checkNotNull(paymentScriptParam);
      return this;
    }

    @Override
    public PaymentCashDoneComponentBuilder originalPaymentSum(BigDecimal originalPaymentSumParam) {
      // Null is rejected here, so build() only has to detect a setter that was never called.
      this.originalPaymentSum = Preconditions.checkNotNull(originalPaymentSumParam);
      return this;
    }

    @Override
    public PaymentCashDoneComponentBuilder changePaymentSum(BigDecimal changePaymentSumParam) {
      this.changePaymentSum = Preconditions.checkNotNull(changePaymentSumParam);
      return this;
    }

    @Override
    public PaymentCashDoneComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      // Both sums are checked against BigDecimal.class, so the exception message alone does not
      // say whether originalPaymentSum or changePaymentSum was left unset.
      Preconditions.checkBuilderRequirement(originalPaymentSum, BigDecimal.class);
      Preconditions.checkBuilderRequirement(changePaymentSum, BigDecimal.class);
      return new PaymentCashDoneComponentImpl(appComponentImpl, paymentScript, originalPaymentSum, changePaymentSum);
    }
  }

  /**
   * Card payment subcomponent. Script and sum are fixed per instance, so a changed sum needs a new
   * component.
   */
  private static final class PaymentCardComponentImpl implements PaymentCardComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentCardComponentImpl paymentCardComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> paymentSumProvider;

    private Provider<PayFlowCardPresenter> payFlowCardPresenterProvider;

    private PaymentCardComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam, BigDecimal paymentSumParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam, paymentSumParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam,
        final BigDecimal paymentSumParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      // Script and sum providers must exist before the presenter factory below captures them.
      this.paymentSumProvider = InstanceFactory.create(paymentSumParam);
      // The argument order follows the presenter's factory signature. The print subject and
      // clear-queue providers are the same parent providers used by the cash-done and AtolPay
      // flows.
      this.payFlowCardPresenterProvider = DoubleCheck.provider(PayFlowCardPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, paymentSumProvider));
    }

    @Override
    public void inject(PayFlowCardFragment payFlowCardFragment) {
      injectPayFlowCardFragment(payFlowCardFragment);
    }

    private PayFlowCardFragment injectPayFlowCardFragment(PayFlowCardFragment instance) {
      PayFlowCardFragment_MembersInjector.injectPresenter(instance, payFlowCardPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Both script and sum must be set before build(); either one missing throws
   * IllegalStateException.
   */
  private static final class PaymentCardComponentBuilder implements PaymentCardComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal paymentSum;

    private PaymentCardComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentCardComponentBuilder paymentScript(PaymentScriptPresentationModel paymentScriptParam) {
      this.paymentScript = Preconditions.checkNotNull(paymentScriptParam);
      return this;
    }

    @Override
    public PaymentCardComponentBuilder paymentSum(BigDecimal paymentSumParam) {
      this.paymentSum = Preconditions.checkNotNull(paymentSumParam);
      return this;
    }

    @Override
    public PaymentCardComponent build() {
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
      return new PaymentCardComponentImpl(appComponentImpl, paymentScript, paymentSum);
    }
  }

  /**
   * Bonus balls subcomponent. It needs no runtime arguments; order data comes through the parent's
   * providers.
   */
  private static final class PaymentBonusBallsComponentImpl implements PaymentBonusBallsComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentBonusBallsComponentImpl paymentBonusBallsComponentImpl = this;

    private Provider<BonusBallsUseCase> bonusBallsUseCaseProvider;

    private Provider<PayFlowBonusBallsPresenter> payFlowBonusBallsPresenterProvider;

    private PaymentBonusBallsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    private void initialize() {
      // This use-case factory is not memoized and would build a new use case on each get(). It is
      // read only once, when the memoized presenter is first created, so each component ends up
      // with a single use case.
      this.bonusBallsUseCaseProvider = BonusBallsUseCase_Factory.create(appComponentImpl.provideOrderManagerProvider, appComponentImpl.currentOrderProvider);
      this.payFlowBonusBallsPresenterProvider = DoubleCheck.provider(PayFlowBonusBallsPresenter_Factory.create(bonusBallsUseCaseProvider));
    }

    @Override
    public void inject(PayFlowBonusBallsFragment payFlowBonusBallsFragment) {
      injectPayFlowBonusBallsFragment(payFlowBonusBallsFragment);
    }

    private PayFlowBonusBallsFragment injectPayFlowBonusBallsFragment(
        PayFlowBonusBallsFragment instance) {
      PayFlowBonusBallsFragment_MembersInjector.injectPresenter(instance, payFlowBonusBallsPresenterProvider.get());
      return instance;
    }
  }

  private static final class PaymentAtolPayComponentImpl implements PaymentAtolPayComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentAtolPayComponentImpl paymentAtolPayComponentImpl = this;

    private Provider<PaymentScriptPresentationModel> paymentScriptProvider;

    private Provider<BigDecimal> paymentSumProvider;

    private Provider<AtolPayPresenter> atolPayPresenterProvider;

    private PaymentAtolPayComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam, BigDecimal paymentSumParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(paymentScriptParam, paymentSumParam);

    }

    private void initialize(final PaymentScriptPresentationModel paymentScriptParam,
        final BigDecimal paymentSumParam) {
      this.paymentScriptProvider = InstanceFactory.create(paymentScriptParam);
      this.paymentSumProvider = InstanceFactory.create(paymentSumParam);
      this.atolPayPresenterProvider = DoubleCheck.provider(AtolPayPresenter_Factory.create(appComponentImpl.payFlowManagerProvider, appComponentImpl.resourceProvider, appComponentImpl.terminalManagerProvider, appComponentImpl.fiscalPrinterManagerProvider, appComponentImpl.printOutSubjectProvider, appComponentImpl.providePrintReceiptDelegateClearQueueProvider, paymentScriptProvider, paymentSumProvider));
    }

    @Override
    public void inject(AtolPayFragment atolPayFragment) {
      injectAtolPayFragment(atolPayFragment);
    }

    /**
     * The UI provider is set before the presenter, which is taken from atolPayPresenterProvider on
     * each injection.
     */
    private AtolPayFragment injectAtolPayFragment(AtolPayFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AtolPayFragment_MembersInjector.injectPresenter(instance, atolPayPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Binds the electronic receipt as a fixed instance for the digital receipt screen.
   */
  private static final class PaymentDigitalReceiptComponentImpl implements PaymentDigitalReceiptComponent {
    private final AppComponentImpl appComponentImpl;

    private final PaymentDigitalReceiptComponentImpl paymentDigitalReceiptComponentImpl = this;

    private Provider<ElectronicReceiptVM> receiptProvider;

    private Provider<DigitalReceiptPresenter> digitalReceiptPresenterProvider;

    private PaymentDigitalReceiptComponentImpl(AppComponentImpl appComponentImpl,
        ElectronicReceiptVM receiptParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(receiptParam);

    }

    private void initialize(final ElectronicReceiptVM receiptParam) {
      // Assigned first because the presenter factory on the next line captures this provider.
      this.receiptProvider = InstanceFactory.create(receiptParam);
      this.digitalReceiptPresenterProvider = DoubleCheck.provider(DigitalReceiptPresenter_Factory.create(receiptProvider, appComponentImpl.electronicReceiptUseCaseProvider, (Provider) appComponentImpl.buildInfoProvider, appComponentImpl.printerPreferencesHelperProvider, appComponentImpl.subscriptionHelperProvider));
    }

    @Override
    public void inject(DigitalReceiptFragment fragment) {
      injectDigitalReceiptFragment(fragment);
    }

    private DigitalReceiptFragment injectDigitalReceiptFragment(DigitalReceiptFragment instance) {
      // Build info is set on the fragment before the presenter is requested. The first get() on
      // the presenter provider is what constructs the presenter.
      DigitalReceiptFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      DigitalReceiptFragment_MembersInjector.injectPresenter(instance, digitalReceiptPresenterProvider.get());
      return instance;
    }
  }

  /**
   * The receipt is the only required value. build() fails with IllegalStateException if it was
   * never set.
   */
  private static final class PaymentDigitalReceiptComponentBuilder implements PaymentDigitalReceiptComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private ElectronicReceiptVM receipt;

    private PaymentDigitalReceiptComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentDigitalReceiptComponentBuilder receipt(ElectronicReceiptVM receiptParam) {
      this.receipt = Preconditions.checkNotNull(receiptParam);
      return this;
    }

    @Override
    public PaymentDigitalReceiptComponent build() {
      Preconditions.checkBuilderRequirement(receipt, ElectronicReceiptVM.class);
      return new PaymentDigitalReceiptComponentImpl(appComponentImpl, receipt);
    }
  }

  /**
   * Object graph for the order screens. Presenters and order use cases are built fresh on every
   * call, so two fragments never share a presenter instance.
   */
  private static final class OrderComponentImpl implements OrderComponent {
    private final AppComponentImpl appComponentImpl;

    private final OrderComponentImpl orderComponentImpl = this;

    /**
     * The OrderModule argument is not stored. Every dependency below comes from appComponentImpl
     * or is constructed inline.
     */
    private OrderComponentImpl(AppComponentImpl appComponentImpl, OrderModule orderModule) {
      this.appComponentImpl = appComponentImpl;
    }

    private OrderCancelWithdrawPresenter orderCancelWithdrawPresenter() {
      return new OrderCancelWithdrawPresenter(appComponentImpl.boardsManagerProvider.get(), appComponentImpl.orderStatesUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.dropCurrentOrderSyncUseCaseProvider.get());
    }

    private OrderCommentPresenter orderCommentPresenter() {
      return new OrderCommentPresenter(appComponentImpl.saveCommentSyncUseCaseProvider.get(), appComponentImpl.deleteCommentFromCurrentOrderSyncUseCaseProvider.get());
    }

    /**
     * Arguments are positional and must stay in the exact order of the NewOrderPresenter
     * constructor. Swapping two providers of the same type compiles but wires the wrong object.
     * ProductMenuItemModelMapper is created with new, so each presenter gets its own mapper. The
     * four order use cases are also built fresh per presenter.
     */
    private NewOrderPresenter newOrderPresenter() {
      return new NewOrderPresenter(appComponentImpl.orderStatesUseCaseProvider.get(), orderPaymentUseCase(), orderUpdatesUseCase(), orderDefersUseCase(), orderItemClickUseCase(), appComponentImpl.orderPrecheckUseCaseProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.menuOptionsUseCase(), appComponentImpl.deleteOrderItemSyncUseCaseProvider.get(), appComponentImpl.formatMoneyInOrderUseCaseProvider.get(), appComponentImpl.provideOnRepeatSnoDialogSubjectProvider.get(), appComponentImpl.checkDataMatrixUseCase(), appComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get(), appComponentImpl.fFD12UseCaseProvider.get(), appComponentImpl.activeOrdersUseCaseProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideOrderManagerProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.alcoInteractorProvider.get(), appComponentImpl.dataMatrixInteractor(), appComponentImpl.dividedBySnoOrdersInteractorProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.currentOrderProvider.get(), appComponentImpl.printWorkshopReceiptUseCaseProvider.get(), appComponentImpl.deferCurrentOrderSyncUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Returns a new instance per call. NewOrderPresenter and DeferredOrdersPresenter therefore
     * each hold their own OrderDefersUseCase, even when both are on screen.
     */
    private OrderDefersUseCase orderDefersUseCase() {
      return new OrderDefersUseCase(appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.currentOrderProvider.get(), appComponentImpl.sendAllOrderDataToServerSyncUseCaseProvider.get());
    }

    private OrderUpdatesUseCase orderUpdatesUseCase() {
      return new OrderUpdatesUseCase(appComponentImpl.orderStatesUseCaseProvider.get(), appComponentImpl.currentOrderProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.provideSupplierRepoProvider.get());
    }

    private OrderItemClickUseCase orderItemClickUseCase() {
      return new OrderItemClickUseCase(appComponentImpl.orderStatesUseCaseProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.updatePriceCurrentOrderSyncUseCaseProvider.get(), appComponentImpl.menuRepositoryProvider.get());
    }

    /**
     * Gets its own OrderDefersUseCase from orderDefersUseCase(), separate from the one inside
     * NewOrderPresenter.
     */
    private DeferredOrdersPresenter deferredOrdersPresenter() {
      return new DeferredOrdersPresenter(appComponentImpl.activeOrdersUseCaseProvider.get(), appComponentImpl.provideResourceProvider.get(), orderDefersUseCase(), appComponentImpl.currentOrderProvider.get(), appComponentImpl.updatePriceCurrentOrderSyncUseCaseProvider.get());
    }

    /**
     * Reads the current order through currentOrderProvider at construction time. It sees whatever
     * that provider hands out when the presenter is created.
     */
    private OrderPaymentUseCase orderPaymentUseCase() {
      return new OrderPaymentUseCase(appComponentImpl.currentOrderProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.dividedBySnoOrdersInteractorProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private DividedBySnoOrdersPresenter dividedBySnoOrdersPresenter() {
      return new DividedBySnoOrdersPresenter(appComponentImpl.dividedBySnoOrdersInteractorProvider.get());
    }

    private DivideOrderWeightPresenter divideOrderWeightPresenter() {
      return new DivideOrderWeightPresenter(appComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get());
    }

    private DivideDialogPresenter divideDialogPresenter() {
      return new DivideDialogPresenter(appComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get(), appComponentImpl.providePreferencesManagerProvider.get());
    }

    private ReplacementPresenter replacementPresenter() {
      return new ReplacementPresenter(appComponentImpl.restaurantOrderReplacementAndDivideUseCaseProvider.get());
    }

    @Override
    public void inject(OrderCancelWithdrawFragment orderCancelWithdrawFragment) {
      injectOrderCancelWithdrawFragment(orderCancelWithdrawFragment);
    }

    @Override
    public void inject(OrderCommentFragment orderCommentFragment) {
      injectOrderCommentFragment(orderCommentFragment);
    }

    @Override
    public void inject(ReplacementDialogFragment replacementDialogFragment) {
      injectReplacementDialogFragment(replacementDialogFragment);
    }

    @Override
    public void inject(DivideDialogFragment divideDialogFragment) {
      injectDivideDialogFragment(divideDialogFragment);
    }

    @Override
    public void inject(DivideOrderWeightDialog divideOrderWeightDialog) {
      injectDivideOrderWeightDialog(divideOrderWeightDialog);
    }

    @Override
    public void inject(DividedBySnoOrdersDialogFragment dividedBySnoOrdersDialogFragment) {
      injectDividedBySnoOrdersDialogFragment(dividedBySnoOrdersDialogFragment);
    }

    @Override
    public void inject(DeferredOrdersDialogFragment deferredOrdersDialogFragment) {
      injectDeferredOrdersDialogFragment(deferredOrdersDialogFragment);
    }

    @Override
    public void inject(OrderFragment orderFragment) {
      injectOrderFragment(orderFragment);
    }

    /**
     * The base fragment's UI provider is set before the presenter. The later presenter
     * construction does not depend on it, but keeping base members first matches every other
     * injector here.
     */
    private OrderCancelWithdrawFragment injectOrderCancelWithdrawFragment(
        OrderCancelWithdrawFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OrderCancelWithdrawFragment_MembersInjector.injectPresenter(instance, orderCancelWithdrawPresenter());
      return instance;
    }

    private OrderCommentFragment injectOrderCommentFragment(OrderCommentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OrderCommentFragment_MembersInjector.injectPresenter(instance, orderCommentPresenter());
      return instance;
    }

    /**
     * This fragment gets only its presenter. No UI provider is injected, unlike the fragments
     * above, so it must not rely on BaseFragment's uiProvider being set by this method.
     */
    private ReplacementDialogFragment injectReplacementDialogFragment(
        ReplacementDialogFragment instance) {
      ReplacementDialogFragment_MembersInjector.injectReplacementPresenter(instance, replacementPresenter());
      return instance;
    }

    /**
     * Presenter first, then the Picasso instance. No UI provider is set for this dialog.
     */
    private DivideDialogFragment injectDivideDialogFragment(DivideDialogFragment instance) {
      DivideDialogFragment_MembersInjector.injectDivideDialogPresenter(instance, divideDialogPresenter());
      DivideDialogFragment_MembersInjector.injectPicasso(instance, appComponentImpl.providePicassoProvider.get());
      return instance;
    }

    /**
     * Only the presenter is injected; nothing from BaseFragment is set here.
     */
    private DivideOrderWeightDialog injectDivideOrderWeightDialog(
        DivideOrderWeightDialog instance) {
      DivideOrderWeightDialog_MembersInjector.injectPresenter(instance, divideOrderWeightPresenter());
      return instance;
    }

    private DividedBySnoOrdersDialogFragment injectDividedBySnoOrdersDialogFragment(
        DividedBySnoOrdersDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      DividedBySnoOrdersDialogFragment_MembersInjector.injectPresenter(instance, dividedBySnoOrdersPresenter());
      return instance;
    }

    private DeferredOrdersDialogFragment injectDeferredOrdersDialogFragment(
        DeferredOrdersDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      DeferredOrdersDialogFragment_MembersInjector.injectDeferredOrdersPresenter(instance, deferredOrdersPresenter());
      return instance;
    }

    /**
     * Injecting the order fragment builds the large NewOrderPresenter graph on each call.
     * Injecting the same fragment twice replaces its presenter with a new one.
     */
    private OrderFragment injectOrderFragment(OrderFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OrderFragment_MembersInjector.injectPresenter(instance, newOrderPresenter());
      return instance;
    }
  }

  /**
   * Object graph for the cash operations screens. As with orders, each presenter and
   * CreateProductUseCase is created per injection.
   */
  private static final class OperationsComponentImpl implements OperationsComponent {
    private final AppComponentImpl appComponentImpl;

    private final OperationsComponentImpl operationsComponentImpl = this;

    /**
     * The OperationsModule argument is not stored; all dependencies come from appComponentImpl.
     */
    private OperationsComponentImpl(AppComponentImpl appComponentImpl, OperationsModule operationsModule) {
      this.appComponentImpl = appComponentImpl;
    }

    private OperationsMenuPresenter operationsMenuPresenter() {
      return new OperationsMenuPresenter(appComponentImpl.provideModuleShiftUseCaseProvider.get(), appComponentImpl.provideFiscalManagerProvider.get(), appComponentImpl.provideOperationsManagerProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.sigmaUIProvider.get());
    }

    private OperationsIncomeOutcomePresenter operationsIncomeOutcomePresenter() {
      return new OperationsIncomeOutcomePresenter(appComponentImpl.provideFiscalManagerProvider.get(), appComponentImpl.provideOperationsManagerProvider.get());
    }

    private OperationsCorrectionPresenter operationsCorrectionPresenter() {
      // Takes a freshly built CreateProductUseCase, so correction screens never share one with
      // other callers.
      return new OperationsCorrectionPresenter(appComponentImpl.operationsPreferencesHelperProvider.get(), appComponentImpl.ndsTaxCalculatorProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.provideOperationsFrRecalculateInteractorProvider.get(), createProductUseCase());
    }

    private CreateProductUseCase createProductUseCase() {
      return new CreateProductUseCase(appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.sigmaRetrofitProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.provideSyncUseCaseProvider.get(), appComponentImpl.requestTokenUseCaseProvider.get());
    }

    @Override
    public void inject(OperationsMenuFragment operationsMenuFragment) {
      injectOperationsMenuFragment(operationsMenuFragment);
    }

    @Override
    public void inject(OperationsIncomeOutcomeFragment operationsIncomeOutcomeFragment) {
      injectOperationsIncomeOutcomeFragment(operationsIncomeOutcomeFragment);
    }

    @Override
    public void inject(OperationsCorrectionFragment operationsCorrectionFragment) {
      injectOperationsCorrectionFragment(operationsCorrectionFragment);
    }

    /**
     * Order matters only for readability here. The base UI provider is set first, then the
     * fragment's own build info, then the presenter.
     */
    private OperationsMenuFragment injectOperationsMenuFragment(
        OperationsMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      // The fragment and its presenter each call buildInfoProvider.get() separately. They hold the
      // same object only if that provider returns a shared one.
      OperationsMenuFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      OperationsMenuFragment_MembersInjector.injectPresenter(instance, operationsMenuPresenter());
      return instance;
    }

    private OperationsIncomeOutcomeFragment injectOperationsIncomeOutcomeFragment(
        OperationsIncomeOutcomeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OperationsIncomeOutcomeFragment_MembersInjector.injectPresenter(instance, operationsIncomeOutcomePresenter());
      return instance;
    }

    private OperationsCorrectionFragment injectOperationsCorrectionFragment(
        OperationsCorrectionFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      OperationsCorrectionFragment_MembersInjector.injectPresenter(instance, operationsCorrectionPresenter());
      return instance;
    }
  }

  /**
   * Graph for the offer activity. It takes no module, only the app component.
   */
  private static final class OfferComponentImpl implements OfferComponent {
    private final OfferComponentImpl offerComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private OfferComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private OfferPresenter offerPresenter() {
      return new OfferPresenter(appComponentImpl.offerManagerProvider.get());
    }

    @Override
    public void inject(OfferActivity offerActivity) {
      injectOfferActivity(offerActivity);
    }

    /**
     * Members are set from the most general class to the activity itself: CoreActivity's UI
     * provider, then the BaseActivity fields, and last the presenter. A new OfferPresenter is
     * created on each injection.
     */
    private OfferActivity injectOfferActivity(OfferActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      OfferActivity_MembersInjector.injectPresenter(instance, offerPresenter());
      return instance;
    }
  }

  /**
   * Collects the two runtime values the payment component needs. Both setters reject null
   * immediately. A second call to a setter overwrites the earlier value.
   */
  private static final class PaymentAtolPayComponentBuilder implements PaymentAtolPayComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private PaymentScriptPresentationModel paymentScript;

    private BigDecimal paymentSum;

    private PaymentAtolPayComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public PaymentAtolPayComponentBuilder paymentScript(
        PaymentScriptPresentationModel paymentScript) {
      // Throws NullPointerException here on a null script, rather than later in build().
      this.paymentScript = Preconditions.checkNotNull(paymentScript);
      return this;
    }

    @Override
    public PaymentAtolPayComponentBuilder paymentSum(BigDecimal paymentSum) {
      // Same null rule as the script. Any BigDecimal, including zero or negative, is accepted.
      this.paymentSum = Preconditions.checkNotNull(paymentSum);
      return this;
    }

    @Override
    public PaymentAtolPayComponent build() {
      // build() throws IllegalStateException naming the missing type if either setter was never
      // called. Both values must be set before building.
      Preconditions.checkBuilderRequirement(paymentScript, PaymentScriptPresentationModel.class);
      Preconditions.checkBuilderRequirement(paymentSum, BigDecimal.class);
      return new PaymentAtolPayComponentImpl(appComponentImpl, paymentScript, paymentSum);
    }
  }

  /**
   * Loyalty screens' injector. Each inject call builds a fresh presenter, so two fragment
   * instances never share one.
   */
  private static final class LoyaltyComponentImpl implements LoyaltyComponent {
    private final LoyaltyComponentImpl loyaltyComponentImpl = this;

    /**
     * Every shared dependency is read through this parent reference, so this component lives no
     * longer than the AppComponentImpl that created it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so instances can only be created from code inside
     * DaggerAppComponent.
     */
    private LoyaltyComponentImpl(AppComponentImpl appComponentImpl, LoyaltyModule loyaltyModuleParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * A new presenter is built on each call. Only the use case comes from the parent's provider,
     * so its lifetime depends on that provider's scope.
     */
    private LoyaltyManualDiscountPresenter loyaltyManualDiscountPresenter() {
      return new LoyaltyManualDiscountPresenter(appComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    private LoyaltyItemManualDiscountPresenter loyaltyItemManualDiscountPresenter() {
      return new LoyaltyItemManualDiscountPresenter(appComponentImpl.loyaltyOrderUseCaseProvider.get());
    }

    /**
     * Arguments are positional and must follow the AddDiscountPresenter constructor's parameter
     * order. The loyalty manager comes from a parent method, not a provider field.
     */
    private AddDiscountPresenter addDiscountPresenter() {
      return new AddDiscountPresenter(
          appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.loyaltyOrderUseCaseProvider.get(), appComponentImpl.newLoyaltyManager(), appComponentImpl.resourceProvider.get());
    }

    @Override
    public void inject(LoyaltyManualDiscountDialogFragment fragment) {
      injectLoyaltyManualDiscountDialogFragment(fragment);
    }

    @Override
    public void inject(LoyaltyItemManualDiscountFragment fragment) {
      injectLoyaltyItemManualDiscountFragment(fragment);
    }

    @Override
    public void inject(AddDiscountFragment fragment) {
      injectAddDiscountFragment(fragment);
    }

    /**
     * The supertype member (UI provider from BaseFragment) is set before the subclass presenter,
     * following the class hierarchy from base to leaf.
     */
    private LoyaltyManualDiscountDialogFragment injectLoyaltyManualDiscountDialogFragment(LoyaltyManualDiscountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LoyaltyManualDiscountDialogFragment_MembersInjector.injectPresenter(instance, loyaltyManualDiscountPresenter());
      return instance;
    }

    private LoyaltyItemManualDiscountFragment injectLoyaltyItemManualDiscountFragment(
        LoyaltyItemManualDiscountFragment instance) {
      // The UiProvider is set before the presenter, matching the base-then-subclass order used in
      // every inject method here.
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LoyaltyItemManualDiscountFragment_MembersInjector.injectPresenter(instance, loyaltyItemManualDiscountPresenter());
      return instance;
    }

    private AddDiscountFragment injectAddDiscountFragment(AddDiscountFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AddDiscountFragment_MembersInjector.injectPresenter(instance, addDiscountPresenter());
      return instance;
    }

  }

  /**
   * Main menu screens' injector. Like the loyalty one, it creates presenters per injection and
   * takes shared objects from the parent's providers.
   */
  private static final class MainMenuComponentImpl implements MainMenuComponent {
    private final MainMenuComponentImpl mainMenuComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private and reachable only from the enclosing DaggerAppComponent.
     */
    private MainMenuComponentImpl(AppComponentImpl appComponentImpl,
        MainMenuModule mainMenuModuleParam) {
      this.appComponentImpl = appComponentImpl;


    }

    /**
     * Every call builds a separate interactor with its own set of sixteen parser instances, so
     * each presenter below that calls this gets its own copy. The arguments are positional. Moving
     * a parser or a provider out of step with the DataMatrixInteractor constructor would change
     * which object fills which parameter.
     */
    private DataMatrixInteractor dataMatrixInteractor() {
      return new DataMatrixInteractor(appComponentImpl.provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), appComponentImpl.provideMarkingDataRepoProvider.get(), appComponentImpl.provideMarkingRulesRepoProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * The product mapper is created inline with no shared state, so each presenter owns its own
     * mapper.
     */
    private NewFreePricePresenter newFreePricePresenter() {
      return new NewFreePricePresenter(appComponentImpl.menuAndProductsQueriesProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.provideResourceProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Unlike the search presenter, this one also takes the Kirgizia use case (built by a parent
     * method) and the main menu order use case. Keep both in the positions the CatalogPresenter
     * constructor expects.
     */
    private CatalogPresenter catalogPresenter() {
      return new CatalogPresenter(
          appComponentImpl.kirgiziaUseCase(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.provideMainMenuOrderUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    private SearchMenuPresenter searchMenuPresenter() {
      return new SearchMenuPresenter(
          appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.alcoInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get());
    }

    /**
     * Built anew for each caller, so the new-menu and main-menu presenters each hold their own
     * interactor.
     */
    private UserNotificationInteractor userNotificationInteractor() {
      return new UserNotificationInteractor(appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.userNotificationRepositoryProvider.get());
    }

    /**
     * The remote config and feature helper come from parent methods rather than provider fields,
     * so their caching is whatever those methods do.
     */
    private GetStoriesUseCase getStoriesUseCase() {
      return new GetStoriesUseCase(appComponentImpl.remoteConfigProvider(), appComponentImpl.bannersPreferencesHelperProvider.get(), appComponentImpl.userNotificationRepositoryProvider.get(), appComponentImpl.featureHelper());
    }

    private SetStoryWasShownUseCase setStoryWasShownUseCase() {
      return new SetStoryWasShownUseCase(appComponentImpl.bannersPreferencesHelperProvider.get());
    }

    /**
     * Takes twenty-three positional arguments, including freshly built notification, stories and
     * story-shown collaborators. Adding a constructor parameter means inserting an argument at the
     * same position here.
     */
    private NewMenuPresenter newMenuPresenter() {
      return new NewMenuPresenter(
          appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.alcoInteractorProvider.get(), appComponentImpl.provideMenuInteractorProvider.get(), dataMatrixInteractor(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), new ProductMenuItemModelMapper(), appComponentImpl.mainMenuProductUseCaseProvider.get(), appComponentImpl.mainMenuServiceUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.externalStorageHelperProvider.get(), appComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), appComponentImpl.mainMenuPreferencesHelperProvider.get(), getStoriesUseCase(), setStoryWasShownUseCase());
    }

    /**
     * A new Updater is built per activity injection.
     */
    private Updater updater() {
      return new Updater(appComponentImpl.providePermissionsProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private GetBannerUseCase getBannerUseCase() {
      return new GetBannerUseCase(appComponentImpl.remoteConfigProvider(), appComponentImpl.bannersPreferencesHelperProvider.get(), appComponentImpl.featureHelper());
    }

    /**
     * Gets its own banner use case and notification interactor on each call. The banners
     * preferences helper is passed separately from the one inside the banner use case.
     */
    private MainMenuPresenter mainMenuPresenter() {
      return new MainMenuPresenter(appComponentImpl.terminalManagerProvider.get(), appComponentImpl.fiscalPrinterManagerProvider.get(), appComponentImpl.providePreferencesManagerProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.provideFeatureHelperProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.synchronizationUseCaseCommonCaseProvider.get(), appComponentImpl.trialTariffNotificationManagerProvider.get(), appComponentImpl.provideMainMenuOrderUseCaseProvider.get(), appComponentImpl.paymentManagerProvider.get(), appComponentImpl.tariffNotificationManagerProvider.get(), appComponentImpl.syncTariffsUseCaseProvider.get(), appComponentImpl.provideCredentialsManagerProvider.get(), userNotificationInteractor(), getBannerUseCase(), appComponentImpl.bannersPreferencesHelperProvider.get());
    }

    private SelectNewItemTypePresenter selectNewItemTypePresenter() {
      return new SelectNewItemTypePresenter(appComponentImpl.subscriptionHelperProvider.get());
    }

    @Override
    public void inject(FreePriceFragment fragment) {
      injectFreePriceFragment(fragment);
    }

    @Override
    public void inject(CatalogFragment fragment) {
      injectCatalogFragment(fragment);
    }

    @Override
    public void inject(SearchMenuFragment fragment) {
      injectSearchMenuFragment(fragment);
    }

    @Override
    public void inject(NewMenuFragment fragment) {
      injectNewMenuFragment(fragment);
    }

    @Override
    public void inject(BaseMainMenuActivity activity) {
      injectBaseMainMenuActivity(activity);
    }

    @Override
    public void inject(SelectNewItemTypeFragment fragment) {
      injectSelectNewItemTypeFragment(fragment);
    }

    @Override
    public void inject(SplashScreenAfterMigration activity) {
      injectSplashScreenAfterMigration(activity);
    }

    /**
     * The base-class UI provider is set first, then the fragment's own presenter.
     */
    private FreePriceFragment injectFreePriceFragment(FreePriceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      FreePriceFragment_MembersInjector.injectPresenter(instance, newFreePricePresenter());
      return instance;
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CatalogFragment_MembersInjector.injectPresenter(instance, catalogPresenter());
      return instance;
    }

    private SearchMenuFragment injectSearchMenuFragment(SearchMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SearchMenuFragment_MembersInjector.injectPresenter(instance, searchMenuPresenter());
      return instance;
    }

    /**
     * Four subclass fields follow the base UI provider. The presenter built here is separate from
     * any presenter held by other menu fragments.
     */
    private NewMenuFragment injectNewMenuFragment(NewMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      NewMenuFragment_MembersInjector.injectPicasso(instance, appComponentImpl.providePicassoProvider.get());
      NewMenuFragment_MembersInjector.injectPresenter(instance, newMenuPresenter());
      NewMenuFragment_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      NewMenuFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }

    /**
     * Fields are filled from the base class outward: first CoreActivity's UI provider, then
     * BaseActivity's eight members, then this activity's own. The updater and main menu presenter
     * are built for this injection only.
     */
    private BaseMainMenuActivity injectBaseMainMenuActivity(BaseMainMenuActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectScannersManager(instance, appComponentImpl.provideScannersManagerProvider.get());
      BaseMainMenuActivity_MembersInjector.injectUsualTariffSubjectProvider(instance, appComponentImpl.usualTariffDialogClickSubjectProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSingleAppMigrator(instance, appComponentImpl.singleAppMigratorProvider.get());
      BaseMainMenuActivity_MembersInjector.injectUpdater(instance, updater());
      BaseMainMenuActivity_MembersInjector.injectSubscriptionHelper(instance, appComponentImpl.subscriptionHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectSellPointPrefs(instance, appComponentImpl.sellPointPreferencesHelperProvider.get());
      BaseMainMenuActivity_MembersInjector.injectMainMenuPresenter(instance, mainMenuPresenter());
      return instance;
    }

    private SelectNewItemTypeFragment injectSelectNewItemTypeFragment(SelectNewItemTypeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SelectNewItemTypeFragment_MembersInjector.injectPresenter(instance, selectNewItemTypePresenter());
      return instance;
    }

    /**
     * Only the preferences manager is set on this activity.
     */
    private SplashScreenAfterMigration injectSplashScreenAfterMigration(
        SplashScreenAfterMigration instance) {
      SplashScreenAfterMigration_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for the splash flow: each fragment's presenter is built on demand from parent
   * bindings, never cached here.
   */
  private static final class LauncherComponentImpl implements LauncherComponent {
    private final AppComponentImpl appComponentImpl;

    private final LauncherComponentImpl launcherComponentImpl = this;

    private LauncherComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    private MigrationPresenter migrationPresenter() {
      // Migration and greeting presenters each fetch the app migrator from the parent. They share
      // one migrator only if that provider returns a single instance.
      return new MigrationPresenter(appComponentImpl.singleAppMigratorProvider.get());
    }

    private LauncherPresenter launcherPresenter() {
      // Launcher and country presenters both depend solely on build info and are rebuilt on every
      // inject.
      return new LauncherPresenter(appComponentImpl.buildInfoProvider.get());
    }

    private GreetingPresenter greetingPresenter() {
      return new GreetingPresenter(appComponentImpl.singleAppMigratorProvider.get());
    }

    private CountryPresenter countryPresenter() {
      return new CountryPresenter(appComponentImpl.buildInfoProvider.get());
    }

    @Override
    public void inject(MigrationFragment fragment) {
      injectMigrationFragment(fragment);
    }

    @Override
    public void inject(LauncherFragment fragment) {
      injectLauncherFragment(fragment);
    }

    @Override
    public void inject(GreetingFragment fragment) {
      injectGreetingFragment(fragment);
    }

    @Override
    public void inject(CountryFragment fragment) {
      injectCountryFragment(fragment);
    }

    @Override
    public void inject(MigrationDoneSplashFragment fragment) {
      injectMigrationDoneSplashFragment(fragment);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private MigrationFragment injectMigrationFragment(MigrationFragment instance) {
      // Only the presenter is set; unlike LauncherFragment and CountryFragment, this fragment gets
      // no UiProvider from this component.
      MigrationFragment_MembersInjector.injectPresenter(instance, migrationPresenter());
      return instance;
    }

    private LauncherFragment injectLauncherFragment(LauncherFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LauncherFragment_MembersInjector.injectPresenter(instance, launcherPresenter());
      return instance;
    }

    private GreetingFragment injectGreetingFragment(GreetingFragment instance) {
      // Like MigrationFragment, this fragment receives only its presenter, with no UiProvider.
      GreetingFragment_MembersInjector.injectPresenter(instance, greetingPresenter());
      return instance;
    }

    private CountryFragment injectCountryFragment(CountryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CountryFragment_MembersInjector.injectPresenter(instance, countryPresenter());
      return instance;
    }

    private MigrationDoneSplashFragment injectMigrationDoneSplashFragment(
        MigrationDoneSplashFragment instance) {
      // This presenter takes no dependencies and is created fresh for each injected fragment.
      MigrationDoneSplashFragment_MembersInjector.injectPresenter(instance, new MigrationDoneSplashPresenter());
      return instance;
    }

    /**
     * The splash activity receives only the offer manager; it gets no presenter or UiProvider from
     * this component.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectOfferManager(instance, appComponentImpl.offerManagerProvider.get());
      return instance;
    }
  }

  /**
   * Each instance handles injection for one installment amount dialog; presenters are not cached
   * between inject calls.
   */
  private static final class InstallmentComponentImpl implements InstallmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final InstallmentComponentImpl installmentComponentImpl = this;

    private InstallmentComponentImpl(AppComponentImpl appComponentImpl, IOrderItem setOrderItemParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private InstallmentPaymentInteractor installmentPaymentInteractor() {
      // Calculating the total price is fetched twice: once inside
      // checkReceivedAmountMoneyUseCase() and once directly. Both are the same object only if the
      // parent provider returns a shared instance.
      return new InstallmentPaymentInteractor(appComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    /**
     * A new presenter, interactor and check use case are built on each call, so each injected
     * dialog gets its own chain.
     */
    private InstallmentPaymentInputAmountPresenter installmentPaymentInputAmountPresenter() {
      return new InstallmentPaymentInputAmountPresenter(installmentPaymentInteractor(), appComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(InstallmentAmountDialogFragment fragment) {
      injectInstallmentAmountDialogFragment(fragment);
    }

    private InstallmentAmountDialogFragment injectInstallmentAmountDialogFragment(
        InstallmentAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      InstallmentAmountDialogFragment_MembersInjector.injectPresenterPaymentInput(instance, installmentPaymentInputAmountPresenter());
      return instance;
    }
  }

  private static final class InstallmentComponentBuilder implements InstallmentComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private IOrderItem setOrderItem;

    private InstallmentComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public InstallmentComponentBuilder setOrderItem(IOrderItem orderItem) {
      // A null order item fails here with an exception rather than at build(). Calling this twice
      // keeps only the last item.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public InstallmentComponent build() {
      // Throws if setOrderItem was never called, so a component is never built without an order
      // item. The builder may be reused: each build() returns a new, independent component.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new InstallmentComponentImpl(appComponentImpl, setOrderItem);
    }
  }

  /**
   * The only component here that caches its presenter, via the provider set in initialize.
   */
  private static final class InstallerComponentImpl implements InstallerComponent {
    private final AppComponentImpl appComponentImpl;

    private final InstallerComponentImpl installerComponentImpl = this;

    private Provider<InstallerPresenter> provideInstallerPresenterProvider;

    private InstallerComponentImpl(AppComponentImpl appComponentImpl,
        InstallerModule installerModuleParam) {
      this.appComponentImpl = appComponentImpl;

      // Must run before any inject call, since injectInstallerActivity dereferences
      // provideInstallerPresenterProvider, which is null until initialize sets it.
      initialize(installerModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final InstallerModule installerModuleParam) {
      // DoubleCheck memoizes the factory, so the first get() builds the presenter and every later
      // get() on this component returns that same instance, even across threads. The install-app
      // use case is passed as a Provider, not a value, so it is only resolved when the presenter
      // is first requested.
      this.provideInstallerPresenterProvider = DoubleCheck.provider(InstallerModule_ProvideInstallerPresenterFactory.create(installerModuleParam, appComponentImpl.provideInstallAppUseCaseProvider));
    }

    @Override
    public void inject(InstallerActivity activity) {
      injectInstallerActivity(activity);
    }

    private InstallerActivity injectInstallerActivity(InstallerActivity instance) {
      // Members are set from the outermost base class inward: CoreActivity, then BaseActivity,
      // then InstallerActivity. The activity is fully injected only after this method returns, so
      // none of these fields should be read before inject() completes.
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      // Unlike the other components, which build a new presenter on every inject call, this reuses
      // the cached presenter: injecting a second InstallerActivity through the same component
      // shares one presenter.
      InstallerActivity_MembersInjector.injectPresenter(instance, provideInstallerPresenterProvider.get());
      return instance;
    }
  }

  private static final class FiscalComponentImpl implements FiscalComponent {
    private final AppComponentImpl appComponentImpl;

    private final FiscalComponentImpl fiscalComponentImpl = this;

    private FiscalComponentImpl(AppComponentImpl appComponentImpl,
        FiscalModule fiscalModuleParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PopUpErrorDialog dialog) {
      injectPopUpErrorDialog(dialog);
    }

    private PopUpErrorDialog injectPopUpErrorDialog(PopUpErrorDialog instance) {
      // The dialog's injected members, the fiscal printer manager and the device info, are read
      // from the parent component at inject time.
      PopUpErrorDialog_MembersInjector.injectFiscalPrinterManager(instance, appComponentImpl.fiscalPrinterManagerProvider.get());
      PopUpErrorDialog_MembersInjector.injectDeviceInfoPrefs(instance, appComponentImpl.deviceInfoPreferencesHelperProvider.get());
      return instance;
    }
  }

  private static final class EgaisComponentImpl implements EgaisComponent {
    private final AppComponentImpl appComponentImpl;

    private final EgaisComponentImpl egaisComponentImpl = this;

    private EgaisComponentImpl(AppComponentImpl appComponentImpl,
        EgaisModule egaisModuleParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private EgaisPresenter egaisPresenter() {
      // A new EgaisPresenter is built per inject, and each of its six dependencies is fetched from
      // the parent at that moment.
      return new EgaisPresenter(appComponentImpl.alcoInteractorProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.alcoSettingsPreferencesHelperProvider.get(), appComponentImpl.provideResourceProvider.get(), appComponentImpl.alcoSettingsInteractorProvider.get(), appComponentImpl.subscriptionHelperProvider.get());
    }

    @Override
    public void inject(EgaisFragment fragment) {
      injectEgaisFragment(fragment);
    }

    private EgaisFragment injectEgaisFragment(EgaisFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      EgaisFragment_MembersInjector.injectPresenter(instance, egaisPresenter());
      return instance;
    }
  }

  /**
   * Same structure as the installment component, but wired to the credit payment interactor and
   * presenter.
   */
  private static final class CreditComponentImpl implements CreditComponent {
    private final AppComponentImpl appComponentImpl;

    private final CreditComponentImpl creditComponentImpl = this;

    private CreditComponentImpl(AppComponentImpl appComponentImpl, IOrderItem setOrderItemParam) {
      this.appComponentImpl = appComponentImpl;
    }

    private CheckReceivedAmountMoneyUseCase checkReceivedAmountMoneyUseCase() {
      return new CheckReceivedAmountMoneyUseCase(appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private CreditPaymentInteractor creditPaymentInteractor() {
      // Mirrors the installment interactor: the check use case and the interactor each fetch the
      // total-price use case from the parent provider separately.
      return new CreditPaymentInteractor(appComponentImpl.provideOrderManagerProvider.get(), checkReceivedAmountMoneyUseCase(), appComponentImpl.calculateTotalPriceForOrderItemUseCaseProvider.get());
    }

    private CreditPaymentInputAmountPresenter creditPaymentInputAmountPresenter() {
      return new CreditPaymentInputAmountPresenter(creditPaymentInteractor(), appComponentImpl.provideCalculatorInputUseCaseProvider.get());
    }

    @Override
    public void inject(CreditPaymentInputAmountDialogFragment fragment) {
      injectCreditPaymentInputAmountDialogFragment(fragment);
    }

    private CreditPaymentInputAmountDialogFragment injectCreditPaymentInputAmountDialogFragment(
        CreditPaymentInputAmountDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreditPaymentInputAmountDialogFragment_MembersInjector.injectPresenter(instance, creditPaymentInputAmountPresenter());
      return instance;
    }
  }

  private static final class CreditComponentBuilder implements CreditComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    private IOrderItem setOrderItem;

    private CreditComponentBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public CreditComponentBuilder setOrderItem(IOrderItem orderItem) {
      // Same rule as the installment builder: null is rejected immediately and the last value set
      // wins.
      this.setOrderItem = Preconditions.checkNotNull(orderItem);
      return this;
    }

    @Override
    public CreditComponent build() {
      // Fails when no order item was supplied. Each build() yields a separate component sharing
      // only the parent's bindings.
      Preconditions.checkBuilderRequirement(setOrderItem, IOrderItem.class);
      return new CreditComponentImpl(appComponentImpl, setOrderItem);
    }
  }

  /**
   * Carries the scan result and rate-good product supplied at creation into the create-product
   * presenter.
   */
  private static final class CreateProductComponentImpl implements CreateProductComponent {
    private final AppComponentImpl appComponentImpl;

    private final String setScanResult;

    private final RateGoodProduct setRateGoodProduct;

    private final CreateProductComponentImpl createProductComponentImpl = this;

    private CreateProductComponentImpl(AppComponentImpl appComponentImpl,
        String setScanResultParam, RateGoodProduct setRateGoodProductParam) {
      this.appComponentImpl = appComponentImpl;
      // Both values are stored as passed, with no null check here, and stay fixed for this
      // component's lifetime; every CreateProductPresenter it builds gets the same scan result and
      // rate-good product.
      this.setScanResult = setScanResultParam;
      this.setRateGoodProduct = setRateGoodProductParam;
    }

    private CreateProductUseCase createProductUseCase() {
      // Every call assembles a new use case from seven parent bindings; callers below each invoke
      // this separately.
      return new CreateProductUseCase(appComponentImpl.createProductRepositoryProvider.get(), appComponentImpl.sigmaRetrofitProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.printerPreferencesHelperProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.provideSyncUseCaseProvider.get(), appComponentImpl.requestTokenUseCaseProvider.get());
    }

    private ProductTypeHelper productTypeHelper() {
      return new ProductTypeHelper(appComponentImpl.buildInfoProvider.get());
    }

    private CreateProductPresenter createProductPresenter() {
      // The presenter gets a fresh CreateProductUseCase and ProductTypeHelper per call; it shares
      // no use-case instance with presenters made for the other create-product fragments.
      return new CreateProductPresenter(createProductUseCase(), appComponentImpl.providePermissionsProvider.get(), setScanResult, setRateGoodProduct, appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.provideNewMenuUseCaseProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.kirgiziaUseCase(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider.get(), productTypeHelper());
    }

    private CreateServiceUseCase createServiceUseCase() {
      // expertiseRepository() is a method on the parent, not a cached provider field, so it runs
      // on every call.
      return new CreateServiceUseCase(appComponentImpl.expertiseRepository(), appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private CreateServicePresenter createServicePresenter() {
      // createProductUseCase() and createServiceUseCase() build new objects here too, so this
      // presenter and SelectCategoryPresenter or SelectExpertisePresenter never hold the same
      // use-case instance.
      return new CreateServicePresenter(createProductUseCase(), createServiceUseCase(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.kirgiziaUseCase());
    }

    private SelectCategoryPresenter selectCategoryPresenter() {
      return new SelectCategoryPresenter(createProductUseCase(), appComponentImpl.provideResourceProvider.get());
    }

    private SelectExpertisePresenter selectExpertisePresenter() {
      return new SelectExpertisePresenter(createServiceUseCase(), appComponentImpl.provideResourceProvider.get());
    }

    @Override
    public void inject(CreateProductFragment fragment) {
      injectCreateProductFragment(fragment);
    }

    @Override
    public void inject(CreateServiceFragment fragment) {
      injectCreateServiceFragment(fragment);
    }

    @Override
    public void inject(SelectCategoryFragment fragment) {
      injectSelectCategoryFragment(fragment);
    }

    @Override
    public void inject(SelectExpertiseFragment fragment) {
      injectSelectExpertiseFragment(fragment);
    }

    private CreateProductFragment injectCreateProductFragment(CreateProductFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreateProductFragment_MembersInjector.injectPresenter(instance, createProductPresenter());
      // Only the product screen gets an image loader; the service, expertise and category screens
      // get just the UI provider and their presenter.
      CreateProductFragment_MembersInjector.injectPicasso(instance, appComponentImpl.providePicassoProvider.get());
      return instance;
    }

    private CreateServiceFragment injectCreateServiceFragment(CreateServiceFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreateServiceFragment_MembersInjector.injectPresenter(instance, createServicePresenter());
      return instance;
    }

    private SelectExpertiseFragment injectSelectExpertiseFragment(SelectExpertiseFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SelectExpertiseFragment_MembersInjector.injectPresenter(instance, selectExpertisePresenter());
      return instance;
    }

    private SelectCategoryFragment injectSelectCategoryFragment(SelectCategoryFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      SelectCategoryFragment_MembersInjector.injectPresenter(instance, selectCategoryPresenter());
      return instance;
    }
  }

  /**
   * Collects optional module instances for the app component. Any module not supplied is created
   * with defaults in build().
   */
  public static final class Builder {
    private AppModule appModule;

    private DataModule dataModule;

    private DataBaseModule dataBaseModule;

    private RetrofitModule retrofitModule;

    private ManagerModule managerModule;

    private RepositoryModule repositoryModule;

    private UseCaseModule useCaseModule;

    private NetworkDataSourceModule networkDataSourceModule;

    private InteractorModule interactorModule;

    private ServerDataSourcesModule serverDataSourcesModule;

    private ServiceModule serviceModule;

    private UtilModule utilModule;

    private PermissionsModule permissionsModule;

    private Builder() {
    }

    /**
     * A null module is rejected here with a NullPointerException at the call rather than left for
     * build() to replace. To get the default module, leave the setter uncalled.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder dataBaseModule(DataBaseModule dataBaseModule) {
      this.dataBaseModule = Preconditions.checkNotNull(dataBaseModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    public Builder networkDataSourceModule(NetworkDataSourceModule networkDataSourceModule) {
      this.networkDataSourceModule = Preconditions.checkNotNull(networkDataSourceModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder serverDataSourcesModule(ServerDataSourcesModule serverDataSourcesModule) {
      this.serverDataSourcesModule = Preconditions.checkNotNull(serverDataSourcesModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }

    public Builder permissionsModule(PermissionsModule permissionsModule) {
      this.permissionsModule = Preconditions.checkNotNull(permissionsModule);
      return this;
    }

    /**
     * Any module not set beforehand is replaced here by a default made with its no-argument
     * constructor, so build() never hands a null module on. The defaults are written back into the
     * builder's fields, so a second build() from the same builder reuses those same module
     * instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (dataBaseModule == null) {
        this.dataBaseModule = new DataBaseModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      if (networkDataSourceModule == null) {
        this.networkDataSourceModule = new NetworkDataSourceModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (serverDataSourcesModule == null) {
        this.serverDataSourcesModule = new ServerDataSourcesModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (permissionsModule == null) {
        this.permissionsModule = new PermissionsModule();
      }
      return new AppComponentImpl(appModule, dataModule, dataBaseModule, retrofitModule, managerModule, repositoryModule, useCaseModule, networkDataSourceModule, interactorModule, serverDataSourcesModule, serviceModule, utilModule, permissionsModule);
    }
  }

  /**
   * Injects the beer tap screens. Each inject call creates a new presenter, so two fragments never
   * share one.
   */
  private static final class BeerTapComponentImpl implements BeerTapComponent {
    private final BeerTapComponentImpl beerTapComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The module argument is neither stored nor read. Every binding in this component comes from
     * the parent app component, so anything configured in a BeerTapModule has no effect here.
     */
    private BeerTapComponentImpl(AppComponentImpl appComponentImpl, BeerTapModule beerTapModuleParam) {

      this.appComponentImpl = appComponentImpl;


    }

    /**
     * This builds a new scenario on every call. The tap list, tap choice and volume presenters
     * therefore each hold their own BeerTapsScenario. Only the repositories and the preferences
     * helper behind it come from the parent's providers.
     */
    private BeerTapsScenario beerTapsScenario() {
      return new BeerTapsScenario(appComponentImpl.provideBeerTapRepoProvider.get(), appComponentImpl.provideProductVariationRepoProvider.get(), appComponentImpl.provideMarkingDataRepoProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private TapsPresenter tapsPresenter() {
      return new TapsPresenter(beerTapsScenario());
    }

    private ChooseTapPresenter chooseTapPresenter() {
      return new ChooseTapPresenter(beerTapsScenario());
    }

    /**
     * Members are set on the given fragment in place; nothing is returned to the caller.
     */
    @Override
    public void inject(TapsFragment tapsFragment) {
      injectTapsFragment(tapsFragment);
    }

    @Override
    public void inject(ChooseTapFragment chooseTapFragment) {
      injectChooseTapFragment(chooseTapFragment);
    }

    @Override
    public void inject(SelectTapVolumeFragment selectTapVolumeFragment) {
      injectSelectTapVolumeFragment(selectTapVolumeFragment);
    }

    private TapsFragment injectTapsFragment(TapsFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      TapsFragment_MembersInjector.injectPresenter(fragment, tapsPresenter());
      return fragment;
    }

    private ChooseTapFragment injectChooseTapFragment(ChooseTapFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ChooseTapFragment_MembersInjector.injectPresenter(fragment, chooseTapPresenter());
      return fragment;
    }

    /**
     * This builds a new interactor for each volume presenter. dataMatrixInteractor() is called as
     * a method on the parent rather than read from a provider field, so its instance is made per
     * call there.
     */
    private ProductCardInteractor productCardInteractor() {
      return new ProductCardInteractor(appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.settingsRepositoryProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.scannerUseCaseProvider.get(), appComponentImpl.dataMatrixInteractor(), appComponentImpl.provideMenuInteractorProvider.get(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.getTaxesUseCaseProvider.get(), appComponentImpl.provideMainMenuProductCardUseCaseProvider.get());
    }

    private SelectTapVolumePresenter selectTapVolumePresenter() {
      return new SelectTapVolumePresenter(beerTapsScenario(), productCardInteractor(), appComponentImpl.provideNewMenuUseCaseProvider.get());
    }

    private SelectTapVolumeFragment injectSelectTapVolumeFragment(SelectTapVolumeFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      SelectTapVolumeFragment_MembersInjector.injectPresenter(fragment, selectTapVolumePresenter());
      return fragment;
    }
  }

  /**
   * Injects the activation and device-code authorization screens. Each presenter here is created
   * fresh per call from parent dependencies.
   */
  private static final class AuthComponentImpl implements AuthComponent {
    private final AuthComponentImpl authComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * As with the beer tap component, the module argument is ignored and all dependencies are
     * taken from the parent app component.
     */
    private AuthComponentImpl(AppComponentImpl appComponentImpl, AuthModule authModuleParam) {

      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ActivationCodeFragment activationCodeFragment) {
      injectActivationCodeFragment(activationCodeFragment);
    }

    @Override
    public void inject(ActivationLoadFragment activationLoadFragment) {
      injectActivationLoadFragment(activationLoadFragment);
    }

    @Override
    public void inject(ActivationPinFragment activationPinFragment) {
      injectActivationPinFragment(activationPinFragment);
    }

    @Override
    public void inject(AuthByDeviceCodeFragment authByDeviceCodeFragment) {
      injectAuthByDeviceCodeFragment(authByDeviceCodeFragment);
    }

    private ActivationCodePresenter activationCodePresenter() {
      return new ActivationCodePresenter(appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.provideAndroidHardwareProvider.get(), appComponentImpl.authorizationUseCase());
    }

    private ActivationCodeFragment injectActivationCodeFragment(ActivationCodeFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ActivationCodeFragment_MembersInjector.injectPresenter(fragment, activationCodePresenter());
      return fragment;
    }

    private ActivationLoadPresenter activationLoadPresenter() {
      return new ActivationLoadPresenter(appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.authorizationUseCase(), appComponentImpl.synchronizationManager(), appComponentImpl.alcoSettingsInteractorProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private ActivationLoadFragment injectActivationLoadFragment(ActivationLoadFragment fragment) {
      // This screen receives its UI provider through its own members injector rather than
      // BaseFragment_MembersInjector, which every other fragment in this file uses.
      ActivationLoadFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ActivationLoadFragment_MembersInjector.injectPresenter(fragment, activationLoadPresenter());
      return fragment;
    }

    private Updater updater() {
      return new Updater(appComponentImpl.providePermissionsProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private ActivationPinPresenter activationPinPresenter() {
      return new ActivationPinPresenter(appComponentImpl.authorizationUseCase(), appComponentImpl.refreshTokenUseCaseProvider.get(), appComponentImpl.shiftUseCaseProvider.get(), appComponentImpl.deviceInfoPreferencesHelperProvider.get(), appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), appComponentImpl.providePreferencesManagerProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private AuthByDeviceCodePresenter authByDeviceCodePresenter() {
      return new AuthByDeviceCodePresenter(appComponentImpl.provideNetConfigRepositoryProvider.get(), appComponentImpl.provideAndroidHardwareProvider.get(), appComponentImpl.authorizationUseCase());
    }

    /**
     * The base-class member is set before the subclass members, so anything ActivationPinFragment
     * does with the presenter can rely on the UI provider already being in place. The instance is
     * returned only so callers can chain the call.
     */
    private ActivationPinFragment injectActivationPinFragment(
        ActivationPinFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      // updater() and activationPinPresenter() are called on every injection, so each fragment
      // instance gets whatever those methods return at that moment.
      ActivationPinFragment_MembersInjector.injectUpdater(instance, updater());
      ActivationPinFragment_MembersInjector.injectPresenter(instance, activationPinPresenter());
      return instance;
    }

    /**
     * Same order as above: the base UI provider first, then the presenter.
     */
    private AuthByDeviceCodeFragment injectAuthByDeviceCodeFragment(
        AuthByDeviceCodeFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AuthByDeviceCodeFragment_MembersInjector.injectPresenter(instance, authByDeviceCodePresenter());
      return instance;
    }
  }

  /**
   * Injects the client card, client search, loyalty card screens and the clients activity. A new
   * presenter is created for every injected fragment.
   */
  private static final class ClientsComponentImpl implements ClientsComponent {
    private final ClientsComponentImpl clientsComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The module argument is ignored here too; every presenter and field is built from the parent
     * app component.
     */
    private ClientsComponentImpl(AppComponentImpl appComponentImpl, ClientsModule clientsModuleParam) {

      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(ClientCardFragment fragment) {
      injectClientCardFragment(fragment);
    }

    @Override
    public void inject(ClientSearchFragment fragment) {
      injectClientSearchFragment(fragment);
    }

    @Override
    public void inject(LoyaltyCardNewClientFragment fragment) {
      injectLoyaltyCardNewClientFragment(fragment);
    }

    @Override
    public void inject(ClientsActivity activity) {
      injectClientsActivity(activity);
    }

    @Override
    public void inject(LoyaltyCardsDialogFragment fragment) {
      injectLoyaltyCardsDialogFragment(fragment);
    }

    /**
     * The presenter's seven dependencies are all read from the parent component's providers at the
     * moment of injection.
     */
    private ClientCardPresenter clientCardPresenter() {
      return new ClientCardPresenter(appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.loyaltyCardCategoryRepositoryProvider.get(), appComponentImpl.loyaltyCardRepositoryProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), appComponentImpl.provideScannersManagerProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    private ClientCardFragment injectClientCardFragment(ClientCardFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ClientCardFragment_MembersInjector.injectPresenter(fragment, clientCardPresenter());
      // Build info reaches this screen twice: once through the presenter's constructor and once as
      // a field set directly on the fragment.
      ClientCardFragment_MembersInjector.injectBuildInfoProvider(fragment, appComponentImpl.buildInfoProvider.get());
      return fragment;
    }

    private ClientSearchPresenter clientSearchPresenter() {
      return new ClientSearchPresenter(appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.provideScannersManagerProvider.get());
    }

    private ClientSearchFragment injectClientSearchFragment(ClientSearchFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      ClientSearchFragment_MembersInjector.injectPresenter(fragment, clientSearchPresenter());
      return fragment;
    }

    private LoyaltyCardNewClientFragment injectLoyaltyCardNewClientFragment(LoyaltyCardNewClientFragment fragment) {
      BaseFragment_MembersInjector.injectUiProvider(fragment, appComponentImpl.sigmaUIProvider.get());
      // The new-client loyalty card screen uses ClientCardPresenter as well, but gets its own
      // instance, separate from the one given to any ClientCardFragment.
      LoyaltyCardNewClientFragment_MembersInjector.injectPresenter(fragment, clientCardPresenter());
      LoyaltyCardNewClientFragment_MembersInjector.injectBuildInfoProvider(fragment, appComponentImpl.buildInfoProvider.get());
      return fragment;
    }

    private ClientsActivity injectClientsActivity(ClientsActivity instance) {
      // The activity gets only the UI provider and the scanners manager; no presenter is created
      // for it.
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      ClientsActivity_MembersInjector.injectScannersManager(instance, appComponentImpl.provideScannersManagerProvider.get());
      return instance;
    }

    private LoyaltyCardsDialogPresenter loyaltyCardsDialogPresenter() {
      return new LoyaltyCardsDialogPresenter(appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.loyaltyOrderUseCaseProvider.get(), appComponentImpl.provideScannersManagerProvider.get());
    }

    private LoyaltyCardsDialogFragment injectLoyaltyCardsDialogFragment(LoyaltyCardsDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      LoyaltyCardsDialogFragment_MembersInjector.injectPresenter(instance, loyaltyCardsDialogPresenter());
      return instance;
    }
  }

  /**
   * Carries a scan result and a RateGoodProduct into a new product-creation component. Both may be
   * left unset.
   */
  private static final class CreateProductComponentBuilder implements CreateProductComponent.Builder {
    private String setScanResult;

    private RateGoodProduct setRateGoodProduct;

    private final AppComponentImpl appComponentImpl;

    private CreateProductComponentBuilder(AppComponentImpl appComponentImpl) {
    
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Unlike the app builder, these setters accept null without a check. build() passes along
     * whatever is stored, which is null for a value that was never set.
     */
    @Override
    public CreateProductComponentBuilder setScanResult(String scanResult) {
      this.setScanResult = scanResult;
      return this;
    }

    @Override
    public CreateProductComponentBuilder setRateGoodProduct(RateGoodProduct rateGoodProduct) {
      this.setRateGoodProduct = rateGoodProduct;
      return this;
    }

    @Override
    public CreateProductComponent build() {
      // Each build() creates a separate component. Values set earlier stay in the builder, so
      // later builds reuse them unless they are set again.
      return new CreateProductComponentImpl(appComponentImpl, setScanResult, setRateGoodProduct);
    }
  }
  /**
   * Every dependency is held as a Provider and read with get() when it is needed, not when the
   * component is built. Any Provider field read by an inject method below must be assigned before
   * that method runs, or get() fails with a NullPointerException.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountInfoPreferencesHelper> accountInfoPreferencesHelperProvider;

    private Provider<ActiveOrdersUseCase> activeOrdersUseCaseProvider;

    private Provider<AddAdvanceSyncUseCase> addAdvanceSyncUseCaseProvider;

    private Provider<AddFreePriceItemInCurrentOrderSyncUseCase> addFreePriceItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;

    private Provider<AddOrIncrementOrderItemInCurrentOrderSyncUseCase> addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider;

    private Provider<AddOrderItemServiceInCurrentOrderSyncUseCase> addOrderItemServiceInCurrentOrderSyncUseCaseProvider;

    private Provider<AgentDataMapper> agentDataMapperProvider;

    private Provider<AlcoFauApiRepository> alcoFauApiRepositoryProvider;

    private Provider<AlcoFauInteractor> alcoFauInteractorProvider;

    private Provider<AlcoHubInteractor> alcoHubInteractorProvider;

    private Provider<AlcoInteractorProvider> alcoInteractorProvider;

    private Provider<AlcoSettingsInteractor> alcoSettingsInteractorProvider;

    private Provider<AlcoSettingsPreferencesHelper> alcoSettingsPreferencesHelperProvider;

    private Provider<AlcoSettingsRepository> alcoSettingsRepositoryProvider;

    private Provider<AlcoUtmApiRepository> alcoUtmApiRepositoryProvider;

    private Provider<AlcoholDetailsMapper> alcoholDetailsMapperProvider;

    private Provider<ApkRequest> apkRequestProvider;

    private Provider<AppDialogHandler> appDialogHandlerProvider;

    private Provider<AppInfoInterceptor> appInfoInterceptorProvider;

    private Provider<AppNotificationEvents> appNotificationEventsProvider;

    private Provider<ApplicationManager> applicationManagerProvider;

    private Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

    private Provider<ApplyLoyaltyDiscountUseCase> applyLoyaltyDiscountUseCaseProvider;

    private Provider<ApplyManualItemDiscountUseCase> applyManualItemDiscountUseCaseProvider;

    private Provider<AppointmentMapper> appointmentMapperProvider;

    private Provider<AppointmentOrderUseCase> appointmentOrderUseCaseProvider;

    private Provider<AppointmentRepository> appointmentRepositoryProvider;

    private Provider<AppointmentUseCase> appointmentUseCaseProvider;

    private Provider<AuthDbDataSource> authDbDataSourceProvider;

    private Provider<AuthorizationUseCase> authorizationUseCaseProvider;

    private Provider<BalanceManager> balanceManagerProvider;

    private Provider<BannersPreferencesHelper> bannersPreferencesHelperProvider;

    private Provider<Base64Encoder> base64EncoderProvider;

    private Provider<BeerMainMenuUseCase> beerMainMenuUseCaseProvider;

    private Provider<BeerTapRepository> beerTapRepositoryProvider;

    /**
     * The bind* fields below share just two declared types, BaseRequest and IWebSocketSubscriber.
     * Only the field name tells the apk, changes, log, resync, shared-event and update-apk
     * bindings apart, so swapping two of them still compiles and silently routes to the wrong
     * handler.
     */
    private Provider<BaseRequest> bindApkRequestProvider;

    private Provider<IWebSocketSubscriber> bindChangesDelegateProvider;

    private Provider<BaseRequest> bindChangesRequestProvider;

    private Provider<BaseRequest> bindLogRequestProvider;

    private Provider<IWebSocketSubscriber> bindResyncDelegateProvider;

    private Provider<BaseRequest> bindResyncRequestProvider;

    private Provider<IWebSocketSubscriber> bindSharedEventDelegateProvider;

    private Provider<BaseRequest> bindSharedEventRequestProvider;

    private Provider<IWebSocketSubscriber> bindUpdateApkDelegateProvider;

    private Provider<IWebSocketSubscriber> bindUploadLogsDelegateProvider;

    private Provider<BoardMapper> boardMapperProvider;

    private Provider<BoardOrderUseCase> boardOrderUseCaseProvider;

    private Provider<BoardRepository> boardRepositoryProvider;

    private Provider<BoardsDataSource> boardsDataSourceProvider;

    private Provider<BoardsManager> boardsManagerProvider;

    /**
     * The field type is Provider<BuildInfoProvider>, so get() returns a BuildInfoProvider, not
     * another Provider. The same applies to currentOrderProvider and alcoInteractorProvider.
     */
    private Provider<BuildInfoProvider> buildInfoProvider;

    private Provider<CCSSyncDispatcher> cCSSyncDispatcherProvider;

    private Provider<CalculateDiscountsUseCase> calculateDiscountsUseCaseProvider;

    private Provider<CalculateGiftsUseCase> calculateGiftsUseCaseProvider;

    private Provider<CalculateTotalPriceForOrderItemUseCase> calculateTotalPriceForOrderItemUseCaseProvider;

    private Provider<CancelPrecheckSyncUseCase> cancelPrecheckSyncUseCaseProvider;

    private Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

    private Provider<CashBoxClientMapper> cashBoxClientMapperProvider;

    private Provider<CashBoxClientRepository> cashBoxClientRepositoryProvider;

    private Provider<CashPaymentUseCase> cashPaymentUseCaseProvider;

    private Provider<ChangeOffsetAdvanceSyncUseCase> changeOffsetAdvanceSyncUseCaseProvider;

    private Provider<ChangesRequest> changesRequestProvider;

    private Provider<ChangesSubscriber> changesSubscriberProvider;

    private Provider<CheckBeerInLitresInOtherOrderItemUseCase> checkBeerInLitresInOtherOrderItemUseCaseProvider;

    private Provider<CheckDataMatrixInOrderUseCase> checkDataMatrixInOrderUseCaseProvider;

    private Provider<CheckDataMatrixStatusUseCase> checkDataMatrixStatusUseCaseProvider;

    private Provider<CheckDataMatrixUseCase> checkDataMatrixUseCaseProvider;

    private Provider<CheckSnoUseCase> checkSnoUseCaseProvider;

    private Provider<CisResponseValidator> cisResponseValidatorProvider;

    private Provider<ClientsInteractor> clientsInteractorProvider;

    private Provider<CloneDebugPreferencesHelper> cloneDebugPreferencesHelperProvider;

    private Provider<CollectKassaInfoUseCase> collectKassaInfoUseCaseProvider;

    private Provider<ComboPaymentUseCase> comboPaymentUseCaseProvider;

    private Provider<ConfigurationManager> configurationManagerProvider;

    private Provider<CreateOrderIfEmptySyncUseCase> createOrderIfEmptySyncUseCaseProvider;

    private Provider<CreateProductRepository> createProductRepositoryProvider;

    private Provider<CreateReceiptItemUseCase> createReceiptItemUseCaseProvider;

    private Provider<CreditCountUseCase> creditCountUseCaseProvider;

    private Provider<CumulativeThresholdDataSource> cumulativeThresholdDataSourceProvider;

    private Provider<CumulativeThresholdRepository> cumulativeThresholdRepositoryProvider;

    private Provider<CurrentOrderProvider> currentOrderProvider;

    private Provider<DataMatrixInteractor> dataMatrixInteractorProvider;

    private Provider<DatabaseDiffUtilSyncUseCase> databaseDiffUtilSyncUseCaseProvider;

    private Provider<DeferCurrentOrderSyncUseCase> deferCurrentOrderSyncUseCaseProvider;

    private Provider<DeleteCommentFromCurrentOrderSyncUseCase> deleteCommentFromCurrentOrderSyncUseCaseProvider;
        /**
         * These fields are not final and have no initializer, so each stays null until it is
         * assigned. Calling get() on one before that throws NullPointerException. Whether get()
         * returns a new object or the same one each time depends on the Provider assigned, not on
         * the field type. Code that stores a result should not assume either.
         */
        private Provider<GetSpecialistScheduleUseCase> getSpecialistScheduleUseCaseProvider;
        private Provider<GetTaxesUseCase> getTaxesUseCaseProvider;
        private Provider<MenuItemMapper> menuItemMapperProvider;
        private Provider<MenuCategoryMapper> menuCategoryMapperProvider;
        private Provider<MenuItemMenuItemMapper> menuItemMenuItemMapperProvider;
        private Provider<MenuMapper> menuMapperProvider;
        private Provider<MenuProductMapper> menuProductMapperProvider;
        private Provider<MenuProductMenuModifierGroupLinkMapper> menuProductMenuModifierGroupLinkMapperProvider;
        private Provider<MenuModifierGroupLinkMapper> menuModifierGroupLinkMapperProvider;
        private Provider<MenuModifierGroupMapper> menuModifierGroupMapperProvider;
        private Provider<MenuModifierMapper> menuModifierMapperProvider;
        private Provider<ExpertiseMapper> expertiseMapperProvider;
        private Provider<MarkingRulesMapper> markingRulesMapperProvider;
        private Provider<MarkingDataMapper> markingDataMapperProvider;
        private Provider<MenuItemRepository> menuItemRepositoryProvider;
        private Provider<MenuCategoryRepository> menuCategoryRepositoryProvider;
        private Provider<MenuItemMenuItemRepository> menuItemMenuItemRepositoryProvider;
        private Provider<MenuRepository> menuRepositoryProvider;
        private Provider<MenuProductRepository> menuProductRepositoryProvider;
        private Provider<MenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepositoryProvider;
        private Provider<MenuModifierGroupLinkRepository> menuModifierGroupLinkRepositoryProvider;
        private Provider<MenuModifierGroupRepository> menuModifierGroupRepositoryProvider;
        private Provider<MenuModifierRepository> menuModifierRepositoryProvider;
        private Provider<ExpertiseRepository> expertiseRepositoryProvider;
        private Provider<MarkingRulesRepository> markingRulesRepositoryProvider;
        private Provider<MarkingDataRepository> markingDataRepositoryProvider;
        private Provider<MarkingDataDataSource> markingDataDataSourceProvider;
        private Provider<MainMenuPreferencesHelper> mainMenuPreferencesHelperProvider;
        private Provider<MainMenuItemModelMapper> mainMenuItemModelMapperProvider;
        private Provider<MenuModifierDataSource> menuModifierDataSourceProvider;
        private Provider<OrderMapper> orderMapperProvider;
        private Provider<OrderItemMapper> orderItemMapperProvider;
        private Provider<OrderItemServiceMapper> orderItemServiceMapperProvider;
        private Provider<OrderItemFiscalsMapper> orderItemFiscalsMapperProvider;
        private Provider<OrderCancelReasonMapper> orderCancelReasonMapperProvider;
        private Provider<DiscountMapper> discountMapperProvider;
        /**
         * The order, order item and order item service repositories each sit next to a PostAction
         * provider. The fiscals and cancel reason repositories have no PostAction field here. Each
         * is still its own Provider, so assigning one never sets its neighbour.
         */
        private Provider<OrderRepository> orderRepositoryProvider;
        private Provider<OrderPostAction> orderPostActionProvider;
        private Provider<OrderItemRepository> orderItemRepositoryProvider;
        private Provider<OrderItemPostAction> orderItemPostActionProvider;
        private Provider<OrderItemServiceRepository> orderItemServiceRepositoryProvider;
        private Provider<OrderItemServicePostAction> orderItemServicePostActionProvider;
        private Provider<OrderItemFiscalsRepository> orderItemFiscalsRepositoryProvider;
        private Provider<OrderCancelReasonRepository> orderCancelReasonRepositoryProvider;
        /**
         * Named hashProvider, but the type is Provider<HashProvider>: get() returns a
         * HashProvider, not the Provider. Don't pass this field where a HashProvider is expected.
         * The same applies to fiscalInfoProvider and fiscalPrinterProvider below.
         */
        private Provider<HashProvider> hashProvider;
        private Provider<FiscalStorage> fiscalStorageProvider;
        private Provider<DetailsMapper> detailsMapperProvider;
        private Provider<OrderDetailsMapper> orderDetailsMapperProvider;
        private Provider<InfoDialogHandler> infoDialogHandlerProvider;
        private Provider<EmployeeDataSource> employeeDataSourceProvider;
        private Provider<EmployeeMapper> employeeMapperProvider;
        private Provider<EmployeeRepository> employeeRepositoryProvider;
        private Provider<NumberEmojiHelper> numberEmojiHelperProvider;
        /**
         * Three fields cover global alerts. Two are typed by the interfaces IGlobalAlertUseCase
         * and IGlobalAlertSubscriptions, and one by the class GlobalAlertUseCase. Callers of the
         * first two see only the interface members. Nothing in these declarations makes the three
         * yield the same object, so state held by one cannot be assumed visible through another.
         */
        private Provider<IGlobalAlertUseCase> globalAlertUseCaseProvider;
        private Provider<IGlobalAlertSubscriptions> globalAlertsSubscriptionsProvider;
        private Provider<GlobalAlertUseCase> entityGlobalAlertUseCaseProvider;
        private Provider<ExternalStorageHelper> externalStorageHelperProvider;
        private Provider<DeviceInfoPreferencesHelper> deviceInfoPreferencesHelperProvider;
        private Provider<LogPathsProviderFactory> logPathsProviderFactoryProvider;
        private Provider<LogRequest> logRequestProvider;
        private Provider<KassaInfoManager> kassaInfoManagerProvider;
        private Provider<LogUploadRepository> logUploadRepositoryProvider;
        private Provider<LogsUploadUseCase> logsUploadUseCaseProvider;
        /**
         * Provider<FiscalInfoProvider>; get() yields the FiscalInfoProvider, one step removed from
         * the field itself.
         */
        private Provider<FiscalInfoProvider> fiscalInfoProvider;
        /**
         * Provider<FiscalPrinterProvider>. It is a separate field and type from
         * fiscalPrinterManagerProvider on the next line, so one cannot be passed in place of the
         * other.
         */
        private Provider<FiscalPrinterProvider> fiscalPrinterProvider;
        private Provider<FiscalPrinterManager> fiscalPrinterManagerProvider;
        private Provider<DeviceConnectionHelper> deviceConnectionHelperProvider;
        private Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepositoryProvider;
        private Provider<LoyaltyCampaignRepository> loyaltyCampaignRepositoryProvider;
        private Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepositoryProvider;
        private Provider<LoyaltyPreferencesHelper> loyaltyPreferencesHelperProvider;
        private Provider<LoyaltyIdsLinkDataSource> loyaltyIdsLinkDataSourceProvider;
        private Provider<LoyaltyIdsLinkRepository> loyaltyIdsLinkRepositoryProvider;
        private Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;
        private Provider<LoyaltyCardDiscountValueMapper> loyaltyCardDiscountValueMapperProvider;
        private Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepositoryProvider;
        private Provider<LoyaltyTariffHelper> loyaltyTariffHelperProvider;
        private Provider<LoyaltyCardMapper> loyaltyCardMapperProvider;
        private Provider<LoyaltyGetDiscountsUseCase> loyaltyGetDiscountsUseCaseProvider;
        private Provider<DiscountInfoUseCase> discountInfoUseCaseProvider;
        private Provider<NewLoyaltyManager> newLoyaltyManagerProvider;
        private Provider<OfferManager> offerManagerProvider;
        private Provider<FeatureHelper> featureHelperProvider;
        /**
         * Typed by the interface INetworkDataSource, so any implementation can be assigned.
         * Callers through this field reach only the interface members.
         */
        private Provider<INetworkDataSource> networkDataSourceProvider;
        private Provider<DownloaderRepository> downloaderRepositoryProvider;
        private Provider<MqttDelegate> mqttDelegateProvider;
        /**
         * A Map keeps one value per key, so at most one IWebSocketSubscriber is held per
         * TopicType. A second subscriber for the same topic cannot sit beside the first. Each
         * get() returns a Map that may or may not be the same object as last time. Lookups that
         * belong together should use one result rather than mixing maps from separate calls.
         */
        private Provider<Map<TopicType, IWebSocketSubscriber>> mapOfTopicTypeAndIWebSocketSubscriberProvider;
        private Provider<MqttDispatcher> mqttDispatcherProvider;
        private Provider<MqttSaveUseCase> mqttSaveUseCaseProvider;
        private Provider<ForceLoadDataUseCase> forceLoadDataUseCaseProvider;
        private Provider<ForceSendDataUseCase> forceSendDataUseCaseProvider;
        private Provider<LoyaltyOrderUseCase> loyaltyOrderUseCaseProvider;
        private Provider<OrderPrecheckUseCase> orderPrecheckUseCaseProvider;
        private Provider<FormatMoneyInOrderUseCase> formatMoneyInOrderUseCaseProvider;
        private Provider<FFD12UseCase> fFD12UseCaseProvider;
        private Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;
        private Provider<OrderHelperUseCase> orderHelperUseCaseProvider;
        private Provider<OrderSplitUseCase> orderSplitUseCaseProvider;
        private Provider<ModifyItemInOrderSyncUseCase> modifyItemInOrderSyncUseCaseProvider;
        private Provider<DeleteOrderItemSyncUseCase> deleteOrderItemSyncUseCaseProvider;
        private Provider<DeleteWorkshopItemsFromOrderSyncUseCase> deleteWorkshopItemsFromOrderSyncUseCaseProvider;
        private Provider<DeleteDataMatrixUseCase> deleteDataMatrixUseCaseProvider;
        private Provider<OrderManagerActionsUseCase> orderManagerActionsUseCaseProvider;
        private Provider<DividedBySnoOrdersInteractor> dividedBySnoOrdersInteractorProvider;
        private Provider<MoveOrderToAnotherBoardSyncUseCase> moveOrderToAnotherBoardSyncUseCaseProvider;
        private Provider<MenuModifierAndGroupMapper> menuModifierAndGroupMapperProvider;
        private Provider<OrderReplaceAndDivideSyncUseCase> orderReplaceAndDivideSyncUseCaseProvider;
        /**
         * Order, menu modifier and menu-and-products queries each come with a matching DbSource
         * field. The query and its DbSource are independent Providers, so replacing one leaves the
         * other's field unchanged.
         */
        private Provider<OrderQueries> orderQueriesProvider;
        private Provider<OrderQueriesDbSource> orderQueriesDbSourceProvider;
        private Provider<DropCurrentOrderSyncUseCase> dropCurrentOrderSyncUseCaseProvider;
        private Provider<MenuModifiersQueries> menuModifiersQueriesProvider;
        private Provider<MenuModifiersQueriesDbSource> menuModifiersQueriesDbSourceProvider;
        private Provider<MenuAndProductsQueries> menuAndProductsQueriesProvider;
        private Provider<MenuAndProductsQueriesDbSource> menuAndProductsQueriesDbSourceProvider;
        private Provider<MenuOptionsUseCase> menuOptionsUseCaseProvider;
        private Provider<MainMenuProductUseCase> mainMenuProductUseCaseProvider;
        private Provider<MainMenuServiceUseCase> mainMenuServiceUseCaseProvider;
        private Provider<FFD12RefundUseCase> fFD12RefundUseCaseProvider;
        private Provider<OperationPaymentUseCase> operationPaymentUseCaseProvider;
        private Provider<OperationsPreferencesHelper> operationsPreferencesHelperProvider;
        private Provider<NdsTaxCalculator> ndsTaxCalculatorProvider;
        private Provider<ElectronicReceiptMapper> electronicReceiptMapperProvider;
        private Provider<ElectronicReceiptRepository> electronicReceiptRepositoryProvider;
        private Provider<ElectronicReceiptCreateSyncUseCase> electronicReceiptCreateSyncUseCaseProvider;
        private Provider<ElectronicReceiptUseCase> electronicReceiptUseCaseProvider;
        private Provider<DetailMenuModifierMapper> detailMenuModifierMapperProvider;
        private Provider<DetailServiceMapper> detailServiceMapperProvider;
        private Provider<FillOrderDetailsHelper> fillOrderDetailsHelperProvider;
        private Provider<FillOrderServiceDetailsHelper> fillOrderServiceDetailsHelperProvider;
        private Provider<FillOrderFiscalsDetailHelper> fillOrderFiscalsDetailHelperProvider;
        private Provider<FixPrinterPaymentErrorSyncUseCase> fixPrinterPaymentErrorSyncUseCaseProvider;
        private Provider<NetConfigRepository> netConfigRepositoryProvider;
        /**
         * Among the Kirgizia fields, only the network data source is typed by an interface. The
         * mapper, preferences helper, repository and use case fields name concrete classes, so
         * only the data source can be swapped without changing a field type.
         */
        private Provider<IKirgiziaNetworkDataSource> kirgiziaNetworkDataSourceProvider;
        private Provider<KirgiziaDataMapper> kirgiziaDataMapperProvider;
        private Provider<KirgiziaPreferencesHelper> kirgiziaPreferencesHelperProvider;
        private Provider<KirgiziaRepository> kirgiziaRepositoryProvider;
        private Provider<KirgiziaUseCase> kirgiziaUseCaseProvider;
    /**
     * The terminal fields sit next to each other, but their declaration order does not matter.
     * Only the order in which they are assigned matters, since a provider that reads another
     * provider's field must be assigned after it.
     */
    private Provider<IAppointmentRepository> provideAppointmentRepoProvider;

    private Provider<IBeerTapRepository> provideBeerTapRepoProvider;

    private Provider<ICalculatorInputValidator> provideCalculatorInputUseCaseProvider;

    private Provider<ICashBoxClientCCSDataSource> provideCashBoxClientCCSDataSourceProvider;

    private Provider<ICCSEntityNameProvider> provideCCSEntityNameProvider;

    private Provider<ICleanOldMarkingDataUseCase> provideCLeanOldMarkingDataUseCaseProvider;

    private Provider<IElectronicReceiptCCSDataSource> provideElectronicReceiptCCSDataSourceProvider;

    private Provider<IExpertiseRepository> provideExpertiseRepoProvider;

    private Provider<IFiscalManager> provideFiscalManagerProvider;

    private Provider<ILoyaltyCardCCSDataSource> provideLoyaltyCardCCSDataSourceProvider;

    private Provider<ILoyaltyCardDiscountValueCCSDataSource> provideLoyaltyCardDiscountValueCCSDataSourceProvider;

    private Provider<IMainMenuOrderUseCase> provideMainMenuOrderUseCaseProvider;

    private Provider<IMenuInteractor> provideMenuInteractorProvider;

    private Provider<IMenuItemMenuItemRepository> provideMenuItemMenuItemRepoProvider;

    private Provider<IMenuItemRepository> provideMenuItemRepoProvider;

    private Provider<IMenuModifierGroupLinkRepository> provideMenuModifierGroupLinkRepoProvider;

    private Provider<IMenuModifierGroupRepository> provideMenuModifierGroupRepoProvider;

    private Provider<IMenuModifierRepository> provideMenuModifierRepoProvider;

    private Provider<IMenuProductDataSource> provideMenuProductDataSourceProvider;

    private Provider<IMenuProductMenuModifierGroupLinkRepository> provideMenuProductMenuModifierGroupLinkRepoProvider;

    private Provider<IMenuProductRepository> provideMenuProductRepoProvider;

    private Provider<IModuleShiftUseCase> provideModuleShiftUseCaseProvider;

    private Provider<INewFreePriceDataSource> provideNewFreePriceDataSourceProvider;

    private Provider<INewFreePriceRepository> provideNewFreePriceRepositoryProvider;

    private Provider<IOperationsFrRecalculateInteractor> provideOperationsFrRecalculateInteractorProvider;

    private Provider<IOperationsManager> provideOperationsManagerProvider;

    private Provider<IOrderCancelReasonRepository> provideOrderCancelReasonRepoProvider;

    private Provider<IOrderCCSDataSource> provideOrderCCSDataSourceProvider;

    private Provider<IOrderItemCCSDataSource> provideOrderItemCCSDataSourceProvider;

    private Provider<IOrderItemFiscalsRepository> provideOrderItemFiscalsRepoProvider;

    private Provider<IOrderItemRepository> provideOrderItemRepoProvider;

    private Provider<IOrderItemServiceCCSDataSource> provideOrderItemServiceCCSDataSourceProvider;

    private Provider<IOrderItemServiceRepository> provideOrderItemServiceRepoProvider;

    private Provider<IOrderPaymentUseCase> provideOrderPaymentUseCaseProvider;

    private Provider<IOrderReceiptManager> provideOrderReceiptManagerProvider;

    private Provider<IOrderTypeRepository> provideOrderTypeRepoProvider;

    private Provider<IOrderWithdrawReasonRepository> provideOrderWithdrawReasonRepoProvider;

    private Provider<IPaymentOperationManager> providePaymentManagerProvider;

    private Provider<IPaymentScriptRepository> providePaymentScriptRepoProvider;

    private Provider<IPrintOutSubjectProvider> printOutSubjectProvider;

    private Provider<IPrintReceiptDelegateClearQueue> providePrintReceiptDelegateClearQueueProvider;

    private Provider<IPrintReceiptManager> providePrintManagerProvider;

    private Provider<IProductUnitRepository> provideProductUnitRepoProvider;

    private Provider<IQrcTipsRepository> provideQrcTipsRepoProvider;

    private Provider<IRestSyncRepoProvider> provideRestSyncRepoProvider;

    private Provider<ISellPointRepository> provideSellPointRepoProvider;

    private Provider<IServiceRepository> provideServiceRepoProvider;

    private Provider<ISettingsOrderManager> provideSettingsOrderManagerProvider;

    private Provider<ISettingsReceiptManager> provideSettingsReceiptManagerProvider;

    private Provider<OnRepeatSnoDialogSubjectProvider> provideOnRepeatSnoDialogSubjectProvider;

    private Provider<OrderStatesUseCase> orderStatesUseCaseProvider;

    private Provider<OrmliteAppointmentDataSource> ormliteAppointmentDataSourceProvider;

    private Provider<OrmliteCloudCacheServerDataSource> ormliteCloudCacheServerDataSourceProvider;

    private Provider<PayFlowManager> payFlowManagerProvider;

    private Provider<PayFlowOperationValidator> payFlowOperationValidatorProvider;

    private Provider<PayFlowPreferencesHelper> payFlowPreferencesHelperProvider;

    private Provider<PayFlowRepository> payFlowRepositoryProvider;

    private Provider<PaymentManager> paymentManagerProvider;

    private Provider<PaymentMethodMapper> paymentMethodMapperProvider;

    private Provider<PaymentObjectTypeHelper> paymentObjectTypeHelperProvider;

    private Provider<PaymentOperationCCSDataSource> providePaymentOperationCCSDataSourceProvider;

    private Provider<PaymentOperationCreateSyncUseCase> paymentOperationCreateSyncUseCaseProvider;

    private Provider<PaymentOperationDataSource> paymentOperationDataSourceProvider;

    private Provider<PaymentOperationDbDataSource> paymentOperationDbDataSourceProvider;

    private Provider<PaymentOperationMapper> paymentOperationMapperProvider;

    private Provider<PaymentOperationRepository> paymentOperationRepositoryProvider;

    private Provider<PaymentOperationSuccessUseCase> paymentOperationSuccessUseCaseProvider;

    private Provider<PaymentOrderSyncUseCase> paymentOrderSyncUseCaseProvider;

    private Provider<PaymentScriptDataSource> paymentScriptDataSourceProvider;

    private Provider<PaymentScriptRepository> paymentScriptRepositoryProvider;

    private Provider<PaymentShiftUseCase> paymentShiftUseCaseProvider;

    private Provider<PayMeTerminalPreferencesHelper> payMeTerminalPreferencesHelperProvider;

    private Provider<PrinterPaymentErrorCCSDataSource> providePrinterPaymentErrorCCSDataSourceProvider;

    private Provider<PrinterPaymentErrorDataSource> printerPaymentErrorDataSourceProvider;

    private Provider<PrinterPaymentErrorRepository> printerPaymentErrorRepositoryProvider;

    private Provider<PrinterPaymentErrorSyncUseCase> printerPaymentErrorSyncUseCaseProvider;

    private Provider<PrinterPaymentsErrorMapper> printerPaymentsErrorMapperProvider;

    private Provider<PrintReceiptDelegate> printReceiptDelegateProvider;

    private Provider<PrintReceiptRepository> printReceiptRepositoryProvider;

    private Provider<PrintWorkshopReceiptUseCase> printWorkshopReceiptUseCaseProvider;

    private Provider<ProductUnitRepository> productUnitRepositoryProvider;

    private Provider<ProductVariationDataSource> productVariationDataSourceProvider;

    private Provider<ProductVariationPostAction> productVariationPostActionProvider;

    private Provider<ProductVariationRepository> productVariationRepositoryProvider;

    private Provider<RateGoodsService> provideRateGoodsServiceProvider;

    private Provider<SQLiteOpenHelper> provideSQLiteOpenHelperProvider;

    private Provider<TerminalValidator> terminalValidatorProvider;

    private Provider<TerminalProvider> terminalProvider;

    private Provider<TerminalManager> terminalManagerProvider;

    private Provider<TerminalPreferencesHelper> terminalPreferencesHelperProvider;

    private Provider<RestSyncRepoProvider> restSyncRepoProvider;

    /**
     * The wildcard type argument means the application comes out with its type parameter unknown.
     * Callers can use only the members that do not depend on that parameter, unless they add an
     * unchecked cast.
     */
    private Provider<CashRegisterApplication<?>> providesApplicationProvider;

    private Provider<RemoteConfigProvider> remoteConfigProvider;

    private Provider<UsbHelper> usbHelperProvider;

    private Provider<SettingsPreferencesHelper> settingsPreferencesHelperProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<SettingsInteractor> settingsInteractorProvider;

    private Provider<SharedPreferencesProvider> sharedPreferencesProvider;

    private Provider<IUpdateEndpointsUseCase> provideUpdateEndpointsUseCaseProvider;

    private Provider<UnauthorizedAlertUseCase> unauthorizedAlertUseCaseProvider;

    /**
     * A Set, so handlers that are equal by equals() collapse into one entry. Iteration order is
     * not guaranteed by the Set contract, so no handler may rely on running before another.
     */
    private Provider<Set<IAppDialogHandler>> setOfIAppDialogHandlerProvider;

    private Provider<RetrofitFactory> retrofitFactoryProvider;

    private Provider<SigmaRetrofit> sigmaRetrofitProvider;

    private Provider<RootNetworkDataSource> rootNetworkDataSourceProvider;

    private Provider<RootRepository> rootRepositoryProvider;

    private Provider<RequestTokenUseCase> requestTokenUseCaseProvider;

    private Provider<SpecialistMapper> specialistMapperProvider;

    private Provider<SearchItemModelMapper> searchItemModelMapperProvider;

    private Provider<SpecialistSchedulesMapper> specialistSchedulesMapperProvider;

    private Provider<SpecialistExpertiseLinkMapper> specialistExpertiseLinkMapperProvider;

    private Provider<SpecialistSchedulesRepository> specialistSchedulesRepositoryProvider;

    /**
     * Several types appear twice: once as a concrete class (SpecialistSchedulesRepository above)
     * and once as its interface-named counterpart here. The two providers are separate fields.
     * Replacing one does not change what the other hands out, so consumers of the interface and of
     * the concrete type can end up with different objects.
     */
    private Provider<ISpecialistSchedulesRepository> provideSpecialistSchedulesRepoProvider;

    private Provider<ServiceQueriesDbSource> serviceQueriesDbSourceProvider;

    private Provider<ServiceQueries> serviceQueriesProvider;

    private Provider<ServiceMapper> serviceMapperProvider;

    private Provider<ServiceRepository> serviceRepositoryProvider;

    private Provider<SpecialistExpertiseLinkRepository> specialistExpertiseLinkRepositoryProvider;

    /**
     * Same concrete/interface pairing as the schedules repository: this field and
     * specialistExpertiseLinkRepositoryProvider are independent.
     */
    private Provider<ISpecialistExpertiseLinkRepository> provideSpecialistExpertiseLinkRepoProvider;

    private Provider<ServerCreateProductDataSource> serverCreateProductDataSourceProvider;

    private Provider<SpecialistRepository> specialistRepositoryProvider;

    /**
     * Independent of specialistRepositoryProvider just above, even though the types pair up.
     */
    private Provider<ISpecialistRepository> provideSpecialistRepoProvider;

    private Provider<SupplierDataMapper> supplierDataMapperProvider;

    private Provider<SupplierRepository> supplierRepositoryProvider;

    /**
     * Independent of supplierRepositoryProvider, as with the other interface-typed repository
     * providers.
     */
    private Provider<ISupplierRepository> provideSupplierRepoProvider;

    private Provider<UserRepository> userRepositoryProvider;

    /**
     * Typed by the interface IUserRepository. Code that needs UserRepository-specific members must
     * go through userRepositoryProvider instead.
     */
    private Provider<IUserRepository> provideUserRepoProvider;

    private Provider<RegistrationNetworkDataSource> registrationNetworkDataSourceProvider;

    private Provider<RegistrationRepository> registrationRepositoryProvider;

    private Provider<ValidationNetworkDataSource> validationNetworkDataSourceProvider;

    private Provider<RegistrationInteractor> registrationInteractorProvider;

    private Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private Provider<ISettingsResetRegistration> provideSettingsResetRegistrationProvider;

    private Provider<IShiftCCSDataSource> provideShiftCCSDataSourceProvider;

    private Provider<ShiftDbDataSource> shiftDbDataSourceProvider;

    private Provider<ShiftMapper> shiftMapperProvider;

    private Provider<ShiftRepository> shiftRepositoryProvider;

    /**
     * The shift repository and the shift counter repository below each have their own concrete and
     * interface-typed providers. Keep both pairs in step when changing either one.
     */
    private Provider<IShiftRepository> provideShiftRepoProvider;

    private Provider<IShiftCounterCCSDataSource> provideShiftCounterCCSDataSourceProvider;

    private Provider<ShiftCounterDbDataSource> shiftCounterDbDataSourceProvider;

    private Provider<ShiftCounterMapper> shiftCounterMapperProvider;

    private Provider<ShiftCounterRepository> shiftCounterRepositoryProvider;

    private Provider<IShiftCounterRepository> provideShiftCounterRepoProvider;

    private Provider<ShiftPreferencesHelper> shiftPreferencesHelperProvider;

    private Provider<ServerPrefs> serverPrefsProvider;

    private Provider<ScannerPreferencesHelper> scannerPreferencesHelperProvider;

    private Provider<TransactionSessionFactory> transactionSessionFactoryProvider;

    private Provider<ScannerUseCase> scannerUseCaseProvider;

    private Provider<SubscriptionPrefs> subscriptionPrefsProvider;

    private Provider<TariffStateHelper> tariffStateHelperProvider;

    private Provider<TariffsPreferencesHelper> tariffsPreferencesHelperProvider;

    private Provider<SellPointDataSource> sellPointDataSourceProvider;

    private Provider<UserDataSource> userDataSourceProvider;

    private Provider<TariffNotificationManager> tariffNotificationManagerProvider;

    private Provider<TariffsRepository> tariffsRepositoryProvider;

    private Provider<SyncTariffsUseCase> syncTariffsUseCaseProvider;

    /**
     * Typed by the interface ITariffModuleUpdates, separate from the concrete tariff providers
     * above it.
     */
    private Provider<ITariffModuleUpdates> provideTariffModuleUpdatesProvider;

    private Provider<SigmaUIProvider> sigmaUIProvider;

    private Provider<ISyncOrderingProvider> provideSyncOrderingProvider;

    private Provider<SynchronizationManager> synchronizationManagerProvider;

    /**
     * The interface-typed ISyncManager provider is a separate field from
     * synchronizationManagerProvider. Retyping one does not affect the other.
     */
    private Provider<ISyncManager> provideSyncManagerProvider;

    private Provider<UserMapper> userMapperProvider;

    private Provider<SellPointPreferencesHelper> sellPointPreferencesHelperProvider;

    private Provider<SellPointMapper> sellPointMapperProvider;

    private Provider<SellPointRepository> sellPointRepositoryProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<TransportPreferencesHelper> transportPreferencesHelperProvider;

    private Provider<TransportNumberDataSource> transportNumberDataSourceProvider;

    private Provider<TransportNumberRepository> transportNumberRepositoryProvider;

    private Provider<SaveDataUseCase> saveDataUseCaseProvider;

    private Provider<UsualTariffNotificationManager> usualTariffNotificationManagerProvider;

    private Provider<TrialTariffNotificationManager> trialTariffNotificationManagerProvider;

    /**
     * Declared with the interface type IUsualTariffSubjectProvider, while the field name refers to
     * a dialog click subject. Go by the declared type when using it.
     */
    private Provider<IUsualTariffSubjectProvider> usualTariffDialogClickSubjectProvider;

    /**
     * A Set like the dialog handlers: equal requests collapse into one entry, and iteration order
     * is not guaranteed. Anything that subscribes or sends these in a loop must not depend on
     * their order.
     */
    private Provider<Set<BaseRequest>> setOfBaseRequestProvider;

    private Provider<ReceiptPrintUtils> receiptPrintUtilsProvider;

    private Provider<SingleAppMigrator> singleAppMigratorProvider;

    /**
     * Typed by the interface ISntpTimeProvider. sntpSynchronizerProvider and
     * sntpTimeSyncerProvider below are separate fields with concrete types. Code that reads time
     * through the interface and code that holds the concrete synchronizer each go through their
     * own field.
     */
    private Provider<ISntpTimeProvider> providesSntpSynchronizerProvider;

    private Provider<SntpSynchronizer> sntpSynchronizerProvider;

    private Provider<SntpTimeSyncer> sntpTimeSyncerProvider;

    private Provider<UnsupportedEntitiesManager> unsupportedEntitiesManagerProvider;

    private Provider<SaveClientSyncUseCase> saveClientSyncUseCaseProvider;

    private Provider<ReduceClientBonusesSyncUseCase> reduceClientBonusesSyncUseCaseProvider;

    private Provider<RoomMapper> roomMapperProvider;

    private Provider<RoomsDataSource> roomsDataSourceProvider;

    private Provider<RoomRepository> roomRepositoryProvider;

    private Provider<ScalesPreferencesHelper> scalesPreferencesHelperProvider;

    private Provider<ISynchronizationProblemResolverManager> synchronizationProblemResolverManagerProvider;

    private Provider<UpdEventDispatcher> updEventDispatcherProvider;

    /**
     * Subscriber and request types for shared events, resync and apk update each have their own
     * provider. Adding a new pair means declaring both fields here.
     */
    private Provider<SharedEventSubscriber> sharedEventSubscriberProvider;

    private Provider<SharedEventsRequest> sharedEventsRequestProvider;

    private Provider<ResyncSubscriber> resyncSubscriberProvider;

    private Provider<ResyncRequest> resyncRequestProvider;

    private Provider<UpdateApkSubscriber> updateApkSubscriberProvider;

    private Provider<BelritraLicenceUseCase> belritraLicenceUseCaseProvider;

    private Provider<SendAllOrderDataToServerSyncUseCase> sendAllOrderDataToServerSyncUseCaseProvider;

    private Provider<SaveCommentSyncUseCase> saveCommentSyncUseCaseProvider;

    private Provider<UploadLogsSubscriber> uploadLogsSubscriberProvider;

    private Provider<SendDataUseCase> sendDataUseCaseProvider;

    private Provider<ReceiptManager> receiptManagerProvider;

    private Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceCurrentOrderSyncUseCaseProvider;

    private Provider<UpdateOffsetPrepaymentSyncUseCase> updateOffsetPrepaymentSyncUseCaseProvider;

    private Provider<RemoveOffsetAdvanceSyncUseCase> removeOffsetAdvanceSyncUseCaseProvider;

    private Provider<UpdateStatusOrderSyncUseCase> updateStatusOrderSyncUseCaseProvider;

    private Provider<UpdatePrepaymentAmountSyncUseCase> updatePrepaymentAmountSyncUseCaseProvider;

    private Provider<UpdateAppointmentStatusSyncUseCase> updateAppointmentStatusSyncUseCaseProvider;

    private Provider<UpdateRemindersSyncUseCase> updateRemindersSyncUseCaseProvider;

    private Provider<UserNotificationMapper> userNotificationMapperProvider;

    private Provider<IUserNotificationCCSDataSource> provideUserNotificationCCSDataSourceProvider;

    private Provider<UserNotificationDbDataSource> userNotificationDbDataSourceProvider;

    private Provider<UserNotificationRepository> userNotificationRepositoryProvider;

    private Provider<SupportManager> supportManagerProvider;

    private Provider<SupportPreferencesHelper> supportPreferencesHelperProvider;

    private Provider<SupportRepository> supportRepositoryProvider;

    private Provider<RestSyncUseCase> restSyncUseCaseProvider;

    /**
     * Interface-typed counterpart of restSyncUseCaseProvider, held in its own field.
     */
    private Provider<IRestSyncUseCase> provideSyncUseCaseProvider;

    private Provider<SynchronizationUseCase> synchronizationUseCaseProvider;

    /**
     * Interface-typed counterpart of synchronizationUseCaseProvider. The field name differs in
     * pattern from the other interface providers, so search by type, not by name, when looking for
     * it.
     */
    private Provider<ISynchronizationUseCase> synchronizationUseCaseCommonCaseProvider;

    private Provider<RestaurantOrderReplacementAndDivideUseCase> restaurantOrderReplacementAndDivideUseCaseProvider;

    private Provider<SyncPreferences> syncPreferencesProvider;

    private Provider<UnsupportedCCSSyncHelper> unsupportedCCSSyncHelperProvider;

    private Provider<UnauthorisedEventHandler> unauthorisedEventHandlerProvider;

    private Provider<SubscriptionHelper> subscriptionHelperProvider;

    private Provider<QrcTipsMapper> qrcTipsMapperProvider;

    private Provider<QrcTipsRepository> qrcTipsRepositoryProvider;

    private Provider<QrcTipsUseCase> qrcTipsUseCaseProvider;

    private Provider<QrcDataMapper> qrcDataMapperProvider;

    private Provider<QrPaymentsRepository> qrPaymentsRepositoryProvider;

    private Provider<QrCodePaymentsUseCase> qrCodePaymentsUseCaseProvider;

    /**
     * QrCodePaymentUseCase and QrCodePaymentsUseCase on the line above differ by one letter and
     * are different types. Check the declared type before swapping one for the other.
     */
    private Provider<QrCodePaymentUseCase> qrCodePaymentUseCaseProvider;

    private Provider<QrcDataRepository> qrcDataRepositoryProvider;

    /**
     * Concrete UpdateEndpointsUseCase. The interface-typed IUpdateEndpointsUseCase provider is
     * provideUpdateEndpointsUseCaseProvider, declared much earlier as its own field.
     */
    private Provider<UpdateEndpointsUseCase> updateEndpointsUseCaseProvider;

    private Provider<ShiftUseCase> shiftUseCaseProvider;

    private Provider<RoutesInteractor> routesInteractorProvider;
        private Provider<Context> provideApplicationContextProvider;

        private Provider<ICredentialsManager> provideCredentialsManagerProvider;

        private Provider<IFeatureHelper> provideFeatureHelperProvider;

        private Provider<WorkshopPrinterPreferencesHelper>
            workshopPrinterPreferencesHelperProvider;

        private Provider<PrinterPreferencesHelper> printerPreferencesHelperProvider;

        private Provider<ValidationRepository> validationRepositoryProvider;

        private Provider<ISendKassaInfoUseCase> provideSendKassaInfoUseCaseProvider;

        private Provider<IDatabaseCloudCacheServerDataSource>
            provideOrmliteCloudCacheServerDataSourceProvider;

        private Provider<QaslDatabase> provideQaslDatabaseHelperProvider;

        private Provider<ExpertiseCCSDataSource> provideExpertiseCCSDataSourceProvider;

        private Provider<IAppointmentCCSDataSource> provideAppointmentCCSDataSourceProvider;

        private Provider<ServiceCCSDataSource> provideServiceCCSDataSourceProvider;

        private Provider<IFeatureTogglePrefs> provideFeaturePrefsProvider;

        private Provider<IFeatureEventManager> provideFeatureEventManagerProvider;

        private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfigProvider;

        private Provider<IMarkingDataRepository> provideMarkingDataRepoProvider;

        private Provider<IMarkingRulesRepository> provideMarkingRulesRepoProvider;

        private Provider<WebFeatureTogglePrefs> webFeatureTogglePrefsProvider;

        private Provider<WeightBarcodeUseCase> weightBarcodeUseCaseProvider;

        private Provider<INetConfigRepository> provideNetConfigRepositoryProvider;

        private Provider<INewMenuUseCase> provideNewMenuUseCaseProvider;

        private Provider<WorkshopDataSource> workshopDataSourceProvider;

        private Provider<WorkshopRepository> workshopRepositoryProvider;

        private Provider<WorkshopPrinterManager> workshopPrinterManagerProvider;

        private final AppComponentImpl appComponentImpl = this;

        /**
         * Receives one instance of each module. The modules supply the bindings that the
         * initialize steps turn into the Provider fields above.
         */
        private AppComponentImpl(AppModule appModuleParam, DataModule dataModuleParam,
                DataBaseModule dataBaseModuleParam, RetrofitModule retrofitModuleParam,
                ManagerModule managerModuleParam, RepositoryModule repositoryModuleParam,
                UseCaseModule useCaseModuleParam,
                NetworkDataSourceModule networkDataSourceModuleParam,
                InteractorModule interactorModuleParam,
                ServerDataSourcesModule serverDataSourcesModuleParam,
                ServiceModule serviceModuleParam, UtilModule utilModuleParam,
                PermissionsModule permissionsModuleParam) {

            // The six steps run in fixed order, one after another, on the constructing thread.
            // Every Provider field starts as null and the factory methods below dereference them,
            // so none of those methods may run before all six steps have returned.
            initialize(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize2(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize3(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize4(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize5(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);
            initialize6(appModuleParam, dataModuleParam, dataBaseModuleParam, retrofitModuleParam, managerModuleParam, repositoryModuleParam, useCaseModuleParam, networkDataSourceModuleParam, interactorModuleParam, serverDataSourcesModuleParam, serviceModuleParam, utilModuleParam, permissionsModuleParam);

        }

        /**
         * Factory methods from here on call constructors directly with no caching, so each call
         * yields a new object even when its inputs come from shared Providers. Every network data
         * source built here uses the SigmaRetrofit from sigmaRetrofitProvider.
         */
        private RootNetworkDataSource rootNetworkDataSource() {
            return new RootNetworkDataSource(sigmaRetrofitProvider.get());
        }

        private KirgiziaUseCase kirgiziaUseCase() {
            return new KirgiziaUseCase(kirgiziaRepositoryProvider.get(), kirgiziaDataMapperProvider.get(), accountInfoPreferencesHelperProvider.get());
        }

        private ExpertiseRepository expertiseRepository() {
            // Expertise and service repositories take the same six inputs in the same order. Only
            // the CCS data source and the mapper differ.
            return new ExpertiseRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideExpertiseCCSDataSourceProvider.get(), expertiseMapperProvider.get());
        }

        private MainMenuItemModelMapper mainMenuItemModelMapper() {
            return new MainMenuItemModelMapper(buildInfoProvider.get(), transportPreferencesHelperProvider.get());
        }

        private OrmliteAppointmentDataSource ormliteAppointmentDataSource() {
            return new OrmliteAppointmentDataSource(provideQaslDatabaseHelperProvider.get());
        }

        private AppointmentRepository appointmentRepository() {
            // A new ORMLite data source is built for each repository over the database from
            // provideQaslDatabaseHelperProvider. Only that database and the other provider-backed
            // arguments can be shared between repositories.
            return new AppointmentRepository(syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), ormliteAppointmentDataSource(), sellPointDataSourceProvider.get(), provideAppointmentCCSDataSourceProvider.get(), appointmentMapperProvider.get());
        }

        private ServiceRepository serviceRepository() {
            return new ServiceRepository(provideQaslDatabaseHelperProvider.get(), syncPreferencesProvider.get(), sigmaRetrofitProvider.get(), provideOrmliteCloudCacheServerDataSourceProvider.get(), provideServiceCCSDataSourceProvider.get(), serviceMapperProvider.get());
        }

        /**
         * Shares its name with the remoteConfigProvider field but does not read it. Each call
         * builds a new RemoteConfigProvider over the FirebaseRemoteConfig from the provider.
         */
        private RemoteConfigProvider remoteConfigProvider() {
            return new RemoteConfigProvider(provideFirebaseRemoteConfigProvider.get(), buildInfoProvider.get());
        }

        /**
         * Uses the remoteConfigProvider() method above, so every FeatureHelper built here gets a
         * fresh RemoteConfigProvider rather than the one behind the field.
         */
        private FeatureHelper featureHelper() {
            return new FeatureHelper(provideFeaturePrefsProvider.get(), provideFeatureEventManagerProvider.get(), remoteConfigProvider());
        }

        private MenuOptionsUseCase menuOptionsUseCase() {
            return new MenuOptionsUseCase(provideFeatureHelperProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), resourceProvider.get(), buildInfoProvider.get());
        }

        private CisResponseValidator cisResponseValidator() {
            return new CisResponseValidator(settingsRepositoryProvider.get());
        }

        private CheckDataMatrixUseCase checkDataMatrixUseCase() {
            // Gets its own MilkDataMatrixParser, separate from the one passed to
            // DataMatrixInteractor. Parsers are created with no arguments, so each caller holds an
            // independent instance.
            return new CheckDataMatrixUseCase(sigmaRetrofitProvider.get(), transactionSessionFactoryProvider.get(), subscriptionHelperProvider.get(), settingsRepositoryProvider.get(), printerPreferencesHelperProvider.get(), new MilkDataMatrixParser(), cisResponseValidator(), provideFeatureHelperProvider.get());
        }

        private DataMatrixInteractor dataMatrixInteractor() {
            // Arguments are positional. The sixteen parsers come first, each a fresh instance per
            // interactor, followed by the marking data and rules repositories, the feature helper,
            // the menu repository and the subscription helper.
            return new DataMatrixInteractor(provideNewMenuUseCaseProvider.get(), new CigarettesDataMatrixParser(), new CigarettesBlockDataMatrixParser(), new ShoesDataMatrixParser(), new MilkDataMatrixParser(), new AltTobaccoDataMatrixParser(), new LightIndustryDataMatrixParser(), new PerfumeryDataMatrixParser(), new PhotoEquipmentDataMatrixParser(), new TiresDataMatrixParser(), new WaterDataMatrixParser(), new BeerDataMatrixParser(), new FurDataMatrixParser(), new NcpDataMatrixParser(), new SoftDrinksDataMatrixParser(), new BioDataMatrixParser(), new AntisepticDataMatrixParser(), provideMarkingDataRepoProvider.get(), provideMarkingRulesRepoProvider.get(), provideFeatureHelperProvider.get(), menuRepositoryProvider.get(), subscriptionHelperProvider.get());
        }

        private CalculateGiftsUseCase calculateGiftsUseCase() {
            return new CalculateGiftsUseCase(new ConjunctionsCountUseCase());
        }

        private DiscountInfoUseCase discountInfoUseCase() {
            return new DiscountInfoUseCase(calculateGiftsUseCase(), loyaltyCardDiscountValueRepositoryProvider.get());
        }

        private LoyaltyTariffHelper loyaltyTariffHelper() {
            return new LoyaltyTariffHelper(subscriptionHelperProvider.get());
        }

        private LoyaltyGetDiscountsUseCase loyaltyGetDiscountsUseCase() {
            // The ConjunctionsCountUseCase passed last is a separate instance from the one inside
            // the CalculateGiftsUseCase that discountInfoUseCase() builds.
            return new LoyaltyGetDiscountsUseCase(loyaltyCampaignRepositoryProvider.get(), loyaltyCampaignSellPointRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), loyaltyCardDiscountValueRepositoryProvider.get(), sellPointPreferencesHelperProvider.get(), new LoyaltyChecker(), loyaltyTariffHelper(), discountInfoUseCase(), new ConjunctionsCountUseCase());
        }

        /**
         * discountInfoUseCase() is called twice here, once directly and once inside
         * loyaltyGetDiscountsUseCase(). The manager and its discounts use case therefore each hold
         * a separate DiscountInfoUseCase with its own CalculateGiftsUseCase, and state kept in one
         * is not visible through the other.
         */
        private NewLoyaltyManager newLoyaltyManager() {
            return new NewLoyaltyManager(discountInfoUseCase(), loyaltyGetDiscountsUseCase());
        }

        /**
         * Same name as the sharedPreferencesProvider field, but this method ignores the field and
         * wraps the Context from provideApplicationContextProvider in a new object on every call.
         */
        private SharedPreferencesProvider sharedPreferencesProvider() {
            return new SharedPreferencesProvider(provideApplicationContextProvider.get());
        }

        private ShiftPreferencesHelper shiftPreferencesHelper() {
            // Each helper gets its own SharedPreferencesProvider from sharedPreferencesProvider(),
            // not the instance behind the field.
            return new ShiftPreferencesHelper(sharedPreferencesProvider());
        }

        private ValidationNetworkDataSource validationNetworkDataSource() {
            return new ValidationNetworkDataSource(sigmaRetrofitProvider.get());
        }

        /**
         * Builds a new repository and a new network data source per call instead of going through
         * validationRepositoryProvider.
         */
        private ValidationRepository validationRepository() {
            return new ValidationRepository(validationNetworkDataSource());
        }

        private RootRepository rootRepository() {
            return new RootRepository(rootNetworkDataSource());
        }

        private RegistrationNetworkDataSource registrationNetworkDataSource() {
            return new RegistrationNetworkDataSource(sigmaRetrofitProvider.get(), deviceInfoPreferencesHelperProvider.get());
        }

        private RegistrationRepository registrationRepository() {
            // The SharedPreferencesProvider and network data source are new per repository. Only
            // the AuthDbDataSource comes from a Provider.
            return new RegistrationRepository(sharedPreferencesProvider(), registrationNetworkDataSource(), authDbDataSourceProvider.get());
        }

        private RegistrationInteractor registrationInteractor() {
            return new RegistrationInteractor(registrationRepository(), refreshTokenUseCaseProvider.get());
        }

        /**
         * registrationRepository() is invoked twice, once directly and once through
         * registrationInteractor(). This use case and its interactor therefore hold two distinct
         * RegistrationRepository objects, each over its own SharedPreferencesProvider.
         * refreshTokenUseCaseProvider.get() is also read twice, and the results are the same
         * object only if that binding is scoped.
         */
        private AuthorizationUseCase authorizationUseCase() {
            return new AuthorizationUseCase(provideApplicationContextProvider.get(), accountInfoPreferencesHelperProvider.get(), provideCredentialsManagerProvider.get(), employeeRepositoryProvider.get(), registrationInteractor(), refreshTokenUseCaseProvider.get(), buildInfoProvider.get(), deviceInfoPreferencesHelperProvider.get(), cloneDebugPreferencesHelperProvider.get(), subscriptionHelperProvider.get(), validationRepository(), registrationRepository(), rootRepository(), provideUpdateEndpointsUseCaseProvider.get(), provideSendKassaInfoUseCaseProvider.get());
        }

        private SynchronizationManager synchronizationManager() {
            // New manager per call. It captures whatever the sync use cases, net config
            // repository, feature helper, dispatcher, event manager and MQTT delegate Providers
            // return at that moment.
            return new SynchronizationManager(provideSyncUseCaseProvider.get(), synchronizationUseCaseCommonCaseProvider.get(), provideNetConfigRepositoryProvider.get(), provideFeatureHelperProvider.get(), cCSSyncDispatcherProvider.get(), provideFeatureEventManagerProvider.get(), mqttDelegateProvider.get());
        }

        private CheckSnoUseCase checkSnoUseCase() {
            return new CheckSnoUseCase(printerPreferencesHelperProvider.get());
        }
        /**
         * The ORM helper that QaslDatabase is built from, so provideQaslDatabaseHelperProvider
         * depends on this binding.
         */
        private Provider<BaseDatabaseHelper> provideDatabaseHelperProvider;
        /**
         * Unscoped factory. Components share the data source through
         * provideBaseDataSourceProvider, which wraps this same factory in DoubleCheck. A direct
         * get() here would build a separate instance.
         */
        private Provider<OrmLiteBaseDataSource> ormLiteBaseDataSourceProvider;
        private Provider<PreferencesManager> providePreferencesManagerProvider;
        private Provider<ProductVariationTaxValueMapper> productVariationTaxValueMapperProvider;
        private Provider<IProductVariationTaxValueRepository> provideProductVariationTaxValueRepoProvider;
        /**
         * Unscoped. provideProductVariationTaxValueRepoProvider is the scoped interface view over
         * it.
         */
        private Provider<ProductVariationTaxValueRepository> productVariationTaxValueRepositoryProvider;
        private Provider<PrinterFactory> printerFactoryProvider;
        private Provider<IDeviceManager> provideDeviceManagerProvider;
        private Provider<IDeviceListSubjectProvider> provideDeviceListSubjectProvider;
        /**
         * A separate binding from resourceProvider below. Each is scoped on its own, so the two
         * fields yield two distinct objects. Tariff notifications use this one, and receipt
         * printing uses the other.
         */
        private Provider<IResourceProvider> provideResourceProvider;
        private Provider<IScaleManager> provideScaleManagerProvider;
        private Provider<IScannersManager> provideScannersManagerProvider;
        private Provider<IBaseDataSource> provideBaseDataSourceProvider;
        private Provider<IAndroidHardwareProvider> provideAndroidHardwareProvider;
        private Provider<RxPermissions> provideRxPermissionsProvider;
        private Provider<PermissionsProvider> providePermissionsProvider;

        /**
         * Wires the whole graph. No bound object is built here: factories and DoubleCheck only
         * store provider references, and construction happens on the first get(). Each create()
         * captures the value a field holds at the moment of the call, so a field must be assigned
         * before any later line passes it on. Moving a line above its dependency hands the factory
         * a null provider. That null only fails when get() is first called, not here. The module
         * arguments are passed through to their factories, and their provide methods run lazily
         * too.
         */
        private void initialize(final AppModule appModule, final DataModule dataModule, final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule, final ManagerModule managerModule, final RepositoryModule repositoryModule, final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule, final InteractorModule interactorModule, final ServerDataSourcesModule serverDataSourcesModule, final ServiceModule serviceModule, final UtilModule utilModule, final PermissionsModule permissionsModule) {
            // Takes no dependencies, so its position among the independent bindings does not
            // matter.
            this.sntpSynchronizerProvider = DoubleCheck.provider(SntpSynchronizer_Factory.create());
            // The application context feeds most bindings below, which is why it is assigned
            // first.
            this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(appModule));
            // Unscoped, so every get() creates a new SharedPreferencesProvider. Each scoped
            // preference helper below keeps the one it received when it was first built.
            this.sharedPreferencesProvider = SharedPreferencesProvider_Factory.create(this.provideApplicationContextProvider);
            // The local variable and the field hold the same scoped provider. The local only
            // shortens the next line.
            Provider<BuildInfoProvider> buildInfo = this.buildInfoProvider = DoubleCheck.provider(BuildInfoProvider_Factory.create(this.provideApplicationContextProvider, this.sharedPreferencesProvider));
            // Server prefs need build info, which is why buildInfoProvider is assigned on the line
            // above.
            this.serverPrefsProvider = DoubleCheck.provider(ServerPrefs_Factory.create(this.sharedPreferencesProvider, (Provider) buildInfo));
            // The permission chain runs in a fixed order: RxPermissions, then PermissionsProvider,
            // then ConfigurationManager. Each step consumes the one before it.
            Provider<RxPermissions> rxPermissions = this.provideRxPermissionsProvider = DoubleCheck.provider(PermissionsModule_ProvideRxPermissionsFactory.create(permissionsModule, this.provideApplicationContextProvider));
            Provider<PermissionsProvider> permissions = this.providePermissionsProvider = DoubleCheck.provider(PermissionsModule_ProvidePermissionsProviderFactory.create(permissionsModule, rxPermissions));
            this.configurationManagerProvider = DoubleCheck.provider(ConfigurationManager_Factory.create(this.provideApplicationContextProvider, permissions));
            // Unscoped. Here it is consumed only by the scoped INetConfigRepository binding on the
            // next line, so that binding resolves it a single time.
            this.netConfigRepositoryProvider = NetConfigRepository_Factory.create(this.serverPrefsProvider, this.configurationManagerProvider);
            this.provideNetConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideNetConfigRepositoryFactory.create(repositoryModule, this.netConfigRepositoryProvider));
            this.accountInfoPreferencesHelperProvider = DoubleCheck.provider(AccountInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.unauthorizedAlertUseCaseProvider = DoubleCheck.provider(UnauthorizedAlertUseCase_Factory.create());
            // The raw Provider cast turns off generic checking. If BuildInfoProvider did not fit
            // the parameter the factory expects, the error would show up as a ClassCastException
            // at the first get(), not at compile time. The same holds for every raw cast below.
            Provider<IAndroidHardwareProvider> androidHardware = this.provideAndroidHardwareProvider = DoubleCheck.provider(UtilModule_ProvideAndroidHardwareProviderFactory.create(utilModule, (Provider) this.buildInfoProvider));
            // All four inputs (account prefs, unauthorized-alert use case, hardware provider and
            // build info) must already be assigned, as they are above.
            this.retrofitFactoryProvider = DoubleCheck.provider(RetrofitFactory_Factory.create(this.accountInfoPreferencesHelperProvider, this.unauthorizedAlertUseCaseProvider, androidHardware, (Provider) this.buildInfoProvider));
            // Shared Retrofit wrapper used by nearly every network data source and repository
            // below. It must stay ahead of its first use on the registration data source line.
            this.sigmaRetrofitProvider = DoubleCheck.provider(SigmaRetrofit_Factory.create(this.provideNetConfigRepositoryProvider, this.retrofitFactoryProvider));
            this.deviceInfoPreferencesHelperProvider = DoubleCheck.provider(DeviceInfoPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // Unscoped. The network data source and the registration repository each get their own
            // RegistrationNetworkDataSource instance.
            this.registrationNetworkDataSourceProvider = RegistrationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider, this.deviceInfoPreferencesHelperProvider);
            // Scoped. Every consumer of INetworkDataSource, including the endpoint-update use
            // case, sees one instance.
            this.networkDataSourceProvider = DoubleCheck.provider(NetworkDataSourceModule_NetworkDataSourceFactory.create(networkDataSourceModule, this.sigmaRetrofitProvider, this.provideNetConfigRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, this.registrationNetworkDataSourceProvider));
            this.providePreferencesManagerProvider = DoubleCheck.provider(DataModule_ProvidePreferencesManagerFactory.create(dataModule, this.provideApplicationContextProvider));
            this.supportPreferencesHelperProvider = DoubleCheck.provider(SupportPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.sellPointPreferencesHelperProvider = DoubleCheck.provider(SellPointPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The database helper below needs the application binding, so this line must precede
            // it.
            this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModule));
            this.loyaltyPreferencesHelperProvider = DoubleCheck.provider(LoyaltyPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // A raw Provider local with no element type. Results of get() are unchecked until a
            // consumer uses them.
            Provider syncPreferences = this.syncPreferencesProvider = DoubleCheck.provider(SyncPreferences_Factory.create(this.sharedPreferencesProvider));
            // Depends on the application, loyalty prefs and sync prefs assigned just above.
            this.provideDatabaseHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideDatabaseHelperFactory.create(dataBaseModule, this.providesApplicationProvider, this.loyaltyPreferencesHelperProvider, syncPreferences));
            // QaslDatabase is derived from BaseDatabaseHelper, so the helper must be assigned
            // first. Every DB data source below reads this field.
            this.provideQaslDatabaseHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideQaslDatabaseHelperFactory.create(dataBaseModule, this.provideDatabaseHelperProvider, this.sellPointPreferencesHelperProvider));
            this.userDataSourceProvider = DoubleCheck.provider(UserDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // The entity binding must exist before the interface binding that wraps it.
            this.entityGlobalAlertUseCaseProvider = DoubleCheck.provider(UseCaseModule_EntityGlobalAlertUseCaseFactory.create(useCaseModule));
            // The interface binding. It is later read through both the local and the field, which
            // refer to the same provider.
            Provider<IGlobalAlertUseCase> globalAlertUseCase = this.globalAlertUseCaseProvider = DoubleCheck.provider(UseCaseModule_GlobalAlertUseCaseFactory.create(useCaseModule, this.entityGlobalAlertUseCaseProvider));
            this.sellPointDataSourceProvider = DoubleCheck.provider(SellPointDataSource_Factory.create(this.provideQaslDatabaseHelperProvider, this.sellPointPreferencesHelperProvider, globalAlertUseCase, this.providePreferencesManagerProvider));
            this.sellPointMapperProvider = DoubleCheck.provider(SellPointMapper_Factory.create());
            this.tariffsRepositoryProvider = DoubleCheck.provider(TariffsRepository_Factory.create(this.sigmaRetrofitProvider));
            this.tariffsPreferencesHelperProvider = DoubleCheck.provider(TariffsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.appNotificationEventsProvider = DoubleCheck.provider(AppNotificationEvents_Factory.create());
            this.provideResourceProvider = DoubleCheck.provider(UtilModule_ProvideResourceProviderFactory.create(utilModule, this.provideApplicationContextProvider));
            // Uses provideResourceProvider, which is the UtilModule instance, not
            // resourceProvider.
            this.tariffNotificationManagerProvider = DoubleCheck.provider(TariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.appNotificationEventsProvider, this.provideResourceProvider));
            this.trialTariffNotificationManagerProvider = DoubleCheck.provider(TrialTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider));
            this.usualTariffNotificationManagerProvider = DoubleCheck.provider(UsualTariffNotificationManager_Factory.create(this.tariffsPreferencesHelperProvider, this.globalAlertUseCaseProvider));
            this.syncTariffsUseCaseProvider = DoubleCheck.provider(SyncTariffsUseCase_Factory.create(this.tariffsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.tariffsPreferencesHelperProvider, this.tariffNotificationManagerProvider, this.trialTariffNotificationManagerProvider, this.usualTariffNotificationManagerProvider));
            // Must follow syncTariffsUseCaseProvider, since the credentials manager on the next
            // line takes this binding.
            Provider<ITariffModuleUpdates> tariffModuleUpdates = this.provideTariffModuleUpdatesProvider = DoubleCheck.provider(ManagerModule_ProvideTariffModuleUpdatesFactory.create(managerModule, this.syncTariffsUseCaseProvider));
            // Takes ten providers, and every one of them must be assigned above. Its consumers
            // (token use cases, user repository, authorization) all come after it.
            this.provideCredentialsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideCredentialsManagerFactory.create(managerModule, this.accountInfoPreferencesHelperProvider, this.deviceInfoPreferencesHelperProvider, this.supportPreferencesHelperProvider, this.sellPointPreferencesHelperProvider, this.userDataSourceProvider, (Provider) this.buildInfoProvider, this.sellPointDataSourceProvider, this.sellPointMapperProvider, tariffModuleUpdates));
            this.employeeDataSourceProvider = DoubleCheck.provider(EmployeeDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.employeeMapperProvider = DoubleCheck.provider(EmployeeMapper_Factory.create());
            // This unscoped factory is kept as a field, but shared access goes through the
            // DoubleCheck wrapper on the next line.
            this.ormLiteBaseDataSourceProvider = OrmLiteBaseDataSource_Factory.create(this.provideQaslDatabaseHelperProvider);
            // Binds IBaseDataSource as a single instance over the OrmLite factory. Employee, menu
            // category, user and tax value repositories all receive this scoped provider.
            Provider<IBaseDataSource> baseDataSource = this.provideBaseDataSourceProvider = DoubleCheck.provider((Provider) this.ormLiteBaseDataSourceProvider);
            this.employeeRepositoryProvider = DoubleCheck.provider(EmployeeRepository_Factory.create(this.syncPreferencesProvider, this.employeeDataSourceProvider, this.sigmaRetrofitProvider, this.employeeMapperProvider, baseDataSource));
            this.authDbDataSourceProvider = DoubleCheck.provider(AuthDbDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            // Unscoped. Each get() yields a new RegistrationRepository, and with it a new
            // RegistrationNetworkDataSource. The registration interactor and the authorization use
            // case therefore hold different repository instances.
            this.registrationRepositoryProvider = RegistrationRepository_Factory.create(this.sharedPreferencesProvider, this.registrationNetworkDataSourceProvider, this.authDbDataSourceProvider);
            this.subscriptionPrefsProvider = DoubleCheck.provider(SubscriptionPrefs_Factory.create(this.sharedPreferencesProvider));
            // The subscription helper is shared by the token, scanner, settings, kassa info and
            // authorization bindings. It must stay above all of them.
            this.subscriptionHelperProvider = DoubleCheck.provider(SubscriptionHelper_Factory.create(this.subscriptionPrefsProvider));
            // Needs the credentials manager and the employee repository, so it sits after both.
            this.requestTokenUseCaseProvider = DoubleCheck.provider(RequestTokenUseCase_Factory.create(this.sigmaRetrofitProvider, this.provideCredentialsManagerProvider, this.accountInfoPreferencesHelperProvider, this.provideAndroidHardwareProvider, this.subscriptionHelperProvider, this.employeeRepositoryProvider));
            // Refreshing a token depends on the scoped request-token use case assigned just above.
            this.refreshTokenUseCaseProvider = DoubleCheck.provider(RefreshTokenUseCase_Factory.create(this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.accountInfoPreferencesHelperProvider, this.requestTokenUseCaseProvider, this.tariffsPreferencesHelperProvider));
            // Unscoped. Each injection builds a new interactor over a fresh
            // RegistrationRepository.
            this.registrationInteractorProvider = RegistrationInteractor_Factory.create(this.registrationRepositoryProvider, this.refreshTokenUseCaseProvider);
            this.cloneDebugPreferencesHelperProvider = DoubleCheck.provider(CloneDebugPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The validation and root data sources and their repositories are all unscoped. Each
            // consumer builds its own chain from the shared Retrofit wrapper.
            this.validationNetworkDataSourceProvider = ValidationNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.validationRepositoryProvider = ValidationRepository_Factory.create(this.validationNetworkDataSourceProvider);
            this.rootNetworkDataSourceProvider = RootNetworkDataSource_Factory.create(this.sigmaRetrofitProvider);
            this.rootRepositoryProvider = RootRepository_Factory.create(this.rootNetworkDataSourceProvider);
            // The unscoped use-case factory depends on the scoped network data source.
            this.updateEndpointsUseCaseProvider = UpdateEndpointsUseCase_Factory.create(this.networkDataSourceProvider);
            // Scopes the IUpdateEndpointsUseCase binding. A direct get() on the factory field
            // would bypass this and build a new instance.
            this.provideUpdateEndpointsUseCaseProvider = DoubleCheck.provider((Provider) this.updateEndpointsUseCaseProvider);
            this.workshopDataSourceProvider = DoubleCheck.provider(WorkshopDataSource_Factory.create(this.provideQaslDatabaseHelperProvider));
            this.workshopRepositoryProvider = DoubleCheck.provider(WorkshopRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.workshopDataSourceProvider));
            this.resourceProvider = DoubleCheck.provider(ResourceProvider_Factory.create(this.provideApplicationContextProvider));
            // Receipt printing uses resourceProvider, the directly built ResourceProvider.
            this.receiptPrintUtilsProvider = DoubleCheck.provider(ReceiptPrintUtils_Factory.create(this.resourceProvider));
            // The printer factory is shared by the fiscal printer provider and the workshop
            // printer manager.
            this.printerFactoryProvider = DoubleCheck.provider(PrinterFactory_Factory.create(this.provideApplicationContextProvider, this.receiptPrintUtilsProvider));
            this.workshopPrinterPreferencesHelperProvider = DoubleCheck.provider(WorkshopPrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.printerPreferencesHelperProvider = DoubleCheck.provider(PrinterPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // The fiscal printer provider must be assigned before the workshop printer manager,
            // which takes it as its last argument.
            this.fiscalPrinterProvider = DoubleCheck.provider(FiscalPrinterProvider_Factory.create(this.provideApplicationContextProvider, this.printerFactoryProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider));
            this.workshopPrinterManagerProvider = DoubleCheck.provider(WorkshopPrinterManager_Factory.create(this.printerFactoryProvider, this.workshopPrinterPreferencesHelperProvider, this.printerPreferencesHelperProvider, (Provider) this.buildInfoProvider, this.fiscalPrinterProvider));
            this.terminalPreferencesHelperProvider = DoubleCheck.provider(TerminalPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // One scoped USB helper is shared by the terminal provider, terminal manager, scale
            // manager and scanners manager.
            this.usbHelperProvider = DoubleCheck.provider(UsbHelper_Factory.create(this.provideApplicationContextProvider));
            // The device manager must exist before the device-list subject, scale manager and
            // scanners manager that consume it.
            this.provideDeviceManagerProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceManagerFactory.create(managerModule, this.provideApplicationContextProvider));
            this.provideDeviceListSubjectProvider = DoubleCheck.provider(ManagerModule_ProvideDeviceListSubjectProviderFactory.create(managerModule, this.provideDeviceManagerProvider));
            this.terminalProvider = DoubleCheck.provider(TerminalProvider_Factory.create(this.provideApplicationContextProvider, this.usbHelperProvider));
            // Depends on terminal prefs, the USB helper, the device-list subject, the terminal
            // provider and build info, all assigned above.
            this.terminalManagerProvider = DoubleCheck.provider(TerminalManager_Factory.create(this.terminalPreferencesHelperProvider, this.usbHelperProvider, this.provideDeviceListSubjectProvider, this.terminalProvider, (Provider) this.buildInfoProvider));
            this.scalesPreferencesHelperProvider = DoubleCheck.provider(ScalesPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScaleManagerProvider = DoubleCheck.provider(ManagerModule_ProvideScaleManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scalesPreferencesHelperProvider));
            this.scannerPreferencesHelperProvider = DoubleCheck.provider(ScannerPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.provideScannersManagerProvider = DoubleCheck.provider(ManagerModule_ProvideScannersManagerFactory.create(managerModule, this.provideApplicationContextProvider, this.provideDeviceManagerProvider, this.usbHelperProvider, this.scannerPreferencesHelperProvider, this.subscriptionHelperProvider));
            // Unscoped. Callers reach it only through the scoped IFeatureTogglePrefs binding on
            // the next line.
            this.webFeatureTogglePrefsProvider = WebFeatureTogglePrefs_Factory.create(this.provideApplicationContextProvider);
            this.provideFeaturePrefsProvider = DoubleCheck.provider((Provider) this.webFeatureTogglePrefsProvider);
            this.provideFeatureEventManagerProvider = DoubleCheck.provider((Provider) FeatureEventManager_Factory.create());
            this.provideFirebaseRemoteConfigProvider = DoubleCheck.provider(UtilModule_ProvideFirebaseRemoteConfigFactory.create(utilModule));
            // Unscoped. The feature helper receives one instance when its scoped binding first
            // resolves.
            this.remoteConfigProvider = RemoteConfigProvider_Factory.create(this.provideFirebaseRemoteConfigProvider, (Provider) this.buildInfoProvider);
            // Takes feature prefs, the event manager and remote config, so those three lines must
            // come first.
            this.featureHelperProvider = FeatureHelper_Factory.create(this.provideFeaturePrefsProvider, this.provideFeatureEventManagerProvider, this.remoteConfigProvider);
            // Scopes IFeatureHelper. The settings repository, kassa info and other consumers share
            // one FeatureHelper.
            this.provideFeatureHelperProvider = DoubleCheck.provider((Provider) this.featureHelperProvider);
            this.alcoSettingsPreferencesHelperProvider = DoubleCheck.provider(AlcoSettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            this.settingsPreferencesHelperProvider = DoubleCheck.provider(SettingsPreferencesHelper_Factory.create(this.sharedPreferencesProvider));
            // Needs the configuration manager, subscription helper and feature helper. This is why
            // it appears after the feature chain.
            this.settingsRepositoryProvider = DoubleCheck.provider(SettingsRepository_Factory.create(this.sigmaRetrofitProvider, this.accountInfoPreferencesHelperProvider, this.settingsPreferencesHelperProvider, this.configurationManagerProvider, this.subscriptionHelperProvider, (Provider) this.buildInfoProvider, this.provideFeatureHelperProvider));
            // Takes fifteen providers spanning printers, terminals, scales, scanners, settings and
            // prefs. It must come after every one of them, which places it near the end.
            this.collectKassaInfoUseCaseProvider = DoubleCheck.provider(CollectKassaInfoUseCase_Factory.create(this.workshopRepositoryProvider, this.workshopPrinterManagerProvider, this.terminalManagerProvider, this.provideScaleManagerProvider, this.provideScannersManagerProvider, this.provideFeatureHelperProvider, (Provider) this.buildInfoProvider, this.terminalPreferencesHelperProvider, this.printerPreferencesHelperProvider, this.alcoSettingsPreferencesHelperProvider, this.subscriptionHelperProvider, this.sellPointPreferencesHelperProvider, this.settingsRepositoryProvider, this.deviceInfoPreferencesHelperProvider, this.accountInfoPreferencesHelperProvider));
            // Sending kassa info depends on the collector on the line above.
            this.provideSendKassaInfoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSendKassaInfoUseCaseFactory.create(useCaseModule, this.sigmaRetrofitProvider, this.collectKassaInfoUseCaseProvider, this.accountInfoPreferencesHelperProvider));
            // Unscoped. Each get() builds a new AuthorizationUseCase. Its scoped dependencies are
            // shared, but its registration interactor, registration, validation and root
            // repositories are fresh per instance.
            this.authorizationUseCaseProvider = AuthorizationUseCase_Factory.create(this.provideApplicationContextProvider, this.accountInfoPreferencesHelperProvider, this.provideCredentialsManagerProvider, this.employeeRepositoryProvider, this.registrationInteractorProvider, this.refreshTokenUseCaseProvider, (Provider) this.buildInfoProvider, this.deviceInfoPreferencesHelperProvider, this.cloneDebugPreferencesHelperProvider, this.subscriptionHelperProvider, this.validationRepositoryProvider, this.registrationRepositoryProvider, this.rootRepositoryProvider, this.provideUpdateEndpointsUseCaseProvider, this.provideSendKassaInfoUseCaseProvider);
            this.menuCategoryMapperProvider = DoubleCheck.provider(MenuCategoryMapper_Factory.create());
            // Uses the scoped IBaseDataSource, so menu categories share the same data source as
            // the other repositories.
            this.menuCategoryRepositoryProvider = DoubleCheck.provider(MenuCategoryRepository_Factory.create(this.sigmaRetrofitProvider, this.syncPreferencesProvider, this.provideBaseDataSourceProvider, this.menuCategoryMapperProvider));
            this.userMapperProvider = DoubleCheck.provider(UserMapper_Factory.create());
            // Unscoped user repository. Callers get the single instance through
            // provideUserRepoProvider on the next line.
            this.userRepositoryProvider = UserRepository_Factory.create(this.syncPreferencesProvider, this.providePreferencesManagerProvider, this.provideCredentialsManagerProvider, this.sigmaRetrofitProvider, this.userMapperProvider, this.provideBaseDataSourceProvider);
            this.provideUserRepoProvider = DoubleCheck.provider((Provider) this.userRepositoryProvider);
            this.productVariationTaxValueMapperProvider = DoubleCheck.provider(ProductVariationTaxValueMapper_Factory.create());
            // Same pattern: an unscoped factory, exposed as a scoped interface binding on the next
            // line.
            this.productVariationTaxValueRepositoryProvider = ProductVariationTaxValueRepository_Factory.create(this.syncPreferencesProvider, this.sigmaRetrofitProvider, this.provideBaseDataSourceProvider, this.productVariationTaxValueMapperProvider);
            this.provideProductVariationTaxValueRepoProvider = DoubleCheck.provider((Provider) this.productVariationTaxValueRepositoryProvider);
        }
        private Provider<OrderTypeMapper> orderTypeMapperProvider;
        private Provider<OrderTypeRepository> orderTypeRepositoryProvider;
        private Provider<OrderWithdrawReasonMapper> orderWithdrawReasonMapperProvider;
        private Provider<OrderWithdrawReasonRepository> orderWithdrawReasonRepositoryProvider;
        private Provider<OrmLiteCashBoxClientDataSource> ormLiteCashBoxClientDataSourceProvider;
        private Provider<OrmLiteMenuProductDataSource> ormLiteMenuProductDataSourceProvider;
        private Provider<OrmLiteOrderDataSource> ormLiteOrderDataSourceProvider;
        private Provider<ProductUnitMapper> productUnitMapperProvider;

        /**
         * Assigns the providers for units, reasons, order types, menus, tables, beer taps,
         * expertise, services, modifiers, clients, loyalty cards, orders and appointments. Of its
         * module parameters only serverDataSourcesModule is read here. Fields used but not
         * assigned in this method must already hold their providers before it runs. These include
         * syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider,
         * provideQaslDatabaseHelperProvider, buildInfoProvider and the preferences helpers. The
         * statement order inside the method is a dependency order: each provider passed as an
         * argument is assigned on an earlier line. Moving a line above one of its inputs silently
         * captures null.
         */
        private void initialize2(final AppModule appModule, final DataModule dataModule,
            final DataBaseModule dataBaseModule, final RetrofitModule retrofitModule,
            final ManagerModule managerModule, final RepositoryModule repositoryModule,
            final UseCaseModule useCaseModule, final NetworkDataSourceModule networkDataSourceModule,
            final InteractorModule interactorModule, final ServerDataSourcesModule serverDataSourcesModule,
            final ServiceModule serviceModule, final UtilModule utilModule,
            final PermissionsModule permissionsModule) {
          // Mapper with no inputs, memoized so that the unit repository and the product variation
          // mapper share one instance.
          this.productUnitMapperProvider = DoubleCheck.provider(ProductUnitMapper_Factory.create());
          // Plain factory: each get() on this field builds a new repository. The memoized wrapper
          // on the next line is what gives a single shared instance.
          this.productUnitRepositoryProvider = ProductUnitRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, productUnitMapperProvider);
          this.provideProductUnitRepoProvider = DoubleCheck.provider((Provider) productUnitRepositoryProvider);
          // Unlike its neighbours, this repository is memoized directly, with no separate
          // unwrapped factory field.
          this.loyaltyCardCategoryRepositoryProvider = DoubleCheck.provider(LoyaltyCardCategoryRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));
          this.orderCancelReasonMapperProvider = DoubleCheck.provider(OrderCancelReasonMapper_Factory.create());
          // The mapper is passed in second position here but fourth in the order-type and
          // withdraw-reason repositories. Argument order follows each factory's create()
          // signature, so similar-looking calls cannot be copied between repositories without
          // checking it.
          this.orderCancelReasonRepositoryProvider = OrderCancelReasonRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, orderCancelReasonMapperProvider, provideBaseDataSourceProvider);
          this.provideOrderCancelReasonRepoProvider = DoubleCheck.provider((Provider) orderCancelReasonRepositoryProvider);
          this.orderTypeMapperProvider = DoubleCheck.provider(OrderTypeMapper_Factory.create());
          this.orderTypeRepositoryProvider = OrderTypeRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, orderTypeMapperProvider);
          this.provideOrderTypeRepoProvider = DoubleCheck.provider((Provider) orderTypeRepositoryProvider);
          this.orderWithdrawReasonMapperProvider = DoubleCheck.provider(OrderWithdrawReasonMapper_Factory.create());
          this.orderWithdrawReasonRepositoryProvider = OrderWithdrawReasonRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, orderWithdrawReasonMapperProvider);
          this.provideOrderWithdrawReasonRepoProvider = DoubleCheck.provider((Provider) orderWithdrawReasonRepositoryProvider);
          this.menuMapperProvider = DoubleCheck.provider(MenuMapper_Factory.create());
          this.productVariationDataSourceProvider = DoubleCheck.provider(ProductVariationDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          // Kept unwrapped; the memoized wrapper on the next line is the field passed on to the
          // variation and menu product repositories.
          this.ormLiteMenuProductDataSourceProvider = OrmLiteMenuProductDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.provideMenuProductDataSourceProvider = DoubleCheck.provider((Provider) ormLiteMenuProductDataSourceProvider);
          this.menuProductMapperProvider = DoubleCheck.provider(MenuProductMapper_Factory.create());
          this.alcoholDetailsMapperProvider = DoubleCheck.provider(AlcoholDetailsMapper_Factory.create());
          // Combines four mappers, so it must follow the product mapper, the unit mapper and the
          // alcohol mapper assigned above it. The tax value mapper must already be assigned when
          // this method starts.
          this.productVariationMapperProvider = DoubleCheck.provider(ProductVariationMapper_Factory.create(menuProductMapperProvider, productUnitMapperProvider, productVariationTaxValueMapperProvider, alcoholDetailsMapperProvider));
          this.productVariationPostActionProvider = DoubleCheck.provider(ProductVariationPostAction_Factory.create(provideQaslDatabaseHelperProvider));
          // Takes both the memoized variation data source and the wrapped menu product data
          // source. Both must be assigned before this line.
          this.productVariationRepositoryProvider = ProductVariationRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, productVariationDataSourceProvider, provideMenuProductDataSourceProvider, productVariationMapperProvider, productVariationPostActionProvider);
          this.provideProductVariationRepoProvider = DoubleCheck.provider((Provider) productVariationRepositoryProvider);
          // menuCategoryMapperProvider is not assigned in this method, so it must already be set
          // when initialize2 runs.
          this.menuItemMapperProvider = DoubleCheck.provider(MenuItemMapper_Factory.create(menuMapperProvider, menuProductMapperProvider, menuCategoryMapperProvider));
          this.menuItemRepositoryProvider = MenuItemRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuItemMapperProvider);
          this.provideMenuItemRepoProvider = DoubleCheck.provider((Provider) menuItemRepositoryProvider);
          // The query objects and their db sources are memoized, so the menu repository and the
          // order repository share the same instances.
          this.menuAndProductsQueriesProvider = DoubleCheck.provider(MenuAndProductsQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
          this.menuAndProductsQueriesDbSourceProvider = DoubleCheck.provider(MenuAndProductsQueriesDbSource_Factory.create(menuAndProductsQueriesProvider));
          this.menuModifiersQueriesProvider = DoubleCheck.provider(MenuModifiersQueries_Factory.create(provideQaslDatabaseHelperProvider));
          this.menuModifiersQueriesDbSourceProvider = DoubleCheck.provider(MenuModifiersQueriesDbSource_Factory.create(menuModifiersQueriesProvider));
          this.serviceQueriesProvider = DoubleCheck.provider(ServiceQueries_Factory.create(provideQaslDatabaseHelperProvider, tariffsPreferencesHelperProvider));
          this.serviceQueriesDbSourceProvider = DoubleCheck.provider(ServiceQueriesDbSource_Factory.create(serviceQueriesProvider));
          this.transportPreferencesHelperProvider = DoubleCheck.provider(TransportPreferencesHelper_Factory.create(sharedPreferencesProvider));
          // The raw Provider cast turns off generic type checking for this argument. The object
          // returned by buildInfoProvider must still be the type the mapper expects, or a
          // ClassCastException surfaces when the mapper is built. The same applies to the other
          // raw casts below.
          this.mainMenuItemModelMapperProvider = MainMenuItemModelMapper_Factory.create((Provider) buildInfoProvider, transportPreferencesHelperProvider);
          // Not memoized. Each get() builds a new search mapper, which in turn builds a new main
          // menu mapper through the unwrapped provider on the line above.
          this.searchItemModelMapperProvider = SearchItemModelMapper_Factory.create(mainMenuItemModelMapperProvider);
          // Memoized, so its eleven inputs are each resolved once, when the menu repository is
          // first requested. Every provider in this argument list must be assigned above this
          // line.
          this.menuRepositoryProvider = DoubleCheck.provider(MenuRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuMapperProvider, provideProductVariationRepoProvider, provideMenuItemRepoProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, serviceQueriesDbSourceProvider, mainMenuItemModelMapperProvider, searchItemModelMapperProvider));
          this.payMeTerminalPreferencesHelperProvider = DoubleCheck.provider(PayMeTerminalPreferencesHelper_Factory.create(sharedPreferencesProvider));
          // sellPointDataSourceProvider, sellPointPreferencesHelperProvider,
          // sellPointMapperProvider and provideCredentialsManagerProvider are read here but not
          // assigned in this method.
          this.sellPointRepositoryProvider = SellPointRepository_Factory.create(syncPreferencesProvider, (Provider) buildInfoProvider, provideCredentialsManagerProvider, sigmaRetrofitProvider, sellPointDataSourceProvider, sellPointPreferencesHelperProvider, payMeTerminalPreferencesHelperProvider, sellPointMapperProvider);
          this.provideSellPointRepoProvider = DoubleCheck.provider((Provider) sellPointRepositoryProvider);
          this.roomsDataSourceProvider = DoubleCheck.provider(RoomsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.roomMapperProvider = DoubleCheck.provider(RoomMapper_Factory.create());
          this.roomRepositoryProvider = DoubleCheck.provider(RoomRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, roomsDataSourceProvider, roomMapperProvider));
          this.boardsDataSourceProvider = DoubleCheck.provider(BoardsDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.boardMapperProvider = DoubleCheck.provider(BoardMapper_Factory.create(roomMapperProvider));
          this.boardRepositoryProvider = DoubleCheck.provider(BoardRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, boardsDataSourceProvider, boardMapperProvider));
          // The beer tap mapper factory is created inline and stored in no field, so no other
          // binding here can reach or share it.
          this.beerTapRepositoryProvider = BeerTapRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, BeerTapMapper_Factory.create());
          this.provideBeerTapRepoProvider = DoubleCheck.provider((Provider) beerTapRepositoryProvider);
          this.menuProductRepositoryProvider = MenuProductRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideMenuProductDataSourceProvider, menuProductMapperProvider);
          this.provideMenuProductRepoProvider = DoubleCheck.provider((Provider) menuProductRepositoryProvider);
          this.ormliteCloudCacheServerDataSourceProvider = OrmliteCloudCacheServerDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.provideOrmliteCloudCacheServerDataSourceProvider = DoubleCheck.provider((Provider) ormliteCloudCacheServerDataSourceProvider);
          this.provideCCSEntityNameProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCCSEntityNameProviderFactory.create(serverDataSourcesModule));
          // A single memoized MQTT delegate. Every CCS data source below receives this same
          // provider, so they all share one delegate instance. It must be assigned before the
          // first of them on the next line.
          this.mqttDelegateProvider = DoubleCheck.provider(MqttDelegate_Factory.create(provideApplicationContextProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, (Provider) buildInfoProvider));
          // The expertise and service CCS data sources also take
          // sellPointPreferencesHelperProvider. The client, loyalty card, discount value and
          // appointment sources do not.
          this.provideExpertiseCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideExpertiseCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
          this.expertiseMapperProvider = DoubleCheck.provider(ExpertiseMapper_Factory.create());
          this.expertiseRepositoryProvider = ExpertiseRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideExpertiseCCSDataSourceProvider, expertiseMapperProvider);
          this.provideExpertiseRepoProvider = DoubleCheck.provider((Provider) expertiseRepositoryProvider);
          this.provideServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideServiceCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider, sellPointPreferencesHelperProvider));
          this.serviceMapperProvider = DoubleCheck.provider(ServiceMapper_Factory.create(expertiseMapperProvider, productVariationTaxValueMapperProvider));
          this.serviceRepositoryProvider = ServiceRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideServiceCCSDataSourceProvider, serviceMapperProvider);
          this.provideServiceRepoProvider = DoubleCheck.provider((Provider) serviceRepositoryProvider);
          // Not memoized: each get() builds a new menu item link mapper around the shared menu
          // item mapper.
          this.menuItemMenuItemMapperProvider = MenuItemMenuItemMapper_Factory.create(menuItemMapperProvider);
          this.menuItemMenuItemRepositoryProvider = MenuItemMenuItemRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, menuItemMenuItemMapperProvider);
          this.provideMenuItemMenuItemRepoProvider = DoubleCheck.provider((Provider) menuItemMenuItemRepositoryProvider);
          this.menuModifierGroupMapperProvider = DoubleCheck.provider(MenuModifierGroupMapper_Factory.create());
          this.menuModifierGroupRepositoryProvider = MenuModifierGroupRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupMapperProvider);
          this.provideMenuModifierGroupRepoProvider = DoubleCheck.provider((Provider) menuModifierGroupRepositoryProvider);
          this.menuModifierDataSourceProvider = DoubleCheck.provider(MenuModifierDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.menuModifierMapperProvider = DoubleCheck.provider(MenuModifierMapper_Factory.create());
          // The raw cast on the modifier data source again bypasses generic checking, so the
          // memoized object must match what the repository factory expects.
          this.menuModifierRepositoryProvider = MenuModifierRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) menuModifierDataSourceProvider, provideBaseDataSourceProvider, menuModifierMapperProvider);
          this.provideMenuModifierRepoProvider = DoubleCheck.provider((Provider) menuModifierRepositoryProvider);
          // Group link mappers reuse the memoized group and modifier mappers. Those must be
          // assigned before this line.
          this.menuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuModifierMapperProvider));
          this.menuModifierGroupLinkRepositoryProvider = MenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuModifierGroupLinkMapperProvider);
          this.provideMenuModifierGroupLinkRepoProvider = DoubleCheck.provider((Provider) menuModifierGroupLinkRepositoryProvider);
          this.menuProductMenuModifierGroupLinkMapperProvider = DoubleCheck.provider(MenuProductMenuModifierGroupLinkMapper_Factory.create(menuModifierGroupMapperProvider, menuProductMapperProvider));
          this.menuProductMenuModifierGroupLinkRepositoryProvider = MenuProductMenuModifierGroupLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, menuProductMenuModifierGroupLinkMapperProvider);
          this.provideMenuProductMenuModifierGroupLinkRepoProvider = DoubleCheck.provider((Provider) menuProductMenuModifierGroupLinkRepositoryProvider);
          this.provideCashBoxClientCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideCashBoxClientCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.ormLiteCashBoxClientDataSourceProvider = DoubleCheck.provider(OrmLiteCashBoxClientDataSource_Factory.create(provideQaslDatabaseHelperProvider));
          this.cashBoxClientMapperProvider = DoubleCheck.provider(CashBoxClientMapper_Factory.create());
          this.cashBoxClientRepositoryProvider = DoubleCheck.provider(CashBoxClientRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideCashBoxClientCCSDataSourceProvider, ormLiteCashBoxClientDataSourceProvider, cashBoxClientMapperProvider));
          this.discountMapperProvider = DoubleCheck.provider(DiscountMapper_Factory.create());
          // Reuses the order type mapper assigned in the order type block above, so the two share
          // an instance.
          this.orderMapperProvider = DoubleCheck.provider(OrderMapper_Factory.create(discountMapperProvider, orderTypeMapperProvider));
          this.provideOrderCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, mqttDelegateProvider));
          // Unwrapped. Because the order repository that consumes it is memoized, its factory asks
          // for this data source only once.
          this.ormLiteOrderDataSourceProvider = OrmLiteOrderDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.orderQueriesProvider = DoubleCheck.provider(OrderQueries_Factory.create(provideQaslDatabaseHelperProvider));
          this.orderQueriesDbSourceProvider = DoubleCheck.provider(OrderQueriesDbSource_Factory.create(orderQueriesProvider));
          this.provideLoyaltyCardCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.loyaltyCardMapperProvider = DoubleCheck.provider(LoyaltyCardMapper_Factory.create());
          this.loyaltyCardRepositoryProvider = DoubleCheck.provider(LoyaltyCardRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideLoyaltyCardCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, loyaltyCardMapperProvider));
          this.provideLoyaltyCardDiscountValueCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideLoyaltyCardDiscountValueCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.loyaltyCardDiscountValueMapperProvider = DoubleCheck.provider(LoyaltyCardDiscountValueMapper_Factory.create());
          this.loyaltyCardDiscountValueRepositoryProvider = DoubleCheck.provider(LoyaltyCardDiscountValueRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideOrmliteCloudCacheServerDataSourceProvider, provideLoyaltyCardDiscountValueCCSDataSourceProvider, loyaltyCardDiscountValueMapperProvider));
          this.orderPostActionProvider = DoubleCheck.provider(OrderPostAction_Factory.create(provideQaslDatabaseHelperProvider));
          // This has the most inputs in the method. It needs the order, query, loyalty, client,
          // variation and modifier providers, plus the post action on the previous line, so it
          // must stay below all of them. Because it is memoized, its sixteen dependencies are
          // resolved once, at the first request for an order repository.
          this.orderRepositoryProvider = DoubleCheck.provider(OrderRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderMapperProvider, provideOrderCCSDataSourceProvider, ormLiteOrderDataSourceProvider, orderQueriesDbSourceProvider, menuAndProductsQueriesDbSourceProvider, serviceQueriesDbSourceProvider, provideProductVariationRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, cashBoxClientRepositoryProvider, menuModifiersQueriesDbSourceProvider, orderPostActionProvider));
          this.ormliteAppointmentDataSourceProvider = OrmliteAppointmentDataSource_Factory.create(provideQaslDatabaseHelperProvider);
          this.provideAppointmentCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideAppointmentCCSDataSourceFactory.create(serverDataSourcesModule, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));
          this.specialistMapperProvider = DoubleCheck.provider(SpecialistMapper_Factory.create());
          this.appointmentMapperProvider = DoubleCheck.provider(AppointmentMapper_Factory.create(serviceMapperProvider, specialistMapperProvider, cashBoxClientMapperProvider));
          // Not memoized here, so each get() on this field builds a new appointment repository
          // from the shared inputs.
          this.appointmentRepositoryProvider = AppointmentRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, ormliteAppointmentDataSourceProvider, sellPointDataSourceProvider, provideAppointmentCCSDataSourceProvider, appointmentMapperProvider);
        }

    private Provider<OrmLiteSpecialistDataSource> ormLiteSpecialistDataSourceProvider;

    private Provider<OrmSpecialistSchedulesDataSource> ormSpecialistSchedulesDataSourceProvider;

    private Provider<ProductVariationMapper> productVariationMapperProvider;

    // Wires loyalty, specialist, order item, payment, shift, marking, sync and log upload providers.
    private void initialize3(AppModule appModuleParam, DataModule dataModuleParam,
        DataBaseModule dataBaseModuleParam, RetrofitModule retrofitModuleParam,
        ManagerModule managerModuleParam, RepositoryModule repositoryModuleParam,
        UseCaseModule useCaseModuleParam, NetworkDataSourceModule networkDataSourceModuleParam,
        InteractorModule interactorModuleParam, ServerDataSourcesModule serverDataSourcesModuleParam,
        ServiceModule serviceModuleParam, UtilModule utilModuleParam,
        PermissionsModule permissionsModuleParam) {
      // Every assignment in this method passes the current value of other provider fields. A field
      // must therefore be assigned before any line that passes it. A field that is still null at
      // that point stays null inside the factory, and the failure shows up only when an instance
      // is first requested. Here appointmentRepositoryProvider has to be set already. The
      // DoubleCheck wrapper builds the repository on the first get(), and every later get()
      // returns that same instance.
      this.provideAppointmentRepoProvider = DoubleCheck.provider((Provider) appointmentRepositoryProvider);

      // This is not wrapped in DoubleCheck, so each get() builds a new data source. The same holds
      // for the cumulative threshold data source and both repositories built on these two.
      this.loyaltyIdsLinkDataSourceProvider = LoyaltyIdsLinkDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.loyaltyIdsLinkRepositoryProvider = LoyaltyIdsLinkRepository_Factory.create(loyaltyIdsLinkDataSourceProvider);

      this.cumulativeThresholdDataSourceProvider = CumulativeThresholdDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.cumulativeThresholdRepositoryProvider = CumulativeThresholdRepository_Factory.create(cumulativeThresholdDataSourceProvider);

      // The loyalty campaign repository is cached, so its unscoped ids link and threshold
      // repositories are built once, on its first get(). Both of their providers are assigned just
      // above and must stay before this line.
      this.loyaltyCampaignRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignRepository_Factory.create(loyaltyIdsLinkRepositoryProvider, cumulativeThresholdRepositoryProvider, provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, loyaltyPreferencesHelperProvider));

      this.loyaltyCampaignSellPointRepositoryProvider = DoubleCheck.provider(LoyaltyCampaignSellPointRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider));

      this.ormLiteSpecialistDataSourceProvider = DoubleCheck.provider(OrmLiteSpecialistDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      // The raw (Provider) cast turns off the generic check for that argument. A provider of the
      // wrong type would still compile here and fail only at runtime. specialistRepositoryProvider
      // itself stays unscoped, so each get() on it builds a new repository.
      this.specialistRepositoryProvider = SpecialistRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormLiteSpecialistDataSourceProvider, specialistMapperProvider);

      // This caches the unscoped specialist repository factory, so everything reading
      // provideSpecialistRepoProvider shares one instance. Each provide*Repo field below follows
      // the same pattern over the bare *RepositoryProvider assigned just before it, so the bare
      // field must be set first.
      this.provideSpecialistRepoProvider = DoubleCheck.provider((Provider) specialistRepositoryProvider);

      this.ormSpecialistSchedulesDataSourceProvider = DoubleCheck.provider(OrmSpecialistSchedulesDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.specialistSchedulesMapperProvider = DoubleCheck.provider(SpecialistSchedulesMapper_Factory.create());

      this.specialistSchedulesRepositoryProvider = SpecialistSchedulesRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, (Provider) ormSpecialistSchedulesDataSourceProvider, sellPointPreferencesHelperProvider, (Provider) specialistSchedulesMapperProvider);

      this.provideSpecialistSchedulesRepoProvider = DoubleCheck.provider((Provider) specialistSchedulesRepositoryProvider);

      this.specialistExpertiseLinkMapperProvider = DoubleCheck.provider(SpecialistExpertiseLinkMapper_Factory.create(expertiseMapperProvider, specialistMapperProvider));

      this.specialistExpertiseLinkRepositoryProvider = SpecialistExpertiseLinkRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider, (Provider) specialistExpertiseLinkMapperProvider);

      this.provideSpecialistExpertiseLinkRepoProvider = DoubleCheck.provider((Provider) specialistExpertiseLinkRepositoryProvider);

      // These mappers are built once and reused. markingDataMapperProvider goes to the order item,
      // details and order item fiscals mappers and to the marking data repository, so all of them
      // share one instance.
      this.markingDataMapperProvider = DoubleCheck.provider(MarkingDataMapper_Factory.create());

      this.menuModifierAndGroupMapperProvider = DoubleCheck.provider(MenuModifierAndGroupMapper_Factory.create());

      this.appliedLoyaltyCampaignInfoMapperProvider = DoubleCheck.provider(AppliedLoyaltyCampaignInfoMapper_Factory.create());

      // paymentMethodMapperProvider must be assigned before the order item mapper just below it.
      // It must also precede every later mapper that takes it: the order item service, details,
      // detail service and order item fiscals mappers.
      this.paymentMethodMapperProvider = DoubleCheck.provider(PaymentMethodMapper_Factory.create());

      // The order item mapper also takes orderMapperProvider, discountMapperProvider,
      // menuProductMapperProvider, productVariationMapperProvider and menuCategoryMapperProvider.
      // This method does not assign any of them, so they must already be set when it runs. The
      // four mappers assigned just above must also precede this line.
      this.orderItemMapperProvider = DoubleCheck.provider(OrderItemMapper_Factory.create(orderMapperProvider, discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider, menuCategoryMapperProvider, markingDataMapperProvider, menuModifierAndGroupMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, (Provider) paymentMethodMapperProvider));

      // The ServerDataSourcesModule method runs on the first get() only, using
      // serverDataSourcesModuleParam. Later calls return that same data source. The other
      // *CCSDataSource providers below behave the same way.
      this.provideOrderItemCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.orderItemPostActionProvider = DoubleCheck.provider(OrderItemPostAction_Factory.create(provideQaslDatabaseHelperProvider));

      // orderItemRepositoryProvider is unscoped, but its mapper, CCS data source and post action
      // are cached. Every order item repository built from it therefore shares those three
      // instances.
      this.orderItemRepositoryProvider = OrderItemRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemMapperProvider, provideOrderItemCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) orderItemPostActionProvider);

      this.provideOrderItemRepoProvider = DoubleCheck.provider((Provider) orderItemRepositoryProvider);

      this.orderItemServiceMapperProvider = DoubleCheck.provider(OrderItemServiceMapper_Factory.create(orderMapperProvider, serviceMapperProvider, specialistMapperProvider, discountMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));

      this.provideOrderItemServiceCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideOrderItemServiceCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.orderItemServicePostActionProvider = DoubleCheck.provider(OrderItemServicePostAction_Factory.create(provideQaslDatabaseHelperProvider));

      // As with order items, the service repository factory is unscoped while its mapper, data
      // source and post action are cached. orderItemServicePostActionProvider has to be assigned
      // first.
      this.orderItemServiceRepositoryProvider = OrderItemServiceRepository_Factory.create(syncPreferencesProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, sigmaRetrofitProvider, orderItemServiceMapperProvider, provideOrderItemServiceCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) orderItemServicePostActionProvider);

      this.provideOrderItemServiceRepoProvider = DoubleCheck.provider((Provider) orderItemServiceRepositoryProvider);

      this.paymentScriptRepositoryProvider = PaymentScriptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideBaseDataSourceProvider);

      this.providePaymentScriptRepoProvider = DoubleCheck.provider((Provider) paymentScriptRepositoryProvider);

      // The payment operation data source is cached, but the payment script and printer error data
      // sources below are not. Each get() on those two builds a new instance.
      this.paymentOperationDataSourceProvider = DoubleCheck.provider(PaymentOperationDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.paymentScriptDataSourceProvider = PaymentScriptDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.printerPaymentErrorDataSourceProvider = PrinterPaymentErrorDataSource_Factory.create(provideQaslDatabaseHelperProvider);

      this.providePaymentOperationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePaymentOperationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));

      this.paymentOperationDbDataSourceProvider = DoubleCheck.provider(PaymentOperationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.detailMenuModifierMapperProvider = DoubleCheck.provider(DetailMenuModifierMapper_Factory.create());

      this.detailsMapperProvider = DoubleCheck.provider(DetailsMapper_Factory.create(markingDataMapperProvider, paymentMethodMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, (Provider) detailMenuModifierMapperProvider));

      this.detailServiceMapperProvider = DoubleCheck.provider(DetailServiceMapper_Factory.create(appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider));

      // The order details mapper takes the details and detail service mappers assigned just above.
      // The payment operation mapper then takes the order details mapper, so these four lines must
      // keep this order.
      this.orderDetailsMapperProvider = DoubleCheck.provider(OrderDetailsMapper_Factory.create(discountMapperProvider, detailsMapperProvider, (Provider) detailServiceMapperProvider));

      this.paymentOperationMapperProvider = DoubleCheck.provider(PaymentOperationMapper_Factory.create(orderMapperProvider, (Provider) orderDetailsMapperProvider, sellPointPreferencesHelperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideCredentialsManagerProvider));

      // The payment operation repository is cached directly, with no separate provide*Repo
      // wrapper. The unscoped payment script and printer error data sources passed to it are
      // therefore built only once, on its first get(). menuAndProductsQueriesDbSourceProvider and
      // menuModifiersQueriesDbSourceProvider are not assigned in this method, so they must be set
      // before it runs.
      this.paymentOperationRepositoryProvider = DoubleCheck.provider(PaymentOperationRepository_Factory.create(syncPreferencesProvider, sellPointPreferencesHelperProvider, paymentOperationDataSourceProvider, paymentScriptDataSourceProvider, printerPaymentErrorDataSourceProvider, paymentOperationDataSourceProvider, menuAndProductsQueriesDbSourceProvider, menuModifiersQueriesDbSourceProvider, sigmaRetrofitProvider, providePaymentOperationCCSDataSourceProvider, paymentOperationDbDataSourceProvider, (Provider) paymentOperationMapperProvider));

      this.providePrinterPaymentErrorCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvidePrinterPaymentErrorCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.printerPaymentsErrorMapperProvider = DoubleCheck.provider(PrinterPaymentsErrorMapper_Factory.create(deviceInfoPreferencesHelperProvider));

      this.printerPaymentErrorRepositoryProvider = DoubleCheck.provider(PrinterPaymentErrorRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, providePrinterPaymentErrorCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) printerPaymentsErrorMapperProvider));

      this.provideElectronicReceiptCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideElectronicReceiptCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.electronicReceiptMapperProvider = DoubleCheck.provider(ElectronicReceiptMapper_Factory.create());

      this.electronicReceiptRepositoryProvider = DoubleCheck.provider(ElectronicReceiptRepository_Factory.create(syncPreferencesProvider, sigmaRetrofitProvider, provideElectronicReceiptCCSDataSourceProvider, provideOrmliteCloudCacheServerDataSourceProvider, (Provider) electronicReceiptMapperProvider));

      this.userNotificationDbDataSourceProvider = DoubleCheck.provider(UserNotificationDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, accountInfoPreferencesHelperProvider));

      this.provideUserNotificationCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideUserNotificationCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, provideNetConfigRepositoryProvider, mqttDelegateProvider));

      this.userNotificationMapperProvider = DoubleCheck.provider(UserNotificationMapper_Factory.create());

      this.userNotificationRepositoryProvider = DoubleCheck.provider(UserNotificationRepository_Factory.create(syncPreferencesProvider, userNotificationDbDataSourceProvider, provideUserNotificationCCSDataSourceProvider, sigmaRetrofitProvider, (Provider) userNotificationMapperProvider));

      this.markingDataDataSourceProvider = DoubleCheck.provider(MarkingDataDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      this.markingDataRepositoryProvider = MarkingDataRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, (Provider) markingDataDataSourceProvider, sigmaRetrofitProvider, markingDataMapperProvider);

      this.provideMarkingDataRepoProvider = DoubleCheck.provider((Provider) markingDataRepositoryProvider);

      this.markingRulesMapperProvider = DoubleCheck.provider(MarkingRulesMapper_Factory.create());

      this.markingRulesRepositoryProvider = MarkingRulesRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, (Provider) markingRulesMapperProvider);

      this.provideMarkingRulesRepoProvider = DoubleCheck.provider((Provider) markingRulesRepositoryProvider);

      this.provideShiftCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, deviceInfoPreferencesHelperProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));

      this.shiftCounterDbDataSourceProvider = DoubleCheck.provider(ShiftCounterDbDataSource_Factory.create(provideQaslDatabaseHelperProvider));

      // The shift data source and the shift counter repository both receive this same cached
      // counter data source, so they work on one instance.
      this.shiftDbDataSourceProvider = DoubleCheck.provider(ShiftDbDataSource_Factory.create(provideQaslDatabaseHelperProvider, (Provider) shiftCounterDbDataSourceProvider));

      this.shiftMapperProvider = DoubleCheck.provider(ShiftMapper_Factory.create(accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider));

      this.provideShiftCounterCCSDataSourceProvider = DoubleCheck.provider(ServerDataSourcesModule_ProvideShiftCounterCCSDataSourceFactory.create(serverDataSourcesModuleParam, sigmaRetrofitProvider, provideCCSEntityNameProvider, provideNetConfigRepositoryProvider, accountInfoPreferencesHelperProvider, mqttDelegateProvider));

      this.shiftCounterMapperProvider = DoubleCheck.provider(ShiftCounterMapper_Factory.create());

      this.shiftCounterRepositoryProvider = ShiftCounterRepository_Factory.create(syncPreferencesProvider, provideShiftCounterCCSDataSourceProvider, sigmaRetrofitProvider, shiftCounterDbDataSourceProvider, (Provider) shiftCounterMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider);

      this.provideShiftCounterRepoProvider = DoubleCheck.provider((Provider) shiftCounterRepositoryProvider);

      // This takes the cached provideShiftCounterRepoProvider rather than the bare factory. As a
      // result, the shift repository and the rest sync repo provider share one shift counter
      // repository. That is why the wrapper has to be assigned before this line.
      this.shiftRepositoryProvider = ShiftRepository_Factory.create(provideCredentialsManagerProvider, syncPreferencesProvider, provideShiftCCSDataSourceProvider, sigmaRetrofitProvider, shiftDbDataSourceProvider, shiftMapperProvider, accountInfoPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, sellPointPreferencesHelperProvider, (Provider) provideShiftCounterRepoProvider);

      this.provideShiftRepoProvider = DoubleCheck.provider((Provider) shiftRepositoryProvider);

      this.qrcDataMapperProvider = DoubleCheck.provider(QrcDataMapper_Factory.create());

      this.qrcDataRepositoryProvider = DoubleCheck.provider(QrcDataRepository_Factory.create(sigmaRetrofitProvider, syncPreferencesProvider, provideBaseDataSourceProvider, (Provider) qrcDataMapperProvider));

      this.qrcTipsMapperProvider = DoubleCheck.provider(QrcTipsMapper_Factory.create());

      this.qrcTipsRepositoryProvider = QrcTipsRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, (Provider) qrcTipsMapperProvider);

      this.provideQrcTipsRepoProvider = DoubleCheck.provider((Provider) qrcTipsRepositoryProvider);

      this.agentDataMapperProvider = DoubleCheck.provider(AgentDataMapper_Factory.create());

      this.supplierDataMapperProvider = DoubleCheck.provider(SupplierDataMapper_Factory.create());

      this.orderItemFiscalsMapperProvider = DoubleCheck.provider(OrderItemFiscalsMapper_Factory.create(orderMapperProvider, paymentMethodMapperProvider, agentDataMapperProvider, (Provider) supplierDataMapperProvider, markingDataMapperProvider));

      this.orderItemFiscalsRepositoryProvider = OrderItemFiscalsRepository_Factory.create(syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, (Provider) orderItemFiscalsMapperProvider);

      this.provideOrderItemFiscalsRepoProvider = DoubleCheck.provider((Provider) orderItemFiscalsRepositoryProvider);

      // SupplierMapper_Factory.create() is passed inline without caching, so every supplier
      // repository built from this factory gets a fresh mapper. Through
      // provideSupplierRepoProvider only one repository, and so one mapper, is ever built.
      this.supplierRepositoryProvider = SupplierRepository_Factory.create(provideQaslDatabaseHelperProvider, syncPreferencesProvider, provideBaseDataSourceProvider, sigmaRetrofitProvider, SupplierMapper_Factory.create());

      this.provideSupplierRepoProvider = DoubleCheck.provider((Provider) supplierRepositoryProvider);

      // This collects nearly every repository provider, so it has to come after all of them. The
      // arguments are positional and many are raw-cast, so their order must match the factory's
      // parameter list with no generic type check to catch a swap. A mismatch surfaces only at
      // runtime as a ClassCastException.
      this.restSyncRepoProvider = RestSyncRepoProvider_Factory.create((Provider) menuCategoryRepositoryProvider, provideUserRepoProvider, provideProductVariationTaxValueRepoProvider, provideProductUnitRepoProvider, loyaltyCardCategoryRepositoryProvider, provideOrderCancelReasonRepoProvider, provideOrderTypeRepoProvider, provideOrderWithdrawReasonRepoProvider, (Provider) menuRepositoryProvider, workshopRepositoryProvider, provideSellPointRepoProvider, (Provider) roomRepositoryProvider, (Provider) boardRepositoryProvider, provideBeerTapRepoProvider, (Provider) employeeRepositoryProvider, provideMenuProductRepoProvider, provideProductVariationRepoProvider, provideExpertiseRepoProvider, provideServiceRepoProvider, provideMenuItemRepoProvider, provideMenuItemMenuItemRepoProvider, provideMenuModifierGroupRepoProvider, provideMenuModifierRepoProvider, provideMenuModifierGroupLinkRepoProvider, provideMenuProductMenuModifierGroupLinkRepoProvider, cashBoxClientRepositoryProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider, loyaltyCardRepositoryProvider, loyaltyCardDiscountValueRepositoryProvider, loyaltyCampaignRepositoryProvider, loyaltyCampaignSellPointRepositoryProvider, provideSpecialistRepoProvider, provideSpecialistSchedulesRepoProvider, provideSpecialistExpertiseLinkRepoProvider, provideOrderItemRepoProvider, provideOrderItemServiceRepoProvider, providePaymentScriptRepoProvider, (Provider) paymentOperationRepositoryProvider, printerPaymentErrorRepositoryProvider, electronicReceiptRepositoryProvider, userNotificationRepositoryProvider, provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideShiftRepoProvider, provideShiftCounterRepoProvider, qrcDataRepositoryProvider, provideQrcTipsRepoProvider, provideOrderItemFiscalsRepoProvider, (Provider) provideSupplierRepoProvider);

      // This is cached, so the unsupported entities manager, the rest sync use case and the save
      // and send data use cases below all share one rest sync repo provider.
      this.provideRestSyncRepoProvider = DoubleCheck.provider((Provider) restSyncRepoProvider);

      this.provideSyncOrderingProvider = DoubleCheck.provider((Provider) SyncOrderingProvider_Factory.create());

      this.synchronizationProblemResolverManagerProvider = DoubleCheck.provider(ManagerModule_SynchronizationProblemResolverManagerFactory.create(managerModuleParam));

      this.unsupportedCCSSyncHelperProvider = UnsupportedCCSSyncHelper_Factory.create(sharedPreferencesProvider);

      // unsupportedCCSSyncHelperProvider is unscoped, but the cached manager asks for it only
      // once. The rest sync use case and the synchronization use case receive this same manager.
      this.unsupportedEntitiesManagerProvider = DoubleCheck.provider(UnsupportedEntitiesManager_Factory.create(unsupportedCCSSyncHelperProvider, provideRestSyncRepoProvider));

      this.restSyncUseCaseProvider = RestSyncUseCase_Factory.create(networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, syncPreferencesProvider, provideRestSyncRepoProvider, provideSyncOrderingProvider, refreshTokenUseCaseProvider, synchronizationProblemResolverManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, loyaltyPreferencesHelperProvider, (Provider) unsupportedEntitiesManagerProvider);

      // restSyncUseCaseProvider builds a new use case on every get(). Only this cached wrapper,
      // which the dispatcher uses, keeps it to one instance.
      this.provideSyncUseCaseProvider = DoubleCheck.provider((Provider) restSyncUseCaseProvider);

      this.saveDataUseCaseProvider = DoubleCheck.provider(SaveDataUseCase_Factory.create(provideRestSyncRepoProvider));

      this.sendDataUseCaseProvider = DoubleCheck.provider(SendDataUseCase_Factory.create(provideRestSyncRepoProvider, provideSyncOrderingProvider, mqttDelegateProvider));

      // The dispatcher takes the cached sync, save and send use cases, so it must come after all
      // three of those assignments.
      this.cCSSyncDispatcherProvider = DoubleCheck.provider(CCSSyncDispatcher_Factory.create(provideSyncUseCaseProvider, saveDataUseCaseProvider, (Provider) sendDataUseCaseProvider));

      // This needs the cached dispatcher and the unsupported entities manager assigned above. The
      // module method runs once, on the first get().
      this.synchronizationUseCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseFactory.create(useCaseModuleParam, networkDataSourceProvider, providePreferencesManagerProvider, accountInfoPreferencesHelperProvider, authorizationUseCaseProvider, provideFeatureHelperProvider, syncPreferencesProvider, (Provider) cCSSyncDispatcherProvider, unsupportedEntitiesManagerProvider));

      // This depends on synchronizationUseCaseProvider from the line above. Its module method also
      // runs once, on the first get().
      this.synchronizationUseCaseCommonCaseProvider = DoubleCheck.provider(UseCaseModule_SynchronizationUseCaseCommonCaseFactory.create(useCaseModuleParam, synchronizationUseCaseProvider));

      this.updateApkSubscriberProvider = UpdateApkSubscriber_Factory.create(providePreferencesManagerProvider, (Provider) buildInfoProvider);

      // This caches the update APK subscriber under the IWebSocketSubscriber field type, so one
      // subscriber exists however often it is requested. The bare factory just above would build a
      // new one each time.
      this.bindUpdateApkDelegateProvider = DoubleCheck.provider((Provider) updateApkSubscriberProvider);

      // This is assigned near the end of the method, yet it must still precede the log paths
      // factory just below, which captures it. The module method runs on the first get() only, so
      // the open helper is a single instance.
      this.provideSQLiteOpenHelperProvider = DoubleCheck.provider(DataBaseModule_ProvideSQLiteOpenHelperFactory.create(dataBaseModuleParam, providesApplicationProvider, loyaltyPreferencesHelperProvider, syncPreferencesProvider));

      // The log paths factory and the log upload repository are unscoped. Each get() builds a new
      // instance, and each log upload repository gets its own log paths factory.
      this.logPathsProviderFactoryProvider = LogPathsProviderFactory_Factory.create(provideApplicationContextProvider, (Provider) provideSQLiteOpenHelperProvider, sharedPreferencesProvider, providePermissionsProvider);

      this.logUploadRepositoryProvider = LogUploadRepository_Factory.create(provideApplicationContextProvider, sigmaRetrofitProvider, logPathsProviderFactoryProvider, deviceInfoPreferencesHelperProvider, printerPreferencesHelperProvider);
    }

    /**
     * Assigns provider fields in dependency order. Each create() call receives the Provider object
     * a field holds at that moment, not the field itself, so a field must be assigned above every
     * line that passes it. Moving an assignment below its first use hands the factory the field's
     * earlier value. Fields read here but never assigned here, such as mqttDelegateProvider,
     * cCSSyncDispatcherProvider, buildInfoProvider and bindUpdateApkDelegateProvider, must already
     * hold their providers when this method runs.
     */
    private void initialize4(AppModule appModuleParam, DataModule dataModuleParam,
        final DataBaseModule dataBaseModuleParam, RetrofitModule retrofitModuleParam,
        ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam,
        UseCaseModule useCaseModuleParam, NetworkDataSourceModule networkDataSourceModuleParam,
        InteractorModule interactorModuleParam,
        ServerDataSourcesModule serverDataSourcesModuleParam,
        ServiceModule serviceModuleParam, UtilModule utilModuleParam,
        PermissionsModule permissionsModuleParam) {
      // The nested assignment stores the plain factory in uploadLogsSubscriberProvider, while the
      // bound field gets the DoubleCheck wrapper. DoubleCheck.provider builds the instance on the
      // first get() and returns that same object afterwards, so everything resolved through the
      // IWebSocketSubscriber binding shares one subscriber. get() on uploadLogsSubscriberProvider
      // builds a new one each time. Every bind* field below follows the same split.
      this.bindUploadLogsDelegateProvider =
          DoubleCheck.provider((Provider)
              (uploadLogsSubscriberProvider =
                  UploadLogsSubscriber_Factory.create(
                      logsUploadUseCaseProvider =
                          LogsUploadUseCase_Factory.create(
                              logUploadRepositoryProvider,
                              LogZipArchiver_Factory.create(),
                              providePermissionsProvider))));
      // Must be assigned before the resync subscriber is built, which takes this field as its
      // first dependency.
      this.forceSendDataUseCaseProvider =
          DoubleCheck.provider(
              ForceSendDataUseCase_Factory.create(
                  provideRestSyncRepoProvider,
                  provideSyncOrderingProvider,
                  mqttDelegateProvider));
      // SyncOrderingProvider here comes from a fresh unscoped factory. ForceSendDataUseCase above
      // draws from provideSyncOrderingProvider instead, so the two use cases do not take it from
      // the same provider.
      this.forceLoadDataUseCaseProvider =
          DoubleCheck.provider(
              ForceLoadDataUseCase_Factory.create(
                  provideRestSyncRepoProvider,
                  provideSyncUseCaseProvider,
                  SyncOrderingProvider_Factory.create()));
      // (Provider) is a raw cast. It lets a provider of one declared type go where another is
      // expected and turns off the generic check, so a mismatched binding would only surface as a
      // ClassCastException when the value is used. Every raw cast below works the same way.
      this.bindResyncDelegateProvider =
          DoubleCheck.provider((Provider)
              (resyncSubscriberProvider =
                  ResyncSubscriber_Factory.create(
                      forceSendDataUseCaseProvider,
                      (Provider) forceLoadDataUseCaseProvider)));
      this.bindChangesDelegateProvider =
          DoubleCheck.provider((Provider)
              (changesSubscriberProvider =
                  ChangesSubscriber_Factory.create(provideSyncUseCaseProvider)));
      this.bindSharedEventDelegateProvider =
          DoubleCheck.provider((Provider)
              (sharedEventSubscriberProvider =
                  SharedEventSubscriber_Factory.create(
                      mqttSaveUseCaseProvider =
                          MqttSaveUseCase_Factory.create(
                              provideRestSyncRepoProvider,
                              deviceInfoPreferencesHelperProvider,
                              providePreferencesManagerProvider))));
      // Maps each topic to its subscriber, with five entries to match the size hint.
      // bindUpdateApkDelegateProvider is read here but not assigned in this method. The map
      // provider itself is not wrapped in DoubleCheck, but every value is, so each topic resolves
      // to one shared subscriber instance.
      this.mapOfTopicTypeAndIWebSocketSubscriberProvider =
          MapFactory.<TopicType, IWebSocketSubscriber>builder(5)
              .put(TopicType.APK_TOPIC, bindUpdateApkDelegateProvider)
              .put(TopicType.LOGS_TOPIC, bindUploadLogsDelegateProvider)
              .put(TopicType.RESYNC_TOPIC, bindResyncDelegateProvider)
              .put(TopicType.CHANGES_TOPIC, bindChangesDelegateProvider)
              .put(TopicType.SHARED_EVENTS_TOPIC, bindSharedEventDelegateProvider)
              .build();
      // Each outgoing request is built from device or account preferences. As with the
      // subscribers, the bound field holds the shared wrapper and the nested field holds the plain
      // factory.
      this.bindApkRequestProvider =
          DoubleCheck.provider((Provider)
              (apkRequestProvider =
                  ApkRequest_Factory.create(deviceInfoPreferencesHelperProvider)));
      this.bindLogRequestProvider =
          DoubleCheck.provider((Provider)
              (logRequestProvider =
                  LogRequest_Factory.create(deviceInfoPreferencesHelperProvider)));
      this.bindChangesRequestProvider =
          DoubleCheck.provider((Provider)
              (changesRequestProvider =
                  ChangesRequest_Factory.create(accountInfoPreferencesHelperProvider)));
      this.bindResyncRequestProvider =
          DoubleCheck.provider((Provider)
              (resyncRequestProvider =
                  ResyncRequest_Factory.create(deviceInfoPreferencesHelperProvider)));
      this.bindSharedEventRequestProvider =
          DoubleCheck.provider((Provider)
              (sharedEventsRequestProvider =
                  SharedEventsRequest_Factory.create(
                      accountInfoPreferencesHelperProvider,
                      sellPointPreferencesHelperProvider)));
      // Collects the five request bindings into a Set of BaseRequest: 5 individual providers and 0
      // collection providers. The local keeps the concrete SetFactory type for the dispatcher call
      // below, while the field holds the same object as a Provider.
      SetFactory setOfBaseRequestFactory =
          (SetFactory) (this.setOfBaseRequestProvider =
              SetFactory.<BaseRequest>builder(5, 0)
                  .addProvider(bindApkRequestProvider)
                  .addProvider(bindLogRequestProvider)
                  .addProvider(bindChangesRequestProvider)
                  .addProvider(bindResyncRequestProvider)
                  .addProvider(bindSharedEventRequestProvider)
                  .build());
      // Must follow both the topic map and the request set built above. mqttDelegateProvider is
      // the same provider passed to ForceSendDataUseCase and SynchronizationManager.
      this.mqttDispatcherProvider =
          DoubleCheck.provider(
              MqttDispatcher_Factory.create(
                  provideNetConfigRepositoryProvider,
                  mqttDelegateProvider,
                  deviceInfoPreferencesHelperProvider,
                  mapOfTopicTypeAndIWebSocketSubscriberProvider,
                  setOfBaseRequestFactory));
      // cCSSyncDispatcherProvider is shared with TransactionSessionFactory below.
      this.provideSyncManagerProvider =
          DoubleCheck.provider((Provider)
              (synchronizationManagerProvider =
                  SynchronizationManager_Factory.create(
                      provideSyncUseCaseProvider,
                      synchronizationUseCaseCommonCaseProvider,
                      provideNetConfigRepositoryProvider,
                      provideFeatureHelperProvider,
                      cCSSyncDispatcherProvider,
                      provideFeatureEventManagerProvider,
                      mqttDelegateProvider)));
      this.fiscalInfoProvider =
          DoubleCheck.provider(
              FiscalInfoProvider_Factory.create(printerPreferencesHelperProvider));
      this.alcoUtmApiRepositoryProvider =
          DoubleCheck.provider(AlcoUtmApiRepository_Factory.create(sigmaRetrofitProvider));
      this.alcoFauApiRepositoryProvider =
          DoubleCheck.provider(AlcoFauApiRepository_Factory.create(sigmaRetrofitProvider));
      // Both alco interactors read the same AlcoUtmApiRepository instance, because that provider
      // is scoped.
      this.alcoFauInteractorProvider =
          DoubleCheck.provider(AlcoFauInteractor_Factory.create(
              alcoSettingsPreferencesHelperProvider,
              alcoUtmApiRepositoryProvider,
              (Provider) alcoFauApiRepositoryProvider));
      this.alcoHubInteractorProvider =
          DoubleCheck.provider(AlcoHubInteractor_Factory.create(
              alcoSettingsPreferencesHelperProvider,
              alcoUtmApiRepositoryProvider));
      // Must follow fiscalInfoProvider and both alco interactors, which are assigned just above.
      this.kassaInfoManagerProvider =
          DoubleCheck.provider(
              KassaInfoManager_Factory.create(
                  fiscalInfoProvider,
                  collectKassaInfoUseCaseProvider,
                  sigmaRetrofitProvider,
                  accountInfoPreferencesHelperProvider,
                  alcoFauInteractorProvider,
                  (Provider) alcoHubInteractorProvider,
                  requestTokenUseCaseProvider));
      // AppInfoInterceptor is not scoped, so each get() builds a new interceptor. The local keeps
      // the concrete factory type to pass it to the scoped Picasso factory below, which is built
      // at most once.
      AppInfoInterceptor_Factory appInfoInterceptorFactory =
          (AppInfoInterceptor_Factory) (this.appInfoInterceptorProvider =
              AppInfoInterceptor_Factory.create(
                  (Provider) buildInfoProvider, provideAndroidHardwareProvider));
      // Module-backed factories take the module instance so that its provides method runs on it.
      // The same applies to every *ModuleParam passed below.
      this.providePicassoProvider =
          DoubleCheck.provider(
              RetrofitModule_ProvidePicassoFactory.create(
                  retrofitModuleParam,
                  provideApplicationContextProvider,
                  provideNetConfigRepositoryProvider,
                  appInfoInterceptorFactory));
      this.sigmaUIProvider =
          DoubleCheck.provider(
              SigmaUIProvider_Factory.create(provideApplicationContextProvider));
      this.provideRateGoodsServiceProvider =
          DoubleCheck.provider(
              RetrofitModule_ProvideRateGoodsServiceFactory.create(retrofitModuleParam));
      this.serverCreateProductDataSourceProvider =
          DoubleCheck.provider(
              ServerCreateProductDataSource_Factory.create(
                  provideRateGoodsServiceProvider,
                  accountInfoPreferencesHelperProvider));
      this.createProductRepositoryProvider =
          DoubleCheck.provider(
              CreateProductRepository_Factory.create(
                  menuAndProductsQueriesDbSourceProvider,
                  (Provider) serverCreateProductDataSourceProvider));
      this.provideNewMenuUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideNewMenuUseCaseFactory.create(
                  useCaseModuleParam,
                  (Provider) menuRepositoryProvider,
                  sellPointPreferencesHelperProvider,
                  ProductMenuItemModelMapper_Factory.create(),
                  mainMenuItemModelMapperProvider));
      this.kirgiziaNetworkDataSourceProvider =
          DoubleCheck.provider(
              NetworkDataSourceModule_KirgiziaNetworkDataSourceFactory.create(
                  networkDataSourceModuleParam, networkDataSourceProvider));
      this.kirgiziaPreferencesHelperProvider =
          DoubleCheck.provider(
              KirgiziaPreferencesHelper_Factory.create(sharedPreferencesProvider));
      // FiscalPrinterManager must be assigned before HashProvider and FiscalStorage, which both
      // take it. PrintHelper comes from a fresh unscoped factory.
      this.fiscalPrinterManagerProvider =
          DoubleCheck.provider(
              FiscalPrinterManager_Factory.create(
                  PrintHelper_Factory.create(),
                  printerPreferencesHelperProvider,
                  terminalPreferencesHelperProvider,
                  (Provider) buildInfoProvider,
                  fiscalPrinterProvider));
      this.base64EncoderProvider =
          DoubleCheck.provider(Base64Encoder_Factory.create());
      // HashProvider and FiscalStorage are unscoped and give a new object on each get(). Both wrap
      // the one shared FiscalPrinterManager, and HashProvider also wraps the shared Base64Encoder.
      this.hashProvider =
          HashProvider_Factory.create(
              fiscalPrinterManagerProvider, (Provider) base64EncoderProvider);
      FiscalStorage_Factory fiscalStorageFactory =
          (FiscalStorage_Factory) (this.fiscalStorageProvider =
              FiscalStorage_Factory.create(fiscalPrinterManagerProvider));
      this.kirgiziaRepositoryProvider =
          DoubleCheck.provider(
              KirgiziaRepository_Factory.create(
                  provideQaslDatabaseHelperProvider,
                  kirgiziaNetworkDataSourceProvider,
                  kirgiziaPreferencesHelperProvider,
                  accountInfoPreferencesHelperProvider,
                  hashProvider,
                  sigmaRetrofitProvider,
                  fiscalStorageFactory,
                  printerPreferencesHelperProvider));
      this.kirgiziaDataMapperProvider =
          DoubleCheck.provider(KirgiziaDataMapper_Factory.create());
      this.getTaxesUseCaseProvider =
          DoubleCheck.provider(
              GetTaxesUseCase_Factory.create(productVariationTaxValueRepositoryProvider));
      // TransactionSessionFactory is scoped and assigned before the order use cases. Almost every
      // sync use case below takes it, so they all share one factory instance.
      this.transactionSessionFactoryProvider =
          DoubleCheck.provider(
              TransactionSessionFactory_Factory.create(cCSSyncDispatcherProvider));
      // The scoped CurrentOrderProvider is shared by every order use case below. It has to be
      // assigned before OrderManagerActionsUseCase and everything after it.
      this.currentOrderProvider =
          DoubleCheck.provider(
              CurrentOrderProvider_Factory.create(settingsRepositoryProvider));
      this.orderManagerActionsUseCaseProvider =
          DoubleCheck.provider(
              OrderManagerActionsUseCase_Factory.create(
                  (Provider) orderRepositoryProvider,
                  subscriptionHelperProvider,
                  (Provider) currentOrderProvider,
                  provideCredentialsManagerProvider,
                  providePreferencesManagerProvider));
      this.boardOrderUseCaseProvider =
          DoubleCheck.provider(
              BoardOrderUseCase_Factory.create(
                  orderQueriesProvider,
                  (Provider) orderManagerActionsUseCaseProvider,
                  currentOrderProvider));
      this.boardsManagerProvider =
          DoubleCheck.provider(
              BoardsManager_Factory.create(
                  sellPointPreferencesHelperProvider,
                  (Provider) boardOrderUseCaseProvider,
                  boardRepositoryProvider,
                  roomRepositoryProvider));
      this.createOrderIfEmptySyncUseCaseProvider =
          DoubleCheck.provider(
              CreateOrderIfEmptySyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  provideCredentialsManagerProvider,
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  providePreferencesManagerProvider,
                  (Provider) boardsManagerProvider,
                  (Provider) buildInfoProvider));
      // The loyalty chain from here down to newLoyaltyManagerProvider is unscoped. Each get()
      // builds new CalculateGiftsUseCase, DiscountInfoUseCase, LoyaltyTariffHelper,
      // LoyaltyGetDiscountsUseCase and NewLoyaltyManager objects.
      // ConjunctionsCountUseCase_Factory.create() is called twice, so the gifts calculation and
      // the discounts use case never share a conjunctions counter.
      this.calculateGiftsUseCaseProvider =
          CalculateGiftsUseCase_Factory.create(ConjunctionsCountUseCase_Factory.create());
      this.discountInfoUseCaseProvider =
          DiscountInfoUseCase_Factory.create(
              calculateGiftsUseCaseProvider,
              loyaltyCardDiscountValueRepositoryProvider);
      this.loyaltyTariffHelperProvider =
          LoyaltyTariffHelper_Factory.create(subscriptionHelperProvider);
      LoyaltyGetDiscountsUseCase_Factory loyaltyGetDiscountsUseCaseFactory =
          (LoyaltyGetDiscountsUseCase_Factory) (this.loyaltyGetDiscountsUseCaseProvider =
              LoyaltyGetDiscountsUseCase_Factory.create(
                  loyaltyCampaignRepositoryProvider,
                  loyaltyCampaignSellPointRepositoryProvider,
                  loyaltyCardRepositoryProvider,
                  loyaltyCardDiscountValueRepositoryProvider,
                  sellPointPreferencesHelperProvider,
                  LoyaltyChecker_Factory.create(),
                  loyaltyTariffHelperProvider,
                  discountInfoUseCaseProvider,
                  ConjunctionsCountUseCase_Factory.create()));
      this.newLoyaltyManagerProvider =
          NewLoyaltyManager_Factory.create(
              discountInfoUseCaseProvider, loyaltyGetDiscountsUseCaseFactory);
      this.applyLoyaltyDiscountUseCaseProvider =
          DoubleCheck.provider(
              ApplyLoyaltyDiscountUseCase_Factory.create(
                  provideProductVariationRepoProvider,
                  provideServiceRepoProvider,
                  currentOrderProvider,
                  settingsRepositoryProvider));
      this.databaseDiffUtilSyncUseCaseProvider =
          DoubleCheck.provider(
              DatabaseDiffUtilSyncUseCase_Factory.create(
                  currentOrderProvider,
                  (Provider) transactionSessionFactoryProvider));
      this.addLoyaltyCardToOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              AddLoyaltyCardToOrderSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  currentOrderProvider,
                  (Provider) orderRepositoryProvider));
      // Passes the unscoped newLoyaltyManagerProvider into a scoped use case, so every get() this
      // use case makes on it builds a new NewLoyaltyManager. This assignment must stay after
      // applyLoyaltyDiscountUseCaseProvider, databaseDiffUtilSyncUseCaseProvider and
      // addLoyaltyCardToOrderSyncUseCaseProvider, which are assigned just above.
      this.updatePriceCurrentOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              UpdatePriceCurrentOrderSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  newLoyaltyManagerProvider,
                  currentOrderProvider,
                  (Provider) orderRepositoryProvider,
                  orderManagerActionsUseCaseProvider,
                  applyLoyaltyDiscountUseCaseProvider,
                  databaseDiffUtilSyncUseCaseProvider,
                  (Provider) addLoyaltyCardToOrderSyncUseCaseProvider));
      this.getOrderSnoUseCaseProvider =
          DoubleCheck.provider(
              GetOrderSnoUseCase_Factory.create(
                  (Provider) orderRepositoryProvider, printerPreferencesHelperProvider, currentOrderProvider));
      this.kirgiziaUseCaseProvider =
          KirgiziaUseCase_Factory.create(
              kirgiziaRepositoryProvider,
              kirgiziaDataMapperProvider,
              accountInfoPreferencesHelperProvider);
      this.checkDataMatrixStatusUseCaseProvider =
          DoubleCheck.provider(CheckDataMatrixStatusUseCase_Factory.create());
      // Depends on createOrderIfEmptySyncUseCaseProvider and
      // updatePriceCurrentOrderSyncUseCaseProvider, assigned above. It also takes
      // kirgiziaUseCaseProvider, which is unscoped, so each get() on that provider builds a new
      // KirgiziaUseCase.
      this.addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory.create(
                  createOrderIfEmptySyncUseCaseProvider,
                  updatePriceCurrentOrderSyncUseCaseProvider,
                  provideProductVariationRepoProvider,
                  orderManagerActionsUseCaseProvider,
                  currentOrderProvider,
                  provideMenuItemRepoProvider,
                  (Provider) transactionSessionFactoryProvider,
                  getOrderSnoUseCaseProvider,
                  (Provider) buildInfoProvider,
                  kirgiziaUseCaseProvider,
                  (Provider) checkDataMatrixStatusUseCaseProvider));
      this.removeOffsetAdvanceSyncUseCaseProvider =
          DoubleCheck.provider(
              RemoveOffsetAdvanceSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider, currentOrderProvider));
      this.creditCountUseCaseProvider =
          DoubleCheck.provider(
              CreditCountUseCase_Factory.create(
                  currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      // CisResponseValidator and CheckDataMatrixUseCase are unscoped. The order manager below
      // receives the plain checkDataMatrixUseCaseProvider, while CheckDataMatrixStatusUseCase
      // above is scoped.
      this.cisResponseValidatorProvider =
          CisResponseValidator_Factory.create(settingsRepositoryProvider);
      this.checkDataMatrixUseCaseProvider =
          CheckDataMatrixUseCase_Factory.create(
              sigmaRetrofitProvider,
              (Provider) transactionSessionFactoryProvider,
              subscriptionHelperProvider,
              settingsRepositoryProvider,
              printerPreferencesHelperProvider,
              MilkDataMatrixParser_Factory.create(),
              cisResponseValidatorProvider,
              provideFeatureHelperProvider);
      // The free-price repository wraps the data source built just before it. Both come from
      // RepositoryModule methods run on repositoryModuleParam.
      this.provideNewFreePriceDataSourceProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideNewFreePriceDataSourceFactory.create(
                  repositoryModuleParam,
                  provideQaslDatabaseHelperProvider,
                  sellPointPreferencesHelperProvider));
      this.provideNewFreePriceRepositoryProvider =
          DoubleCheck.provider(
              RepositoryModule_ProvideNewFreePriceRepositoryFactory.create(
                  repositoryModuleParam, provideNewFreePriceDataSourceProvider));
      this.addAdvanceSyncUseCaseProvider =
          DoubleCheck.provider(
              AddAdvanceSyncUseCase_Factory.create(
                  currentOrderProvider,
                  boardsManagerProvider,
                  (Provider) provideNewFreePriceRepositoryProvider,
                  subscriptionHelperProvider,
                  (Provider) transactionSessionFactoryProvider));
      this.sendAllOrderDataToServerSyncUseCaseProvider =
          DoubleCheck.provider(
              SendAllOrderDataToServerSyncUseCase_Factory.create(
                  (Provider) transactionSessionFactoryProvider,
                  provideFeatureHelperProvider));
      this.deferCurrentOrderSyncUseCaseProvider =
          DoubleCheck.provider(
              DeferCurrentOrderSyncUseCase_Factory.create(
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  (Provider) sendAllOrderDataToServerSyncUseCaseProvider));
      this.updatePrepaymentAmountSyncUseCaseProvider =
          DoubleCheck.provider(
              UpdatePrepaymentAmountSyncUseCase_Factory.create(
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  (Provider) transactionSessionFactoryProvider));
      this.updateOffsetPrepaymentSyncUseCaseProvider =
          DoubleCheck.provider(
              UpdateOffsetPrepaymentSyncUseCase_Factory.create(
                  currentOrderProvider, (Provider) transactionSessionFactoryProvider));
      this.changeOffsetAdvanceSyncUseCaseProvider =
          DoubleCheck.provider(
              ChangeOffsetAdvanceSyncUseCase_Factory.create(
                  currentOrderProvider,
                  (Provider) transactionSessionFactoryProvider,
                  settingsRepositoryProvider));
      this.applyManualItemDiscountUseCaseProvider =
          DoubleCheck.provider(
              ApplyManualItemDiscountUseCase_Factory.create(
                  currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider));
      this.activeOrdersUseCaseProvider =
          DoubleCheck.provider(
              ActiveOrdersUseCase_Factory.create(
                  boardsManagerProvider,
                  (Provider) orderRepositoryProvider,
                  subscriptionHelperProvider,
                  sellPointPreferencesHelperProvider,
                  currentOrderProvider));
      // Seventeen of the providers passed here are assigned earlier in this method, so this
      // assignment has to stay after the last of them, activeOrdersUseCaseProvider.
      // DividedBySnoOrdersInteractor, further down, in turn needs this provider.
      this.provideOrderManagerProvider =
          DoubleCheck.provider(
              ManagerModule_ProvideOrderManagerFactory.create(
                  managerModuleParam,
                  (Provider) orderRepositoryProvider,
                  providePreferencesManagerProvider,
                  printerPreferencesHelperProvider,
                  subscriptionHelperProvider,
                  removeOffsetAdvanceSyncUseCaseProvider,
                  createOrderIfEmptySyncUseCaseProvider,
                  creditCountUseCaseProvider,
                  applyLoyaltyDiscountUseCaseProvider,
                  checkDataMatrixUseCaseProvider,
                  currentOrderProvider,
                  orderManagerActionsUseCaseProvider,
                  updatePriceCurrentOrderSyncUseCaseProvider,
                  addAdvanceSyncUseCaseProvider,
                  deferCurrentOrderSyncUseCaseProvider,
                  checkDataMatrixStatusUseCaseProvider,
                  updatePrepaymentAmountSyncUseCaseProvider,
                  updateOffsetPrepaymentSyncUseCaseProvider,
                  changeOffsetAdvanceSyncUseCaseProvider,
                  applyManualItemDiscountUseCaseProvider,
                  getTaxesUseCaseProvider,
                  (Provider) activeOrdersUseCaseProvider));
      this.calculateTotalPriceForOrderItemUseCaseProvider =
          DoubleCheck.provider(
              CalculateTotalPriceForOrderItemUseCase_Factory.create(
                  orderManagerActionsUseCaseProvider));
      this.provideCalculatorInputUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideCalculatorInputUseCaseFactory.create(useCaseModuleParam));
      this.provideOnRepeatSnoDialogSubjectProvider =
          DoubleCheck.provider(
              UtilModule_ProvideOnRepeatSnoDialogSubjectProviderFactory.create(utilModuleParam));
      // CheckSnoUseCase is unscoped. The local keeps its concrete factory type for the interactor
      // call below.
      CheckSnoUseCase_Factory checkSnoUseCaseFactory =
          (CheckSnoUseCase_Factory) (this.checkSnoUseCaseProvider =
              CheckSnoUseCase_Factory.create(printerPreferencesHelperProvider));
      // Must come after provideOrderManagerProvider and provideOnRepeatSnoDialogSubjectProvider,
      // both passed in. checkSnoUseCaseFactory is unscoped, so the interactor's get() calls on it
      // build a new CheckSnoUseCase each time.
      this.dividedBySnoOrdersInteractorProvider =
          DoubleCheck.provider(
              DividedBySnoOrdersInteractor_Factory.create(
                  (Provider) orderRepositoryProvider,
                  boardsManagerProvider,
                  printerPreferencesHelperProvider,
                  provideOrderManagerProvider,
                  orderManagerActionsUseCaseProvider,
                  currentOrderProvider,
                  getOrderSnoUseCaseProvider,
                  provideOnRepeatSnoDialogSubjectProvider,
                  (Provider) transactionSessionFactoryProvider,
                  checkSnoUseCaseFactory));
      this.reduceClientBonusesSyncUseCaseProvider =
          ReduceClientBonusesSyncUseCase_Factory
              .create((Provider) transactionSessionFactoryProvider, cashBoxClientRepositoryProvider);
      this.balanceManagerProvider =
          DoubleCheck.provider(BalanceManager_Factory.create(providePreferencesManagerProvider));
      this.shiftPreferencesHelperProvider =
          ShiftPreferencesHelper_Factory.create(sharedPreferencesProvider);
      // PaymentObjectTypeHelper is unscoped. The local keeps the concrete type to pass it to the
      // receipt item factory below.
      PaymentObjectTypeHelper_Factory paymentObjectTypeHelperFactory =
          (PaymentObjectTypeHelper_Factory) (this.paymentObjectTypeHelperProvider =
              PaymentObjectTypeHelper_Factory.create(printerPreferencesHelperProvider));
      // base64EncoderProvider is the same scoped encoder that HashProvider uses, and
      // AgentInfoFactory comes from a fresh unscoped factory.
      this.createReceiptItemUseCaseProvider =
          DoubleCheck.provider(
              CreateReceiptItemUseCase_Factory.create(
                  printerPreferencesHelperProvider,
                  menuModifiersQueriesDbSourceProvider,
                  menuAndProductsQueriesDbSourceProvider,
                  base64EncoderProvider,
                  (Provider) buildInfoProvider,
                  paymentObjectTypeHelperFactory,
                  supplierRepositoryProvider,
                  AgentInfoFactory_Factory.create()));
      // QrcTipsUseCase is unscoped. The local keeps its concrete factory type for ReceiptManager
      // below.
      QrcTipsUseCase_Factory qrcTipsUseCaseFactory =
          (QrcTipsUseCase_Factory) (this.qrcTipsUseCaseProvider =
              QrcTipsUseCase_Factory.create(
                  accountInfoPreferencesHelperProvider, qrcTipsRepositoryProvider));
      // Must be assigned before ShiftUseCase, which takes receiptManagerProvider.
      this.receiptManagerProvider =
          DoubleCheck.provider(
              ReceiptManager_Factory.create(
                  sellPointPreferencesHelperProvider,
                  transportPreferencesHelperProvider,
                  printerPreferencesHelperProvider,
                  provideCredentialsManagerProvider,
                  deviceInfoPreferencesHelperProvider,
                  providePreferencesManagerProvider,
                  createReceiptItemUseCaseProvider,
                  provideResourceProvider,
                  (Provider) buildInfoProvider,
                  terminalPreferencesHelperProvider,
                  currentOrderProvider,
                  subscriptionHelperProvider,
                  provideFeatureHelperProvider,
                  qrcTipsUseCaseFactory));
      this.providesSntpSynchronizerProvider =
          DoubleCheck.provider(
              ServiceModule_ProvidesSntpSynchronizerFactory.create(
                  serviceModuleParam, sntpSynchronizerProvider));
      // The SNTP synchronizer is scoped, but SntpTimeSyncer is not, so every syncer built wraps
      // the same synchronizer.
      this.sntpTimeSyncerProvider =
          SntpTimeSyncer_Factory.create(
              provideApplicationContextProvider,
              (Provider) providesSntpSynchronizerProvider);
      this.provideCLeanOldMarkingDataUseCaseProvider =
          DoubleCheck.provider(
              UseCaseModule_ProvideCLeanOldMarkingDataUseCaseFactory.create(
                  useCaseModuleParam, provideMarkingDataRepoProvider));
      // receiptManagerProvider, sntpTimeSyncerProvider and
      // provideCLeanOldMarkingDataUseCaseProvider are assigned just above and must stay above.
      // shiftPreferencesHelperProvider and kirgiziaUseCaseProvider are unscoped.
      this.shiftUseCaseProvider =
          DoubleCheck.provider(
              ShiftUseCase_Factory.create(
                  fiscalPrinterManagerProvider,
                  terminalManagerProvider,
                  providePreferencesManagerProvider,
                  entityGlobalAlertUseCaseProvider,
                  printerPreferencesHelperProvider,
                  provideShiftRepoProvider,
                  shiftPreferencesHelperProvider,
                  (Provider) buildInfoProvider,
                  (Provider) receiptManagerProvider,
                  provideCredentialsManagerProvider,
                  (Provider) transactionSessionFactoryProvider,
                  kirgiziaUseCaseProvider,
                  subscriptionHelperProvider,
                  sntpTimeSyncerProvider,
                  (Provider) provideCLeanOldMarkingDataUseCaseProvider));
      // orderRepositoryProvider is passed here without the raw cast that the other use cases apply
      // to it.
      this.paymentOperationCreateSyncUseCaseProvider =
          DoubleCheck.provider(
              PaymentOperationCreateSyncUseCase_Factory.create(
                  orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
    }

        /**
         * Wires the payment, printing, order, menu, alcohol, client, appointment and dialog
         * bindings. The order of the statements is the dependency order: each line may only pass
         * fields that are assigned above it, or that are assigned before this method is called.
         * Examples of the second kind are currentOrderProvider, buildInfoProvider,
         * boardsManagerProvider, checkDataMatrixStatusUseCaseProvider and fiscalPrinterProvider.
         * Moving a line above the line that assigns one of its inputs hands the factory a null
         * provider, and the failure only shows up at get(). The raw (Provider) casts erase the
         * generic argument. This lets a provider of one declared type fill a factory parameter
         * whose declared type differs. The compiler does not check these casts, and neither does
         * anything at runtime when a field's type is changed.
         */
        private void initialize5(final AppModule appModuleParam, final DataModule dataModuleParam, final DataBaseModule dataBaseModuleParam, final RetrofitModule retrofitModuleParam, final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam, final UseCaseModule useCaseModuleParam, final NetworkDataSourceModule networkDataSourceModuleParam, final InteractorModule interactorModuleParam, final ServerDataSourcesModule serverDataSourcesModuleParam, final ServiceModule serviceModuleParam, final UtilModule utilModuleParam, final PermissionsModule permissionsModuleParam) {
            // Must precede providePaymentManagerProvider, which receives this scoped provider.
            // Every consumer gets the same payment-shift use case.
            this.paymentShiftUseCaseProvider = DoubleCheck.provider(PaymentShiftUseCase_Factory.create(shiftUseCaseProvider));
            // Unscoped: each get() builds a new helper. The three fill helpers must all be
            // assigned before the payment manager line below, which takes all of them.
            this.fillOrderDetailsHelperProvider = FillOrderDetailsHelper_Factory.create((Provider) paymentOperationRepositoryProvider, sellPointPreferencesHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider, paymentObjectTypeHelperProvider);
            // A fresh FurDataMatrixParser factory is created here. Because it is unscoped, the
            // parser this helper receives is not the one held by the data matrix interactor
            // further down.
            this.fillOrderFiscalsDetailHelperProvider = FillOrderFiscalsDetailHelper_Factory.create(currentOrderProvider, paymentObjectTypeHelperProvider, FurDataMatrixParser_Factory.create(), kirgiziaUseCaseProvider);
            this.fillOrderServiceDetailsHelperProvider = FillOrderServiceDetailsHelper_Factory.create(kirgiziaUseCaseProvider, (Provider) buildInfoProvider, currentOrderProvider, settingsRepositoryProvider);
            // This is the module-provided payment manager. It is a different binding from
            // paymentManagerProvider on the next line, which takes this one as its last argument.
            // It also feeds the operations manager and the drop-current-order use case below, so
            // it has to stay above all three.
            this.providePaymentManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePaymentManagerFactory.create(managerModuleParam, (Provider) paymentOperationRepositoryProvider, providePreferencesManagerProvider, balanceManagerProvider, provideCredentialsManagerProvider, sntpSynchronizerProvider, shiftUseCaseProvider, deviceInfoPreferencesHelperProvider, paymentOperationCreateSyncUseCaseProvider, provideMarkingDataRepoProvider, fiscalPrinterManagerProvider, receiptManagerProvider, paymentShiftUseCaseProvider, fillOrderDetailsHelperProvider, fillOrderFiscalsDetailHelperProvider, fillOrderServiceDetailsHelperProvider));
            // Must come after providePaymentManagerProvider, or the PaymentManager factory would
            // capture null. All card, cash, combo, operation and QR payment use cases, plus the
            // print receipt delegate and the pay-flow manager, share this single scoped instance.
            this.paymentManagerProvider = DoubleCheck.provider(PaymentManager_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, provideMarkingDataRepoProvider, provideOrderManagerProvider, dividedBySnoOrdersInteractorProvider, reduceClientBonusesSyncUseCaseProvider, (Provider) providePaymentManagerProvider));
            this.payFlowRepositoryProvider = PayFlowRepository_Factory.create(paymentScriptDataSourceProvider, sellPointPreferencesHelperProvider);
            this.payFlowOperationValidatorProvider = PayFlowOperationValidator_Factory.create(fiscalPrinterManagerProvider, terminalManagerProvider, subscriptionHelperProvider);
            this.electronicReceiptCreateSyncUseCaseProvider = DoubleCheck.provider(ElectronicReceiptCreateSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
            // Chooses among the FAU and hub interactors using the alcohol settings preferences.
            // All three inputs must already be assigned.
            this.alcoInteractorProvider = DoubleCheck.provider(AlcoInteractorProvider_Factory.create(alcoSettingsPreferencesHelperProvider, alcoFauInteractorProvider, alcoHubInteractorProvider));
            this.printReceiptRepositoryProvider = PrintReceiptRepository_Factory.create(paymentScriptDataSourceProvider, menuAndProductsQueriesDbSourceProvider, printerPaymentErrorDataSourceProvider);
            // Depends on printReceiptRepositoryProvider from the previous line. It is itself
            // unscoped, so the print manager and each payment use case get separate instances.
            this.printerPaymentErrorSyncUseCaseProvider = PrinterPaymentErrorSyncUseCase_Factory.create(printReceiptRepositoryProvider, (Provider) transactionSessionFactoryProvider);
            // Has no dependencies. Scoping makes it one shared instance for the print manager.
            this.paymentOperationSuccessUseCaseProvider = DoubleCheck.provider(PaymentOperationSuccessUseCase_Factory.create());
            // Requires printerPaymentErrorSyncUseCaseProvider and
            // paymentOperationSuccessUseCaseProvider, both assigned just above.
            this.providePrintManagerProvider = DoubleCheck.provider(ManagerModule_ProvidePrintManagerFactory.create(managerModuleParam, receiptManagerProvider, provideCredentialsManagerProvider, sellPointPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, paymentOperationSuccessUseCaseProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, sellPointDataSourceProvider, provideFeatureHelperProvider, boardsManagerProvider));
            this.payFlowPreferencesHelperProvider = DoubleCheck.provider(PayFlowPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.fixPrinterPaymentErrorSyncUseCaseProvider = DoubleCheck.provider(FixPrinterPaymentErrorSyncUseCase_Factory.create((Provider) paymentOperationRepositoryProvider, (Provider) transactionSessionFactoryProvider));
            // The single print receipt delegate. It is built from the payment manager, print
            // manager, pay-flow preferences and fix-error use case, and all four must be assigned
            // first. Every payment use case below receives this same scoped instance.
            this.printReceiptDelegateProvider = DoubleCheck.provider(PrintReceiptDelegate_Factory.create(paymentManagerProvider, providePrintManagerProvider, payFlowPreferencesHelperProvider, fixPrinterPaymentErrorSyncUseCaseProvider, fiscalPrinterManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider));
            this.updateRemindersSyncUseCaseProvider = DoubleCheck.provider(UpdateRemindersSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, menuAndProductsQueriesProvider));
            this.updateAppointmentStatusSyncUseCaseProvider = DoubleCheck.provider(UpdateAppointmentStatusSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, provideAppointmentRepoProvider));
            this.deleteWorkshopItemsFromOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteWorkshopItemsFromOrderSyncUseCase_Factory.create((Provider) buildInfoProvider, (Provider) orderRepositoryProvider));
            // Takes the reminders, appointment-status and workshop-deletion use cases assigned in
            // the three lines above. It is scoped, so the cash payment use case and the pay-flow
            // manager share one instance.
            this.paymentOrderSyncUseCaseProvider = DoubleCheck.provider(PaymentOrderSyncUseCase_Factory.create(orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, updateRemindersSyncUseCaseProvider, updateAppointmentStatusSyncUseCaseProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, sendAllOrderDataToServerSyncUseCaseProvider));
            // Unscoped: each get() builds a new cash payment use case. The separately scoped
            // provideOrderPaymentUseCaseProvider further down wraps this same factory, so that
            // binding holds one cached instance while this field keeps producing new ones.
            this.cashPaymentUseCaseProvider = CashPaymentUseCase_Factory.create(shiftUseCaseProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, paymentOrderSyncUseCaseProvider, subscriptionHelperProvider);
            // Card and combo take the same core inputs as cash. Card also takes
            // kirgiziaUseCaseProvider, buildInfoProvider and settingsRepositoryProvider, so those
            // must already be assigned.
            this.cardPaymentUseCaseProvider = CardPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider, kirgiziaUseCaseProvider, (Provider) buildInfoProvider, settingsRepositoryProvider);
            this.comboPaymentUseCaseProvider = ComboPaymentUseCase_Factory.create(shiftUseCaseProvider, providePreferencesManagerProvider, printerPreferencesHelperProvider, paymentManagerProvider, electronicReceiptCreateSyncUseCaseProvider, payFlowPreferencesHelperProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, currentOrderProvider, subscriptionHelperProvider);
            this.operationPaymentUseCaseProvider = OperationPaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
            this.electronicReceiptUseCaseProvider = DoubleCheck.provider(ElectronicReceiptUseCase_Factory.create(printerPreferencesHelperProvider, subscriptionHelperProvider, provideOrderManagerProvider));
            this.qrCodePaymentUseCaseProvider = QrCodePaymentUseCase_Factory.create(shiftUseCaseProvider, paymentManagerProvider, currentOrderProvider, printerPreferencesHelperProvider, electronicReceiptCreateSyncUseCaseProvider, alcoInteractorProvider, providePrintManagerProvider, printReceiptDelegateProvider, provideFeatureHelperProvider, fiscalPrinterManagerProvider, sellPointPreferencesHelperProvider, deviceInfoPreferencesHelperProvider, printerPaymentErrorSyncUseCaseProvider, subscriptionHelperProvider);
            // Consumes all five payment use cases, the electronic receipt use case, the validator
            // and the pay-flow repository. It must stay below every one of them. Because it is
            // scoped, the unscoped payment use case factories are asked for instances only when
            // this manager is built.
            this.payFlowManagerProvider = DoubleCheck.provider(PayFlowManager_Factory.create(paymentManagerProvider, payFlowRepositoryProvider, shiftUseCaseProvider, currentOrderProvider, payFlowOperationValidatorProvider, cashPaymentUseCaseProvider, cardPaymentUseCaseProvider, comboPaymentUseCaseProvider, operationPaymentUseCaseProvider, electronicReceiptUseCaseProvider, paymentOrderSyncUseCaseProvider, qrCodePaymentUseCaseProvider, payFlowPreferencesHelperProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, qrcDataRepositoryProvider, (Provider) paymentOperationRepositoryProvider));
            this.printOutSubjectProvider = DoubleCheck.provider(UseCaseModule_PrintOutSubjectProviderFactory.create(useCaseModuleParam, entityGlobalAlertUseCaseProvider));
            // Derived from the same scoped printReceiptDelegateProvider that the payment use cases
            // receive. The clear-queue binding therefore refers to the delegate those use cases
            // print through.
            this.providePrintReceiptDelegateClearQueueProvider = DoubleCheck.provider(ManagerModule_ProvidePrintReceiptDelegateClearQueueFactory.create(managerModuleParam, printReceiptDelegateProvider));
            this.qrPaymentsRepositoryProvider = DoubleCheck.provider(QrPaymentsRepository_Factory.create(sigmaRetrofitProvider, qrcDataRepositoryProvider));
            this.qrCodePaymentsUseCaseProvider = DoubleCheck.provider(QrCodePaymentsUseCase_Factory.create(qrPaymentsRepositoryProvider, fiscalPrinterManagerProvider, deviceInfoPreferencesHelperProvider));
            this.updateStatusOrderSyncUseCaseProvider = DoubleCheck.provider(UpdateStatusOrderSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            this.provideOrderReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOrderReceiptManagerFactory.create(managerModuleParam, receiptManagerProvider));
            this.cancelPrecheckSyncUseCaseProvider = DoubleCheck.provider(CancelPrecheckSyncUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider));
            // Needs updateStatusOrderSyncUseCaseProvider, provideOrderReceiptManagerProvider and
            // cancelPrecheckSyncUseCaseProvider, all assigned in the lines just above.
            this.orderPrecheckUseCaseProvider = DoubleCheck.provider(OrderPrecheckUseCase_Factory.create(currentOrderProvider, boardsManagerProvider, updateStatusOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, subscriptionHelperProvider, fiscalPrinterManagerProvider, provideOrderReceiptManagerProvider, cancelPrecheckSyncUseCaseProvider));
            this.supportRepositoryProvider = SupportRepository_Factory.create(sigmaRetrofitProvider);
            this.supportManagerProvider = DoubleCheck.provider(SupportManager_Factory.create(supportRepositoryProvider, supportPreferencesHelperProvider));
            this.tariffStateHelperProvider = DoubleCheck.provider(TariffStateHelper_Factory.create(tariffsPreferencesHelperProvider));
            // UpdEventDispatcher, NdsTaxCalculator and DeviceConnectionHelper take no
            // dependencies. Scoping is the only thing that makes each of them a single instance
            // per component.
            this.updEventDispatcherProvider = DoubleCheck.provider(UpdEventDispatcher_Factory.create());
            // Must stay above routesInteractorProvider, which receives this module shift use case
            // rather than shiftUseCaseProvider directly.
            this.provideModuleShiftUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideModuleShiftUseCaseFactory.create(useCaseModuleParam, shiftUseCaseProvider));
            this.provideFiscalManagerProvider = DoubleCheck.provider(ManagerModule_ProvideFiscalManagerFactory.create(managerModuleParam, fiscalPrinterManagerProvider));
            // Wraps providePaymentManagerProvider, so the operations manager is built from the
            // same payment manager instance the other consumers use.
            this.provideOperationsManagerProvider = DoubleCheck.provider(ManagerModule_ProvideOperationsManagerFactory.create(managerModuleParam, providePaymentManagerProvider));
            this.operationsPreferencesHelperProvider = DoubleCheck.provider(OperationsPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.ndsTaxCalculatorProvider = DoubleCheck.provider(NdsTaxCalculator_Factory.create());
            this.provideOperationsFrRecalculateInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideOperationsFrRecalculateInteractorFactory.create(interactorModuleParam, fiscalPrinterManagerProvider, shiftUseCaseProvider, receiptManagerProvider, provideCredentialsManagerProvider, printerPreferencesHelperProvider, subscriptionHelperProvider, menuAndProductsQueriesProvider));
            this.alcoSettingsRepositoryProvider = DoubleCheck.provider(AlcoSettingsRepository_Factory.create(sigmaRetrofitProvider, accountInfoPreferencesHelperProvider, alcoSettingsPreferencesHelperProvider));
            this.alcoSettingsInteractorProvider = DoubleCheck.provider(AlcoSettingsInteractor_Factory.create(alcoSettingsRepositoryProvider));
            this.saveClientSyncUseCaseProvider = DoubleCheck.provider(SaveClientSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider));
            this.clientsInteractorProvider = DoubleCheck.provider(ClientsInteractor_Factory.create(cashBoxClientRepositoryProvider, loyaltyCardRepositoryProvider, saveClientSyncUseCaseProvider));
            this.calculateDiscountsUseCaseProvider = DoubleCheck.provider(CalculateDiscountsUseCase_Factory.create(currentOrderProvider));
            this.loyaltyOrderUseCaseProvider = DoubleCheck.provider(LoyaltyOrderUseCase_Factory.create(loyaltyCampaignRepositoryProvider, provideProductVariationRepoProvider, provideServiceRepoProvider, loyaltyCardCategoryRepositoryProvider, provideMenuItemRepoProvider, currentOrderProvider, calculateDiscountsUseCaseProvider, applyManualItemDiscountUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider));
            this.provideSettingsOrderManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsOrderManagerFactory.create(managerModuleParam, provideOrderManagerProvider));
            this.singleAppMigratorProvider = DoubleCheck.provider(SingleAppMigrator_Factory.create(provideApplicationContextProvider, provideQaslDatabaseHelperProvider, (Provider) buildInfoProvider, providePermissionsProvider, deviceInfoPreferencesHelperProvider, sharedPreferencesProvider, providePreferencesManagerProvider));
            this.provideSettingsReceiptManagerProvider = DoubleCheck.provider(ManagerModule_ProvideSettingsReceiptManagerFactory.create(managerModuleParam, receiptManagerProvider));
            this.terminalValidatorProvider = DoubleCheck.provider(TerminalValidator_Factory.create(terminalManagerProvider));
            this.settingsInteractorProvider = DoubleCheck.provider(SettingsInteractor_Factory.create(settingsRepositoryProvider));
            // An alias binding. The settings reset-registration provider is the registration
            // interactor provider, wrapped for caching. If that provider is already a DoubleCheck,
            // DoubleCheck.provider returns it unchanged and both fields yield the same object.
            this.provideSettingsResetRegistrationProvider = DoubleCheck.provider((Provider) registrationInteractorProvider);
            this.deviceConnectionHelperProvider = DoubleCheck.provider(DeviceConnectionHelper_Factory.create());
            this.addOrderItemServiceInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddOrderItemServiceInCurrentOrderSyncUseCase_Factory.create(createOrderIfEmptySyncUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, loyaltyCardRepositoryProvider, provideServiceRepoProvider, provideSpecialistRepoProvider, provideAppointmentRepoProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, currentOrderProvider, settingsRepositoryProvider));
            this.appointmentOrderUseCaseProvider = DoubleCheck.provider(AppointmentOrderUseCase_Factory.create(orderQueriesProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, (Provider) orderRepositoryProvider, provideAppointmentRepoProvider));
            this.appointmentUseCaseProvider = DoubleCheck.provider(AppointmentUseCase_Factory.create(provideAppointmentRepoProvider, (Provider) appointmentOrderUseCaseProvider));
            this.getSpecialistScheduleUseCaseProvider = DoubleCheck.provider(GetSpecialistScheduleUseCase_Factory.create(provideSpecialistSchedulesRepoProvider));
            this.transportNumberDataSourceProvider = TransportNumberDataSource_Factory.create(provideQaslDatabaseHelperProvider);
            this.transportNumberRepositoryProvider = TransportNumberRepository_Factory.create(transportNumberDataSourceProvider);
            // Needs transportNumberRepositoryProvider, which in turn needs
            // transportNumberDataSourceProvider. Both are unscoped and assigned in the two lines
            // above.
            this.routesInteractorProvider = DoubleCheck.provider(RoutesInteractor_Factory.create(provideSellPointRepoProvider, sellPointPreferencesHelperProvider, transportPreferencesHelperProvider, provideModuleShiftUseCaseProvider, deviceInfoPreferencesHelperProvider, transportNumberRepositoryProvider));
            // Binds the order payment use case to a cached cash payment use case. The main menu
            // product use case receives this instance, not a fresh one from
            // cashPaymentUseCaseProvider.
            this.provideOrderPaymentUseCaseProvider = DoubleCheck.provider((Provider) cashPaymentUseCaseProvider);
            this.fFD12UseCaseProvider = DoubleCheck.provider(FFD12UseCase_Factory.create(printerPreferencesHelperProvider, settingsRepositoryProvider, fiscalPrinterProvider, currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            // Unscoped. Each consumer that calls get() receives its own interactor with its own
            // set of parsers, since the parser factories are unscoped too. The parser arguments
            // follow the parameter order of DataMatrixInteractor_Factory.create, so swapping two
            // of them would not fail at compile time if their types match. It must be assigned
            // before addFreePrice, mainMenuProduct and scanner use the field.
            this.dataMatrixInteractorProvider = DataMatrixInteractor_Factory.create(provideNewMenuUseCaseProvider, CigarettesDataMatrixParser_Factory.create(), CigarettesBlockDataMatrixParser_Factory.create(), ShoesDataMatrixParser_Factory.create(), MilkDataMatrixParser_Factory.create(), AltTobaccoDataMatrixParser_Factory.create(), LightIndustryDataMatrixParser_Factory.create(), PerfumeryDataMatrixParser_Factory.create(), PhotoEquipmentDataMatrixParser_Factory.create(), TiresDataMatrixParser_Factory.create(), WaterDataMatrixParser_Factory.create(), BeerDataMatrixParser_Factory.create(), FurDataMatrixParser_Factory.create(), NcpDataMatrixParser_Factory.create(), SoftDrinksDataMatrixParser_Factory.create(), BioDataMatrixParser_Factory.create(), AntisepticDataMatrixParser_Factory.create(), provideMarkingDataRepoProvider, provideMarkingRulesRepoProvider, provideFeatureHelperProvider, (Provider) menuRepositoryProvider, subscriptionHelperProvider);
            // Uses dataMatrixInteractorProvider from the line above, along with
            // createOrderIfEmptySyncUseCaseProvider and checkDataMatrixStatusUseCaseProvider,
            // which must already be set.
            this.addFreePriceItemInCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(AddFreePriceItemInCurrentOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, updatePriceCurrentOrderSyncUseCaseProvider, provideNewFreePriceRepositoryProvider, subscriptionHelperProvider, boardsManagerProvider, (Provider) transactionSessionFactoryProvider, getOrderSnoUseCaseProvider, createOrderIfEmptySyncUseCaseProvider, dataMatrixInteractorProvider, checkDataMatrixStatusUseCaseProvider));
            this.deleteOrderItemSyncUseCaseProvider = DoubleCheck.provider(DeleteOrderItemSyncUseCase_Factory.create(orderManagerActionsUseCaseProvider, currentOrderProvider, (Provider) orderRepositoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) transactionSessionFactoryProvider));
            // Unscoped. It needs deleteOrderItemSyncUseCaseProvider, assigned on the previous
            // line, and fFD12UseCaseProvider, assigned above.
            this.deleteDataMatrixUseCaseProvider = DeleteDataMatrixUseCase_Factory.create(deleteOrderItemSyncUseCaseProvider, fFD12UseCaseProvider, currentOrderProvider, orderRepositoryProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider);
            this.mainMenuPreferencesHelperProvider = DoubleCheck.provider(MainMenuPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.beerMainMenuUseCaseProvider = BeerMainMenuUseCase_Factory.create(provideMarkingDataRepoProvider);
            // One of the widest consumers in this method. It needs
            // provideOrderPaymentUseCaseProvider, fFD12UseCaseProvider,
            // dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider,
            // mainMenuPreferencesHelperProvider and beerMainMenuUseCaseProvider, all assigned
            // above, plus routesInteractorProvider.
            this.mainMenuProductUseCaseProvider = DoubleCheck.provider(MainMenuProductUseCase_Factory.create(provideNewMenuUseCaseProvider, dividedBySnoOrdersInteractorProvider, alcoInteractorProvider, routesInteractorProvider, settingsRepositoryProvider, provideOrderPaymentUseCaseProvider, currentOrderProvider, fFD12UseCaseProvider, (Provider) buildInfoProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider, dataMatrixInteractorProvider, deleteDataMatrixUseCaseProvider, provideScannersManagerProvider, mainMenuPreferencesHelperProvider, beerMainMenuUseCaseProvider));
            this.mainMenuServiceUseCaseProvider = DoubleCheck.provider(MainMenuServiceUseCase_Factory.create(dividedBySnoOrdersInteractorProvider, addOrderItemServiceInCurrentOrderSyncUseCaseProvider, currentOrderProvider));
            this.checkDataMatrixInOrderUseCaseProvider = CheckDataMatrixInOrderUseCase_Factory.create(currentOrderProvider, orderRepositoryProvider);
            this.checkBeerInLitresInOtherOrderItemUseCaseProvider = CheckBeerInLitresInOtherOrderItemUseCase_Factory.create(currentOrderProvider);
            this.weightBarcodeUseCaseProvider = DoubleCheck.provider(WeightBarcodeUseCase_Factory.create(subscriptionHelperProvider, settingsRepositoryProvider));
            // Needs the two check use cases and the weight barcode use case from the lines
            // directly above. The check use cases are unscoped, so this scanner use case gets its
            // own instances.
            this.scannerUseCaseProvider = DoubleCheck.provider(ScannerUseCase_Factory.create(loyaltyCardRepositoryProvider, provideNewMenuUseCaseProvider, checkDataMatrixInOrderUseCaseProvider, checkBeerInLitresInOtherOrderItemUseCaseProvider, cashBoxClientRepositoryProvider, dataMatrixInteractorProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, (Provider) menuRepositoryProvider, settingsRepositoryProvider, weightBarcodeUseCaseProvider, fFD12UseCaseProvider, provideOrderManagerProvider));
            this.provideMenuInteractorProvider = DoubleCheck.provider(InteractorModule_ProvideMenuInteractorFactory.create(interactorModuleParam, (Provider) menuRepositoryProvider, sellPointPreferencesHelperProvider));
            this.orderHelperUseCaseProvider = OrderHelperUseCase_Factory.create(currentOrderProvider, provideOrderManagerProvider);
            // Caches the otherwise unscoped order helper use case. This binding always returns one
            // instance, while orderHelperUseCaseProvider returns a new one per get().
            this.provideMainMenuOrderUseCaseProvider = DoubleCheck.provider((Provider) orderHelperUseCaseProvider);
            this.externalStorageHelperProvider = DoubleCheck.provider(ExternalStorageHelper_Factory.create(provideApplicationContextProvider));
            this.bannersPreferencesHelperProvider = DoubleCheck.provider(BannersPreferencesHelper_Factory.create(sharedPreferencesProvider));
            this.globalAlertsSubscriptionsProvider = DoubleCheck.provider(UseCaseModule_GlobalAlertsSubscriptionsFactory.create(useCaseModuleParam, entityGlobalAlertUseCaseProvider));
            this.unauthorisedEventHandlerProvider = DoubleCheck.provider(UnauthorisedEventHandler_Factory.create(unauthorizedAlertUseCaseProvider, accountInfoPreferencesHelperProvider, refreshTokenUseCaseProvider));
            this.infoDialogHandlerProvider = DoubleCheck.provider(InfoDialogHandler_Factory.create(appNotificationEventsProvider));
            // The two numbers give the count of single-element contributions (1) and collection
            // contributions (0). They must match the addProvider and addCollectionProvider calls
            // that follow. The set holds only the info dialog handler. The result is cast raw so
            // it can be stored in the field whatever element type SetFactory infers.
            this.setOfIAppDialogHandlerProvider = (Provider) SetFactory.builder(1, 0).addProvider(infoDialogHandlerProvider).build();
            // Scoped, so the dialog set is collected once, when the handler is first created.
            this.appDialogHandlerProvider = DoubleCheck.provider(AppDialogHandler_Factory.create(setOfIAppDialogHandlerProvider));
            this.usualTariffDialogClickSubjectProvider = DoubleCheck.provider(UseCaseModule_UsualTariffDialogClickSubjectProviderFactory.create(useCaseModuleParam, entityGlobalAlertUseCaseProvider));
            this.menuOptionsUseCaseProvider = MenuOptionsUseCase_Factory.create(provideFeatureHelperProvider, subscriptionHelperProvider, settingsRepositoryProvider, resourceProvider, (Provider) buildInfoProvider);
            this.modifyItemInOrderSyncUseCaseProvider = DoubleCheck.provider(ModifyItemInOrderSyncUseCase_Factory.create((Provider) orderRepositoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) transactionSessionFactoryProvider, updatePriceCurrentOrderSyncUseCaseProvider, (Provider) buildInfoProvider));
            // Needs modifyItemInOrderSyncUseCaseProvider from the previous line and
            // provideOrderReceiptManagerProvider from above. It must be assigned before both the
            // order states and drop-current-order use cases.
            this.printWorkshopReceiptUseCaseProvider = DoubleCheck.provider(PrintWorkshopReceiptUseCase_Factory.create(currentOrderProvider, (Provider) orderRepositoryProvider, boardsManagerProvider, menuAndProductsQueriesDbSourceProvider, modifyItemInOrderSyncUseCaseProvider, workshopPrinterManagerProvider, provideOrderReceiptManagerProvider, (Provider) buildInfoProvider));
            this.orderSplitUseCaseProvider = DoubleCheck.provider(OrderSplitUseCase_Factory.create(currentOrderProvider));
            // Takes menuOptionsUseCaseProvider, which is unscoped. This use case therefore holds
            // its own menu options instance. It also needs provideMenuInteractorProvider,
            // printWorkshopReceiptUseCaseProvider and orderSplitUseCaseProvider, all assigned
            // earlier in this method.
            this.orderStatesUseCaseProvider = DoubleCheck.provider(OrderStatesUseCase_Factory.create(currentOrderProvider, (Provider) buildInfoProvider, subscriptionHelperProvider, provideFeatureHelperProvider, boardsManagerProvider, provideCredentialsManagerProvider, menuOptionsUseCaseProvider, provideMenuInteractorProvider, printWorkshopReceiptUseCaseProvider, (Provider) orderRepositoryProvider, workshopPrinterManagerProvider, sellPointPreferencesHelperProvider, calculateDiscountsUseCaseProvider, orderSplitUseCaseProvider, orderManagerActionsUseCaseProvider, provideSupplierRepoProvider));
            // Uses the module-provided payment manager, not PaymentManager, along with the
            // workshop print and workshop deletion use cases. All of these are assigned above.
            this.dropCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DropCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider, orderManagerActionsUseCaseProvider, (Provider) providePaymentManagerProvider, updateAppointmentStatusSyncUseCaseProvider, (Provider) orderRepositoryProvider, deleteWorkshopItemsFromOrderSyncUseCaseProvider, printWorkshopReceiptUseCaseProvider));
            this.saveCommentSyncUseCaseProvider = DoubleCheck.provider(SaveCommentSyncUseCase_Factory.create(currentOrderProvider, (Provider) transactionSessionFactoryProvider));
            this.deleteCommentFromCurrentOrderSyncUseCaseProvider = DoubleCheck.provider(DeleteCommentFromCurrentOrderSyncUseCase_Factory.create((Provider) transactionSessionFactoryProvider, currentOrderProvider));
            this.moveOrderToAnotherBoardSyncUseCaseProvider = DoubleCheck.provider(MoveOrderToAnotherBoardSyncUseCase_Factory.create((Provider) orderRepositoryProvider, (Provider) transactionSessionFactoryProvider));
        }

    private Provider<Picasso> providePicassoProvider;

    private Provider<IOrderManager> provideOrderManagerProvider;

    private Provider<IProductVariationRepository> provideProductVariationRepoProvider;

    private Provider<ProductCardUseCase> productCardUseCaseProvider;

    private Provider<IMainMenuProductCardUseCase> provideMainMenuProductCardUseCaseProvider;

    private Provider<IInstallAppUseCase> provideInstallAppUseCaseProvider;

    @SuppressWarnings("unchecked")
    private void initialize6(final AppModule appModuleParam, final DataModule dataModuleParam,
        final DataBaseModule dataBaseModuleParam, final RetrofitModule retrofitModuleParam,
        final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam,
        final UseCaseModule useCaseModuleParam,
        final NetworkDataSourceModule networkDataSourceModuleParam,
        final InteractorModule interactorModuleParam,
        final ServerDataSourcesModule serverDataSourcesModuleParam,
        final ServiceModule serviceModuleParam, final UtilModule utilModuleParam,
        final PermissionsModule permissionsModuleParam) {
      // Not wrapped in DoubleCheck, so each get() makes a new ApplicationManager.
      this.applicationManagerProvider = ApplicationManager_Factory.create(provideApplicationContextProvider);
      this.downloaderRepositoryProvider = DownloaderRepository_Factory.create(provideApplicationContextProvider);
      // DoubleCheck makes the first get() create the OfferManager and every later get() return
      // that same instance, even across threads.
      this.offerManagerProvider = DoubleCheck.provider(OfferManager_Factory.create(provideApplicationContextProvider));
      this.belritraLicenceUseCaseProvider = DoubleCheck.provider(BelritraLicenceUseCase_Factory.create(sharedPreferencesProvider));
      this.numberEmojiHelperProvider = DoubleCheck.provider(NumberEmojiHelper_Factory.create());
      // The raw casts let these providers fill factory parameters whose declared type differs from
      // the field type. A real type mismatch would then appear only at runtime, as a
      // ClassCastException on get().
      this.orderReplaceAndDivideSyncUseCaseProvider = DoubleCheck.provider(OrderReplaceAndDivideSyncUseCase_Factory.create(orderQueriesProvider, (Provider) transactionSessionFactoryProvider, providePreferencesManagerProvider, (Provider) buildInfoProvider));
      // Takes eleven providers, including orderReplaceAndDivideSyncUseCaseProvider from the line
      // above. Reordering these two lines would pass a null field.
      this.restaurantOrderReplacementAndDivideUseCaseProvider = DoubleCheck.provider(RestaurantOrderReplacementAndDivideUseCase_Factory.create(currentOrderProvider, provideProductVariationRepoProvider, orderQueriesProvider, menuAndProductsQueriesProvider, orderManagerActionsUseCaseProvider, boardsManagerProvider, provideOrderManagerProvider, menuOptionsUseCaseProvider, provideCredentialsManagerProvider, moveOrderToAnotherBoardSyncUseCaseProvider, orderReplaceAndDivideSyncUseCaseProvider));
      // Left unwrapped on purpose for direct ProductCardUseCase requests, which therefore get a
      // fresh instance on every get().
      this.productCardUseCaseProvider = ProductCardUseCase_Factory.create(addOrderItemServiceInCurrentOrderSyncUseCaseProvider, addOrIncrementOrderItemInCurrentOrderSyncUseCaseProvider, modifyItemInOrderSyncUseCaseProvider, deleteOrderItemSyncUseCaseProvider, addFreePriceItemInCurrentOrderSyncUseCaseProvider);
      this.provideMainMenuProductCardUseCaseProvider = DoubleCheck.provider((Provider) productCardUseCaseProvider);
      // One shared formatter that reads settings through settingsRepositoryProvider when it is
      // first created.
      this.formatMoneyInOrderUseCaseProvider = DoubleCheck.provider(FormatMoneyInOrderUseCase_Factory.create(settingsRepositoryProvider));
      // Cached refund use case built from fFD12UseCaseProvider, which must already be set before
      // this method runs.
      this.fFD12RefundUseCaseProvider = DoubleCheck.provider(FFD12RefundUseCase_Factory.create(fFD12UseCaseProvider));
      this.provideInstallAppUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideInstallAppUseCaseFactory.create(useCaseModuleParam, providePermissionsProvider, printerPreferencesHelperProvider, downloaderRepositoryProvider, (Provider) applicationManagerProvider));
    }

    @Override
    public CreateProductComponent.Builder addCreateProductComponent() {
      // Returns a new builder on every call. The builder is tied to this component, so whatever it
      // builds resolves shared bindings from here.
      return new CreateProductComponentBuilder(appComponentImpl);
    }

    @Override
    public CreditComponent.Builder addCreditComponent() {
      return new CreditComponentBuilder(appComponentImpl);
    }

    @Override
    public PrepaymentComponent.Builder addPrepaymentComponent() {
      return new PrepaymentComponentBuilder(appComponentImpl);
    }

    @Override
    public InstallmentComponent.Builder addInstallmentComponent() {
      return new InstallmentComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentAtolPayComponent.Builder addPaymentAtolPayComponent() {
      return new PaymentAtolPayComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentCardComponent.Builder addPaymentCardComponent() {
      return new PaymentCardComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentCashDoneComponent.Builder addPaymentCashDoneComponent() {
      return new PaymentCashDoneComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentCashInputComponent.Builder addPaymentCashInputComponent() {
      return new PaymentCashInputComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentDigitalReceiptComponent.Builder addPaymentDigitalReceiptComponent() {
      return new PaymentDigitalReceiptComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentOperationDoneComponent.Builder addPaymentOperationDoneComponent() {
      return new PaymentOperationDoneComponentBuilder(appComponentImpl);
    }

    @Override
    public PaymentQrCodeComponent.Builder addPaymentQrCodeComponent() {
      return new PaymentQrCodeComponentBuilder(appComponentImpl);
    }

    @Override
    public void inject(SntpSynchronizationService service) {
      // Delegates to a member-injection helper that fills the service's injected fields. It does
      // not create the service.
      injectSntpSynchronizationService(service);
    }

    @Override
    public void inject(MainService service) {
      // Same pattern as the SNTP service: fills fields on an instance made elsewhere.
      injectMainService(service);
    }

    @Override
    public void inject(SynchronizationProblemResolverManager manager) {
      // Fills injected fields on an existing manager instance.
      injectSynchronizationProblemResolverManager(manager);
    }

    @Override
    public void inject(SntpSensitiveChangesReceiver receiver) {
      // Fills injected fields on an existing receiver instance.
      injectSntpSensitiveChangesReceiver(receiver);
    }

    @Override
    public CashRegisterApplication<?> getApplication() {
      // Every call goes through the provider. Whether the same object comes back depends on how
      // that provider was built.
      return providesApplicationProvider.get();
    }

    @Override
    public Context getApplicationContext() {
      // Exposes the context binding that the factories in initialize6 also receive.
      return provideApplicationContextProvider.get();
    }

    @Override
    public PreferencesManager getPreferencesManager() {
      return providePreferencesManagerProvider.get();
    }

    @Override
    public Picasso getPicasso() {
      return providePicassoProvider.get();
    }

    @Override
    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
      return provideFirebaseRemoteConfigProvider.get();
    }

    @Override
    public SupportComponent addSupportComponent(SupportModule supportModule) {
      // A null module fails here with a NullPointerException, before any child component exists.
      Preconditions.checkNotNull(supportModule);
      // Each call builds a separate child component with its own module instance. Only bindings
      // cached in this parent are shared between such children.
      return new SupportComponentImpl(appComponentImpl, supportModule);
    }

    @Override
    public UpdComponent addUpdComponent(UpdModule updModule) {
      Preconditions.checkNotNull(updModule);
      return new UpdComponentImpl(appComponentImpl, updModule);
    }

    @Override
    public OperationsComponent addOperationsComponent(OperationsModule operationsModule) {
      Preconditions.checkNotNull(operationsModule);
      return new OperationsComponentImpl(appComponentImpl, operationsModule);
    }

    @Override
    public EgaisComponent addEgaisComponent(EgaisModule egaisModule) {
      Preconditions.checkNotNull(egaisModule);
      return new EgaisComponentImpl(appComponentImpl, egaisModule);
    }

    @Override
    public FiscalComponent addFiscalComponent(FiscalModule fiscalModule) {
      Preconditions.checkNotNull(fiscalModule);
      return new FiscalComponentImpl(appComponentImpl, fiscalModule);
    }

    @Override
    public ClientsComponent addClientsComponent(ClientsModule clientsModule) {
      Preconditions.checkNotNull(clientsModule);
      return new ClientsComponentImpl(appComponentImpl, clientsModule);
    }

    @Override
    public SettingsComponent addSettingsComponent(SettingsModule settingsModule) {
      Preconditions.checkNotNull(settingsModule);
      return new SettingsComponentImpl(appComponentImpl, settingsModule);
    }

    @Override
    public AppointmentsComponent addAppointmentsComponent(AppointmentsModule appointmentsModule) {
      Preconditions.checkNotNull(appointmentsModule);
      return new AppointmentsComponentImpl(appComponentImpl, appointmentsModule);
    }

    @Override
    public MainMenuComponent addMainMenuComponent(MainMenuModule mainMenuModule) {
      Preconditions.checkNotNull(mainMenuModule);
      return new MainMenuComponentImpl(appComponentImpl, mainMenuModule);
    }

    @Override
    public OrderComponent addOrderComponent(OrderModule orderModule) {
      // A null OrderModule is rejected up front. Each call returns an independent order component.
      Preconditions.checkNotNull(orderModule);
      return new OrderComponentImpl(appComponentImpl, orderModule);
    }

    @Override
    public TablesComponent addTablesComponent(TablesModule tablesModule) {
      Preconditions.checkNotNull(tablesModule);
      return new TablesComponentImpl(appComponentImpl, tablesModule);
    }

    @Override
    public TransportComponent addTransportComponent(TransportModule transportModule) {
      Preconditions.checkNotNull(transportModule);
      return new TransportComponentImpl(appComponentImpl, transportModule);
    }

    @Override
    public AccountComponent addAccountComponent(AccountModule accountModule) {
      Preconditions.checkNotNull(accountModule);
      return new AccountComponentImpl(appComponentImpl, accountModule);
    }

    @Override
    public ProductCardComponent addProductCardComponent(ProductCardModule productCardModule) {
      Preconditions.checkNotNull(productCardModule);
      return new ProductCardComponentImpl(appComponentImpl, productCardModule);
    }

    @Override
    public LoyaltyComponent addLoyaltyComponent(LoyaltyModule loyaltyModule) {
      Preconditions.checkNotNull(loyaltyModule);
      return new LoyaltyComponentImpl(appComponentImpl, loyaltyModule);
    }

    @Override
    public AdvanceComponent addAdvanceComponent(AdvanceModule advanceModule) {
      Preconditions.checkNotNull(advanceModule);
      return new AdvanceComponentImpl(appComponentImpl, advanceModule);
    }

    @Override
    public ShiftComponent addShiftComponent(ShiftModule shiftModule) {
      Preconditions.checkNotNull(shiftModule);
      return new ShiftComponentImpl(appComponentImpl, shiftModule);
    }

    @Override
    public TariffComponent addTariffComponent(TariffModule tariffModule) {
      Preconditions.checkNotNull(tariffModule);
      return new TariffComponentImpl(appComponentImpl, tariffModule);
    }

    @Override
    public RegistrationComponent addRegistrationComponent(RegistrationModule registrationModule) {
      Preconditions.checkNotNull(registrationModule);
      return new RegistrationComponentImpl(appComponentImpl, registrationModule);
    }

    @Override
    public AuthComponent addAuthComponent(AuthModule authModule) {
      Preconditions.checkNotNull(authModule);
      return new AuthComponentImpl(appComponentImpl, authModule);
    }

    @Override
    public PaymentComponent addPaymentComponent() {
      // Takes no module, so nothing is checked. Each call still returns a new child component.
      return new PaymentComponentImpl(appComponentImpl);
    }

    @Override
    public PaymentBonusBallsComponent addPaymentBonusBallsComponent() {
      return new PaymentBonusBallsComponentImpl(appComponentImpl);
    }

    @Override
    public PaymentChooseScriptComponent addPaymentChooseScriptComponent() {
      return new PaymentChooseScriptComponentImpl(appComponentImpl);
    }

    @Override
    public PaymentHistoryComponent addPaymentHistoryComponent() {
      return new PaymentHistoryComponentImpl(appComponentImpl);
    }

    @Override
    public PvzComponent addPvzComponent(PvzModule pvzModule) {
      // Null checking and per-call creation work the same way as for the other module-taking
      // children.
      Preconditions.checkNotNull(pvzModule);
      return new PvzComponentImpl(appComponentImpl, pvzModule);
    }

    @Override
    public BeerTapComponent addBeerTapComponent(BeerTapModule beerTapModule) {
      Preconditions.checkNotNull(beerTapModule);
      return new BeerTapComponentImpl(appComponentImpl, beerTapModule);
    }

    @Override
    public InstallerComponent addInstallerComponent(InstallerModule installerModule) {
      // A null module fails here with NullPointerException, before any child component exists. The
      // launcher and offer children take no module and need no such check.
      Preconditions.checkNotNull(installerModule);
      return new InstallerComponentImpl(appComponentImpl, installerModule);
    }

    @Override
    public LauncherComponent addLauncherComponent() {
      return new LauncherComponentImpl(appComponentImpl);
    }

    @Override
    public OfferComponent addOfferComponent() {
      return new OfferComponentImpl(appComponentImpl);
    }

    /**
     * Only the synchronizer is set on the service. It is pulled from its provider each time a
     * service instance is injected.
     */
    private SntpSynchronizationService injectSntpSynchronizationService(
        SntpSynchronizationService instance) {
      SntpSynchronizationService_MembersInjector.injectMSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      SntpSynchronizationService_MembersInjector.injectServerPrefs(instance, serverPrefsProvider.get());
      return instance;
    }

    /**
     * Fills every injected member of the service in one pass, taking each value from its provider
     * at the moment of injection. A provider that has not yet been assigned would fail here, so
     * this must run only after the graph's fields are set.
     */
    private MainService injectMainService(MainService instance) {
      MainService_MembersInjector.injectSynchronizationUseCase(instance, synchronizationUseCaseCommonCaseProvider.get());
      MainService_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
      MainService_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      MainService_MembersInjector.injectDeviceInfoPrefs(instance, deviceInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectAccountInfoPrefs(instance, accountInfoPreferencesHelperProvider.get());
      MainService_MembersInjector.injectNetConfigRepository(instance, provideNetConfigRepositoryProvider.get());
      MainService_MembersInjector.injectNetworkRepository(instance, networkDataSourceProvider.get());
      MainService_MembersInjector.injectMqttDispatcher(instance, mqttDispatcherProvider.get());
      MainService_MembersInjector.injectPermissionsProvider(instance, providePermissionsProvider.get());
      MainService_MembersInjector.injectSyncManager(instance, provideSyncManagerProvider.get());
      MainService_MembersInjector.injectFeatureHelper(instance, provideFeatureHelperProvider.get());
      MainService_MembersInjector.injectSyncTariffsUseCase(instance, syncTariffsUseCaseProvider.get());
      MainService_MembersInjector.injectKassaInfoManager(instance, kassaInfoManagerProvider.get());
      MainService_MembersInjector.injectSyncPreferences(instance, syncPreferencesProvider.get());
      // This value comes from a method call on the component rather than from a provider field.
      MainService_MembersInjector.injectRootNetworkDataSource(instance, rootNetworkDataSource());
      MainService_MembersInjector.injectRefreshTokenUseCase(instance, refreshTokenUseCaseProvider.get());
      return instance;
    }

    /**
     * Sets only the three members listed. The resolver receives the same database and sell point
     * preference providers that the main service and the other components use.
     */
    private SynchronizationProblemResolverManager injectSynchronizationProblemResolverManager(
        SynchronizationProblemResolverManager instance) {
      SynchronizationProblemResolverManager_MembersInjector.injectMenuAndProductsQueries(instance, menuAndProductsQueriesProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectQaslDatabase(instance, provideQaslDatabaseHelperProvider.get());
      SynchronizationProblemResolverManager_MembersInjector.injectSellPointPrefs(instance, sellPointPreferencesHelperProvider.get());
      return instance;
    }

    private SntpSensitiveChangesReceiver injectSntpSensitiveChangesReceiver(
        SntpSensitiveChangesReceiver instance) {
      SntpSensitiveChangesReceiver_MembersInjector.injectSntpSynchronizer(instance, sntpSynchronizerProvider.get());
      return instance;
    }

    /**
     * These instances have no members to set, so each of these calls does nothing and leaves the
     * argument unchanged.
     */
    @Override
    public void inject(SellPointDao sellPointDao) {
    }

    @Override
    public void inject(Updater updater) {
    }

    @Override
    public void inject(LoyaltyCardDao loyaltyCardDao) {
    }

    @Override
    public void inject(LoyaltyCardDiscountValueDao loyaltyCardDiscountValueDao) {
    }

    @Override
    public void inject(ServiceQueries serviceQueries) {
    }

    @Override
    public void inject(PaymentScriptDao paymentScriptDao) {
    }
  }

  /**
   * Holds the bindings for the appointment screens. It keeps no state of its own except the parent
   * component, so every presenter and use case below is created anew on each call.
   */
  private static final class AppointmentsComponentImpl implements AppointmentsComponent {
    private final AppointmentsComponentImpl appointmentsComponentImpl = this;

    /**
     * All shared dependencies come from the parent. This subcomponent must not outlive the
     * AppComponentImpl it was created with.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The module argument is accepted but not stored; only the parent reference is kept.
     */
    private AppointmentsComponentImpl(AppComponentImpl appComponentImpl,
        AppointmentsModule appointmentsModuleParam) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * A new AppointmentPresenter is built on every call. A fragment that is injected again after
     * being recreated gets a fresh presenter, not the old one. The six Provider reads happen here,
     * at injection time.
     */
    private AppointmentPresenter appointmentPresenter() {
      return new AppointmentPresenter(appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.appointmentUseCaseProvider.get(), appComponentImpl.appointmentOrderUseCaseProvider.get(), appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.mainMenuItemModelMapper(), appComponentImpl.subscriptionHelperProvider.get());
    }

    /**
     * Built per call, so each CreateAppointmentPresenter below owns its own use case.
     * expertiseRepository() and appointmentRepository() are methods, not Provider fields, so they
     * run once for each use case created.
     */
    private CreateAppointmentUseCase createAppointmentUseCase() {
      return new CreateAppointmentUseCase(appComponentImpl.expertiseRepository(), appComponentImpl.appointmentRepository(), appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.getSpecialistScheduleUseCaseProvider.get());
    }

    /**
     * createAppointmentUseCase() is called inline, which means a new use case is built each time
     * this presenter is built.
     */
    private CreateAppointmentPresenter createAppointmentPresenter() {
      // buildInfoProvider.get() is read here and again in injectCreateAppointmentFragment. Whether
      // the presenter and the fragment end up with the same object depends on how that Provider is
      // bound.
      return new CreateAppointmentPresenter(createAppointmentUseCase(), appComponentImpl.clientsInteractorProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get(), appComponentImpl.buildInfoProvider.get());
    }

    /**
     * Same pattern as createAppointmentUseCase(): a new instance on every call, with no caching.
     */
    private CreateServiceUseCase createServiceUseCase() {
      return new CreateServiceUseCase(appComponentImpl.expertiseRepository(), appComponentImpl.transactionSessionFactoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    /**
     * expertiseRepository() is called twice for one presenter, once through createServiceUseCase()
     * and once directly. The presenter and its use case share one repository only if that method
     * returns a shared instance.
     */
    private CategorySearchPresenter categorySearchPresenter() {
      return new CategorySearchPresenter(createServiceUseCase(), appComponentImpl.expertiseRepository());
    }

    private ServiceSearchPresenter serviceSearchPresenter() {
      return new ServiceSearchPresenter(appComponentImpl.serviceRepository());
    }

    private MasterSearchPresenter masterSearchPresenter() {
      return new MasterSearchPresenter(appComponentImpl.menuRepositoryProvider.get(), appComponentImpl.sellPointPreferencesHelperProvider.get());
    }

    private AppointmentInfoPresenter appointmentInfoPresenter() {
      return new AppointmentInfoPresenter(appComponentImpl.appointmentUseCaseProvider.get());
    }

    /**
     * Every inject method follows the same order: BaseFragment's UI provider first, then the
     * fragment's own fields. This matches superclass-before-subclass member injection. Keep the
     * order when adding fields, so that subclass setup can rely on base members.
     */
    private AppointmentsFragment injectAppointmentsFragment(AppointmentsFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AppointmentsFragment_MembersInjector.injectPresenter(instance, appointmentPresenter());
      return instance;
    }

    /**
     * This fragment takes two members of its own. The presenter is injected before
     * buildInfoProvider, and both get a BuildInfoProvider read at this moment.
     */
    private CreateAppointmentFragment injectCreateAppointmentFragment(
        CreateAppointmentFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CreateAppointmentFragment_MembersInjector.injectPresenter(instance, createAppointmentPresenter());
      CreateAppointmentFragment_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      return instance;
    }

    private CategorySelectDialogFragment injectCategorySelectDialogFragment(
        CategorySelectDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      CategorySelectDialogFragment_MembersInjector.injectPresenter(instance, categorySearchPresenter());
      return instance;
    }

    private ServiceSearchDialogFragment injectServiceSearchDialogFragment(
        ServiceSearchDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      ServiceSearchDialogFragment_MembersInjector.injectPresenter(instance, serviceSearchPresenter());
      return instance;
    }

    private MasterSearchDialogFragment injectMasterSearchDialogFragment(
        MasterSearchDialogFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      MasterSearchDialogFragment_MembersInjector.injectPresenter(instance, masterSearchPresenter());
      return instance;
    }

    private AppointmentInfoFragment injectAppointmentInfoFragment(
        AppointmentInfoFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AppointmentInfoFragment_MembersInjector.injectPresenter(instance, appointmentInfoPresenter());
      return instance;
    }

    /**
     * The public inject overloads discard the returned instance. Overload resolution is by the
     * static type of the argument, so a fragment passed as a supertype would not reach these
     * methods.
     */
    @Override
    public void inject(AppointmentsFragment appointmentsFragment) {
      injectAppointmentsFragment(appointmentsFragment);
    }

    @Override
    public void inject(CreateAppointmentFragment fragment) {
      injectCreateAppointmentFragment(fragment);
    }

    @Override
    public void inject(CategorySelectDialogFragment fragment) {
      injectCategorySelectDialogFragment(fragment);
    }

    @Override
    public void inject(ServiceSearchDialogFragment fragment) {
      injectServiceSearchDialogFragment(fragment);
    }

    @Override
    public void inject(MasterSearchDialogFragment fragment) {
      injectMasterSearchDialogFragment(fragment);
    }

    @Override
    public void inject(AppointmentInfoFragment fragment) {
      injectAppointmentInfoFragment(fragment);
    }
  }

  private static final class AdvanceComponentImpl implements AdvanceComponent {
    private final AppComponentImpl appComponentImpl;

    private final AdvanceComponentImpl advanceComponentImpl = this;

    /**
     * Only the parent reference is kept; the module argument is not stored. Every dependency this
     * component hands out is taken from the parent's providers.
     */
    private AdvanceComponentImpl(AppComponentImpl appComponentImplParam,
        AdvanceModule advanceModuleParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    /**
     * A new presenter is built on every call, so each injected fragment gets its own instance. Its
     * order manager and database come from the parent's providers.
     */
    private AdvanceSumInputPresenter advanceSumInputPresenter() {
      return new AdvanceSumInputPresenter(appComponentImpl.provideOrderManagerProvider.get(), appComponentImpl.provideQaslDatabaseHelperProvider.get());
    }

    @Override
    public void inject(AdvanceSumInputFragment advanceSumInputFragment) {
      injectAdvanceSumInputFragment(advanceSumInputFragment);
    }

    /**
     * The base fragment's UI provider is set first, then the fragment's own presenter. This keeps
     * the superclass members ahead of the subclass members.
     */
    private AdvanceSumInputFragment injectAdvanceSumInputFragment(
        AdvanceSumInputFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      AdvanceSumInputFragment_MembersInjector.injectPresenter(instance, advanceSumInputPresenter());
      return instance;
    }
  }

  private static final class AccountComponentImpl implements AccountComponent {
    private final AppComponentImpl appComponentImpl;

    private final AccountComponentImpl accountComponentImpl = this;

    private AccountComponentImpl(AppComponentImpl appComponentImplParam,
        AccountModule accountModuleParam) {
      this.appComponentImpl = appComponentImplParam;
    }

    /**
     * A new use case is built on every call. It is used only while building the drawer presenter
     * below.
     */
    private GetBannerUseCase getBannerUseCase() {
      return new GetBannerUseCase(appComponentImpl.remoteConfigProvider(), appComponentImpl.bannersPreferencesHelperProvider.get(), appComponentImpl.featureHelper());
    }

    /**
     * Each call creates a fresh presenter and a fresh banner use case. Two drawer fragments
     * therefore never share a presenter, although they do share whatever the parent providers
     * return.
     */
    private DrawerMenuPresenter drawerMenuPresenter() {
      return new DrawerMenuPresenter(appComponentImpl.provideCredentialsManagerProvider.get(), appComponentImpl.deviceInfoPreferencesHelperProvider.get(), appComponentImpl.subscriptionHelperProvider.get(), appComponentImpl.featureHelper(), appComponentImpl.buildInfoProvider.get(), appComponentImpl.tariffsPreferencesHelperProvider.get(), appComponentImpl.accountInfoPreferencesHelperProvider.get(), getBannerUseCase());
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    @Override
    public void inject(DrawerMenuFragment drawerMenuFragment) {
      injectDrawerMenuFragment(drawerMenuFragment);
    }

    /**
     * The core activity's UI provider is set before the members declared on the base activity. The
     * remaining values are read from the parent graph in the order listed, and the same instance
     * is returned.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
      CoreActivity_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, appComponentImpl.providePreferencesManagerProvider.get());
      BaseActivity_MembersInjector.injectAccountInfoPrefs(instance, appComponentImpl.accountInfoPreferencesHelperProvider.get());
      BaseActivity_MembersInjector.injectBuildInfoProvider(instance, appComponentImpl.buildInfoProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(instance, appComponentImpl.globalAlertsSubscriptionsProvider.get());
      BaseActivity_MembersInjector.injectGlobalAlertUseCase(instance, appComponentImpl.globalAlertUseCaseProvider.get());
      BaseActivity_MembersInjector.injectUnauthorisedEventHandler(instance, appComponentImpl.unauthorisedEventHandlerProvider.get());
      BaseActivity_MembersInjector.injectNotificationEvents(instance, appComponentImpl.appNotificationEventsProvider.get());
      BaseActivity_MembersInjector.injectAppDialogHandler(instance, appComponentImpl.appDialogHandlerProvider.get());
      return instance;
    }

    private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment instance) {
      BaseFragment_MembersInjector.injectUiProvider(instance, appComponentImpl.sigmaUIProvider.get());
      DrawerMenuFragment_MembersInjector.injectPresenter(instance, drawerMenuPresenter());
      return instance;
    }
  }}
