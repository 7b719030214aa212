/*
 * Saves, deletes and lists door-opening records in opendoor_record. insert writes one record
 * through a prebuilt INSERT OR REPLACE adapter and returns its row id, and delete removes records
 * by id only. getByUserId maps all rows for one userid back into OpenDoorRecord objects. Reads
 * restore id through setId because the constructor does not take it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import norrira.com.cn.deling.data.db.entity.OpenDoorRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作---开门记录
 * Room data access for opendoor_record. Each write runs in its own transaction, and that
 * transaction commits only when no exception is thrown.
 */
@Dao
@SuppressWarnings("unchecked")
public final class OpenDoorRecordDao {
  public final RoomDatabase __db;

  /**
   * Reused by each insert call; its 14 placeholders map by position to bind's indexes 1 to 14.
   */
  public final EntityInsertionAdapter<OpenDoorRecord> __insertionAdapterOfOpenDoorRecord;

  /**
   * Matches rows by primary key only; the other fields of each passed record are ignored.
   */
  public final EntityDeletionOrUpdateAdapter<OpenDoorRecord> __deletionAdapterOfOpenDoorRecord;

  public OpenDoorRecordDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpenDoorRecord = new EntityInsertionAdapter<OpenDoorRecord>(__db) {
      // an id of 0 is turned into NULL so that SQLite assigns a new one
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `opendoor_record` (`id`,`userid`,`name`,`phone`,`opentime`,`pid`,`areaid`,`gateid`,`mode`,`msg`,`state`,`rssi`,`type`,`version`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenDoorRecord value) {
        // The id must stay at position 1 because that placeholder is the one wrapped in nullif.
        // For example, a record with id 5 replaces row 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserid());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        if (value.getOpentime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOpentime());
        }
        if (value.getPid() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPid());
        }
        // areaid, gateid, mode, state, rssi and type come from primitive getters, so they are
        // always bound as integers and never as NULL.
        stmt.bindLong(7, value.getAreaid());
        stmt.bindLong(8, value.getGateid());
        stmt.bindLong(9, value.getMode());
        if (value.getMsg() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMsg());
        }
        stmt.bindLong(11, value.getState());
        stmt.bindLong(12, value.getRssi());
        stmt.bindLong(13, value.getType());
        if (value.getVersion() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getVersion());
        }
      }
    };
    this.__deletionAdapterOfOpenDoorRecord = new EntityDeletionOrUpdateAdapter<OpenDoorRecord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `opendoor_record` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpenDoorRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Returns the row id SQLite gave the row; for a record with id 0, this is the newly assigned id.
   * The record object itself is not updated, so a caller that later deletes it needs to set that
   * id first.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(@NonNull final OpenDoorRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfOpenDoorRecord.insertAndReturnId(record);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each record is deleted by its id within one transaction. A record whose id matches no row
   * removes nothing, and an empty array deletes nothing. The number of deleted rows is not
   * returned.
   */
  @Delete
  public void delete(@NonNull final OpenDoorRecord... records) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOpenDoorRecord.handleMultiple(records);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  @Query("SELECT * FROM opendoor_record WHERE userid = (:userId)")
  public List<OpenDoorRecord> getByUserId(final int userId) {
    final String _sql = "SELECT * FROM opendoor_record WHERE userid = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, before the loop, so each row is read without
      // further name lookups.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "userid");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfOpentime = CursorUtil.getColumnIndexOrThrow(_cursor, "opentime");
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
      final int _cursorIndexOfAreaid = CursorUtil.getColumnIndexOrThrow(_cursor, "areaid");
      final int _cursorIndexOfGateid = CursorUtil.getColumnIndexOrThrow(_cursor, "gateid");
      final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final List<OpenDoorRecord> _result = new ArrayList<OpenDoorRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OpenDoorRecord _item;
        final int _tmpUserid;
        _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        final String _tmpOpentime;
        _tmpOpentime = _cursor.getString(_cursorIndexOfOpentime);
        final String _tmpPid;
        _tmpPid = _cursor.getString(_cursorIndexOfPid);
        final int _tmpAreaid;
        _tmpAreaid = _cursor.getInt(_cursorIndexOfAreaid);
        final int _tmpGateid;
        _tmpGateid = _cursor.getInt(_cursorIndexOfGateid);
        final int _tmpMode;
        _tmpMode = _cursor.getInt(_cursorIndexOfMode);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        final int _tmpRssi;
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpVersion;
        _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        // The constructor takes the other 13 columns; id is then restored through setId, read as a
        // long.
        _item = new OpenDoorRecord(_tmpUserid,_tmpName,_tmpPhone,_tmpOpentime,_tmpPid,_tmpAreaid,_tmpGateid,_tmpMode,_tmpMsg,_tmpState,_tmpRssi,_tmpType,_tmpVersion);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
