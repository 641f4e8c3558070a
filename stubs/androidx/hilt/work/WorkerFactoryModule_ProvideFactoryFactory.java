// Stand-in for androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory (hilt-work, not served).
// The Dagger factory the app's component calls to build the HiltWorkerFactory from the worker map.
package androidx.hilt.work;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class WorkerFactoryModule_ProvideFactoryFactory implements Factory<HiltWorkerFactory> {
    private final Provider<Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>> workerFactoriesProvider;

    public WorkerFactoryModule_ProvideFactoryFactory(
            Provider<Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>> workerFactoriesProvider) {
        this.workerFactoriesProvider = workerFactoriesProvider;
    }

    @Override
    public HiltWorkerFactory get() {
        return provideFactory(workerFactoriesProvider.get());
    }

    public static WorkerFactoryModule_ProvideFactoryFactory create(
            Provider<Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>> workerFactoriesProvider) {
        return new WorkerFactoryModule_ProvideFactoryFactory(workerFactoriesProvider);
    }

    public static HiltWorkerFactory provideFactory(
            Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactories) {
        return new HiltWorkerFactory(workerFactories);
    }
}
