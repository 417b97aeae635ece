/*
 * Describes a cashier shift record that one set of annotations maps both to a database row and to
 * a JSON object, with each column name and JSON key equal to the field name. Money totals start at
 * zero and the two payment breakdowns start as empty Payments objects, so a shift built without
 * input reports zeros rather than nulls. The Payments inner class holds receipt and refund totals
 * and counts behind the IShift.IPayments getters and setters. Open or closed state is derived from
 * closeTime alone.
 */
package ru.zenlalio.core.content.syncV2.shift;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.math.BigDecimal;

import ru.zenlalio.shift.data.db.model.IShift;
import ru.altevel.base.data.db.model.BaseDbo;

@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class Shift extends BaseDbo {
	public static final String TABLE_NAME = "t_shift";
	/**
	 * Serves as both the JSON key and the column name of the fiscal flag below, so changing it
	 * renames both at once and stops rows and payloads written under the old name from mapping.
	 */
	public static final String FIELD_IS_FISCAL = "isFiscal";

	private static final long serialVersionUID = -492314222996453660L;

	@DatabaseField(columnName = "cashierName", dataType = DataType.STRING)
	@JsonProperty("cashierName")
	String cashierName;

	@DatabaseField(columnName = "registerName", dataType = DataType.STRING)
	@JsonProperty("registerName")
	String registerName;

	@DatabaseField(columnName = "number", dataType = DataType.STRING)
	@JsonProperty("number")
	String number;

	/**
	 * Defaults to BigDecimal.ZERO, as do the money fields below it, so arithmetic on a new shift
	 * meets null only if JSON or a row sets the value to null explicitly.
	 */
	@DatabaseField(columnName = "total", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("total")
	BigDecimal total = BigDecimal.ZERO;

	@DatabaseField(columnName = "openAmount", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("openAmount")
	BigDecimal openAmount = BigDecimal.ZERO;

	@DatabaseField(columnName = "cashInTotal", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("cashInTotal")
	BigDecimal cashInTotal = BigDecimal.ZERO;

	@DatabaseField(columnName = "collectionsTotal", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("collectionsTotal")
	BigDecimal collectionsTotal = BigDecimal.ZERO;

	@DatabaseField(columnName = "registerCash", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("registerCash")
	BigDecimal registerCash = BigDecimal.ZERO;

	@DatabaseField(columnName = "registerCashActual", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("registerCashActual")
	BigDecimal registerCashActual = BigDecimal.ZERO;

	@DatabaseField(columnName = "receiptsTotal", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("receiptsTotal")
	private BigDecimal receiptsTotal = BigDecimal.ZERO;

	@DatabaseField(columnName = "expenditureTotal", dataType = DataType.BIG_DECIMAL)
	@JsonProperty("expenditureTotal")
	private BigDecimal expenditureTotal = BigDecimal.ZERO;

	/**
	 * SERIALIZABLE stores the whole Payments object as Java-serialized bytes in one column, so its
	 * values cannot be queried by SQL, and changes to Payments affect whether stored rows can be
	 * read back.
	 */
	@JsonProperty("cashPayments")
	@DatabaseField(columnName = "cashPayments", dataType = DataType.SERIALIZABLE)
	public Payments cashPayments = new Payments();

	@JsonProperty("cardPayments")
	@DatabaseField(columnName = "cardPayments", dataType = DataType.SERIALIZABLE)
	public Payments cardPayments = new Payments();

	@DatabaseField(columnName = "openTime", dataType = DataType.LONG_OBJ)
	@JsonProperty("openTime")
	Long openTime;

	@DatabaseField(columnName = "closeTime", dataType = DataType.LONG_OBJ)
	@JsonProperty("closeTime")
	Long closeTime = null;

	@DatabaseField(columnName = "fiscalDriveNumber", dataType = DataType.STRING)
	@JsonProperty("fiscalDriveNumber")
	String fiscalDriveNumber;

	/**
	 * Defaults to true, so a shift read from JSON without isFiscal counts as fiscal.
	 */
	@JsonProperty(FIELD_IS_FISCAL)
	@DatabaseField(columnName = FIELD_IS_FISCAL, dataType = DataType.BOOLEAN)
	private boolean fiscal = true;

	public String getCashierName() {
		return cashierName;
	}

	public String getRegisterName() {
		return registerName;
	}

	public String getNumber() {
		return number;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public BigDecimal getOpenAmount() {
		return openAmount;
	}

	public BigDecimal getCashInTotal() {
		return cashInTotal;
	}

	public BigDecimal getCollectionsTotal() {
		return collectionsTotal;
	}

	public BigDecimal getRegisterCash() {
		return registerCash;
	}

	public BigDecimal getRegisterCashActual() {
		return registerCashActual;
	}

	public BigDecimal getReceiptsTotal() {
		return receiptsTotal;
	}

	public BigDecimal getExpenditureTotal() {
		return expenditureTotal;
	}

	/**
	 * Unboxes openTime to a primitive, so it throws NullPointerException while openTime is unset;
	 * getCloseTime keeps the boxed type so null can stand for a shift not yet closed.
	 */
	public long getOpenTime() {
		return openTime;
	}

	public Long getCloseTime() {
		return closeTime;
	}

	public String getFiscalDriveNumber() {
		return fiscalDriveNumber;
	}

	/**
	 * Treats null and 0 alike: closeTime null or 0 gives true, any other value such as 1 gives
	 * false. JsonIgnore keeps this derived value out of JSON.
	 */
	@JsonIgnore
	public boolean isOpen() {
		return closeTime == null || closeTime == 0;
	}

	public boolean isFiscal() {
		return fiscal;
	}


	/**
	 * A non-static inner class, so every instance holds a hidden reference to its enclosing Shift,
	 * and Java serialization of a Payments writes that Shift too.
	 */
	public class Payments implements IShift.IPayments {

		/**
		 * Must stay fixed so Payments bytes already stored in the cashPayments and cardPayments
		 * columns still deserialize.
		 */
		private static final long serialVersionUID = -3555630732796741848L;

		@DatabaseField(columnName = "receiptsTotal", dataType = DataType.BIG_DECIMAL)
		@JsonProperty("receiptsTotal")
		private BigDecimal receiptsTotal = BigDecimal.ZERO;

		@DatabaseField(columnName = "receiptsNum", dataType = DataType.INTEGER)
		@JsonProperty("receiptsNum")
		private int receiptsNum = 0;

		@DatabaseField(columnName = "refundsTotal", dataType = DataType.BIG_DECIMAL)
		@JsonProperty("refundsTotal")
		private BigDecimal refundsTotal = BigDecimal.ZERO;

		@DatabaseField(columnName = "refundsNum", dataType = DataType.INTEGER)
		@JsonProperty("refundsNum")
		private int refundsNum = 0;

		@Override
		public BigDecimal getReceiptsTotal() {
			return receiptsTotal;
		}

		@Override
		public void setReceiptsTotal(BigDecimal receiptsTotal) {
			this.receiptsTotal = receiptsTotal;
		}

		@Override
		public int getReceiptsNum() {
			return receiptsNum;
		}

		@Override
		public void setReceiptsNum(int receiptsNum) {
			this.receiptsNum = receiptsNum;
		}

		@Override
		public BigDecimal getRefundsTotal() {
			return refundsTotal;
		}

		@Override
		public void setRefundsTotal(BigDecimal refundsTotal) {
			this.refundsTotal = refundsTotal;
		}

		@Override
		public int getRefundsNum() {
			return refundsNum;
		}

		@Override
		public void setRefundsNum(int refundsNum) {
			this.refundsNum = refundsNum;
		}

		/**
		 * Prints the four values in field order, e.g. Payments{receiptsTotal=0, receiptsNum=0,
		 * refundsTotal=0, refundsNum=0} for a new instance.
		 */
		@Override
		public String toString() {
			return "Payments{" +
					"receiptsTotal=" + receiptsTotal +
					", receiptsNum=" + receiptsNum +
					", refundsTotal=" + refundsTotal +
					", refundsNum=" + refundsNum +
					'}';
		}
	}
}
