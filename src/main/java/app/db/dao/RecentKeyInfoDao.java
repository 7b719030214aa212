/*
 * Stores and reads the recently used lock keys in the recent_keyinfo table through Room. The
 * constructor builds three entity adapters and one shared delete statement over the same database,
 * and the write methods hand entities to them inside a transaction. Each reader looks up columns
 * by name, then rebuilds a RecentKeyInfo row by row, turning the fourteen dl_ columns back into a
 * nested KeyInfo or null. The overloads without a userId take it from
 * SpConstant.PrefsAccessor.getUserId() at call time. The LiveData and latest-row reads span every
 * user.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.Update;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.SpConstant;

import norrira.com.cn.deling.data.db.entity.RecentKeyInfo;

import com.dl.bluelock.bean.KeyInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for recent_keyinfo, keyed by pid. A RecentKeyInfo carries an optional KeyInfo
 * whose fields are flattened into the dl_ columns. Every write runs in its own transaction.
 */
@Dao
@SuppressWarnings("unchecked")
public final class RecentKeyInfoDao {
  /**
   * Shared by every adapter and statement below. The write methods begin and end their
   * transactions on it, and the readers run their queries through it.
   */
  public final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for insert and insertAll. For a list,
   * insertAll writes each element through this one compiled statement.
   */
  public final EntityInsertionAdapter<RecentKeyInfo> __insertionAdapterOfRecentKeyInfo;

  /**
   * Deletes by pid only. The other fields of the passed entity play no part in choosing which row
   * goes.
   */
  public final EntityDeletionOrUpdateAdapter<RecentKeyInfo> __deletionAdapterOfRecentKeyInfo;

  /**
   * Rewrites every column of the row whose pid matches the entity's pid.
   */
  public final EntityDeletionOrUpdateAdapter<RecentKeyInfo> __updateAdapterOfRecentKeyInfo;

  /**
   * Holds the compiled delete-by-user statement so repeated deleteAll calls share it. Each use
   * must pair acquire with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The adapters only capture the database here. Their SQL is compiled when a statement is first
   * acquired, not in this constructor.
   */
  public RecentKeyInfoDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentKeyInfo = new EntityInsertionAdapter<RecentKeyInfo>(__db) {
      @Override
      public String createQuery() {
        // A row with the same pid is replaced, so calling insert again for a stored key overwrites
        // it with the new openDoorTime and KeyInfo.
        return "INSERT OR REPLACE INTO `recent_keyinfo` (`pid`,`openDoorTime`,`userId`,`dl_pid`,`dl_state`,`dl_userphone`,`dl_valuetime`,`dl_gatetype`,`dl_areaname`,`dl_gatename`,`dl_classifyid`,`dl_classify`,`dl_model`,`dl_areaid`,`dl_gateid`,`dl_lock_id`,`dl_keyname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters are filled in the column order of the INSERT above, 1 to 17, so a shift in
      // either list would put values in the wrong columns. Example: a key with pid "k1",
      // openDoorTime 1000 and userId 5 binds "k1", 1000 and 5 to parameters 1 to 3 before the dl_
      // columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecentKeyInfo value) {
        // A null pid is bound explicitly as NULL rather than skipped, so no value from an earlier
        // use of the reused statement can carry over into this row.
        if (value.getPid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPid());
        }
        // openDoorTime is the sort key for every ordered read in this class, so a larger value
        // puts the row earlier.
        stmt.bindLong(2, value.getOpenDoorTime());
        // userId is the column that deleteAll, getRecentKeyInfosCount and getRecentKeyInfos filter
        // on.
        stmt.bindLong(3, value.getUserId());
        // the embedded key info is stored in the dl_ columns, all NULL when absent
        final KeyInfo _tmpKeyinfo = value.getKeyinfo();
        // A present KeyInfo always writes dl_state, dl_gatetype, dl_classifyid, dl_areaid and
        // dl_gateid as numbers. That leaves at least one dl_ column non-NULL, so reading the row
        // back yields a KeyInfo again even when all of its strings are null.
        if (_tmpKeyinfo != null) {
          if (_tmpKeyinfo.getPid() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpKeyinfo.getPid());
          }
          // Primitive getters are bound directly with no null check, unlike the String getters
          // around them.
          stmt.bindLong(5, _tmpKeyinfo.getState());
          if (_tmpKeyinfo.getUserphone() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpKeyinfo.getUserphone());
          }
          if (_tmpKeyinfo.getValuetime() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpKeyinfo.getValuetime());
          }
          stmt.bindLong(8, _tmpKeyinfo.getGatetype());
          if (_tmpKeyinfo.getAreaname() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpKeyinfo.getAreaname());
          }
          if (_tmpKeyinfo.getGatename() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpKeyinfo.getGatename());
          }
          stmt.bindLong(11, _tmpKeyinfo.getClassifyid());
          if (_tmpKeyinfo.getClassify() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpKeyinfo.getClassify());
          }
          if (_tmpKeyinfo.getModel() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpKeyinfo.getModel());
          }
          stmt.bindLong(14, _tmpKeyinfo.getAreaid());
          stmt.bindLong(15, _tmpKeyinfo.getGateid());
          if (_tmpKeyinfo.getLock_id() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpKeyinfo.getLock_id());
          }
          if (_tmpKeyinfo.getKeyname() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpKeyinfo.getKeyname());
          }
        } else {
          // The readers return a null KeyInfo only when all fourteen dl_ columns are NULL. Binding
          // all of them to NULL here therefore keeps an absent KeyInfo absent after a round trip.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // handle binds the entity's pid and runs the DELETE on the current connection.
    this.__deletionAdapterOfRecentKeyInfo = new EntityDeletionOrUpdateAdapter<RecentKeyInfo>(__db) {
      @Override
      public String createQuery() {
        // In SQL, pid = NULL never matches, so deleting an entity whose pid is null removes
        // nothing.
        return "DELETE FROM `recent_keyinfo` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentKeyInfo value) {
        // The statement has only one parameter, the pid.
        if (value.getPid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPid());
        }
      }
    };
    this.__updateAdapterOfRecentKeyInfo = new EntityDeletionOrUpdateAdapter<RecentKeyInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by pid, and parameter 18 repeats parameter 1, so pid itself is never
        // changed. An entity whose pid is not stored, or is null, updates no rows and raises no
        // error.
        return "UPDATE OR ABORT `recent_keyinfo` SET `pid` = ?,`openDoorTime` = ?,`userId` = ?,`dl_pid` = ?,`dl_state` = ?,`dl_userphone` = ?,`dl_valuetime` = ?,`dl_gatetype` = ?,`dl_areaname` = ?,`dl_gatename` = ?,`dl_classifyid` = ?,`dl_classify` = ?,`dl_model` = ?,`dl_areaid` = ?,`dl_gateid` = ?,`dl_lock_id` = ?,`dl_keyname` = ? WHERE `pid` = ?";
      }

      // Worked case: an entity with pid "k1" binds "k1" to both parameter 1 and parameter 18. The
      // row with pid "k1" then takes the seventeen new values, with its pid unchanged.
      @Override
      public void bind(SupportSQLiteStatement stmt, RecentKeyInfo value) {
        if (value.getPid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPid());
        }
        stmt.bindLong(2, value.getOpenDoorTime());
        stmt.bindLong(3, value.getUserId());
        // These bindings mirror the insert adapter. A change to the column list must be made
        // there, here and in the three readers below.
        final KeyInfo _tmpKeyinfo = value.getKeyinfo();
        if (_tmpKeyinfo != null) {
          if (_tmpKeyinfo.getPid() == null) {
            stmt.bindNull(4);
          } else {
            stmt.bindString(4, _tmpKeyinfo.getPid());
          }
          stmt.bindLong(5, _tmpKeyinfo.getState());
          if (_tmpKeyinfo.getUserphone() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpKeyinfo.getUserphone());
          }
          if (_tmpKeyinfo.getValuetime() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpKeyinfo.getValuetime());
          }
          stmt.bindLong(8, _tmpKeyinfo.getGatetype());
          if (_tmpKeyinfo.getAreaname() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpKeyinfo.getAreaname());
          }
          if (_tmpKeyinfo.getGatename() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpKeyinfo.getGatename());
          }
          stmt.bindLong(11, _tmpKeyinfo.getClassifyid());
          if (_tmpKeyinfo.getClassify() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpKeyinfo.getClassify());
          }
          if (_tmpKeyinfo.getModel() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpKeyinfo.getModel());
          }
          stmt.bindLong(14, _tmpKeyinfo.getAreaid());
          stmt.bindLong(15, _tmpKeyinfo.getGateid());
          if (_tmpKeyinfo.getLock_id() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpKeyinfo.getLock_id());
          }
          if (_tmpKeyinfo.getKeyname() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpKeyinfo.getKeyname());
          }
        } else {
          // An absent KeyInfo clears every dl_ column of the stored row, so an update drops a
          // KeyInfo that was stored before.
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // primary key for the WHERE clause
        if (value.getPid() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPid());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement is compiled once and reused by every deleteAll call.
        final String _query = "DELETE FROM recent_keyinfo WHERE userId = (?)";
        return _query;
      }
    };
  }

  /**
   * Runs the update adapter on one entity. The row is chosen by the entity's pid, not by userId.
   */
  @Update
  public void update(final RecentKeyInfo info) {
    // Room throws IllegalStateException here when the thread is inside a suspending transaction.
    // Every blocking method in this class starts with this check, but the LiveData reader does
    // not.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count is discarded, so updating a pid that is not stored passes silently.
      __updateAdapterOfRecentKeyInfo.handle(info);
      // Success is marked only after handle returns. An exception from handle skips this line, and
      // endTransaction then rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so the transaction is closed whether it committed or not.
      __db.endTransaction();
    }
  }

  /**
   * Example: inserting pid "k1" with openDoorTime 1000 and then again with 2000 leaves a single
   * row for "k1" holding 2000.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insert(final RecentKeyInfo info) {
    __db.assertNotSuspendingTransaction();
    // On Android this nests inside a transaction the caller already holds. If this inner one ends
    // without success, the outer transaction is rolled back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentKeyInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each row that collides on its primary key replaces the stored one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertAll(final List<RecentKeyInfo> infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element rolls back the elements
      // already written. An empty list commits nothing.
      __insertionAdapterOfRecentKeyInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Spans all users, newest first. The LiveData emits again whenever recent_keyinfo changes.
   */
  @Query("SELECT * FROM recent_keyinfo ORDER BY openDoorTime desc")
  public LiveData<List<RecentKeyInfo>> getRecentKeyInfoLiveData() {
    final String _sql = "SELECT * FROM recent_keyinfo ORDER BY openDoorTime desc";
    // The second argument is the count of bound arguments, 0 here, because the query has no
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs again whenever recent_keyinfo changes while the LiveData is active, and the
    // false flag leaves that query outside a transaction. Rows for every user are returned, newest
    // openDoorTime first.
    return __db.getInvalidationTracker().createLiveData(new String[] {"recent_keyinfo"}, false, new Callable<List<RecentKeyInfo>>() {
      // the query is kept for the lifetime of the LiveData and released with it
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RecentKeyInfo> call() throws Exception {
        // The statement is not released here, because each invalidation runs call() again with the
        // same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop, so the SELECT * column
          // order does not matter. A missing column throws before any row is read.
          final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
          final int _cursorIndexOfOpenDoorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openDoorTime");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_pid");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
          final int _cursorIndexOfUserphone = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_userphone");
          final int _cursorIndexOfValuetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_valuetime");
          final int _cursorIndexOfGatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gatetype");
          final int _cursorIndexOfAreaname = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_areaname");
          final int _cursorIndexOfGatename = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gatename");
          final int _cursorIndexOfClassifyid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_classifyid");
          final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_classify");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_model");
          final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_areaid");
          final int _cursorIndexOfGateid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gateid");
          final int _cursorIndexOfLockId = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_lock_id");
          final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_keyname");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<RecentKeyInfo> _result = new ArrayList<RecentKeyInfo>(_cursor.getCount());
          // Example: stored openDoorTime values 100, 300 and 200 are read and added in the order
          // 300, 200, 100.
          while(_cursor.moveToNext()) {
            final RecentKeyInfo _item;
            final String _tmpPid;
            // A NULL pid in the row comes back from getString as null.
            _tmpPid = _cursor.getString(_cursorIndexOfPid);
            final long _tmpOpenDoorTime;
            _tmpOpenDoorTime = _cursor.getLong(_cursorIndexOfOpenDoorTime);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final KeyInfo _tmpKeyinfo;
            // KeyInfo is null only when all fourteen dl_ columns are NULL, which matches how the
            // adapters bind an absent KeyInfo.
            if (! (_cursor.isNull(_cursorIndexOfPid_1) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfUserphone) && _cursor.isNull(_cursorIndexOfValuetime) && _cursor.isNull(_cursorIndexOfGatetype) && _cursor.isNull(_cursorIndexOfAreaname) && _cursor.isNull(_cursorIndexOfGatename) && _cursor.isNull(_cursorIndexOfClassifyid) && _cursor.isNull(_cursorIndexOfClassify) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAreaid) && _cursor.isNull(_cursorIndexOfGateid) && _cursor.isNull(_cursorIndexOfLockId) && _cursor.isNull(_cursorIndexOfKeyname))) {
              // Once any dl_ column holds a value, all fourteen setters run, including those for
              // the NULL columns.
              _tmpKeyinfo = new KeyInfo();
              _tmpKeyinfo.setPid(_cursor.getString(_cursorIndexOfPid_1));
              _tmpKeyinfo.setState(_cursor.getInt(_cursorIndexOfState));
              _tmpKeyinfo.setUserphone(_cursor.getString(_cursorIndexOfUserphone));
              _tmpKeyinfo.setValuetime(_cursor.getString(_cursorIndexOfValuetime));
              _tmpKeyinfo.setGatetype(_cursor.getInt(_cursorIndexOfGatetype));
              _tmpKeyinfo.setAreaname(_cursor.getString(_cursorIndexOfAreaname));
              _tmpKeyinfo.setGatename(_cursor.getString(_cursorIndexOfGatename));
              _tmpKeyinfo.setClassifyid(_cursor.getInt(_cursorIndexOfClassifyid));
              _tmpKeyinfo.setClassify(_cursor.getString(_cursorIndexOfClassify));
              _tmpKeyinfo.setModel(_cursor.getString(_cursorIndexOfModel));
              _tmpKeyinfo.setAreaid(_cursor.getInt(_cursorIndexOfAreaid));
              _tmpKeyinfo.setGateid(_cursor.getInt(_cursorIndexOfGateid));
              _tmpKeyinfo.setLock_id(_cursor.getString(_cursorIndexOfLockId));
              _tmpKeyinfo.setKeyname(_cursor.getString(_cursorIndexOfKeyname));
            }  else  {
              _tmpKeyinfo = null;
            }
            // The arguments follow the constructor's order: pid, openDoorTime, userId, then the
            // rebuilt KeyInfo or null.
            _item = new RecentKeyInfo(_tmpPid,_tmpOpenDoorTime,_tmpUserId,_tmpKeyinfo);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including a run that throws while building a row.
          // The statement stays open for the next run.
          _cursor.close();
        }
      }
    });
  }

  /**
   * By default this deletes only the current user's rows, unlike deleteAll in the area message
   * DAOs.
   */
  public void deleteAll() {
    // The user id is fetched at call time, so after a change of user the same call removes the new
    // user's rows. Example: with getUserId() returning 5, this becomes deleteAll(5).
    deleteAll(SpConstant.PrefsAccessor.getUserId());
  }

  @Query("DELETE FROM recent_keyinfo WHERE userId = (:userId)")
  public void deleteAll(final int userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The finally gives it back after
    // endTransaction, so later calls can reuse it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    int _argIndex = 1;
    // The user id is bound before the transaction begins. Index 1 is the statement's only
    // placeholder.
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The removed-row count is discarded, and zero matches is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Removes the row whose pid equals the entity's pid, in one transaction. The entity's userId is
   * not checked.
   */
  @Delete
  public void delete(final RecentKeyInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentKeyInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Counts only the current user's rows, using the id returned by
   * SpConstant.PrefsAccessor.getUserId() at call time.
   */
  public int getRecentKeyInfosCount() {
    return getRecentKeyInfosCount(SpConstant.PrefsAccessor.getUserId());
  }

  /**
   * Example: with three rows for userId 5 and two for userId 7, passing 5 returns 3 and passing 9
   * returns 0.
   */
  @Query("SELECT Count(1) FROM recent_keyinfo WHERE userId = (:userId)")
  public int getRecentKeyInfosCount(final int userId) {
    final String _sql = "SELECT Count(1) FROM recent_keyinfo WHERE userId = (?)";
    // The query has one bound argument, the user id at index 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields exactly one row, so the else branch returns 0 only for an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        // Column 0 holds the count, since the query selects only Count(1).
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is released after the cursor is closed, inside finally, so it is also returned
      // when reading fails.
      _statement.release();
    }
  }

  /**
   * Reads across all users: the row with the newest openDoorTime.
   */
  @Query("SELECT * FROM recent_keyinfo ORDER BY openDoorTime desc limit 1")
  public RecentKeyInfo getLatestKeyInfo() {
    // The query does not filter by user. An empty table gives null.
    final String _sql = "SELECT * FROM recent_keyinfo ORDER BY openDoorTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // When two rows tie on the newest openDoorTime, SQLite picks which of them comes back.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfOpenDoorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openDoorTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_pid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfUserphone = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_userphone");
      final int _cursorIndexOfValuetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_valuetime");
      final int _cursorIndexOfGatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gatetype");
      final int _cursorIndexOfAreaname = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_areaname");
      final int _cursorIndexOfGatename = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gatename");
      final int _cursorIndexOfClassifyid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_classifyid");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_classify");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_model");
      final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_areaid");
      final int _cursorIndexOfGateid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gateid");
      final int _cursorIndexOfLockId = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_lock_id");
      final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_keyname");
      final RecentKeyInfo _result;
      // With limit 1 the cursor holds at most one row, so moveToFirst alone decides between a row
      // and null.
      if(_cursor.moveToFirst()) {
        final String _tmpPid;
        _tmpPid = _cursor.getString(_cursorIndexOfPid);
        final long _tmpOpenDoorTime;
        _tmpOpenDoorTime = _cursor.getLong(_cursorIndexOfOpenDoorTime);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final KeyInfo _tmpKeyinfo;
        // The same all-NULL rule applies as in the LiveData reader: any non-NULL dl_ column
        // produces a KeyInfo.
        if (! (_cursor.isNull(_cursorIndexOfPid_1) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfUserphone) && _cursor.isNull(_cursorIndexOfValuetime) && _cursor.isNull(_cursorIndexOfGatetype) && _cursor.isNull(_cursorIndexOfAreaname) && _cursor.isNull(_cursorIndexOfGatename) && _cursor.isNull(_cursorIndexOfClassifyid) && _cursor.isNull(_cursorIndexOfClassify) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAreaid) && _cursor.isNull(_cursorIndexOfGateid) && _cursor.isNull(_cursorIndexOfLockId) && _cursor.isNull(_cursorIndexOfKeyname))) {
          _tmpKeyinfo = new KeyInfo();
          _tmpKeyinfo.setPid(_cursor.getString(_cursorIndexOfPid_1));
          _tmpKeyinfo.setState(_cursor.getInt(_cursorIndexOfState));
          _tmpKeyinfo.setUserphone(_cursor.getString(_cursorIndexOfUserphone));
          _tmpKeyinfo.setValuetime(_cursor.getString(_cursorIndexOfValuetime));
          _tmpKeyinfo.setGatetype(_cursor.getInt(_cursorIndexOfGatetype));
          _tmpKeyinfo.setAreaname(_cursor.getString(_cursorIndexOfAreaname));
          _tmpKeyinfo.setGatename(_cursor.getString(_cursorIndexOfGatename));
          _tmpKeyinfo.setClassifyid(_cursor.getInt(_cursorIndexOfClassifyid));
          _tmpKeyinfo.setClassify(_cursor.getString(_cursorIndexOfClassify));
          _tmpKeyinfo.setModel(_cursor.getString(_cursorIndexOfModel));
          _tmpKeyinfo.setAreaid(_cursor.getInt(_cursorIndexOfAreaid));
          _tmpKeyinfo.setGateid(_cursor.getInt(_cursorIndexOfGateid));
          _tmpKeyinfo.setLock_id(_cursor.getString(_cursorIndexOfLockId));
          _tmpKeyinfo.setKeyname(_cursor.getString(_cursorIndexOfKeyname));
        }  else  {
          _tmpKeyinfo = null;
        }
        // userId is taken from the row, so the result may belong to a user other than the current
        // one.
        _result = new RecentKeyInfo(_tmpPid,_tmpOpenDoorTime,_tmpUserId,_tmpKeyinfo);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the current user's rows, newest first, with the id read from
   * SpConstant.PrefsAccessor.getUserId() on each call.
   */
  public List<RecentKeyInfo> getRecentKeyInfos() {
    return getRecentKeyInfos(SpConstant.PrefsAccessor.getUserId());
  }

  @Query("SELECT * FROM recent_keyinfo WHERE userId = (:userId) ORDER BY openDoorTime desc")
  public List<RecentKeyInfo> getRecentKeyInfos(final int userId) {
    // Rows come newest openDoorTime first, and equal times come back in an order SQLite chooses. A
    // user with no rows gets an empty list, never null.
    final String _sql = "SELECT * FROM recent_keyinfo WHERE userId = (?) ORDER BY openDoorTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: getRecentKeyInfos(5) binds 5 and returns only the rows stored with userId 5.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfOpenDoorTime = CursorUtil.getColumnIndexOrThrow(_cursor, "openDoorTime");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_pid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_state");
      final int _cursorIndexOfUserphone = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_userphone");
      final int _cursorIndexOfValuetime = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_valuetime");
      final int _cursorIndexOfGatetype = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gatetype");
      final int _cursorIndexOfAreaname = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_areaname");
      final int _cursorIndexOfGatename = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gatename");
      final int _cursorIndexOfClassifyid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_classifyid");
      final int _cursorIndexOfClassify = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_classify");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_model");
      final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_areaid");
      final int _cursorIndexOfGateid = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_gateid");
      final int _cursorIndexOfLockId = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_lock_id");
      final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "dl_keyname");
      final List<RecentKeyInfo> _result = new ArrayList<RecentKeyInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentKeyInfo _item;
        final String _tmpPid;
        _tmpPid = _cursor.getString(_cursorIndexOfPid);
        final long _tmpOpenDoorTime;
        _tmpOpenDoorTime = _cursor.getLong(_cursorIndexOfOpenDoorTime);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final KeyInfo _tmpKeyinfo;
        if (! (_cursor.isNull(_cursorIndexOfPid_1) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfUserphone) && _cursor.isNull(_cursorIndexOfValuetime) && _cursor.isNull(_cursorIndexOfGatetype) && _cursor.isNull(_cursorIndexOfAreaname) && _cursor.isNull(_cursorIndexOfGatename) && _cursor.isNull(_cursorIndexOfClassifyid) && _cursor.isNull(_cursorIndexOfClassify) && _cursor.isNull(_cursorIndexOfModel) && _cursor.isNull(_cursorIndexOfAreaid) && _cursor.isNull(_cursorIndexOfGateid) && _cursor.isNull(_cursorIndexOfLockId) && _cursor.isNull(_cursorIndexOfKeyname))) {
          _tmpKeyinfo = new KeyInfo();
          _tmpKeyinfo.setPid(_cursor.getString(_cursorIndexOfPid_1));
          _tmpKeyinfo.setState(_cursor.getInt(_cursorIndexOfState));
          _tmpKeyinfo.setUserphone(_cursor.getString(_cursorIndexOfUserphone));
          _tmpKeyinfo.setValuetime(_cursor.getString(_cursorIndexOfValuetime));
          _tmpKeyinfo.setGatetype(_cursor.getInt(_cursorIndexOfGatetype));
          _tmpKeyinfo.setAreaname(_cursor.getString(_cursorIndexOfAreaname));
          _tmpKeyinfo.setGatename(_cursor.getString(_cursorIndexOfGatename));
          _tmpKeyinfo.setClassifyid(_cursor.getInt(_cursorIndexOfClassifyid));
          _tmpKeyinfo.setClassify(_cursor.getString(_cursorIndexOfClassify));
          _tmpKeyinfo.setModel(_cursor.getString(_cursorIndexOfModel));
          _tmpKeyinfo.setAreaid(_cursor.getInt(_cursorIndexOfAreaid));
          _tmpKeyinfo.setGateid(_cursor.getInt(_cursorIndexOfGateid));
          _tmpKeyinfo.setLock_id(_cursor.getString(_cursorIndexOfLockId));
          _tmpKeyinfo.setKeyname(_cursor.getString(_cursorIndexOfKeyname));
        }  else  {
          _tmpKeyinfo = null;
        }
        // A new KeyInfo is built for each row, so no two returned items share one instance.
        _item = new RecentKeyInfo(_tmpPid,_tmpOpenDoorTime,_tmpUserId,_tmpKeyinfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor close and the query release run even when building a row throws.
      _statement.release();
    }
  }
}
