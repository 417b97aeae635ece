package ru.altevel.base.di

import dagger.MapKey
import ru.altevel.base.data.mqtt.model.TopicType
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented

/**
 * A custom map key annotation for Dagger's multibinding, keyed by [TopicType].
 *
 * @param type The type of the topic.
 */
@MapKey
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DelegateKey(val type: TopicType)
