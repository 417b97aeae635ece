/*
 * Carries a public key, magic number, signature and software name under "softLockInit".
 */
package ru.zenlalio.print.lib.data.model

data class SoftLockInit(
    val publicKey: String,
    val magicNumber: String,
    val sign: String,
    val softName: String
) : BaseEntity("softLockInit")
