/*
 * Builds PrintHelper objects, which need no dependencies. Every create call returns the same
 * shared factory object.
 */
package ru.altevel.fiscal.domain.helper;

import dagger.internal.Factory;

public final class PrintHelper_Factory implements Factory<PrintHelper> {
  @Override
  public PrintHelper get() {
    return newInstance();
  }

  public static PrintHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrintHelper newInstance() {
    return new PrintHelper();
  }

  /**
   * The JVM initializes this holder class on first use of INSTANCE, so the shared factory is
   * created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final PrintHelper_Factory INSTANCE = new PrintHelper_Factory();
  }
}
