/*
 * Declares Room operations on the customers table: single and bulk upserts, a lookup by
 * CustomerID, and a full load. None of them returns a stream, so each call blocks until the
 * database answers.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

import jn.zhongaodianli.entity.Customers;

@Dao
public interface CustomersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Customers customer);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(List<Customers> listCustomers);

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM  customers WHERE CustomerID = :customerId")
    Customers loadCustomersById(Long customerId);

    @Query("SELECT * FROM   customers")
    List<Customers> loadAll();
}
