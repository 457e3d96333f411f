/*
 * Declares the Room access contract for the adversity table: a live stream of up to four stored
 * rows and a bulk upsert of a list.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import jn.zhongaodianli.entity.Adversity;

@Dao
public interface AdversityDao {

    /**
     * The limit caps each emission at four rows, and the Flowable emits again whenever the
     * adversity table changes.
     */
    @Query("SELECT  * FROM   adversity  limit 4")
    Flowable<List<Adversity>> loadLocalListAdversity();

    /**
     * REPLACE means a row that clashes with an existing key overwrites it instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListAdversity(List<Adversity> listAdversity);
}
