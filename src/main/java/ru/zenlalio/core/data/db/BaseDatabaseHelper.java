/*
 * Keeps the list of model classes whose tables the app database holds and applies one bulk
 * operation to each: create on first open, clear on demand, or drop and recreate. After each pass
 * fillDatabase seeds payment scripts through the PaymentScript DAO while holding a read-write
 * connection. An SQLException stops the pass at the failing class and is only logged, so callers
 * receive no such exception, later classes in the list are left untouched and seeding is skipped.
 */
package ru.zenlalio.core.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;
import com.altevel.beertap.data.db.model.BeerTap;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.zenlalio.shift.data.db.model.Shift;
import ru.zenlalio.shift.data.db.model.ShiftCounter;
import ru.altevel.account.data.db.model.Employee;
import ru.altevel.account.data.db.model.SellPoint;
import ru.altevel.account.data.db.model.User;
import ru.altevel.appointment.data.db.model.Appointment;
import ru.altevel.base.data.db.model.MonitoringEvent;
import ru.altevel.base.data.db.utils.IDatabaseHelper;
import ru.altevel.base.data.prefs.SyncPreferences;
import ru.altevel.clients.data.db.model.CashBoxClient;
import ru.altevel.kirgizia.data.model.db.KirgiziaPosition;
import ru.altevel.kirgizia.data.model.db.KirgiziaSt;
import ru.altevel.kirgizia.data.model.db.KirgiziaVat;
import ru.altevel.loyalty.data.db.model.CumulativeThresholdLinkDatabaseModel;
import ru.altevel.loyalty.data.db.model.LoyaltyCampaign;
import ru.altevel.loyalty.data.db.model.LoyaltyCampaignSellPoint;
import ru.altevel.loyalty.data.db.model.LoyaltyCard;
import ru.altevel.loyalty.data.db.model.LoyaltyCardCategory;
import ru.altevel.loyalty.data.db.model.LoyaltyCardDiscountValue;
import ru.altevel.loyalty.data.db.model.LoyaltyIdsLinkDatabaseModel;
import ru.altevel.loyalty.data.prefs.LoyaltyPreferencesHelper;
import ru.altevel.mainmenu.data.db.model.Expertise;
import ru.altevel.mainmenu.data.db.model.MarkingData;
import ru.altevel.mainmenu.data.db.model.MarkingRules;
import ru.altevel.mainmenu.data.db.model.Menu;
import ru.altevel.mainmenu.data.db.model.MenuCategory;
import ru.altevel.mainmenu.data.db.model.MenuItem;
import ru.altevel.mainmenu.data.db.model.MenuItemMenuItem;
import ru.altevel.mainmenu.data.db.model.MenuModifier;
import ru.altevel.mainmenu.data.db.model.MenuModifierGroup;
import ru.altevel.mainmenu.data.db.model.MenuModifierGroupLink;
import ru.altevel.mainmenu.data.db.model.MenuProduct;
import ru.altevel.mainmenu.data.db.model.MenuProductMenuModifierGroupLink;
import ru.altevel.mainmenu.data.db.model.ProductUnit;
import ru.altevel.mainmenu.data.db.model.ProductVariation;
import ru.altevel.mainmenu.data.db.model.ProductVariationTaxValue;
import ru.altevel.mainmenu.data.db.model.Service;
import ru.altevel.mainmenu.data.db.model.Specialist;
import ru.altevel.mainmenu.data.db.model.SpecialistExpertiseLink;
import ru.altevel.mainmenu.data.db.model.SpecialistSchedules;
import ru.altevel.mainmenu.data.db.model.Supplier;
import ru.altevel.notification.data.db.model.UserNotification;
import ru.altevel.order.data.db.model.Order;
import ru.altevel.order.data.db.model.OrderCancelReason;
import ru.altevel.order.data.db.model.OrderItem;
import ru.altevel.order.data.db.model.OrderItemFiscals;
import ru.altevel.order.data.db.model.OrderItemForWorkshop;
import ru.altevel.order.data.db.model.OrderItemService;
import ru.altevel.order.data.db.model.OrderType;
import ru.altevel.order.data.db.model.OrderWithdrawReason;
import ru.altevel.order.data.db.model.QrcTips;
import ru.altevel.payment.data.db.dao.PaymentScriptDao;
import ru.altevel.payment.data.db.model.ElectronicReceipt;
import ru.altevel.payment.data.db.model.HistoricalTimeStamp;
import ru.altevel.payment.data.db.model.PaymentOperation;
import ru.altevel.payment.data.db.model.PaymentScript;
import ru.altevel.payment.data.db.model.PrinterPaymentError;
import ru.altevel.payment.data.db.model.QrcData;
import ru.altevel.settings.data.db.model.Workshop;
import ru.altevel.tables.data.db.model.Board;
import ru.altevel.tables.data.db.model.Room;
import ru.altevel.transport.data.db.model.TransportNumber;

import timber.log.Timber;

public abstract class BaseDatabaseHelper extends OrmLiteSqliteOpenHelper implements IDatabaseHelper {

	private final static String TAG = "BaseDatabaseHelper";

	/**
	 * Wrapped in an ArrayList because Arrays.asList alone is fixed-size; the copy lets subclasses
	 * add model classes that every later create, clear and recreate pass then covers, in list
	 * order. The Shift here is the shift module's model, not the deprecated syncV2 class.
	 */
	protected List<Class> baseClasses = new ArrayList<>(Arrays.asList(
			Appointment.class,
			BeerTap.class,
			CashBoxClient.class,
			CumulativeThresholdLinkDatabaseModel.class,
			ElectronicReceipt.class,
			Employee.class,
			Expertise.class,
			HistoricalTimeStamp.class,
			LoyaltyCampaign.class,
			LoyaltyCampaignSellPoint.class,
			LoyaltyCard.class,
			LoyaltyCardCategory.class,
			LoyaltyCardDiscountValue.class,
			LoyaltyIdsLinkDatabaseModel.class,
			MarkingData.class,
			MarkingRules.class,
			Menu.class,
			MenuCategory.class,
			MenuItem.class,
			MenuItemMenuItem.class,
			MenuModifier.class,
			MenuModifierGroup.class,
			MenuModifierGroupLink.class,
			MenuProduct.class,
			MenuProductMenuModifierGroupLink.class,
			Order.class,
			OrderCancelReason.class,
			OrderItem.class,
			OrderItemFiscals.class,
			OrderItemService.class,
			OrderType.class,
			OrderWithdrawReason.class,
			PaymentOperation.class,
			PaymentScript.class,
			PrinterPaymentError.class,
			ProductUnit.class,
			ProductVariation.class,
			ProductVariationTaxValue.class,
			SellPoint.class,
			Service.class,
			Specialist.class,
			SpecialistExpertiseLink.class,
			SpecialistSchedules.class,
			Shift.class,
			ShiftCounter.class,
			Supplier.class,
			TransportNumber.class,
			User.class,
			UserNotification.class,
			Workshop.class,
			Board.class,
			Room.class,
			OrderItemForWorkshop.class,
			KirgiziaVat.class,
			KirgiziaSt.class,
			KirgiziaPosition.class,
			MonitoringEvent.class,
			QrcData.class,
			QrcTips.class
	));

	/**
	 * Set only by the five-argument constructor; with the three-argument one it stays null.
	 */
	private LoyaltyPreferencesHelper loyaltyPreferencesHelper;
	private SyncPreferences syncPreferences;

	public BaseDatabaseHelper(Context context, String databaseName, int databaseVersion) {
		super(context, databaseName, null, databaseVersion);
	}

	public BaseDatabaseHelper(Context context, String databaseName, int databaseVersion,
	                          LoyaltyPreferencesHelper loyaltyPreferencesHelper,
	                          SyncPreferences syncPreferences) {
		super(context, databaseName, null, databaseVersion);
		this.loyaltyPreferencesHelper = loyaltyPreferencesHelper;
		this.syncPreferences = syncPreferences;
	}

	/**
	 * Delegates to the loyalty preferences, so it throws NullPointerException when the helper was
	 * built with the three-argument constructor.
	 */
	public void setLoyaltyMigrationProcessed(boolean processed) {
		loyaltyPreferencesHelper.setLoyaltyMigrationProcessed(processed);
	}

	/**
	 * Called by the framework when the database file is first created. Tables are created one at a
	 * time; if the third class fails, the rest are never created and seeding is skipped, with the
	 * error only logged.
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class item : baseClasses) {
				TableUtils.createTable(connectionSource, item);
			}
			fillDatabase();
		} catch (SQLException e) {
			Timber.tag(getClass().getSimpleName()).e(e, "error creating table");
		}
	}

	private void fillDatabase() throws SQLException {
		// The connection is taken before seeding and released in finally, so it is returned even
		// when the DAO call fails; failing to obtain it throws SQLException to the calling pass.
		DatabaseConnection connection = connectionSource.getReadWriteConnection("t_payment_script");
		try {
			PaymentScriptDao paymentScriptDao = getDao(PaymentScript.class);
			paymentScriptDao.createPaymentScripts();
		} catch (Throwable e) {
			Timber.tag(getClass().getSimpleName()).e(e);
		} finally {
			connectionSource.releaseConnection(connection);
		}
	}

	/**
	 * Empties every registered table but keeps the schema, then reseeds so the payment scripts
	 * exist again after the wipe.
	 */
	@Override
	public void clearDataBase() {
		try {
			for (Class item : baseClasses) {
				TableUtils.clearTable(connectionSource, item);
			}
			fillDatabase();
		} catch (SQLException e) {
			Timber.tag(getClass().getSimpleName()).e(e, "error clear table");
		}
	}

	@Override
	public void recreateDatabase() {
		try {
			for (Class item : baseClasses) {
				// ignoreErrors true skips a table that does not exist instead of throwing, so a
				// class added to the list after the database was created is still recreated. Drop
				// and create run per class, so a failure leaves earlier classes recreated and
				// later ones unchanged.
				TableUtils.dropTable(connectionSource, item, true);
				TableUtils.createTable(connectionSource, item);
			}
			fillDatabase();
		} catch (SQLException e) {
			Timber.tag(getClass().getSimpleName()).e(e, "error creating table");
		}
	}

	@Override
	public List<Class> getAllModels() {
		return baseClasses;
	}
}
