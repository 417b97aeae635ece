/*
 * Contract for the helper that QaslDatabase reads through: it supplies ORMLite DAOs per model
 * class, the connection source and a readable SQLite database, and can wipe or rebuild storage.
 */
package ru.altevel.base.data.db.utils;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;

public interface IDatabaseHelper {
    <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException;

    ConnectionSource getConnectionSource();

    SQLiteDatabase getReadableDatabase();

    void clearDataBase();

    void recreateDatabase();

    List<Class> getAllModels();
}
