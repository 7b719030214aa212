package app.db.dao;

import android.database.Cursor;

import norrira.com.cn.deling.data.db.entity.AreaMessage;

import java.util.ArrayList;
import java.util.List;

import o2.g0_2;
import o2.k0_2;
import o2.l_2;
import o2.p0_2;
import u2.h_2;

/**
 * Reads and writes area_message rows. Each INSERT column is bound by its 1-based position in the
 * column list, so the list and the binder must change together.
 */
public final class AreaMessageDao2 implements AreaMessageDao {
  public final g0_2 __db;

  public final l_2<AreaMessage> __insertionAdapterOfAreaMessage;

  public final p0_2 __preparedStmtOfDeleteAll;

  public AreaMessageDao2(g0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfAreaMessage = new l_2<AreaMessage>(__db) {
      @Override
      public String c() {
        // OR REPLACE makes a row that clashes on a unique or primary key overwrite the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `area_message` (`userId`,`messageId`,`id`,`type`,`title`,`msg`,`areaids`,`areanames`,`method`,`createtime`,`sendtime`,`createman`,`read`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(h_2 statement, AreaMessage value) {
        // Positions follow the column list: title is the 5th column, so it binds at 5. Positions
        // 1, 3, 4, 9 and 13 take getter values with no null check; the other positions bind NULL
        // when the getter returns null.
        statement.a(1, value.getUserId());
        if (value.getMessageId() == null) {
          statement.d(2);
        } else {
          statement.a(2, value.getMessageId());
        }
        statement.a(3, value.getId());
        statement.a(4, value.getType());
        if (value.getTitle() == null) {
          statement.d(5);
        } else {
          statement.a(5, value.getTitle());
        }
        if (value.getMsg() == null) {
          statement.d(6);
        } else {
          statement.a(6, value.getMsg());
        }
        if (value.getAreaids() == null) {
          statement.d(7);
        } else {
          statement.a(7, value.getAreaids());
        }
        if (value.getAreanames() == null) {
          statement.d(8);
        } else {
          statement.a(8, value.getAreanames());
        }
        statement.a(9, value.getMethod());
        if (value.getCreatetime() == null) {
          statement.d(10);
        } else {
          statement.a(10, value.getCreatetime());
        }
        if (value.getSendtime() == null) {
          statement.d(11);
        } else {
          statement.a(11, value.getSendtime());
        }
        if (value.getCreateman() == null) {
          statement.d(12);
        } else {
          statement.a(12, value.getCreateman());
        }
        statement.a(13, value.getRead());
      }
    };
    this.__preparedStmtOfDeleteAll = new p0_2(__db) {
      @Override
      public String c() {
        // No WHERE clause, so rows of every user are removed, not just the current one's.
        final String _query = "DELETE FROM area_message";
        return _query;
      }
    };
  }

  @Override
  public int getStateDataCount(int userId) {
    // An aggregate always returns one row, so the 0 fallback below only covers a cursor with no
    // rows at all.
    final String _sql = "SELECT Count(1) FROM area_message WHERE userId = (?)";
    final k0_2 _statement = k0_2.b(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, userId);
    __db.b();
    final Cursor _cursor = s2.c_2.a(__db, _statement, false, null);
    try {
      int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both still run if reading the
      // count throws.
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public long insert(AreaMessage areaMessage) {
    // The result is returned only after __db.q() runs. If the adapter throws, q() is skipped while
    // g() in finally still runs.
    __db.b();
    __db.c();
    try {
      long _result = __insertionAdapterOfAreaMessage.b(areaMessage);
      __db.q();
      return _result;
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAll() {
    __db.b();
    // The statement is taken before c() and handed back in finally after g(), so it is returned on
    // both the success and the failure path.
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
  public List<AreaMessage> getAllAreaMessages() {
    final String _sql = "SELECT * FROM area_message";
    final k0_2 _statement = k0_2.b(_sql, 0);
    __db.b();
    final Cursor _cursor = s2.c_2.a(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once before the loop, so the column order of SELECT *
      // does not matter.
      final int _cursorIndexOfUserId = s2.b.b(_cursor, "userId");
      final int _cursorIndexOfMessageId = s2.b.b(_cursor, "messageId");
      final int _cursorIndexOfId = s2.b.b(_cursor, "id");
      final int _cursorIndexOfType = s2.b.b(_cursor, "type");
      final int _cursorIndexOfTitle = s2.b.b(_cursor, "title");
      final int _cursorIndexOfMsg = s2.b.b(_cursor, "msg");
      final int _cursorIndexOfAreaids = s2.b.b(_cursor, "areaids");
      final int _cursorIndexOfAreanames = s2.b.b(_cursor, "areanames");
      final int _cursorIndexOfMethod = s2.b.b(_cursor, "method");
      final int _cursorIndexOfCreatetime = s2.b.b(_cursor, "createtime");
      final int _cursorIndexOfSendtime = s2.b.b(_cursor, "sendtime");
      final int _cursorIndexOfCreateman = s2.b.b(_cursor, "createman");
      final int _cursorIndexOfRead = s2.b.b(_cursor, "read");
      // Sized to the row count so the list never grows while rows are added.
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
        // userId is not a constructor argument, so it has to be set on the item after
        // construction.
        final AreaMessage _item = new AreaMessage(_tmpMessageId,_tmpId,_tmpType,_tmpTitle,_tmpMsg,_tmpAreaids,_tmpAreanames,_tmpMethod,_tmpCreatetime,_tmpSendtime,_tmpCreateman,_tmpRead);
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public l2.d_2.b<Integer, AreaMessage> getAreaMessageDataSource(int userId) {
    // sendtime is read as a string, so the ordering is textual. Rows with a NULL sendtime sort
    // last under DESC.
    final String _sql = "SELECT * FROM area_message WHERE userId = (?) ORDER BY sendtime desc";
    final k0_2 _statement = k0_2.b(_sql, 1);
    int _argIndex = 1;
    // userId is bound once, here. Every source built by a() reuses this same statement and user.
    _statement.a(_argIndex, userId);
    return new l2.d_2.b<Integer, AreaMessage>() {
      @Override
      public r2.a<AreaMessage> a() {
        return new r2.a<AreaMessage>(__db, _statement, false, new String[]{"area_message"}) {
          @Override
          public List<AreaMessage> a(Cursor cursor) {
            final Cursor _cursor = cursor;
            final int _cursorIndexOfUserId = s2.b.b(_cursor, "userId");
            final int _cursorIndexOfMessageId = s2.b.b(_cursor, "messageId");
            final int _cursorIndexOfId = s2.b.b(_cursor, "id");
            final int _cursorIndexOfType = s2.b.b(_cursor, "type");
            final int _cursorIndexOfTitle = s2.b.b(_cursor, "title");
            final int _cursorIndexOfMsg = s2.b.b(_cursor, "msg");
            final int _cursorIndexOfAreaids = s2.b.b(_cursor, "areaids");
            final int _cursorIndexOfAreanames = s2.b.b(_cursor, "areanames");
            final int _cursorIndexOfMethod = s2.b.b(_cursor, "method");
            final int _cursorIndexOfCreatetime = s2.b.b(_cursor, "createtime");
            final int _cursorIndexOfSendtime = s2.b.b(_cursor, "sendtime");
            final int _cursorIndexOfCreateman = s2.b.b(_cursor, "createman");
            final int _cursorIndexOfRead = s2.b.b(_cursor, "read");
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
