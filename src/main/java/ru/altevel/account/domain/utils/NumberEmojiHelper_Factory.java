/*
 * Supplies Dagger with a fresh NumberEmojiHelper on every get() call, through one shared factory
 * object.
 */
package ru.altevel.account.domain.utils;

import dagger.internal.Factory;

public final class NumberEmojiHelper_Factory implements Factory<NumberEmojiHelper> {
  @Override
  public NumberEmojiHelper get() {
    return newInstance();
  }

  public static NumberEmojiHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumberEmojiHelper newInstance() {
    return new NumberEmojiHelper();
  }

  /**
   * Lazy holder: the JVM builds INSTANCE on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NumberEmojiHelper_Factory INSTANCE = new NumberEmojiHelper_Factory();
  }
}
