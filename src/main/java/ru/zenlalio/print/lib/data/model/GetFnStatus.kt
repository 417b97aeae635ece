/*
 * A single shared object, not a class, passing getFnStatus to BaseEntity.
 */
package ru.zenlalio.print.lib.data.model

object GetFnStatus : BaseEntity("getFnStatus")
