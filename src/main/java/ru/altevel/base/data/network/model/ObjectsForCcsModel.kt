/*
 * Groups items into three lists named for PUT, POST and DELETE.
 */
package ru.altevel.base.data.network.model

data class ObjectsForCcsModel<out T>(
   val putObjects: List<T>,
   val postObjects: List<T>,
   val deleteObjects: List<T>
)
