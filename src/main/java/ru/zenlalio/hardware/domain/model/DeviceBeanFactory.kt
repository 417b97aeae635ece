package ru.zenlalio.hardware.domain.model

/**
 * DeviceBeanFactory создает бины с нужными данными согласно типу требуемого продукта
 *
 */
class DeviceBeanFactory {

    enum class DeviceBeanType {
        ATOL_DKKT10_PRINTER
    }

    companion object {
        const val DKKT10_PACKAGE_NAME = "ru.obvonex.drivers10.service"

        /**
         * Логика публичного метода, который возвращает бин с данными
         * на основании типа создаваемого бина
         */
        @JvmStatic
        fun create(deviceBeanType: DeviceBeanType): DeviceBean {
            // The when is exhaustive over DeviceBeanType, so a new enum entry will not compile
            // until it gets a branch here.
            return when (deviceBeanType) {
                DeviceBeanType.ATOL_DKKT10_PRINTER -> {
                    val drPrinter = DeviceBean.newInstance()
                    drPrinter.iface = DeviceInterface.INTERNAL
                    drPrinter.deviceId = DKKT10_PACKAGE_NAME
                    drPrinter.name = "АТОЛ драйвер ККМ"
                    drPrinter.protocol = "ATOL_V3_FULL"
                    drPrinter.type = "fiscal"
                    // Replaces the default of 4 feed lines, and belt width 32 replaces the default
                    // 0.
                    drPrinter.bottomFeedInLines = 7
                    drPrinter.beltWidth = 32
                    drPrinter
                }
            }
        }
    }
}
