package ru.altevel.mainmenu.presentation.menu.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.tabs.TabLayout

import ru.altevel.base.presentation.ui.extensions.getColorRes
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.extensions.viewVisible
import ru.altevel.mainmenu.R

/**
 * Утилитный класс для работы иконками нижнего меню.
 */
object TabLayoutUtil {

    /**
     * Метод построения иконки на основе активного состояния
     * @param context [Context] контекст для создания view
     * @param icon - ресурс иконки
     * @param isActive признак активности пункта меню
     * @param isLockedBySubscription признак блокировки пункта меню подпиской
     */
    @JvmStatic
    fun getTabImageView(context: Context, @DrawableRes icon: Int, isActive: Boolean, isLockedBySubscription: Boolean = false): View {
        // Inflated without a parent, so the layout root's own layout_* attributes are ignored and
        // the tab container sizes the view.
        val result = LayoutInflater.from(context).inflate(R.layout.item_main_menu_tab, null, false)
        // updateImage hides the lock badge, so the locked alpha and badge must be applied after
        // it.
        updateImage(result, icon, isActive, isLockedBySubscription)
        if (isLockedBySubscription) {
            result.findViewById<ImageView?>(R.id.tabImageView)?.alpha = 0.3f
            result.findViewById<ImageView?>(R.id.tabLockerView)?.viewVisible()
        }
        result.tag = icon
        return result
    }

    /**
     * Метод обновления иконки нижней навигации
     * @param tab - таб
     * @param icon - ресурс иконки
     * @param isActive - признак активности
     * @param isLockedBySubscription - признак блокировки пункта меню подпиской
     */
    @JvmStatic
    fun updateTabImageView(tab: TabLayout.Tab?, @DrawableRes icon: Int, isActive: Boolean, isLockedBySubscription: Boolean = false) {
        // A null tab, or one without a custom view, is left unchanged.
        tab?.customView?.let {
            updateImage(it, icon, isActive, isLockedBySubscription)
            if (isLockedBySubscription) {
                it.findViewById<ImageView?>(R.id.tabImageView)?.alpha = 0.3f
                it.findViewById<ImageView?>(R.id.tabLockerView)?.viewVisible()
            }
        }
    }

    /**
     * Метод обновления иконки
     * @param view - view в которой будет переустановлена иконка
     * @param drawableId - ресурс иконки
     * @param isActive - признак активности пункта
     * @param isLocked - признак блокировки пункта
     */
    private fun updateImage(view: View, @DrawableRes drawableId: Int, isActive: Boolean, isLocked: Boolean = false) {
        val icon = view.findViewById<ImageView?>(R.id.tabImageView)
        val lockerView = view.findViewById<ImageView?>(R.id.tabLockerView)
        // The badge starts hidden. Only the locked branch in the callers shows it again.
        lockerView?.viewGone()
        // A locked item always gets the inactive TextDark tint, even when it is active.
        @ColorInt val iconTint = if (isActive && !isLocked) {
            view.context.getColorRes(R.color.Accent)
        } else {
            view.context.getColorRes(R.color.TextDark)
        }
        // mutate() gives this drawable its own state, so the colour filter does not tint other
        // users of the same resource.
        val menuIcon = AppCompatResources.getDrawable(view.context, drawableId)
            ?.let { DrawableCompat.wrap(it) }
            ?.mutate()
        menuIcon?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            iconTint, BlendModeCompat.SRC_ATOP
        )
        // If the resource cannot be loaded, the ImageView keeps its previous image.
        menuIcon?.let { icon?.setImageDrawable(it) }
    }
}
