package app;

import androidx.annotation.NonNull;

import norrira.com.cn.deling.base.DLApplication;
import norrira.com.cn.deling.data.db.AppDatabase;

import app.factory.AccountViewModelFactory;
import app.factory.PayViewModelFactory;
import app.factory.NoticeDetailViewModelFactory;
import app.factory.ParkDetailViewModelFactory;
import app.factory.ProfileViewModelFactory;
import app.factory.ProfileEditViewModelFactory;
import app.factory.ParkViewModelFactory;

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
import api.TextApi;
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
import api.RoomDetailRepository;
import api.RoomListRepository;
import api.LocationApi;
import api.SimpleApi;

/**
 * Creates the database-backed repositories and the view model factories used by the screens.
 */
public final class ViewModelModule {
    /**
     * Single shared module. It holds no state, so each provide method below builds a new object on
     * every call and nothing is cached here.
     */
    public static final ViewModelModule instance = new ViewModelModule();

    /**
     * Four factories are built on LocationApi.Companion.getInstance(): this one, profile, profile
     * edit and notice. They differ only in the view model they create.
     */
    @NonNull
    public final NoticeDetailViewModelFactory provideNoticeDetailFactory() {
        return new NoticeDetailViewModelFactory(LocationApi.Companion.getInstance());
    }

    @NonNull
    public final ProfileViewModelFactory provideProfileFactory() {
        return new ProfileViewModelFactory(LocationApi.Companion.getInstance());
    }

    @NonNull
    public final ProfileEditViewModelFactory provideProfileEditFactory() {
        return new ProfileEditViewModelFactory(LocationApi.Companion.getInstance());
    }

    @NonNull
    public final ParkViewModelFactory provideParkFactory() {
        return new ParkViewModelFactory(SimpleApi.Companion.getInstance());
    }

    /**
     * Returns the start page's factory, account.UploadClient, built on the UserApi instance.
     */
    @NonNull
    public final account.UploadClient provideUploadClient() {
        return new account.UploadClient(UserApi.Companion.getInstance());
    }

    @NonNull
    public final AccountViewModelFactory provideAccountFactory() {
        return new AccountViewModelFactory(VisitCodeListApi.Companion.getInstance());
    }

    @NonNull
    public final ParkDetailViewModelFactory provideParkDetailFactory() {
        // Argument order matches the factory constructor: room access repository first, then the
        // visit code API.
        return new ParkDetailViewModelFactory(RoomAccessRepository.Companion.getInstance(), VisitCodeApi.Companion.getInstance());
    }

    /**
     * The five DAO-backed providers below all open the database through AppDatabase.getDatabase
     * with DLApplication's application context, so that context must exist before they are called.
     */
    @NonNull
    public final AreaMessageRepository provideNoticeDao() {
        // Repositories come from their own getInstance and are not constructed here. Each receives
        // the DAO of its own table.
        return AreaMessageRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getAreaMessageDao());
    }

    @NonNull
    public final AreaMessageStateRepository provideOrderDao() {
        return AreaMessageStateRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getAreaMessageStateDao());
    }

    @NonNull
    public final FaqRepository provideRoomDao() {
        return FaqRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getFaqDao());
    }

    @NonNull
    public final OpenDoorRecordRepository provideApplyDao() {
        return OpenDoorRecordRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getOpenDoorRecordDao());
    }

    @NonNull
    public final RecentKeyRepository provideMessageDao() {
        return RecentKeyRepository.Companion.getInstance(AppDatabase.Companion.getDatabase(DLApplication.Companion.getMContext()).getRecentKeyInfoDao());
    }

    @NonNull
    public final app.factory.SessionViewModelFactory provideSessionFactory() {
        // Calls provideNoticeDao and provideOrderDao, so it has the same database precondition.
        // Order is API, notice repository, then state repository, as the constructor expects.
        return new app.factory.SessionViewModelFactory(AreaMessageApi.Companion.getInstance(), this.provideNoticeDao(), this.provideOrderDao());
    }

    @NonNull
    public final app.factory.FeedbackViewModelFactory provideFeedbackFactory() {
        return new app.factory.FeedbackViewModelFactory(FeedbackApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.FaqViewModelFactory provideFaqFactory() {
        return new app.factory.FaqViewModelFactory(FeedbackListApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.ReportViewModelFactory provideReportFactory() {
        // The repository from provideRoomDao comes first and FaqApi second, matching
        // ReportViewModelFactory's constructor.
        return new app.factory.ReportViewModelFactory(this.provideRoomDao(), FaqApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.ScanViewModelFactory provideScanFactory() {
        // Here the API comes first and the open-door record repository second, the reverse of the
        // report factory.
        return new app.factory.ScanViewModelFactory(TextApi.Companion.getInstance(), this.provideApplyDao());
    }

    @NonNull
    public final app.factory.DeviceViewModelFactory provideDeviceFactory() {
        return new app.factory.DeviceViewModelFactory(InhabitantApi.Companion.getInstance());
    }

    @NonNull
    public final app.factory.DoorViewModelFactory provideDoorFactory() {
        // The four door factories share InhabitantRepository; only the created view model differs.
        return new app.factory.DoorViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.DoorInfoViewModelFactory provideDoorInfoFactory() {
        return new app.factory.DoorInfoViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.DoorLogViewModelFactory provideDoorLogFactory() {
        return new app.factory.DoorLogViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.DoorStatusViewModelFactory provideDoorStatusFactory() {
        return new app.factory.DoorStatusViewModelFactory(InhabitantRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RepairViewModelFactory provideRepairFactory() {
        return new app.factory.RepairViewModelFactory(RoomAccessRepository.Companion.getInstance());
    }

    /**
     * Returns the login page's factory, account.LocationTracker.
     */
    @NonNull
    public final account.LocationTracker provideLocationTracker() {
        return new account.LocationTracker(AccountRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RepairListViewModelFactory provideRepairListFactory() {
        return new app.factory.RepairListViewModelFactory(RoomAccessRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.OpenDoorViewModelFactory provideOpenDoorFactory() {
        // Five arguments in constructor order. This also opens the database through
        // provideApplyDao and provideNoticeDao.
        return new app.factory.OpenDoorViewModelFactory(KeyRepository.Companion.getInstance(), this.provideApplyDao(), AdvertisingApi.Companion.getInstance(), AreaMessageApi.Companion.getInstance(), this.provideNoticeDao());
    }

    @NonNull
    public final app.factory.ScanResultViewModelFactory provideScanResultFactory() {
        return new app.factory.ScanResultViewModelFactory(UserProfileRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RepairAddViewModelFactory provideRepairAddFactory() {
        return new app.factory.RepairAddViewModelFactory(RoomAccessRepository.Companion.getInstance(), RepairRepository.Companion.getInstance());
    }

    @NonNull
    public final PayViewModelFactory providePayFactory() {
        return new app.factory.PayViewModelFactory(RepairListRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomApplyDetailViewModelFactory provideRoomApplyDetailFactory() {
        return new app.factory.RoomApplyDetailViewModelFactory(RoomDetailRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomViewModelFactory provideRoomFactory() {
        return new app.factory.RoomViewModelFactory(RoomListRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.RoomDetailViewModelFactory provideRoomDetailFactory() {
        return new app.factory.RoomDetailViewModelFactory(RoomDetailRepository.Companion.getInstance());
    }

    @NonNull
    public final app.factory.NoticeViewModelFactory provideNoticeFactory() {
        return new app.factory.NoticeViewModelFactory(LocationApi.Companion.getInstance());
    }
}
