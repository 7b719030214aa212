/*
 * Implements the Room database for five tables: opendoor_record, area_message, area_message_state,
 * faq_info and recent_keyinfo. Room calls createOpenHelper and createInvalidationTracker when it
 * sets the database up. The open helper's delegate then creates the tables on a fresh file, drops
 * them for destructive migration, checks their layout after a migration, and on open stores the
 * connection and starts change tracking. clearAllTables wipes the rows inside one transaction.
 * Each of the five getters lazily builds one DAO and reuses it, and every DAO is handed this same
 * database object.
 */
package norrira.com.cn.deling.data.db;

import app.db.dao.AreaMessageDao;
import app.db.dao.AreaMessageStateDao;
import app.db.dao.FaqDao;
import app.db.dao.OpenDoorRecordDao;
import app.db.dao.RecentKeyInfoDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Null until getOpenDoorRecordDao first runs. It is volatile so a thread that skips the lock
     * in the getter sees a fully built DAO. The other four DAO fields follow the same rule through
     * their own getters.
     */
    public volatile OpenDoorRecordDao openDoorDao;

    public volatile AreaMessageDao areaMessageDao;

    public volatile AreaMessageStateDao areaMessageStateDao;

    /**
     * Backs getFaqDao despite the different name; it is set only by that getter.
     */
    public volatile FaqDao faqInfoDao;

    public volatile RecentKeyInfoDao recentKeyInfoDao;

    // Builds the open helper that creates, drops and validates the schema at version 17.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 17 is the schema version Room compares with the one stored in the file. The
        // first hash passed after the delegate must equal the identity hash that createAllTables
        // writes into room_master_table, or Room treats the schema as changed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(17) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps ids rising and not reused after deletes, with SQLite
                // tracking the last id in sqlite_sequence. Every column is NOT NULL, so inserting
                // a null text value fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `opendoor_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `opentime` TEXT NOT NULL, `pid` TEXT NOT NULL, `areaid` INTEGER NOT NULL, `gateid` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `msg` TEXT NOT NULL, `state` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `type` INTEGER NOT NULL, `version` TEXT NOT NULL)");
                // Rows are keyed by the text messageId, while `id` is a plain column. Two rows may
                // share an id but never a messageId. title, msg, areanames and createman are the
                // only nullable columns.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `area_message` (`userId` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `msg` TEXT, `areaids` TEXT NOT NULL, `areanames` TEXT, `method` INTEGER NOT NULL, `createtime` TEXT NOT NULL, `sendtime` TEXT NOT NULL, `createman` TEXT, `read` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
                // No unique constraint covers messageId with userId, so the same pair can be
                // stored more than once, each with its own autoincrement id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `area_message_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `faq_info` (`id` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                // One row per pid. Only pid, openDoorTime, userId, dl_state, dl_gatetype,
                // dl_classifyid, dl_areaid and dl_gateid must be set; every other dl_ column may
                // be null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_keyinfo` (`pid` TEXT NOT NULL, `openDoorTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `dl_pid` TEXT, `dl_state` INTEGER NOT NULL, `dl_userphone` TEXT, `dl_valuetime` TEXT, `dl_gatetype` INTEGER NOT NULL, `dl_areaname` TEXT, `dl_gatename` TEXT, `dl_classifyid` INTEGER NOT NULL, `dl_classify` TEXT, `dl_model` TEXT, `dl_areaid` INTEGER NOT NULL, `dl_gateid` INTEGER NOT NULL, `dl_lock_id` TEXT, `dl_keyname` TEXT, PRIMARY KEY(`pid`))");
                // Room's bookkeeping table, created alongside the entity tables so a new file
                // always carries its identity hash.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps a single hash row. Running this
                // again overwrites that row instead of adding another.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9d7be4d70eda19655fda9bf3c71e69f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Dropping all five tables loses every stored row. The callbacks are notified
                // only after the last drop succeeds.
                _db.execSQL("DROP TABLE IF EXISTS `opendoor_record`");
                _db.execSQL("DROP TABLE IF EXISTS `area_message`");
                _db.execSQL("DROP TABLE IF EXISTS `area_message_state`");
                _db.execSQL("DROP TABLE IF EXISTS `faq_info`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_keyinfo`");
                // mCallbacks is null when no callbacks were registered, so the loop is skipped.
                // The loop reads the size once and walks by index.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only after createAllTables has built the schema on a new file, so callbacks
                // may already insert seed rows here.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored before the tracker is initialised, because the tracker
                // and the callbacks below work on this database. Callbacks therefore see a ready
                // tracker.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step so that full-text sync triggers left by Room do
                // not interfere with the migration.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each expected table layout with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The map is sized to the column count, 14 here. Each Column gives name, type
                // affinity, NOT NULL flag, position in the primary key, default value (none) and a
                // source flag (1).
                final HashMap<String, TableInfo.Column> _columnsOpendoorRecord = new HashMap<String, TableInfo.Column>(14);
                // Key position 1 marks id as the first and only primary-key column. Every other
                // column of this table uses 0, meaning it is not part of the key.
                _columnsOpendoorRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsOpendoorRecord.put("userid", new TableInfo.Column("userid", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("opentime", new TableInfo.Column("opentime", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("pid", new TableInfo.Column("pid", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("areaid", new TableInfo.Column("areaid", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("gateid", new TableInfo.Column("gateid", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("mode", new TableInfo.Column("mode", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("rssi", new TableInfo.Column("rssi", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
                // Empty sets mean no foreign keys or indices are expected. An index found in the
                // file makes TableInfo.equals fail, because it compares index sets when both are
                // present.
                final HashSet<TableInfo.ForeignKey> _foreignKeysOpendoorRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOpendoorRecord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOpendoorRecord = new TableInfo("opendoor_record", _columnsOpendoorRecord, _foreignKeysOpendoorRecord, _indicesOpendoorRecord);
                // TableInfo.read builds the same description from the live database, so equals
                // compares the declared layout with the real one.
                final TableInfo _existingOpendoorRecord = TableInfo.read(_db, "opendoor_record");
                // The first table that differs ends validation; later tables are not checked. The
                // message names the table and entity and prints both layouts, which is what Room
                // reports when it rejects a migration.
                if (!_infoOpendoorRecord.equals(_existingOpendoorRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "opendoor_record(norrira.com.cn.deling.data.db.entity.OpenDoorRecord).\n"
                            + " Expected:\n" + _infoOpendoorRecord + "\n"
                            + " Found:\n" + _existingOpendoorRecord);
                }
                // Same check for area_message. Here the key column is the text messageId, marked
                // with position 1 on its line.
                final HashMap<String, TableInfo.Column> _columnsAreaMessage = new HashMap<String, TableInfo.Column>(13);
                _columnsAreaMessage.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("messageId", new TableInfo.Column("messageId", "TEXT", true, 1, null, 1));
                _columnsAreaMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                // false is the NOT NULL flag, matching the nullable title in the CREATE statement.
                // If one side says NOT NULL and the other does not, the tables compare unequal.
                _columnsAreaMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("msg", new TableInfo.Column("msg", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("areaids", new TableInfo.Column("areaids", "TEXT", true, 0, null, 1));
                _columnsAreaMessage.put("areanames", new TableInfo.Column("areanames", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("method", new TableInfo.Column("method", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("createtime", new TableInfo.Column("createtime", "TEXT", true, 0, null, 1));
                _columnsAreaMessage.put("sendtime", new TableInfo.Column("sendtime", "TEXT", true, 0, null, 1));
                _columnsAreaMessage.put("createman", new TableInfo.Column("createman", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAreaMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAreaMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAreaMessage = new TableInfo("area_message", _columnsAreaMessage, _foreignKeysAreaMessage, _indicesAreaMessage);
                final TableInfo _existingAreaMessage = TableInfo.read(_db, "area_message");
                if (!_infoAreaMessage.equals(_existingAreaMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "area_message(norrira.com.cn.deling.data.db.entity.AreaMessage).\n"
                            + " Expected:\n" + _infoAreaMessage + "\n"
                            + " Found:\n" + _existingAreaMessage);
                }
                // area_message_state has three columns, with id as its autoincrement key.
                final HashMap<String, TableInfo.Column> _columnsAreaMessageState = new HashMap<String, TableInfo.Column>(3);
                _columnsAreaMessageState.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAreaMessageState.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, 1));
                _columnsAreaMessageState.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAreaMessageState = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAreaMessageState = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAreaMessageState = new TableInfo("area_message_state", _columnsAreaMessageState, _foreignKeysAreaMessageState, _indicesAreaMessageState);
                final TableInfo _existingAreaMessageState = TableInfo.read(_db, "area_message_state");
                if (!_infoAreaMessageState.equals(_existingAreaMessageState)) {
                    return new RoomOpenHelper.ValidationResult(false, "area_message_state(norrira.com.cn.deling.data.db.entity.AreaMessageState).\n"
                            + " Expected:\n" + _infoAreaMessageState + "\n"
                            + " Found:\n" + _existingAreaMessageState);
                }
                // faq_info is keyed by id. question and answer are nullable, while createTime is
                // not.
                final HashMap<String, TableInfo.Column> _columnsFaqInfo = new HashMap<String, TableInfo.Column>(4);
                _columnsFaqInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFaqInfo.put("createTime", new TableInfo.Column("createTime", "TEXT", true, 0, null, 1));
                _columnsFaqInfo.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
                _columnsFaqInfo.put("answer", new TableInfo.Column("answer", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFaqInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFaqInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFaqInfo = new TableInfo("faq_info", _columnsFaqInfo, _foreignKeysFaqInfo, _indicesFaqInfo);
                final TableInfo _existingFaqInfo = TableInfo.read(_db, "faq_info");
                if (!_infoFaqInfo.equals(_existingFaqInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "faq_info(norrira.com.cn.deling.data.db.entity.FAQInfo).\n"
                            + " Expected:\n" + _infoFaqInfo + "\n"
                            + " Found:\n" + _existingFaqInfo);
                }
                // 17 columns for recent_keyinfo, keyed by the text pid. The NOT NULL flags below
                // must match the CREATE statement column for column.
                final HashMap<String, TableInfo.Column> _columnsRecentKeyinfo = new HashMap<String, TableInfo.Column>(17);
                _columnsRecentKeyinfo.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, 1));
                _columnsRecentKeyinfo.put("openDoorTime", new TableInfo.Column("openDoorTime", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_pid", new TableInfo.Column("dl_pid", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_state", new TableInfo.Column("dl_state", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_userphone", new TableInfo.Column("dl_userphone", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_valuetime", new TableInfo.Column("dl_valuetime", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_gatetype", new TableInfo.Column("dl_gatetype", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_areaname", new TableInfo.Column("dl_areaname", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_gatename", new TableInfo.Column("dl_gatename", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_classifyid", new TableInfo.Column("dl_classifyid", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_classify", new TableInfo.Column("dl_classify", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_model", new TableInfo.Column("dl_model", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_areaid", new TableInfo.Column("dl_areaid", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_gateid", new TableInfo.Column("dl_gateid", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_lock_id", new TableInfo.Column("dl_lock_id", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_keyname", new TableInfo.Column("dl_keyname", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentKeyinfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentKeyinfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentKeyinfo = new TableInfo("recent_keyinfo", _columnsRecentKeyinfo, _foreignKeysRecentKeyinfo, _indicesRecentKeyinfo);
                final TableInfo _existingRecentKeyinfo = TableInfo.read(_db, "recent_keyinfo");
                if (!_infoRecentKeyinfo.equals(_existingRecentKeyinfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_keyinfo(norrira.com.cn.deling.data.db.entity.RecentKeyInfo).\n"
                            + " Expected:\n" + _infoRecentKeyinfo + "\n"
                            + " Found:\n" + _existingRecentKeyinfo);
                }
                // Reached only when all five tables match their declared layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "c9d7be4d70eda19655fda9bf3c71e69f", "b02d07b755078db24e9bd41fa1d69622");
        // The file name comes from the Room configuration. With SupportSQLiteOpenHelper a null
        // name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        // The factory comes from the configuration, so the helper type is chosen by whoever built
        // the database, not here.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no full-text shadow tables and no views.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these five tables are watched. A change to any of them notifies the observers
        // registered for that table name.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "opendoor_record","area_message","area_message_state","faq_info","recent_keyinfo");
    }

    // Deletes every row of every table, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes and the VACUUM can block for a
        // long time.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes run in one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every table back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `opendoor_record`");
            _db.execSQL("DELETE FROM `area_message`");
            _db.execSQL("DELETE FROM `area_message_state`");
            _db.execSQL("DELETE FROM `faq_info`");
            _db.execSQL("DELETE FROM `recent_keyinfo`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction first, so the checkpoint and VACUUM below run
            // even after a failed delete.
            super.endTransaction();
            // FULL copies the write-ahead log into the main file. The returned cursor is closed at
            // once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. If the caller had opened an outer one,
            // beginTransaction above only nested in it, so the vacuum is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public OpenDoorRecordDao getOpenDoorRecordDao() {
        // Double-checked locking: the fast path reads the volatile field without a lock once the
        // DAO exists.
        if (openDoorDao != null) {
            return openDoorDao;
        } else {
            // Locks on the database object shared by all five getters. The second null check stops
            // two racing threads from each building a DAO.
            synchronized(this) {
                if(openDoorDao == null) {
                    openDoorDao = new OpenDoorRecordDao(this);
                }
                return openDoorDao;
            }
        }
    }

    @Override
    public AreaMessageDao getAreaMessageDao() {
        // Same lazy pattern for the area message DAO.
        if (areaMessageDao != null) {
            return areaMessageDao;
        } else {
            synchronized(this) {
                if(areaMessageDao == null) {
                    areaMessageDao = new AreaMessageDao(this);
                }
                return areaMessageDao;
            }
        }
    }

    @Override
    public AreaMessageStateDao getAreaMessageStateDao() {
        // Same lazy pattern for the area message state DAO.
        if (areaMessageStateDao != null) {
            return areaMessageStateDao;
        } else {
            synchronized(this) {
                if(areaMessageStateDao == null) {
                    areaMessageStateDao = new AreaMessageStateDao(this);
                }
                return areaMessageStateDao;
            }
        }
    }

    @Override
    public FaqDao getFaqDao() {
        // Same lazy pattern, storing the FAQ DAO in faqInfoDao.
        if (faqInfoDao != null) {
            return faqInfoDao;
        } else {
            synchronized(this) {
                if(faqInfoDao == null) {
                    faqInfoDao = new FaqDao(this);
                }
                return faqInfoDao;
            }
        }
    }

    @Override
    public RecentKeyInfoDao getRecentKeyInfoDao() {
        // Same lazy pattern for the recent key DAO, the last of the five.
        if (recentKeyInfoDao != null) {
            return recentKeyInfoDao;
        } else {
            synchronized(this) {
                if(recentKeyInfoDao == null) {
                    recentKeyInfoDao = new RecentKeyInfoDao(this);
                }
                return recentKeyInfoDao;
            }
        }
    }
}
