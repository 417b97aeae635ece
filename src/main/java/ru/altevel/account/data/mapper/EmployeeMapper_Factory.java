package ru.altevel.account.data.mapper;

import dagger.internal.Factory;

public final class EmployeeMapper_Factory implements Factory<EmployeeMapper> {
  @Override
  public EmployeeMapper get() {
    return newInstance();
  }

  public static EmployeeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmployeeMapper newInstance() {
    return new EmployeeMapper();
  }

  private static final class InstanceHolder {
    private static final EmployeeMapper_Factory INSTANCE = new EmployeeMapper_Factory();
  }
}
