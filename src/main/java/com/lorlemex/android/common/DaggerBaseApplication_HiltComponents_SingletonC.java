/*
 * Builds and wires the app's object graph with Dagger and Hilt. A Builder creates the singleton
 * component, which owns the long-lived providers and hands out builders for the service,
 * activity-retained, activity, fragment, view and view-model components. Each child component
 * keeps references to its ancestors and reaches shared objects through SingletonCImpl's fields and
 * helper methods. Objects are built lazily: initialize only wires providers, and the first get()
 * on a provider builds the object and everything it needs. Only providers wrapped in DoubleCheck
 * or SingleCheck keep their result; each helper method and the LorleMexRepository provider build a
 * new object on every call.
 */
package com.lorlemex.android.common;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.lorlemex.android.LorleMexApplication;
import com.lorlemex.android.ble.BluetoothBroadcastReceiver;
import com.lorlemex.android.ble.BluetoothBroadcastReceiver_MembersInjector;
import com.lorlemex.android.ble.receiver.BootReceiver;
import com.lorlemex.android.ble.receiver.BootReceiver_MembersInjector;
import com.lorlemex.android.ble.service.BleConnectionService;
import com.lorlemex.android.ble.service.BleConnectionService_MembersInjector;
import com.lorlemex.android.common.utils.Alarm;
import com.lorlemex.android.common.utils.Alarm_MembersInjector;
import com.lorlemex.android.common.utils.SecureStorage;
import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.di.ApiKeyInterceptor;
import com.lorlemex.android.di.AppModule;
import com.lorlemex.android.di.AppModule_ChatbotApiFactory;
import com.lorlemex.android.di.AppModule_GetApplicationFactory;
import com.lorlemex.android.di.AppModule_GetContextFactory;
import com.lorlemex.android.di.AppModule_GetSharedPreferencesFactory;
import com.lorlemex.android.di.AppModule_LogMealApiFactory;
import com.lorlemex.android.di.AppModule_ProvideFreestyleApiFactory;
import com.lorlemex.android.di.AppModule_SdApiFactory;
import com.lorlemex.android.di.AuthenticationInterceptorRefreshToken;
import com.lorlemex.android.di.DatabaseModuleSd_ProvideDbFactory;
import com.lorlemex.android.di.TokenManager;
import com.lorlemex.android.gcm.BaseGCMService;
import com.lorlemex.android.gcm.BaseGCMService_MembersInjector;
import com.lorlemex.android.gcm.CustomGCMService;
import com.lorlemex.android.gcm.IDListenerService;
import com.lorlemex.android.gcm.IDListenerService_MembersInjector;
import com.lorlemex.android.logmeal.LogMealRepository;
import com.lorlemex.android.logmeal.LogMealRestInterface;
import com.lorlemex.android.newble.BluettothPairer;
import com.lorlemex.android.newble.BluettothPairer_Factory;
import com.lorlemex.android.newble.BluettothPairer_MembersInjector;
import com.lorlemex.android.novopen.NovoPenManager;
import com.lorlemex.android.opentok.VideoCall;
import com.lorlemex.android.opentok.VideoCall_MembersInjector;
import com.lorlemex.android.repository.AppRestInterface;
import com.lorlemex.android.repository.CgmRepository;
import com.lorlemex.android.repository.ChabotRestInterface;
import com.lorlemex.android.repository.ChatbotRepository;
import com.lorlemex.android.repository.ControlesRepository;
import com.lorlemex.android.repository.DevicesRepository;
import com.lorlemex.android.repository.DocumentsRepostiory;
import com.lorlemex.android.repository.FitbitRepository;
import com.lorlemex.android.repository.FoodRepository;
import com.lorlemex.android.repository.FreeStyleRestInterface;
import com.lorlemex.android.repository.FreestyleRepository;
import com.lorlemex.android.repository.GetRemoteDataRepository;
import com.lorlemex.android.repository.GlucoLogRepository;
import com.lorlemex.android.repository.HealthHelper;
import com.lorlemex.android.repository.MPCRepository;
import com.lorlemex.android.repository.RemoteConfigRepository;
import com.lorlemex.android.repository.ReportsRepository;
import com.lorlemex.android.repository.RetinaRiskRepository;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.repository.UserRepository;
import com.lorlemex.android.services.HeadsUpNotificationService;
import com.lorlemex.android.services.HeadsUpNotificationService_MembersInjector;
import com.lorlemex.android.services.StepCounterService;
import com.lorlemex.android.services.StepCounterService_MembersInjector;
import com.lorlemex.android.ui.activities.AgendaEventActivity;
import com.lorlemex.android.ui.activities.BaseSplashActivity;
import com.lorlemex.android.ui.activities.BaseSplashActivity_MembersInjector;
import com.lorlemex.android.ui.activities.ChatbotActivity;
import com.lorlemex.android.ui.activities.ComidasActivity;
import com.lorlemex.android.ui.activities.EjercicioConfigActivity;
import com.lorlemex.android.ui.activities.EjercicioConfigActivity_MembersInjector;
import com.lorlemex.android.ui.activities.GAnalyticsActivity;
import com.lorlemex.android.ui.activities.GAnalyticsActivity_MembersInjector;
import com.lorlemex.android.ui.activities.LogMealRecognitionActivity;
import com.lorlemex.android.ui.activities.MConnectaActivity;
import com.lorlemex.android.ui.activities.MPCActivity;
import com.lorlemex.android.ui.activities.MyLogsActivity;
import com.lorlemex.android.ui.activities.ProfileEditionActivity;
import com.lorlemex.android.ui.activities.SaludComunidadActivity;
import com.lorlemex.android.ui.activities.SelectDeviceActivity;
import com.lorlemex.android.ui.activities.SplashActivity;
import com.lorlemex.android.ui.fragments.SettingsFragment;
import com.lorlemex.android.ui.fragments.SettingsFragment_MembersInjector;
import com.lorlemex.android.ui.fragments.WowBolusPageFragment;
import com.lorlemex.android.ui.viewmodel.AlarmsViewModel;
import com.lorlemex.android.ui.viewmodel.AlarmsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.AlimentoViewModel;
import com.lorlemex.android.ui.viewmodel.AlimentoViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.BlogViewModel;
import com.lorlemex.android.ui.viewmodel.BlogViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.BolusViewModel;
import com.lorlemex.android.ui.viewmodel.BolusViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ChatbotViewModel;
import com.lorlemex.android.ui.viewmodel.ChatbotViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.DocumentsViewModel;
import com.lorlemex.android.ui.viewmodel.DocumentsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.EjercicioViewModel;
import com.lorlemex.android.ui.viewmodel.EjercicioViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel;
import com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FarmacosViewModel;
import com.lorlemex.android.ui.viewmodel.FarmacosViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FitbitViewModel;
import com.lorlemex.android.ui.viewmodel.FitbitViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel;
import com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel;
import com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel;
import com.lorlemex.android.ui.viewmodel.FreeStyleViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.GlucoLogViewModel;
import com.lorlemex.android.ui.viewmodel.GlucoLogViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel;
import com.lorlemex.android.ui.viewmodel.GraficasViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.HealthViewModel;
import com.lorlemex.android.ui.viewmodel.HealthViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.HomeViewModel;
import com.lorlemex.android.ui.viewmodel.HomeViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel;
import com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel;
import com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel;
import com.lorlemex.android.ui.viewmodel.MConnectaViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.MPCViewModel;
import com.lorlemex.android.ui.viewmodel.MPCViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.MyLogsViewModel;
import com.lorlemex.android.ui.viewmodel.MyLogsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.NewChatViewModel;
import com.lorlemex.android.ui.viewmodel.NewChatViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel;
import com.lorlemex.android.ui.viewmodel.NewControlViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.NsViewModel;
import com.lorlemex.android.ui.viewmodel.NsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel;
import com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel;
import com.lorlemex.android.ui.viewmodel.ProfileViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.ReportsViewModel;
import com.lorlemex.android.ui.viewmodel.ReportsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel;
import com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel;
import com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.SplashViewModel;
import com.lorlemex.android.ui.viewmodel.SplashViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.SupportViewModel;
import com.lorlemex.android.ui.viewmodel.SupportViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.TeamsViewModel;
import com.lorlemex.android.ui.viewmodel.TeamsViewModel_HiltModules;
import com.lorlemex.android.ui.viewmodel.TreatmentViewModel;
import com.lorlemex.android.ui.viewmodel.TreatmentViewModel_HiltModules;
import com.lorlemex.android.ui.views.DialogNewControl;
import com.lorlemex.android.workers.DexcomWorker;
import com.lorlemex.android.workers.DexcomWorker_AssistedFactory;
import com.lorlemex.android.workers.GlucoLogWorker;
import com.lorlemex.android.workers.GlucoLogWorker_AssistedFactory;
import com.lorlemex.android.workers.NewUploadPendingWorker;
import com.lorlemex.android.workers.NewUploadPendingWorker_AssistedFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBaseApplication_HiltComponents_SingletonC {
  // Private, so the outer class is never instantiated and serves only as a namespace for builder()
  // and the nested components.
  private DaggerBaseApplication_HiltComponents_SingletonC() {
  }

  // Each call returns an independent Builder. Two build() calls therefore yield two singleton
  // components, each with its own memoized providers, and so its own database, REST interfaces and
  // device repository.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the two modules before build(). The setters may be called in any order and repeated,
  // and the last value wins.
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException from Preconditions.checkNotNull at once, not at
     * build() time. Leaving this unset is allowed because build() substitutes a default.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Required, unlike appModule, because there is no default. Every Application and Context in
     * the graph ultimately comes from this module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public BaseApplication_HiltComponents.SingletonC build() {
      // When no AppModule was supplied, a default one is created here, so AppModule must keep a
      // no-argument constructor.
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException naming ApplicationContextModule if applicationContextModule()
      // was never called. Because a default AppModule was already supplied, a missing context
      // module is the only failure build() can raise.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Constructing SingletonCImpl runs its initialize, which only wires providers. No
      // repository, database or REST client exists yet when build() returns.
      return new SingletonCImpl(appModule, applicationContextModule);
    }
  }

  // Builds the component for a view attached to a fragment. FragmentCImpl fixes the four ancestors
  // when it creates this builder; the caller supplies only the View.
  private static final class ViewWithFragmentCBuilder implements BaseApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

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
      // A null view is rejected at once with NullPointerException rather than at build() time.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewWithFragmentC build() {
      // Calling build() without a prior view() call throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Follows the same pattern as the fragment-view builder but has no fragment ancestor.
  // ActivityCImpl creates it, so such views reach only activity, retained and singleton objects.
  private static final class ViewCBuilder implements BaseApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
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
    public BaseApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Creates one ViewModelC per view model. ActivityCImpl hands out a fresh builder through
  // getHiltInternalFactoryFactory and getViewModelComponentBuilder, and Hilt supplies the handle
  // and the lifecycle before calling build().
  private static final class ViewModelCBuilder implements BaseApplication_HiltComponents.ViewModelC.Builder {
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
      // Null is rejected immediately. The lifecycle is required at build() time alongside the
      // handle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory. The handle is checked first, so when both are missing the error
      // names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component allocates its 34 view-model providers in its constructor, so each
      // build() creates a fresh set of them.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // ActivityRetainedCImpl creates this builder, so every activity component shares that retained
  // parent and, through it, the singleton.
  private static final class ActivityCBuilder implements BaseApplication_HiltComponents.ActivityC.Builder {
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
    public BaseApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // ActivityCImpl.fragmentComponentBuilder creates this builder. A fragment component inherits the
  // activity's ancestors and adds no providers of its own.
  private static final class FragmentCBuilder implements BaseApplication_HiltComponents.FragmentC.Builder {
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
    public BaseApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Service components hang directly off the singleton, with no activity or retained parent, so
  // services can reach only singleton-level objects.
  private static final class ServiceCBuilder implements BaseApplication_HiltComponents.ServiceC.Builder {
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
    public BaseApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds its four ancestors so that bindings at this level could reach fragment, activity,
  // retained or singleton objects. It declares no providers or inject methods of its own.
  private static final class ViewWithFragmentCImpl extends BaseApplication_HiltComponents.ViewWithFragmentC {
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

  // Like the fragment-view component but without a fragment parent. It defines no bindings of its
  // own.
  private static final class ViewCImpl extends BaseApplication_HiltComponents.ViewC {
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

  // One instance exists per created view model. Its providers build view models from singleton
  // objects plus a few repositories that exist only at this level. The map returned by
  // getHiltViewModelMap is how Hilt finds the provider for a requested class.
  private static final class ViewModelCImpl extends BaseApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into each SwitchingProvider so that its cases can call this component's repository
     * helpers.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * This is the first of 34 provider fields, one per view model. All are assigned in initialize
     * with ids 0 to 33. None memoizes, so each get() constructs a new view model.
     */
    private Provider<AlarmsViewModel> alarmsViewModelProvider;

    private Provider<AlimentoViewModel> alimentoViewModelProvider;

    private Provider<BlogViewModel> blogViewModelProvider;

    private Provider<BolusViewModel> bolusViewModelProvider;

    private Provider<ChatbotViewModel> chatbotViewModelProvider;

    private Provider<DocumentsViewModel> documentsViewModelProvider;

    private Provider<EjercicioViewModel> ejercicioViewModelProvider;

    private Provider<ExerciseConfigViewModel> exerciseConfigViewModelProvider;

    private Provider<FarmacosViewModel> farmacosViewModelProvider;

    private Provider<FitbitViewModel> fitbitViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<FreeStyleConnectViewModel> freeStyleConnectViewModelProvider;

    private Provider<FreeStyleViewModel> freeStyleViewModelProvider;

    private Provider<GlucoLogViewModel> glucoLogViewModelProvider;

    private Provider<GraficasViewModel> graficasViewModelProvider;

    private Provider<HealthViewModel> healthViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<ListadoAlimentosViewModel> listadoAlimentosViewModelProvider;

    private Provider<LogMealRecognitionViewModel> logMealRecognitionViewModelProvider;

    private Provider<MConnectaViewModel> mConnectaViewModelProvider;

    private Provider<MPCViewModel> mPCViewModelProvider;

    private Provider<MyLogsViewModel> myLogsViewModelProvider;

    private Provider<NewChatViewModel> newChatViewModelProvider;

    private Provider<NewControlViewModel> newControlViewModelProvider;

    private Provider<NsViewModel> nsViewModelProvider;

    private Provider<ProfileEditionViewModel> profileEditionViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<ReportsViewModel> reportsViewModelProvider;

    private Provider<RetinaRiskViewModel> retinaRiskViewModelProvider;

    private Provider<SelectDeviceViewModel> selectDeviceViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<TeamsViewModel> teamsViewModelProvider;

    private Provider<TreatmentViewModel> treatmentViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs during construction so the provider fields are set before getHiltViewModelMap reads
      // them. A map built earlier would hold nulls, and ImmutableMap rejects null values with
      // NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new FoodRepository on each call over the shared database and REST interface.
     * AlimentoViewModel and ListadoAlimentosViewModel therefore never share one.
     */
    private FoodRepository foodRepository() {
      return new FoodRepository(singletonCImpl.provideDbProvider.get(), singletonCImpl.sdApiProvider.get(), singletonCImpl.context());
    }

    /**
     * Uses lorleMexApplication() together with the memoized chatbot REST interface and database.
     * Each ChatbotViewModel gets its own repository.
     */
    private ChatbotRepository chatbotRepository() {
      return new ChatbotRepository(singletonCImpl.chatbotApiProvider.get(), singletonCImpl.provideDbProvider.get(), singletonCImpl.lorleMexApplication());
    }

    /**
     * The method name matches the DocumentsRepostiory class as declared. DocumentsViewModel and
     * NewChatViewModel both call it, and each receives its own instance.
     */
    private DocumentsRepostiory documentsRepostiory() {
      return new DocumentsRepostiory(singletonCImpl.sdApiProvider.get(), singletonCImpl.provideDbProvider.get());
    }

    /**
     * FitbitViewModel and GraficasViewModel each call this, so each receives a separate
     * FitbitRepository over the same database and API.
     */
    private FitbitRepository fitbitRepository() {
      return new FitbitRepository(singletonCImpl.sdApiProvider.get(), singletonCImpl.provideDbProvider.get());
    }

    /**
     * A new instance per GlucoLogViewModel. It shares only the memoized database and REST
     * interface.
     */
    private GlucoLogRepository glucoLogRepository() {
      return new GlucoLogRepository(singletonCImpl.provideDbProvider.get(), singletonCImpl.sdApiProvider.get());
    }

    /**
     * HomeViewModel and RetinaRiskViewModel each receive a separate RetinaRiskRepository.
     */
    private RetinaRiskRepository retinaRiskRepository() {
      return new RetinaRiskRepository(singletonCImpl.sdApiProvider.get(), singletonCImpl.provideDbProvider.get());
    }

    /**
     * Gathers seven dependencies. controlesRepository() and freestyleRepository() are built fresh
     * for it, and freestyleRepository() builds a RemoteConfigRepository. One call therefore
     * creates one LorleMexRepository, or two if DevicesRepository had not yet been built.
     * ServiceCImpl has an identical method, and the two are independent of each other.
     */
    private GetRemoteDataRepository getRemoteDataRepository() {
      return new GetRemoteDataRepository(singletonCImpl.provideDbProvider.get(), singletonCImpl.devicesRepositoryProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.controlesRepository(), singletonCImpl.freestyleRepository(), singletonCImpl.context(), singletonCImpl.sdApiProvider.get());
    }

    /**
     * A new MPCRepository per MPCViewModel over the shared database and REST interface.
     */
    private MPCRepository mPCRepository() {
      return new MPCRepository(singletonCImpl.provideDbProvider.get(), singletonCImpl.sdApiProvider.get());
    }

    /**
     * A new ReportsRepository per ReportsViewModel over the shared REST interface and database.
     */
    private ReportsRepository reportsRepository() {
      return new ReportsRepository(singletonCImpl.sdApiProvider.get(), singletonCImpl.provideDbProvider.get());
    }

    /**
     * Only allocates SwitchingProviders; no view model is built here. Each id must equal the case
     * in SwitchingProvider.get that builds the matching type. The unchecked cast to T cannot catch
     * a mismatch, which would surface as a ClassCastException where the value is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.alarmsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.alimentoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.blogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.bolusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.chatbotViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.documentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.ejercicioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.exerciseConfigViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.farmacosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.fitbitViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.freeStyleConnectViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.freeStyleViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.glucoLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.graficasViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.healthViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.listadoAlimentosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.logMealRecognitionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.mConnectaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.mPCViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.myLogsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.newChatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.newControlViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.nsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.profileEditionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.reportsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.retinaRiskViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.selectDeviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.teamsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.treatmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call but reuses the provider fields, so each lookup still
      // creates a new view model per get(). Keys are class-name strings that LazyClassKeyMap
      // matches against the requested class's getName(). ImmutableMap's build() throws
      // IllegalArgumentException if two entries share a key. The raw Provider casts let
      // Provider<AlarmsViewModel> and the rest stand in as providers of ViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(34).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_AlarmsViewModel, (Provider) alarmsViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_AlimentoViewModel, (Provider) alimentoViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_BlogViewModel, (Provider) blogViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_BolusViewModel, (Provider) bolusViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ChatbotViewModel, (Provider) chatbotViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_DocumentsViewModel, (Provider) documentsViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_EjercicioViewModel, (Provider) ejercicioViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ExerciseConfigViewModel, (Provider) exerciseConfigViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FarmacosViewModel, (Provider) farmacosViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FitbitViewModel, (Provider) fitbitViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ForgotPasswordViewModel, (Provider) forgotPasswordViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FreeStyleConnectViewModel, (Provider) freeStyleConnectViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FreeStyleViewModel, (Provider) freeStyleViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_GlucoLogViewModel, (Provider) glucoLogViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_GraficasViewModel, (Provider) graficasViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_HealthViewModel, (Provider) healthViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_HomeViewModel, (Provider) homeViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ListadoAlimentosViewModel, (Provider) listadoAlimentosViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_LogMealRecognitionViewModel, (Provider) logMealRecognitionViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_MConnectaViewModel, (Provider) mConnectaViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_MPCViewModel, (Provider) mPCViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_MyLogsViewModel, (Provider) myLogsViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_NewChatViewModel, (Provider) newChatViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_NewControlViewModel, (Provider) newControlViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_NsViewModel, (Provider) nsViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ProfileEditionViewModel, (Provider) profileEditionViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ProfileViewModel, (Provider) profileViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ReportsViewModel, (Provider) reportsViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_RetinaRiskViewModel, (Provider) retinaRiskViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_SelectDeviceViewModel, (Provider) selectDeviceViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_SplashViewModel, (Provider) splashViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_SupportViewModel, (Provider) supportViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_TeamsViewModel, (Provider) teamsViewModelProvider).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_TreatmentViewModel, (Provider) treatmentViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because every view model here is built from injected dependencies alone. None takes
      // runtime arguments through an assisted factory.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * A single class serves all 34 view models and chooses the constructor by id on every get().
     * It holds the three components so each case can reach both the singleton providers and the
     * view-model-level repository helpers.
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
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Example: id 16 reaches the HomeViewModel case. An id outside 0 to 33 falls through to
        // default and throws an AssertionError carrying that id.
        switch (id) {
          case 0: // com.lorlemex.android.ui.viewmodel.AlarmsViewModel 
          // Most cases call lorleMexRepositoryProvider.get(), which builds a fresh
          // LorleMexRepository each time, so no two view models share one.
          return (T) new AlarmsViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 1: // com.lorlemex.android.ui.viewmodel.AlimentoViewModel 
          return (T) new AlimentoViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), viewModelCImpl.foodRepository());

          case 2: // com.lorlemex.android.ui.viewmodel.BlogViewModel 
          // remoteConfigRepository() also calls lorleMexRepositoryProvider.get(), so a
          // BlogViewModel indirectly holds its own new LorleMexRepository as well.
          return (T) new BlogViewModel(singletonCImpl.remoteConfigRepository());

          case 3: // com.lorlemex.android.ui.viewmodel.BolusViewModel 
          return (T) new BolusViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 4: // com.lorlemex.android.ui.viewmodel.ChatbotViewModel 
          return (T) new ChatbotViewModel(viewModelCImpl.chatbotRepository());

          case 5: // com.lorlemex.android.ui.viewmodel.DocumentsViewModel 
          return (T) new DocumentsViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), viewModelCImpl.documentsRepostiory());

          case 6: // com.lorlemex.android.ui.viewmodel.EjercicioViewModel 
          // userRepository() takes a further LorleMexRepository and a new TokenManager. This view
          // model thus ends up with two distinct repository instances, one passed directly and one
          // inside UserRepository.
          return (T) new EjercicioViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.healthHelper(), singletonCImpl.userRepository());

          case 7: // com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel 
          return (T) new ExerciseConfigViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 8: // com.lorlemex.android.ui.viewmodel.FarmacosViewModel 
          // FarmacosViewModel receives the memoized AppRestInterface directly, the same object
          // every repository here uses.
          return (T) new FarmacosViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.sdApiProvider.get());

          case 9: // com.lorlemex.android.ui.viewmodel.FitbitViewModel 
          return (T) new FitbitViewModel(viewModelCImpl.fitbitRepository());

          case 10: // com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel 
          return (T) new ForgotPasswordViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 11: // com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel 
          // freestyleRepository() builds a RemoteConfigRepository with its own LorleMexRepository.
          // This view model therefore holds two separate LorleMexRepository objects.
          return (T) new FreeStyleConnectViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.freestyleRepository());

          case 12: // com.lorlemex.android.ui.viewmodel.FreeStyleViewModel 
          // The Application comes straight from ApplicationContextModule, not through AppModule's
          // getApplication, which returns a LorleMexApplication.
          return (T) new FreeStyleViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.cgmRepository(), singletonCImpl.freestyleRepository(), singletonCImpl.lorleMexRepositoryProvider.get());

          case 13: // com.lorlemex.android.ui.viewmodel.GlucoLogViewModel 
          return (T) new GlucoLogViewModel(viewModelCImpl.glucoLogRepository());

          case 14: // com.lorlemex.android.ui.viewmodel.GraficasViewModel 
          // healthHelper() is not memoized, so each GraficasViewModel gets its own HealthHelper.
          return (T) new GraficasViewModel(viewModelCImpl.fitbitRepository(), singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.healthHelper());

          case 15: // com.lorlemex.android.ui.viewmodel.HealthViewModel 
          return (T) new HealthViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 16: // com.lorlemex.android.ui.viewmodel.HomeViewModel 
          // Worked count of LorleMexRepository objects created for one HomeViewModel: one passed
          // directly, one inside remoteConfigRepository(), one inside userRepository(), and one
          // inside the FreestyleRepository built by getRemoteDataRepository(). That makes four. A
          // fifth appears only if this is the first request for DevicesRepository, because that
          // provider memoizes. controlesRepository() is also built twice, once here and once
          // inside getRemoteDataRepository().
          return (T) new HomeViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), viewModelCImpl.retinaRiskRepository(), singletonCImpl.controlesRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideDbProvider.get(), singletonCImpl.remoteConfigRepository(), singletonCImpl.cgmRepository(), singletonCImpl.secureStorageProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.devicesRepositoryProvider.get(), singletonCImpl.healthHelper(), singletonCImpl.userRepository(), viewModelCImpl.getRemoteDataRepository());

          case 17: // com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel 
          return (T) new ListadoAlimentosViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), viewModelCImpl.foodRepository());

          case 18: // com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel 
          // logMealRepository() returns a fresh object, but it wraps the memoized LogMeal REST
          // interface, whose single MyServiceInterceptor is shared by every LogMealRepository.
          return (T) new LogMealRecognitionViewModel(singletonCImpl.logMealRepository());

          case 19: // com.lorlemex.android.ui.viewmodel.MConnectaViewModel 
          return (T) new MConnectaViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 20: // com.lorlemex.android.ui.viewmodel.MPCViewModel 
          return (T) new MPCViewModel(viewModelCImpl.mPCRepository());

          case 21: // com.lorlemex.android.ui.viewmodel.MyLogsViewModel 
          return (T) new MyLogsViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.controlesRepository());

          case 22: // com.lorlemex.android.ui.viewmodel.NewChatViewModel 
          return (T) new NewChatViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), viewModelCImpl.documentsRepostiory());

          case 23: // com.lorlemex.android.ui.viewmodel.NewControlViewModel 
          // The controlesRepository() passed here contains its own LogMealRepository, separate
          // from that of any other view model.
          return (T) new NewControlViewModel(singletonCImpl.controlesRepository(), singletonCImpl.lorleMexRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 24: // com.lorlemex.android.ui.viewmodel.NsViewModel 
          return (T) new NsViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 25: // com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel 
          return (T) new ProfileEditionViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.lorleMexApplication(), singletonCImpl.userRepository());

          case 26: // com.lorlemex.android.ui.viewmodel.ProfileViewModel 
          // Receives one LorleMexRepository directly, another through the FreestyleRepository
          // inside getRemoteDataRepository(), and a third inside userRepository().
          return (T) new ProfileViewModel(viewModelCImpl.getRemoteDataRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.cgmRepository(), singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.userRepository());

          case 27: // com.lorlemex.android.ui.viewmodel.ReportsViewModel 
          return (T) new ReportsViewModel(viewModelCImpl.reportsRepository());

          case 28: // com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel 
          return (T) new RetinaRiskViewModel(viewModelCImpl.retinaRiskRepository(), singletonCImpl.lorleMexRepositoryProvider.get());

          case 29: // com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel 
          // devicesRepositoryProvider and bluettothPairerProvider are memoized. This view model
          // therefore works on the same DevicesRepository and BluettothPairer as
          // BleConnectionService, BootReceiver and the application. The pairer was given that same
          // DevicesRepository when it was first built.
          return (T) new SelectDeviceViewModel(singletonCImpl.devicesRepositoryProvider.get(), singletonCImpl.bluettothPairerProvider.get(), singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.cgmRepository(), singletonCImpl.freestyleRepository(), singletonCImpl.context(), singletonCImpl.sharedPreferences());

          case 30: // com.lorlemex.android.ui.viewmodel.SplashViewModel 
          // Receives sharedPreferences() directly and again inside userRepository(). Nothing in
          // this class caches the result, so whether the two are the same object depends on
          // AppModule.
          return (T) new SplashViewModel(singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.userRepository(), singletonCImpl.sharedPreferences());

          case 31: // com.lorlemex.android.ui.viewmodel.SupportViewModel 
          return (T) new SupportViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 32: // com.lorlemex.android.ui.viewmodel.TeamsViewModel 
          return (T) new TeamsViewModel(singletonCImpl.lorleMexRepositoryProvider.get());

          case 33: // com.lorlemex.android.ui.viewmodel.TreatmentViewModel 
          return (T) new TreatmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.lorleMexRepositoryProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }

    /**
     * Holds the fully qualified class names used as map keys, so the maps can be built from
     * strings without loading each view-model class. Each string must equal its class's getName(),
     * or lookups for that class find nothing. The order of these fields has no effect on the maps.
     */
    private static final class LazyClassKeyProvider {
      static String com_lorlemex_android_ui_viewmodel_AlarmsViewModel = "com.lorlemex.android.ui.viewmodel.AlarmsViewModel";

      static String com_lorlemex_android_ui_viewmodel_MyLogsViewModel = "com.lorlemex.android.ui.viewmodel.MyLogsViewModel";

      static String com_lorlemex_android_ui_viewmodel_MPCViewModel = "com.lorlemex.android.ui.viewmodel.MPCViewModel";

      static String com_lorlemex_android_ui_viewmodel_NsViewModel = "com.lorlemex.android.ui.viewmodel.NsViewModel";

      static String com_lorlemex_android_ui_viewmodel_ProfileEditionViewModel = "com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel";

      static String com_lorlemex_android_ui_viewmodel_BlogViewModel = "com.lorlemex.android.ui.viewmodel.BlogViewModel";

      static String com_lorlemex_android_ui_viewmodel_TreatmentViewModel = "com.lorlemex.android.ui.viewmodel.TreatmentViewModel";

      static String com_lorlemex_android_ui_viewmodel_HealthViewModel = "com.lorlemex.android.ui.viewmodel.HealthViewModel";

      static String com_lorlemex_android_ui_viewmodel_BolusViewModel = "com.lorlemex.android.ui.viewmodel.BolusViewModel";

      static String com_lorlemex_android_ui_viewmodel_ListadoAlimentosViewModel = "com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel";

      static String com_lorlemex_android_ui_viewmodel_HomeViewModel = "com.lorlemex.android.ui.viewmodel.HomeViewModel";

      static String com_lorlemex_android_ui_viewmodel_DocumentsViewModel = "com.lorlemex.android.ui.viewmodel.DocumentsViewModel";

      static String com_lorlemex_android_ui_viewmodel_AlimentoViewModel = "com.lorlemex.android.ui.viewmodel.AlimentoViewModel";

      static String com_lorlemex_android_ui_viewmodel_NewChatViewModel = "com.lorlemex.android.ui.viewmodel.NewChatViewModel";

      static String com_lorlemex_android_ui_viewmodel_SplashViewModel = "com.lorlemex.android.ui.viewmodel.SplashViewModel";

      static String com_lorlemex_android_ui_viewmodel_NewControlViewModel = "com.lorlemex.android.ui.viewmodel.NewControlViewModel";

      static String com_lorlemex_android_ui_viewmodel_SupportViewModel = "com.lorlemex.android.ui.viewmodel.SupportViewModel";

      static String com_lorlemex_android_ui_viewmodel_ReportsViewModel = "com.lorlemex.android.ui.viewmodel.ReportsViewModel";

      static String com_lorlemex_android_ui_viewmodel_FitbitViewModel = "com.lorlemex.android.ui.viewmodel.FitbitViewModel";

      static String com_lorlemex_android_ui_viewmodel_SelectDeviceViewModel = "com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel";

      static String com_lorlemex_android_ui_viewmodel_FarmacosViewModel = "com.lorlemex.android.ui.viewmodel.FarmacosViewModel";

      static String com_lorlemex_android_ui_viewmodel_FreeStyleConnectViewModel = "com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel";

      static String com_lorlemex_android_ui_viewmodel_MConnectaViewModel = "com.lorlemex.android.ui.viewmodel.MConnectaViewModel";

      static String com_lorlemex_android_ui_viewmodel_LogMealRecognitionViewModel = "com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel";

      static String com_lorlemex_android_ui_viewmodel_RetinaRiskViewModel = "com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel";

      static String com_lorlemex_android_ui_viewmodel_GlucoLogViewModel = "com.lorlemex.android.ui.viewmodel.GlucoLogViewModel";

      static String com_lorlemex_android_ui_viewmodel_ChatbotViewModel = "com.lorlemex.android.ui.viewmodel.ChatbotViewModel";

      static String com_lorlemex_android_ui_viewmodel_ProfileViewModel = "com.lorlemex.android.ui.viewmodel.ProfileViewModel";

      static String com_lorlemex_android_ui_viewmodel_FreeStyleViewModel = "com.lorlemex.android.ui.viewmodel.FreeStyleViewModel";

      static String com_lorlemex_android_ui_viewmodel_ExerciseConfigViewModel = "com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel";

      static String com_lorlemex_android_ui_viewmodel_TeamsViewModel = "com.lorlemex.android.ui.viewmodel.TeamsViewModel";

      static String com_lorlemex_android_ui_viewmodel_ForgotPasswordViewModel = "com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel";

      static String com_lorlemex_android_ui_viewmodel_EjercicioViewModel = "com.lorlemex.android.ui.viewmodel.EjercicioViewModel";

      static String com_lorlemex_android_ui_viewmodel_GraficasViewModel = "com.lorlemex.android.ui.viewmodel.GraficasViewModel";

      AlarmsViewModel alarmsViewModel;

      MyLogsViewModel myLogsViewModel;

      MPCViewModel mPCViewModel;

      NsViewModel nsViewModel;

      ProfileEditionViewModel profileEditionViewModel;

      BlogViewModel blogViewModel;

      TreatmentViewModel treatmentViewModel;

      HealthViewModel healthViewModel;

      BolusViewModel bolusViewModel;

      ListadoAlimentosViewModel listadoAlimentosViewModel;

      HomeViewModel homeViewModel;

      DocumentsViewModel documentsViewModel;

      AlimentoViewModel alimentoViewModel;

      NewChatViewModel newChatViewModel;

      SplashViewModel splashViewModel;

      NewControlViewModel newControlViewModel;

      SupportViewModel supportViewModel;

      ReportsViewModel reportsViewModel;

      FitbitViewModel fitbitViewModel;

      SelectDeviceViewModel selectDeviceViewModel;

      FarmacosViewModel farmacosViewModel;

      FreeStyleConnectViewModel freeStyleConnectViewModel;

      MConnectaViewModel mConnectaViewModel;

      LogMealRecognitionViewModel logMealRecognitionViewModel;

      RetinaRiskViewModel retinaRiskViewModel;

      GlucoLogViewModel glucoLogViewModel;

      ChatbotViewModel chatbotViewModel;

      ProfileViewModel profileViewModel;

      FreeStyleViewModel freeStyleViewModel;

      ExerciseConfigViewModel exerciseConfigViewModel;

      TeamsViewModel teamsViewModel;

      ForgotPasswordViewModel forgotPasswordViewModel;

      EjercicioViewModel ejercicioViewModel;

      GraficasViewModel graficasViewModel;
    }
  }

  // Per-activity component. It injects activity fields, supplies the view-model key map and
  // factory, and creates the fragment and view builders that carry it as their parent.
  private static final class ActivityCImpl extends BaseApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key map and a new ViewModelCBuilder. The builder is used only when
      // Hilt actually creates a view model whose class appears in the key map.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 34 class-name keys as getHiltViewModelMap, each paired with the Boolean its
      // KeyModule.provide() returns. Hilt consults this map to decide whether a requested
      // ViewModel class is one it builds. A class listed here but missing from the provider map
      // would be recognised yet have no provider.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(34).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_AlarmsViewModel, AlarmsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_AlimentoViewModel, AlimentoViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_BlogViewModel, BlogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_BolusViewModel, BolusViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ChatbotViewModel, ChatbotViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_DocumentsViewModel, DocumentsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_EjercicioViewModel, EjercicioViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ExerciseConfigViewModel, ExerciseConfigViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FarmacosViewModel, FarmacosViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FitbitViewModel, FitbitViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ForgotPasswordViewModel, ForgotPasswordViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FreeStyleConnectViewModel, FreeStyleConnectViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_FreeStyleViewModel, FreeStyleViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_GlucoLogViewModel, GlucoLogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_GraficasViewModel, GraficasViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_HealthViewModel, HealthViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ListadoAlimentosViewModel, ListadoAlimentosViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_LogMealRecognitionViewModel, LogMealRecognitionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_MConnectaViewModel, MConnectaViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_MPCViewModel, MPCViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_MyLogsViewModel, MyLogsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_NewChatViewModel, NewChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_NewControlViewModel, NewControlViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_NsViewModel, NsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ProfileEditionViewModel, ProfileEditionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_ReportsViewModel, ReportsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_RetinaRiskViewModel, RetinaRiskViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_SelectDeviceViewModel, SelectDeviceViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_SupportViewModel, SupportViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_TeamsViewModel, TeamsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_lorlemex_android_ui_viewmodel_TreatmentViewModel, TreatmentViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns the same builder type as the factory path. Each call is independent and yields a
      // separate ViewModelC once built.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the parent, so fragments created from it see the same
      // retained and singleton components.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views created through this builder get this activity as their parent, with no fragment in
      // between.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectChatbotActivity(ChatbotActivity chatbotActivity) {
      injectChatbotActivity2(chatbotActivity);
    }

    /**
     * Sets no fields on MPCActivity; the call leaves the instance untouched. The same holds for
     * the empty inject methods for SelectDeviceActivity, AgendaEventActivity,
     * LogMealRecognitionActivity and MConnectaActivity.
     */
    @Override
    public void injectMPCActivity(MPCActivity mPCActivity) {
    }

    @Override
    public void injectSelectDeviceActivity(SelectDeviceActivity selectDeviceActivity) {
    }

    @Override
    public void injectAgendaEventActivity(AgendaEventActivity agendaEventActivity) {
    }

    @Override
    public void injectLogMealRecognitionActivity(
        LogMealRecognitionActivity logMealRecognitionActivity) {
    }

    @Override
    public void injectMConnectaActivity(MConnectaActivity mConnectaActivity) {
    }

    @Override
    public void injectBaseSplashActivity(BaseSplashActivity baseSplashActivity) {
      injectBaseSplashActivity2(baseSplashActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
      injectSplashActivity2(splashActivity);
    }

    @Override
    public void injectSaludComunidadActivity(SaludComunidadActivity saludComunidadActivity) {
      injectSaludComunidadActivity2(saludComunidadActivity);
    }

    @Override
    public void injectProfileEditionActivity(ProfileEditionActivity profileEditionActivity) {
      injectProfileEditionActivity2(profileEditionActivity);
    }

    @Override
    public void injectMyLogsActivity(MyLogsActivity myLogsActivity) {
      injectMyLogsActivity2(myLogsActivity);
    }

    @Override
    public void injectGAnalyticsActivity(GAnalyticsActivity gAnalyticsActivity) {
      injectGAnalyticsActivity2(gAnalyticsActivity);
    }

    @Override
    public void injectEjercicioConfigActivity(EjercicioConfigActivity ejercicioConfigActivity) {
      injectEjercicioConfigActivity2(ejercicioConfigActivity);
    }

    @Override
    public void injectComidasActivity(ComidasActivity comidasActivity) {
      injectComidasActivity2(comidasActivity);
    }

    @Override
    public void injectVideoCall(VideoCall videoCall) {
      injectVideoCall2(videoCall);
    }

    /**
     * Each helper returns its argument so calls can be chained. The public inject wrappers ignore
     * that return value.
     */
    private ProfileEditionActivity injectProfileEditionActivity2(
        ProfileEditionActivity instance) {
      // ProfileEditionActivity only receives the GAnalyticsActivity fields: the shared database
      // and a fresh LorleMexRepository.
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    /**
     * Same body as the ProfileEditionActivity helper. The database comes from the memoized
     * provider, so every activity injected here sees the same LorleMexDatabase object.
     */
    private ChatbotActivity injectChatbotActivity2(ChatbotActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity2(SplashActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      // Superclass fields are injected first, then BaseSplashActivity's own. injectRepository and
      // injectMRepository each call get() on the unmemoized repository provider. The two fields
      // therefore hold two distinct LorleMexRepository instances.
      BaseSplashActivity_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      // remoteConfigRepository() brings in a third LorleMexRepository. Counting the two above, a
      // SplashActivity holds three separate instances.
      BaseSplashActivity_MembersInjector.injectMConfigRepository(instance, singletonCImpl.remoteConfigRepository());
      return instance;
    }

    private BaseSplashActivity injectBaseSplashActivity2(BaseSplashActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      // Same rule as for SplashActivity: the GAnalyticsActivity repository field and mRepository
      // are separate LorleMexRepository instances.
      BaseSplashActivity_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      // Same count as for SplashActivity: three LorleMexRepository objects in total.
      BaseSplashActivity_MembersInjector.injectMConfigRepository(instance, singletonCImpl.remoteConfigRepository());
      return instance;
    }

    private EjercicioConfigActivity injectEjercicioConfigActivity2(
        EjercicioConfigActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      // HealthHelper is built new for each injection. EjercicioViewModel, GraficasViewModel,
      // SettingsFragment and Alarm each get their own.
      EjercicioConfigActivity_MembersInjector.injectHealthHelper(instance, singletonCImpl.healthHelper());
      return instance;
    }

    private MyLogsActivity injectMyLogsActivity2(MyLogsActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    /**
     * GAnalyticsActivity itself receives the same two fields that its subclasses get through
     * GAnalyticsActivity_MembersInjector.
     */
    private GAnalyticsActivity injectGAnalyticsActivity2(GAnalyticsActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private ComidasActivity injectComidasActivity2(ComidasActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private SaludComunidadActivity injectSaludComunidadActivity2(
        SaludComunidadActivity instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private VideoCall injectVideoCall2(VideoCall instance) {
      GAnalyticsActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDbProvider.get());
      GAnalyticsActivity_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      // The VideoCall repository field and the inherited GAnalyticsActivity one each get their own
      // get() call. They end up as two different LorleMexRepository objects.
      VideoCall_MembersInjector.injectRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    /**
     * Holds the same key strings as the ViewModelCImpl copy, and the two sets must stay identical.
     * getViewModelKeys uses this copy and getHiltViewModelMap uses the other, so a name changed in
     * only one would break the match between them.
     */
    private static final class LazyClassKeyProvider {
      static String com_lorlemex_android_ui_viewmodel_AlarmsViewModel = "com.lorlemex.android.ui.viewmodel.AlarmsViewModel";

      static String com_lorlemex_android_ui_viewmodel_MyLogsViewModel = "com.lorlemex.android.ui.viewmodel.MyLogsViewModel";

      static String com_lorlemex_android_ui_viewmodel_MPCViewModel = "com.lorlemex.android.ui.viewmodel.MPCViewModel";

      static String com_lorlemex_android_ui_viewmodel_NsViewModel = "com.lorlemex.android.ui.viewmodel.NsViewModel";

      static String com_lorlemex_android_ui_viewmodel_ProfileEditionViewModel = "com.lorlemex.android.ui.viewmodel.ProfileEditionViewModel";

      static String com_lorlemex_android_ui_viewmodel_BlogViewModel = "com.lorlemex.android.ui.viewmodel.BlogViewModel";

      static String com_lorlemex_android_ui_viewmodel_TreatmentViewModel = "com.lorlemex.android.ui.viewmodel.TreatmentViewModel";

      static String com_lorlemex_android_ui_viewmodel_HealthViewModel = "com.lorlemex.android.ui.viewmodel.HealthViewModel";

      static String com_lorlemex_android_ui_viewmodel_BolusViewModel = "com.lorlemex.android.ui.viewmodel.BolusViewModel";

      static String com_lorlemex_android_ui_viewmodel_ListadoAlimentosViewModel = "com.lorlemex.android.ui.viewmodel.ListadoAlimentosViewModel";

      static String com_lorlemex_android_ui_viewmodel_HomeViewModel = "com.lorlemex.android.ui.viewmodel.HomeViewModel";

      static String com_lorlemex_android_ui_viewmodel_DocumentsViewModel = "com.lorlemex.android.ui.viewmodel.DocumentsViewModel";

      static String com_lorlemex_android_ui_viewmodel_AlimentoViewModel = "com.lorlemex.android.ui.viewmodel.AlimentoViewModel";

      static String com_lorlemex_android_ui_viewmodel_NewChatViewModel = "com.lorlemex.android.ui.viewmodel.NewChatViewModel";

      static String com_lorlemex_android_ui_viewmodel_SplashViewModel = "com.lorlemex.android.ui.viewmodel.SplashViewModel";

      static String com_lorlemex_android_ui_viewmodel_NewControlViewModel = "com.lorlemex.android.ui.viewmodel.NewControlViewModel";

      static String com_lorlemex_android_ui_viewmodel_SupportViewModel = "com.lorlemex.android.ui.viewmodel.SupportViewModel";

      static String com_lorlemex_android_ui_viewmodel_ReportsViewModel = "com.lorlemex.android.ui.viewmodel.ReportsViewModel";

      static String com_lorlemex_android_ui_viewmodel_FitbitViewModel = "com.lorlemex.android.ui.viewmodel.FitbitViewModel";

      static String com_lorlemex_android_ui_viewmodel_SelectDeviceViewModel = "com.lorlemex.android.ui.viewmodel.SelectDeviceViewModel";

      static String com_lorlemex_android_ui_viewmodel_FarmacosViewModel = "com.lorlemex.android.ui.viewmodel.FarmacosViewModel";

      static String com_lorlemex_android_ui_viewmodel_FreeStyleConnectViewModel = "com.lorlemex.android.ui.viewmodel.FreeStyleConnectViewModel";

      static String com_lorlemex_android_ui_viewmodel_MConnectaViewModel = "com.lorlemex.android.ui.viewmodel.MConnectaViewModel";

      static String com_lorlemex_android_ui_viewmodel_LogMealRecognitionViewModel = "com.lorlemex.android.ui.viewmodel.LogMealRecognitionViewModel";

      static String com_lorlemex_android_ui_viewmodel_RetinaRiskViewModel = "com.lorlemex.android.ui.viewmodel.RetinaRiskViewModel";

      static String com_lorlemex_android_ui_viewmodel_GlucoLogViewModel = "com.lorlemex.android.ui.viewmodel.GlucoLogViewModel";

      static String com_lorlemex_android_ui_viewmodel_ChatbotViewModel = "com.lorlemex.android.ui.viewmodel.ChatbotViewModel";

      static String com_lorlemex_android_ui_viewmodel_ProfileViewModel = "com.lorlemex.android.ui.viewmodel.ProfileViewModel";

      static String com_lorlemex_android_ui_viewmodel_FreeStyleViewModel = "com.lorlemex.android.ui.viewmodel.FreeStyleViewModel";

      static String com_lorlemex_android_ui_viewmodel_ExerciseConfigViewModel = "com.lorlemex.android.ui.viewmodel.ExerciseConfigViewModel";

      static String com_lorlemex_android_ui_viewmodel_TeamsViewModel = "com.lorlemex.android.ui.viewmodel.TeamsViewModel";

      static String com_lorlemex_android_ui_viewmodel_ForgotPasswordViewModel = "com.lorlemex.android.ui.viewmodel.ForgotPasswordViewModel";

      static String com_lorlemex_android_ui_viewmodel_EjercicioViewModel = "com.lorlemex.android.ui.viewmodel.EjercicioViewModel";

      static String com_lorlemex_android_ui_viewmodel_GraficasViewModel = "com.lorlemex.android.ui.viewmodel.GraficasViewModel";

      AlarmsViewModel alarmsViewModel;

      MyLogsViewModel myLogsViewModel;

      MPCViewModel mPCViewModel;

      NsViewModel nsViewModel;

      ProfileEditionViewModel profileEditionViewModel;

      BlogViewModel blogViewModel;

      TreatmentViewModel treatmentViewModel;

      HealthViewModel healthViewModel;

      BolusViewModel bolusViewModel;

      ListadoAlimentosViewModel listadoAlimentosViewModel;

      HomeViewModel homeViewModel;

      DocumentsViewModel documentsViewModel;

      AlimentoViewModel alimentoViewModel;

      NewChatViewModel newChatViewModel;

      SplashViewModel splashViewModel;

      NewControlViewModel newControlViewModel;

      SupportViewModel supportViewModel;

      ReportsViewModel reportsViewModel;

      FitbitViewModel fitbitViewModel;

      SelectDeviceViewModel selectDeviceViewModel;

      FarmacosViewModel farmacosViewModel;

      FreeStyleConnectViewModel freeStyleConnectViewModel;

      MConnectaViewModel mConnectaViewModel;

      LogMealRecognitionViewModel logMealRecognitionViewModel;

      RetinaRiskViewModel retinaRiskViewModel;

      GlucoLogViewModel glucoLogViewModel;

      ChatbotViewModel chatbotViewModel;

      ProfileViewModel profileViewModel;

      FreeStyleViewModel freeStyleViewModel;

      ExerciseConfigViewModel exerciseConfigViewModel;

      TeamsViewModel teamsViewModel;

      ForgotPasswordViewModel forgotPasswordViewModel;

      EjercicioViewModel ejercicioViewModel;

      GraficasViewModel graficasViewModel;
    }
  }

  // Per-fragment component. It defers view-model creation to its activity and injects only
  // SettingsFragment's field.
  private static final class FragmentCImpl extends BaseApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity's factory. A fragment-scoped view model is therefore still built
      // by a ViewModelC whose parent is the activity's retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes all four ancestors, itself included, so views inside this fragment can reach every
      // enclosing scope.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * DialogNewControl and WowBolusPageFragment receive no fields from these calls.
     */
    @Override
    public void injectDialogNewControl(DialogNewControl dialogNewControl) {
    }

    @Override
    public void injectWowBolusPageFragment(WowBolusPageFragment wowBolusPageFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // healthHelper() is unmemoized, so each SettingsFragment injection creates a separate
      // HealthHelper.
      SettingsFragment_MembersInjector.injectHealthHelper(instance, singletonCImpl.healthHelper());
      return instance;
    }
  }

  // Retained component that outlives individual activity instances across configuration changes,
  // following Hilt's retained scope. It owns a single ActivityRetainedLifecycle and is the parent
  // of every ActivityC and ViewModelC created under it.
  private static final class ActivityRetainedCImpl extends BaseApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes the lifecycle a per-component singleton. Every
      // getActivityRetainedLifecycle call on this component returns the same object, while a
      // different retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity built under this retained component gets a fresh ActivityCBuilder carrying
      // it as parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only id 0 exists at this level; any other id throws AssertionError.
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
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-service component. Its inject methods fill service fields straight from singleton
  // providers and helpers.
  private static final class ServiceCImpl extends BaseApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectBleConnectionService(BleConnectionService bleConnectionService) {
      injectBleConnectionService2(bleConnectionService);
    }

    @Override
    public void injectBaseGCMService(BaseGCMService baseGCMService) {
      injectBaseGCMService2(baseGCMService);
    }

    @Override
    public void injectCustomGCMService(CustomGCMService customGCMService) {
      injectCustomGCMService2(customGCMService);
    }

    @Override
    public void injectIDListenerService(IDListenerService iDListenerService) {
      injectIDListenerService2(iDListenerService);
    }

    @Override
    public void injectHeadsUpNotificationService(HeadsUpNotificationService headsUpNotificationService) {
      injectHeadsUpNotificationService2(headsUpNotificationService);
    }

    @Override
    public void injectStepCounterService(StepCounterService stepCounterService) {
      injectStepCounterService2(stepCounterService);
    }

    private StepCounterService injectStepCounterService2(StepCounterService instance) {
      // StepCounterService, HeadsUpNotificationService and IDListenerService each receive one new
      // LorleMexRepository and nothing else.
      StepCounterService_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private BleConnectionService injectBleConnectionService2(BleConnectionService instance) {
      // BleConnectionService shares the memoized DevicesRepository and BluettothPairer with the
      // rest of the app, but receives a new LorleMexRepository.
      BleConnectionService_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      BleConnectionService_MembersInjector.injectDeviceRepository(instance, singletonCImpl.devicesRepositoryProvider.get());
      BleConnectionService_MembersInjector.injectBluettothPairer(instance, singletonCImpl.bluettothPairerProvider.get());
      return instance;
    }

    private HeadsUpNotificationService injectHeadsUpNotificationService2(
        HeadsUpNotificationService instance) {
      HeadsUpNotificationService_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private CustomGCMService injectCustomGCMService2(CustomGCMService instance) {
      // CustomGCMService goes through BaseGCMService_MembersInjector and receives the same seven
      // fields as BaseGCMService. No field specific to CustomGCMService is set.
      BaseGCMService_MembersInjector.injectRemoteDataRepository(instance, getRemoteDataRepository());
      BaseGCMService_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      BaseGCMService_MembersInjector.injectMControlesRepository(instance, singletonCImpl.controlesRepository());
      BaseGCMService_MembersInjector.injectMCgmRepository(instance, singletonCImpl.cgmRepository());
      BaseGCMService_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepository());
      BaseGCMService_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseGCMService_MembersInjector.injectLorleMexApplication(instance, singletonCImpl.lorleMexApplication());
      return instance;
    }

    private BaseGCMService injectBaseGCMService2(BaseGCMService instance) {
      // LorleMexRepository objects created here: one in the FreestyleRepository inside
      // getRemoteDataRepository(), one passed as mRepository, and one inside userRepository().
      // That makes three, or four when this call also builds the shared DevicesRepository.
      BaseGCMService_MembersInjector.injectRemoteDataRepository(instance, getRemoteDataRepository());
      BaseGCMService_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      BaseGCMService_MembersInjector.injectMControlesRepository(instance, singletonCImpl.controlesRepository());
      BaseGCMService_MembersInjector.injectMCgmRepository(instance, singletonCImpl.cgmRepository());
      BaseGCMService_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepository());
      BaseGCMService_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferences());
      BaseGCMService_MembersInjector.injectLorleMexApplication(instance, singletonCImpl.lorleMexApplication());
      return instance;
    }

    private IDListenerService injectIDListenerService2(IDListenerService instance) {
      IDListenerService_MembersInjector.injectMRepository(instance, singletonCImpl.lorleMexRepositoryProvider.get());
      return instance;
    }

    private GetRemoteDataRepository getRemoteDataRepository() {
      // Built the same way as ViewModelCImpl.getRemoteDataRepository. Changing the dependencies of
      // one does not update the other.
      return new GetRemoteDataRepository(singletonCImpl.provideDbProvider.get(), singletonCImpl.devicesRepositoryProvider.get(), singletonCImpl.sharedPreferences(), singletonCImpl.controlesRepository(), singletonCImpl.freestyleRepository(), singletonCImpl.context(), singletonCImpl.sdApiProvider.get());
    }
  }

  // Root component for the application's lifetime. It holds the two modules, the memoized
  // providers for shared objects, and helper methods that build other objects anew on each call.
  private static final class SingletonCImpl extends BaseApplication_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Memoized with DoubleCheck, so the database is built once and shared by every repository and
     * activity that asks.
     */
    private Provider<LorleMexDatabase> provideDbProvider;

    /**
     * Memoized REST interface. Building it pulls in both interceptors but never calls the
     * repository provider.
     */
    private Provider<AppRestInterface> sdApiProvider;

    /**
     * Memoized SecureStorage, shared by LorleMexRepository, DevicesRepository, FreestyleRepository
     * and HomeViewModel.
     */
    private Provider<SecureStorage> secureStorageProvider;

    /**
     * A DelegateFactory whose delegate is set in initialize. It is not memoized, so it is the main
     * source of new LorleMexRepository objects.
     */
    private Provider<LorleMexRepository> lorleMexRepositoryProvider;

    private Provider<DevicesRepository> devicesRepositoryProvider;

    private Provider<AppModule.MyServiceInterceptor> myServiceInterceptorProvider;

    private Provider<LogMealRestInterface> LogMealApiProvider;

    /**
     * Memoized FreeStyle REST interface; every FreestyleRepository shares it.
     */
    private Provider<FreeStyleRestInterface> provideFreestyleApiProvider;

    /**
     * The worker-factory providers use SingleCheck, which caches without locking. A concurrent
     * first call may build a factory twice, and the factories hold no state beyond the component
     * reference.
     */
    private Provider<DexcomWorker_AssistedFactory> dexcomWorker_AssistedFactoryProvider;

    private Provider<GlucoLogWorker_AssistedFactory> glucoLogWorker_AssistedFactoryProvider;

    private Provider<NewUploadPendingWorker_AssistedFactory> newUploadPendingWorker_AssistedFactoryProvider;

    /**
     * Memoized chatbot REST interface, reused by every ChatbotRepository.
     */
    private Provider<ChabotRestInterface> chatbotApiProvider;

    /**
     * Memoized; SelectDeviceViewModel and BleConnectionService share the same pairer.
     */
    private Provider<BluettothPairer> bluettothPairerProvider;

    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      // The modules are stored before initialize because providers read appModule and
      // applicationContextModule through singletonCImpl when they first build.
      initialize(appModuleParam, applicationContextModuleParam);

    }

    private SharedPreferences sharedPreferences() {
      // Called by most helpers on every construction. Nothing in this class caches the result, so
      // any caching is up to AppModule.
      return AppModule_GetSharedPreferencesFactory.getSharedPreferences(appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private Context context() {
      // The context comes from AppModule and is based on the module's Application. SecureStorage
      // is the one object that takes its context directly from
      // ApplicationContextModule.provideContext.
      return AppModule_GetContextFactory.getContext(appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private TokenManager tokenManager() {
      // A new TokenManager on each call. The one inside the REST interface's refresh-token
      // interceptor and the one inside each UserRepository are separate objects.
      return new TokenManager(context());
    }

    private LorleMexApplication lorleMexApplication() {
      return AppModule_GetApplicationFactory.getApplication(appModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private AuthenticationInterceptorRefreshToken authenticationInterceptorRefreshToken() {
      // Its only caller is the memoized AppRestInterface case, so in practice it is built once per
      // component.
      return new AuthenticationInterceptorRefreshToken(tokenManager(), lorleMexApplication());
    }

    private ApiKeyInterceptor apiKeyInterceptor() {
      // The interceptor receives the provider itself, not a repository instance. Building the REST
      // interface therefore never forces a LorleMexRepository into existence. A repository
      // is only built when the interceptor calls get(), and since that provider is unmemoized,
      // each such call builds a fresh one.
      return new ApiKeyInterceptor(lorleMexRepositoryProvider);
    }

    private UserRepository userRepository() {
      // Each UserRepository also creates a new TokenManager and takes a new LorleMexRepository.
      return new UserRepository(provideDbProvider.get(), sdApiProvider.get(), sharedPreferences(), tokenManager(), lorleMexRepositoryProvider.get(), context());
    }

    private LogMealRepository logMealRepository() {
      // Shares the memoized LogMeal and app REST interfaces and the database; only the repository
      // object itself is new.
      return new LogMealRepository(LogMealApiProvider.get(), sdApiProvider.get(), provideDbProvider.get(), sharedPreferences());
    }

    private ControlesRepository controlesRepository() {
      // Each ControlesRepository gets its own LogMealRepository. A new one is also created for
      // every NewUploadPendingWorker through that worker's factory.
      return new ControlesRepository(sdApiProvider.get(), provideDbProvider.get(), sharedPreferences(), logMealRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private RemoteConfigRepository remoteConfigRepository() {
      // RemoteConfigRepository is unmemoized, and each one takes a new LorleMexRepository
      // from the unmemoized provider.
      return new RemoteConfigRepository(context(), lorleMexRepositoryProvider.get());
    }

    private AppModule.DynamicBaseUrlInterceptor dynamicBaseUrlInterceptor() {
      // Its only caller is the memoized FreeStyle REST interface, so in practice one interceptor
      // exists.
      return new AppModule.DynamicBaseUrlInterceptor(sharedPreferences());
    }

    private FreestyleRepository freestyleRepository() {
      // Each FreestyleRepository builds its own RemoteConfigRepository, which in turn takes a
      // fresh LorleMexRepository.
      return new FreestyleRepository(provideDbProvider.get(), secureStorageProvider.get(), sharedPreferences(), remoteConfigRepository(), sdApiProvider.get(), provideFreestyleApiProvider.get(), context());
    }

    private NovoPenManager novoPenManager() {
      // Called only from the application injection, so each BaseApplication injection gets one
      // NovoPenManager with its own LorleMexRepository.
      return new NovoPenManager(lorleMexRepositoryProvider.get(), lorleMexApplication());
    }

    private CgmRepository cgmRepository() {
      // Built from the database, the REST interface and a context. Each view model, worker, Alarm
      // and GCM service that asks gets a new CgmRepository.
      return new CgmRepository(provideDbProvider.get(), sdApiProvider.get(), context());
    }

    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // Keys must equal each worker's fully qualified class name, because HiltWorkerFactory looks
      // up the name WorkManager passes, and a name absent here gets no factory from this map. The
      // values are the SingleCheck providers, so each factory is built only when a matching worker
      // is first created. ImmutableMap.of rejects duplicate keys with IllegalArgumentException.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.lorlemex.android.workers.DexcomWorker", ((Provider) dexcomWorker_AssistedFactoryProvider), "com.lorlemex.android.workers.GlucoLogWorker", ((Provider) glucoLogWorker_AssistedFactoryProvider), "com.lorlemex.android.workers.NewUploadPendingWorker", ((Provider) newUploadPendingWorker_AssistedFactoryProvider));
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory on each call; only the application injection uses it.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    private HealthHelper healthHelper() {
      return new HealthHelper(context(), sharedPreferences());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam) {
      // No statement in initialize calls get(), so nothing is constructed yet. Provider order
      // matters only for the DelegateFactory steps.
      this.provideDbProvider = DoubleCheck.provider(new SwitchingProvider<LorleMexDatabase>(singletonCImpl, 2));
      // This provider is a DelegateFactory because of a dependency loop. LorleMexRepository
      // (case 1) needs the AppRestInterface. Building that interface (case 3) needs an
      // ApiKeyInterceptor, and the interceptor holds this very provider. The placeholder lets the
      // interceptor receive the provider before anything exists to delegate to.
      this.lorleMexRepositoryProvider = new DelegateFactory<>();
      // The ApiKeyInterceptor built by case 3 reads lorleMexRepositoryProvider when the REST
      // interface is first requested. By then it is the DelegateFactory assigned just above.
      this.sdApiProvider = DoubleCheck.provider(new SwitchingProvider<AppRestInterface>(singletonCImpl, 3));
      this.secureStorageProvider = DoubleCheck.provider(new SwitchingProvider<SecureStorage>(singletonCImpl, 4));
      // setDelegate must run before anything calls get() on lorleMexRepositoryProvider,
      // because DelegateFactory throws IllegalStateException if get() comes first. A second
      // setDelegate on the same factory also throws. The delegate is not wrapped in DoubleCheck,
      // so every get() builds a new LorleMexRepository.
      DelegateFactory.setDelegate(lorleMexRepositoryProvider, new SwitchingProvider<LorleMexRepository>(singletonCImpl, 1));
      // Because nothing is built during wiring, only the order of the first get() calls decides
      // when DevicesRepository and its LorleMexRepository come into being.
      this.devicesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DevicesRepository>(singletonCImpl, 0));
      this.myServiceInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AppModule.MyServiceInterceptor>(singletonCImpl, 6));
      this.LogMealApiProvider = DoubleCheck.provider(new SwitchingProvider<LogMealRestInterface>(singletonCImpl, 5));
      this.provideFreestyleApiProvider = DoubleCheck.provider(new SwitchingProvider<FreeStyleRestInterface>(singletonCImpl, 7));
      this.dexcomWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DexcomWorker_AssistedFactory>(singletonCImpl, 8));
      this.glucoLogWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<GlucoLogWorker_AssistedFactory>(singletonCImpl, 9));
      this.newUploadPendingWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NewUploadPendingWorker_AssistedFactory>(singletonCImpl, 10));
      this.chatbotApiProvider = DoubleCheck.provider(new SwitchingProvider<ChabotRestInterface>(singletonCImpl, 11));
      // BluettothPairer is memoized after member injection, so every holder sees a pairer whose
      // DevicesRepository field is already set.
      this.bluettothPairerProvider = DoubleCheck.provider(new SwitchingProvider<BluettothPairer>(singletonCImpl, 12));
    }

    @Override
    public void injectBluetoothBroadcastReceiver(
        BluetoothBroadcastReceiver bluetoothBroadcastReceiver) {
      injectBluetoothBroadcastReceiver2(bluetoothBroadcastReceiver);
    }

    /**
     * Receivers and Alarm are injected by the singleton component directly, without a service or
     * activity parent.
     */
    @Override
    public void injectBootReceiver(BootReceiver bootReceiver) {
      injectBootReceiver2(bootReceiver);
    }

    @Override
    public void injectAlarm(Alarm alarm) {
      injectAlarm2(alarm);
    }

    @Override
    public void injectBaseApplication(BaseApplication baseApplication) {
      injectBaseApplication2(baseApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set keeps Hilt's default for this fragment-context setting.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new ActivityRetainedCBuilder, so each retained scope starts with its
      // own memoized lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get components built straight off the singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Runs after BluettothPairer's constructor, so the device repository field is still unset
     * while the constructor runs.
     */
    private BluettothPairer injectBluettothPairer(BluettothPairer instance) {
      BluettothPairer_MembersInjector.injectDeviceRepository(instance, devicesRepositoryProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      // The injector method name injectMRepostiory is spelled as BootReceiver_MembersInjector
      // declares it. The device repository set here is the shared memoized one.
      BootReceiver_MembersInjector.injectMRepostiory(instance, lorleMexRepositoryProvider.get());
      BootReceiver_MembersInjector.injectMDeviceRepository(instance, devicesRepositoryProvider.get());
      return instance;
    }

    private Alarm injectAlarm2(Alarm instance) {
      // Alarm receives a fresh HealthHelper, CgmRepository and FreestyleRepository on each
      // injection, plus a new LorleMexRepository.
      Alarm_MembersInjector.injectHealthHelper(instance, healthHelper());
      Alarm_MembersInjector.injectMRepository(instance, lorleMexRepositoryProvider.get());
      Alarm_MembersInjector.injectCgmRepository(instance, cgmRepository());
      Alarm_MembersInjector.injectFreestyleRepository(instance, freestyleRepository());
      return instance;
    }

    private BluetoothBroadcastReceiver injectBluetoothBroadcastReceiver2(
        BluetoothBroadcastReceiver instance) {
      // Only the shared DevicesRepository is set; this receiver never receives a
      // LorleMexRepository.
      BluetoothBroadcastReceiver_MembersInjector.injectDeviceRepository(instance, devicesRepositoryProvider.get());
      return instance;
    }

    private BaseApplication injectBaseApplication2(BaseApplication instance) {
      // Worked count of LorleMexRepository objects for one application injection: mRepository,
      // userRepository(), the RemoteConfigRepository inside freestyleRepository(),
      // novoPenManager() and remoteConfigRepository() give five. There is one more when this is
      // the first request for DevicesRepository.
      BaseApplication_MembersInjector.injectMRepository(instance, lorleMexRepositoryProvider.get());
      BaseApplication_MembersInjector.injectUserRepository(instance, userRepository());
      BaseApplication_MembersInjector.injectDeviceRepository(instance, devicesRepositoryProvider.get());
      BaseApplication_MembersInjector.injectDatabase(instance, provideDbProvider.get());
      BaseApplication_MembersInjector.injectSharedPreferences(instance, sharedPreferences());
      BaseApplication_MembersInjector.injectControlesRepository(instance, controlesRepository());
      BaseApplication_MembersInjector.injectFreestyleRepository(instance, freestyleRepository());
      BaseApplication_MembersInjector.injectNovopenManager(instance, novoPenManager());
      // The HiltWorkerFactory passed here is the only one built anywhere in this class.
      BaseApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      BaseApplication_MembersInjector.injectRemoteConfigRepository(instance, remoteConfigRepository());
      return instance;
    }

    /**
     * Holds ids 0 to 12. The id given to each provider in initialize selects its case, and the
     * wrapper around it, whether DoubleCheck, SingleCheck or the DelegateFactory, decides whether
     * the result is kept.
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
          case 0: // com.lorlemex.android.repository.DevicesRepository 
          // DevicesRepository is memoized, so the LorleMexRepository it takes here is
          // fetched once, when it is first built. It keeps that instance for the life of the
          // singleton component, separate from the new instances other injections receive.
          return (T) new DevicesRepository(singletonCImpl.sharedPreferences(), singletonCImpl.context(), singletonCImpl.lorleMexRepositoryProvider.get(), singletonCImpl.secureStorageProvider.get());

          case 1: // com.lorlemex.android.repository.LorleMexRepository 
          // This case runs on every get(), because lorleMexRepositoryProvider wraps it only
          // in a DelegateFactory, not in DoubleCheck.
          return (T) new LorleMexRepository(singletonCImpl.provideDbProvider.get(), singletonCImpl.sdApiProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.sharedPreferences(), singletonCImpl.secureStorageProvider.get());

          case 2: // com.lorlemex.android.database.LorleMexDatabase 
          // The database is built from the module's Application. Because its provider memoizes,
          // this case runs once per component.
          return (T) DatabaseModuleSd_ProvideDbFactory.provideDb(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 3: // com.lorlemex.android.repository.AppRestInterface 
          // Both interceptors are built here once, at the first request for the REST interface.
          // The refresh-token interceptor's TokenManager is fixed from then on.
          return (T) AppModule_SdApiFactory.sdApi(singletonCImpl.appModule, singletonCImpl.authenticationInterceptorRefreshToken(), singletonCImpl.apiKeyInterceptor());

          case 4: // com.lorlemex.android.common.utils.SecureStorage 
          // The only object built from ApplicationContextModule.provideContext rather than the
          // AppModule context helper.
          return (T) new SecureStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.lorlemex.android.logmeal.LogMealRestInterface 
          // Reads the memoized MyServiceInterceptor, so case 6 runs on demand if it has not run
          // yet.
          return (T) AppModule_LogMealApiFactory.LogMealApi(singletonCImpl.appModule, singletonCImpl.myServiceInterceptorProvider.get());

          case 6: // com.lorlemex.android.di.AppModule.MyServiceInterceptor 
          return (T) new AppModule.MyServiceInterceptor(singletonCImpl.sharedPreferences());

          case 7: // com.lorlemex.android.repository.FreeStyleRestInterface 
          // sharedPreferences() is called twice here, once as an argument and once inside
          // dynamicBaseUrlInterceptor().
          return (T) AppModule_ProvideFreestyleApiFactory.provideFreestyleApi(singletonCImpl.appModule, singletonCImpl.sharedPreferences(), singletonCImpl.dynamicBaseUrlInterceptor());

          case 8: // com.lorlemex.android.workers.DexcomWorker_AssistedFactory 
          // Each anonymous factory captures singletonCImpl and builds the worker's repository at
          // create() time. Every worker run therefore gets a new CgmRepository, while the context
          // and parameters come from WorkManager.
          return (T) new DexcomWorker_AssistedFactory() {
            @Override
            public DexcomWorker create(Context appContext, WorkerParameters workerParams) {
              return new DexcomWorker(appContext, workerParams, singletonCImpl.cgmRepository());
            }
          };

          case 9: // com.lorlemex.android.workers.GlucoLogWorker_AssistedFactory 
          return (T) new GlucoLogWorker_AssistedFactory() {
            @Override
            public GlucoLogWorker create(Context appContext, WorkerParameters workerParams) {
              return new GlucoLogWorker(appContext, workerParams, singletonCImpl.cgmRepository());
            }
          };

          case 10: // com.lorlemex.android.workers.NewUploadPendingWorker_AssistedFactory 
          return (T) new NewUploadPendingWorker_AssistedFactory() {
            @Override
            public NewUploadPendingWorker create(Context appContext, WorkerParameters workerParams) {
              // Each NewUploadPendingWorker gets a fresh ControlesRepository, with a fresh
              // LogMealRepository inside it.
              return new NewUploadPendingWorker(appContext, workerParams, singletonCImpl.controlesRepository());
            }
          };

          case 11: // com.lorlemex.android.repository.ChabotRestInterface 
          // The chatbot API takes the application from AppModule and, like the other REST
          // interfaces, is memoized.
          return (T) AppModule_ChatbotApiFactory.chatbotApi(singletonCImpl.appModule, singletonCImpl.lorleMexApplication());

          case 12: // com.lorlemex.android.newble.BluettothPairer 
          // Constructs the pairer through BluettothPairer_Factory, then injectBluettothPairer sets
          // its device repository field. Both steps happen inside the DoubleCheck, so no caller
          // ever sees a pairer without that field.
          return (T) singletonCImpl.injectBluettothPairer(BluettothPairer_Factory.newInstance(singletonCImpl.context()));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Requires a SavedStateHandleHolder. build() throws IllegalStateException if
  // savedStateHandleHolder() was never called, and a null holder is rejected at once with
  // NullPointerException.
  private static final class ActivityRetainedCBuilder implements BaseApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public BaseApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
