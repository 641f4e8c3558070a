// Stand-in for androidx.hilt.work.HiltWrapper_WorkerFactoryModule (hilt-work, not served).
// Only named in the app component's module list; its binding is built by
// WorkerFactoryModule_ProvideFactoryFactory.
package androidx.hilt.work;

import dagger.Module;

@Module
public interface HiltWrapper_WorkerFactoryModule {
}
