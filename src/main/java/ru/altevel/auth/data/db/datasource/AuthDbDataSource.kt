/*
 * App-scoped auth database source that just hands the injected QaslDatabase to BaseQuery, adding
 * no queries.
 */
package ru.altevel.auth.data.db.datasource

import javax.inject.Inject

import ru.altevel.base.data.db.QaslDatabase
import ru.altevel.base.data.db.utils.BaseQuery
import ru.altevel.base.di.PerApp

@PerApp
class AuthDbDataSource @Inject constructor(
        qaslDatabase: QaslDatabase
) : BaseQuery(qaslDatabase)
