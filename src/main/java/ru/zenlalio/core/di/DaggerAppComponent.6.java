package ru.zenlalio.core.di;
import dagger.internal.Preconditions;

import java.math.BigDecimal;

import javax.inject.Provider;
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
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.domain.mapper.ProductMenuItemModelMapper;
import ru.altevel.mainmenu.domain.usecase.CreateProductUseCase;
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
import ru.altevel.payment.di.atolpay.PaymentAtolPayComponent;
import ru.altevel.payment.presentation.model.PaymentScriptPresentationModel;
import ru.altevel.payment.presentation.presenter.AtolPayPresenter;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment;
import ru.altevel.payment.presentation.ui.fragment.AtolPayFragment_MembersInjector;

/**
 * Root holder of the hand-written-style component classes below. Each nested component keeps a
 * reference to AppComponentImpl and reads every app-wide dependency through its providers. Whether
 * a provider returns a shared or a fresh object depends on how that provider is built, not on
 * anything in this file.
 */
public final class DaggerAppComponent {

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
   * Component for one payment flow. It is created only through PaymentAtolPayComponentBuilder, so
   * the script and sum it receives were checked there as non-null.
   */
  private static final class PaymentAtolPayComponentImpl implements PaymentAtolPayComponent {
    private final AppComponentImpl appComponentImpl;

    private Provider<AtolPayPresenter> atolPayPresenterProvider;

    private PaymentAtolPayComponentImpl(AppComponentImpl appComponentImpl,
        PaymentScriptPresentationModel paymentScriptParam, BigDecimal paymentSumParam) {
      this.appComponentImpl = appComponentImpl;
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
}
