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
                    val DrPrinter = DeviceBean.newInstance()
                    DrPrinter.iface = DeviceInterface.INTERNAL
                    DrPrinter.deviceId = DKKT10_PACKAGE_NAME
                    DrPrinter.name = "АТОЛ драйвер ККМ"
                    DrPrinter.protocol = "ATOL_V3_FULL"
                    DrPrinter.type = "fiscal"
                    // Replaces the default of 4 feed lines, and belt width 32 replaces the default
                    // 0.
                    DrPrinter.bottomFeedInLines = 7
                    DrPrinter.beltWidth = 32
                    DrPrinter
                }
            }
        }
    }
}
