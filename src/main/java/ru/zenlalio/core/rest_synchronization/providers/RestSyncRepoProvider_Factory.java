/*
 * Builds RestSyncRepoProvider objects for Dagger by implementing dagger.internal.Factory, whose
 * get() hands back one instance per call. A factory is set up once, through create or the
 * constructor, with fifty javax.inject.Provider handles, one for each repository type across menu,
 * order, payment, loyalty, shift, table and account data. Each get() asks every handle for its
 * repository and passes the results by position to newInstance, which calls the
 * RestSyncRepoProvider constructor. The only state is the fifty final Provider fields: they are
 * written once in the constructor and read on every get(), so no other data carries over between
 * calls. The constructor, create, get and newInstance must all keep the same parameter order,
 * because that order alone ties each repository to its slot in RestSyncRepoProvider.
 */
package ru.zenlalio.core.rest_synchronization.providers;

import com.altevel.beertap.domain.IBeerTapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.zenlalio.shift.data.repository.IShiftCounterRepository;
import ru.zenlalio.shift.data.repository.IShiftRepository;
import ru.altevel.account.data.repository.IEmployeeRepository;
import ru.altevel.account.data.repository.ISellPointRepository;
import ru.altevel.account.data.repository.IUserRepository;
import ru.altevel.appointment.data.IAppointmentRepository;
import ru.altevel.clients.data.CashBoxClientRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCampaignSellPointRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardCategoryRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardDiscountValueRepository;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.mainmenu.data.repository.contract.IExpertiseRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingDataRepository;
import ru.altevel.mainmenu.data.repository.contract.IMarkingRulesRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuCategoryRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuItemRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierGroupRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuModifierRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuProductMenuModifierGroupLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuProductRepository;
import ru.altevel.mainmenu.data.repository.contract.IMenuRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductUnitRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationRepository;
import ru.altevel.mainmenu.data.repository.contract.IProductVariationTaxValueRepository;
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistExpertiseLinkRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistSchedulesRepository;
import ru.altevel.mainmenu.data.repository.contract.ISupplierRepository;
import ru.altevel.notification.data.UserNotificationRepository;
import ru.altevel.order.data.repository.contract.IOrderCancelReasonRepository;
import ru.altevel.order.data.repository.contract.IOrderItemFiscalsRepository;
import ru.altevel.order.data.repository.contract.IOrderItemRepository;
import ru.altevel.order.data.repository.contract.IOrderItemServiceRepository;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.data.repository.contract.IOrderTypeRepository;
import ru.altevel.order.data.repository.contract.IOrderWithdrawReasonRepository;
import ru.altevel.order.data.repository.contract.IQrcTipsRepository;
import ru.altevel.payment.data.repository.ElectronicReceiptRepository;
import ru.altevel.payment.data.repository.IPaymentOperationRepository;
import ru.altevel.payment.data.repository.IPaymentScriptRepository;
import ru.altevel.payment.data.repository.PrinterPaymentErrorRepository;
import ru.altevel.payment.data.repository.QrcDataRepository;
import ru.altevel.settings.data.WorkshopRepository;
import ru.altevel.tables.data.IBoardRepository;
import ru.altevel.tables.data.IRoomRepository;

/**
 * Final class with no cache, so each get() builds a separate RestSyncRepoProvider. A caller that
 * needs one shared instance must keep the object returned by the first get() itself. Every member
 * is either a final Provider field or a method that passes those fields, or the values they
 * supply, along in a fixed order.
 */
public final class RestSyncRepoProvider_Factory implements Factory<RestSyncRepoProvider> {
  /**
   * Fields are declared in the same order as the constructor parameters and the get() arguments.
   * Field order alone has no effect. The order of the .get() calls in get() decides which
   * repository lands in which RestSyncRepoProvider parameter, and the sequence in which
   * repositories are requested.
   */
  private final Provider<IMenuCategoryRepository> menuCategoryRepoProvider;

  private final Provider<IUserRepository> userRepoProvider;

  /**
   * IProductVariationTaxValueRepository is a different type from IProductVariationRepository,
   * which sits at position seventeen. The two are separate slots and each is filled from its own
   * handle.
   */
  private final Provider<IProductVariationTaxValueRepository> productVariationTaxValueRepoProvider;

  private final Provider<IProductUnitRepository> productUnitRepoProvider;

  private final Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepoProvider;

  private final Provider<IOrderCancelReasonRepository> orderCancelReasonRepoProvider;

  private final Provider<IOrderTypeRepository> orderTypeRepoProvider;

  private final Provider<IOrderWithdrawReasonRepository> orderWithdrawReasonRepoProvider;

  private final Provider<IMenuRepository> menuRepoProvider;

  private final Provider<WorkshopRepository> workshopRepoProvider;

  private final Provider<ISellPointRepository> sellPointRepoProvider;

  private final Provider<IRoomRepository> roomRepoProvider;

  private final Provider<IBoardRepository> boardRepoProvider;

  /**
   * This is the one repository type imported from the com.altevel.beertap.domain package. Apart
   * from its package, it is stored and read exactly like every other handle.
   */
  private final Provider<IBeerTapRepository> beerTapRepoProvider;

  private final Provider<IEmployeeRepository> employeeRepoProvider;

  private final Provider<IMenuProductRepository> menuProductRepoProvider;

  private final Provider<IProductVariationRepository> productVariationRepoProvider;

  private final Provider<IExpertiseRepository> expertiseRepoProvider;

  private final Provider<IServiceRepository> serviceRepoProvider;

  private final Provider<IMenuItemRepository> menuItemRepoProvider;

  private final Provider<IMenuItemMenuItemRepository> menuItemMenuItemRepoProvider;

  private final Provider<IMenuModifierGroupRepository> menuModifierGroupRepoProvider;

  private final Provider<IMenuModifierRepository> menuModifierRepoProvider;

  private final Provider<IMenuModifierGroupLinkRepository> menuModifierGroupLinkRepoProvider;

  /**
   * IMenuProductMenuModifierGroupLinkRepository is a different type from the
   * IMenuModifierGroupLinkRepository held just above. The two are separate slots at positions
   * twenty-five and twenty-four and must stay in that order everywhere.
   */
  private final Provider<IMenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepoProvider;

  private final Provider<CashBoxClientRepository> cashBoxClientRepoProvider;

  private final Provider<IOrderRepository> orderRepoProvider;

  private final Provider<IAppointmentRepository> appointmentRepoProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepoProvider;

  private final Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepoProvider;

  private final Provider<LoyaltyCampaignRepository> loyaltyCampaignRepoProvider;

  private final Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepoProvider;

  private final Provider<ISpecialistRepository> specialistRepoProvider;

  /**
   * Spelled with the full Repository suffix, while its neighbours use Repo. Only the spelling
   * differs: get() reads it like every other field, and newInstance receives its value as
   * specialistSchedulesRepo.
   */
  private final Provider<ISpecialistSchedulesRepository> specialistSchedulesRepositoryProvider;

  private final Provider<ISpecialistExpertiseLinkRepository> specialistExpertiseLinkRepoProvider;

  private final Provider<IOrderItemRepository> orderItemRepoProvider;

  private final Provider<IOrderItemServiceRepository> orderItemServiceRepoProvider;

  private final Provider<IPaymentScriptRepository> paymentScriptRepoProvider;

  private final Provider<IPaymentOperationRepository> paymentOperationRepoProvider;

  private final Provider<PrinterPaymentErrorRepository> printerPaymentErrorRepoProvider;

  private final Provider<ElectronicReceiptRepository> electronicReceiptRepoProvider;

  private final Provider<UserNotificationRepository> userNotificationRepoProvider;

  private final Provider<IMarkingDataRepository> markingDataRepoProvider;

  private final Provider<IMarkingRulesRepository> markingRulesRepoProvider;

  /**
   * Both shift handles carry types from ru.zenlalio.shift.data.repository, which shares a root
   * with this factory's own package. Most other repository types are imported from ru.altevel
   * packages.
   */
  private final Provider<IShiftRepository> shiftRepoProvider;

  private final Provider<IShiftCounterRepository> shiftCounterRepoProvider;

  /**
   * Spelled qrcDataRepositoryProvider, while the next field uses the Repo spelling. Only the name
   * differs: the value goes to newInstance as qrcDataRepo at position forty-seven.
   */
  private final Provider<QrcDataRepository> qrcDataRepositoryProvider;

  private final Provider<IQrcTipsRepository> qrcTipsRepoProvider;

  /**
   * Holds an IOrderItemFiscalsRepository even though the name leaves out Repo. newInstance
   * receives its value as orderItemFiscalsRepo, the forty-ninth argument.
   */
  private final Provider<IOrderItemFiscalsRepository> orderItemFiscalsProvider;

  /**
   * Last of the fifty slots. A new repository for RestSyncRepoProvider needs a matching field
   * here, a constructor parameter and assignment, a get() call, a create parameter and argument,
   * and a newInstance parameter and argument, all at the same position.
   */
  private final Provider<ISupplierRepository> supplierRepoProvider;

  /**
   * Only stores the handles. No Provider.get() runs here, so building the factory creates no
   * repository. No argument is checked for null, so a null handle shows up as a
   * NullPointerException the first time get() reaches it.
   */
  public RestSyncRepoProvider_Factory(Provider<IMenuCategoryRepository> menuCategoryRepoProvider,
      Provider<IUserRepository> userRepoProvider,
      Provider<IProductVariationTaxValueRepository> productVariationTaxValueRepoProvider,
      Provider<IProductUnitRepository> productUnitRepoProvider,
      Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepoProvider,
      Provider<IOrderCancelReasonRepository> orderCancelReasonRepoProvider,
      Provider<IOrderTypeRepository> orderTypeRepoProvider,
      Provider<IOrderWithdrawReasonRepository> orderWithdrawReasonRepoProvider,
      Provider<IMenuRepository> menuRepoProvider,
      Provider<WorkshopRepository> workshopRepoProvider,
      Provider<ISellPointRepository> sellPointRepoProvider,
      Provider<IRoomRepository> roomRepoProvider, Provider<IBoardRepository> boardRepoProvider,
      Provider<IBeerTapRepository> beerTapRepoProvider,
      Provider<IEmployeeRepository> employeeRepoProvider,
      Provider<IMenuProductRepository> menuProductRepoProvider,
      Provider<IProductVariationRepository> productVariationRepoProvider,
      Provider<IExpertiseRepository> expertiseRepoProvider,
      Provider<IServiceRepository> serviceRepoProvider,
      Provider<IMenuItemRepository> menuItemRepoProvider,
      Provider<IMenuItemMenuItemRepository> menuItemMenuItemRepoProvider,
      Provider<IMenuModifierGroupRepository> menuModifierGroupRepoProvider,
      Provider<IMenuModifierRepository> menuModifierRepoProvider,
      Provider<IMenuModifierGroupLinkRepository> menuModifierGroupLinkRepoProvider,
      Provider<IMenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepoProvider,
      Provider<CashBoxClientRepository> cashBoxClientRepoProvider,
      Provider<IOrderRepository> orderRepoProvider,
      Provider<IAppointmentRepository> appointmentRepoProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepoProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepoProvider,
      Provider<LoyaltyCampaignRepository> loyaltyCampaignRepoProvider,
      Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepoProvider,
      Provider<ISpecialistRepository> specialistRepoProvider,
      Provider<ISpecialistSchedulesRepository> specialistSchedulesRepositoryProvider,
      Provider<ISpecialistExpertiseLinkRepository> specialistExpertiseLinkRepoProvider,
      Provider<IOrderItemRepository> orderItemRepoProvider,
      Provider<IOrderItemServiceRepository> orderItemServiceRepoProvider,
      Provider<IPaymentScriptRepository> paymentScriptRepoProvider,
      Provider<IPaymentOperationRepository> paymentOperationRepoProvider,
      Provider<PrinterPaymentErrorRepository> printerPaymentErrorRepoProvider,
      Provider<ElectronicReceiptRepository> electronicReceiptRepoProvider,
      Provider<UserNotificationRepository> userNotificationRepoProvider,
      Provider<IMarkingDataRepository> markingDataRepoProvider,
      Provider<IMarkingRulesRepository> markingRulesRepoProvider,
      Provider<IShiftRepository> shiftRepoProvider,
      Provider<IShiftCounterRepository> shiftCounterRepoProvider,
      Provider<QrcDataRepository> qrcDataRepositoryProvider,
      Provider<IQrcTipsRepository> qrcTipsRepoProvider,
      Provider<IOrderItemFiscalsRepository> orderItemFiscalsProvider,
      Provider<ISupplierRepository> supplierRepoProvider) {
    // Each line copies one parameter into the field of the same name. The fields are final, so
    // this is the only place they are set, and they stay fixed for the life of the factory.
    this.menuCategoryRepoProvider = menuCategoryRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.productVariationTaxValueRepoProvider = productVariationTaxValueRepoProvider;
    this.productUnitRepoProvider = productUnitRepoProvider;
    this.loyaltyCardCategoryRepoProvider = loyaltyCardCategoryRepoProvider;
    this.orderCancelReasonRepoProvider = orderCancelReasonRepoProvider;
    this.orderTypeRepoProvider = orderTypeRepoProvider;
    this.orderWithdrawReasonRepoProvider = orderWithdrawReasonRepoProvider;
    this.menuRepoProvider = menuRepoProvider;
    this.workshopRepoProvider = workshopRepoProvider;
    this.sellPointRepoProvider = sellPointRepoProvider;
    this.roomRepoProvider = roomRepoProvider;
    this.boardRepoProvider = boardRepoProvider;
    this.beerTapRepoProvider = beerTapRepoProvider;
    this.employeeRepoProvider = employeeRepoProvider;
    this.menuProductRepoProvider = menuProductRepoProvider;
    this.productVariationRepoProvider = productVariationRepoProvider;
    this.expertiseRepoProvider = expertiseRepoProvider;
    this.serviceRepoProvider = serviceRepoProvider;
    this.menuItemRepoProvider = menuItemRepoProvider;
    this.menuItemMenuItemRepoProvider = menuItemMenuItemRepoProvider;
    this.menuModifierGroupRepoProvider = menuModifierGroupRepoProvider;
    this.menuModifierRepoProvider = menuModifierRepoProvider;
    this.menuModifierGroupLinkRepoProvider = menuModifierGroupLinkRepoProvider;
    this.menuProductMenuModifierGroupLinkRepoProvider = menuProductMenuModifierGroupLinkRepoProvider;
    this.cashBoxClientRepoProvider = cashBoxClientRepoProvider;
    this.orderRepoProvider = orderRepoProvider;
    this.appointmentRepoProvider = appointmentRepoProvider;
    this.loyaltyCardRepoProvider = loyaltyCardRepoProvider;
    this.loyaltyCardDiscountValueRepoProvider = loyaltyCardDiscountValueRepoProvider;
    this.loyaltyCampaignRepoProvider = loyaltyCampaignRepoProvider;
    this.loyaltyCampaignSellPointRepoProvider = loyaltyCampaignSellPointRepoProvider;
    this.specialistRepoProvider = specialistRepoProvider;
    this.specialistSchedulesRepositoryProvider = specialistSchedulesRepositoryProvider;
    this.specialistExpertiseLinkRepoProvider = specialistExpertiseLinkRepoProvider;
    this.orderItemRepoProvider = orderItemRepoProvider;
    this.orderItemServiceRepoProvider = orderItemServiceRepoProvider;
    this.paymentScriptRepoProvider = paymentScriptRepoProvider;
    this.paymentOperationRepoProvider = paymentOperationRepoProvider;
    this.printerPaymentErrorRepoProvider = printerPaymentErrorRepoProvider;
    this.electronicReceiptRepoProvider = electronicReceiptRepoProvider;
    this.userNotificationRepoProvider = userNotificationRepoProvider;
    this.markingDataRepoProvider = markingDataRepoProvider;
    this.markingRulesRepoProvider = markingRulesRepoProvider;
    this.shiftRepoProvider = shiftRepoProvider;
    this.shiftCounterRepoProvider = shiftCounterRepoProvider;
    this.qrcDataRepositoryProvider = qrcDataRepositoryProvider;
    this.qrcTipsRepoProvider = qrcTipsRepoProvider;
    this.orderItemFiscalsProvider = orderItemFiscalsProvider;
    this.supplierRepoProvider = supplierRepoProvider;
  }

  /**
   * Calls get() on all fifty handles each time it runs. Java evaluates method arguments left to
   * right, so the menu category repository is requested first and the supplier repository last.
   */
  @Override
  public RestSyncRepoProvider get() {
    // If any handle throws, the exception leaves get() and no RestSyncRepoProvider is built, but
    // every handle to its left has already been asked for its repository. For example, if
    // paymentScriptRepoProvider.get(), the thirty-eighth argument, fails, thirty-seven
    // repositories were already obtained. Whether repeated calls receive the same repository
    // objects is decided by each Provider, not by this method.
    return newInstance(menuCategoryRepoProvider.get(), userRepoProvider.get(), productVariationTaxValueRepoProvider.get(), productUnitRepoProvider.get(), loyaltyCardCategoryRepoProvider.get(), orderCancelReasonRepoProvider.get(), orderTypeRepoProvider.get(), orderWithdrawReasonRepoProvider.get(), menuRepoProvider.get(), workshopRepoProvider.get(), sellPointRepoProvider.get(), roomRepoProvider.get(), boardRepoProvider.get(), beerTapRepoProvider.get(), employeeRepoProvider.get(), menuProductRepoProvider.get(), productVariationRepoProvider.get(), expertiseRepoProvider.get(), serviceRepoProvider.get(), menuItemRepoProvider.get(), menuItemMenuItemRepoProvider.get(), menuModifierGroupRepoProvider.get(), menuModifierRepoProvider.get(), menuModifierGroupLinkRepoProvider.get(), menuProductMenuModifierGroupLinkRepoProvider.get(), cashBoxClientRepoProvider.get(), orderRepoProvider.get(), appointmentRepoProvider.get(), loyaltyCardRepoProvider.get(), loyaltyCardDiscountValueRepoProvider.get(), loyaltyCampaignRepoProvider.get(), loyaltyCampaignSellPointRepoProvider.get(), specialistRepoProvider.get(), specialistSchedulesRepositoryProvider.get(), specialistExpertiseLinkRepoProvider.get(), orderItemRepoProvider.get(), orderItemServiceRepoProvider.get(), paymentScriptRepoProvider.get(), paymentOperationRepoProvider.get(), printerPaymentErrorRepoProvider.get(), electronicReceiptRepoProvider.get(), userNotificationRepoProvider.get(), markingDataRepoProvider.get(), markingRulesRepoProvider.get(), shiftRepoProvider.get(), shiftCounterRepoProvider.get(), qrcDataRepositoryProvider.get(), qrcTipsRepoProvider.get(), orderItemFiscalsProvider.get(), supplierRepoProvider.get());
  }

  /**
   * Static route to the constructor. It takes Provider handles rather than repositories, so no
   * repository is made until get() runs on the returned factory. Two factories built from the same
   * handles share those handles.
   */
  public static RestSyncRepoProvider_Factory create(
      Provider<IMenuCategoryRepository> menuCategoryRepoProvider,
      Provider<IUserRepository> userRepoProvider,
      Provider<IProductVariationTaxValueRepository> productVariationTaxValueRepoProvider,
      Provider<IProductUnitRepository> productUnitRepoProvider,
      Provider<LoyaltyCardCategoryRepository> loyaltyCardCategoryRepoProvider,
      Provider<IOrderCancelReasonRepository> orderCancelReasonRepoProvider,
      Provider<IOrderTypeRepository> orderTypeRepoProvider,
      Provider<IOrderWithdrawReasonRepository> orderWithdrawReasonRepoProvider,
      Provider<IMenuRepository> menuRepoProvider,
      Provider<WorkshopRepository> workshopRepoProvider,
      Provider<ISellPointRepository> sellPointRepoProvider,
      Provider<IRoomRepository> roomRepoProvider, Provider<IBoardRepository> boardRepoProvider,
      Provider<IBeerTapRepository> beerTapRepoProvider,
      Provider<IEmployeeRepository> employeeRepoProvider,
      Provider<IMenuProductRepository> menuProductRepoProvider,
      Provider<IProductVariationRepository> productVariationRepoProvider,
      Provider<IExpertiseRepository> expertiseRepoProvider,
      Provider<IServiceRepository> serviceRepoProvider,
      Provider<IMenuItemRepository> menuItemRepoProvider,
      Provider<IMenuItemMenuItemRepository> menuItemMenuItemRepoProvider,
      Provider<IMenuModifierGroupRepository> menuModifierGroupRepoProvider,
      Provider<IMenuModifierRepository> menuModifierRepoProvider,
      Provider<IMenuModifierGroupLinkRepository> menuModifierGroupLinkRepoProvider,
      Provider<IMenuProductMenuModifierGroupLinkRepository> menuProductMenuModifierGroupLinkRepoProvider,
      Provider<CashBoxClientRepository> cashBoxClientRepoProvider,
      Provider<IOrderRepository> orderRepoProvider,
      Provider<IAppointmentRepository> appointmentRepoProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepoProvider,
      Provider<LoyaltyCardDiscountValueRepository> loyaltyCardDiscountValueRepoProvider,
      Provider<LoyaltyCampaignRepository> loyaltyCampaignRepoProvider,
      Provider<LoyaltyCampaignSellPointRepository> loyaltyCampaignSellPointRepoProvider,
      Provider<ISpecialistRepository> specialistRepoProvider,
      Provider<ISpecialistSchedulesRepository> specialistSchedulesRepositoryProvider,
      Provider<ISpecialistExpertiseLinkRepository> specialistExpertiseLinkRepoProvider,
      Provider<IOrderItemRepository> orderItemRepoProvider,
      Provider<IOrderItemServiceRepository> orderItemServiceRepoProvider,
      Provider<IPaymentScriptRepository> paymentScriptRepoProvider,
      Provider<IPaymentOperationRepository> paymentOperationRepoProvider,
      Provider<PrinterPaymentErrorRepository> printerPaymentErrorRepoProvider,
      Provider<ElectronicReceiptRepository> electronicReceiptRepoProvider,
      Provider<UserNotificationRepository> userNotificationRepoProvider,
      Provider<IMarkingDataRepository> markingDataRepoProvider,
      Provider<IMarkingRulesRepository> markingRulesRepoProvider,
      Provider<IShiftRepository> shiftRepoProvider,
      Provider<IShiftCounterRepository> shiftCounterRepoProvider,
      Provider<QrcDataRepository> qrcDataRepositoryProvider,
      Provider<IQrcTipsRepository> qrcTipsRepoProvider,
      Provider<IOrderItemFiscalsRepository> orderItemFiscalsProvider,
      Provider<ISupplierRepository> supplierRepoProvider) {
    // Passes all fifty handles straight through in declaration order, with no checks or wrapping.
    // create(a, b, …) therefore behaves exactly like new RestSyncRepoProvider_Factory(a, b, …).
    return new RestSyncRepoProvider_Factory(menuCategoryRepoProvider, userRepoProvider, productVariationTaxValueRepoProvider, productUnitRepoProvider, loyaltyCardCategoryRepoProvider, orderCancelReasonRepoProvider, orderTypeRepoProvider, orderWithdrawReasonRepoProvider, menuRepoProvider, workshopRepoProvider, sellPointRepoProvider, roomRepoProvider, boardRepoProvider, beerTapRepoProvider, employeeRepoProvider, menuProductRepoProvider, productVariationRepoProvider, expertiseRepoProvider, serviceRepoProvider, menuItemRepoProvider, menuItemMenuItemRepoProvider, menuModifierGroupRepoProvider, menuModifierRepoProvider, menuModifierGroupLinkRepoProvider, menuProductMenuModifierGroupLinkRepoProvider, cashBoxClientRepoProvider, orderRepoProvider, appointmentRepoProvider, loyaltyCardRepoProvider, loyaltyCardDiscountValueRepoProvider, loyaltyCampaignRepoProvider, loyaltyCampaignSellPointRepoProvider, specialistRepoProvider, specialistSchedulesRepositoryProvider, specialistExpertiseLinkRepoProvider, orderItemRepoProvider, orderItemServiceRepoProvider, paymentScriptRepoProvider, paymentOperationRepoProvider, printerPaymentErrorRepoProvider, electronicReceiptRepoProvider, userNotificationRepoProvider, markingDataRepoProvider, markingRulesRepoProvider, shiftRepoProvider, shiftCounterRepoProvider, qrcDataRepositoryProvider, qrcTipsRepoProvider, orderItemFiscalsProvider, supplierRepoProvider);
  }

  /**
   * Builds a RestSyncRepoProvider from repository instances already in hand, without Provider
   * handles. get() also ends up here, so both routes construct the object through this one call.
   * Any argument is passed on exactly as received.
   */
  public static RestSyncRepoProvider newInstance(IMenuCategoryRepository menuCategoryRepo,
      IUserRepository userRepo,
      IProductVariationTaxValueRepository productVariationTaxValueRepo,
      IProductUnitRepository productUnitRepo,
      LoyaltyCardCategoryRepository loyaltyCardCategoryRepo,
      IOrderCancelReasonRepository orderCancelReasonRepo, IOrderTypeRepository orderTypeRepo,
      IOrderWithdrawReasonRepository orderWithdrawReasonRepo, IMenuRepository menuRepo,
      WorkshopRepository workshopRepo, ISellPointRepository sellPointRepo, IRoomRepository roomRepo,
      IBoardRepository boardRepo, IBeerTapRepository beerTapRepo,
      IEmployeeRepository employeeRepo, IMenuProductRepository menuProductRepo,
      IProductVariationRepository productVariationRepo, IExpertiseRepository expertiseRepo,
      IServiceRepository serviceRepo, IMenuItemRepository menuItemRepo,
      IMenuItemMenuItemRepository menuItemMenuItemRepo,
      IMenuModifierGroupRepository menuModifierGroupRepo,
      IMenuModifierRepository menuModifierRepo,
      IMenuModifierGroupLinkRepository menuModifierGroupLinkRepo,
      IMenuProductMenuModifierGroupLinkRepository menuProductMenuModifierGroupLinkRepo,
      CashBoxClientRepository cashBoxClientRepo, IOrderRepository orderRepo,
      IAppointmentRepository appointmentRepo, LoyaltyCardRepository loyaltyCardRepo,
      LoyaltyCardDiscountValueRepository loyaltyCardDiscountValueRepo,
      LoyaltyCampaignRepository loyaltyCampaignRepo,
      LoyaltyCampaignSellPointRepository loyaltyCampaignSellPointRepo,
      ISpecialistRepository specialistRepo, ISpecialistSchedulesRepository specialistSchedulesRepo,
      ISpecialistExpertiseLinkRepository specialistExpertiseLinkRepo,
      IOrderItemRepository orderItemRepo, IOrderItemServiceRepository orderItemServiceRepo,
      IPaymentScriptRepository paymentScriptRepo,
      IPaymentOperationRepository paymentOperationRepo,
      PrinterPaymentErrorRepository printerPaymentErrorRepo,
      ElectronicReceiptRepository electronicReceiptRepo,
      UserNotificationRepository userNotificationRepo,
      IMarkingDataRepository markingDataRepo, IMarkingRulesRepository markingRulesRepo,
      IShiftRepository shiftRepo, IShiftCounterRepository shiftCounterRepo,
      QrcDataRepository qrcDataRepo, IQrcTipsRepository qrcTipsRepo,
      IOrderItemFiscalsRepository orderItemFiscalsRepo, ISupplierRepository supplierRepo) {
    // Argument positions must line up with the parameters of the RestSyncRepoProvider constructor.
    // A shift of even one place would hand a repository to the wrong slot, for example qrcTipsRepo
    // at forty-eight against orderItemFiscalsRepo at forty-nine.
    return new RestSyncRepoProvider(menuCategoryRepo, userRepo, productVariationTaxValueRepo, productUnitRepo, loyaltyCardCategoryRepo, orderCancelReasonRepo, orderTypeRepo, orderWithdrawReasonRepo, menuRepo, workshopRepo, sellPointRepo, roomRepo, boardRepo, beerTapRepo, employeeRepo, menuProductRepo, productVariationRepo, expertiseRepo, serviceRepo, menuItemRepo, menuItemMenuItemRepo, menuModifierGroupRepo, menuModifierRepo, menuModifierGroupLinkRepo, menuProductMenuModifierGroupLinkRepo, cashBoxClientRepo, orderRepo, appointmentRepo, loyaltyCardRepo, loyaltyCardDiscountValueRepo, loyaltyCampaignRepo, loyaltyCampaignSellPointRepo, specialistRepo, specialistSchedulesRepo, specialistExpertiseLinkRepo, orderItemRepo, orderItemServiceRepo, paymentScriptRepo, paymentOperationRepo, printerPaymentErrorRepo, electronicReceiptRepo, userNotificationRepo, markingDataRepo, markingRulesRepo, shiftRepo, shiftCounterRepo, qrcDataRepo, qrcTipsRepo, orderItemFiscalsRepo, supplierRepo);
  }
}
