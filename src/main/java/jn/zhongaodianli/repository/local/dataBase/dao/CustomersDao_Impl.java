/*
 * Implements CustomersDao with blocking Room calls. Both insert paths share one INSERT OR REPLACE
 * adapter, and each runs in its own transaction. Both reads acquire a pooled query, walk a Cursor
 * and copy each column into a new Customers. CustomerOrder is the only numeric column: it is
 * stored with bindLong and read back as a nullable Integer, while the other three are strings.
 * Every read closes its cursor and releases its statement in finally, so a mapping failure still
 * frees both.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.entity.Customers;

public class CustomersDao_Impl implements CustomersDao {
  private final RoomDatabase __db;

  /**
   * Shared by insert and insertList; its column list fixes the positions 1 to 4 used in bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCustomers;

  public CustomersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomers = new EntityInsertionAdapter<Customers>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `customers`(`CustomerID`,`CustomerName`,`CustomerOrder`,`CustomerImgUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Customers value) {
        if (value.getCustomerID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCustomerID());
        }
        if (value.getCustomerName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCustomerName());
        }
        if (value.getCustomerOrder() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer order is widened to long for binding; the null check first avoids an
          // unboxing NullPointerException and stores SQL NULL instead.
          stmt.bindLong(3, value.getCustomerOrder());
        }
        if (value.getCustomerImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerImgUrl());
        }
      }
    };
  }

  @Override
  public void insert(Customers customer) {
    // Even a single row is written in a transaction, so it either commits fully or rolls back when
    // setTransactionSuccessful is not reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomers.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<Customers> listCustomers) {
    // All rows commit together or none do; an empty list commits a transaction that writes
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomers.insert(listCustomers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Customers loadCustomersById(Long customerId) {
    final String _sql = "SELECT * FROM  customers WHERE CustomerID = ?";
    // The SQL has one placeholder, so the pooled statement is acquired with one argument slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Because CustomerID = NULL is never true in SQL, the query then
    // finds no row and the method returns null.
    if (customerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, customerId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCustomerID = _cursor.getColumnIndexOrThrow("CustomerID");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("CustomerName");
      final int _cursorIndexOfCustomerOrder = _cursor.getColumnIndexOrThrow("CustomerOrder");
      final int _cursorIndexOfCustomerImgUrl = _cursor.getColumnIndexOrThrow("CustomerImgUrl");
      final Customers _result;
      // Only the first matching row is mapped; with no row the result is null, so callers must
      // check for null.
      if(_cursor.moveToFirst()) {
        final String _tmpCustomerID;
        _tmpCustomerID = _cursor.getString(_cursorIndexOfCustomerID);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final Integer _tmpCustomerOrder;
        // isNull is checked first because getInt would read SQL NULL as 0, losing the difference
        // between no order and an order of 0.
        if (_cursor.isNull(_cursorIndexOfCustomerOrder)) {
          _tmpCustomerOrder = null;
        } else {
          _tmpCustomerOrder = _cursor.getInt(_cursorIndexOfCustomerOrder);
        }
        final String _tmpCustomerImgUrl;
        _tmpCustomerImgUrl = _cursor.getString(_cursorIndexOfCustomerImgUrl);
        _result = new Customers();
        _result.setCustomerID(_tmpCustomerID);
        _result.setCustomerName(_tmpCustomerName);
        _result.setCustomerOrder(_tmpCustomerOrder);
        _result.setCustomerImgUrl(_tmpCustomerImgUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, on success and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Customers> loadAll() {
    final String _sql = "SELECT * FROM   customers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCustomerID = _cursor.getColumnIndexOrThrow("CustomerID");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("CustomerName");
      final int _cursorIndexOfCustomerOrder = _cursor.getColumnIndexOrThrow("CustomerOrder");
      final int _cursorIndexOfCustomerImgUrl = _cursor.getColumnIndexOrThrow("CustomerImgUrl");
      // Presized from getCount; an empty table returns an empty list, never null.
      final List<Customers> _result = new ArrayList<Customers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customers _item;
        final String _tmpCustomerID;
        _tmpCustomerID = _cursor.getString(_cursorIndexOfCustomerID);
        final String _tmpCustomerName;
        _tmpCustomerName = _cursor.getString(_cursorIndexOfCustomerName);
        final Integer _tmpCustomerOrder;
        if (_cursor.isNull(_cursorIndexOfCustomerOrder)) {
          _tmpCustomerOrder = null;
        } else {
          _tmpCustomerOrder = _cursor.getInt(_cursorIndexOfCustomerOrder);
        }
        final String _tmpCustomerImgUrl;
        _tmpCustomerImgUrl = _cursor.getString(_cursorIndexOfCustomerImgUrl);
        _item = new Customers();
        _item.setCustomerID(_tmpCustomerID);
        _item.setCustomerName(_tmpCustomerName);
        _item.setCustomerOrder(_tmpCustomerOrder);
        _item.setCustomerImgUrl(_tmpCustomerImgUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
