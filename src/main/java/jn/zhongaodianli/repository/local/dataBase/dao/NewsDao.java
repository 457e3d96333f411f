/*
 * Declares Room operations on the news table: single and bulk upserts, a live stream of all rows,
 * and a delete of every row.
 */
package jn.zhongaodianli.repository.local.dataBase.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.reactivex.Flowable;

import java.util.List;

import jn.zhongaodianli.entity.News;

@Dao
public interface NewsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(News news);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertListNews(List<News> listNews);


    /**
     * The Flowable emits the whole table again each time news changes, including after deleteAll.
     */
    @Query("SELECT * FROM  news")
    Flowable<List<News>> loadDataNews();
    /**
     * There is no WHERE clause, so one statement removes every row.
     */
    @Query("DELETE FROM news")
    void deleteAll();
}
