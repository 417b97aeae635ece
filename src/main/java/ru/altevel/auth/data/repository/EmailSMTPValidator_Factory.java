/*
 * Builds EmailSMTPValidator objects for Dagger. Each one wraps an AndroidMxRecordsDataSource taken
 * from the injected provider, and get() hands that source to newInstance.
 */
package ru.altevel.auth.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altevel.auth.data.network.datasource.AndroidMxRecordsDataSource;

public final class EmailSMTPValidator_Factory implements Factory<EmailSMTPValidator> {
  private final Provider<AndroidMxRecordsDataSource> androidMxRecordsProvider;

  public EmailSMTPValidator_Factory(
      Provider<AndroidMxRecordsDataSource> androidMxRecordsProvider) {
    this.androidMxRecordsProvider = androidMxRecordsProvider;
  }

  @Override
  public EmailSMTPValidator get() {
    // A new validator is built per call. Whether two validators share one data source depends only
    // on what the provider returns, since this factory keeps no instance of its own.
    return newInstance(androidMxRecordsProvider.get());
  }

  public static EmailSMTPValidator_Factory create(
      Provider<AndroidMxRecordsDataSource> androidMxRecordsProvider) {
    return new EmailSMTPValidator_Factory(androidMxRecordsProvider);
  }

  public static EmailSMTPValidator newInstance(AndroidMxRecordsDataSource androidMxRecords) {
    return new EmailSMTPValidator(androidMxRecords);
  }
}
