/*
 * Holds a database helper and the sell-point preferences, and hands out DAO objects through that
 * helper, found either from a QaslDao subclass whose generic superclass names the model type or
 * from the model class directly. Both lookups catch an SQLException, log it and return null
 * instead of throwing, so callers must check for null. clearAllData rebuilds the whole database
 * through the helper.
 */
package ru.altevel.base.data.db;

import java.lang.reflect.ParameterizedType;
import java.sql.SQLException;
import java.util.UUID;

import ru.altevel.base.data.db.dao.QaslDao;
import ru.altevel.base.data.db.model.BaseDbo;
import ru.altevel.base.data.db.utils.IDatabaseHelper;
import ru.altevel.base.data.prefs.SellPointPreferencesHelper;

import timber.log.Timber;

public class QaslDatabase {

    private final SellPointPreferencesHelper sellPointPrefs;

    private IDatabaseHelper mainDbHelper;

    public QaslDatabase(IDatabaseHelper mainDbHelper, SellPointPreferencesHelper sellPointPrefs) {
        this.mainDbHelper = mainDbHelper;
        this.sellPointPrefs = sellPointPrefs;
    }

    public IDatabaseHelper getDatabaseHelper() {
        return mainDbHelper;
    }

    public SellPointPreferencesHelper getSellPointPrefs() {
        return sellPointPrefs;
    }

    public <T extends QaslDao> T getDao(Class<T> wrapperClass) {
        // The first type argument of the wrapper's direct generic superclass is taken as the model
        // class; a wrapper declared as extending SomeBase<Item, UUID> yields Item. A wrapper whose
        // direct superclass is not parameterized fails the cast with a ClassCastException, which
        // is not caught here.
        Class daoClass = (Class) ((ParameterizedType) wrapperClass.getGenericSuperclass())
                .getActualTypeArguments()[0];
        QaslDao qaslDao;
        try {
            qaslDao = (QaslDao) getDatabaseHelper().getDao(daoClass);
        } catch (SQLException e) {
            qaslDao = null;
            Timber.tag(getClass().getSimpleName()).e(e, "Can't getting dao");
        }
        // Unchecked cast: the helper's DAO for the model is returned as the requested wrapper
        // type, so a type mismatch surfaces as a ClassCastException where the caller assigns the
        // result.
        return (T) qaslDao;
    }

    public <T extends BaseDbo> QaslDao<T, UUID> getDaoByModelClass(Class<T> modelClass) {
        QaslDao<T, UUID> qaslDao;
        try {
            qaslDao = getDatabaseHelper().getDao(modelClass);
        } catch (SQLException e) {
            qaslDao = null;
            Timber.tag(this.getClass().getSimpleName()).e(e);
        }
        return qaslDao;
    }

    public void clearAllData() {
        getDatabaseHelper().recreateDatabase();
    }
}
