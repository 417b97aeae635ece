/*
 * Coordinates the till's current order: the constructor restores the order whose id is kept in
 * preferences, and the methods answer questions about its taxation, discounts, bonuses, client
 * card and advance items and publish its changes as Rx streams. The in-memory order lives in
 * CurrentOrderProvider, which nearly every method reads, while changes are handed to use cases.
 * Most Completables that change an amount chain updatePriceForCurrentOrder last, so totals are
 * recomputed only after the change has completed. A background Rx chain started by the constructor
 * rechecks DataMatrix status of the current items on a timer and on demand, while init separately
 * starts tax updates and active-order observation.
 */
package ru.altevel.order.domain;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import ru.altevel.account.domain.SubscriptionHelper;
import ru.altevel.account.domain.model.Subscription;
import ru.altevel.base.data.prefs.PreferencesManager;
import ru.altevel.base.utils.RxEmptyEvent;
import ru.altevel.base.utils.UuidUtil;
import ru.altevel.clients.data.db.model.CashBoxClient;
import ru.altevel.fiscal.data.prefs.PrinterPreferencesHelper;
import ru.altevel.kirgizia.presentation.model.CatalogPositionModel;
import ru.altevel.loyalty.data.db.model.Discount;
import ru.altevel.loyalty.data.db.model.IDiscount;
import ru.altevel.loyalty.data.db.model.LoyaltyCard;
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue;
import ru.altevel.loyalty.domain.model.ClientLoyaltyCardVM;
import ru.altevel.mainmenu.data.db.model.MenuModifier;
import ru.altevel.mainmenu.data.db.model.MenuModifierAndGroup;
import ru.altevel.mainmenu.data.db.model.TaxationType;
import ru.altevel.mainmenu.domain.usecase.GetTaxesUseCase;
import ru.altevel.order.data.db.model.IOrderItem;
import ru.altevel.order.data.db.model.Order;
import ru.altevel.order.data.db.model.OrderItem;
import ru.altevel.order.data.db.model.OrderItemService;
import ru.altevel.order.data.db.model.OrderStatus;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.model.CurrentOrder;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.order.domain.usecase.ActiveOrdersUseCase;
import ru.altevel.order.domain.usecase.AddAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.ApplyLoyaltyDiscountUseCase;
import ru.altevel.order.domain.usecase.ApplyManualItemDiscountUseCase;
import ru.altevel.order.domain.usecase.ChangeOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixStatusUseCase;
import ru.altevel.order.domain.usecase.CheckDataMatrixUseCase;
import ru.altevel.order.domain.usecase.CreateOrderIfEmptySyncUseCase;
import ru.altevel.order.domain.usecase.CreditCountUseCase;
import ru.altevel.order.domain.usecase.DeferCurrentOrderSyncUseCase;
import ru.altevel.order.domain.usecase.OrderManagerActionsUseCase;
import ru.altevel.order.domain.usecase.RemoveOffsetAdvanceSyncUseCase;
import ru.altevel.order.domain.usecase.UpdateOffsetPrepaymentSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePrepaymentAmountSyncUseCase;
import ru.altevel.order.domain.usecase.UpdatePriceCurrentOrderSyncUseCase;

import static ru.altevel.base.utils.extensions.TimberExtensionsKt.timber;

/**
 * Holds no order data of its own besides two event subjects; order state comes from
 * currentOrderProvider and persisted data from orderRepository, so both must describe the same
 * order for the answers to agree.
 */
public class OrderManager implements IOrderManager {
    private final IOrderRepository orderRepository;
    private final PreferencesManager preferencesManager;
    private final PrinterPreferencesHelper printerPreferencesHelper;
    private final SubscriptionHelper subscriptionHelper;

    /**
     * Hot subject with no replay: it fires after a divide action's deferral has finished, and a
     * subscriber that joins after an emission never sees it.
     */
    private PublishSubject<Object> refreshCurrentOrderAfterDivideSubject = PublishSubject.create();

    /**
     * Callers push events in through getRefreshOrderAfterSnoPaymentSubject;
     * getCurrentOrderChangersUpdates turns each event into a fresh snapshot of the current order.
     */
    private PublishSubject<Object> refreshCurrentOrderAfterSnoPayment = PublishSubject.create();

    private final RemoveOffsetAdvanceSyncUseCase removeOffsetAdvanceSyncUseCase;
    private final CreateOrderIfEmptySyncUseCase createOrderIfEmptySyncUseCase;
    private final CreditCountUseCase creditInteractor;
    private final ApplyLoyaltyDiscountUseCase applyLoyaltyDiscountUseCase;
    private final CheckDataMatrixUseCase checkDataMatrixUseCase;
    private final CurrentOrderProvider currentOrderProvider;
    private final OrderManagerActionsUseCase orderManagerActionsUseCase;
    private final UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase;
    private final AddAdvanceSyncUseCase addAdvanceSyncUseCase;
    private final DeferCurrentOrderSyncUseCase deferCurrentOrderSyncUseCase;
    private final CheckDataMatrixStatusUseCase checkDataMatrixStatusUseCase;
    private final UpdatePrepaymentAmountSyncUseCase updatePrepaymentAmountSyncUseCase;
    private final UpdateOffsetPrepaymentSyncUseCase updateOffsetPrepaymentSyncUseCase;
    private final ChangeOffsetAdvanceSyncUseCase changeOffsetAdvanceSyncUseCase;
    private final ApplyManualItemDiscountUseCase applyManualItemDiscountUseCase;
    private final GetTaxesUseCase getTaxesUseCase;
    private final ActiveOrdersUseCase activeOrdersUseCase;

    public OrderManager(
            IOrderRepository orderRepository,
            PreferencesManager preferencesManager,
            PrinterPreferencesHelper printerPreferencesHelper,
            SubscriptionHelper subscriptionHelper,
            RemoveOffsetAdvanceSyncUseCase removeOffsetAdvanceSyncUseCase,
            CreateOrderIfEmptySyncUseCase createOrderIfEmptySyncUseCase,
            CreditCountUseCase creditInteractor,
            ApplyLoyaltyDiscountUseCase applyLoyaltyDiscountUseCase,
            CheckDataMatrixUseCase checkDataMatrixUseCase,
            CurrentOrderProvider currentOrderProvider,
            OrderManagerActionsUseCase orderManagerActionsUseCase,
            UpdatePriceCurrentOrderSyncUseCase updatePriceCurrentOrderSyncUseCase,
            AddAdvanceSyncUseCase addAdvanceSyncUseCase,
            DeferCurrentOrderSyncUseCase deferCurrentOrderSyncUseCase,
            CheckDataMatrixStatusUseCase checkDataMatrixStatusUseCase,
            UpdatePrepaymentAmountSyncUseCase updatePrepaymentAmountSyncUseCase,
            UpdateOffsetPrepaymentSyncUseCase updateOffsetPrepaymentSyncUseCase,
            ChangeOffsetAdvanceSyncUseCase changeOffsetAdvanceSyncUseCase,
            ApplyManualItemDiscountUseCase applyManualItemDiscountUseCase,
            GetTaxesUseCase getTaxesUseCase,
            ActiveOrdersUseCase activeOrdersUseCase
    ) {
        this.orderRepository = orderRepository;
        this.preferencesManager = preferencesManager;
        this.printerPreferencesHelper = printerPreferencesHelper;
        this.subscriptionHelper = subscriptionHelper;
        this.removeOffsetAdvanceSyncUseCase = removeOffsetAdvanceSyncUseCase;
        this.createOrderIfEmptySyncUseCase = createOrderIfEmptySyncUseCase;
        this.creditInteractor = creditInteractor;
        this.applyLoyaltyDiscountUseCase = applyLoyaltyDiscountUseCase;
        this.checkDataMatrixUseCase = checkDataMatrixUseCase;
        this.currentOrderProvider = currentOrderProvider;
        this.orderManagerActionsUseCase = orderManagerActionsUseCase;
        this.updatePriceCurrentOrderSyncUseCase = updatePriceCurrentOrderSyncUseCase;
        this.addAdvanceSyncUseCase = addAdvanceSyncUseCase;
        this.deferCurrentOrderSyncUseCase = deferCurrentOrderSyncUseCase;
        this.checkDataMatrixStatusUseCase = checkDataMatrixStatusUseCase;
        this.updatePrepaymentAmountSyncUseCase = updatePrepaymentAmountSyncUseCase;
        this.updateOffsetPrepaymentSyncUseCase = updateOffsetPrepaymentSyncUseCase;
        this.changeOffsetAdvanceSyncUseCase = changeOffsetAdvanceSyncUseCase;
        this.applyManualItemDiscountUseCase = applyManualItemDiscountUseCase;
        this.getTaxesUseCase = getTaxesUseCase;
        this.activeOrdersUseCase = activeOrdersUseCase;

        // Runs before the restore below, so the provider is initialised before createOrder is
        // called on it.
        currentOrderProvider.initCurrentOrder();

        // Restore the stored current order, unless it is a PVZ order
        UUID currentOrderId = preferencesManager.getCurrentOrderId();
        timber(this).i("current order id: %s", currentOrderId);
        if (currentOrderId != null) {
            timber(this).i("looking for order");
            Order order = orderRepository.queryOrderById(currentOrderId);
            if (order != null) {
                if (order.getNumberPvz() == null) {
                    List<IOrderItem> orderItems = orderRepository.queryAllOrderItemsByOrderId(currentOrderId);
                    // Service items are appended after the regular items, so when the order has
                    // regular items the list starts with one of them; getCurrentOrderTaxationType
                    // decides from the first element.
                    orderItems.addAll(orderRepository.queryOrderItemServiceByOrderId(currentOrderId));
                    currentOrderProvider.createOrder(order, orderItems, false);
                    logCurrentOrder();
                } else {
                    // Clearing the stored id stops the same order from being looked up on the next
                    // start; the provider keeps the state initCurrentOrder gave it. When no order
                    // matches the id, the stored id is left as it is.
                    preferencesManager.setCurrentOrderId(null);
                }
            }
        }

        // Started after the restore, so the first timer tick already sees the restored items.
        subscribeOnDataMatrixUpdates();
    }

    /**
     * Only starts the tax update and the active-order observer; the constructor does neither, so
     * these run only once a caller invokes init.
     */
    @Override
    public void init() {
        timber(this).i("Init order manager use cases");
        getTaxesUseCase.updateTaxes();
        activeOrdersUseCase.startObserveActiveOrders();
    }


    /**
     * Merges two sources of item lists: a timer on the io scheduler that takes a snapshot of the
     * provider's items every getTimeoutSeconds seconds (the first tick comes after one full
     * period, not at once), and the status-check subject that other code pushes lists into.
     * flatMapCompletable subscribes to each check as it arrives, so checks can overlap. An error
     * ends the whole chain, and the handler builds a new one, which restarts the timer from zero.
     */
    private void subscribeOnDataMatrixUpdates() {
        Observable.merge(
                Observable.interval(checkDataMatrixUseCase.getTimeoutSeconds(), TimeUnit.SECONDS, Schedulers.io())
                        .map(l -> currentOrderProvider.getOrderItems()),
                checkDataMatrixStatusUseCase.getCheckDataMatrixSubject()
        )
                .observeOn(Schedulers.io())
                .flatMapCompletable(o -> checkDataMatrixUseCase.updateDataMatrixStatus(false, o, false))

                .subscribe(() -> {}, e -> {
                    // Logged before resubscribing, so every failure that restarts the chain
                    // appears in the log.
                    timber(this).e(e);
                    // resubscribe so that the periodic check keeps running after an error
                    subscribeOnDataMatrixUpdates();
                });
    }

    /**
     * The order is read when this method is called, but the items are read only when the Single is
     * subscribed, inside the callable. The order's own taxation system wins; otherwise the first
     * item alone decides. For example, an order with no taxation system whose first item is a
     * service with no taxation type falls through to the printer default.
     */
    @Override
    public Single<TaxationType> getCurrentOrderTaxationType() {
        Order order = currentOrderProvider.getOrder();
        timber(this).i("getOrderTaxationType for order:");
        return Single.fromCallable(() -> {
            if (order != null && order.getTaxationSystem() != null) {
                TaxationType taxationSystem = order.getTaxationSystem();
                timber(this).i("get PVZ order taxation type: " + taxationSystem);
                if (taxationSystem != null) {
                    return taxationSystem;
                }
            }

            List<IOrderItem> orderItems = currentOrderProvider.getOrderItems();

            timber(this).i("get order taxation type found items:");
            logOrderItems(orderItems);

            // An empty order has nothing to decide from, so it gets the printer's default
            // taxation.
            if (orderItems.size() == 0) {
                return getDefaultTaxation();
            }

            IOrderItem firstItem = orderItems.get(0);
            timber(this).i("first order item: %s", getOrderItemNotNullDescription(firstItem));

            // Only element 0 is checked: an order whose first item is a service and whose second
            // is a product takes the service's type.
            if (firstItem instanceof OrderItemService) {
                TaxationType taxationType = ((OrderItemService) firstItem).getService().getTaxationType();
                return taxationType != null ? taxationType : getDefaultTaxation();
            } else if (firstItem.getProductVariationId() != null) {
                TaxationType taxationType = orderRepository.queryProductVariationById(firstItem.getProductVariationId()).getTaxationType();
                return taxationType != null ? taxationType : getDefaultTaxation();
            } else if (firstItem instanceof OrderItem) {
                // Without a variation id, an OrderItem may hold catalog JSON, which is parsed on
                // every call to read its integer tax system code.
                String catalogData = ((OrderItem) firstItem).getCatalogData();
                if (catalogData != null) {
                    Integer taxSystem = CatalogPositionModel.Companion.fromJson(catalogData).getTaxSystem();
                    return getKirgiziaTaxationType(taxSystem);
                } else {
                    return getDefaultTaxation();
                }
            }

            // Reached by a first item that is neither a service, nor has a variation id, nor is an
            // OrderItem.
            return getDefaultTaxation();

        });
    }

    /**
     * Maps the catalog's integer tax system code to a TaxationType; when the mapping yields null,
     * for example for a null or unmatched code, the printer default is used instead.
     */
    private TaxationType getKirgiziaTaxationType(Integer taxSystem) {
        TaxationType taxationType = TaxationType.getByKirgiziaTaxSystem(taxSystem);
        return taxationType != null ? taxationType : getDefaultTaxation();
    }

    /**
     * Converts the printer preference into the order-side TaxationType, so every fallback in
     * getCurrentOrderTaxationType shares one source.
     */
    private TaxationType getDefaultTaxation() {
        return TaxationType.transformFromPrinterTaxationType(printerPreferencesHelper.getDefaultTaxation());
    }

    /**
     * Returns true in every case, so deleting from the order is never refused by this check.
     */
    @Override
    public boolean canDeleteFromOrder() {
        return true;
    }

    @Override
    public String getComment() {
        // With no order loaded an empty string is returned; with an order, whatever the order
        // holds is passed through unchanged.
        String comment = currentOrderProvider.getOrder() != null ? currentOrderProvider.getOrder().getComment() : "";
        timber(this).i("getComment return: %s", comment);
        return comment;
    }

    /**
     * Synchronized on this instance, the same lock used by confirmBonusBallsForCurrentOrder and
     * getCurrentOrderClientLoyaltyCardVM. The order and its id must not be null. Nothing happens
     * unless the id matches the current order's id; a Done order empties the current order and
     * stores that, while any other status replaces the provider's order with the given one and
     * passes null for the items.
     */
    @Override
    public synchronized void nullCurrentOrderIdIfDone(Order order) {
        timber(this).i("nullCurrentOrderIdIfDone order:");
        logOrder(order);
        UUID currentOrderId = currentOrderProvider.getOrderId();
        timber(this).i("current order id: %s", currentOrderId);
        if (order.getId().equals(currentOrderId)) {

            if (order.getStatus() == OrderStatus.Done) {
                orderManagerActionsUseCase.emptyAndStoreInPrefCurrentOrder();
            } else {
                currentOrderProvider.updateOrder(order, null, false);
            }
        }
    }

    @Override
    public Completable deferCurrentOrder() {
        timber(this).i("deferCurrentOrder");
        return deferCurrentOrderSyncUseCase.deferCurrentOrder();
    }

    /**
     * Returns true when stock is short. With a variation remainder of 2 and a quantity of 3, 2 - 3
     * = -1 < 0 gives true. A null remainder is treated as untracked and never short. Modifiers are
     * checked only when the variation itself is not short.
     */
    @Override
    public boolean remaindersLeft(BigDecimal orderItemQuantity, BigDecimal variationRemainderQuantity, List<MenuModifierAndGroup> menuModifierAndGroupList) {
        timber(this).i("remaindersLeft orderItemQuantity: %s variationRemainderQuantity: %s", orderItemQuantity, variationRemainderQuantity);
        boolean hasNoRemainder = variationRemainderQuantity != null && variationRemainderQuantity.subtract(orderItemQuantity).compareTo(BigDecimal.ZERO) < 0;
        timber(this).i("no remainder left: %s", hasNoRemainder);
        if (!hasNoRemainder && menuModifierAndGroupList != null && !menuModifierAndGroupList.isEmpty()) {
            List<UUID> menuModifierIds = new ArrayList<>();
            for (MenuModifierAndGroup menuModifierAndGroup : menuModifierAndGroupList) {
                menuModifierIds.add(menuModifierAndGroup.getMenuModifierId());
            }

            // Any modifier whose remainder is below the item quantity marks the result short. The
            // loop goes on through the rest, but the flag is never reset to false.
            for (MenuModifier modifier : orderRepository.getMenuModifiersByListUUID(menuModifierIds)) {
                BigDecimal modifierQuantity = modifier.getRemainderQuantity();
                if (modifierQuantity != null && modifierQuantity.subtract(orderItemQuantity).compareTo(BigDecimal.ZERO) < 0) {
                    hasNoRemainder = true;
                }

            }
        }

        timber(this).i("return no remainder left: %s", hasNoRemainder);
        return hasNoRemainder;
    }

    @Override
    public UUID getCurrentOrderId() {
        timber(this).i("getCurrentOrderId");
        UUID orderId = currentOrderProvider.getOrderId();
        timber(this).i("return current order id: %s", orderId);
        return orderId;
    }

    /**
     * True as soon as any item is an advance; the loop stops at the first one found.
     */
    @Override
    public boolean isCurrentOrderAdvance() {
        timber(this).i("isCurrentOrderAdvance");
        boolean isAdvance = false;
        List<IOrderItem> orderItems = currentOrderProvider.getOrderItems();
        for (IOrderItem orderItem : orderItems) {
            if (orderItem.isAdvance()) {
                timber(this).i("found advance order item: %s", getOrderItemNotNullDescription(orderItem));
                isAdvance = true;
                break;
            }
        }
        timber(this).i("return is current order advance: %s", isAdvance);
        return isAdvance;
    }

    /**
     * Every condition must hold: bonus campaign support, a known client with a positive balance, a
     * loaded order whose total is at least 1, and no advance item. For example, a total of 0.50
     * gives false because 0.50 compares below ONE, and a balance of 0 gives false however large
     * the order.
     */
    @Override
    public boolean areBonusesAvailable() {
        return orderSupportBonusCampaign()
                && getClientBonusInformation() != null
                && getClientBonusInformation().getFirst() > 0
                && currentOrderProvider.getOrder() != null
                && currentOrderProvider.getOrder().getOrderTotalPrice().compareTo(BigDecimal.ONE) >= 0
                && currentOrderProvider.getAdvanceOrderItem() == null;
    }

    /**
     * With an order loaded, the discount's value and type are written into the order's loyalty
     * discount, so discount must not be null then. changeObject sets the manual flag to whether
     * the value is non-zero; for example, a value of 0 clears it. isDiscountApplied triggers a
     * price recompute that blocks the calling thread until it completes.
     */
    @Override
    public void setManualDiscount(Discount discount, boolean isDiscountApplied, boolean changeObject) {
        timber(this).i("setManualDiscount discountValue: %s", discount);
        if (currentOrderProvider.getOrder() != null) {
            currentOrderProvider.getOrder().setLoyaltyDiscount(discount.getDiscountValue(), discount.getDiscountType());
        }

        if (changeObject && currentOrderProvider.getOrder() != null) {
            currentOrderProvider.getOrder().setManualDiscount(discount.getDiscountValue().compareTo(BigDecimal.ZERO) != 0);
        }

        if (isDiscountApplied) {
            updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder().blockingAwait();
        }
    }

    /**
     * When no order is loaded a new Discount is returned instead of null; otherwise it returns the
     * same loyalty discount that getCurrentOrderDiscount returns.
     */
    @Override
    public IDiscount getCurrentOrderManualDiscount() {
        timber(this).i("getCurrentOrderManualDiscount");
        if (currentOrderProvider.getOrder() != null) {
            return currentOrderProvider.getOrder().getLoyaltyDiscount();
        }
        timber(this).i("return empty discount");
        return new Discount();
    }

    /**
     * Returns the order's loyalty discount, which setManualDiscount also writes into; with no
     * order a new empty Discount is returned.
     */
    @Override
    public IDiscount getCurrentOrderDiscount() {
        timber(this).i("getCurrentOrderDiscount");
        if (currentOrderProvider.getOrder() != null) {
            return currentOrderProvider.getOrder().getLoyaltyDiscount();
        }
        timber(this).i("return empty discount");
        return new Discount();
    }

    @Override
    public Completable applyManualDiscountToOrderItem(UUID orderItemId, Discount discount) {
        return applyManualItemDiscountUseCase.applyManualDiscountToOrderItem(orderItemId, discount);
    }

    /**
     * Logs each event that passes through; the events themselves come from the loyalty use case's
     * subject unchanged.
     */
    @Override
    public Observable<Boolean> getAnyDiscountAppliedObservable() {
        return applyLoyaltyDiscountUseCase.getHighlightDiscountButtonSubject()
                .doOnNext(o -> timber(this).i("is any discount applied event: %s", o));
    }

    /**
     * Returns a pair of the client's bonus balance (first) and full name (second). It returns null
     * when there is no current order id or when no client row matches the order's client id;
     * areBonusesAvailable depends on both cases.
     */
    @Override
    public Pair<Long, String> getClientBonusInformation() {
        timber(this).i("[MOB-5187] getClientBonusInformation");
        if (currentOrderProvider.getOrderId() == null) {
            return null;
        }
        CashBoxClient client = orderRepository.queryCashBoxClientById(currentOrderProvider.getOrder().getClientId());
        if (client == null) {
            return null;
        }
        long totalBonusBalance = client.getBonusBalance();
        String clientName = client.getFullName();
        timber(this).i("[MOB-5187] return balls quantity: %s client name: %s", totalBonusBalance, clientName);
        return new Pair<>(totalBonusBalance, clientName);
    }

    /**
     * The && chain short-circuits, so the repository query and the subscription check run only
     * after a loaded order has been confirmed, and the client id is checked before the tariff.
     */
    @Override
    public boolean orderSupportBonusCampaign() {
        timber(this).i("orderSupportBonusCampaign");
        boolean result = currentOrderProvider.getOrder() != null
                && orderRepository.queryBonusLoyaltyCampaignIsActive()
                && currentOrderProvider.getOrder().getClientId() != null
                && doesTariffIncludeBonuses();
        timber(this).i("return result: %s", result);
        return result;
    }

    /**
     * Reads the tariff's BONUS subscription flag, which orderSupportBonusCampaign checks last.
     */
    private boolean doesTariffIncludeBonuses() {
        timber(this).i("doesTariffIncludeBonuses");
        boolean enabled = subscriptionHelper.isEnabled(Subscription.BONUS);
        timber(this).i("return: %s", enabled);
        return enabled;
    }

    /**
     * Only stores the amount on the order; it does not recompute prices. It does nothing when no
     * order is loaded.
     */
    @Override
    public synchronized void confirmBonusBallsForCurrentOrder(long bonusAmount) {
        timber(this).i("[MOB-5187] confirmBonusBallsForCurrentOrder bonusBallsSum: %s", bonusAmount);
        if (currentOrderProvider.getOrder() != null) {
            timber(this).i("[MOB-5187] set applied bonus balls quantity");
            currentOrderProvider.getOrder().setAppliedBonusBallsQuantity(bonusAmount);
        }
    }

    @Override
    public Completable setLoyaltyCardForCurrentOrderAndSavePrice(UUID clientId, UUID cardId) {
        return updatePriceCurrentOrderSyncUseCase.setLoyaltyCardForCurrentOrderAndSavePrice(clientId, cardId);
    }

    /**
     * Each snapshot is mapped to its client id, or to NIL_UUID when there is no order or no
     * client, so the stream never carries null. distinctUntilChanged then passes only changes:
     * adding items without changing the client emits nothing, while clearing the client emits
     * NIL_UUID once.
     */
    @Override
    public Observable<UUID> getOrderClientUpdates() {
        return currentOrderProvider.getCurrentOrderPublishSubject()
                .map(currentOrder -> currentOrder.getOrder() != null && currentOrder.getOrder().getClientId() != null
                        ? currentOrder.getOrder().getClientId()
                        : UuidUtil.NIL_UUID)
                .doOnNext(id -> timber(this).i("order client id event: %s", id))
                .distinctUntilChanged();
    }

    /**
     * Returns null when no order is loaded. For an order with a PVZ number it builds the model
     * from the order's own fields. Otherwise a client row is required, and null is returned
     * without one; the loyalty card is optional.
     */
    @Override
    public synchronized ClientLoyaltyCardVM getCurrentOrderClientLoyaltyCardVM() {
        timber(this).i("getCurrentOrderClientLoyaltyCardVM");

        if (currentOrderProvider.getOrder() == null) {
            timber(this).i("current order is null");
            return null;
        }else if(currentOrderProvider.getOrder().getNumberPvz() != null) {
            timber(this).i("current order is PVZ");
            return getClientInfoFromPVZOrder();
        }

        UUID clientId = currentOrderProvider.getOrder().getClientId();
        UUID cardId = currentOrderProvider.getOrder().getLoyaltyCardId();
        timber(this).i("client id: %s, card id: %s", clientId, cardId);
        LoyaltyCard loyaltyCard = null;
        if (cardId != null) {
            loyaltyCard = orderRepository.queryLoyaltyCardById(cardId);
        }
        ClientLoyaltyCardVM clientLoyaltyCardVM = new ClientLoyaltyCardVM();

        timber(this).i("found loyalty card: %s", loyaltyCard);
        CashBoxClient client = orderRepository.queryCashBoxClientById(clientId);
        timber(this).i("found cash box client: %s", client);

        if (client == null) {
            return null;
        }

        clientLoyaltyCardVM.setClientName(client.getFullName());
        clientLoyaltyCardVM.setEmail(client.getEmail());
        clientLoyaltyCardVM.setPhone(client.getFirstPhoneNum());
        clientLoyaltyCardVM.setBonusBalance(client.getBonusBalance());
        clientLoyaltyCardVM.setCustomerData(client.getCustomerData());
        clientLoyaltyCardVM.setCustomerInn(client.getCustomerInn());

        if (loyaltyCard != null) {
            clientLoyaltyCardVM.setLoyaltyCardName(loyaltyCard.getNumber());
            // Only the first discount value of the card is shown, with "%" appended to its text,
            // so a percent of 10 is shown as 10%.
            List<LoyaltyCardDiscountValue> loyaltyCardDiscountValues = orderRepository.queryLoyaltyCardDiscountValueByLoyaltyCardId(loyaltyCard.getId());
            if (!loyaltyCardDiscountValues.isEmpty()) {
                clientLoyaltyCardVM.setDiscountPercent(loyaltyCardDiscountValues.get(0).getDiscountPercent() + "%");
            }
        }
        return clientLoyaltyCardVM;
    }

    /**
     * Fills only INN and customer data from the order, with a null customer name shown as an empty
     * string; the other fields keep the model's defaults.
     */
    private ClientLoyaltyCardVM getClientInfoFromPVZOrder() {
        Order order = currentOrderProvider.getOrder();
        ClientLoyaltyCardVM clientLoyaltyCardVM = new ClientLoyaltyCardVM();
        if (order != null) {
            String customerName = order.getCustomerName();
            clientLoyaltyCardVM.setCustomerInn(order.getCustomerInn());
            clientLoyaltyCardVM.setCustomerData(customerName == null ? "" : customerName);
        }
        return clientLoyaltyCardVM;
    }

    /**
     * Resolves the client from the current order's client id, with the card used only in the log
     * message, so a current order must be loaded.
     */
    private CashBoxClient geClientFromLoyaltyCard(LoyaltyCard loyaltyCard) {
        timber(this).i("geClientFromLoyaltyCard loyaltyCard: %s", loyaltyCard);
        CashBoxClient cashBoxClient = orderRepository.queryCashBoxClientById(currentOrderProvider.getOrder().getClientId());
        timber(this).i("return cash box client: %s", cashBoxClient);

        return cashBoxClient;
    }

    /**
     * The event is emitted only after deferCurrentOrder completes; if the deferral fails,
     * subscribers to refreshCurrentOrderAfterDivideUpdates get nothing.
     */
    @Override
    public Completable refreshCurrentOrderAfterDivideAction() {
        timber(this).i("refreshCurrentOrderAfterDivideAction");
        return  deferCurrentOrder()
                .andThen(Completable.fromAction(() -> {
                    refreshCurrentOrderAfterDivideSubject.onNext(RxEmptyEvent.build());
                }));
    }

    @Override
    public PublishSubject<Object> refreshCurrentOrderAfterDivideUpdates() {
        return refreshCurrentOrderAfterDivideSubject;
    }

    /**
     * Both sources are merged and debounced for 100 ms on the io scheduler, so a burst collapses
     * into its last event. For example, three changes 30 ms apart produce one event about 100 ms
     * after the third. Events arrive on an io thread.
     */
    @Override
    public Observable<CurrentOrder> getCurrentOrderChangersUpdates() {
        return Observable
                .merge(refreshCurrentOrderAfterSnoPayment
                            .map(o -> currentOrderProvider.getCurrentOrder()),
                          currentOrderProvider.getCurrentOrderPublishSubject()
                 )
                .debounce(100, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext(event -> timber(this).i("current order changes event"));
    }

    @Override
    public Observable<IOrderItem> getCurrentOrderAddedOrUpdatedItemUpdates() {
        return currentOrderProvider.getCurrentOrderAddedOrUpdatedItemPublishSubject();
    }

    /**
     * Returns a static subject from OrderInteractorSubjectProvider rather than one held by this
     * instance, so every holder of it shares the same events.
     */
    @Override
    public Subject<Object> getShowCurrentOrderEvent() {
        return OrderInteractorSubjectProvider.getCurrentOrderShowUpdateSubject();
    }

    @Override
    public Subject<Object> getRefreshOrderAfterSnoPaymentSubject() {
        return refreshCurrentOrderAfterSnoPayment;
    }

    @Override
    public Observable<Order> doneCurrentOrderUpdates() {
        return orderManagerActionsUseCase.getDoneCurrentOrderSubject();
    }

    /**
     * Emits for every snapshot, with no distinct filter, so the same value can repeat.
     */
    @Override
    public Observable<Boolean> hasOffsetAdvanceUpdates() {
        return currentOrderProvider.getCurrentOrderPublishSubject()
                .map(currentOrder -> currentOrder.getOffsetAdvanceOrderItem() != null);
    }

    /**
     * The price recompute is subscribed only after the prepayment update completes; if the update
     * errors, prices are not recomputed.
     */
    @Override
    public Completable setOrderItemPrepaymentAmount(IOrderItem orderItem, BigDecimal amount) {
        timber(this).i("setOrderItemPrepaymentAmount orderItem: %s amount: %s", orderItem, amount);

        return updatePrepaymentAmountSyncUseCase.setOrderItemPrepaymentAmount(orderItem, amount)
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }

    /**
     * Same order of steps as setOrderItemPrepaymentAmount, but it writes the offset prepayment.
     */
    @Override
    public Completable setOrderItemOffsetPrepaymentAmount(IOrderItem orderItem, BigDecimal amount) {
        timber(this).i("setOrderItemOffsetPrepaymentAmount orderItem: %s amount: %s", orderItem, amount);

        return updateOffsetPrepaymentSyncUseCase.setOrderItemOffsetPrepayment(orderItem, amount)
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }


    /**
     * doOnComplete refreshes the item in the provider before andThen subscribes to the price
     * recompute, so the recompute sees the changed item.
     */
    @Override
    public Completable setOrderItemInitialCreditPaymentAmount(IOrderItem orderItem, BigDecimal amount) {
        return creditInteractor.setOrderItemInitialCreditPaymentAmount(orderItem, amount)
                .doOnComplete(() -> currentOrderProvider.updateItem(orderItem))
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }

    /**
     * The credit amount is set first, then the order is repriced; an error in the first step skips
     * the repricing.
     */
    @Override
    public Completable setOrderItemCreditPaymentAmount(IOrderItem orderItem, BigDecimal amount) {
        return creditInteractor.setOrderItemCreditPaymentAmount(orderItem, amount)
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }

    /**
     * Creates an order first if none exists and discards the value it emits, then adds the
     * advance, then reprices; each step waits for the one before it.
     */
    @Override
    public Completable addAdvanceOrderItem(BigDecimal advanceAmount, int servicePaymentStatus) {
        timber(this).i("addAdvanceOrderItem amount: %s", advanceAmount);

        return createOrderIfEmptySyncUseCase.createOrderIfEmpty()
                .ignoreElement()
                .andThen(addAdvanceSyncUseCase.addAdvanceToOrder(advanceAmount, servicePaymentStatus))
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }

    /**
     * Returns zero when there is no offset advance item or when it has no custom payment amount.
     */
    @Override
    public BigDecimal getOffsetAdvanceAmount() {
        timber(this).i("getOffsetAdvanceAmount");
        IOrderItem offsetAdvance = currentOrderProvider.getOffsetAdvanceOrderItem();
        timber(this).i("found offset advance order item: %s", offsetAdvance);
        return offsetAdvance != null && offsetAdvance.getCustomPaymentAmount() != null
                ? offsetAdvance.getCustomPaymentAmount()
                : BigDecimal.ZERO;
    }

    /**
     * The offset advance is changed before repricing, so the new total reflects the new amount.
     */
    @Override
    public Completable setOffsetAdvance(BigDecimal advanceAmount) {
        timber(this).i("setOffsetAdvance amount: %s", advanceAmount);

        return changeOffsetAdvanceSyncUseCase.setOffsetAdvance(advanceAmount)
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }

    /**
     * The advance is removed before repricing, so the recomputed total no longer includes it.
     */
    @Override
    public Completable removeOffsetAdvance() {
        return removeOffsetAdvanceSyncUseCase.removeOffsetAdvance()
                .andThen(updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder());
    }

    @Override
    public Completable updatePriceForCurrentOrder() {
        timber(this).i("updatePriceForCurrentOrder");
        return updatePriceCurrentOrderSyncUseCase.updatePriceForCurrentOrder();
    }

    private void logOrder(Order order) {
        orderManagerActionsUseCase.logOrder();
    }

    private void logCurrentOrder() {
        orderManagerActionsUseCase.logOrder();
    }

    private void logOrderItems(List<IOrderItem> orderItems) {
        orderManagerActionsUseCase.logOrderItems(orderItems);
    }


    /**
     * Gives log calls the text "null" for a missing item, so they don't call getDescription on
     * null.
     */
    private String getOrderItemNotNullDescription(IOrderItem orderItem) {
        return orderItem != null ? orderItem.getDescription() : "null";
    }
}
