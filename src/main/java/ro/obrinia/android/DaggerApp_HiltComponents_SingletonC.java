/*
 * Builds and holds the app's Hilt object graph as nested components: an application-wide root plus
 * activity-retained, activity, fragment, view, view-model and service levels. Each level is
 * created by a builder that passes in references to its parent implementations. Objects are
 * reached through Provider fields that dispatch by integer id in a per-component
 * SwitchingProvider, so nothing is constructed until a get() call asks for it. The root caches the
 * network stack, the Room database, its DAOs and the worker factories. Each retained component
 * caches one set of repositories and an AnalyticsManager for the screens beneath it, while view
 * models are built fresh per request.
 */
package ro.obrinia.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ro.obrinia.account.confirmaccount.ConfirmAccountActivity;
import ro.obrinia.account.confirmaccount.ConfirmAccountActivity_MembersInjector;
import ro.obrinia.account.confirmaccount.ConfirmAccountViewModel;
import ro.obrinia.account.confirmaccount.ConfirmAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.login.LoginActivity;
import ro.obrinia.account.login.LoginActivity_MembersInjector;
import ro.obrinia.account.login.LoginViewModal;
import ro.obrinia.account.login.LoginViewModal_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.MyAccountFragment;
import ro.obrinia.account.myaccount.MyAccountViewModel;
import ro.obrinia.account.myaccount.MyAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.addaddress.AddAddressActivity;
import ro.obrinia.account.myaccount.addaddress.AddAddressViewModel;
import ro.obrinia.account.myaccount.addaddress.AddAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsActivity;
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel;
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.myaddresses.MyAddressesActivity;
import ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel;
import ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.myvouchers.MyVouchersActivity;
import ro.obrinia.account.myaccount.myvouchers.MyVouchersViewModel;
import ro.obrinia.account.myaccount.myvouchers.MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.personaldata.PersonalDataActivity;
import ro.obrinia.account.myaccount.personaldata.PersonalDataViewModel;
import ro.obrinia.account.myaccount.personaldata.PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordActivity;
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordViewModel;
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.register.RegisterActivity;
import ro.obrinia.account.register.RegisterViewModel;
import ro.obrinia.account.register.RegisterViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.account.ui.PromotionProduct;
import ro.obrinia.account.ui.PromotionProduct_MembersInjector;
import ro.obrinia.android.home.HomeFragment;
import ro.obrinia.android.home.HomeViewModel;
import ro.obrinia.android.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.android.info.FeedbackActivity;
import ro.obrinia.android.info.FeedbackViewModel;
import ro.obrinia.android.info.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.android.info.InfoFragment;
import ro.obrinia.android.info.InfoViewModel;
import ro.obrinia.android.info.InfoViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.cart.ui.CartActivity;
import ro.obrinia.cart.ui.CartActivity_MembersInjector;
import ro.obrinia.cart.ui.CheckoutActivity;
import ro.obrinia.cart.ui.CheckoutActivity_MembersInjector;
import ro.obrinia.cart.ui.NetopiaActivity;
import ro.obrinia.cart.ui.SelectStoreActivity;
import ro.obrinia.cart.viewmodels.CartViewModel;
import ro.obrinia.cart.viewmodels.CartViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.cart.viewmodels.CheckoutViewModel;
import ro.obrinia.cart.viewmodels.CheckoutViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.cart.viewmodels.NetopiaViewModel;
import ro.obrinia.cart.viewmodels.NetopiaViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.cart.viewmodels.SelectStoreViewModel;
import ro.obrinia.cart.viewmodels.SelectStoreViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideAddressRepositoryFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideAnalyticsManagerFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideBannerRepositoryFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideCartRepositoryFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideCustomerRepositoryFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideOrderRepositoryFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvideProductRepositoryFactory;
import ro.obrinia.core.dagger.module.CoreModule_ProvidePromotionRepositoryFactory;
import ro.obrinia.core.dagger.module.NetworkModule;
import ro.obrinia.core.dagger.module.NetworkModule_ProvideOkHttpClientFactory;
import ro.obrinia.core.dagger.module.NetworkModule_ProvideRetrofitFactory;
import ro.obrinia.core.dagger.module.NetworkModule_ProvideRetrofitInterfaceFactory;
import ro.obrinia.core.dagger.module.PersistenceModule;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideAddressDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideBannerDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideCartDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideCategoryDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideCityDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideCountyDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideCustomerDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideDatabaseFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideFavoriteProductsDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideOrderDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvidePaymentMethodDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideProductDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvidePromotionDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvidePromotionLocationDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvidePromotionOptionDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvidePromotionProductDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvidePromotionStoreDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideStoreDaoFactory;
import ro.obrinia.core.dagger.module.PersistenceModule_ProvideStreetDaoFactory;
import ro.obrinia.core.dagger.module.UtilityModule;
import ro.obrinia.core.dagger.module.UtilityModule_ProvideAppResourcesFactory;
import ro.obrinia.core.dagger.module.UtilityModule_ProvideContextFactory;
import ro.obrinia.core.managers.AnalyticsManager;
import ro.obrinia.core.net.WebService;
import ro.obrinia.core.repos.AddressRepository;
import ro.obrinia.core.repos.BannerRepository;
import ro.obrinia.core.repos.CartRepository;
import ro.obrinia.core.repos.CustomerRepository;
import ro.obrinia.core.repos.OrderRepository;
import ro.obrinia.core.repos.ProductRepository;
import ro.obrinia.core.repos.PromotionRepository;
import ro.obrinia.core.room.AppDatabase;
import ro.obrinia.core.room.daos.AddressDao;
import ro.obrinia.core.room.daos.BannerDao;
import ro.obrinia.core.room.daos.CartDao;
import ro.obrinia.core.room.daos.CategoryDao;
import ro.obrinia.core.room.daos.CityDao;
import ro.obrinia.core.room.daos.CountyDao;
import ro.obrinia.core.room.daos.CustomerDao;
import ro.obrinia.core.room.daos.FavoriteProductsDao;
import ro.obrinia.core.room.daos.OrderDao;
import ro.obrinia.core.room.daos.PaymentMethodDao;
import ro.obrinia.core.room.daos.ProductDao;
import ro.obrinia.core.room.daos.PromotionDao;
import ro.obrinia.core.room.daos.PromotionLocationDao;
import ro.obrinia.core.room.daos.PromotionOptionDao;
import ro.obrinia.core.room.daos.PromotionProductDao;
import ro.obrinia.core.room.daos.PromotionStoreDao;
import ro.obrinia.core.room.daos.StoreDao;
import ro.obrinia.core.room.daos.StreetDao;
import ro.obrinia.core.utils.AppResources;
import ro.obrinia.core.worker.AbandonCartWorker;
import ro.obrinia.core.worker.AbandonCartWorker_AssistedFactory;
import ro.obrinia.core.worker.ForceSyncProducts;
import ro.obrinia.core.worker.ForceSyncProducts_AssistedFactory;
import ro.obrinia.core.worker.SyncAddressesWorker;
import ro.obrinia.core.worker.SyncAddressesWorker_AssistedFactory;
import ro.obrinia.core.worker.SyncFavoriteProductsWorker;
import ro.obrinia.core.worker.SyncFavoriteProductsWorker_AssistedFactory;
import ro.obrinia.core.worker.SyncLocations;
import ro.obrinia.core.worker.SyncLocations_AssistedFactory;
import ro.obrinia.core.worker.SyncOrdersWorker;
import ro.obrinia.core.worker.SyncOrdersWorker_AssistedFactory;
import ro.obrinia.core.worker.SyncProducts;
import ro.obrinia.core.worker.SyncProducts_AssistedFactory;
import ro.obrinia.core.worker.SyncTokenWorker;
import ro.obrinia.core.worker.SyncTokenWorker_AssistedFactory;
import ro.obrinia.orders.OrderDetailViewModel;
import ro.obrinia.orders.OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.orders.OrderDetailsActivity;
import ro.obrinia.orders.OrdersActivity;
import ro.obrinia.orders.OrdersViewModel;
import ro.obrinia.orders.OrdersViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.products.ui.FavoriteProductsFragment;
import ro.obrinia.products.ui.ProductDetailActivity;
import ro.obrinia.products.ui.ProductDetailActivity_MembersInjector;
import ro.obrinia.products.ui.ProductsFragment;
import ro.obrinia.products.ui.ProductsFragment_MembersInjector;
import ro.obrinia.products.ui.SearchFragment;
import ro.obrinia.products.ui.SearchFragment_MembersInjector;
import ro.obrinia.products.ui.TabsFragment;
import ro.obrinia.products.viewmodels.ProductDetailViewModel;
import ro.obrinia.products.viewmodels.ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.products.viewmodels.ProductsViewModel;
import ro.obrinia.products.viewmodels.ProductsViewModel_HiltModules_KeyModule_ProvideFactory;
import ro.obrinia.products.viewmodels.TabsViewModel;
import ro.obrinia.products.viewmodels.TabsViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * builder() is the only way to obtain the root component, and the private constructor keeps the
 * outer class from being instantiated. The suppressed warnings cover the raw Provider casts made
 * when typed providers are put into the view-model and worker maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_HiltComponents_SingletonC {
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Returns a new Builder on each call. Two calls can therefore produce two independent graphs,
  // each with its own cached HTTP client, database and DAOs.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The one required input; it supplies the application Context that the Context, AppDatabase
     * and AppResources cases read. It stays null until applicationContextModule(...) is called,
     * and build() refuses to proceed while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException for a null module, so a bad argument fails at
      // this call rather than later inside a provider's get().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder utilityModule(UtilityModule utilityModule) {
      Preconditions.checkNotNull(utilityModule);
      return this;
    }

    @Deprecated
    public Builder persistenceModule(PersistenceModule persistenceModule) {
      Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Creates the root component from the stored module. The SingletonCImpl constructor only
     * registers providers, so the network client, database and factories are not created until the
     * first get() on their providers.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called, so a
      // partly configured builder cannot yield a component.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Used once per call to SingletonCImpl.retainedComponentBuilder(). ActivityRetainedCImpl wraps
  // its repositories in DoubleCheck, so each component built here gets its own repository
  // instances, shared only by the activities, fragments and view models created beneath it.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The root reference is fixed at construction, while the holder is set afterwards through the
     * fluent setter.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // checkNotNull rejects null before the field is written. If the setter is skipped entirely,
      // build() throws IllegalStateException instead.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The holder is passed to ActivityRetainedCImpl's constructor, which forwards it to
      // initialize().
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Produces an ActivityCImpl that shares the root and retained parents given at construction. The
  // Activity itself must be supplied through activity(...) before build().
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called. Otherwise the Activity
      // goes to ActivityCImpl's constructor together with both parents.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // The deepest builder. It carries all four ancestor implementations so that the view component
  // it creates sits below a specific fragment, and view(...) must be called before build().
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * All four parents come from FragmentCImpl.viewWithFragmentComponentBuilder(), which passes
     * itself as the fragment parent.
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Made by ActivityCImpl.fragmentComponentBuilder(), so every fragment component shares its
  // activity's root and retained parents.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Made by ActivityCImpl.viewComponentBuilder() for views tied to an activity rather than a
  // fragment. The view must be set before build().
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Assembles a fresh ViewModelCImpl. ActivityCImpl hands one of these builders to the view-model
  // factory, and each of the two values must be set before build().
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The checks run in order, so a builder missing both values reports the SavedStateHandle
      // first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component gets only the root and retained parents. View models therefore draw on
      // retained-scoped and root-scoped objects, never on anything tied to a single activity.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Services hang directly off the root component, with no retained or activity parent, so only
  // root-level providers are reachable from them.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Keeps its four ancestor references but declares no injection methods or providers of its own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Injects fragments. Only SearchFragment, ProductsFragment and the two PromotionProduct classes
  // receive a member. Each of them gets the AnalyticsManager cached in the retained parent, so
  // every fragment under one retained component sees the same instance.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when viewWithFragmentComponentBuilder() passes it to a child builder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * No members are set on this type, so the call returns without touching its argument. The same
     * holds for the other empty inject methods in this class and in ActivityCImpl.
     */
    @Override
    public void injectInfoFragment(InfoFragment arg0) {
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
    }

    @Override
    public void injectFavoriteProductsFragment(FavoriteProductsFragment arg0) {
    }

    @Override
    public void injectTabsFragment(TabsFragment arg0) {
    }

    /**
     * Delegates to the private helper, which sets the analytics field. The helper returns the
     * instance only for chaining, and that return value is dropped here.
     */
    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
      injectSearchFragment2(searchFragment);
    }

    @Override
    public void injectNotLoggedInFragment(NotLoggedInFragment arg0) {
    }

    @Override
    public void injectMyAccountFragment(MyAccountFragment arg0) {
    }

    @Override
    public void injectProductsFragment(ProductsFragment productsFragment) {
      injectProductsFragment2(productsFragment);
    }

    @Override
    public void injectPromotionProduct(PromotionProduct promotionProduct) {
      injectPromotionProduct2(promotionProduct);
    }

    /**
     * Overload for the PromotionProduct class in the cart UI package. It differs from the account
     * UI overload above only by parameter type, so the two classes must keep distinct fully
     * qualified names.
     */
    @Override
    public void injectPromotionProduct(ro.obrinia.cart.ui.PromotionProduct arg0) {
      injectPromotionProduct3(arg0);
    }

    /**
     * Fragments reuse their activity's factory. A view model requested from a fragment is
     * therefore built with the same root and retained parents as one requested from the activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the fourth parent, so the view component it builds sits
      // below this fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * get() on the retained DoubleCheck provider builds the AnalyticsManager on its first call
     * within a retained component. Every later call, from any screen under that component, returns
     * the same object.
     */
    private PromotionProduct injectPromotionProduct2(PromotionProduct instance) {
      PromotionProduct_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * Same as the helper above but for the cart UI class; it reads the same cached provider, so
     * both PromotionProduct types share one AnalyticsManager.
     */
    private ro.obrinia.cart.ui.PromotionProduct injectPromotionProduct3(ro.obrinia.cart.ui.PromotionProduct instance) {
      ro.obrinia.cart.ui.PromotionProduct_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private ProductsFragment injectProductsFragment2(ProductsFragment instance) {
      ProductsFragment_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private SearchFragment injectSearchFragment2(SearchFragment instance) {
      SearchFragment_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  // Declares no members, like ViewWithFragmentCImpl. It gives views attached directly to an
  // activity a component whose parents are that activity's.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Injects activities and hands out the view-model factory and child builders. Six activity types
  // receive members: five get the retained AnalyticsManager, and MainActivity also gets the root
  // AppResources.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Already set when fragmentComponentBuilder() and viewComponentBuilder() pass it down, because
     * field initializers run before the constructor body.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectCheckoutActivity(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity2(checkoutActivity);
    }

    @Override
    public void injectMyAddressesActivity(MyAddressesActivity arg0) {
    }

    @Override
    public void injectAddAddressActivity(AddAddressActivity arg0) {
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity arg0) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectCartActivity(CartActivity cartActivity) {
      injectCartActivity2(cartActivity);
    }

    @Override
    public void injectOrdersActivity(OrdersActivity arg0) {
    }

    @Override
    public void injectCustomWebActivity(CustomWebActivity arg0) {
    }

    @Override
    public void injectMyVouchersActivity(MyVouchersActivity arg0) {
    }

    @Override
    public void injectConfirmAccountActivity(ConfirmAccountActivity confirmAccountActivity) {
      injectConfirmAccountActivity2(confirmAccountActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSelectStoreActivity(SelectStoreActivity arg0) {
    }

    @Override
    public void injectLoyaltyPointsActivity(LoyaltyPointsActivity arg0) {
    }

    @Override
    public void injectRequestPushNotificationPermissionActivity(
        RequestPushNotificationPermissionActivity arg0) {
    }

    @Override
    public void injectResetPasswordActivity(ResetPasswordActivity arg0) {
    }

    @Override
    public void injectOrderDetailsActivity(OrderDetailsActivity arg0) {
    }

    @Override
    public void injectPersonalDataActivity(PersonalDataActivity arg0) {
    }

    @Override
    public void injectProductDetailActivity(ProductDetailActivity productDetailActivity) {
      injectProductDetailActivity2(productDetailActivity);
    }

    @Override
    public void injectRegisterActivity(RegisterActivity arg0) {
    }

    @Override
    public void injectNetopiaActivity(NetopiaActivity arg0) {
    }

    /**
     * Builds a new InternalFactoryFactory on each call, pairing the key set below with a new
     * ViewModelCBuilder. That builder carries only the root and retained parents.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // One key per view model, taken from each key module's provide(), for 24 entries.
      // ImmutableSet.of would silently drop a duplicate. The same 24 view models appear by class
      // name in ViewModelCImpl.getHiltViewModelMap, and the two lists are kept in step.
      return ImmutableSet.<String>of(AddAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CartViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CheckoutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ConfirmAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModal_HiltModules_KeyModule_ProvideFactory.provide(), LoyaltyPointsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyAddressesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyVouchersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NetopiaViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotLoggedInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OrdersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProductsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RegisterViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SelectStoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TabsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Unlike getHiltInternalFactoryFactory(), this returns only the builder, and each call
      // yields an independent ViewModelCBuilder.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * The analytics object comes from the retained parent, so a checkout screen and the
     * CheckoutViewModel built under the same retained component receive the same AnalyticsManager.
     */
    private CheckoutActivity injectCheckoutActivity2(CheckoutActivity instance) {
      CheckoutActivity_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private CartActivity injectCartActivity2(CartActivity instance) {
      CartActivity_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private ConfirmAccountActivity injectConfirmAccountActivity2(ConfirmAccountActivity instance) {
      ConfirmAccountActivity_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * Sets two members from two scopes. res comes from the root provider and is shared app-wide;
     * analyticsManager comes from the retained provider and is shared only within this retained
     * component.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectRes(instance, singletonCImpl.provideAppResourcesProvider.get());
      MainActivity_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }

    private ProductDetailActivity injectProductDetailActivity2(ProductDetailActivity instance) {
      ProductDetailActivity_MembersInjector.injectAnalyticsManager(instance, activityRetainedCImpl.provideAnalyticsManagerProvider.get());
      return instance;
    }
  }

  // Keeps only the root reference; it declares no injection methods or providers.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Creates view models on demand. initialize() gives each of the 24 view-model types a
  // SwitchingProvider with a fixed id, and getHiltViewModelMap exposes those providers by fully
  // qualified class name. None is wrapped in DoubleCheck, so every get() builds a new view model,
  // while the repositories passed into it come from the retained parent's cached providers.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set before the constructor body runs, so initialize() can hand it to every
     * SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned in initialize(), which the constructor calls. It and the other view-model provider
     * fields below are therefore non-null for the component's whole life.
     */
    private Provider<AddAddressViewModel> addAddressViewModelProvider;

    private Provider<CartViewModel> cartViewModelProvider;

    private Provider<CheckoutViewModel> checkoutViewModelProvider;

    private Provider<ConfirmAccountViewModel> confirmAccountViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InfoViewModel> infoViewModelProvider;

    private Provider<LoginViewModal> loginViewModalProvider;

    private Provider<LoyaltyPointsViewModel> loyaltyPointsViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<MyAddressesViewModel> myAddressesViewModelProvider;

    private Provider<MyVouchersViewModel> myVouchersViewModelProvider;

    private Provider<NetopiaViewModel> netopiaViewModelProvider;

    private Provider<NotLoggedInViewModel> notLoggedInViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrdersViewModel> ordersViewModelProvider;

    private Provider<PersonalDataViewModel> personalDataViewModelProvider;

    private Provider<ProductDetailViewModel> productDetailViewModelProvider;

    private Provider<ProductsViewModel> productsViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SelectStoreViewModel> selectStoreViewModelProvider;

    private Provider<TabsViewModel> tabsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run after both parent fields are assigned, because every SwitchingProvider it creates
      // captures them; calling it earlier would store null parents.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id picks the matching case in SwitchingProvider.get(). Ids 0 to 23 follow the
      // alphabetical order of the view-model class names, and a reused or mistyped id would make a
      // map key hand out a different view model.
      this.addAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.cartViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.checkoutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.confirmAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.infoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModalProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.loyaltyPointsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.myAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.myAddressesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.myVouchersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.netopiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notLoggedInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.ordersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.personalDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.productDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.productsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.selectStoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.tabsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Sized for 24 entries, and each typed provider is cast to a raw Provider to fit the
      // Provider<ViewModel> value type. ImmutableMap.Builder.build() throws
      // IllegalArgumentException if two entries share a key. The map is rebuilt on every call, but
      // its values are the fields set in initialize(), so repeated calls hand out the same
      // provider objects.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(24).put("ro.obrinia.account.myaccount.addaddress.AddAddressViewModel", (Provider) addAddressViewModelProvider).put("ro.obrinia.cart.viewmodels.CartViewModel", (Provider) cartViewModelProvider).put("ro.obrinia.cart.viewmodels.CheckoutViewModel", (Provider) checkoutViewModelProvider).put("ro.obrinia.account.confirmaccount.ConfirmAccountViewModel", (Provider) confirmAccountViewModelProvider).put("ro.obrinia.android.info.FeedbackViewModel", (Provider) feedbackViewModelProvider).put("ro.obrinia.android.home.HomeViewModel", (Provider) homeViewModelProvider).put("ro.obrinia.android.info.InfoViewModel", (Provider) infoViewModelProvider).put("ro.obrinia.account.login.LoginViewModal", (Provider) loginViewModalProvider).put("ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel", (Provider) loyaltyPointsViewModelProvider).put("ro.obrinia.android.MainViewModel", (Provider) mainViewModelProvider).put("ro.obrinia.account.myaccount.MyAccountViewModel", (Provider) myAccountViewModelProvider).put("ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel", (Provider) myAddressesViewModelProvider).put("ro.obrinia.account.myaccount.myvouchers.MyVouchersViewModel", (Provider) myVouchersViewModelProvider).put("ro.obrinia.cart.viewmodels.NetopiaViewModel", (Provider) netopiaViewModelProvider).put("ro.obrinia.android.NotLoggedInViewModel", (Provider) notLoggedInViewModelProvider).put("ro.obrinia.orders.OrderDetailViewModel", (Provider) orderDetailViewModelProvider).put("ro.obrinia.orders.OrdersViewModel", (Provider) ordersViewModelProvider).put("ro.obrinia.account.myaccount.personaldata.PersonalDataViewModel", (Provider) personalDataViewModelProvider).put("ro.obrinia.products.viewmodels.ProductDetailViewModel", (Provider) productDetailViewModelProvider).put("ro.obrinia.products.viewmodels.ProductsViewModel", (Provider) productsViewModelProvider).put("ro.obrinia.account.register.RegisterViewModel", (Provider) registerViewModelProvider).put("ro.obrinia.account.myaccount.resetpassword.ResetPasswordViewModel", (Provider) resetPasswordViewModelProvider).put("ro.obrinia.cart.viewmodels.SelectStoreViewModel", (Provider) selectStoreViewModelProvider).put("ro.obrinia.products.viewmodels.TabsViewModel", (Provider) tabsViewModelProvider).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Always empty, since this component registers no assisted view-model factories.
      return ImmutableMap.<String, Object>of();
    }

    /**
     * Builds one view-model type per id. The parent fields let each case pull repositories from
     * activityRetainedCImpl and Context or AppResources from singletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        // The id is fixed for the provider's lifetime, so each provider always yields the same
        // view-model class.
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 1 reaches the CartViewModel case. On the first cart get() in a retained
        // component, the retained SwitchingProvider builds CustomerRepository, ProductRepository,
        // PromotionRepository, AddressRepository and AnalyticsManager as dependencies, and later
        // view models reuse those cached objects.
        switch (id) {
          case 0: // ro.obrinia.account.myaccount.addaddress.AddAddressViewModel 
          return (T) new AddAddressViewModel(activityRetainedCImpl.provideAddressRepositoryProvider.get(), singletonCImpl.provideAppResourcesProvider.get());

          case 1: // ro.obrinia.cart.viewmodels.CartViewModel 
          return (T) new CartViewModel(activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 2: // ro.obrinia.cart.viewmodels.CheckoutViewModel 
          // The widest constructor here, with eight dependencies. The six repositories and the
          // AnalyticsManager are the retained component's cached ones, so checkout works on the
          // same repository objects as the other screens under that component.
          return (T) new CheckoutViewModel(activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get(), activityRetainedCImpl.provideOrderRepositoryProvider.get(), activityRetainedCImpl.providePromotionRepositoryProvider.get(), activityRetainedCImpl.provideCustomerRepositoryProvider.get(), singletonCImpl.provideContextProvider.get(), activityRetainedCImpl.provideAnalyticsManagerProvider.get());

          case 3: // ro.obrinia.account.confirmaccount.ConfirmAccountViewModel 
          return (T) new ConfirmAccountViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get());

          case 4: // ro.obrinia.android.info.FeedbackViewModel 
          return (T) new FeedbackViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get());

          case 5: // ro.obrinia.android.home.HomeViewModel 
          return (T) new HomeViewModel(activityRetainedCImpl.provideBannerRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get());

          case 6: // ro.obrinia.android.info.InfoViewModel 
          return (T) new InfoViewModel(activityRetainedCImpl.provideCartRepositoryProvider.get());

          case 7: // ro.obrinia.account.login.LoginViewModal 
          return (T) new LoginViewModal(activityRetainedCImpl.provideCustomerRepositoryProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get());

          case 8: // ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel 
          return (T) new LoyaltyPointsViewModel(activityRetainedCImpl.provideOrderRepositoryProvider.get(), activityRetainedCImpl.provideCartRepositoryProvider.get());

          case 9: // ro.obrinia.android.MainViewModel 
          // MainViewModel takes five retained repositories. Argument evaluation is left to right,
          // so on a cold retained component the customer repository is created here before the
          // cart cascade runs.
          return (T) new MainViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get(), activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get(), activityRetainedCImpl.provideOrderRepositoryProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get());

          case 10: // ro.obrinia.account.myaccount.MyAccountViewModel 
          return (T) new MyAccountViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get(), activityRetainedCImpl.provideOrderRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 11: // ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel 
          return (T) new MyAddressesViewModel(activityRetainedCImpl.provideAddressRepositoryProvider.get());

          case 12: // ro.obrinia.account.myaccount.myvouchers.MyVouchersViewModel 
          return (T) new MyVouchersViewModel(singletonCImpl.provideContextProvider.get(), activityRetainedCImpl.provideCustomerRepositoryProvider.get(), activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get());

          case 13: // ro.obrinia.cart.viewmodels.NetopiaViewModel 
          return (T) new NetopiaViewModel(activityRetainedCImpl.provideOrderRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 14: // ro.obrinia.android.NotLoggedInViewModel 
          return (T) new NotLoggedInViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get());

          case 15: // ro.obrinia.orders.OrderDetailViewModel 
          return (T) new OrderDetailViewModel(activityRetainedCImpl.provideOrderRepositoryProvider.get(), activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get(), activityRetainedCImpl.provideCustomerRepositoryProvider.get());

          case 16: // ro.obrinia.orders.OrdersViewModel 
          return (T) new OrdersViewModel(activityRetainedCImpl.provideOrderRepositoryProvider.get());

          case 17: // ro.obrinia.account.myaccount.personaldata.PersonalDataViewModel 
          return (T) new PersonalDataViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get());

          case 18: // ro.obrinia.products.viewmodels.ProductDetailViewModel 
          // Besides the product, cart and promotion repositories, this view model gets the root
          // Context, which is the one cached by provider id 4.
          return (T) new ProductDetailViewModel(activityRetainedCImpl.provideProductRepositoryProvider.get(), activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.providePromotionRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 19: // ro.obrinia.products.viewmodels.ProductsViewModel 
          return (T) new ProductsViewModel(activityRetainedCImpl.provideProductRepositoryProvider.get(), activityRetainedCImpl.provideCartRepositoryProvider.get(), singletonCImpl.provideContextProvider.get());

          case 20: // ro.obrinia.account.register.RegisterViewModel 
          return (T) new RegisterViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get());

          case 21: // ro.obrinia.account.myaccount.resetpassword.ResetPasswordViewModel 
          return (T) new ResetPasswordViewModel(activityRetainedCImpl.provideCustomerRepositoryProvider.get(), singletonCImpl.provideAppResourcesProvider.get());

          case 22: // ro.obrinia.cart.viewmodels.SelectStoreViewModel 
          return (T) new SelectStoreViewModel(activityRetainedCImpl.provideCartRepositoryProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get());

          case 23: // ro.obrinia.products.viewmodels.TabsViewModel 
          return (T) new TabsViewModel(activityRetainedCImpl.provideProductRepositoryProvider.get());

          // Reached only if the constructor was given an id outside 0 to 23; the id is carried in
          // the AssertionError message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Scope for one retained component. initialize() wraps each SwitchingProvider in DoubleCheck, so
  // each repository, the AnalyticsManager and the ActivityRetainedLifecycle are created at most
  // once per instance, on their first get(). Activities, fragments and view models below this
  // component read these fields directly.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    private Provider<CustomerRepository> provideCustomerRepositoryProvider;

    private Provider<AddressRepository> provideAddressRepositoryProvider;

    private Provider<PromotionRepository> providePromotionRepositoryProvider;

    private Provider<ProductRepository> provideProductRepositoryProvider;

    private Provider<CartRepository> provideCartRepositoryProvider;

    private Provider<OrderRepository> provideOrderRepositoryProvider;

    private Provider<BannerRepository> provideBannerRepositoryProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // Runs after singletonCImpl is assigned and after the self-reference field initializer,
      // since every SwitchingProvider created inside captures both.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck.provider memoizes the wrapped provider under a lock, so concurrent first calls
      // still end with one instance. Assignment order differs from id order (customer has id 3 but
      // is assigned before address, id 2). That is harmless because ids only choose a case, and
      // nothing is built until every field has been assigned.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsManager>(singletonCImpl, activityRetainedCImpl, 1));
      this.provideCustomerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CustomerRepository>(singletonCImpl, activityRetainedCImpl, 3));
      this.provideAddressRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddressRepository>(singletonCImpl, activityRetainedCImpl, 2));
      this.providePromotionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PromotionRepository>(singletonCImpl, activityRetainedCImpl, 6));
      this.provideProductRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(singletonCImpl, activityRetainedCImpl, 5));
      this.provideCartRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CartRepository>(singletonCImpl, activityRetainedCImpl, 4));
      this.provideOrderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OrderRepository>(singletonCImpl, activityRetainedCImpl, 7));
      this.provideBannerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BannerRepository>(singletonCImpl, activityRetainedCImpl, 8));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Cached by the DoubleCheck provider, so every call on one retained component returns the
      // same lifecycle object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Builds retained-scoped objects by id. AddressRepository needs CustomerRepository,
     * PromotionRepository needs AddressRepository, ProductRepository needs PromotionRepository,
     * and CartRepository and OrderRepository need several of these. Each dependency is read
     * through the cached retained provider, so an object built as a dependency is the same one
     * later handed out directly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The dependency chain between these cases must stay acyclic. For example, if
        // CustomerRepository came to need CartRepository, the nested get() calls would re-enter a
        // provider that has not finished building its object.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1: // ro.obrinia.core.managers.AnalyticsManager 
          // AnalyticsManager is built through CoreModule's provider method from the root Context.
          return (T) CoreModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(singletonCImpl.provideContextProvider.get());

          case 2: // ro.obrinia.core.repos.AddressRepository 
          // Eight arguments. The CustomerRepository comes from the retained cache, while the web
          // service, DAOs, AppResources and Context are root-level and shared across all retained
          // components.
          return (T) CoreModule_ProvideAddressRepositoryFactory.provideAddressRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), activityRetainedCImpl.provideCustomerRepositoryProvider.get(), singletonCImpl.provideAddressDaoProvider.get(), singletonCImpl.provideStreetDaoProvider.get(), singletonCImpl.provideCityDaoProvider.get(), singletonCImpl.provideCountyDaoProvider.get(), singletonCImpl.provideAppResourcesProvider.get(), singletonCImpl.provideContextProvider.get());

          case 3: // ro.obrinia.core.repos.CustomerRepository 
          return (T) CoreModule_ProvideCustomerRepositoryFactory.provideCustomerRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), singletonCImpl.provideCustomerDaoProvider.get(), singletonCImpl.provideAppResourcesProvider.get(), singletonCImpl.provideContextProvider.get());

          case 4: // ro.obrinia.core.repos.CartRepository 
          // A first get() here sets off a cascade: customer (case 3), then product (case 5), which
          // asks for promotion (case 6), which asks for address (case 2), which reuses the cached
          // customer. Promotion is then reused for the fourth argument, and analytics (case 1) is
          // resolved last.
          return (T) CoreModule_ProvideCartRepositoryFactory.provideCartRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), activityRetainedCImpl.provideCustomerRepositoryProvider.get(), activityRetainedCImpl.provideProductRepositoryProvider.get(), activityRetainedCImpl.providePromotionRepositoryProvider.get(), singletonCImpl.provideCartDaoProvider.get(), singletonCImpl.providePaymentMethodDaoProvider.get(), singletonCImpl.provideStoreDaoProvider.get(), singletonCImpl.provideStreetDaoProvider.get(), singletonCImpl.provideContextProvider.get(), activityRetainedCImpl.provideAnalyticsManagerProvider.get());

          case 5: // ro.obrinia.core.repos.ProductRepository 
          return (T) CoreModule_ProvideProductRepositoryFactory.provideProductRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), singletonCImpl.provideProductDaoProvider.get(), singletonCImpl.provideCategoryDaoProvider.get(), singletonCImpl.provideFavoriteProductsDaoProvider.get(), singletonCImpl.provideCartDaoProvider.get(), activityRetainedCImpl.providePromotionRepositoryProvider.get());

          case 6: // ro.obrinia.core.repos.PromotionRepository 
          return (T) CoreModule_ProvidePromotionRepositoryFactory.providePromotionRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), singletonCImpl.providePromotionDaoProvider.get(), singletonCImpl.providePromotionProductDaoProvider.get(), singletonCImpl.providePromotionLocationDaoProvider.get(), singletonCImpl.providePromotionOptionDaoProvider.get(), singletonCImpl.providePromotionStoreDaoProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get());

          case 7: // ro.obrinia.core.repos.OrderRepository 
          // Needs the customer and address repositories from the retained cache, so an
          // OrderRepository shares them with every view model under the same retained component.
          return (T) CoreModule_ProvideOrderRepositoryFactory.provideOrderRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), activityRetainedCImpl.provideCustomerRepositoryProvider.get(), activityRetainedCImpl.provideAddressRepositoryProvider.get(), singletonCImpl.provideOrderDaoProvider.get());

          case 8: // ro.obrinia.core.repos.BannerRepository 
          return (T) CoreModule_ProvideBannerRepositoryFactory.provideBannerRepository(singletonCImpl.provideRetrofitInterfaceProvider.get(), singletonCImpl.provideBannerDaoProvider.get());

          // Reached only for ids outside 0 to 8.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root component, one per Builder.build(). The network, database, DAO, Context and AppResources
  // providers use DoubleCheck and are created once per root, while the worker-factory providers
  // use SingleCheck. The getXRepository and getAnalyticsManager methods, together with the private
  // productRepository() and cartRepository(), construct new objects on every call, distinct from
  // the ones the retained components cache.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Holds the application Context after it passes through UtilityModule's provider. The database
     * and AppResources cases read ApplicationContextModule's context directly and do not go
     * through this provider.
     */
    private Provider<Context> provideContextProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    /**
     * Top of a chain: WebService (id 1) asks for Retrofit (id 2), which asks for OkHttpClient (id
     * 3), which asks for Context (id 4). All four are cached, so the whole chain is built once, on
     * the first get() that needs the web service.
     */
    private Provider<WebService> provideRetrofitInterfaceProvider;

    /**
     * Every DAO provider reads this one cached database, so all DAOs in a root component come from
     * the same AppDatabase.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<ProductDao> provideProductDaoProvider;

    private Provider<CategoryDao> provideCategoryDaoProvider;

    private Provider<FavoriteProductsDao> provideFavoriteProductsDaoProvider;

    private Provider<CartDao> provideCartDaoProvider;

    private Provider<PaymentMethodDao> providePaymentMethodDaoProvider;

    private Provider<StoreDao> provideStoreDaoProvider;

    private Provider<StreetDao> provideStreetDaoProvider;

    /**
     * SingleCheck caches the factory after first creation but without locking, so two threads
     * racing on the first get() may each build one. Either copy behaves the same, because create()
     * reads only singletonCImpl.
     */
    private Provider<AbandonCartWorker_AssistedFactory> abandonCartWorker_AssistedFactoryProvider;

    private Provider<ForceSyncProducts_AssistedFactory> forceSyncProducts_AssistedFactoryProvider;

    private Provider<SyncAddressesWorker_AssistedFactory> syncAddressesWorker_AssistedFactoryProvider;

    private Provider<SyncFavoriteProductsWorker_AssistedFactory> syncFavoriteProductsWorker_AssistedFactoryProvider;

    private Provider<SyncLocations_AssistedFactory> syncLocations_AssistedFactoryProvider;

    private Provider<SyncOrdersWorker_AssistedFactory> syncOrdersWorker_AssistedFactoryProvider;

    private Provider<SyncProducts_AssistedFactory> syncProducts_AssistedFactoryProvider;

    private Provider<SyncTokenWorker_AssistedFactory> syncTokenWorker_AssistedFactoryProvider;

    private Provider<AppResources> provideAppResourcesProvider;

    private Provider<CustomerDao> provideCustomerDaoProvider;

    private Provider<BannerDao> provideBannerDaoProvider;

    private Provider<AddressDao> provideAddressDaoProvider;

    private Provider<CityDao> provideCityDaoProvider;

    private Provider<CountyDao> provideCountyDaoProvider;

    private Provider<OrderDao> provideOrderDaoProvider;

    private Provider<PromotionDao> providePromotionDaoProvider;

    private Provider<PromotionProductDao> providePromotionProductDaoProvider;

    private Provider<PromotionLocationDao> providePromotionLocationDaoProvider;

    private Provider<PromotionOptionDao> providePromotionOptionDaoProvider;

    private Provider<PromotionStoreDao> providePromotionStoreDaoProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;

      // The module is stored before this call. It must be present before any provider's get()
      // runs, since cases 4, 6 and 20 read applicationContextModule at that moment.
      initialize(applicationContextModuleParam);

    }

    /**
     * Builds a new ProductRepository on each call. Its new PromotionRepository builds a new
     * AddressRepository, which builds a new CustomerRepository; only the web service and DAOs are
     * shared with other callers.
     */
    private ProductRepository productRepository() {
      return new ProductRepository(provideRetrofitInterfaceProvider.get(), provideProductDaoProvider.get(), provideCategoryDaoProvider.get(), provideFavoriteProductsDaoProvider.get(), provideCartDaoProvider.get(), getPromotionRepository());
    }

    /**
     * Each call builds a fresh graph. There is one CustomerRepository directly, one through
     * productRepository()'s promotion-address chain and one through the second
     * getPromotionRepository() call. That makes three CustomerRepository, two AddressRepository,
     * two PromotionRepository, one ProductRepository and one AnalyticsManager per CartRepository.
     */
    private CartRepository cartRepository() {
      return new CartRepository(provideRetrofitInterfaceProvider.get(), getCustomerRepository(), productRepository(), getPromotionRepository(), provideCartDaoProvider.get(), providePaymentMethodDaoProvider.get(), provideStoreDaoProvider.get(), provideStreetDaoProvider.get(), provideContextProvider.get(), getAnalyticsManager());
    }

    /**
     * Maps each worker's fully qualified class name to the provider of its assisted factory, eight
     * entries in all, and the raw casts let the typed providers fit the wildcard value type. A
     * duplicate key would make build() throw IllegalArgumentException. The map is rebuilt per
     * call, but it holds the same provider fields each time.
     */
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      return ImmutableMap.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>builderWithExpectedSize(8).put("ro.obrinia.core.worker.AbandonCartWorker", ((Provider) abandonCartWorker_AssistedFactoryProvider)).put("ro.obrinia.core.worker.ForceSyncProducts", ((Provider) forceSyncProducts_AssistedFactoryProvider)).put("ro.obrinia.core.worker.SyncAddressesWorker", ((Provider) syncAddressesWorker_AssistedFactoryProvider)).put("ro.obrinia.core.worker.SyncFavoriteProductsWorker", ((Provider) syncFavoriteProductsWorker_AssistedFactoryProvider)).put("ro.obrinia.core.worker.SyncLocations", ((Provider) syncLocations_AssistedFactoryProvider)).put("ro.obrinia.core.worker.SyncOrdersWorker", ((Provider) syncOrdersWorker_AssistedFactoryProvider)).put("ro.obrinia.core.worker.SyncProducts", ((Provider) syncProducts_AssistedFactoryProvider)).put("ro.obrinia.core.worker.SyncTokenWorker", ((Provider) syncTokenWorker_AssistedFactoryProvider)).build();
    }

    /**
     * Wraps the worker map in a new HiltWorkerFactory on each call. injectApp2 calls this, so the
     * factory is made when App is injected.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids only select a case in SwitchingProvider.get(), and no object is built during
      // initialize(), so assignment order need not match dependency order. Context (id 4) is
      // assigned first, yet the web-service chain starting at id 1 reaches it only when get()
      // runs.
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 4));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideRetrofitInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<WebService>(singletonCImpl, 1));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 6));
      this.provideProductDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProductDao>(singletonCImpl, 5));
      this.provideCategoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDao>(singletonCImpl, 7));
      this.provideFavoriteProductsDaoProvider = DoubleCheck.provider(new SwitchingProvider<FavoriteProductsDao>(singletonCImpl, 8));
      this.provideCartDaoProvider = DoubleCheck.provider(new SwitchingProvider<CartDao>(singletonCImpl, 9));
      this.providePaymentMethodDaoProvider = DoubleCheck.provider(new SwitchingProvider<PaymentMethodDao>(singletonCImpl, 10));
      this.provideStoreDaoProvider = DoubleCheck.provider(new SwitchingProvider<StoreDao>(singletonCImpl, 11));
      this.provideStreetDaoProvider = DoubleCheck.provider(new SwitchingProvider<StreetDao>(singletonCImpl, 12));
      // SingleCheck is used for the eight worker-factory providers instead of DoubleCheck: each is
      // cached after first creation but not locked.
      this.abandonCartWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<AbandonCartWorker_AssistedFactory>(singletonCImpl, 0));
      this.forceSyncProducts_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ForceSyncProducts_AssistedFactory>(singletonCImpl, 13));
      this.syncAddressesWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncAddressesWorker_AssistedFactory>(singletonCImpl, 14));
      this.syncFavoriteProductsWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncFavoriteProductsWorker_AssistedFactory>(singletonCImpl, 15));
      this.syncLocations_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncLocations_AssistedFactory>(singletonCImpl, 16));
      this.syncOrdersWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncOrdersWorker_AssistedFactory>(singletonCImpl, 17));
      this.syncProducts_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncProducts_AssistedFactory>(singletonCImpl, 18));
      this.syncTokenWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncTokenWorker_AssistedFactory>(singletonCImpl, 19));
      // DoubleCheck again for AppResources and the remaining DAOs, each created once per root
      // component.
      this.provideAppResourcesProvider = DoubleCheck.provider(new SwitchingProvider<AppResources>(singletonCImpl, 20));
      this.provideCustomerDaoProvider = DoubleCheck.provider(new SwitchingProvider<CustomerDao>(singletonCImpl, 21));
      this.provideBannerDaoProvider = DoubleCheck.provider(new SwitchingProvider<BannerDao>(singletonCImpl, 22));
      this.provideAddressDaoProvider = DoubleCheck.provider(new SwitchingProvider<AddressDao>(singletonCImpl, 23));
      this.provideCityDaoProvider = DoubleCheck.provider(new SwitchingProvider<CityDao>(singletonCImpl, 24));
      this.provideCountyDaoProvider = DoubleCheck.provider(new SwitchingProvider<CountyDao>(singletonCImpl, 25));
      this.provideOrderDaoProvider = DoubleCheck.provider(new SwitchingProvider<OrderDao>(singletonCImpl, 26));
      this.providePromotionDaoProvider = DoubleCheck.provider(new SwitchingProvider<PromotionDao>(singletonCImpl, 27));
      this.providePromotionProductDaoProvider = DoubleCheck.provider(new SwitchingProvider<PromotionProductDao>(singletonCImpl, 28));
      this.providePromotionLocationDaoProvider = DoubleCheck.provider(new SwitchingProvider<PromotionLocationDao>(singletonCImpl, 29));
      this.providePromotionOptionDaoProvider = DoubleCheck.provider(new SwitchingProvider<PromotionOptionDao>(singletonCImpl, 30));
      this.providePromotionStoreDaoProvider = DoubleCheck.provider(new SwitchingProvider<PromotionStoreDao>(singletonCImpl, 31));
    }

    @Override
    public void injectApp(App app) {
      // Gives App its worker factory through injectApp2. Each call builds a new HiltWorkerFactory
      // and worker map.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no Boolean values are contributed to this binding in this component.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each retained component built from it gets its own
      // cached repositories.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Service components receive only the root parent.
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public AppResources getAppResources() {
      // Returns the cached AppResources, the same instance that MainActivity and the AddAddress
      // and ResetPassword view models receive.
      return provideAppResourcesProvider.get();
    }

    @Override
    public CustomerRepository getCustomerRepository() {
      // Calls the CustomerRepository constructor directly, with Context first, instead of the
      // CoreModule provider method the retained component uses. Each call returns a new instance,
      // and logic in CoreModule's provider method does not apply to objects built here.
      return new CustomerRepository(provideContextProvider.get(), provideRetrofitInterfaceProvider.get(), provideCustomerDaoProvider.get(), provideAppResourcesProvider.get());
    }

    @Override
    public BannerRepository getBannerRepository() {
      return new BannerRepository(provideRetrofitInterfaceProvider.get(), provideBannerDaoProvider.get());
    }

    @Override
    public AddressRepository getAddressRepository() {
      // New instance each call, including a new CustomerRepository from getCustomerRepository().
      return new AddressRepository(provideRetrofitInterfaceProvider.get(), getCustomerRepository(), provideAddressDaoProvider.get(), provideStreetDaoProvider.get(), provideCityDaoProvider.get(), provideCountyDaoProvider.get(), provideAppResourcesProvider.get(), provideContextProvider.get());
    }

    @Override
    public OrderRepository getOrderRepository() {
      // New instance each call. getCustomerRepository() and getAddressRepository() each build
      // their own CustomerRepository, so one call creates two CustomerRepository objects and one
      // AddressRepository.
      return new OrderRepository(provideRetrofitInterfaceProvider.get(), getCustomerRepository(), getAddressRepository(), provideOrderDaoProvider.get());
    }

    @Override
    public PromotionRepository getPromotionRepository() {
      // New instance each call, with a fresh AddressRepository, and that repository's own
      // CustomerRepository, as the last argument.
      return new PromotionRepository(provideRetrofitInterfaceProvider.get(), providePromotionDaoProvider.get(), providePromotionProductDaoProvider.get(), providePromotionLocationDaoProvider.get(), providePromotionOptionDaoProvider.get(), providePromotionStoreDaoProvider.get(), getAddressRepository());
    }

    @Override
    public AnalyticsManager getAnalyticsManager() {
      // Constructs AnalyticsManager directly from the cached Context rather than through
      // CoreModule's provider method. Each call gives a new object, distinct from the one each
      // retained component caches.
      return new AnalyticsManager(provideContextProvider.get());
    }

    private App injectApp2(App instance) {
      // After this line the App holds a factory whose create() methods build fresh repositories
      // through this root component.
      App_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * Builds root-level objects by id, 32 cases from 0 to 31. Every DAO case reads the one cached
     * AppDatabase.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ro.obrinia.core.worker.AbandonCartWorker_AssistedFactory 
          // Returns a factory, not a worker. Each create() builds a new AbandonCartWorker together
          // with a new set of repositories from cartRepository(), productRepository() and
          // getCustomerRepository(), none shared with the retained caches or with other workers.
          return (T) new AbandonCartWorker_AssistedFactory() {
            @Override
            public AbandonCartWorker create(Context context, WorkerParameters params) {
              // Per worker, cartRepository() alone creates three CustomerRepository objects,
              // productRepository() adds a ProductRepository with its own promotion, address and
              // customer chain, and getCustomerRepository() adds one more.
              return new AbandonCartWorker(context, params, singletonCImpl.cartRepository(), singletonCImpl.productRepository(), singletonCImpl.getCustomerRepository());
            }
          };

          case 1: // ro.obrinia.core.net.WebService 
          return (T) NetworkModule_ProvideRetrofitInterfaceFactory.provideRetrofitInterface(singletonCImpl.provideRetrofitProvider.get());

          case 2: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

          case 3: // okhttp3.OkHttpClient 
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideContextProvider.get());

          case 4: // android.content.Context 
          // Passes the Context from ApplicationContextModule through UtilityModule's provider
          // before it is cached. Cases 6 and 20 call ApplicationContextModule's factory directly
          // instead.
          return (T) UtilityModule_ProvideContextFactory.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // ro.obrinia.core.room.daos.ProductDao 
          return (T) PersistenceModule_ProvideProductDaoFactory.provideProductDao(singletonCImpl.provideDatabaseProvider.get());

          case 6: // ro.obrinia.core.room.AppDatabase 
          // Built from the module's Context directly, so it does not depend on provider id 4.
          // Cached by DoubleCheck, it is the source for every DAO case.
          return (T) PersistenceModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // ro.obrinia.core.room.daos.CategoryDao 
          return (T) PersistenceModule_ProvideCategoryDaoFactory.provideCategoryDao(singletonCImpl.provideDatabaseProvider.get());

          case 8: // ro.obrinia.core.room.daos.FavoriteProductsDao 
          return (T) PersistenceModule_ProvideFavoriteProductsDaoFactory.provideFavoriteProductsDao(singletonCImpl.provideDatabaseProvider.get());

          case 9: // ro.obrinia.core.room.daos.CartDao 
          return (T) PersistenceModule_ProvideCartDaoFactory.provideCartDao(singletonCImpl.provideDatabaseProvider.get());

          case 10: // ro.obrinia.core.room.daos.PaymentMethodDao 
          return (T) PersistenceModule_ProvidePaymentMethodDaoFactory.providePaymentMethodDao(singletonCImpl.provideDatabaseProvider.get());

          case 11: // ro.obrinia.core.room.daos.StoreDao 
          return (T) PersistenceModule_ProvideStoreDaoFactory.provideStoreDao(singletonCImpl.provideDatabaseProvider.get());

          case 12: // ro.obrinia.core.room.daos.StreetDao 
          return (T) PersistenceModule_ProvideStreetDaoFactory.provideStreetDao(singletonCImpl.provideDatabaseProvider.get());

          case 13: // ro.obrinia.core.worker.ForceSyncProducts_AssistedFactory 
          return (T) new ForceSyncProducts_AssistedFactory() {
            @Override
            public ForceSyncProducts create(Context context, WorkerParameters params) {
              // Each create() builds four separate repositories, each with its own nested chain.
              // For example, getAddressRepository() and getPromotionRepository() each build their
              // own AddressRepository.
              return new ForceSyncProducts(context, params, singletonCImpl.getAddressRepository(), singletonCImpl.cartRepository(), singletonCImpl.productRepository(), singletonCImpl.getPromotionRepository());
            }
          };

          case 14: // ro.obrinia.core.worker.SyncAddressesWorker_AssistedFactory 
          return (T) new SyncAddressesWorker_AssistedFactory() {
            @Override
            public SyncAddressesWorker create(Context context, WorkerParameters params) {
              return new SyncAddressesWorker(context, params, singletonCImpl.getAddressRepository());
            }
          };

          case 15: // ro.obrinia.core.worker.SyncFavoriteProductsWorker_AssistedFactory 
          return (T) new SyncFavoriteProductsWorker_AssistedFactory() {
            @Override
            public SyncFavoriteProductsWorker create(Context context, WorkerParameters params) {
              // This factory needs only a product repository, but productRepository() still builds
              // its own promotion, address and customer chain on every create().
              return new SyncFavoriteProductsWorker(context, params, singletonCImpl.productRepository());
            }
          };

          case 16: // ro.obrinia.core.worker.SyncLocations_AssistedFactory 
          return (T) new SyncLocations_AssistedFactory() {
            @Override
            public SyncLocations create(Context context, WorkerParameters params) {
              return new SyncLocations(context, params, singletonCImpl.getAddressRepository());
            }
          };

          case 17: // ro.obrinia.core.worker.SyncOrdersWorker_AssistedFactory 
          return (T) new SyncOrdersWorker_AssistedFactory() {
            @Override
            public SyncOrdersWorker create(Context context, WorkerParameters params) {
              // getOrderRepository() builds two CustomerRepository objects and one
              // AddressRepository per worker created here.
              return new SyncOrdersWorker(context, params, singletonCImpl.getOrderRepository());
            }
          };

          case 18: // ro.obrinia.core.worker.SyncProducts_AssistedFactory 
          return (T) new SyncProducts_AssistedFactory() {
            @Override
            public SyncProducts create(Context context, WorkerParameters params) {
              // Same dependency list and order as the ForceSyncProducts factory above, so each
              // worker again gets four fresh repositories.
              return new SyncProducts(context, params, singletonCImpl.getAddressRepository(), singletonCImpl.cartRepository(), singletonCImpl.productRepository(), singletonCImpl.getPromotionRepository());
            }
          };

          case 19: // ro.obrinia.core.worker.SyncTokenWorker_AssistedFactory 
          return (T) new SyncTokenWorker_AssistedFactory() {
            @Override
            public SyncTokenWorker create(Context context, WorkerParameters params) {
              return new SyncTokenWorker(context, params, singletonCImpl.getCustomerRepository());
            }
          };

          case 20: // ro.obrinia.core.utils.AppResources 
          // Built from the module's Context directly, not from provider id 4.
          return (T) UtilityModule_ProvideAppResourcesFactory.provideAppResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21: // ro.obrinia.core.room.daos.CustomerDao 
          // Like the other DAO cases, this reads the cached database, so DAOs built at different
          // times still share one AppDatabase.
          return (T) PersistenceModule_ProvideCustomerDaoFactory.provideCustomerDao(singletonCImpl.provideDatabaseProvider.get());

          case 22: // ro.obrinia.core.room.daos.BannerDao 
          return (T) PersistenceModule_ProvideBannerDaoFactory.provideBannerDao(singletonCImpl.provideDatabaseProvider.get());

          case 23: // ro.obrinia.core.room.daos.AddressDao 
          return (T) PersistenceModule_ProvideAddressDaoFactory.provideAddressDao(singletonCImpl.provideDatabaseProvider.get());

          case 24: // ro.obrinia.core.room.daos.CityDao 
          return (T) PersistenceModule_ProvideCityDaoFactory.provideCityDao(singletonCImpl.provideDatabaseProvider.get());

          case 25: // ro.obrinia.core.room.daos.CountyDao 
          return (T) PersistenceModule_ProvideCountyDaoFactory.provideCountyDao(singletonCImpl.provideDatabaseProvider.get());

          case 26: // ro.obrinia.core.room.daos.OrderDao 
          return (T) PersistenceModule_ProvideOrderDaoFactory.provideOrderDao(singletonCImpl.provideDatabaseProvider.get());

          case 27: // ro.obrinia.core.room.daos.PromotionDao 
          return (T) PersistenceModule_ProvidePromotionDaoFactory.providePromotionDao(singletonCImpl.provideDatabaseProvider.get());

          case 28: // ro.obrinia.core.room.daos.PromotionProductDao 
          return (T) PersistenceModule_ProvidePromotionProductDaoFactory.providePromotionProductDao(singletonCImpl.provideDatabaseProvider.get());

          case 29: // ro.obrinia.core.room.daos.PromotionLocationDao 
          return (T) PersistenceModule_ProvidePromotionLocationDaoFactory.providePromotionLocationDao(singletonCImpl.provideDatabaseProvider.get());

          case 30: // ro.obrinia.core.room.daos.PromotionOptionDao 
          return (T) PersistenceModule_ProvidePromotionOptionDaoFactory.providePromotionOptionDao(singletonCImpl.provideDatabaseProvider.get());

          case 31: // ro.obrinia.core.room.daos.PromotionStoreDao 
          return (T) PersistenceModule_ProvidePromotionStoreDaoFactory.providePromotionStoreDao(singletonCImpl.provideDatabaseProvider.get());

          // Reached only for ids outside 0 to 31.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
