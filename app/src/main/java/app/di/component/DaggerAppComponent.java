package app.di.component;

import android.app.Activity;
import android.app.Service;

import androidx.fragment.app.Fragment;

import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication;
import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplicationMembersInjector;
import com.bratatia.chaturdroid.feature.di.modules.AnalyticsFactory;
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceFactory;
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceProvider;
import com.bratatia.chaturdroid.feature.di.modules.AppDatabase;
import com.bratatia.chaturdroid.feature.di.modules.AppDatabaseFactory;
import com.bratatia.chaturdroid.feature.di.modules.ApplicationFactory;
import com.bratatia.chaturdroid.feature.di.modules.AuthApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.AuthPresenterFactory;
import com.bratatia.chaturdroid.feature.di.modules.ChatApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.ContactAccountDaoFactory;
import com.bratatia.chaturdroid.feature.di.modules.ContactPhoneDaoFactory;
import com.bratatia.chaturdroid.feature.di.modules.DatabaseModule;
import com.bratatia.chaturdroid.feature.di.modules.FeedApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.FirebaseAuthFactory;
import com.bratatia.chaturdroid.feature.di.modules.FirebaseModule;
import com.bratatia.chaturdroid.feature.di.modules.FirestoreFactory;
import com.bratatia.chaturdroid.feature.di.modules.NotificationDaoFactory;
import com.bratatia.chaturdroid.feature.di.modules.ProfileApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.QuizApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.ReportApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.RetrofitFactory;
import com.bratatia.chaturdroid.feature.di.modules.ScoreApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.SettingsApiFactory;
import com.bratatia.chaturdroid.feature.di.modules.StorageFactory;
import com.bratatia.chaturdroid.feature.di.modules.UserApiFactory;
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;
import com.bratatia.chaturdroid.feature.di.modules.ContestDetailsActivityModule;
import com.bratatia.chaturdroid.feature.di.modules.ContestDetailsFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.ContestHomeFragmentModule;
import com.bratatia.chaturdroid.feature.di.modules.ContestResultActivityModule;
import com.bratatia.chaturdroid.feature.di.modules.ContestRunningActivityModule;
import com.bratatia.chaturdroid.feature.di.modules.ContestTakenDetailActivityModule;
import com.bratatia.chaturdroid.feature.di.modules.ContestsFragmentModule;
import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityLeaderFragment;
import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityLeaderFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.contests.ContestFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.contests.ContestHomeFragment;
import com.bratatia.chaturdroid.feature.ui.contests.ContestListFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.contests.ContestResultActivity;
import com.bratatia.chaturdroid.feature.ui.contests.ContestResultActivityInjector;
import com.bratatia.chaturdroid.feature.ui.contests.ContestRunningActivity;
import com.bratatia.chaturdroid.feature.ui.contests.ContestRunningActivityInjector;
import com.bratatia.chaturdroid.feature.ui.contests.ContestsFragment;
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModel;
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.contests.RunningContestViewModel;
import com.bratatia.chaturdroid.feature.ui.contests.RunningContestViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsActivity;
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsActivityInjector;
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestTakenDetailActivity;
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestTakenDetailActivityInjector;
import com.bratatia.chaturdroid.feature.ui.contests.details.PrizeDistributionFragment;
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModel;
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.home.ViewModelFactory;
import com.bratatia.chaturdroid.feature.di.modules.FirstActivitySubcomponent;
import com.bratatia.chaturdroid.feature.di.modules.HomeFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.PaymentActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.SecondActivitySubcomponent;
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivity;
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivityInjector;
import com.bratatia.chaturdroid.feature.ui.invite.ContentFactory;
import com.bratatia.chaturdroid.feature.ui.invite.FragmentInjector;
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsViewModel;
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.ledger.CoinsFragment;
import com.bratatia.chaturdroid.feature.ui.ledger.CoinsFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.ledger.LedgerHistoryFragment;
import com.bratatia.chaturdroid.feature.ui.ledger.LedgerHistoryFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.ledger.LedgerViewModel;
import com.bratatia.chaturdroid.feature.ui.ledger.LedgerViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.ledger.WalletFragment;
import com.bratatia.chaturdroid.feature.ui.ledger.WalletFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.ledger.WithdrawViewModel;
import com.bratatia.chaturdroid.feature.ui.ledger.WithdrawViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.webpages.PaymentActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.data.dao.ContactDao;
import app.data.dao.NotificationDao;
import app.data.dao.PhoneDao;
import app.data.sync.ContactRepository;
import app.data.sync.NotificationRepository;
import app.network.api.AnnouncementApi;
import app.network.api.ChallengeApi;
import app.network.api.CommunityApi;
import app.network.api.ContactApi;
import app.network.api.ContestApi;
import app.network.api.LeaderBoardApi;
import app.network.api.LedgerApi;
import app.network.api.LogApi;
import app.network.api.TopicApi;
import app.network.api.UserApi;
import app.network.api.WithdrawApi;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * The app's component, written by hand in the form Dagger generates (no annotation processor runs):
 * the providers of FirebaseModule, DatabaseModule and ApiServiceModule, one instance each of the
 * shared objects, and one AndroidInjector.Factory per screen or service, keyed by its class.
 */
public final class DaggerAppComponent implements ApplicationInitializer {
  private Provider<BratatiaQuizApplication> applicationProvider;

  private Provider<FirebaseAuth> firebaseAuthProvider;

  private Provider<FirebaseFirestore> firestoreProvider;

  private Provider<FirebaseStorage> storageProvider;

  private Provider<FirebaseAnalytics> analyticsProvider;

  private Provider<Authenticator> authenticatorProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AnnouncementApi> announcementApiProvider;

  private Provider<CommunityApi> communityApiProvider;

  private Provider<ContactApi> contactApiProvider;

  private Provider<ContestApi> contestApiProvider;

  private Provider<ChallengeApi> challengeApiProvider;

  private Provider<LeaderBoardApi> leaderBoardApiProvider;

  private Provider<LedgerApi> ledgerApiProvider;

  private Provider<LogApi> logApiProvider;

  private Provider<TopicApi> topicApiProvider;

  private Provider<UserApi> userApiProvider;

  private Provider<WithdrawApi> withdrawApiProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<ContactDao> contactDaoProvider;

  private Provider<PhoneDao> phoneDaoProvider;

  private Provider<NotificationDao> notificationDaoProvider;

  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<HomeViewModel> homeViewModelProvider;

  private DaggerAppComponent(FirebaseModule firebaseModule, DatabaseModule databaseModule) {
    initialize(firebaseModule, databaseModule);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(FirebaseModule firebaseModule, DatabaseModule databaseModule) {
    this.applicationProvider = ApplicationFactory.create(firebaseModule);
    this.firebaseAuthProvider = FirebaseAuthFactory.create(firebaseModule);
    this.firestoreProvider = DoubleCheck.provider(FirestoreFactory.create(firebaseModule));
    this.storageProvider = StorageFactory.create(firebaseModule);
    this.analyticsProvider = AnalyticsFactory.create(firebaseModule, applicationProvider);
    this.authenticatorProvider = DoubleCheck.provider(AuthPresenterFactory.create(firebaseModule, applicationProvider, firebaseAuthProvider, firestoreProvider));
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(authenticatorProvider));
    this.announcementApiProvider = ApiServiceFactory.create(retrofitProvider);
    this.communityApiProvider = AuthApiFactory.create(retrofitProvider);
    this.contactApiProvider = ChatApiFactory.create(retrofitProvider);
    this.contestApiProvider = QuizApiFactory.create(retrofitProvider);
    this.challengeApiProvider = FeedApiFactory.create(retrofitProvider);
    this.leaderBoardApiProvider = UserApiFactory.create(retrofitProvider);
    this.ledgerApiProvider = ScoreApiFactory.create(retrofitProvider);
    this.logApiProvider = ProfileApiFactory.create(retrofitProvider);
    this.topicApiProvider = ReportApiFactory.create(retrofitProvider);
    this.userApiProvider = SettingsApiFactory.create(retrofitProvider);
    this.withdrawApiProvider = ApiServiceProvider.create(retrofitProvider);
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, applicationProvider));
    this.contactDaoProvider = ContactAccountDaoFactory.create(databaseModule, appDatabaseProvider);
    this.phoneDaoProvider = NotificationDaoFactory.create(databaseModule, appDatabaseProvider);
    this.notificationDaoProvider = ContactPhoneDaoFactory.create(databaseModule, appDatabaseProvider);
    this.contactRepositoryProvider = DoubleCheck.provider(() -> new ContactRepository(contactDaoProvider.get(), phoneDaoProvider.get()));
    this.notificationRepositoryProvider = DoubleCheck.provider(() -> new NotificationRepository(notificationDaoProvider.get()));
    this.homeViewModelProvider = ViewModelFactory.create(authenticatorProvider, storageProvider, notificationRepositoryProvider,
        announcementApiProvider, communityApiProvider, userApiProvider);
  }

  /**
   * The injector factories of the screens and services, by class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    putInviteInjectors(map);
    putContestInjectors(map);
    return map;
  }

  /**
   * The contest, leaderboard and community screens: each injector runs the screen's members
   * injector, with a new view-model factory.
   */
  private void putContestInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    map.put(ContestHomeFragment.class, () -> new ContestHomeFragmentModule.ContestHomeFragmentSubcomponent() {
      @Override public void seedInstance(ContestHomeFragment instance) {}
      @Override public ContestHomeFragmentModule build() {
        return ContestFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestsFragment.class, () -> new ContestsFragmentModule.ContestsFragmentSubcomponent() {
      @Override public void seedInstance(ContestsFragment instance) {}
      @Override public ContestsFragmentModule build() {
        return ContestListFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory, DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestDetailsActivity.class, () -> new ContestDetailsActivityModule.ContestDetailsActivitySubcomponent() {
      @Override public void seedInstance(ContestDetailsActivity instance) {}
      @Override public ContestDetailsActivityModule build() {
        return ContestDetailsActivityInjector.create(analyticsProvider, DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    map.put(PrizeDistributionFragment.class, () -> new ContestDetailsFragmentInjector.Builder() {
      @Override public void seedInstance(PrizeDistributionFragment instance) {}
      @Override public ContestDetailsFragmentInjector build() {
        return com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsFragmentInjector.create(DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestTakenDetailActivity.class, () -> new ContestTakenDetailActivityModule.ContestTakenDetailActivitySubcomponent() {
      @Override public void seedInstance(ContestTakenDetailActivity instance) {}
      @Override public ContestTakenDetailActivityModule build() {
        return ContestTakenDetailActivityInjector.create(DaggerAppComponent.this::leaderBoardViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestRunningActivity.class, () -> new ContestRunningActivityModule.ContestRunningActivitySubcomponent() {
      @Override public void seedInstance(ContestRunningActivity instance) {}
      @Override public ContestRunningActivityModule build() {
        return ContestRunningActivityInjector.create(() -> new RunningContestViewModelFactory(
            new RunningContestViewModel(authenticatorProvider.get(), contestApiProvider.get())))::injectMembers;
      }
    });
    map.put(ContestResultActivity.class, () -> new ContestResultActivityModule.ContestResultActivitySubcomponent() {
      @Override public void seedInstance(ContestResultActivity instance) {}
      @Override public ContestResultActivityModule build() {
        return ContestResultActivityInjector.create(DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    map.put(JoinCommunityLeaderFragment.class, () -> new com.bratatia.chaturdroid.feature.di.modules.WalletFragmentInjector.Builder() {
      @Override public void seedInstance(JoinCommunityLeaderFragment instance) {}
      @Override public com.bratatia.chaturdroid.feature.di.modules.WalletFragmentInjector build() {
        return JoinCommunityLeaderFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
  }

  private ContestsViewModelFactory contestsViewModelFactory() {
    return new ContestsViewModelFactory(new ContestsViewModel(contestApiProvider.get()));
  }

  private LeaderBoardViewModelFactory leaderBoardViewModelFactory() {
    return new LeaderBoardViewModelFactory(new LeaderBoardViewModel(authenticatorProvider.get(), leaderBoardApiProvider.get()));
  }

  /**
   * The invite-and-earn, coins, wallet and payment screens; each injection gets new view models.
   */
  private void putInviteInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    map.put(InviteAndEarnActivity.class, () -> new com.bratatia.chaturdroid.feature.di.modules.InviteAndEarnActivityInjector.Builder() {
      @Override
      public void seedInstance(InviteAndEarnActivity instance) {
      }

      @Override
      public AndroidInjector<InviteAndEarnActivity> build() {
        return InviteAndEarnActivityInjector.create(DaggerAppComponent.this::homeViewModelFactory,
            DaggerAppComponent.this::inviteFriendsViewModelFactory)::injectMembers;
      }
    });
    map.put(CoinsFragment.class, () -> new FirstActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(CoinsFragment instance) {
      }

      @Override
      public AndroidInjector<CoinsFragment> build() {
        return CoinsFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
    map.put(LedgerHistoryFragment.class, () -> new SecondActivitySubcomponent.Builder() {
      @Override
      public void seedInstance(LedgerHistoryFragment instance) {
      }

      @Override
      public AndroidInjector<LedgerHistoryFragment> build() {
        return LedgerHistoryFragmentInjector.create(DaggerAppComponent.this::ledgerViewModelFactory)::injectMembers;
      }
    });
    map.put(WalletFragment.class, () -> new HomeFragmentInjector.Builder() {
      @Override
      public void seedInstance(WalletFragment instance) {
      }

      @Override
      public AndroidInjector<WalletFragment> build() {
        return WalletFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory,
            DaggerAppComponent.this::withdrawViewModelFactory, DaggerAppComponent.this::ledgerViewModelFactory)::injectMembers;
      }
    });
    // PaymentActivity has no members injector; its authenticator field is set here.
    map.put(PaymentActivity.class, () -> new PaymentActivityInjector.Builder() {
      @Override
      public void seedInstance(PaymentActivity instance) {
      }

      @Override
      public AndroidInjector<PaymentActivity> build() {
        return instance -> instance.authenticator = authenticatorProvider.get();
      }
    });
  }

  private InviteFriendsViewModelFactory inviteFriendsViewModelFactory() {
    InviteFriendsViewModel viewModel = new ContentFactory(contactRepositoryProvider).get();
    FragmentInjector.create(userApiProvider).injectMembers(viewModel);
    return new InviteFriendsViewModelFactory(viewModel);
  }

  private LedgerViewModelFactory ledgerViewModelFactory() {
    return new LedgerViewModelFactory(new LedgerViewModel(ledgerApiProvider.get()));
  }

  private WithdrawViewModelFactory withdrawViewModelFactory() {
    return new WithdrawViewModelFactory(new WithdrawViewModel(withdrawApiProvider.get()));
  }

  /**
   * A factory around a new HomeViewModel, for each screen that injects one.
   */
  private HomeViewModelFactory homeViewModelFactory() {
    return new HomeViewModelFactory(homeViewModelProvider.get());
  }

  private <T> DispatchingAndroidInjector<T> getDispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  @Override
  public void initialize(BratatiaQuizApplication application) {
    BratatiaQuizApplicationMembersInjector.create(this::<Activity>getDispatchingAndroidInjector,
        this::<Fragment>getDispatchingAndroidInjector, this::<Service>getDispatchingAndroidInjector).injectMembers(application);
  }

  public static final class Builder {
    private FirebaseModule firebaseModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public DaggerAppComponent build() {
      Preconditions.checkBuilderRequirement(firebaseModule, FirebaseModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DaggerAppComponent(firebaseModule, databaseModule);
    }
  }
}
