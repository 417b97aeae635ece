/*
 * Card category row that holds only a name and is referenced by LoyaltyCard's foreign key. Its
 * table name is written inline rather than through a TABLE_NAME constant.
 */
package ru.altevel.loyalty.data.db.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

import ru.altevel.base.data.db.model.BaseDbo
import ru.altevel.loyalty.data.db.dao.LoyaltyCardCategoryDao

@JsonIgnoreProperties(ignoreUnknown = true)
@DatabaseTable(tableName = "t_loyalty_card_category", daoClass = LoyaltyCardCategoryDao::class)
class LoyaltyCardCategory : BaseDbo() {

   @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING)
   @JsonProperty(FIELD_NAME)
   var name: String = ""

   /**
    * Wraps BaseDbo's string together with the name, so LoyaltyCard.toString shows both.
    */
   override fun toString(): String {
      return "LoyaltyCardCategory{" +
        super.toString() +
        ", name='" + name + '\''.toString() +
        '}'.toString()
   }

   companion object {

      private const val serialVersionUID: Long = 9203628936631951834L

      const val FIELD_NAME: String = "name"
   }
}
