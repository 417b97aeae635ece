/*
 * Supplies Base64Encoder objects to Dagger: get and newInstance build a new encoder on each call,
 * and create returns one shared factory.
 */
package ru.altevel.base.utils.base64;

import dagger.internal.Factory;

public final class Base64Encoder_Factory implements Factory<Base64Encoder> {
  @Override
  public Base64Encoder get() {
    return newInstance();
  }

  public static Base64Encoder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Base64Encoder newInstance() {
    return new Base64Encoder();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final Base64Encoder_Factory INSTANCE = new Base64Encoder_Factory();
  }
}
