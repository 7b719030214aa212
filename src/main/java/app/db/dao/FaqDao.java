/*
 * Keeps a local copy of FAQ entries in faq_info. A list is written with insertAll and can be read
 * back as a plain list, as a count, or as LiveData that re-runs its query whenever faq_info
 * changes; entries can also be searched by question text. Every write runs in a transaction that
 * commits only when the write finishes without throwing. Every read maps cursor rows into FAQInfo
 * by name using the same four columns.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import norrira.com.cn.deling.data.db.entity.FAQInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * 数据库操作----常见问题
 * Reads and writes faq_info. It also clears area_message through deleteAllAreaMessages.
 */
@Dao
public final class FaqDao {
  /**
   * Used directly by the blocking methods and by the LiveData callables, which run their query
   * later, away from the calling thread.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FAQInfo> __insertionAdapterOfFAQInfo;

  /**
   * Pooled DELETE for area_message; it is acquired and released around each deleteAllAreaMessages
   * call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllAreaMessages;

  public FaqDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFAQInfo = new EntityInsertionAdapter<FAQInfo>(__db) {
      @Override
      public String createQuery() {
        // The four placeholders match bind's indexes 1 to 4, so the column list and bind order
        // must be changed together.
        return "INSERT OR REPLACE INTO `faq_info` (`id`,`createTime`,`question`,`answer`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FAQInfo value) {
        statement.bindLong(1, value.getId());
        if (value.getCreateTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCreateTime());
        }
        if (value.getQuestion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getQuestion());
        }
        if (value.getAnswer() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAnswer());
        }
      }
    };
    this.__preparedStmtOfDeleteAllAreaMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM area_message";
        return _query;
      }
    };
  }

  /**
   * LiveData Query.
   */
  @NonNull
  @Query("SELECT * FROM faq_info")
  public LiveData<List<FAQInfo>> getAllLive() {
    // The statement is acquired once here and reused for every re-run of the LiveData query. It is
    // released only in finalize, not after each run.
    final String _sql = "SELECT * FROM faq_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing faq_info ties the LiveData to that table: while the LiveData is active, any
    // insertAll or deleteAll makes call() run again. The false flag runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"faq_info"}, false, new Callable<List<FAQInfo>>() {
      @Override
      public List<FAQInfo> call() throws Exception {
        // The cursor is closed after each run, but the statement is kept open because later
        // re-runs bind and execute it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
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
            // id is read as a long, to match the long taken by the FAQInfo constructor.
            final FAQInfo _item = new FAQInfo(_tmpId,_tmpCreateTime,_tmpQuestion,_tmpAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement when the callable is garbage-collected, the point after
      // which no further re-run can use it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Query("SELECT Count(1) FROM faq_info")
  public int count() {
    // Counts all FAQ rows; on an empty table, COUNT returns one row holding 0.
    final String _sql = "SELECT Count(1) FROM faq_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      _statement.release();
    }
  }

  /**
   * Blocking snapshot of the same rows that getAllLive observes. Room rejects such queries on the
   * main thread unless the database was built to allow them.
   */
  @NonNull
  @Query("SELECT * FROM faq_info")
  public List<FAQInfo> getAll() {
    final String _sql = "SELECT * FROM faq_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
      final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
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
      _statement.release();
    }
  }

  /**
   * The SQL uses INSERT OR REPLACE, so a FAQ with an existing id overwrites the stored one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  public void insertAll(@NonNull List<FAQInfo> faqInfos) {
    // The whole list goes in inside one transaction, so if any row throws, none of the list is
    // kept. An empty list commits without writing anything.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFAQInfo.insert(faqInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Query("DELETE FROM faq_info")
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The statement is compiled fresh on each call, and the DELETE runs inside the transaction
      // opened above.
      __db.compileStatement("DELETE FROM faq_info").executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Query("DELETE FROM area_message")
  public void deleteAllAreaMessages() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAreaMessages.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAreaMessages.release(_stmt);
    }
  }

  /**
   * Matches questions that contain str anywhere; for example, "pay" matches "How to pay?". A % or
   * _ inside str also acts as a LIKE wildcard, and SQLite's default LIKE ignores case only for
   * ASCII letters.
   */
  @NonNull
  @Query("SELECT * FROM faq_info WHERE question like '%' || :str || '%'")
  public LiveData<List<FAQInfo>> searchByQuestion(@NonNull String str) {
    // The ? replaces :str of the @Query. A null str binds NULL, and the concatenation then
    // becomes NULL, so no row matches.
    final String _sql = "SELECT * FROM faq_info WHERE question like '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (str == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, str);
    }
    // str is bound once, before the LiveData is created, so each re-run after a faq_info change
    // searches for the same text.
    return __db.getInvalidationTracker().createLiveData(new String[]{"faq_info"}, false, new Callable<List<FAQInfo>>() {
      @Override
      public List<FAQInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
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
        _statement.release();
      }
    });
  }
}
