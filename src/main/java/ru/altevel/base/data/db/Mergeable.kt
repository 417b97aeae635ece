package ru.altevel.base.data.db

/**
 * Аннотация для полей, значения которых переносятся при слиянии данных в DAO
 *
 * @see QaslDao.mergeData
 */
@Retention
@Target(AnnotationTarget.FIELD)
annotation class Mergeable
