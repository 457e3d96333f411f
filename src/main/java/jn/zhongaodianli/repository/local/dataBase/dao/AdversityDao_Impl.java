/*
 * Implements AdversityDao on a RoomDatabase. Writes go through one reusable INSERT OR REPLACE
 * adapter inside a transaction. Reads become a Flowable that re-runs the limited SELECT each time
 * Room reports that the adversity table changed. The adapter binds the five Adversity string
 * fields by position, and the query callable copies the cursor columns back onto a new Adversity
 * for each row.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import jn.zhongaodianli.entity.Adversity;

public class AdversityDao_Impl implements AdversityDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; the column order in its SQL fixes
   * bind positions 1 to 5 below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdversity;

  public AdversityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdversity = new EntityInsertionAdapter<Adversity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `adversity`(`PictureID`,`PictureName`,`PictureOrder`,`PictureImgUrl`,`LinkUrl`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Adversity value) {
        // A null getter becomes SQL NULL, so null is never passed to bindString.
        if (value.getPictureID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPictureID());
        }
        if (value.getPictureName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPictureName());
        }
        if (value.getPictureOrder() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPictureOrder());
        }
        if (value.getPictureImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPictureImgUrl());
        }
        if (value.getLinkUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLinkUrl());
        }
      }
    };
  }

  @Override
  public void insertListAdversity(List<Adversity> listAdversity) {
    // One transaction covers the whole list, so the batch is all-or-nothing. If any row throws,
    // endTransaction runs without setTransactionSuccessful and every row from this call is rolled
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdversity.insert(listAdversity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<List<Adversity>> loadLocalListAdversity() {
    final String _sql = "SELECT  * FROM   adversity  limit 4";
    // Zero arguments because the SQL has no placeholders; the pooled statement is kept for the
    // Flowable's lifetime, not released after one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which changes re-trigger call(), so each committed
    // insertListAdversity makes subscribers receive a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"adversity"}, new Callable<List<Adversity>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Adversity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name on each run, so a missing column throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfPictureID = _cursor.getColumnIndexOrThrow("PictureID");
          final int _cursorIndexOfPictureName = _cursor.getColumnIndexOrThrow("PictureName");
          final int _cursorIndexOfPictureOrder = _cursor.getColumnIndexOrThrow("PictureOrder");
          final int _cursorIndexOfPictureImgUrl = _cursor.getColumnIndexOrThrow("PictureImgUrl");
          final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("LinkUrl");
          final List<Adversity> _result = new ArrayList<Adversity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Adversity _item;
            final String _tmpPictureID;
            // getString returns null for SQL NULL, so these all-string columns need no isNull
            // check.
            _tmpPictureID = _cursor.getString(_cursorIndexOfPictureID);
            final String _tmpPictureName;
            _tmpPictureName = _cursor.getString(_cursorIndexOfPictureName);
            final String _tmpPictureOrder;
            _tmpPictureOrder = _cursor.getString(_cursorIndexOfPictureOrder);
            final String _tmpPictureImgUrl;
            _tmpPictureImgUrl = _cursor.getString(_cursorIndexOfPictureImgUrl);
            final String _tmpLinkUrl;
            _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
            _item = new Adversity();
            _item.setPictureID(_tmpPictureID);
            _item.setPictureName(_tmpPictureName);
            _item.setPictureOrder(_tmpPictureOrder);
            _item.setPictureImgUrl(_tmpPictureImgUrl);
            _item.setLinkUrl(_tmpLinkUrl);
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
