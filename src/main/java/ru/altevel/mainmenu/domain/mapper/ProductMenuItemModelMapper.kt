/*
 * Declares an injectable mapper class that has no members or behaviour.
 */
package ru.altevel.mainmenu.domain.mapper

import javax.inject.Inject

class ProductMenuItemModelMapper @Inject constructor()
