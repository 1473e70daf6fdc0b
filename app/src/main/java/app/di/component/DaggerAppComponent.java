/*
 * Builds the app's object graph from a FirebaseModule and a DatabaseModule and hands it to the
 * application as three dispatching injectors. The constructor fills every provider field in
 * dependency order. Six of them are wrapped in DoubleCheck and so yield one shared instance per
 * component, while every view-model factory method returns a new factory on each call. Each time
 * the application asks for an injector, a fresh class-keyed map of injector factories is built,
 * and a screen or service is injected by the entry for its exact class. Construction goes only
 * through Builder, which demands both modules.
 */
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
import com.bratatia.chaturdroid.feature.di.modules.UiStateActivityModule;
import com.bratatia.chaturdroid.feature.di.modules.UiStateFragmentModule;
import com.bratatia.chaturdroid.feature.di.modules.WalletDetailsFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.community.CommunityFragment;
import com.bratatia.chaturdroid.feature.ui.community.CommunityFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.community.CommunityHomeFragment;
import com.bratatia.chaturdroid.feature.ui.community.CommunityHomeFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityFragment;
import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityFragmentInjector;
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
import com.bratatia.chaturdroid.feature.di.modules.ContactUsActivityModule;
import com.bratatia.chaturdroid.feature.di.modules.FragmentDrawerModule;
import com.bratatia.chaturdroid.feature.ui.home.ContactUsActivity;
import com.bratatia.chaturdroid.feature.ui.home.ContactUsActivityInjector;
import com.bratatia.chaturdroid.feature.ui.home.FragmentDrawer;
import com.bratatia.chaturdroid.feature.ui.home.FragmentDrawerInjector;
import com.bratatia.chaturdroid.feature.di.modules.LeaderboardFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.TopicsFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.SplashActivity;
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity;
import com.bratatia.chaturdroid.feature.ui.notifications.NotificationsFragment;
import com.bratatia.chaturdroid.feature.ui.notifications.NotificationsViewModel;
import com.bratatia.chaturdroid.feature.ui.notifications.NotificationsViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.notifications.SettingsFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.topics.TopicsFragment;
import com.bratatia.chaturdroid.feature.ui.topics.TopicsViewModel;
import com.bratatia.chaturdroid.feature.ui.topics.TopicsViewModelFactory;
import com.bratatia.chaturdroid.feature.di.modules.ChatFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.ContactsFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.InviteFragmentModule;
import com.bratatia.chaturdroid.feature.di.modules.FirstActivitySubcomponent;
import com.bratatia.chaturdroid.feature.di.modules.HomeFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.PaymentActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.SecondActivitySubcomponent;
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivity;
import com.bratatia.chaturdroid.feature.ui.earnmore.InviteAndEarnActivityInjector;
import com.bratatia.chaturdroid.feature.ui.invite.ContactsFragment;
import com.bratatia.chaturdroid.feature.ui.invite.ContactsViewModel;
import com.bratatia.chaturdroid.feature.ui.invite.ContactsViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.invite.InviteFriendsFragment;
import com.bratatia.chaturdroid.feature.ui.invite.JoinedFriendsFragment;
import com.bratatia.chaturdroid.feature.ui.invite.SignupFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.invite.ViewModelInjector;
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
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskService;
import com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling.ChaturTaskServiceMembersInjector;
import com.bratatia.chaturdroid.feature.androidmanagers.fcm.CFibMessagingService;
import com.bratatia.chaturdroid.feature.androidmanagers.fcm.CFibMessagingServiceMembersInjector;
import com.bratatia.chaturdroid.feature.di.modules.ChaturTaskServiceModule;
import com.bratatia.chaturdroid.feature.di.modules.EditProfileFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.FcmMessagingServiceModule;
import com.bratatia.chaturdroid.feature.di.modules.ProfileFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.ProfileSettingsFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.ReferralFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.WalletHistoryFragmentInjector;
import com.bratatia.chaturdroid.feature.ui.profile.ProfileEditFragment;
import com.bratatia.chaturdroid.feature.ui.profile.ProfileFragment;
import com.bratatia.chaturdroid.feature.ui.profile.ProfileFragmentMembersInjector;
import com.bratatia.chaturdroid.feature.ui.profile.ProfileSettingsInjector;
import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivity;
import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivityInjector;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.ChallengesViewModel;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.GivenChallengesFragment;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.ReceivedChallengesFragment;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesFragment;
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModel;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory;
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
import com.bratatia.chaturdroid.feature.di.modules.InitialSetupActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.LoginFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.OtpFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.QuizActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.QuizFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.QuizResultActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.SignUpFragmentInjector;
import com.bratatia.chaturdroid.feature.di.modules.StartingQuizActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.UserDetailsActivityInjector;
import com.bratatia.chaturdroid.feature.di.modules.WaitingFriendResultActivityInjector;
import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModel;
import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.auth.InitialSetupActivity;
import com.bratatia.chaturdroid.feature.ui.auth.LoginActivityInjector;
import com.bratatia.chaturdroid.feature.ui.auth.OtpFragment;
import com.bratatia.chaturdroid.feature.ui.auth.PhoneLoginFragment;
import com.bratatia.chaturdroid.feature.ui.auth.ProfileActivityInjector;
import com.bratatia.chaturdroid.feature.ui.auth.SelectLangFragment;
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity;
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizViewModel;
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizViewModelFactory;
import com.bratatia.chaturdroid.feature.ui.quiz.QuestionFragment;
import com.bratatia.chaturdroid.feature.ui.quiz.QuizActivity;
import com.bratatia.chaturdroid.feature.ui.quiz.RunningQuizViewModel;
import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity;
import com.bratatia.chaturdroid.feature.ui.quizresults.WaitingFriendResultActivity;
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsActivity;

/**
 * The app's component, written by hand in the form Dagger generates (no annotation processor runs):
 * the providers of FirebaseModule, DatabaseModule and ApiServiceModule, one instance each of the
 * shared objects, and one AndroidInjector.Factory per screen or service, keyed by its class.
 */
public final class DaggerAppComponent implements ApplicationInitializer {
  /**
   * Every provider field is assigned once, in the private initialize, before the constructor
   * returns. A field without a DoubleCheck wrapper gives whatever its factory returns on each get,
   * with no caching in this class.
   */
  private Provider<BratatiaQuizApplication> applicationProvider;

  /**
   * The auth and storage providers are not memoised here. The authenticator and the home
   * view-model provider receive them as providers, not as values.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  private Provider<FirebaseFirestore> firestoreProvider;

  private Provider<FirebaseStorage> storageProvider;

  /**
   * Analytics is built from the application provider, so applicationProvider must be assigned
   * first. It is handed to the splash, home, topics, contest details and starting-quiz screens.
   */
  private Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * The authenticator is one shared instance. It feeds Retrofit, every view model that takes it,
   * PaymentActivity and both background services, so they all see the same sign-in state object.
   */
  private Provider<Authenticator> authenticatorProvider;

  /**
   * Retrofit is memoised, so all eleven API providers below are made from the same Retrofit
   * instance.
   */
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

  /**
   * The database is opened once. Each of the three DAO providers is built over this same wrapper,
   * so they all reach one database.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<ContactDao> contactDaoProvider;

  private Provider<PhoneDao> phoneDaoProvider;

  private Provider<NotificationDao> notificationDaoProvider;

  /**
   * Both repositories are single instances, shared by every screen and service that receives them.
   */
  private Provider<ContactRepository> contactRepositoryProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * homeViewModelProvider has no DoubleCheck wrapper. homeViewModelFactory() and the topics
   * injector call get on it once per injection.
   */
  private Provider<HomeViewModel> homeViewModelProvider;

  /**
   * The constructor is private, so only Builder.build can create a component, and build does so
   * only after it has checked both modules.
   */
  private DaggerAppComponent(FirebaseModule firebaseModule, DatabaseModule databaseModule) {
    initialize(firebaseModule, databaseModule);
  }

  /**
   * Returns an empty Builder. Both module setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the provider object held in a field at that
   * moment, so a field must be assigned before any later line passes it. For example, assigning
   * retrofitProvider after the API providers would hand them null.
   */
  private void initialize(FirebaseModule firebaseModule, DatabaseModule databaseModule) {
    this.applicationProvider = ApplicationFactory.create(firebaseModule);
    this.firebaseAuthProvider = FirebaseAuthFactory.create(firebaseModule);
    // DoubleCheck.provider memoises: the first get calls the wrapped factory, and every later get
    // returns that same FirebaseFirestore.
    this.firestoreProvider = DoubleCheck.provider(FirestoreFactory.create(firebaseModule));
    this.storageProvider = StorageFactory.create(firebaseModule);
    this.analyticsProvider = AnalyticsFactory.create(firebaseModule, applicationProvider);
    // The authenticator depends on the application, auth and Firestore providers, so those three
    // fields are set on the lines above.
    this.authenticatorProvider = DoubleCheck.provider(AuthPresenterFactory.create(firebaseModule, applicationProvider, firebaseAuthProvider, firestoreProvider));
    // Retrofit takes the authenticator provider, which is why this line must follow the
    // authenticator line.
    this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(authenticatorProvider));
    // Each API provider is made from the shared Retrofit provider and is not memoised here. The
    // Java field types fix which API each factory's result must be, whatever the factory is named.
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
    // The database is built from the module and the application provider. It is memoised, so the
    // file is opened through one instance.
    this.appDatabaseProvider = DoubleCheck.provider(AppDatabaseFactory.create(databaseModule, applicationProvider));
    // As with the APIs, the type of each field fixes which DAO each factory must return, whatever
    // its name.
    this.contactDaoProvider = ContactAccountDaoFactory.create(databaseModule, appDatabaseProvider);
    this.phoneDaoProvider = NotificationDaoFactory.create(databaseModule, appDatabaseProvider);
    this.notificationDaoProvider = ContactPhoneDaoFactory.create(databaseModule, appDatabaseProvider);
    // These lambdas read contactDaoProvider and phoneDaoProvider only when first called, not now,
    // so they need those fields set only before the first get. DoubleCheck then keeps the one
    // repository they built.
    this.contactRepositoryProvider = DoubleCheck.provider(() -> new ContactRepository(contactDaoProvider.get(), phoneDaoProvider.get()));
    // This lambda reads notificationDaoProvider lazily in the same way and yields one shared
    // notification repository.
    this.notificationRepositoryProvider = DoubleCheck.provider(() -> new NotificationRepository(notificationDaoProvider.get()));
    // Captures the authenticator, storage, notification repository and three API providers, so all
    // six must already be assigned. It must therefore stay the last line of initialize.
    this.homeViewModelProvider = ViewModelFactory.create(authenticatorProvider, storageProvider, notificationRepositoryProvider,
        announcementApiProvider, communityApiProvider, userApiProvider);
  }

  /**
   * The injector factories of the screens and services, by class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // A new HashMap is built on every call, because getDispatchingAndroidInjector calls this
    // method each time an injector is requested. Each of the 43 classes is put exactly once, so
    // the order of the put calls has no effect. A duplicate key would let the later put win
    // silently.
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
    putInviteInjectors(map);
    putContestInjectors(map);
    putCommunityInjectors(map);
    putHomeInjectors(map);
    putProfileInjectors(map);
    putAuthInjectors(map);
    return map;
  }

  /**
   * The contest, leaderboard and community screens: each injector runs the screen's members
   * injector, with a new view-model factory.
   */
  private void putContestInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    // Each entry is a Provider whose get returns a new builder. seedInstance keeps nothing because
    // the injector returned by build receives its target only when injectMembers runs.
    map.put(ContestHomeFragment.class, () -> new ContestHomeFragmentModule.ContestHomeFragmentSubcomponent() {
      @Override public void seedInstance(ContestHomeFragment instance) {}
      @Override public ContestHomeFragmentModule build() {
        // homeViewModelFactory is passed as a method reference, so the members injector gets a
        // Provider, and each get on it yields a new HomeViewModelFactory.
        return ContestFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestsFragment.class, () -> new ContestsFragmentModule.ContestsFragmentSubcomponent() {
      @Override public void seedInstance(ContestsFragment instance) {}
      @Override public ContestsFragmentModule build() {
        // This list screen receives two providers, one for a home factory and one for a contests
        // factory, both built per get.
        return ContestListFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory, DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestDetailsActivity.class, () -> new ContestDetailsActivityModule.ContestDetailsActivitySubcomponent() {
      @Override public void seedInstance(ContestDetailsActivity instance) {}
      @Override public ContestDetailsActivityModule build() {
        // Contest details gets the analytics provider itself plus a contests factory provider.
        return ContestDetailsActivityInjector.create(analyticsProvider, DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    // The fully qualified name selects the injector in the contest details package, because the
    // simple name ContestDetailsFragmentInjector here already refers to the builder's enclosing
    // type from the modules package.
    map.put(PrizeDistributionFragment.class, () -> new ContestDetailsFragmentInjector.Builder() {
      @Override public void seedInstance(PrizeDistributionFragment instance) {}
      @Override public ContestDetailsFragmentInjector build() {
        return com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsFragmentInjector.create(DaggerAppComponent.this::contestsViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestTakenDetailActivity.class, () -> new ContestTakenDetailActivityModule.ContestTakenDetailActivitySubcomponent() {
      @Override public void seedInstance(ContestTakenDetailActivity instance) {}
      @Override public ContestTakenDetailActivityModule build() {
        // ContestTakenDetailActivity gets only a leaderboard factory, built per injection by
        // leaderBoardViewModelFactory.
        return ContestTakenDetailActivityInjector.create(DaggerAppComponent.this::leaderBoardViewModelFactory)::injectMembers;
      }
    });
    map.put(ContestRunningActivity.class, () -> new ContestRunningActivityModule.ContestRunningActivitySubcomponent() {
      @Override public void seedInstance(ContestRunningActivity instance) {}
      @Override public ContestRunningActivityModule build() {
        // The lambda builds a new RunningContestViewModel on each get, reading the shared
        // authenticator and the contest API at that moment.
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
    // The builder type is the fully qualified one from the modules package, while the simple name
    // WalletFragmentInjector in this file refers to the ledger one imported above.
    map.put(JoinCommunityLeaderFragment.class, () -> new com.bratatia.chaturdroid.feature.di.modules.WalletFragmentInjector.Builder() {
      @Override public void seedInstance(JoinCommunityLeaderFragment instance) {}
      @Override public com.bratatia.chaturdroid.feature.di.modules.WalletFragmentInjector build() {
        return JoinCommunityLeaderFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
  }

  /**
   * The community screens, whose join-code button opens the profile's UseInviteCodeActivity.
   */
  private void putCommunityInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    // CommunityFragment gets both a home factory and a leaderboard factory, each new per
    // injection.
    map.put(CommunityFragment.class, () -> new UiStateFragmentModule.UiStateFragmentSubcomponent() {
      @Override public void seedInstance(CommunityFragment instance) {}
      @Override public UiStateFragmentModule build() {
        return CommunityFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory, DaggerAppComponent.this::leaderBoardViewModelFactory)::injectMembers;
      }
    });
    map.put(CommunityHomeFragment.class, () -> new UiStateActivityModule.UiStateActivitySubcomponent() {
      @Override public void seedInstance(CommunityHomeFragment instance) {}
      @Override public UiStateActivityModule build() {
        return CommunityHomeFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
    map.put(JoinCommunityFragment.class, () -> new WalletDetailsFragmentInjector.Builder() {
      @Override public void seedInstance(JoinCommunityFragment instance) {}
      @Override public WalletDetailsFragmentInjector build() {
        return JoinCommunityFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
  }

  /**
   * Each call creates a new ContestsViewModel around the contest API. ContestsFragment,
   * ContestDetailsActivity, PrizeDistributionFragment and ContestResultActivity each receive their
   * own through this method.
   */
  private ContestsViewModelFactory contestsViewModelFactory() {
    return new ContestsViewModelFactory(new ContestsViewModel(contestApiProvider.get()));
  }

  /**
   * Each call creates a new LeaderBoardViewModel from the shared authenticator and the leaderboard
   * API. It is used by ContestTakenDetailActivity and CommunityFragment.
   */
  private LeaderBoardViewModelFactory leaderBoardViewModelFactory() {
    return new LeaderBoardViewModelFactory(new LeaderBoardViewModel(authenticatorProvider.get(), leaderBoardApiProvider.get()));
  }

  /**
   * The invite-and-earn, coins, wallet and payment screens; each injection gets new view models.
   * The friends (contacts, invite, joined), invite-and-earn, coins, wallet and payment screens; each
   * injection gets new view models.
   */
  private void putInviteInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    map.put(ContactsFragment.class, () -> new InviteFragmentModule.InviteFragmentSubcomponent() {
      @Override
      public void seedInstance(ContactsFragment instance) {
      }

      @Override
      public AndroidInjector<ContactsFragment> build() {
        // A new ContactsViewModel per get, built over the shared contact repository, so different
        // screens read and write the same repository.
        return ViewModelInjector.create(() -> new ContactsViewModelFactory(new ContactsViewModel(contactRepositoryProvider.get())))::injectMembers;
      }
    });
    map.put(InviteFriendsFragment.class, () -> new ContactsFragmentInjector.Builder() {
      @Override
      public void seedInstance(InviteFriendsFragment instance) {
      }

      @Override
      public AndroidInjector<InviteFriendsFragment> build() {
        // The fully qualified ProfileFragmentInjector comes from the invite package. The simple
        // name in this file means the modules-package builder used for ProfileEditFragment.
        return com.bratatia.chaturdroid.feature.ui.invite.ProfileFragmentInjector.create(DaggerAppComponent.this::homeViewModelFactory,
            DaggerAppComponent.this::inviteFriendsViewModelFactory)::injectMembers;
      }
    });
    map.put(JoinedFriendsFragment.class, () -> new ChatFragmentInjector.Builder() {
      @Override
      public void seedInstance(JoinedFriendsFragment instance) {
      }

      @Override
      public AndroidInjector<JoinedFriendsFragment> build() {
        // JoinedFriendsFragment receives a user-details factory, built per injection by
        // userDetailsViewModelFactory.
        return SignupFragmentInjector.create(DaggerAppComponent.this::userDetailsViewModelFactory)::injectMembers;
      }
    });
    map.put(InviteAndEarnActivity.class, () -> new com.bratatia.chaturdroid.feature.di.modules.InviteAndEarnActivityInjector.Builder() {
      @Override
      public void seedInstance(InviteAndEarnActivity instance) {
      }

      @Override
      public AndroidInjector<InviteAndEarnActivity> build() {
        // The builder is the modules-package type named in full above. The simple
        // InviteAndEarnActivityInjector here is the one imported from the earnmore package.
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
        // The ledger history screen gets its own LedgerViewModel through a new factory on each
        // injection.
        return LedgerHistoryFragmentInjector.create(DaggerAppComponent.this::ledgerViewModelFactory)::injectMembers;
      }
    });
    map.put(WalletFragment.class, () -> new HomeFragmentInjector.Builder() {
      @Override
      public void seedInstance(WalletFragment instance) {
      }

      @Override
      public AndroidInjector<WalletFragment> build() {
        // WalletFragment takes three providers (home, withdraw and ledger), so one injection
        // creates three new factories.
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
        // The lambda is the whole injector. It sets only the shared authenticator, the same
        // instance Retrofit was built with.
        return instance -> instance.authenticator = authenticatorProvider.get();
      }
    });
  }

  /**
   * The splash, home, drawer, contact, topics and notifications screens.
   */
  private void putHomeInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    map.put(SplashActivity.class, () -> new com.bratatia.chaturdroid.feature.di.modules.SplashActivityInjector.Builder() {
      @Override
      public void seedInstance(SplashActivity instance) {
      }

      @Override
      public AndroidInjector<SplashActivity> build() {
        // Splash receives the analytics and log API providers themselves, not their values. It
        // also gets a provider that builds a new AuthViewModel around the shared authenticator on
        // each get.
        return com.bratatia.chaturdroid.feature.ui.SplashActivityInjector.create(analyticsProvider,
            () -> new AuthViewModelFactory(new AuthViewModel(authenticatorProvider.get())), logApiProvider)::injectMembers;
      }
    });
    map.put(HomeActivity.class, () -> new com.bratatia.chaturdroid.feature.di.modules.HomeActivityInjector.Builder() {
      @Override
      public void seedInstance(HomeActivity instance) {
      }

      @Override
      public AndroidInjector<HomeActivity> build() {
        // HomeActivity gets five providers. The notification repository provider always yields the
        // shared instance, while the two factory providers build new ones per get.
        return com.bratatia.chaturdroid.feature.ui.home.HomeActivityInjector.create(analyticsProvider, DaggerAppComponent.this::homeViewModelFactory,
            notificationRepositoryProvider, DaggerAppComponent.this::userDetailsViewModelFactory, logApiProvider)::injectMembers;
      }
    });
    map.put(ContactUsActivity.class, () -> new ContactUsActivityModule.ContactUsActivitySubcomponent() {
      @Override
      public void seedInstance(ContactUsActivity instance) {
      }

      @Override
      public AndroidInjector<ContactUsActivity> build() {
        return ContactUsActivityInjector.create(DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
    map.put(FragmentDrawer.class, () -> new FragmentDrawerModule.FragmentDrawerSubcomponent() {
      @Override
      public void seedInstance(FragmentDrawer instance) {
      }

      @Override
      public AndroidInjector<FragmentDrawer> build() {
        // The first argument is a Provider that rebuilds the whole map on each get. It gives the
        // drawer a Fragment dispatching injector over the same entries as every other screen.
        return FragmentDrawerInjector.create(DaggerAppComponent.this::<Fragment>getDispatchingAndroidInjector,
            DaggerAppComponent.this::homeViewModelFactory)::injectMembers;
      }
    });
    // TopicsFragment has no members injector: its fields are set here, each view model once.
    map.put(TopicsFragment.class, () -> new TopicsFragmentInjector.Builder() {
      @Override
      public void seedInstance(TopicsFragment instance) {
      }

      @Override
      public AndroidInjector<TopicsFragment> build() {
        return fragment -> {
          // Each view model is created before any field is set and then stored both inside its
          // factory and in its own field, so the fragment's field and its factory hold the same
          // instance.
          TopicsViewModel topicsViewModel = new TopicsViewModel(topicApiProvider.get());
          HomeViewModel homeViewModel = homeViewModelProvider.get();
          fragment.mFirebaseAnalytics = analyticsProvider.get();
          fragment.topicsVMFactory = new TopicsViewModelFactory(topicsViewModel);
          fragment.topicsViewModel = topicsViewModel;
          fragment.homeViewModelFactory = new HomeViewModelFactory(homeViewModel);
          fragment.homeViewModel = homeViewModel;
          // The notifications repository is the shared single instance, unlike the two view models
          // created for this injection.
          fragment.notificationsRepository = notificationRepositoryProvider.get();
        };
      }
    });
    map.put(NotificationsFragment.class, () -> new LeaderboardFragmentInjector.Builder() {
      @Override
      public void seedInstance(NotificationsFragment instance) {
      }

      @Override
      public AndroidInjector<NotificationsFragment> build() {
        // Notifications gets a challenges factory and a provider that builds a new
        // NotificationsViewModel over the shared notification repository on each get.
        return SettingsFragmentInjector.create(DaggerAppComponent.this::userChallengesViewModelFactory,
            () -> new NotificationsViewModelFactory(new NotificationsViewModel(notificationRepositoryProvider.get())))::injectMembers;
      }
    });
  }

  private InviteFriendsViewModelFactory inviteFriendsViewModelFactory() {
    // The view model comes from ContentFactory with the contact repository provider. Its members
    // are then injected with the user API before it is wrapped, so they are set before the factory
    // holds it.
    InviteFriendsViewModel viewModel = new ContentFactory(contactRepositoryProvider).get();
    FragmentInjector.create(userApiProvider).injectMembers(viewModel);
    return new InviteFriendsViewModelFactory(viewModel);
  }

  /**
   * Each call builds a new LedgerViewModel, so LedgerHistoryFragment and WalletFragment each get
   * their own.
   */
  private LedgerViewModelFactory ledgerViewModelFactory() {
    return new LedgerViewModelFactory(new LedgerViewModel(ledgerApiProvider.get()));
  }

  /**
   * Each call builds a new WithdrawViewModel around the withdraw API. Only WalletFragment uses it.
   */
  private WithdrawViewModelFactory withdrawViewModelFactory() {
    return new WithdrawViewModelFactory(new WithdrawViewModel(withdrawApiProvider.get()));
  }

  /**
   * The profile and edit-profile screens, the invite-code screen, the user challenges and the two
   * background services; each injection gets new view models.
   */
  private void putProfileInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    map.put(ProfileFragment.class, () -> new EditProfileFragmentInjector.Builder() {
      @Override
      public void seedInstance(ProfileFragment instance) {
      }

      @Override
      public AndroidInjector<ProfileFragment> build() {
        // ProfileFragment gets three factory providers plus the notification repository provider,
        // so one injection creates three new view models and shares the repository.
        return ProfileFragmentMembersInjector.create(DaggerAppComponent.this::homeViewModelFactory,
            DaggerAppComponent.this::userDetailsViewModelFactory, DaggerAppComponent.this::userChallengesViewModelFactory,
            notificationRepositoryProvider)::injectMembers;
      }
    });
    map.put(ProfileEditFragment.class, () -> new ProfileFragmentInjector.Builder() {
      @Override
      public void seedInstance(ProfileEditFragment instance) {
      }

      @Override
      public AndroidInjector<ProfileEditFragment> build() {
        // The builder type is the modules-package ProfileFragmentInjector. Members are set by
        // ProfileSettingsInjector with home and user-details factories.
        return ProfileSettingsInjector.create(DaggerAppComponent.this::homeViewModelFactory,
            DaggerAppComponent.this::userDetailsViewModelFactory)::injectMembers;
      }
    });
    map.put(UseInviteCodeActivity.class, () -> new com.bratatia.chaturdroid.feature.di.modules.UseInviteCodeActivityInjector.Builder() {
      @Override
      public void seedInstance(UseInviteCodeActivity instance) {
      }

      @Override
      public AndroidInjector<UseInviteCodeActivity> build() {
        // The invite-code screen gets only a user-details factory, new per injection.
        return UseInviteCodeActivityInjector.create(DaggerAppComponent.this::userDetailsViewModelFactory)::injectMembers;
      }
    });
    // The challenge tabs have no members injector; their fields are set here.
    map.put(UserChallengesFragment.class, () -> new WalletHistoryFragmentInjector.Builder() {
      @Override
      public void seedInstance(UserChallengesFragment instance) {
      }

      @Override
      public AndroidInjector<UserChallengesFragment> build() {
        // Each injection creates a new ChallengesViewModel around the shared authenticator.
        return instance -> instance.userChallengesVMFactory = userChallengesViewModelFactory();
      }
    });
    map.put(GivenChallengesFragment.class, () -> new ProfileSettingsFragmentInjector.Builder() {
      @Override
      public void seedInstance(GivenChallengesFragment instance) {
      }

      @Override
      public AndroidInjector<GivenChallengesFragment> build() {
        return instance -> {
          instance.userChallengesVMFactory = userChallengesViewModelFactory();
          // GivenChallengesFragment additionally receives the shared contact repository, set after
          // its factory.
          instance.contactsRepository = contactRepositoryProvider.get();
        };
      }
    });
    map.put(ReceivedChallengesFragment.class, () -> new ReferralFragmentInjector.Builder() {
      @Override
      public void seedInstance(ReceivedChallengesFragment instance) {
      }

      @Override
      public AndroidInjector<ReceivedChallengesFragment> build() {
        return instance -> instance.userChallengesVMFactory = userChallengesViewModelFactory();
      }
    });
    map.put(ChaturTaskService.class, () -> new ChaturTaskServiceModule.ChaturTaskServiceSubcomponent() {
      @Override
      public void seedInstance(ChaturTaskService instance) {
      }

      @Override
      public AndroidInjector<ChaturTaskService> build() {
        // The service receives six providers rather than values, so it reads each one when it
        // calls get. The two repositories and the authenticator are the shared instances.
        return ChaturTaskServiceMembersInjector.create(contactApiProvider, logApiProvider, userApiProvider,
            notificationRepositoryProvider, contactRepositoryProvider, authenticatorProvider)::injectMembers;
      }
    });
    map.put(CFibMessagingService.class, () -> new FcmMessagingServiceModule.FcmMessagingServiceSubcomponent() {
      @Override
      public void seedInstance(CFibMessagingService instance) {
      }

      @Override
      public AndroidInjector<CFibMessagingService> build() {
        // The messaging service gets five providers, including the same shared repositories and
        // authenticator as the task service, so both work on one set of stored data.
        return CFibMessagingServiceMembersInjector.create(contactRepositoryProvider, notificationRepositoryProvider,
            authenticatorProvider, userApiProvider, logApiProvider)::injectMembers;
      }
    });
  }

  /** Sign-in, profile setup, challenge start, quiz and quiz results. Each injection gets new view-model factories. */
  private void putAuthInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map) {
    // These three providers are created once per map build and shared by the entries below. Each
    // get still builds a new view model, so an activity and its fragments injected separately
    // receive distinct AuthViewModels.
    Provider<AuthViewModelFactory> authViewModelFactory = () -> new AuthViewModelFactory(new AuthViewModel(authenticatorProvider.get()));
    Provider<HomeViewModelFactory> homeViewModelFactory = this::homeViewModelFactory;
    // Used by both QuizActivity and QuestionFragment. Each get builds a new RunningQuizViewModel
    // from the authenticator and the challenge API, so the activity and the fragment do not share
    // one through this component.
    Provider<com.bratatia.chaturdroid.feature.ui.quiz.ViewModelFactory> runningQuizModelFactory = () ->
        new com.bratatia.chaturdroid.feature.ui.quiz.ViewModelFactory(new RunningQuizViewModel(authenticatorProvider.get(), challengeApiProvider.get()));
    map.put(InitialSetupActivity.class, () -> new InitialSetupActivityInjector.Builder() {
      @Override public void seedInstance(InitialSetupActivity instance) {}
      @Override public InitialSetupActivityInjector build() {
        // The setup activity's members injector gets the auth factory provider, not a factory, so
        // each get it makes yields a new view model.
        return com.bratatia.chaturdroid.feature.ui.auth.InitialSetupActivityInjector.create(authViewModelFactory)::injectMembers; } });
    map.put(SelectLangFragment.class, () -> new SignUpFragmentInjector.Builder() {
      @Override public void seedInstance(SelectLangFragment instance) {}
      @Override public SignUpFragmentInjector build() { return LoginActivityInjector.create(authViewModelFactory)::injectMembers; } });
    map.put(PhoneLoginFragment.class, () -> new OtpFragmentInjector.Builder() {
      @Override public void seedInstance(PhoneLoginFragment instance) {}
      @Override public OtpFragmentInjector build() { return ProfileActivityInjector.create(authViewModelFactory)::injectMembers; } });
    // OtpFragment takes the factory from its activity, so it has nothing to inject.
    map.put(OtpFragment.class, () -> new LoginFragmentInjector.Builder() {
      @Override public void seedInstance(OtpFragment instance) {}
      // A no-op injector is still registered because the dispatching injector finds entries by the
      // fragment's class and would fail on a class that has none.
      @Override public LoginFragmentInjector build() { return fragment -> { }; } });
    map.put(UserDetailsActivity.class, () -> new UserDetailsActivityInjector.Builder() {
      @Override public void seedInstance(UserDetailsActivity instance) {}
      @Override public UserDetailsActivityInjector build() {
        // Sets the activity's factory field directly, with a new user-details view model per
        // injection.
        return activity -> activity.viewModelFactory = userDetailsViewModelFactory(); } });
    map.put(StartingQuizActivity.class, () -> new StartingQuizActivityInjector.Builder() {
      @Override public void seedInstance(StartingQuizActivity instance) {}
      @Override public StartingQuizActivityInjector build() {
        // Starting quiz gets analytics, the local home factory provider and a provider that builds
        // a new StartingQuizViewModel over the challenge API and the shared notification
        // repository.
        return com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivityInjector.create(analyticsProvider, homeViewModelFactory,
            () -> new StartingQuizViewModelFactory(new StartingQuizViewModel(challengeApiProvider.get(), notificationRepositoryProvider.get())))::injectMembers; } });
    map.put(QuizActivity.class, () -> new QuizActivityInjector.Builder() {
      @Override public void seedInstance(QuizActivity instance) {}
      @Override public QuizActivityInjector build() {
        return activity -> {
          // Each of these three assignments is independent, so their order does not matter. Two
          // new factories are created and the repository is shared.
          activity.homeViewModelFactory = homeViewModelFactory.get();
          activity.runningQuizModelFactory = runningQuizModelFactory.get();
          activity.contactsRepository = contactRepositoryProvider.get();
        }; } });
    map.put(QuestionFragment.class, () -> new QuizFragmentInjector.Builder() {
      @Override public void seedInstance(QuestionFragment instance) {}
      // The fragment gets its own new factory from runningQuizModelFactory, separate from the one
      // its activity received.
      @Override public QuizFragmentInjector build() { return fragment -> fragment.runningQuizModelFactory = runningQuizModelFactory.get(); } });
    map.put(QuizResultActivity.class, () -> new QuizResultActivityInjector.Builder() {
      @Override public void seedInstance(QuizResultActivity instance) {}
      @Override public QuizResultActivityInjector build() {
        return activity -> {
          // The result screen gets the shared contact repository and a new home factory.
          activity.contactsRepository = contactRepositoryProvider.get();
          activity.homeViewModelFactory = homeViewModelFactory.get();
        }; } });
    map.put(WaitingFriendResultActivity.class, () -> new WaitingFriendResultActivityInjector.Builder() {
      @Override public void seedInstance(WaitingFriendResultActivity instance) {}
      @Override public WaitingFriendResultActivityInjector build() {
        // Each injection creates a new challenges factory for the waiting screen.
        return activity -> activity.userChallengesVMFactory = userChallengesViewModelFactory(); } });
  }

  private UserDetailsViewModelFactory userDetailsViewModelFactory() {
    // userApi is set after construction, so the view model holds no user API until this line.
    // JoinedFriendsFragment, HomeActivity, ProfileFragment, ProfileEditFragment,
    // UseInviteCodeActivity and UserDetailsActivity all use this method.
    UserDetailsViewModel viewModel = new UserDetailsViewModel(authenticatorProvider.get());
    viewModel.userApi = userApiProvider.get();
    return new UserDetailsViewModelFactory(viewModel);
  }

  private UserChallengesViewModelFactory userChallengesViewModelFactory() {
    // Each call wraps a new ChallengesViewModel built on the shared authenticator. It serves
    // notifications, profile, the three challenge tabs and the waiting-result screen.
    return new UserChallengesViewModelFactory(new ChallengesViewModel(authenticatorProvider.get()));
  }

  /**
   * A factory around a new HomeViewModel, for each screen that injects one.
   */
  private HomeViewModelFactory homeViewModelFactory() {
    // homeViewModelProvider has no DoubleCheck wrapper, so each call asks the provider from
    // ViewModelFactory.create again.
    return new HomeViewModelFactory(homeViewModelProvider.get());
  }

  private <T> DispatchingAndroidInjector<T> getDispatchingAndroidInjector() {
    // The type parameter changes only the static type: the Activity, Fragment and Service
    // injectors all get the same full map, so a lookup can find any registered class. The empty
    // map is the one keyed by class name, which this component does not fill.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
  }

  @Override
  public void initialize(BratatiaQuizApplication application) {
    // The application receives three providers, one per base type. Each get on them rebuilds the
    // map and creates a new DispatchingAndroidInjector. This method relies on the constructor
    // having already filled every provider field.
    BratatiaQuizApplicationMembersInjector.create(this::<Activity>getDispatchingAndroidInjector,
        this::<Fragment>getDispatchingAndroidInjector, this::<Service>getDispatchingAndroidInjector).injectMembers(application);
  }

  /**
   * Collects the two modules. Both are required, and neither has a default.
   */
  public static final class Builder {
    private FirebaseModule firebaseModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // checkNotNull throws NullPointerException at once for a null module, so a null never
      // reaches build.
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public DaggerAppComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the module class when its
      // setter was never called. This check runs before the constructor reads any module.
      Preconditions.checkBuilderRequirement(firebaseModule, FirebaseModule.class);
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      return new DaggerAppComponent(firebaseModule, databaseModule);
    }
  }
}
