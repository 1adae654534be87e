/*
 * Dagger module that creates one DbOpenHelper and one SqlBrite in its constructor. It wraps them
 * into a BriteDatabase each time the database is provided.
 */
package com.prilenix.leads._base_leadsy.application.builder;

import android.content.Context;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;
import com.prilenix.leads._base_leadsy.db.DbOpenHelper;

import dagger.Provides;

import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@dagger.Module
public class DbModule {
    private SqlBrite mSqlBrite;
    private DbOpenHelper mDbOpenHelper;

    public DbModule(Context context) {
        mDbOpenHelper = new DbOpenHelper(context);
        // SQL log messages go to Timber at verbose level under the Database tag.
        mSqlBrite =
                new SqlBrite.Builder()
                        .logger(new SqlBrite.Logger() {
                            @Override public void log(String message) {
                                Timber.tag("Database").v(message);
                            }
                        })
                        .build();
    }

    @Provides
    BriteDatabase provideDatabase() {
        // Query work is scheduled on RxJava's io scheduler.
        BriteDatabase db = mSqlBrite.wrapDatabaseHelper(mDbOpenHelper, Schedulers.io());
        db.setLoggingEnabled(true);
        return db;
    }
}
