package ru.altevel.base.data.db.utils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;
import java.util.Map;

import ru.altevel.base.data.db.dao.QaslDao;

/**
 * Класс обертка, позволяющий в момент обновления записи в базе данных, передать в dao entity, после
 * того как она была обновлена.
 */
public class InteractorUpdateBuilder<T, ID> extends UpdateBuilder<T, ID> {

    private final QaslDao<T, ID> dao;

    public InteractorUpdateBuilder(DatabaseType databaseType,
                                   TableInfo<T, ID> tableInfo,
                                   Dao<T, ID> dao) {
        super(databaseType, tableInfo, dao);
        // Construction throws ClassCastException unless the given dao is a QaslDao.
        this.dao = (QaslDao) dao;
    }

    public int update(Map<String, Object> update, String where) throws SQLException {

        // The dao is notified only after the statement returns. An SQLException skips the
        // notification.
        int i = super.update();

        dao.onInteractorUpdate((T)update);
        return i;
    }
}
