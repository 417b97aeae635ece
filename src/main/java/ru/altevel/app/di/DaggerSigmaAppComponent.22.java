package ru.altevel.app.di;
import com.altevel.beertap.di.BeerTapComponent;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment;
import com.altevel.beertap.presentation.tapstab.ui.fragment.SelectTapVolumeFragment_MembersInjector;
import ru.altevel.account.di.AccountComponent;
import ru.altevel.account.presentation.presenter.DrawerMenuPresenter;
import ru.altevel.account.presentation.ui.activity.BaseActivity;
import ru.altevel.account.presentation.ui.activity.BaseActivity_MembersInjector;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment;
import ru.altevel.account.presentation.ui.fragment.DrawerMenuFragment_MembersInjector;
import ru.altevel.appointment.di.AppointmentsComponent;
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
import ru.altevel.auth.di.auth.AuthComponent;
import ru.altevel.auth.presentation.presenter.ActivationCodePresenter;
import ru.altevel.auth.presentation.presenter.ActivationLoadPresenter;
import ru.altevel.auth.presentation.presenter.ActivationPinPresenter;
import ru.altevel.auth.presentation.presenter.AuthByDeviceCodePresenter;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationCodeFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationLoadFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment;
import ru.altevel.auth.presentation.ui.fragment.ActivationPinFragment_MembersInjector;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment;
import ru.altevel.auth.presentation.ui.fragment.AuthByDeviceCodeFragment_MembersInjector;
import ru.altevel.base.domain.usecase.Updater;
import ru.altevel.base.presentation.ui.activities.CoreActivity_MembersInjector;
import ru.altevel.base.presentation.ui.fragments.BaseFragment_MembersInjector;
import ru.altevel.mainmenu.domain.usecase.CreateServiceUseCase;
import ru.altevel.marketing.domain.usecase.GetBannerUseCase;
import ru.altevel.order.di.advance.AdvanceComponent;
import ru.altevel.order.di.advance.AdvanceModule;
import ru.altevel.order.presentation.payment.advance.presenter.AdvanceSumInputPresenter;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment;
import ru.altevel.order.presentation.payment.advance.ui.fragment.AdvanceSumInputFragment_MembersInjector;

/**
 * Root of the app's Dagger graph. Each nested subcomponent keeps a reference to
 * SigmaAppComponentImpl and takes its app-level dependencies from there. Presenters and use cases
 * are built with new on every request, so no screen shares one with another.
 */
public final class DaggerSigmaAppComponent {

    /**
     * Subcomponent for the drawer and the base activity. It holds no state of its own besides the
     * parent reference, so it can be created as often as needed.
     */
    private static final class AccountComponentImpl implements AccountComponent {

        private final AccountComponentImpl accountComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AccountComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                ru.altevel.account.di.AccountModule accountModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * Builds a new GetBannerUseCase on every call. Its only caller is drawerMenuPresenter(),
         * so each drawer presenter gets its own use case.
         */
        private GetBannerUseCase getBannerUseCase() {
            return new GetBannerUseCase(
                            sigmaAppComponentImpl.remoteConfigProvider(),
                            sigmaAppComponentImpl.bannersPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.featureHelper());
        }

        /**
         * The arguments are positional and must follow the DrawerMenuPresenter constructor's
         * parameter order. Two dependencies of the same type could be swapped here without a
         * compile error.
         */
        private DrawerMenuPresenter drawerMenuPresenter() {
            return new DrawerMenuPresenter(
                            sigmaAppComponentImpl.provideCredentialsManagerProvider.get(),
                            sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.subscriptionHelperProvider.get(),
                            sigmaAppComponentImpl.featureHelper(),
                            sigmaAppComponentImpl.buildInfoProvider.get(),
                            sigmaAppComponentImpl.tariffsPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(),
                            getBannerUseCase());
        }

        /**
         * Injection changes the passed activity in place; the returned instance is the same object
         * and is dropped.
         */
        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(DrawerMenuFragment fragment) {
            injectDrawerMenuFragment(fragment);
        }

        /**
         * The CoreActivity member is set before the BaseActivity members, so superclass fields are
         * filled before subclass fields. Keep that order when adding members. Every value here
         * comes from an app-level provider, so the activity gets whatever instance those providers
         * return.
         */
        private BaseActivity injectBaseActivity(BaseActivity instance) {
            CoreActivity_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            BaseActivity_MembersInjector.injectPreferencesManager(
                    instance, sigmaAppComponentImpl.providePreferencesManagerProvider.get());
            BaseActivity_MembersInjector.injectAccountInfoPrefs(
                    instance, sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get());
            BaseActivity_MembersInjector.injectBuildInfoProvider(
                    instance, sigmaAppComponentImpl.buildInfoProvider.get());
            BaseActivity_MembersInjector.injectGlobalAlertSubscriptions(
                    instance, sigmaAppComponentImpl.globalAlertsSubscriptionsProvider.get());
            BaseActivity_MembersInjector.injectGlobalAlertUseCase(
                    instance, sigmaAppComponentImpl.globalAlertUseCaseProvider.get());
            BaseActivity_MembersInjector.injectUnauthorisedEventHandler(
                    instance, sigmaAppComponentImpl.unauthorisedEventHandlerProvider.get());
            BaseActivity_MembersInjector.injectNotificationEvents(
                    instance, sigmaAppComponentImpl.appNotificationEventsProvider.get());
            BaseActivity_MembersInjector.injectAppDialogHandler(
                    instance, sigmaAppComponentImpl.appDialogHandlerProvider.get());
            return instance;
        }

        /**
         * Each call builds a fresh DrawerMenuPresenter. Injecting the same fragment twice replaces
         * its presenter rather than reusing the old one.
         */
        private DrawerMenuFragment injectDrawerMenuFragment(DrawerMenuFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            DrawerMenuFragment_MembersInjector.injectPresenter(instance, drawerMenuPresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the advance sum input screen.
     */
    private static final class AdvanceComponentImpl implements AdvanceComponent {

        private final AdvanceComponentImpl advanceComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AdvanceComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                AdvanceModule advanceModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * A new presenter per injection. Both dependencies come from app-level providers, so their
         * lifetime is decided by the parent graph, not here.
         */
        private AdvanceSumInputPresenter advanceSumInputPresenter() {
            return new AdvanceSumInputPresenter(
                            sigmaAppComponentImpl.provideOrderManagerProvider.get(),
                            sigmaAppComponentImpl.provideQaslDatabaseHelperProvider.get());
        }

        @Override
        public void inject(AdvanceSumInputFragment fragment) {
            injectAdvanceSumInputFragment(fragment);
        }

        private AdvanceSumInputFragment injectAdvanceSumInputFragment(
                AdvanceSumInputFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AdvanceSumInputFragment_MembersInjector.injectPresenter(
                    instance, advanceSumInputPresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the activation and authorization screens. It only reads from the parent and
     * stores nothing between injections.
     */
    private static final class AuthComponentImpl implements AuthComponent {

        private final AuthComponentImpl authComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AuthComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                ru.altevel.auth.di.auth.AuthModule authModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * authorizationUseCase() is a direct call on the parent rather than a provider get().
         * Every presenter in this class makes that call separately.
         */
        private ActivationCodePresenter activationCodePresenter() {
            return new ActivationCodePresenter(
                            sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(),
                            sigmaAppComponentImpl.provideAndroidHardwareProvider.get(),
                            sigmaAppComponentImpl.authorizationUseCase());
        }

        /**
         * This presenter needs the shift, sync and alcohol-settings dependencies as well as
         * authorization. This is the only auth presenter that takes synchronizationManager().
         */
        private ActivationLoadPresenter activationLoadPresenter() {
            return new ActivationLoadPresenter(
                            sigmaAppComponentImpl.shiftUseCaseProvider.get(),
                            sigmaAppComponentImpl.authorizationUseCase(),
                            sigmaAppComponentImpl.synchronizationManager(),
                            sigmaAppComponentImpl.alcoSettingsInteractorProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * A new Updater on every call. Each ActivationPinFragment therefore gets its own instance.
         */
        private Updater updater() {
            return new Updater(
                            sigmaAppComponentImpl.providePermissionsProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * The longest argument list in this class. Keep it in the same positional order as the
         * ActivationPinPresenter constructor.
         */
        private ActivationPinPresenter activationPinPresenter() {
            return new ActivationPinPresenter(
                            sigmaAppComponentImpl.authorizationUseCase(),
                            sigmaAppComponentImpl.refreshTokenUseCaseProvider.get(),
                            sigmaAppComponentImpl.shiftUseCaseProvider.get(),
                            sigmaAppComponentImpl.deviceInfoPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(),
                            sigmaAppComponentImpl.accountInfoPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.providePreferencesManagerProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        private AuthByDeviceCodePresenter authByDeviceCodePresenter() {
            return new AuthByDeviceCodePresenter(
                            sigmaAppComponentImpl.provideNetConfigRepositoryProvider.get(),
                            sigmaAppComponentImpl.provideAndroidHardwareProvider.get(),
                            sigmaAppComponentImpl.authorizationUseCase());
        }

        @Override
        public void inject(ActivationCodeFragment fragment) {
            injectActivationCodeFragment(fragment);
        }

        @Override
        public void inject(ActivationLoadFragment fragment) {
            injectActivationLoadFragment(fragment);
        }

        @Override
        public void inject(ActivationPinFragment fragment) {
            injectActivationPinFragment(fragment);
        }

        @Override
        public void inject(AuthByDeviceCodeFragment fragment) {
            injectAuthByDeviceCodeFragment(fragment);
        }

        private ActivationCodeFragment injectActivationCodeFragment(
                ActivationCodeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ActivationCodeFragment_MembersInjector.injectPresenter(
                    instance, activationCodePresenter());
            return instance;
        }

        /**
         * This fragment sets its UI provider through ActivationLoadFragment_MembersInjector, not
         * BaseFragment_MembersInjector like the other fragments. A change to how BaseFragment
         * receives its UI provider does not reach this screen.
         */
        private ActivationLoadFragment injectActivationLoadFragment(
                ActivationLoadFragment instance) {
            ActivationLoadFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ActivationLoadFragment_MembersInjector.injectPresenter(
                    instance, activationLoadPresenter());
            return instance;
        }

        /**
         * The Updater is set before the presenter. Both are new objects for each injected
         * fragment.
         */
        private ActivationPinFragment injectActivationPinFragment(ActivationPinFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ActivationPinFragment_MembersInjector.injectUpdater(instance, updater());
            ActivationPinFragment_MembersInjector.injectPresenter(instance, activationPinPresenter());
            return instance;
        }

        private AuthByDeviceCodeFragment injectAuthByDeviceCodeFragment(
                AuthByDeviceCodeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AuthByDeviceCodeFragment_MembersInjector.injectPresenter(
                    instance, authByDeviceCodePresenter());
            return instance;
        }
    }

    /**
     * Subcomponent for the appointment screens. Every presenter and use case below is created per
     * injection.
     */
    private static final class AppointmentsComponentImpl implements AppointmentsComponent {

        private final AppointmentsComponentImpl appointmentsComponentImpl = this;

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private AppointmentsComponentImpl(SigmaAppComponentImpl sigmaAppComponentImpl,
                ru.altevel.appointment.di.AppointmentsModule appointmentsModuleParam) {
            this.sigmaAppComponentImpl = sigmaAppComponentImpl;
        }

        /**
         * mainMenuItemModelMapper() is called on the parent directly, not through a provider.
         */
        private AppointmentPresenter appointmentPresenter() {
            return new AppointmentPresenter(
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.appointmentUseCaseProvider.get(),
                            sigmaAppComponentImpl.appointmentOrderUseCaseProvider.get(),
                            sigmaAppComponentImpl.menuRepositoryProvider.get(),
                            sigmaAppComponentImpl.mainMenuItemModelMapper(),
                            sigmaAppComponentImpl.subscriptionHelperProvider.get());
        }

        /**
         * Built inline only for CreateAppointmentPresenter, so each create screen has its own use
         * case. sellPointPreferencesHelperProvider.get() is called here and again in the
         * presenter. They share an instance only if that provider returns the same one.
         */
        private CreateAppointmentUseCase createAppointmentUseCase() {
            return new CreateAppointmentUseCase(
                            sigmaAppComponentImpl.expertiseRepository(),
                            sigmaAppComponentImpl.appointmentRepository(),
                            sigmaAppComponentImpl.transactionSessionFactoryProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.getSpecialistScheduleUseCaseProvider.get());
        }

        /**
         * createAppointmentUseCase() comes first because it is the presenter's first constructor
         * parameter.
         */
        private CreateAppointmentPresenter createAppointmentPresenter() {
            return new CreateAppointmentPresenter(
                            createAppointmentUseCase(),
                            sigmaAppComponentImpl.clientsInteractorProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get(),
                            sigmaAppComponentImpl.buildInfoProvider.get());
        }

        /**
         * Used only by categorySearchPresenter(). It needs no schedule or appointment repository,
         * unlike CreateAppointmentUseCase.
         */
        private CreateServiceUseCase createServiceUseCase() {
            return new CreateServiceUseCase(
                            sigmaAppComponentImpl.expertiseRepository(),
                            sigmaAppComponentImpl.transactionSessionFactoryProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
        }

        /**
         * expertiseRepository() is called twice, once for the use case and once for the presenter.
         * The two hold the same repository only if that parent method returns a shared instance.
         */
        private CategorySearchPresenter categorySearchPresenter() {
            return new CategorySearchPresenter(
                            createServiceUseCase(), sigmaAppComponentImpl.expertiseRepository());
        }

        private ServiceSearchPresenter serviceSearchPresenter() {
            return new ServiceSearchPresenter(sigmaAppComponentImpl.serviceRepository());
        }

        /**
         * Reads masters through menuRepositoryProvider, not a dedicated repository.
         */
        private MasterSearchPresenter masterSearchPresenter() {
            return new MasterSearchPresenter(
                            sigmaAppComponentImpl.menuRepositoryProvider.get(),
                            sigmaAppComponentImpl.sellPointPreferencesHelperProvider.get());
        }

        private AppointmentInfoPresenter appointmentInfoPresenter() {
            return new AppointmentInfoPresenter(
                            sigmaAppComponentImpl.appointmentUseCaseProvider.get());
        }

        /**
         * Every inject overload hands off to a private helper that fills the fragment's members in
         * place.
         */
        @Override
        public void inject(AppointmentsFragment fragment) {
            injectAppointmentsFragment(fragment);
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

        /**
         * The UI provider goes in before the presenter, the same as the other BaseFragment
         * subclasses.
         */
        private AppointmentsFragment injectAppointmentsFragment(AppointmentsFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AppointmentsFragment_MembersInjector.injectPresenter(instance, appointmentPresenter());
            return instance;
        }

        /**
         * BuildInfoProvider is set on the fragment directly and also passed into
         * CreateAppointmentPresenter. Both get it from the same app-level provider.
         */
        private CreateAppointmentFragment injectCreateAppointmentFragment(
                CreateAppointmentFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            CreateAppointmentFragment_MembersInjector.injectPresenter(
                    instance, createAppointmentPresenter());
            CreateAppointmentFragment_MembersInjector.injectBuildInfoProvider(
                    instance, sigmaAppComponentImpl.buildInfoProvider.get());
            return instance;
        }

        private CategorySelectDialogFragment injectCategorySelectDialogFragment(
                CategorySelectDialogFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            CategorySelectDialogFragment_MembersInjector.injectPresenter(
                    instance, categorySearchPresenter());
            return instance;
        }

        /**
         * ServiceSearchPresenter depends only on serviceRepository(), so this dialog never touches
         * the sell point preferences.
         */
        private ServiceSearchDialogFragment injectServiceSearchDialogFragment(
                ServiceSearchDialogFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            ServiceSearchDialogFragment_MembersInjector.injectPresenter(
                    instance, serviceSearchPresenter());
            return instance;
        }

        /**
         * Master search reads the sell point preferences through the presenter. The fragment
         * itself only gets the UI provider.
         */
        private MasterSearchDialogFragment injectMasterSearchDialogFragment(
                MasterSearchDialogFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            MasterSearchDialogFragment_MembersInjector.injectPresenter(
                    instance, masterSearchPresenter());
            return instance;
        }

        private AppointmentInfoFragment injectAppointmentInfoFragment(
                AppointmentInfoFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            AppointmentInfoFragment_MembersInjector.injectPresenter(
                    instance, appointmentInfoPresenter());
            return instance;
        }
    }

    private static final class BeerTapComponentImpl implements BeerTapComponent {

        private final SigmaAppComponentImpl sigmaAppComponentImpl;

        private SelectTapVolumeFragment injectSelectTapVolumeFragment(
                SelectTapVolumeFragment instance) {
            BaseFragment_MembersInjector.injectUiProvider(
                    instance, sigmaAppComponentImpl.sigmaUIProvider.get());
            SelectTapVolumeFragment_MembersInjector.injectPresenter(
                    instance, selectTapVolumePresenter());
            return instance;
        }
    }
}
