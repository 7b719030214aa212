/*
 * Stores and reads area_message rows in the Room database passed to the constructor. Writes go
 * through a prebuilt INSERT OR REPLACE adapter and a pooled DELETE statement, and each write runs
 * in its own transaction. Reads bind the user id where needed and map each cursor row back into an
 * AreaMessage by column name. userId is set after construction because the constructor does not
 * take it. The no-argument overloads fetch the user id from SpConstant.PrefsAccessor and delegate
 * to the int overloads. The paged query returns a factory whose data sources follow the
 * area_message table for invalidation.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.paging.LimitOffsetDataSource;
import app.SpConstant;

import norrira.com.cn.deling.data.db.entity.AreaMessage;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@Dao
public final class AreaMessageDao {
  /**
   * Every statement runs against this database, including those of the adapters and the paged data
   * sources, so they all share its connection and transaction state.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, so its column list and bind
   * indexes must be changed together.
   */
  public final EntityInsertionAdapter<AreaMessage> __insertionAdapterOfAreaMessage;

  /**
   * Pooled DELETE statement that is reused across calls; each acquire must be paired with a
   * release so the compiled statement can be handed out again.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaMessageDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaMessage = new EntityInsertionAdapter<AreaMessage>(__db) {
      @Override
      public String createQuery() {
        // bind fills the 13 placeholders in the same order as this column list, so adding or
        // moving a column means changing both. With REPLACE, a row that clashes on a unique or
        // primary key is removed and the new one is written in its place.
        return "INSERT OR REPLACE INTO `area_message` (`userId`,`messageId`,`id`,`type`,`title`,`msg`,`areaids`,`areanames`,`method`,`createtime`,`sendtime`,`createman`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AreaMessage value) {
        statement.bindLong(1, value.getUserId());
        // Nullable strings bind NULL explicitly because bindString rejects a null value; fields
        // read through primitive getters need no such check.
        if (value.getMessageId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMessageId());
        }
        statement.bindLong(3, value.getId());
        statement.bindLong(4, value.getType());
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getMsg() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getMsg());
        }
        if (value.getAreaids() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getAreaids());
        }
        if (value.getAreanames() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getAreanames());
        }
        statement.bindLong(9, value.getMethod());
        if (value.getCreatetime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCreatetime());
        }
        if (value.getSendtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getSendtime());
        }
        if (value.getCreateman() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreateman());
        }
        statement.bindLong(13, value.getRead());
      }
    };
    // The SharedSQLiteStatement compiles this text on first acquire and reuses it when no other
    // caller holds it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_message";
        return _query;
      }
    };
  }

  /**
   * The user id is read from SpConstant.PrefsAccessor on every call, so a change of signed-in user
   * takes effect on the next count.
   */
  public int getStateDataCount() {
    return getStateDataCount(SpConstant.PrefsAccessor.getUserId());
  }

  @Query("SELECT Count(1) FROM area_message WHERE userId = (:userId)")
  public int getStateDataCount(int userId) {
    // The ? takes the place of :userId, and acquire(_sql, 1) reserves the one argument slot that
    // it needs.
    final String _sql = "SELECT Count(1) FROM area_message WHERE userId = (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      int _result;
      // COUNT yields a single row, and the else branch returns 0 if the cursor has no row at all.
      // For example, with three stored rows for user 7, getInt(0) returns 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed first, then release returns the query object to Room's shared pool.
      // After release, _statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the SQLite row id of the written row. Because of REPLACE, a message whose key already
   * exists replaces the stored one instead of failing.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(AreaMessage areaMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if the insert did not throw; otherwise
      // endTransaction in the finally block rolls back.
      long _result = __insertionAdapterOfAreaMessage.insertAndReturnId(areaMessage);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties area_message for every user, not only the current one, and reports nothing about how
   * many rows were removed.
   */
  @Query("DELETE FROM area_message")
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block after it ends, so
    // the statement goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every stored message regardless of userId, with no ORDER BY. An empty table gives an
   * empty list.
   */
  @Query("SELECT * FROM area_message")
  public List<AreaMessage> getAllAreaMessages() {
    final String _sql = "SELECT * FROM area_message";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, so the mapping does not depend on the
      // column order of SELECT *. A missing column makes getColumnIndexOrThrow throw.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
      final int _cursorIndexOfAreaids = CursorUtil.getColumnIndexOrThrow(_cursor, "areaids");
      final int _cursorIndexOfAreanames = CursorUtil.getColumnIndexOrThrow(_cursor, "areanames");
      final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
      final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
      final int _cursorIndexOfSendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendtime");
      final int _cursorIndexOfCreateman = CursorUtil.getColumnIndexOrThrow(_cursor, "createman");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      // The list is sized from getCount so it does not grow repeatedly while the cursor is walked.
      final List<AreaMessage> _result = new ArrayList<AreaMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpMessageId;
        _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        final String _tmpAreaids;
        _tmpAreaids = _cursor.getString(_cursorIndexOfAreaids);
        final String _tmpAreanames;
        _tmpAreanames = _cursor.getString(_cursorIndexOfAreanames);
        final int _tmpMethod;
        _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
        final String _tmpCreatetime;
        _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
        final String _tmpSendtime;
        _tmpSendtime = _cursor.getString(_cursorIndexOfSendtime);
        final String _tmpCreateman;
        _tmpCreateman = _cursor.getString(_cursorIndexOfCreateman);
        final int _tmpRead;
        _tmpRead = _cursor.getInt(_cursorIndexOfRead);
        // The other twelve columns are passed in constructor order. userId is not a constructor
        // parameter, so the setter fills it in right after.
        final AreaMessage _item = new AreaMessage(_tmpMessageId,_tmpId,_tmpType,_tmpTitle,_tmpMsg,_tmpAreaids,_tmpAreanames,_tmpMethod,_tmpCreatetime,_tmpSendtime,_tmpCreateman,_tmpRead);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Newest first by sendtime. The default userId is read from SpConstant.UserId on each
   * call, not fixed when the DAO is built.
   */
  public DataSource.Factory<Integer, AreaMessage> getAreaMessageDataSource() {
    return getAreaMessageDataSource(SpConstant.PrefsAccessor.getUserId());
  }

  /**
   * userId is bound once, here, so every data source this factory produces queries the same user.
   * To page another user's messages, a new factory must be requested.
   */
  @Query("SELECT * FROM area_message WHERE userId = (:userId) ORDER BY sendtime desc")
  public DataSource.Factory<Integer, AreaMessage> getAreaMessageDataSource(int userId) {
    // sendtime is read and bound as a string, so the descending order is SQLite text comparison of
    // the stored values.
    final String _sql = "SELECT * FROM area_message WHERE userId = (?) ORDER BY sendtime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Each create() builds a fresh LimitOffsetDataSource over the same bound statement. Paging
    // calls create() again after the previous source is invalidated.
    return new DataSource.Factory<Integer, AreaMessage>() {
      @Override
      public LimitOffsetDataSource<AreaMessage> create() {
        // Listing area_message makes the source invalid whenever that table changes, for example
        // after insert or deleteAll, which prompts Paging to create a new one. The false flag runs
        // page queries outside a transaction.
        return new LimitOffsetDataSource<AreaMessage>(__db, _statement, false, new String[]{"area_message"}) {
          @Override
          protected List<AreaMessage> convertRows(Cursor cursor) {
            // Called once per page with a cursor already limited to that page. For example, with a
            // page size of 20 at offset 40, it maps rows 41 to 60 of the sendtime-descending
            // result.
            final Cursor _cursor = cursor;
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
            final int _cursorIndexOfAreaids = CursorUtil.getColumnIndexOrThrow(_cursor, "areaids");
            final int _cursorIndexOfAreanames = CursorUtil.getColumnIndexOrThrow(_cursor, "areanames");
            final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
            final int _cursorIndexOfCreatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "createtime");
            final int _cursorIndexOfSendtime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendtime");
            final int _cursorIndexOfCreateman = CursorUtil.getColumnIndexOrThrow(_cursor, "createman");
            final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
            final List<AreaMessage> _result = new ArrayList<AreaMessage>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final String _tmpMessageId;
              _tmpMessageId = _cursor.getString(_cursorIndexOfMessageId);
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmpTitle;
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpMsg;
              _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
              final String _tmpAreaids;
              _tmpAreaids = _cursor.getString(_cursorIndexOfAreaids);
              final String _tmpAreanames;
              _tmpAreanames = _cursor.getString(_cursorIndexOfAreanames);
              final int _tmpMethod;
              _tmpMethod = _cursor.getInt(_cursorIndexOfMethod);
              final String _tmpCreatetime;
              _tmpCreatetime = _cursor.getString(_cursorIndexOfCreatetime);
              final String _tmpSendtime;
              _tmpSendtime = _cursor.getString(_cursorIndexOfSendtime);
              final String _tmpCreateman;
              _tmpCreateman = _cursor.getString(_cursorIndexOfCreateman);
              final int _tmpRead;
              _tmpRead = _cursor.getInt(_cursorIndexOfRead);
              // This is the same row mapping as in getAllAreaMessages, so a change to
              // AreaMessage's columns must be made in both places.
              final AreaMessage _item = new AreaMessage(_tmpMessageId,_tmpId,_tmpType,_tmpTitle,_tmpMsg,_tmpAreaids,_tmpAreanames,_tmpMethod,_tmpCreatetime,_tmpSendtime,_tmpCreateman,_tmpRead);
              final int _tmpUserId;
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
              _item.setUserId(_tmpUserId);
              _result.add(_item);
            }
            return _result;
          }
        ;
        };
      }
    };
  }
}
