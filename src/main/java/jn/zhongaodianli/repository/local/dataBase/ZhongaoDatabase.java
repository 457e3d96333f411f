/*
 * Declares the Room database over four tables, one per cached entity, at schema version 1 with no
 * exported schema; each abstract accessor hands out the DAO for one table. ZhongaoDatabase_Impl
 * implements these accessors and is opened under the name the repository passes.
 */
package jn.zhongaodianli.repository.local.dataBase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import jn.zhongaodianli.entity.Adversity;
import jn.zhongaodianli.entity.Customers;
import jn.zhongaodianli.entity.News;
import jn.zhongaodianli.entity.Products;
import jn.zhongaodianli.repository.local.dataBase.dao.AdversityDao;
import jn.zhongaodianli.repository.local.dataBase.dao.CustomersDao;
import jn.zhongaodianli.repository.local.dataBase.dao.NewsDao;
import jn.zhongaodianli.repository.local.dataBase.dao.ProductsDao;

/**
 * The local cache of the lists fetched from the server, opened as MainConfig.DB_NAME.
 */
@Database(entities = {News.class, Products.class, Customers.class, Adversity.class}, version = 1, exportSchema = false)
public abstract class ZhongaoDatabase extends RoomDatabase {

    public abstract NewsDao newsDao();

    public abstract ProductsDao productsDao();

    public abstract CustomersDao customersDao();

    public abstract AdversityDao adversityDao();
}
