/*
 * Implements NewsDao on a RoomDatabase. One INSERT OR REPLACE adapter serves both insert methods,
 * a shared prepared DELETE clears the table, and loadDataNews wraps a full SELECT in a Flowable.
 * Every write runs in a transaction, and each commit that touches news makes Room re-run the
 * Flowable's callable, so subscribers see inserts and deletions as new lists. All four News fields
 * are strings, bound by position and read back by column name.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jn.zhongaodianli.entity.News;

public class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfNews;

  /**
   * Compiled DELETE reused across calls; each acquire must be followed by release so later calls
   * can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions: ID is 1, Title 2, DateTime 3, imgurl 4.
        return "INSERT OR REPLACE INTO `news`(`ID`,`Title`,`DateTime`,`imgurl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImgurl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM news";
        return _query;
      }
    };
  }

  @Override
  public void insert(News news) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertListNews(List<News> listNews) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(listNews);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count returned here is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flowable<List<News>> loadDataNews() {
    final String _sql = "SELECT * FROM  news";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registering news as the observed table makes every committed insert or delete re-run call()
    // and emit a fresh full list.
    return RxRoom.createFlowable(__db, new String[]{"news"}, new Callable<List<News>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<News> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Names must match the table columns exactly, including the lower-case imgurl; a
          // mismatch throws before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
          final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("DateTime");
          final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
          // An empty table emits an empty list.
          final List<News> _result = new ArrayList<News>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final News _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpImgurl;
            _tmpImgurl = _cursor.getString(_cursorIndexOfImgurl);
            _item = new News();
            _item.setId(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setDateTime(_tmpDateTime);
            _item.setImgurl(_tmpImgurl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
