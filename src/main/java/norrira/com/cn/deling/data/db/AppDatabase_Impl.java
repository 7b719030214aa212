package norrira.com.cn.deling.data.db;

import app.db.dao.AreaMessageDao;
import app.db.dao.AreaMessageDao2;
import app.db.dao.AreaMessageStateDao;
import app.db.dao.AreaMessageStateDao2;
import app.db.dao.FaqDao;
import app.db.dao.FaqDaoImpl;
import app.db.dao.OpenDoorRecordDao;
import app.db.dao.OpenDoorRecordDaoImpl;
import app.db.dao.RecentKeyInfoDao;
import app.db.dao.RecentKeyInfoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import o2.g0_2;
import o2.j0_2;
import o2.w_2;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The field is volatile so that the lock-free read in its getter never sees a half-built
     * instance. The same applies to the four DAO fields below.
     */
    public volatile OpenDoorRecordDao openDoorDao;

    public volatile AreaMessageDao areaMessageDao;

    public volatile AreaMessageStateDao areaMessageStateDao;

    public volatile FaqDao faqInfoDao;

    public volatile RecentKeyInfoDao recentKeyInfoDao;

    // Builds the open helper that creates, drops and validates the schema at version 17.
    @Override
    public u2.d_2 a(o2.f_2 configuration) {
        final j0_2 _openCallback = new j0_2(configuration, new j0_2.a(17) {
            @Override
            public void a(u2.c_2 _db) {
                // These statements use IF NOT EXISTS, so running them against a database that
                // already has the tables leaves existing rows and layouts untouched.
                _db.b("CREATE TABLE IF NOT EXISTS `opendoor_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `opentime` TEXT NOT NULL, `pid` TEXT NOT NULL, `areaid` INTEGER NOT NULL, `gateid` INTEGER NOT NULL, `mode` INTEGER NOT NULL, `msg` TEXT NOT NULL, `state` INTEGER NOT NULL, `rssi` INTEGER NOT NULL, `type` INTEGER NOT NULL, `version` TEXT NOT NULL)");
                // messageId is the primary key here, while id is an ordinary NOT NULL column that
                // may repeat.
                _db.b("CREATE TABLE IF NOT EXISTS `area_message` (`userId` INTEGER NOT NULL, `messageId` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `msg` TEXT, `areaids` TEXT NOT NULL, `areanames` TEXT, `method` INTEGER NOT NULL, `createtime` TEXT NOT NULL, `sendtime` TEXT NOT NULL, `createman` TEXT, `read` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
                _db.b("CREATE TABLE IF NOT EXISTS `area_message_state` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageId` INTEGER NOT NULL, `userId` INTEGER NOT NULL)");
                _db.b("CREATE TABLE IF NOT EXISTS `faq_info` (`id` INTEGER NOT NULL, `createTime` TEXT NOT NULL, `question` TEXT, `answer` TEXT, PRIMARY KEY(`id`))");
                // The primary key is the TEXT column pid, so a row with an existing pid conflicts
                // with the stored row instead of adding a second one.
                _db.b("CREATE TABLE IF NOT EXISTS `recent_keyinfo` (`pid` TEXT NOT NULL, `openDoorTime` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `dl_pid` TEXT, `dl_state` INTEGER NOT NULL, `dl_userphone` TEXT, `dl_valuetime` TEXT, `dl_gatetype` INTEGER NOT NULL, `dl_areaname` TEXT, `dl_gatename` TEXT, `dl_classifyid` INTEGER NOT NULL, `dl_classify` TEXT, `dl_model` TEXT, `dl_areaid` INTEGER NOT NULL, `dl_gateid` INTEGER NOT NULL, `dl_lock_id` TEXT, `dl_keyname` TEXT, PRIMARY KEY(`pid`))");
                _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash, and this string must stay identical to the first
                // hash passed where the callback is built. If a schema edit changes one and not
                // the other, the stored value and the expected value disagree on the next open.
                _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c9d7be4d70eda19655fda9bf3c71e69f')");
            }

            @Override
            public void b(u2.c_2 _db) {
                // Dropping all five tables loses every stored row. The entries in h are notified
                // only after the last drop succeeds.
                _db.b("DROP TABLE IF EXISTS `opendoor_record`");
                _db.b("DROP TABLE IF EXISTS `area_message`");
                _db.b("DROP TABLE IF EXISTS `area_message_state`");
                _db.b("DROP TABLE IF EXISTS `faq_info`");
                _db.b("DROP TABLE IF EXISTS `recent_keyinfo`");
                if (AppDatabase_Impl.this.h != null) {
                    // The size is read once before looping, so an entry appended during the loop
                    // is not visited in this pass. When the list is null, nothing is notified.
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((g0_2.b) AppDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void c(u2.c_2 _db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((g0_2.b) AppDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(u2.c_2 _db) {
                // The handle is stored before any further call or notification runs, so anything
                // invoked from here on sees the open database.
                AppDatabase_Impl.this.a_4 = _db;
                AppDatabase_Impl.this.a(_db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((g0_2.b) AppDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(u2.c_2 _db) {
            }

            @Override
            public void f(u2.c_2 _db) {
                s2.c_2.a(_db);
            }

            // Compares each expected table layout with the one found in the database.
            @Override
            public j0_2.b g(u2.c_2 _db) {
                // Each column entry must mirror its CREATE TABLE clause. The third argument is
                // true exactly where the SQL says NOT NULL, and the fourth is 1 only for the
                // primary key column. For example, area_message has messageId with 1 for PRIMARY
                // KEY(`messageId`), and title with false because it is nullable. Changing a column
                // in one place but not the other makes this check fail.
                final HashMap<String, s2.h_2.a> _columnsOpendoorRecord = new HashMap<String, s2.h_2.a>(14);
                _columnsOpendoorRecord.put("id", new s2.h_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsOpendoorRecord.put("userid", new s2.h_2.a("userid", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("name", new s2.h_2.a("name", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("phone", new s2.h_2.a("phone", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("opentime", new s2.h_2.a("opentime", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("pid", new s2.h_2.a("pid", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("areaid", new s2.h_2.a("areaid", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("gateid", new s2.h_2.a("gateid", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("mode", new s2.h_2.a("mode", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("msg", new s2.h_2.a("msg", "TEXT", true, 0, null, 1));
                _columnsOpendoorRecord.put("state", new s2.h_2.a("state", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("rssi", new s2.h_2.a("rssi", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("type", new s2.h_2.a("type", "INTEGER", true, 0, null, 1));
                _columnsOpendoorRecord.put("version", new s2.h_2.a("version", "TEXT", true, 0, null, 1));
                // The expected layouts declare no foreign keys and no indices, which matches the
                // CREATE statements above. Adding either in SQL means adding it here too.
                final HashSet<s2.h_2.b> _foreignKeysOpendoorRecord = new HashSet<s2.h_2.b>(0);
                final HashSet<s2.h_2.d_2> _indicesOpendoorRecord = new HashSet<s2.h_2.d_2>(0);
                final s2.h_2 _infoOpendoorRecord = new s2.h_2("opendoor_record", _columnsOpendoorRecord, _foreignKeysOpendoorRecord, _indicesOpendoorRecord);
                final s2.h_2 _existingOpendoorRecord = s2.h_2.a(_db, "opendoor_record");
                // Validation stops at the first table that differs. The message names that table
                // and prints both the expected and the found layout, so later tables are not
                // reported in the same run.
                if (!_infoOpendoorRecord.equals(_existingOpendoorRecord)) {
                    return new j0_2.b(false, "opendoor_record(norrira.com.cn.deling.data.db.entity.OpenDoorRecord).\n"
                            + " Expected:\n" + _infoOpendoorRecord + "\n"
                            + " Found:\n" + _existingOpendoorRecord);
                }
                final HashMap<String, s2.h_2.a> _columnsAreaMessage = new HashMap<String, s2.h_2.a>(13);
                _columnsAreaMessage.put("userId", new s2.h_2.a("userId", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("messageId", new s2.h_2.a("messageId", "TEXT", true, 1, null, 1));
                _columnsAreaMessage.put("id", new s2.h_2.a("id", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("type", new s2.h_2.a("type", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("title", new s2.h_2.a("title", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("msg", new s2.h_2.a("msg", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("areaids", new s2.h_2.a("areaids", "TEXT", true, 0, null, 1));
                _columnsAreaMessage.put("areanames", new s2.h_2.a("areanames", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("method", new s2.h_2.a("method", "INTEGER", true, 0, null, 1));
                _columnsAreaMessage.put("createtime", new s2.h_2.a("createtime", "TEXT", true, 0, null, 1));
                _columnsAreaMessage.put("sendtime", new s2.h_2.a("sendtime", "TEXT", true, 0, null, 1));
                _columnsAreaMessage.put("createman", new s2.h_2.a("createman", "TEXT", false, 0, null, 1));
                _columnsAreaMessage.put("read", new s2.h_2.a("read", "INTEGER", true, 0, null, 1));
                final HashSet<s2.h_2.b> _foreignKeysAreaMessage = new HashSet<s2.h_2.b>(0);
                final HashSet<s2.h_2.d_2> _indicesAreaMessage = new HashSet<s2.h_2.d_2>(0);
                final s2.h_2 _infoAreaMessage = new s2.h_2("area_message", _columnsAreaMessage, _foreignKeysAreaMessage, _indicesAreaMessage);
                final s2.h_2 _existingAreaMessage = s2.h_2.a(_db, "area_message");
                if (!_infoAreaMessage.equals(_existingAreaMessage)) {
                    return new j0_2.b(false, "area_message(norrira.com.cn.deling.data.db.entity.AreaMessage).\n"
                            + " Expected:\n" + _infoAreaMessage + "\n"
                            + " Found:\n" + _existingAreaMessage);
                }
                final HashMap<String, s2.h_2.a> _columnsAreaMessageState = new HashMap<String, s2.h_2.a>(3);
                _columnsAreaMessageState.put("id", new s2.h_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsAreaMessageState.put("messageId", new s2.h_2.a("messageId", "INTEGER", true, 0, null, 1));
                _columnsAreaMessageState.put("userId", new s2.h_2.a("userId", "INTEGER", true, 0, null, 1));
                final HashSet<s2.h_2.b> _foreignKeysAreaMessageState = new HashSet<s2.h_2.b>(0);
                final HashSet<s2.h_2.d_2> _indicesAreaMessageState = new HashSet<s2.h_2.d_2>(0);
                final s2.h_2 _infoAreaMessageState = new s2.h_2("area_message_state", _columnsAreaMessageState, _foreignKeysAreaMessageState, _indicesAreaMessageState);
                final s2.h_2 _existingAreaMessageState = s2.h_2.a(_db, "area_message_state");
                if (!_infoAreaMessageState.equals(_existingAreaMessageState)) {
                    return new j0_2.b(false, "area_message_state(norrira.com.cn.deling.data.db.entity.AreaMessageState).\n"
                            + " Expected:\n" + _infoAreaMessageState + "\n"
                            + " Found:\n" + _existingAreaMessageState);
                }
                final HashMap<String, s2.h_2.a> _columnsFaqInfo = new HashMap<String, s2.h_2.a>(4);
                _columnsFaqInfo.put("id", new s2.h_2.a("id", "INTEGER", true, 1, null, 1));
                _columnsFaqInfo.put("createTime", new s2.h_2.a("createTime", "TEXT", true, 0, null, 1));
                _columnsFaqInfo.put("question", new s2.h_2.a("question", "TEXT", false, 0, null, 1));
                _columnsFaqInfo.put("answer", new s2.h_2.a("answer", "TEXT", false, 0, null, 1));
                final HashSet<s2.h_2.b> _foreignKeysFaqInfo = new HashSet<s2.h_2.b>(0);
                final HashSet<s2.h_2.d_2> _indicesFaqInfo = new HashSet<s2.h_2.d_2>(0);
                final s2.h_2 _infoFaqInfo = new s2.h_2("faq_info", _columnsFaqInfo, _foreignKeysFaqInfo, _indicesFaqInfo);
                final s2.h_2 _existingFaqInfo = s2.h_2.a(_db, "faq_info");
                if (!_infoFaqInfo.equals(_existingFaqInfo)) {
                    return new j0_2.b(false, "faq_info(norrira.com.cn.deling.data.db.entity.FAQInfo).\n"
                            + " Expected:\n" + _infoFaqInfo + "\n"
                            + " Found:\n" + _existingFaqInfo);
                }
                final HashMap<String, s2.h_2.a> _columnsRecentKeyinfo = new HashMap<String, s2.h_2.a>(17);
                _columnsRecentKeyinfo.put("pid", new s2.h_2.a("pid", "TEXT", true, 1, null, 1));
                _columnsRecentKeyinfo.put("openDoorTime", new s2.h_2.a("openDoorTime", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("userId", new s2.h_2.a("userId", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_pid", new s2.h_2.a("dl_pid", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_state", new s2.h_2.a("dl_state", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_userphone", new s2.h_2.a("dl_userphone", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_valuetime", new s2.h_2.a("dl_valuetime", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_gatetype", new s2.h_2.a("dl_gatetype", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_areaname", new s2.h_2.a("dl_areaname", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_gatename", new s2.h_2.a("dl_gatename", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_classifyid", new s2.h_2.a("dl_classifyid", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_classify", new s2.h_2.a("dl_classify", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_model", new s2.h_2.a("dl_model", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_areaid", new s2.h_2.a("dl_areaid", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_gateid", new s2.h_2.a("dl_gateid", "INTEGER", true, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_lock_id", new s2.h_2.a("dl_lock_id", "TEXT", false, 0, null, 1));
                _columnsRecentKeyinfo.put("dl_keyname", new s2.h_2.a("dl_keyname", "TEXT", false, 0, null, 1));
                final HashSet<s2.h_2.b> _foreignKeysRecentKeyinfo = new HashSet<s2.h_2.b>(0);
                final HashSet<s2.h_2.d_2> _indicesRecentKeyinfo = new HashSet<s2.h_2.d_2>(0);
                final s2.h_2 _infoRecentKeyinfo = new s2.h_2("recent_keyinfo", _columnsRecentKeyinfo, _foreignKeysRecentKeyinfo, _indicesRecentKeyinfo);
                final s2.h_2 _existingRecentKeyinfo = s2.h_2.a(_db, "recent_keyinfo");
                if (!_infoRecentKeyinfo.equals(_existingRecentKeyinfo)) {
                    return new j0_2.b(false, "recent_keyinfo(norrira.com.cn.deling.data.db.entity.RecentKeyInfo).\n"
                            + " Expected:\n" + _infoRecentKeyinfo + "\n"
                            + " Found:\n" + _existingRecentKeyinfo);
                }
                // Returned only when all five tables matched their expected layout.
                return new j0_2.b(true, null);
            }
        }, "c9d7be4d70eda19655fda9bf3c71e69f", "b02d07b755078db24e9bd41fa1d69622");
        // The helper configuration combines the two values taken from the configuration with the
        // open callback built above.
        final u2.d_2.b _sqliteConfig = u2.d_2.b.a(configuration.b).a(configuration.c).a(_openCallback).a();
        final u2.d_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public w_2 f() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The table names listed here must be the same five tables created and cleared in this
        // class. A table left out of this list is not covered by whatever this object tracks.
        return new w_2(this, _shadowTablesMap, _viewTables, "opendoor_record","area_message","area_message_state","faq_info","recent_keyinfo");
    }

    // Deletes every row of every table, then checkpoints the WAL and vacuums when no transaction is open.
    @Override
    public void d() {
        super.a();
        final u2.c_2 _db = super.k().b();
        try {
            super.c();
            // Every table is cleared with an unconditional DELETE between the paired calls. Order
            // does not matter, because no foreign keys link these tables.
            _db.b("DELETE FROM `opendoor_record`");
            _db.b("DELETE FROM `area_message`");
            _db.b("DELETE FROM `area_message_state`");
            _db.b("DELETE FROM `faq_info`");
            _db.b("DELETE FROM `recent_keyinfo`");
            super.q();
        } finally {
            // The finally block runs even when a DELETE throws, so the paired call and the cleanup
            // below always follow the opening call.
            super.g();
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside an open transaction, so VACUUM runs only when this
            // check returns false.
            if (!_db.D()) {
                _db.b("VACUUM");
            }
        }
    }

    @Override
    public OpenDoorRecordDao getFaqDao() {
        // This is double-checked lazy creation. The lock is taken only while the field is still
        // null, and at most one instance is ever assigned per database object.
        if (openDoorDao != null) {
            return openDoorDao;
        } else {
            synchronized(this) {
                // The second null check is what stops two threads that both passed the first check
                // from each creating an instance.
                if(openDoorDao == null) {
                    openDoorDao = new OpenDoorRecordDaoImpl(this);
                }
                return openDoorDao;
            }
        }
    }

    @Override
    public AreaMessageDao getRecordDao() {
        if (areaMessageDao != null) {
            return areaMessageDao;
        } else {
            synchronized(this) {
                if(areaMessageDao == null) {
                    areaMessageDao = new AreaMessageDao2(this);
                }
                return areaMessageDao;
            }
        }
    }

    @Override
    public AreaMessageStateDao getMessageDao() {
        if (areaMessageStateDao != null) {
            return areaMessageStateDao;
        } else {
            synchronized(this) {
                if(areaMessageStateDao == null) {
                    areaMessageStateDao = new AreaMessageStateDao2(this);
                }
                return areaMessageStateDao;
            }
        }
    }

    @Override
    public FaqDao getStateDao() {
        if (faqInfoDao != null) {
            return faqInfoDao;
        } else {
            synchronized(this) {
                if(faqInfoDao == null) {
                    faqInfoDao = new FaqDaoImpl(this);
                }
                return faqInfoDao;
            }
        }
    }

    @Override
    public RecentKeyInfoDao getRecentKeyDao() {
        if (recentKeyInfoDao != null) {
            return recentKeyInfoDao;
        } else {
            synchronized(this) {
                if(recentKeyInfoDao == null) {
                    recentKeyInfoDao = new RecentKeyInfoDaoImpl(this);
                }
                return recentKeyInfoDao;
            }
        }
    }
}
