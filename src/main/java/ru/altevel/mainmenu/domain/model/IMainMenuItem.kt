/*
 * Combines the identity, price, image and variation contracts into one main menu item type.
 */
package ru.altevel.mainmenu.domain.model

interface IMainMenuItem : IMenuItem, IPriceMenuItem, IImageMenuItem, IVariationsMenuItem
