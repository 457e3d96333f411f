/*
 * Implements the Room database: createOpenHelper wires a RoomOpenHelper whose delegate creates,
 * drops and opens the four tables, the invalidation tracker watches the same four names, and each
 * DAO accessor builds its DAO once on first use. TABLES is shared by drop, clear and invalidation,
 * so a new table has to be named there as well as in createAllTables.
 */
package jn.zhongaodianli.repository.local.dataBase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomMasterTable;
import android.arch.persistence.room.RoomOpenHelper;

import jn.zhongaodianli.repository.local.dataBase.dao.AdversityDao;
import jn.zhongaodianli.repository.local.dataBase.dao.AdversityDao_Impl;
import jn.zhongaodianli.repository.local.dataBase.dao.CustomersDao;
import jn.zhongaodianli.repository.local.dataBase.dao.CustomersDao_Impl;
import jn.zhongaodianli.repository.local.dataBase.dao.NewsDao;
import jn.zhongaodianli.repository.local.dataBase.dao.NewsDao_Impl;
import jn.zhongaodianli.repository.local.dataBase.dao.ProductsDao;
import jn.zhongaodianli.repository.local.dataBase.dao.ProductsDao_Impl;

/**
 * Room implementation of ZhongaoDatabase, found by Room.databaseBuilder through its name. The
 * tables hold the columns that the DAO insert statements name.
 */
public class ZhongaoDatabase_Impl extends ZhongaoDatabase {
  /**
   * Written into the master table at creation and passed to RoomOpenHelper as both the current and
   * the legacy hash; a stored file with a different hash fails to open, so a schema change needs a
   * new value.
   */
  private static final String IDENTITY_HASH = "zhongao-cache-1";

  /**
   * The names dropAllTables, clearAllTables and the invalidation tracker work on, in the order
   * tables are dropped and emptied.
   */
  private static final String[] TABLES = {"news", "products", "customers", "adversity"};

  private volatile NewsDao _newsDao;

  private volatile ProductsDao _productsDao;

  private volatile CustomersDao _customersDao;

  private volatile AdversityDao _adversityDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 has to equal the @Database version; a stored file at another version goes
    // to migration or destructive recreation according to the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These columns match the @ColumnInfo names in News, and ID is NOT NULL as the primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`ID` TEXT NOT NULL, `Title` TEXT, `DateTime` TEXT, `imgurl` TEXT, PRIMARY KEY(`ID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `products` (`ProductID` TEXT NOT NULL, `ProductName` TEXT, `ProductOrder` INTEGER, `ProductImgUrl` TEXT, `TypeName` TEXT, PRIMARY KEY(`ProductID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customers` (`CustomerID` TEXT NOT NULL, `CustomerName` TEXT, `CustomerOrder` INTEGER, `CustomerImgUrl` TEXT, PRIMARY KEY(`CustomerID`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `adversity` (`PictureID` TEXT NOT NULL, `PictureName` TEXT, `PictureOrder` TEXT, `PictureImgUrl` TEXT, `LinkUrl` TEXT, PRIMARY KEY(`PictureID`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        _db.execSQL("INSERT OR REPLACE INTO " + RoomMasterTable.TABLE_NAME + " (id,identity_hash) VALUES(?, ?)",
            new Object[]{RoomMasterTable.DEFAULT_ID, IDENTITY_HASH});
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up on this connection and
        // before the user callbacks run, since those callbacks may query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Version 1 is the only version, so there is no migration to check.
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // The file name comes from the configuration, which carries the name given to
    // Room.databaseBuilder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, since the deletes run synchronously on the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction: if one fails, endTransaction runs without
      // setTransactionSuccessful and every table keeps its rows.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public NewsDao newsDao() {
    // Double-checked creation: the volatile field lets the unlocked check see a DAO built by
    // another thread, and the second check inside the lock stops two threads from each building
    // one; the other three accessors follow the same pattern.
    if (_newsDao == null) {
      synchronized (this) {
        if (_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
      }
    }
    return _newsDao;
  }

  @Override
  public ProductsDao productsDao() {
    if (_productsDao == null) {
      synchronized (this) {
        if (_productsDao == null) {
          _productsDao = new ProductsDao_Impl(this);
        }
      }
    }
    return _productsDao;
  }

  @Override
  public CustomersDao customersDao() {
    if (_customersDao == null) {
      synchronized (this) {
        if (_customersDao == null) {
          _customersDao = new CustomersDao_Impl(this);
        }
      }
    }
    return _customersDao;
  }

  @Override
  public AdversityDao adversityDao() {
    if (_adversityDao == null) {
      synchronized (this) {
        if (_adversityDao == null) {
          _adversityDao = new AdversityDao_Impl(this);
        }
      }
    }
    return _adversityDao;
  }
}
