/*
 * Declares Room operations on the products table: single and bulk upserts, a lookup by ProductID,
 * and a full load, each returning synchronously to the caller.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import jn.zhongaodianli.entity.Products;

@Dao
public interface ProductsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Products products);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<Products> listProducts);

    /**
     * Returns null when no product has that id.
     */
    @Query("SELECT * FROM  products WHERE ProductID = :productId")
    Products loadproductsById(Long productId);

    /**
     * Returns every row, with no ordering clause.
     */
    @Query("SELECT * FROM  products ")
    List<Products> loadAll();
}
