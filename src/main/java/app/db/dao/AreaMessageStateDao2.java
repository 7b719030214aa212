package app.db.dao;

import android.database.Cursor;

import norrira.com.cn.deling.data.db.entity.AreaMessageState;

import o2.g0_2;
import o2.k0_2;
import o2.l_2;
import o2.p0_2;
import u2.h_2;

/**
 * Reads and writes area_message_state rows, one per message and user pair.
 */
public final class AreaMessageStateDao2 implements AreaMessageStateDao {
  public final g0_2 __db;

  public final l_2<AreaMessageState> __insertionAdapterOfAreaMessageState;

  public final p0_2 __preparedStmtOfDeleteAll;

  public AreaMessageStateDao2(g0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaMessageState = new l_2<AreaMessageState>(__db) {
      @Override
      public String c() {
        // nullif turns an id of 0 into NULL. An entity whose id is 0 is written with a NULL id,
        // while id 5 is written as 5.
        return "INSERT OR REPLACE INTO `area_message_state` (`id`,`messageId`,`userId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void a(h_2 statement, AreaMessageState value) {
        statement.a(1, value.getId());
        statement.a(2, value.getMessageId());
        statement.a(3, value.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAll = new p0_2(__db) {
      @Override
      public String c() {
        // Removes the rows of every user.
        final String _query = "DELETE FROM area_message_state";
        return _query;
      }
    };
  }

  @Override
  public long insert(AreaMessageState areaMessageState) {
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfAreaMessageState.b(areaMessageState);
      __db.q();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    final h_2 _stmt = __preparedStmtOfDeleteAll.a();
    __db.c();
    try {
      _stmt.t();
      __db.q();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAll.a(_stmt);
    }
  }

  @Override
  public AreaMessageState getAreaMessageState(int messageId, int userId) {
    // Only the first matching row is read, and null is returned when no row matches. If duplicates
    // exist, which one is returned is not fixed, because there is no ORDER BY.
    final String _sql = "SELECT * FROM area_message_state WHERE messageId = (?) And userId = (?)";
    final k0_2 _statement = k0_2.b(_sql, 2);
    int _argIndex = 1;
    _statement.a(_argIndex, messageId);
    _argIndex = 2;
    _statement.a(_argIndex, userId);
    __db.b();
    final Cursor _cursor = s2.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = s2.b.b(_cursor, "id");
      final int _cursorIndexOfMessageId = s2.b.b(_cursor, "messageId");
      final int _cursorIndexOfUserId = s2.b.b(_cursor, "userId");
      final AreaMessageState _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        // The id is not a constructor argument. It is read as a long and set afterwards.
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
      _statement.c();
    }
  }
}
