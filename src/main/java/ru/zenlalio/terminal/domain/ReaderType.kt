/*
 * Lists the kinds of card reader a Terminal reports through getType.
 */
package ru.zenlalio.terminal.domain

enum class ReaderType {
    NotSpecified,
    StandalonePos,
    IngenicoICMP,
    PayMe,
    DualConnector,
    InjenicoTermial,
    SberbankTerminal,
    Castles,
    InjenicoTermialMulipos,
    SigmaPay,
    UcsTerminal,
    SkyPos,
}
