package ru.altevel.base.data.db.utils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.db.DatabaseType;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;
import java.util.List;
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
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            updateColumnValue(entry.getKey(), entry.getValue());
        }
        where().raw(where);
        // The rows are found before the statement, which may change the columns the clause reads.
        List<T> rows = dao.queryBuilder().where().raw(where).query();

        // The dao is notified only after the statement returns, with each row as it is then. An
        // SQLException skips the notification.
        int i = super.update();

        for (T row : rows) {
            T data = dao.queryIfHasId(row);
            if (data != null) dao.onInteractorUpdate(data);
        }
        return i;
    }
}
