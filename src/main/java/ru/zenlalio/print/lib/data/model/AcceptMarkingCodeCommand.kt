/*
 * Command with no parameters that only carries the acceptMarkingCode type tag.
 */
package ru.zenlalio.print.lib.data.model

class AcceptMarkingCodeCommand: BaseEntity("acceptMarkingCode")
