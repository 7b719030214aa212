/*
 * Gathers how each screen's view model factory and each database-backed repository is built. The
 * class keeps no state besides the static field instance, and every factory method constructs a
 * new factory object with new. Network-side dependencies come from each type's
 * Companion.getInstance(). The five repository methods instead look up AppDatabase.getDatabase
 * with the context from DLApplication and pass one DAO on. Several factory methods call those
 * repository methods themselves, so asking for such a factory also performs the database lookup.
 */
package app;

import androidx.annotation.NonNull;

import norrira.com.cn.deling.base.DLApplication;
import norrira.com.cn.deling.data.db.AppDatabase;

import app.factory.VisitCodeListViewModelFactory;
import app.factory.RepairRecordViewModelFactory;
import app.factory.CityItemViewModelFactory;
import app.factory.RoomVisitViewModelFactory;
import app.factory.GateItemViewModelFactory;
import app.factory.RoomItemViewModelFactory;
import app.factory.SettingViewModelFactory;

import api.AdvertisingApi;
import api.UserApi;
import api.VisitCodeListApi;
import api.VisitCodeApi;
import api.AreaMessageApi;
import api.AreaMessageRepository;
import api.AreaMessageStateRepository;
import api.FaqRepository;
import api.FeedbackApi;
import api.FeedbackListApi;
import api.FaqApi;
import api.OpenLogListApi;
import api.InhabitantApi;
import api.InhabitantRepository;
import api.AccountRepository;
import api.RoomAccessRepository;
import api.OpenDoorRecordRepository;
import api.KeyRepository;
import api.UserProfileRepository;
import api.RecentKeyRepository;
import api.RepairRepository;
import api.RepairListRepository;
import api.RoomApplyRepository;
import api.RoomListRepository;
import api.LocationApi;
import api.LogoutApi;

/**
 * Creates the database-backed repositories and the view model factories used by the screens.
 */
public final class ViewModelModule {
    /**
     * Shared entry point; with no other fields in the class, calls on this instance behave the
     * same as on any other instance.
     */
    public static final ViewModelModule instance = new ViewModelModule();

    /**
     * Four factories are built on LocationApi.Companion.getInstance(): the room picker's city,
     * gate, room and area lists. They differ only in the view model they create.
     */
    @NonNull
    public final CityItemViewModelFactory provideCityItemFactory() {
        return new CityItemViewModelFactory(LocationApi.Companion.getInstance());
    }

    /**
     * Same shape as the city method: a new GateItemViewModelFactory over the LocationApi instance,
     * whose view models the factory's create builds on demand.
     */
    @NonNull
    public final GateItemViewModelFactory provideGateItemFactory() {
        return new GateItemViewModelFactory(LocationApi.Companion.getInstance());
    }

    @NonNull
    public final RoomItemViewModelFactory provideRoomItemFactory() {
        return new RoomItemViewModelFactory(LocationApi.Companion.getInstance());
    }

    /**
     * This method does not call AppDatabase; the settings factory needs only the LogoutApi
     * instance.
     */
    @NonNull
    public final SettingViewModelFactory provideSettingFactory() {
        return new SettingViewModelFactory(LogoutApi.Companion.getInstance());
    }

    /**
     * Returns the start page's factory, account.LaunchViewModelFactory, built on the UserApi instance.
     */
    @NonNull
    public final account.LaunchViewModelFactory provideLaunchFactory() {
        return new account.LaunchViewModelFactory(UserApi.Companion.getInstance());
    }

    @NonNull
    public final VisitCodeListViewModelFactory provideVisitCodeListFactory() {
        // The visit-code list factory takes only its API instance and makes no database lookup
        // here.
        return new VisitCodeListViewModelFactory(VisitCodeListApi.Companion.getInstance());
    }

    @NonNull
    public final RoomVisitViewModelFactory provideRoomVisitFactory() {
        // Argument order is RoomAccessRepository first and VisitCodeApi second, matching
        // RoomVisitViewModelFactory's constructor and the RoomVisitViewModel it builds.
        return new RoomVisitViewModelFactory(RoomAccessRepository.Companion.getInstance(), VisitCodeApi.Companion.getInstance());
    }

    /**
     * The database handle is fetched anew on each call through AppDatabase.getDatabase with the
     * context held by DLApplication; this module stores nothing between calls.
     */
    @NonNull
    public final AreaMessageRepository provideAreaMessageRepository() {
        // Repositories come from their own getInstance and are not constructed here. Each receives
        // the DAO of its own table.
        return AreaMessageRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getAreaMessageDao());
    }

    @NonNull
    public final AreaMessageStateRepository provideAreaMessageStateRepository() {
        // Same lookup as the method above, but it hands over the message-state DAO;
        // provideAreaMessageFactory uses both repositories together.
        return AreaMessageStateRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getAreaMessageStateDao());
    }

    @NonNull
    public final FaqRepository provideFaqRepository() {
        // The FAQ DAO backs this repository; provideHelpCenterFactory calls this method, so
        // building that factory also performs the database lookup.
        return FaqRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getFaqDao());
    }

    @NonNull
    public final OpenDoorRecordRepository provideOpenDoorRecordRepository() {
        // Both provideHomePageFactory and provideOpenDoorFactory call this method themselves
        // rather than reusing a stored result.
        return OpenDoorRecordRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getOpenDoorRecordDao());
    }

    @NonNull
    public final RecentKeyRepository provideRecentKeyRepository() {
        // Takes the recent-key DAO from the same kind of database handle lookup as the other
        // repository methods.
        return RecentKeyRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getRecentKeyInfoDao());
    }

    /**
     * Example: one call performs two database lookups, one per repository method, before the
     * factory is constructed.
     */
    @NonNull
    public final app.factory.AreaMessageViewModelFactory provideAreaMessageFactory() {
        // Calls provideAreaMessageRepository and provideAreaMessageStateRepository, so it has the same database precondition.
        // Order is API, notice repository, then state repository, as the constructor expects.
        return new app.factory.AreaMessageViewModelFactory(AreaMessageApi.Companion.getInstance(), this.provideAreaMessageRepository(), this.provideAreaMessageStateRepository());
    }

    @NonNull
    public final app.factory.FeedbackQuestionViewModelFactory provideFeedbackQuestionFactory() {
        // Feedback submission and feedback history use separate API types: FeedbackApi here and
        // FeedbackListApi in the next method.
        return new app.factory.FeedbackQuestionViewModelFactory(FeedbackApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.FeedbackRecordViewModelFactory provideFeedbackRecordFactory() {
        return new app.factory.FeedbackRecordViewModelFactory(FeedbackListApi.Companion.getInstance());
    }

    /**
     * Performs one database lookup through provideFaqRepository before the factory is built.
     */
    @NonNull
    public final app.factory.HelpCenterViewModelFactory provideHelpCenterFactory() {
        // The repository from provideFaqRepository comes first and FaqApi second, matching
        // HelpCenterViewModelFactory's constructor.
        return new app.factory.HelpCenterViewModelFactory(this.provideFaqRepository(), FaqApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.HomePageViewModelFactory provideHomePageFactory() {
        // The API comes first, then the repository from provideOpenDoorRecordRepository, so this
        // method also triggers a database lookup.
        return new app.factory.HomePageViewModelFactory(OpenLogListApi.Companion.getInstance(), this.provideOpenDoorRecordRepository());
    }

    @NonNull
    public final app.factory.InhabitantAddViewModelFactory provideInhabitantAddFactory() {
        // Adding a resident goes through InhabitantApi, unlike the four state-list factories
        // below, which take InhabitantRepository.
        return new app.factory.InhabitantAddViewModelFactory(InhabitantApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.InhabitantEffectiveStateViewModelFactory provideInhabitantEffectiveStateFactory() {
        // The four resident-state factories share InhabitantRepository; only the created view model differs.
        return new app.factory.InhabitantEffectiveStateViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.InhabitantInvalidStateViewModelFactory provideInhabitantInvalidStateFactory() {
        return new app.factory.InhabitantInvalidStateViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.InhabitantProcessStateViewModelFactory provideInhabitantProcessStateFactory() {
        return new app.factory.InhabitantProcessStateViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.InhabitantRefuseStateViewModelFactory provideInhabitantRefuseStateFactory() {
        return new app.factory.InhabitantRefuseStateViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.InhabitantRoomViewModelFactory provideInhabitantRoomFactory() {
        // InhabitantRoomViewModelFactory, RoomKeyViewModelFactory, RepairAddViewModelFactory and
        // RoomVisitViewModelFactory all receive RoomAccessRepository from its getInstance.
        return new app.factory.InhabitantRoomViewModelFactory(RoomAccessRepository.Companion.getInstance());
    }

    /**
     * Returns the login page's factory, account.LoginPageViewModelFactory.
     */
    @NonNull
    public final account.LoginPageViewModelFactory provideLoginPageFactory() {
        // The login page depends on AccountRepository, while the start page factory uses UserApi.
        return new account.LoginPageViewModelFactory(AccountRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomKeyViewModelFactory provideRoomKeyFactory() {
        return new app.factory.RoomKeyViewModelFactory(RoomAccessRepository.Companion.getInstance());
    }

    /**
     * Example: one call runs two database lookups, through provideOpenDoorRecordRepository and
     * provideAreaMessageRepository, and fetches three more dependencies from getInstance.
     */
    @NonNull
    public final app.factory.OpenDoorViewModelFactory provideOpenDoorFactory() {
        // Five arguments in constructor order. This also opens the database through
        // provideOpenDoorRecordRepository and provideAreaMessageRepository.
        return new app.factory.OpenDoorViewModelFactory(KeyRepository.Companion.getInstance(), this.provideOpenDoorRecordRepository(), AdvertisingApi.Companion.getInstance(), AreaMessageApi.Companion.getInstance(), this.provideAreaMessageRepository());
    }

    @NonNull
    public final app.factory.ProfileEditViewModelFactory provideProfileEditFactory() {
        // Profile editing takes UserProfileRepository alone.
        return new app.factory.ProfileEditViewModelFactory(UserProfileRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RepairAddViewModelFactory provideRepairAddFactory() {
        // The room access repository comes first and the repair repository second, as
        // RepairAddViewModelFactory's constructor expects.
        return new app.factory.RepairAddViewModelFactory(RoomAccessRepository.Companion.getInstance(), RepairRepository.Companion.getInstance());
    }

    @NonNull
    public final RepairRecordViewModelFactory provideRepairRecordFactory() {
        // The return type uses the imported name, while the expression spells out app.factory;
        // both refer to the same class.
        return new app.factory.RepairRecordViewModelFactory(RepairListRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomApplyDetailViewModelFactory provideRoomApplyDetailFactory() {
        // RoomApplyRepository backs both this factory and the room-certification factory further
        // down.
        return new app.factory.RoomApplyDetailViewModelFactory(RoomApplyRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomApplyRecordViewModelFactory provideRoomApplyRecordFactory() {
        // The apply-record list reads RoomListRepository, not RoomApplyRepository.
        return new app.factory.RoomApplyRecordViewModelFactory(RoomListRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomCertificationViewModelFactory provideRoomCertificationFactory() {
        return new app.factory.RoomCertificationViewModelFactory(RoomApplyRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.AreaItemViewModelFactory provideAreaItemFactory() {
        // This is the fourth LocationApi-based factory, alongside the city, gate and room ones at
        // the top.
        return new app.factory.AreaItemViewModelFactory(LocationApi.Companion.getInstance());
    }
}
