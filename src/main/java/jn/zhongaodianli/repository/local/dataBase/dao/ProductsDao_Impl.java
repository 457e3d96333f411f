/*
 * Implements ProductsDao with blocking Room calls. A single INSERT OR REPLACE adapter, bound by
 * position over five columns, serves both inserts, each inside its own transaction. Both reads
 * acquire a pooled query, walk a Cursor and build one Products per row. ProductOrder is the only
 * numeric field, written with bindLong and read as a nullable Integer, while ProductID,
 * ProductName, ProductImgUrl and TypeName travel as strings. Reads close the cursor and release
 * the pooled statement in finally, so neither leaks when mapping throws.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import jn.zhongaodianli.entity.Products;

public class ProductsDao_Impl implements ProductsDao {
  private final RoomDatabase __db;

  /**
   * Created once per DAO and shared by insert and insertList.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProducts;

  public ProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProducts = new EntityInsertionAdapter<Products>(__db) {
      @Override
      public String createQuery() {
        // The column order sets the bind positions: ProductID 1, ProductName 2, ProductOrder 3,
        // ProductImgUrl 4, TypeName 5.
        return "INSERT OR REPLACE INTO `products`(`ProductID`,`ProductName`,`ProductOrder`,`ProductImgUrl`,`TypeName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Products value) {
        if (value.getProductID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductID());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductName());
        }
        if (value.getProductOrder() == null) {
          stmt.bindNull(3);
        } else {
          // The Integer order is widened to long; checking for null first avoids an unboxing
          // NullPointerException and stores SQL NULL instead.
          stmt.bindLong(3, value.getProductOrder());
        }
        if (value.getProductImgUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductImgUrl());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeName());
        }
      }
    };
  }

  @Override
  public void insert(Products products) {
    // The transaction gives the single insert commit-or-rollback behaviour: without
    // setTransactionSuccessful, endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProducts.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertList(List<Products> listProducts) {
    // One transaction covers the whole list. A failure partway through, say on the third of five
    // products, also rolls back the first two.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProducts.insert(listProducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Products loadproductsById(Long productId) {
    final String _sql = "SELECT * FROM  products WHERE ProductID = ?";
    // Acquired with one argument slot to match the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null productId binds SQL NULL. Because ProductID = NULL is never true, the lookup then
    // finds no row and returns null.
    if (productId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, productId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Resolved by name before the cursor moves, so a renamed column fails at once with
      // IllegalArgumentException.
      final int _cursorIndexOfProductID = _cursor.getColumnIndexOrThrow("ProductID");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
      final int _cursorIndexOfProductOrder = _cursor.getColumnIndexOrThrow("ProductOrder");
      final int _cursorIndexOfProductImgUrl = _cursor.getColumnIndexOrThrow("ProductImgUrl");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("TypeName");
      final Products _result;
      // Only the first row is read; if none matched, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpProductID;
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final Integer _tmpProductOrder;
        // Checked with isNull because getInt would read SQL NULL as 0; a stored NULL stays null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfProductOrder)) {
          _tmpProductOrder = null;
        } else {
          _tmpProductOrder = _cursor.getInt(_cursorIndexOfProductOrder);
        }
        final String _tmpProductImgUrl;
        _tmpProductImgUrl = _cursor.getString(_cursorIndexOfProductImgUrl);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _result = new Products();
        _result.setProductID(_tmpProductID);
        _result.setProductName(_tmpProductName);
        _result.setProductOrder(_tmpProductOrder);
        _result.setProductImgUrl(_tmpProductImgUrl);
        _result.setTypeName(_tmpTypeName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both close and release run even if mapping throws, which returns the statement to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Products> loadAll() {
    final String _sql = "SELECT * FROM  products ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductID = _cursor.getColumnIndexOrThrow("ProductID");
      final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
      final int _cursorIndexOfProductOrder = _cursor.getColumnIndexOrThrow("ProductOrder");
      final int _cursorIndexOfProductImgUrl = _cursor.getColumnIndexOrThrow("ProductImgUrl");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("TypeName");
      // Sized from the row count; an empty table gives an empty list.
      final List<Products> _result = new ArrayList<Products>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Products _item;
        final String _tmpProductID;
        _tmpProductID = _cursor.getString(_cursorIndexOfProductID);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        final Integer _tmpProductOrder;
        // The same NULL guard as in the single lookup, so a row with no order keeps a null
        // ProductOrder.
        if (_cursor.isNull(_cursorIndexOfProductOrder)) {
          _tmpProductOrder = null;
        } else {
          _tmpProductOrder = _cursor.getInt(_cursorIndexOfProductOrder);
        }
        final String _tmpProductImgUrl;
        _tmpProductImgUrl = _cursor.getString(_cursorIndexOfProductImgUrl);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item = new Products();
        _item.setProductID(_tmpProductID);
        _item.setProductName(_tmpProductName);
        _item.setProductOrder(_tmpProductOrder);
        _item.setProductImgUrl(_tmpProductImgUrl);
        _item.setTypeName(_tmpTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
