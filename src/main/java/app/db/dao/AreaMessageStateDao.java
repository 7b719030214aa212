/*
 * Reads and writes the per-user state rows of area messages in the area_message_state table.
 * insert stores one row and replaces any conflicting row, deleteAll empties the table, and
 * getAreaMessageState finds the row for a message and user or returns null. Every method blocks on
 * the database, and each write runs in its own transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import app.SpConstant;

import norrira.com.cn.deling.data.db.entity.AreaMessageState;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

@Dao
public final class AreaMessageStateDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AreaMessageState> __insertionAdapterOfAreaMessageState;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaMessageStateDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaMessageState = new EntityInsertionAdapter<AreaMessageState>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new rowid. For example, id 0 adds
        // a row, while id 5 replaces the row whose id is 5.
        return "INSERT OR REPLACE INTO `area_message_state` (`id`,`messageId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AreaMessageState value) {
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getMessageId());
        statement.bindLong(3, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_message_state";
        return _query;
      }
    };
  }

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public long insert(AreaMessageState areaMessageState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned value is the rowid of the row written, which is the new id when the entity's
      // id was 0.
      long _result = __insertionAdapterOfAreaMessageState.insertAndReturnId(areaMessageState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Query("DELETE FROM area_message_state")
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it can be reused on the next call even if the delete throws.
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
   * The user id is read from the stored preferences at each call, so the lookup follows whichever
   * user is current at that moment.
   */
  public AreaMessageState getAreaMessageState(int messageId) {
    return getAreaMessageState(messageId, SpConstant.PrefsAccessor.getUserId());
  }

  @Query("SELECT * FROM area_message_state WHERE messageId = (:messageId) And userId = (:userId)")
  public AreaMessageState getAreaMessageState(int messageId, int userId) {
    final String _sql = "SELECT * FROM area_message_state WHERE messageId = (?) And userId = (?)";
    // The query holds 2 bind slots. It is released in the finally block together with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final AreaMessageState _result;
      // Only the first matching row is read, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        // The id is not a constructor argument, so it is set after construction from the id
        // column.
        _result = new AreaMessageState(_tmpMessageId,_tmpUserId);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
