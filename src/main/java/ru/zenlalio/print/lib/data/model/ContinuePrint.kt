/*
 * A command with no fields, sent under the fixed BaseEntity type continuePrint.
 */
package ru.zenlalio.print.lib.data.model

class ContinuePrint : BaseEntity("continuePrint")
