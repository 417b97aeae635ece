/*
 * Stores app-wide values in the private SharedPreferences file named Main: update info, shift and
 * current-order UUIDs, report timestamps, a JSON map of per-account balances and several boolean
 * flags. Each method reads or writes its key through the one SharedPreferences handle opened in
 * the constructor. Most writes use apply(), which updates memory at once and disk later, while the
 * balance writes use commit(). Two counters, the order number and the receipt suffix, advance when
 * read and persist the new value, so calling those getters changes state.
 */
package ru.altevel.base.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

/**
 * Holds no cached data besides the SharedPreferences handle, so two instances built on the same
 * Context read and write the same stored values.
 */
@Deprecated
public class PreferencesManager {

    /**
     * The file name given to getSharedPreferences; changing it points the class at a different,
     * empty store and leaves earlier values unreachable.
     */
    private static final String PREFERENCES_STORAGE = "Main";

    private static final String HISTORICAL_DATA_IS_LOADING = "HISTORICAL_DATA_IS_LOADING";
    /**
     * The stored key string differs from the constant name, so anything reading this flag by raw
     * key must use the string value.
     */
    private static final String INITIAL_DATA_LOADED = "NEW_INITIAL_DATA_LOADED";

    private static final String EXT_ID = "EXT_ID";
    private static final String LAST_X_REPORT_TIME = "LAST_X_REPORT_TIME";
    private static final String LAST_Z_REPORT_TIME = "LAST_Z_REPORT_TIME";
    private static final String LAST_ORDER_NUMBER = "LAST_ORDER_NUMBER";
    private static final String BALANCES = "BALANCES";
    private static final String VAT_COMMENT = "VAT_COMMENT";
    private static final String APP_UPDATE_URL = "APP_UPDATE_URL";
    /**
     * Also stored under a key that differs from the constant name.
     */
    private static final String APP_UPDATE_VERSION_NAME = "APP_UPDATE_VERSION";
    private static final String APP_UPDATE_VERSION_CODE = "APP_UPDATE_VERSION_CODE";

    private static final String SHIFT_ID = "SHIFT_ID";
    private static final String CURRENT_ORDER_ID = "CURRENT_ORDER_ID";

    private static final String SHIFT_TIME_IS_UP = "SHIFT_TIME_IS_UP";
    private static final String SHIFT_OVER_TIME = "SHIFT_OVER_TIME";

    private static final String INITIAL_COUNT = "INITIAL_COUNT";

    private static final String APP_CRASH = "APP_CRASH";
    private static final boolean DEFAULT_APP_CRASH = false;

    private static final String CURRENT_APP_VERSION_CODE = "CURRENT_APP_VERSION_CODE";
    private static final String SINGLE_APP_SPLASH_SCREEN_SHOWED = "SINGLE_APP_SPLASH_SCREEN_SHOWED";
    private static final String SINGLE_APP_MIGRATION_DONE = "SINGLE_APP_MIGRATION_DONE";

    public static final String DEFAULT_ROOT_URL = "https://portal.example";

    /**
     * Sentinel for "no initial count stored", since getInt returns it when the key is absent.
     */
    private static final int EMPTY_VALUE = 0;

    private final SharedPreferences sharedPreferences;

    public PreferencesManager(Context context) {
        // MODE_PRIVATE limits the file to this app.
        this.sharedPreferences = context.getSharedPreferences(PREFERENCES_STORAGE, Context.MODE_PRIVATE);
    }

    public void setAppUpdateUrl(String url) {
        sharedPreferences.edit().putString(APP_UPDATE_URL, url).apply();
    }

    public String getAppUpdateUrl() {
        return sharedPreferences.getString(APP_UPDATE_URL, "");
    }

    public void setAppUpdateVersion(String version) {
        sharedPreferences.edit().putString(APP_UPDATE_VERSION_NAME, version).apply();
    }

    public String getAppUpdateVersion() {
        return sharedPreferences.getString(APP_UPDATE_VERSION_NAME, "");
    }

    public void setAppUpdateVersionCode(int version) {
        sharedPreferences.edit().putInt(APP_UPDATE_VERSION_CODE, version).apply();
    }

    public int getAppUpdateVersionCode() {
        // A result of -1 means no update version code has been stored.
        return sharedPreferences.getInt(APP_UPDATE_VERSION_CODE, -1);
    }

    public void saveLastShiftId(UUID shiftId) {
        // A null shift is persisted as an empty string, which getLastShiftId maps back to null.
        if(shiftId == null){
            getPreferences().edit().putString(SHIFT_ID, "").apply();
        } else {
            getPreferences().edit().putString(SHIFT_ID, shiftId.toString()).apply();
        }
    }

    public UUID getLastShiftId() {
        String shiftId = getPreferences().getString(SHIFT_ID, "");

        if (shiftId.equals("")) return null;

        // Stored text that is not a valid UUID makes fromString throw IllegalArgumentException.
        return UUID.fromString(shiftId);
    }

    public void clearOrderNumber() {
        // After this reset, the next getLastOrderNumber call returns 1.
        getPreferences().edit().putInt(LAST_ORDER_NUMBER, 0).apply();
    }

    /**
     * Despite the getter name, it advances the stored counter and returns the new value, cycling 0
     * to 999: a stored 5 returns and saves 6, a stored 999 returns and saves 0, so each call uses
     * up a number.
     */
    public int getLastOrderNumber() {
        int lastNumber = sharedPreferences.getInt(LAST_ORDER_NUMBER, 0);
        if (lastNumber == 999) lastNumber = 0;
        else lastNumber++;

        getPreferences().edit().putInt(LAST_ORDER_NUMBER, lastNumber).apply();
        return lastNumber;
    }

    /**
     * Reads the counter without advancing it, unlike getLastOrderNumber.
     */
    public int getLastOrderNumberForTests() {
        return sharedPreferences.getInt(LAST_ORDER_NUMBER, 0);
    }

    /**
     * Treats a stored 0 as unset, so the first call saves defaultCount and later calls return it;
     * because 0 and an absent key look the same, a defaultCount of 0 is rewritten on every call.
     */
    public int getInitialCount(int defaultCount) {
        int count = getPreferences().getInt(INITIAL_COUNT, EMPTY_VALUE);
        if (count == EMPTY_VALUE) {
            getPreferences().edit().putInt(INITIAL_COUNT, defaultCount).apply();
            count = defaultCount;
        }
        return count;
    }

    public boolean isInitialDataLoaded() {
        return getPreferences().getBoolean(INITIAL_DATA_LOADED, false);
    }

    public void setInitialDataLoaded(boolean isLoaded) {
        getPreferences().edit().putBoolean(INITIAL_DATA_LOADED, isLoaded).apply();
    }

    public boolean getHistoricalRequestInProgress() {
        return getPreferences().getBoolean(HISTORICAL_DATA_IS_LOADING, false);
    }

    /**
     * Synchronized so two threads using this instance cannot read the same counter before either
     * writes it back; apply() updates the in-memory value immediately, so the next call sees the
     * new counter even before the disk write.
     */
    public synchronized String getNewReceiptId() {
        /*
         * Формат номера:
         * [6 цифр RND]+[количество дней, прошедших с 1 января 2015]+[000]
         */
        int extIdValue = getPreferences().getInt(EXT_ID, 0);
        extIdValue++;
        // Wraps from 1000 back to 1, so the suffix stays three digits and is never 000; a stored
        // 41 becomes 42 and is formatted as "042".
        if (extIdValue == 1000) extIdValue = 1;
        getPreferences().edit().putInt(EXT_ID, extIdValue).apply();

        // Joins six random digits, the day count and the padded counter, for example "004207" +
        // "3650" + "042".
        return getRandomSix() + getDaysCode() + String.format("%03d", extIdValue);
    }

    private static String getDaysCode() {
        // Elapsed milliseconds from the fixed epoch constant up to the current time.
        long days = Calendar.getInstance().getTime().getTime() - 1420070400000L;  // 1 января 2015 c 00:00:00 в милисекундах
        if (days <= 0) days = 1420070400000L;
        // Whole days elapsed: 172800000 ms divided by 86400000 gives 2, formatted as "0002"; %04d
        // pads but never truncates, so a count of 10000 or more produces five digits and a longer
        // id.
        days = days / 86400000;
        return String.format("%04d", (int) days);  // 1 день - это 86400000 милисекунд
    }

    private static String getRandomSix() {
        // nextInt(1000000) yields 0 to 999999, padded to six digits, so 4207 becomes "004207".
        return String.format("%06d", new Random().nextInt(1000000));
    }

    public long getLastXreportTime() {
        // A value of 0 means no report time has been stored.
        return getPreferences().getLong(LAST_X_REPORT_TIME, 0);
    }

    public long getLastZreportTime() {
        return getPreferences().getLong(LAST_Z_REPORT_TIME, 0);
    }

    public void setLastXreportTime(long time) {
        getPreferences().edit().putLong(LAST_X_REPORT_TIME, time).apply();
    }

    public void setLastZreportTime(long time) {
        getPreferences().edit().putLong(LAST_Z_REPORT_TIME, time).apply();
    }

    public void setCurrentOrderId(UUID orderId) {
        // A null UUID is written as null, which putString treats as removing the key, so
        // getCurrentOrderId then returns null.
        String orderIdString = orderId == null ? null : orderId.toString();
        getPreferences().edit().putString(CURRENT_ORDER_ID, orderIdString).apply();
    }

    public UUID getCurrentOrderId() {
        String orderId = getPreferences().getString(CURRENT_ORDER_ID, null);
        // Malformed stored text makes fromString throw instead of returning null.
        return orderId != null ? UUID.fromString(orderId) : null;
    }

    /**
     * Parses the whole balance map from JSON on every call and returns the entry for accountId; a
     * missing key, an empty string or an unknown account all give null.
     */
    public BigDecimal getBalance(UUID accountId) {
        String balances = getPreferences().getString(BALANCES, null);
        if (balances == null) return null;

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic map type, so Gson restores keys as
        // UUID and values as BigDecimal instead of strings and doubles.
        Type type = new TypeToken<HashMap<UUID, BigDecimal>>() {
        }.getType();
        if (balances.isEmpty()) return null;
        HashMap<UUID, BigDecimal> map = gson.fromJson(balances, type);

        return map.get(accountId);
    }

    /**
     * Read-modify-write of the full JSON map: it loads the map, adds or replaces this account's
     * entry and writes the whole map back, so other accounts' balances are kept.
     */
    public void setBalance(UUID accountId, BigDecimal balance) {
        String balances = getPreferences().getString(BALANCES, null);

        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<UUID, BigDecimal>>() {
        }.getType();
        HashMap<UUID, BigDecimal> map = balances == null ? new HashMap<>() : gson.fromJson(balances, type);
        map.put(accountId, balance);

        balances = gson.toJson(map);
        // commit() writes synchronously on the calling thread, unlike the apply() calls elsewhere
        // in this class.
        getPreferences().edit().putString(BALANCES, balances).commit();
    }

    public void clrBalance() {
        // Writing null removes the key, so getBalance returns null for every account afterwards.
        getPreferences().edit().putString(BALANCES, null).commit();
    }

    public void saveVatComment(String text) {
        getPreferences().edit().putString(VAT_COMMENT, text).apply();
    }

    public String getVatComment() {
        // Returns an empty string when no comment has been saved.
        return getPreferences().getString(VAT_COMMENT, "");
    }

    public void setQaslAppWasCrashed(boolean wasCrashed) {
        getPreferences().edit().putBoolean(APP_CRASH, wasCrashed).apply();
    }

    public boolean getQaslAppWasCrashed() {
        return getPreferences().getBoolean(APP_CRASH, DEFAULT_APP_CRASH);
    }

    /**
     * Stores the given long unchanged under the shift-time-is-up key; reads default to 0.
     */
    public void setShiftTimeIsUp(long shiftId) {
        getPreferences().edit().putLong(SHIFT_TIME_IS_UP, shiftId).apply();
    }

    public long getShiftTimeIsUp() {
        return getPreferences().getLong(SHIFT_TIME_IS_UP, 0);
    }

    public void setShiftOverTime( boolean flag) {
        getPreferences().edit().putBoolean(SHIFT_OVER_TIME, flag).apply();
    }

    public boolean getShiftOverTime() {
        return getPreferences().getBoolean(SHIFT_OVER_TIME, false);
    }

    /**
     * Returns the same field used directly elsewhere in the class, so both access styles read and
     * write identical data.
     */
    private SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    // ------------------------------- single -----------------------------------

    public int getAppVersionCode() {
        // Returns -1 until saveAppVersionCode has been called.
        return sharedPreferences.getInt(CURRENT_APP_VERSION_CODE, -1);
    }

    public void saveAppVersionCode(int version) {
        sharedPreferences.edit().putInt(CURRENT_APP_VERSION_CODE, version).apply();
    }

    public boolean getSingleAppSplashShowed() {
        return sharedPreferences.getBoolean(SINGLE_APP_SPLASH_SCREEN_SHOWED, false);
    }

    public void setSingleAppSplashShowed(boolean flag) {
        sharedPreferences.edit().putBoolean(SINGLE_APP_SPLASH_SCREEN_SHOWED, flag).apply();
    }

    /**
     * Stays false until setSingleAppMigrationDone(true) is called.
     */
    public boolean getSingleAppMigrationDone() {
        return sharedPreferences.getBoolean(SINGLE_APP_MIGRATION_DONE, false);
    }

    public void setSingleAppMigrationDone(boolean flag) {
        sharedPreferences.edit().putBoolean(SINGLE_APP_MIGRATION_DONE, flag).apply();
    }
}
