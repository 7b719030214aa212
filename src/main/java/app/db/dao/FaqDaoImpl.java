package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import norrira.com.cn.deling.data.db.entity.FAQInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import o2.g0_2;
import o2.k0_2;
import o2.l_2;
import o2.p0_2;
import u2.h_2;

/**
 * Reads and writes faq_info. It also clears area_message through deleteAllAreaMessages.
 */
public final class FaqDaoImpl implements FaqDao {
  public final g0_2 __db;

  public final l_2<FAQInfo> __insertionAdapterOfFAQInfo;

  public final p0_2 __preparedStmtOfDeleteAllAreaMessages;

  public FaqDaoImpl(g0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfFAQInfo = new l_2<FAQInfo>(__db) {
      @Override
      public String c() {
        // The id is bound without a null check. The other columns become NULL when their getter
        // returns null.
        return "INSERT OR REPLACE INTO `faq_info` (`id`,`createTime`,`question`,`answer`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(h_2 statement, FAQInfo value) {
        statement.a(1, value.getId());
        if (value.getCreateTime() == null) {
          statement.d(2);
        } else {
          statement.a(2, value.getCreateTime());
        }
        if (value.getQuestion() == null) {
          statement.d(3);
        } else {
          statement.a(3, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          statement.d(4);
        } else {
          statement.a(4, value.getAnswer());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAreaMessages = new p0_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM area_message";
        return _query;
      }
    };
  }

  @Override
  public LiveData<List<FAQInfo>> getAllLive() {
    final String _sql = "SELECT * FROM faq_info";
    final k0_2 _statement = k0_2.b(_sql, 0);
    // call() closes only its cursor. The statement stays bound for later calls and is released in
    // finalize.
    return __db.j().a(new String[]{"faq_info"}, false, new Callable<List<FAQInfo>>() {
      @Override
      public List<FAQInfo> call() throws Exception {
        final Cursor _cursor = s2.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s2.b.b(_cursor, "id");
          final int _cursorIndexOfCreateTime = s2.b.b(_cursor, "createTime");
          final int _cursorIndexOfQuestion = s2.b.b(_cursor, "question");
          final int _cursorIndexOfAnswer = s2.b.b(_cursor, "answer");
          final List<FAQInfo> _result = new ArrayList<FAQInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateTime;
            // The column order here must match the FAQInfo constructor: id, createTime, question,
            // answer.
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final FAQInfo _item = new FAQInfo(_tmpId,_tmpCreateTime,_tmpQuestion,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.c();
      }
    });
  }

  @Override
  public int count() {
    // An aggregate always yields one row, so 0 is used only when the cursor comes back empty.
    final String _sql = "SELECT Count(1) FROM faq_info";
    final k0_2 _statement = k0_2.b(_sql, 0);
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
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public List<FAQInfo> getAll() {
    final String _sql = "SELECT * FROM faq_info";
    final k0_2 _statement = k0_2.b(_sql, 0);
    __db.b();
    final Cursor _cursor = s2.c_2.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = s2.b.b(_cursor, "id");
      final int _cursorIndexOfCreateTime = s2.b.b(_cursor, "createTime");
      final int _cursorIndexOfQuestion = s2.b.b(_cursor, "question");
      final int _cursorIndexOfAnswer = s2.b.b(_cursor, "answer");
      final List<FAQInfo> _result = new ArrayList<FAQInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCreateTime;
        _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        final String _tmpQuestion;
        _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
        final String _tmpAnswer;
        _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
        final FAQInfo _item = new FAQInfo(_tmpId,_tmpCreateTime,_tmpQuestion,_tmpAnswer);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.c();
    }
  }

  @Override
  public void insertAll(List<FAQInfo> faqInfos) {
    __db.b();
    __db.c();
    try {
      // All items go through one adapter call before q(). If any item throws, q() is skipped and
      // g() still runs.
      __insertionAdapterOfFAQInfo.a((Iterable)faqInfos);
      __db.q();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteAllAreaMessages() {
    __db.b();
    final h_2 _stmt = __preparedStmtOfDeleteAllAreaMessages.a();
    __db.c();
    try {
      _stmt.t();
      __db.q();
    } finally {
      __db.g();
      __preparedStmtOfDeleteAllAreaMessages.a(_stmt);
    }
  }

  @Override
  public LiveData<List<FAQInfo>> searchByQuestion(String str) {
    // The ? replaces :str from the interface. A null str binds NULL, and the concatenation then
    // becomes NULL, so no row matches.
    final String _sql = "SELECT * FROM faq_info WHERE question like '%' || ? || '%'";
    final k0_2 _statement = k0_2.b(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.d(_argIndex);
    } else {
      _statement.a(_argIndex, str);
    }
    // The statement is bound once. Every re-run of call() searches the same str.
    return __db.j().a(new String[]{"faq_info"}, false, new Callable<List<FAQInfo>>() {
      @Override
      public List<FAQInfo> call() throws Exception {
        final Cursor _cursor = s2.c_2.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = s2.b.b(_cursor, "id");
          final int _cursorIndexOfCreateTime = s2.b.b(_cursor, "createTime");
          final int _cursorIndexOfQuestion = s2.b.b(_cursor, "question");
          final int _cursorIndexOfAnswer = s2.b.b(_cursor, "answer");
          final List<FAQInfo> _result = new ArrayList<FAQInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            final String _tmpQuestion;
            _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final FAQInfo _item = new FAQInfo(_tmpId,_tmpCreateTime,_tmpQuestion,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.c();
      }
    });
  }
}
