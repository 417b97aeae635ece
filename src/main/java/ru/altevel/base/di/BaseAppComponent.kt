/*
 * Empty marker type that providers expose as the application's dependency component.
 */
package ru.altevel.base.di

interface BaseAppComponent
