package ru.zenlalio.core.manager

/**
 * Менеджер, который содержит методы по исправлению проблем,
 * связанных с проблемами синхронизации.
 */
interface ISynchronizationProblemResolverManager {

    /**
     * Метод по исправлению проблем
     */
    fun resolveProblems()
}
