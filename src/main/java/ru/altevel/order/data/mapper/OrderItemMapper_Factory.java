package ru.altevel.order.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.mainmenu.data.mapper.MarkingDataMapper;
import ru.altevel.mainmenu.data.mapper.MenuCategoryMapper;
import ru.altevel.mainmenu.data.mapper.MenuProductMapper;
import ru.altevel.mainmenu.data.mapper.ProductVariationMapper;

/**
 * Assembles an OrderItemMapper from nine mappers: the order-level OrderMapper, discount, modifier,
 * loyalty and payment-method mappers from this package, and four menu-related mappers from the
 * mainmenu package. The constructor and create() only store the providers; every get() asks each
 * of the nine providers for an instance and passes them to newInstance, which calls the
 * OrderItemMapper constructor. Nothing is cached here, so repeated get() calls produce distinct
 * mappers.
 */
public final class OrderItemMapper_Factory implements Factory<OrderItemMapper> {
  /**
   * The OrderMapper obtained through this provider carries its own DiscountMapper, separate from
   * the one resolved below; whether the two are the same object depends on the providers supplied.
   */
  private final Provider<OrderMapper> orderMapperProvider;

  private final Provider<DiscountMapper> discountMapperProvider;

  private final Provider<MenuProductMapper> menuProductMapperProvider;

  private final Provider<ProductVariationMapper> productVariationMapperProvider;

  private final Provider<MenuCategoryMapper> menuCategoryMapperProvider;

  private final Provider<MarkingDataMapper> markingDataMapperProvider;

  /**
   * Supplies the MenuModifierAndGroupMapper, which takes no inputs of its own.
   */
  private final Provider<MenuModifierAndGroupMapper> mmAndGroupMapperProvider;

  private final Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider;

  private final Provider<PaymentMethodMapper> paymentMethodMapperProvider;

  /**
   * Providers are not checked for null; a null one surfaces as a NullPointerException only when
   * get() reaches it.
   */
  public OrderItemMapper_Factory(Provider<OrderMapper> orderMapperProvider,
      Provider<DiscountMapper> discountMapperProvider,
      Provider<MenuProductMapper> menuProductMapperProvider,
      Provider<ProductVariationMapper> productVariationMapperProvider,
      Provider<MenuCategoryMapper> menuCategoryMapperProvider,
      Provider<MarkingDataMapper> markingDataMapperProvider,
      Provider<MenuModifierAndGroupMapper> mmAndGroupMapperProvider,
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider) {
    this.orderMapperProvider = orderMapperProvider;
    this.discountMapperProvider = discountMapperProvider;
    this.menuProductMapperProvider = menuProductMapperProvider;
    this.productVariationMapperProvider = productVariationMapperProvider;
    this.menuCategoryMapperProvider = menuCategoryMapperProvider;
    this.markingDataMapperProvider = markingDataMapperProvider;
    this.mmAndGroupMapperProvider = mmAndGroupMapperProvider;
    this.appliedLoyaltyCampaignInfoMapperProvider = appliedLoyaltyCampaignInfoMapperProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
  }

  @Override
  public OrderItemMapper get() {
    // Arguments are evaluated left to right, so the providers are queried in field order,
    // OrderMapper first and PaymentMethodMapper last. If any provider throws, the later ones are
    // never called and no OrderItemMapper is built.
    return newInstance(orderMapperProvider.get(), discountMapperProvider.get(), menuProductMapperProvider.get(), productVariationMapperProvider.get(), menuCategoryMapperProvider.get(), markingDataMapperProvider.get(), mmAndGroupMapperProvider.get(), appliedLoyaltyCampaignInfoMapperProvider.get(), paymentMethodMapperProvider.get());
  }

  public static OrderItemMapper_Factory create(Provider<OrderMapper> orderMapperProvider,
      Provider<DiscountMapper> discountMapperProvider,
      Provider<MenuProductMapper> menuProductMapperProvider,
      Provider<ProductVariationMapper> productVariationMapperProvider,
      Provider<MenuCategoryMapper> menuCategoryMapperProvider,
      Provider<MarkingDataMapper> markingDataMapperProvider,
      Provider<MenuModifierAndGroupMapper> mmAndGroupMapperProvider,
      Provider<AppliedLoyaltyCampaignInfoMapper> appliedLoyaltyCampaignInfoMapperProvider,
      Provider<PaymentMethodMapper> paymentMethodMapperProvider) {
    // Parameter order must line up with the constructor. Each of the nine types is distinct, so a
    // misordered call is rejected at compile time.
    return new OrderItemMapper_Factory(orderMapperProvider, discountMapperProvider, menuProductMapperProvider, productVariationMapperProvider, menuCategoryMapperProvider, markingDataMapperProvider, mmAndGroupMapperProvider, appliedLoyaltyCampaignInfoMapperProvider, paymentMethodMapperProvider);
  }

  public static OrderItemMapper newInstance(OrderMapper orderMapper, DiscountMapper discountMapper,
      MenuProductMapper menuProductMapper, ProductVariationMapper productVariationMapper,
      MenuCategoryMapper menuCategoryMapper, MarkingDataMapper markingDataMapper,
      MenuModifierAndGroupMapper mmAndGroupMapper,
      AppliedLoyaltyCampaignInfoMapper appliedLoyaltyCampaignInfoMapper,
      PaymentMethodMapper paymentMethodMapper) {
    // Lets a caller that already holds all nine mappers construct an OrderItemMapper directly,
    // without any providers.
    return new OrderItemMapper(orderMapper, discountMapper, menuProductMapper, productVariationMapper, menuCategoryMapper, markingDataMapper, mmAndGroupMapper, appliedLoyaltyCampaignInfoMapper, paymentMethodMapper);
  }
}
