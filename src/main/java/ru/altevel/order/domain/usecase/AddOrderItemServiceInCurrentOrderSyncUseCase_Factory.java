/*
 * Builds AddOrderItemServiceInCurrentOrderSyncUseCase for Dagger from twelve dependencies. One
 * Provider per constructor parameter is kept, and none is called until get(). get() draws a value
 * from each in declaration order and passes them to newInstance, the single place that invokes the
 * use case constructor. Several inputs are other use cases from this package
 * (CreateOrderIfEmptySyncUseCase, AddLoyaltyCardToOrderSyncUseCase,
 * UpdatePriceCurrentOrderSyncUseCase and GetOrderSnoUseCase), so building this use case also asks
 * their providers for those. create is the static route to the factory itself, and all five
 * parameter lists keep the same order.
 */
package ru.altevel.order.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.appointment.data.IAppointmentRepository;
import ru.altevel.base.data.db.transaction.ITransactionSessionFactory;
import ru.altevel.loyalty.data.repository.LoyaltyCardRepository;
import ru.altevel.mainmenu.data.repository.contract.IServiceRepository;
import ru.altevel.mainmenu.data.repository.contract.ISpecialistRepository;
import ru.altevel.order.data.repository.contract.IOrderRepository;
import ru.altevel.order.domain.provider.CurrentOrderProvider;
import ru.altevel.settings.data.SettingsRepository;

public final class AddOrderItemServiceInCurrentOrderSyncUseCase_Factory implements Factory<AddOrderItemServiceInCurrentOrderSyncUseCase> {
  /**
   * Providers are held unresolved, so storing them builds nothing. Each get() call asks them
   * again, which leaves any reuse of instances to the providers.
   */
  private final Provider<CreateOrderIfEmptySyncUseCase> createOrderUseCaseProvider;

  private final Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider;

  private final Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceSyncUseCaseProvider;

  private final Provider<IOrderRepository> orderRepositoryProvider;

  private final Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider;

  private final Provider<IServiceRepository> serviceRepositoryProvider;

  private final Provider<ISpecialistRepository> specialistRepositoryProvider;

  /**
   * IAppointmentRepository comes from the appointment package. This provider is resolved together
   * with the order and service repositories, so all of them must be bindable for get() to succeed.
   */
  private final Provider<IAppointmentRepository> appointmentRepositoryProvider;

  /**
   * ITransactionSessionFactory is also a dependency of
   * AddOrIncrementOrderItemInCurrentOrderSyncUseCase_Factory above. Each of the two factories
   * requests it separately on every get().
   */
  private final Provider<ITransactionSessionFactory> sessionFactoryProvider;

  private final Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider;

  /**
   * Named like the use case's parameter, but this field holds a Provider of CurrentOrderProvider,
   * which is unwrapped once per get() call.
   */
  private final Provider<CurrentOrderProvider> currentOrderProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Takes the twelve providers in the same order as the use case constructor and keeps them
   * unchecked. A null provider surfaces as NullPointerException only when get() runs.
   */
  public AddOrderItemServiceInCurrentOrderSyncUseCase_Factory(
      Provider<CreateOrderIfEmptySyncUseCase> createOrderUseCaseProvider,
      Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<ISpecialistRepository> specialistRepositoryProvider,
      Provider<IAppointmentRepository> appointmentRepositoryProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    this.createOrderUseCaseProvider = createOrderUseCaseProvider;
    this.addLoyaltyCardToOrderSyncUseCaseProvider = addLoyaltyCardToOrderSyncUseCaseProvider;
    this.updatePriceSyncUseCaseProvider = updatePriceSyncUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.loyaltyCardRepositoryProvider = loyaltyCardRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.specialistRepositoryProvider = specialistRepositoryProvider;
    this.appointmentRepositoryProvider = appointmentRepositoryProvider;
    this.sessionFactoryProvider = sessionFactoryProvider;
    this.getOrderSnoUseCaseProvider = getOrderSnoUseCaseProvider;
    this.currentOrderProvider = currentOrderProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
  }

  @Override
  public AddOrderItemServiceInCurrentOrderSyncUseCase get() {
    // Arguments are evaluated left to right, so createOrderUseCaseProvider is queried first and
    // settingsRepositoryProvider last. For example, an exception from the fifth provider,
    // loyaltyCardRepositoryProvider, stops the chain before serviceRepositoryProvider is asked,
    // and nothing is returned.
    return newInstance(createOrderUseCaseProvider.get(), addLoyaltyCardToOrderSyncUseCaseProvider.get(), updatePriceSyncUseCaseProvider.get(), orderRepositoryProvider.get(), loyaltyCardRepositoryProvider.get(), serviceRepositoryProvider.get(), specialistRepositoryProvider.get(), appointmentRepositoryProvider.get(), sessionFactoryProvider.get(), getOrderSnoUseCaseProvider.get(), currentOrderProvider.get(), settingsRepositoryProvider.get());
  }

  /**
   * Static way to obtain the factory, taking exactly the constructor's parameters.
   */
  public static AddOrderItemServiceInCurrentOrderSyncUseCase_Factory create(
      Provider<CreateOrderIfEmptySyncUseCase> createOrderUseCaseProvider,
      Provider<AddLoyaltyCardToOrderSyncUseCase> addLoyaltyCardToOrderSyncUseCaseProvider,
      Provider<UpdatePriceCurrentOrderSyncUseCase> updatePriceSyncUseCaseProvider,
      Provider<IOrderRepository> orderRepositoryProvider,
      Provider<LoyaltyCardRepository> loyaltyCardRepositoryProvider,
      Provider<IServiceRepository> serviceRepositoryProvider,
      Provider<ISpecialistRepository> specialistRepositoryProvider,
      Provider<IAppointmentRepository> appointmentRepositoryProvider,
      Provider<ITransactionSessionFactory> sessionFactoryProvider,
      Provider<GetOrderSnoUseCase> getOrderSnoUseCaseProvider,
      Provider<CurrentOrderProvider> currentOrderProvider,
      Provider<SettingsRepository> settingsRepositoryProvider) {
    return new AddOrderItemServiceInCurrentOrderSyncUseCase_Factory(createOrderUseCaseProvider, addLoyaltyCardToOrderSyncUseCaseProvider, updatePriceSyncUseCaseProvider, orderRepositoryProvider, loyaltyCardRepositoryProvider, serviceRepositoryProvider, specialistRepositoryProvider, appointmentRepositoryProvider, sessionFactoryProvider, getOrderSnoUseCaseProvider, currentOrderProvider, settingsRepositoryProvider);
  }

  /**
   * Constructs the use case from already-resolved dependencies, so it can be used without
   * providers. It is also the only path get() uses to create an instance.
   */
  public static AddOrderItemServiceInCurrentOrderSyncUseCase newInstance(
      CreateOrderIfEmptySyncUseCase createOrderUseCase,
      AddLoyaltyCardToOrderSyncUseCase addLoyaltyCardToOrderSyncUseCase,
      UpdatePriceCurrentOrderSyncUseCase updatePriceSyncUseCase, IOrderRepository orderRepository,
      LoyaltyCardRepository loyaltyCardRepository, IServiceRepository serviceRepository,
      ISpecialistRepository specialistRepository, IAppointmentRepository appointmentRepository,
      ITransactionSessionFactory sessionFactory, GetOrderSnoUseCase getOrderSnoUseCase,
      CurrentOrderProvider currentOrderProvider, SettingsRepository settingsRepository) {
    return new AddOrderItemServiceInCurrentOrderSyncUseCase(createOrderUseCase, addLoyaltyCardToOrderSyncUseCase, updatePriceSyncUseCase, orderRepository, loyaltyCardRepository, serviceRepository, specialistRepository, appointmentRepository, sessionFactory, getOrderSnoUseCase, currentOrderProvider, settingsRepository);
  }
}
