/*
 * Declares the Dagger component tree that Hilt uses for the app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. Each parent-child
 * link is made by a small builder module that names the child in its subcomponents list and binds
 * the child's Builder to Hilt's matching builder interface. The parent installs that module and
 * implements the Hilt entry point through which that builder is reached. A binding is visible only
 * in the component that installs its module and in that component's descendants, and an Android
 * class gets field injection only from the component whose implements list carries its
 * *_GeneratedInjector interface.
 */
package ro.obrinia.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import ro.obrinia.account.confirmaccount.ConfirmAccountActivity_GeneratedInjector;
import ro.obrinia.account.confirmaccount.ConfirmAccountViewModel_HiltModules;
import ro.obrinia.account.login.LoginActivity_GeneratedInjector;
import ro.obrinia.account.login.LoginViewModal_HiltModules;
import ro.obrinia.account.myaccount.MyAccountFragment_GeneratedInjector;
import ro.obrinia.account.myaccount.MyAccountViewModel_HiltModules;
import ro.obrinia.account.myaccount.addaddress.AddAddressActivity_GeneratedInjector;
import ro.obrinia.account.myaccount.addaddress.AddAddressViewModel_HiltModules;
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsActivity_GeneratedInjector;
import ro.obrinia.account.myaccount.loyaltypoints.LoyaltyPointsViewModel_HiltModules;
import ro.obrinia.account.myaccount.myaddresses.MyAddressesActivity_GeneratedInjector;
import ro.obrinia.account.myaccount.myaddresses.MyAddressesViewModel_HiltModules;
import ro.obrinia.account.myaccount.myvouchers.MyVouchersActivity_GeneratedInjector;
import ro.obrinia.account.myaccount.myvouchers.MyVouchersViewModel_HiltModules;
import ro.obrinia.account.myaccount.personaldata.PersonalDataActivity_GeneratedInjector;
import ro.obrinia.account.myaccount.personaldata.PersonalDataViewModel_HiltModules;
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordActivity_GeneratedInjector;
import ro.obrinia.account.myaccount.resetpassword.ResetPasswordViewModel_HiltModules;
import ro.obrinia.account.register.RegisterActivity_GeneratedInjector;
import ro.obrinia.account.register.RegisterViewModel_HiltModules;
import ro.obrinia.account.ui.PromotionProduct_GeneratedInjector;
import ro.obrinia.android.home.HomeFragment_GeneratedInjector;
import ro.obrinia.android.home.HomeViewModel_HiltModules;
import ro.obrinia.android.info.FeedbackActivity_GeneratedInjector;
import ro.obrinia.android.info.FeedbackViewModel_HiltModules;
import ro.obrinia.android.info.InfoFragment_GeneratedInjector;
import ro.obrinia.android.info.InfoViewModel_HiltModules;
import ro.obrinia.cart.ui.CartActivity_GeneratedInjector;
import ro.obrinia.cart.ui.CheckoutActivity_GeneratedInjector;
import ro.obrinia.cart.ui.NetopiaActivity_GeneratedInjector;
import ro.obrinia.cart.ui.SelectStoreActivity_GeneratedInjector;
import ro.obrinia.cart.viewmodels.CartViewModel_HiltModules;
import ro.obrinia.cart.viewmodels.CheckoutViewModel_HiltModules;
import ro.obrinia.cart.viewmodels.NetopiaViewModel_HiltModules;
import ro.obrinia.cart.viewmodels.SelectStoreViewModel_HiltModules;
import ro.obrinia.core.dagger.component.CoreComponent;
import ro.obrinia.core.dagger.module.CoreModule;
import ro.obrinia.core.dagger.module.NetworkModule;
import ro.obrinia.core.dagger.module.PersistenceModule;
import ro.obrinia.core.dagger.module.UtilityModule;
import ro.obrinia.core.worker.AbandonCartWorker_HiltModule;
import ro.obrinia.core.worker.ForceSyncProducts_HiltModule;
import ro.obrinia.core.worker.SyncAddressesWorker_HiltModule;
import ro.obrinia.core.worker.SyncFavoriteProductsWorker_HiltModule;
import ro.obrinia.core.worker.SyncLocations_HiltModule;
import ro.obrinia.core.worker.SyncOrdersWorker_HiltModule;
import ro.obrinia.core.worker.SyncProducts_HiltModule;
import ro.obrinia.core.worker.SyncTokenWorker_HiltModule;
import ro.obrinia.orders.OrderDetailViewModel_HiltModules;
import ro.obrinia.orders.OrderDetailsActivity_GeneratedInjector;
import ro.obrinia.orders.OrdersActivity_GeneratedInjector;
import ro.obrinia.orders.OrdersViewModel_HiltModules;
import ro.obrinia.products.ui.FavoriteProductsFragment_GeneratedInjector;
import ro.obrinia.products.ui.ProductDetailActivity_GeneratedInjector;
import ro.obrinia.products.ui.ProductsFragment_GeneratedInjector;
import ro.obrinia.products.ui.SearchFragment_GeneratedInjector;
import ro.obrinia.products.ui.TabsFragment_GeneratedInjector;
import ro.obrinia.products.viewmodels.ProductDetailViewModel_HiltModules;
import ro.obrinia.products.viewmodels.ProductsViewModel_HiltModules;
import ro.obrinia.products.viewmodels.TabsViewModel_HiltModules;

public final class App_HiltComponents {
  /**
   * Keeps the holder from being instantiated; Dagger reads only the nested component and module
   * types.
   */
  private App_HiltComponents() {
  }

  @Module(
      subcomponents = ViewModelC.class
  )
  abstract static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Component(
      modules = {
          NetworkModule.class,
          PersistenceModule.class,
          UtilityModule.class,
          ApplicationContextModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          AbandonCartWorker_HiltModule.class,
          SyncLocations_HiltModule.class,
          SyncProducts_HiltModule.class,
          ForceSyncProducts_HiltModule.class,
          SyncTokenWorker_HiltModule.class,
          SyncOrdersWorker_HiltModule.class,
          SyncAddressesWorker_HiltModule.class,
          SyncFavoriteProductsWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ServiceCBuilderModule.class,
          ActivityRetainedCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      CoreComponent {
  }

  /**
   * Installed in ActivityC, so each FragmentC is built from an activity's component and sees that
   * activity's bindings and everything above them.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  abstract static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC. The ActivityRetainedComponentBuilder bound here is what the
   * retained-builder entry point on SingletonC gives out, so dropping this module breaks that
   * entry point.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Child of SingletonC. In Hilt this scope survives an activity's configuration changes, which is
   * why the ViewModel keys and ViewModelCBuilderModule live here. Because CoreModule is installed
   * here and not at the root, its bindings reach activities, fragments, views and ViewModels, but
   * not SingletonC or ServiceC. The KeyModule list here and the BindsModule list in ViewModelC
   * name the same 24 ViewModels, so adding or removing a ViewModel means editing both lists.
   */
  @Subcomponent(
      modules = {
          AddAddressViewModel_HiltModules.KeyModule.class,
          CartViewModel_HiltModules.KeyModule.class,
          CheckoutViewModel_HiltModules.KeyModule.class,
          ConfirmAccountViewModel_HiltModules.KeyModule.class,
          CoreModule.class,
          FeedbackViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          LoginViewModal_HiltModules.KeyModule.class,
          LoyaltyPointsViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MyAccountViewModel_HiltModules.KeyModule.class,
          MyAddressesViewModel_HiltModules.KeyModule.class,
          MyVouchersViewModel_HiltModules.KeyModule.class,
          NetopiaViewModel_HiltModules.KeyModule.class,
          NotLoggedInViewModel_HiltModules.KeyModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrdersViewModel_HiltModules.KeyModule.class,
          PersonalDataViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          ProductsViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SelectStoreViewModel_HiltModules.KeyModule.class,
          TabsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent {
    // Extends Hilt's builder type so ActivityRetainedCBuilderModule can bind it under that type;
    // Dagger supplies the implementation.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, reached through ActivityCBuilderModule. An activity is
   * field-injected only if its *_GeneratedInjector interface appears in this implements list, so
   * each new injected activity must be added here. CustomWebActivity, MainActivity and
   * RequestPushNotificationPermissionActivity injectors carry no import and resolve from this
   * package. FragmentCBuilderModule and ViewCBuilderModule pair with the fragment and view builder
   * entry points below. The default ViewModel-factory module and entry points let an activity
   * reach Hilt's ViewModel factory.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ConfirmAccountActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      AddAddressActivity_GeneratedInjector,
      LoyaltyPointsActivity_GeneratedInjector,
      MyAddressesActivity_GeneratedInjector,
      MyVouchersActivity_GeneratedInjector,
      PersonalDataActivity_GeneratedInjector,
      ResetPasswordActivity_GeneratedInjector,
      RegisterActivity_GeneratedInjector,
      CustomWebActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      RequestPushNotificationPermissionActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      CartActivity_GeneratedInjector,
      CheckoutActivity_GeneratedInjector,
      NetopiaActivity_GeneratedInjector,
      SelectStoreActivity_GeneratedInjector,
      OrderDetailsActivity_GeneratedInjector,
      OrdersActivity_GeneratedInjector,
      ProductDetailActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC is built from a retained component and sees
   * CoreModule and the ViewModel-key bindings.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  abstract static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Child of ActivityC. It implements two distinct PromotionProduct_GeneratedInjector interfaces:
   * the one imported from the account UI package, and the cart UI one. The cart UI interface must
   * be spelled with its full package because the simple name is already taken by the import. If
   * either is removed, that class can no longer be injected from here.
   * ViewWithFragmentCBuilderModule and the matching entry point let views inside a fragment get a
   * ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements MyAccountFragment_GeneratedInjector,
      PromotionProduct_GeneratedInjector,
      NotLoggedInFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector,
      ro.obrinia.cart.ui.PromotionProduct_GeneratedInjector,
      FavoriteProductsFragment_GeneratedInjector,
      ProductsFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      TabsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed only in FragmentC, so a ViewWithFragmentC sees fragment, activity, retained and root
   * bindings.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of ActivityC for views not bound to a fragment. It adds no modules, so it sees only what
   * ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC it adds no modules, but its parent is FragmentC, so fragment-level bindings are
   * visible as well.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC; ViewC's builder is handed out through the
   * ViewComponentBuilderEntryPoint that ActivityC implements.
   */
  @Module(
      subcomponents = ViewC.class
  )
  abstract static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Child of ActivityRetainedC; Hilt builds one when it creates a ViewModel. Each BindsModule
   * makes its ViewModel available through the factories entry point, and
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is the module that pairs with that entry
   * point. With no activity or fragment above it, a ViewModel can depend only on bindings from
   * ActivityRetainedC and SingletonC.
   */
  @Subcomponent(
      modules = {
          AddAddressViewModel_HiltModules.BindsModule.class,
          CartViewModel_HiltModules.BindsModule.class,
          CheckoutViewModel_HiltModules.BindsModule.class,
          ConfirmAccountViewModel_HiltModules.BindsModule.class,
          FeedbackViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          LoginViewModal_HiltModules.BindsModule.class,
          LoyaltyPointsViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MyAccountViewModel_HiltModules.BindsModule.class,
          MyAddressesViewModel_HiltModules.BindsModule.class,
          MyVouchersViewModel_HiltModules.BindsModule.class,
          NetopiaViewModel_HiltModules.BindsModule.class,
          NotLoggedInViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrdersViewModel_HiltModules.BindsModule.class,
          PersonalDataViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProductsViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SelectStoreViewModel_HiltModules.BindsModule.class,
          TabsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of SingletonC through ServiceCBuilderModule. It adds no modules, so services see only
   * root bindings and not CoreModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC; the Builder bound here is reached through the
   * ServiceComponentBuilderEntryPoint that SingletonC implements.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  abstract static interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
