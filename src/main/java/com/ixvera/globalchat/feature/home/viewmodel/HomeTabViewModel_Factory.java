/*
 * Builds HomeTabViewModel for Dagger from ten dependencies, starting with a Context under the
 * ApplicationContext qualifier. The constructor only stores the ten providers. Each get() queries
 * all ten in a fixed order and hands the results to newInstance. newInstance calls the view model
 * constructor with the same order. create is a static route to the constructor, and newInstance
 * lets code with ready objects skip the providers.
 */
package com.ixvera.globalchat.feature.home.viewmodel;

import android.content.Context;

import com.ixvera.globalchat.core.audio.AudioDurationManager;
import com.ixvera.globalchat.core.im.IMManager;
import com.ixvera.globalchat.core.post.PostRefreshManager;
import com.ixvera.globalchat.core.visitor.LikeStatusManager;
import com.ixvera.globalchat.data.local.PreferencesManager;
import com.ixvera.globalchat.data.repository.AuthRepository;
import com.ixvera.globalchat.data.repository.HomeRepository;
import com.ixvera.globalchat.data.repository.VipRepository;
import com.ixvera.globalchat.data.repository.WeldeLiaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Records the ApplicationContext qualifier, which in this class applies to the Context dependency.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class HomeTabViewModel_Factory implements Factory<HomeTabViewModel> {
  /**
   * Bound under the ApplicationContext qualifier, so it supplies the application-wide Context, not
   * a screen's Context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AudioDurationManager> audioDurationManagerProvider;

  private final Provider<IMManager> imManagerProvider;

  private final Provider<VipRepository> vipRepositoryProvider;

  private final Provider<LikeStatusManager> likeStatusManagerProvider;

  private final Provider<PostRefreshManager> postRefreshManagerProvider;

  private final Provider<WeldeLiaRepository> weldeLiaRepositoryProvider;

  /**
   * Takes providers, not instances, so nothing resolves until get() runs. A failing provider
   * therefore shows up when the view model is created, not when this factory is built.
   */
  public HomeTabViewModel_Factory(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<IMManager> imManagerProvider, Provider<VipRepository> vipRepositoryProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.audioDurationManagerProvider = audioDurationManagerProvider;
    this.imManagerProvider = imManagerProvider;
    this.vipRepositoryProvider = vipRepositoryProvider;
    this.likeStatusManagerProvider = likeStatusManagerProvider;
    this.postRefreshManagerProvider = postRefreshManagerProvider;
    this.weldeLiaRepositoryProvider = weldeLiaRepositoryProvider;
  }

  @Override
  public HomeTabViewModel get() {
    // Java evaluates arguments left to right, so context is requested first and weldeLiaRepository
    // last. If any provider throws, the later ones are not queried and no view model is built.
    return newInstance(contextProvider.get(), preferencesManagerProvider.get(), homeRepositoryProvider.get(), authRepositoryProvider.get(), audioDurationManagerProvider.get(), imManagerProvider.get(), vipRepositoryProvider.get(), likeStatusManagerProvider.get(), postRefreshManagerProvider.get(), weldeLiaRepositoryProvider.get());
  }

  public static HomeTabViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AudioDurationManager> audioDurationManagerProvider,
      Provider<IMManager> imManagerProvider, Provider<VipRepository> vipRepositoryProvider,
      Provider<LikeStatusManager> likeStatusManagerProvider,
      Provider<PostRefreshManager> postRefreshManagerProvider,
      Provider<WeldeLiaRepository> weldeLiaRepositoryProvider) {
    // Passes the providers in the constructor's parameter order. A new dependency must be added to
    // the fields, constructor, create, get and newInstance together.
    return new HomeTabViewModel_Factory(contextProvider, preferencesManagerProvider, homeRepositoryProvider, authRepositoryProvider, audioDurationManagerProvider, imManagerProvider, vipRepositoryProvider, likeStatusManagerProvider, postRefreshManagerProvider, weldeLiaRepositoryProvider);
  }

  public static HomeTabViewModel newInstance(Context context,
      PreferencesManager preferencesManager, HomeRepository homeRepository,
      AuthRepository authRepository, AudioDurationManager audioDurationManager,
      IMManager imManager, VipRepository vipRepository,
      LikeStatusManager likeStatusManager, PostRefreshManager postRefreshManager,
      WeldeLiaRepository weldeLiaRepository) {
    // The ten parameters map one to one onto the HomeTabViewModel constructor, in the same order.
    return new HomeTabViewModel(context, preferencesManager, homeRepository, authRepository, audioDurationManager, imManager, vipRepository, likeStatusManager, postRefreshManager, weldeLiaRepository);
  }
}
