/*
 * Application class adding nothing beyond MultiDexApplication's multidex setup.
 */
package ru.altevel.base.presentation.application

import androidx.multidex.MultiDexApplication

class EmptyApplication : MultiDexApplication()
