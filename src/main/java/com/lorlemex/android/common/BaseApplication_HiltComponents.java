/*
 * Declares the Hilt component tree. SingletonC is the root, with ActivityRetainedC and ServiceC as
 * its children. ActivityC and ViewModelC sit under ActivityRetainedC, FragmentC and ViewC under
 * ActivityC, and ViewWithFragmentC under FragmentC. A parent gains a child only by listing that
 * child's builder module in its own modules array, and each builder module binds the child's
 * Builder to the Hilt builder type that Hilt's component managers ask for. An Android class is
 * injected by whichever component implements its injector interface.
 */
package com.lorlemex.android.common;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.lorlemex.android.ble.BluetoothBroadcastReceiver_GeneratedInjector;
import com.lorlemex.android.ble.receiver.BootReceiver_GeneratedInjector;
import com.lorlemex.android.ble.service.BleConnectionService_GeneratedInjector;
import com.lorlemex.android.common.utils.Alarm_GeneratedInjector;
import com.lorlemex.android.di.AppModule;
import com.lorlemex.android.di.DatabaseModuleSd;
import com.lorlemex.android.gcm.BaseGCMService_GeneratedInjector;
import com.lorlemex.android.gcm.CustomGCMService_GeneratedInjector;
import com.lorlemex.android.gcm.IDListenerService_GeneratedInjector;
import com.lorlemex.android.opentok.VideoCall_GeneratedInjector;
import com.lorlemex.android.services.HeadsUpNotificationService_GeneratedInjector;
import com.lorlemex.android.services.StepCounterService_GeneratedInjector;
import com.lorlemex.android.ui.activities.AgendaEventActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.BaseSplashActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.ChatbotActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.ComidasActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.EjercicioConfigActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.GAnalyticsActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.LogMealRecognitionActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.MConnectaActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.MPCActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.MyLogsActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.ProfileEditionActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.SaludComunidadActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.SelectDeviceActivity_GeneratedInjector;
import com.lorlemex.android.ui.activities.SplashActivity_GeneratedInjector;
import com.lorlemex.android.ui.fragments.SettingsFragment_GeneratedInjector;
import com.lorlemex.android.ui.fragments.WowBolusPageFragment_GeneratedInjector;
import com.lorlemex.android.ui.viewmodel.AlarmsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.AlimentoViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.BlogViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.BolusViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ChatbotViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.DocumentsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.EjercicioViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FarmacosViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FitbitViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.GlucoLogViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.HealthViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.HomeViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.MPCViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.MyLogsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.NewChatViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.NsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ReportsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.SplashViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.SupportViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.TeamsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.TreatmentViewModel_HiltModules;
import com.lorlemex.android.ui.views.DialogNewControl_GeneratedInjector;
import com.lorlemex.android.workers.DexcomWorker_HiltModule;
import com.lorlemex.android.workers.GlucoLogWorker_HiltModule;
import com.lorlemex.android.workers.NewUploadPendingWorker_HiltModule;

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

/**
 * Has no fields or methods of its own; it only groups the nested component and module types, which
 * the modules refer to by their qualified nested names.
 */
public final class BaseApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private BaseApplication_HiltComponents() {
  }

  /**
   * Service-scoped child of SingletonC, attached through ServiceCBuilderModule. It declares no
   * modules, so the six services whose injectors it implements see only singleton bindings plus
   * the Service instance given to its builder.
   */
  @Subcomponent
  public abstract static class ServiceC implements BleConnectionService_GeneratedInjector,
      BaseGCMService_GeneratedInjector,
      CustomGCMService_GeneratedInjector,
      IDListenerService_GeneratedInjector,
      HeadsUpNotificationService_GeneratedInjector,
      StepCounterService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * ServiceComponentManager requests a ServiceComponentBuilder; ServiceCBuilderModule binds this
     * Builder to that type so the request yields a ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * One instance is built per view model by the Hilt view model factory, as a child of
   * ActivityRetainedC through ViewModelCBuilderModule. Each BindsModule contributes one view model
   * binding, which the factory reads through ViewModelFactoriesEntryPoint. The KeyModules in
   * ActivityRetainedC name the same 34 view models, so a new view model needs an entry in both
   * lists.
   */
  @Subcomponent(
      modules = {
          AlarmsViewModel_HiltModules.BindsModule.class,
          AlimentoViewModel_HiltModules.BindsModule.class,
          BlogViewModel_HiltModules.BindsModule.class,
          BolusViewModel_HiltModules.BindsModule.class,
          ChatbotViewModel_HiltModules.BindsModule.class,
          DocumentsViewModel_HiltModules.BindsModule.class,
          EjercicioViewModel_HiltModules.BindsModule.class,
          ExerciseConfigViewModel_HiltModules.BindsModule.class,
          FarmacosViewModel_HiltModules.BindsModule.class,
          FitbitViewModel_HiltModules.BindsModule.class,
          ForgotPasswordViewModel_HiltModules.BindsModule.class,
          FreeStyleConnectViewModel_HiltModules.BindsModule.class,
          FreeStyleViewModel_HiltModules.BindsModule.class,
          GlucoLogViewModel_HiltModules.BindsModule.class,
          GraficasViewModel_HiltModules.BindsModule.class,
          HealthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          ListadoAlimentosViewModel_HiltModules.BindsModule.class,
          LogMealRecognitionViewModel_HiltModules.BindsModule.class,
          MConnectaViewModel_HiltModules.BindsModule.class,
          MPCViewModel_HiltModules.BindsModule.class,
          MyLogsViewModel_HiltModules.BindsModule.class,
          NewChatViewModel_HiltModules.BindsModule.class,
          NewControlViewModel_HiltModules.BindsModule.class,
          NsViewModel_HiltModules.BindsModule.class,
          ProfileEditionViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ReportsViewModel_HiltModules.BindsModule.class,
          RetinaRiskViewModel_HiltModules.BindsModule.class,
          SelectDeviceViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TeamsViewModel_HiltModules.BindsModule.class,
          TreatmentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder; the factory hands the SavedStateHandle and view model
    // lifecycle to this builder before build().
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes, so its bindings are shared by every ActivityC and ViewModelC
   * created beneath it for one logical activity. The KeyModules give the view model factory the
   * set of keys it treats as Hilt view models. The saved-state and lifecycle wrapper modules
   * supply what the ViewModelC children receive.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BlogViewModel_HiltModules.KeyModule.class,
          BolusViewModel_HiltModules.KeyModule.class,
          ChatbotViewModel_HiltModules.KeyModule.class,
          DocumentsViewModel_HiltModules.KeyModule.class,
          EjercicioViewModel_HiltModules.KeyModule.class,
          ExerciseConfigViewModel_HiltModules.KeyModule.class,
          FarmacosViewModel_HiltModules.KeyModule.class,
          FitbitViewModel_HiltModules.KeyModule.class,
          ForgotPasswordViewModel_HiltModules.KeyModule.class,
          FreeStyleConnectViewModel_HiltModules.KeyModule.class,
          FreeStyleViewModel_HiltModules.KeyModule.class,
          GlucoLogViewModel_HiltModules.KeyModule.class,
          GraficasViewModel_HiltModules.KeyModule.class,
          HealthViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          ListadoAlimentosViewModel_HiltModules.KeyModule.class,
          LogMealRecognitionViewModel_HiltModules.KeyModule.class,
          MConnectaViewModel_HiltModules.KeyModule.class,
          MPCViewModel_HiltModules.KeyModule.class,
          MyLogsViewModel_HiltModules.KeyModule.class,
          NewChatViewModel_HiltModules.KeyModule.class,
          NewControlViewModel_HiltModules.KeyModule.class,
          NsViewModel_HiltModules.KeyModule.class,
          ProfileEditionViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ReportsViewModel_HiltModules.KeyModule.class,
          RetinaRiskViewModel_HiltModules.KeyModule.class,
          SelectDeviceViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TeamsViewModel_HiltModules.KeyModule.class,
          TreatmentViewModel_HiltModules.KeyModule.class,
          AlarmsViewModel_HiltModules.KeyModule.class,
          AlimentoViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Bound to ActivityRetainedComponentBuilder, which SingletonC exposes through its
    // retained-component builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity child of ActivityRetainedC that builds FragmentC and ViewC through its two
   * builder modules and injects the 15 activities whose injectors it implements. Its view model
   * entry points give those activities the Hilt factory, which builds ViewModelC under the
   * retained parent, not under this component. Activity-scoped bindings are therefore not visible
   * to view models.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements VideoCall_GeneratedInjector,
      BaseSplashActivity_GeneratedInjector,
      ChatbotActivity_GeneratedInjector,
      ComidasActivity_GeneratedInjector,
      EjercicioConfigActivity_GeneratedInjector,
      GAnalyticsActivity_GeneratedInjector,
      MPCActivity_GeneratedInjector,
      MyLogsActivity_GeneratedInjector,
      ProfileEditionActivity_GeneratedInjector,
      SaludComunidadActivity_GeneratedInjector,
      SelectDeviceActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      AgendaEventActivity_GeneratedInjector,
      LogMealRecognitionActivity_GeneratedInjector,
      MConnectaActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder; the retained parent hands it out through
    // ActivityComponentBuilderEntryPoint, and the activity instance is passed in before build().
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC for views attached directly to an activity. It has no modules and no
   * injector interfaces, and unlike ViewWithFragmentC it cannot see fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Bound to ViewComponentBuilder, which ViewComponentManager obtains from ActivityC through
     * ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-fragment child of ActivityC that injects the three classes whose injectors it implements,
   * including DialogNewControl. It sees activity, retained and singleton bindings but none from
   * ViewModelC. Its only module attaches ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements SettingsFragment_GeneratedInjector,
      WowBolusPageFragment_GeneratedInjector,
      DialogNewControl_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Bound to FragmentComponentBuilder; FragmentComponentManager reaches it through ActivityC's
     * builder entry point and passes in the fragment.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views created inside a fragment, so its bindings include the
   * fragment's. It declares no modules or injector interfaces.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder, reached through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Listing this module in SingletonC is what makes ServiceC its child; without it ServiceC could
   * not be reached from the tree.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    /**
     * Exposes ServiceC.Builder under Hilt's ServiceComponentBuilder type, so code that knows only
     * the Hilt type still gets this tree's component.
     */
    @Binds
    ServiceComponentBuilder bind(BaseApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ViewModelC shares the retained-scoped instances of
   * its parent.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    /**
     * Lets the view model factory, which requests ViewModelComponentBuilder, create ViewModelC
     * instances.
     */
    @Binds
    ViewModelComponentBuilder bind(BaseApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC; it links the root to the whole activity branch of the tree.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    /**
     * Makes the retained-component manager's request for ActivityRetainedComponentBuilder resolve
     * to ActivityRetainedC.Builder.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        BaseApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each recreated activity gets a new ActivityC under the same
   * retained parent.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    /**
     * Exposes ActivityC.Builder as ActivityComponentBuilder for ActivityComponentManager.
     */
    @Binds
    ActivityComponentBuilder bind(BaseApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC a per-activity child.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    /**
     * Maps ViewC.Builder to ViewComponentBuilder.
     */
    @Binds
    ViewComponentBuilder bind(BaseApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC sees its host activity's bindings.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    /**
     * Maps FragmentC.Builder to FragmentComponentBuilder.
     */
    @Binds
    FragmentComponentBuilder bind(BaseApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed only in FragmentC, which places ViewWithFragmentC below fragments rather than
   * activities.
   */
  @Module(
      subcomponents = BaseApplication_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        BaseApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          DatabaseModuleSd.class,
          DexcomWorker_HiltModule.class,
          GlucoLogWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NewUploadPendingWorker_HiltModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BluetoothBroadcastReceiver_GeneratedInjector,
      BootReceiver_GeneratedInjector,
      BaseApplication_GeneratedInjector,
      Alarm_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
