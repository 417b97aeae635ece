package ru.altevel.mainmenu.domain.datamatrix.parsers;

import dagger.internal.Factory;

/**
 * Every get() builds a separate PhotoEquipmentDataMatrixParser via newInstance(), so no instance
 * is shared. create() returns one factory, built lazily by the nested holder class.
 */
public final class PhotoEquipmentDataMatrixParser_Factory implements Factory<PhotoEquipmentDataMatrixParser> {
  @Override
  public PhotoEquipmentDataMatrixParser get() {
    return newInstance();
  }

  public static PhotoEquipmentDataMatrixParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhotoEquipmentDataMatrixParser newInstance() {
    return new PhotoEquipmentDataMatrixParser();
  }

  private static final class InstanceHolder {
    private static final PhotoEquipmentDataMatrixParser_Factory INSTANCE = new PhotoEquipmentDataMatrixParser_Factory();
  }
}
