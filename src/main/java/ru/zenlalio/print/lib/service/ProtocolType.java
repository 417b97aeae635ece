package ru.zenlalio.print.lib.service;

/**
 * AsyncPrintManager only checks that this is non-null; command building ignores the value.
 */
public enum ProtocolType {
    //Штрих
    FR_SHTRIH,

    ESC_POS,

    DTR_DSR,

    //Атол (отрезчик поддерживается)
    ATOL_CUT_SUPPORTED,

    //Атол (отрезчик отсутствует)
    ATOL_CUT_NOT_SUPPORTED,

    //Атол, версия протокола 3
    ATOL_VERSION_3,

    //Атол Журнал
    ATOL_V3_FULL,

    FKZ,

    //Вики-Принт
    VIKI;
}
