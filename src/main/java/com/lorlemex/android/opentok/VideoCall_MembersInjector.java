package com.lorlemex.android.opentok;

import com.lorlemex.android.database.LorleMexDatabase;
import com.lorlemex.android.repository.LorleMexRepository;
import com.lorlemex.android.ui.activities.GAnalyticsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoCall_MembersInjector implements MembersInjector<VideoCall> {
  private final Provider<LorleMexDatabase> databaseProvider;

  private final Provider<LorleMexRepository> repositoryProvider;

  private final Provider<LorleMexRepository> repositoryProvider2;

  public VideoCall_MembersInjector(Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider,
      Provider<LorleMexRepository> repositoryProvider2) {
    this.databaseProvider = databaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.repositoryProvider2 = repositoryProvider2;
  }

  public static MembersInjector<VideoCall> create(
      Provider<LorleMexDatabase> databaseProvider,
      Provider<LorleMexRepository> repositoryProvider,
      Provider<LorleMexRepository> repositoryProvider2) {
    return new VideoCall_MembersInjector(databaseProvider, repositoryProvider, repositoryProvider2);
  }

  @Override
  public void injectMembers(VideoCall instance) {
    GAnalyticsActivity_MembersInjector.injectDatabase(instance, databaseProvider.get());
    GAnalyticsActivity_MembersInjector.injectRepository(instance, repositoryProvider.get());
    injectRepository(instance, repositoryProvider2.get());
  }

  @InjectedFieldSignature("com.lorlemex.android.opentok.VideoCall.repository")
  public static void injectRepository(VideoCall instance, LorleMexRepository repository) {
    instance.repository = repository;
  }
}
