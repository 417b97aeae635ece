/*
 * Presents the order actions menu as a panel that slides up from the bottom. onCreate inflates the
 * layout and sets each item's visibility from the constructor flags. It also marks items locked by
 * a subscription, sizes the root view for the current orientation and measures it. show() places
 * the window and slides the panel up. dismiss() slides it down and closes the real dialog only
 * when that animation ends. Each item click starts the dismissal and reports the clicked view id
 * to menuItemListener.
 */
package ru.altevel.order.presentation.order.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

import ru.altevel.account.domain.SubscriptionHandler
import ru.altevel.account.domain.model.Subscription
import ru.altevel.account.domain.model.SubscriptionsState
import ru.altevel.base.domain.model.BusinessType
import ru.altevel.base.domain.model.SubscriptionStateModel
import ru.altevel.base.presentation.ui.extensions.clearDialogFlags
import ru.altevel.base.presentation.ui.extensions.enableImmersiveMode
import ru.altevel.base.presentation.ui.extensions.setSubscriptionBlockedState
import ru.altevel.base.presentation.ui.extensions.viewGone
import ru.altevel.base.presentation.ui.views.ImageTextView
import ru.altevel.order.R

class OrderMenuDialogFragment(
        context: Context,
        private val businessType: BusinessType,
        private val isCancelOrderPossible: Boolean,
        private val isWithdrawPossible: Boolean,
        private val isCommentExists: Boolean,
        private val isOrderSplitAvailable: Boolean,
        private val isCancelPrecheckPossible: Boolean,
        private val isAdvanceAvailable: Boolean,
        private val hasOffsetAdvance: Boolean,
        private val isEmptyOrder: Boolean,
        private val orderWriteOffSubscription: SubscriptionsState,
        private val checkPostponeSubscription: SubscriptionsState,
        private val menuItemListener: (Int) -> Unit
) : Dialog(context, true, null as DialogInterface.OnCancelListener?) {

    /**
     * Set in onCreate. slideUp and slideDown read its measuredHeight, so they depend on onCreate
     * having run first.
     */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent window background leaves only the layout's own panel visible, so the slide
        // reads as a panel moving rather than a whole window.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.fragment_order_menu)

        (findViewById<View>(R.id.add_comment) as ImageTextView).setTitle(
                context.getString(if (isCommentExists) R.string.order_menu_edit_comment else R.string.order_menu_comment)
        )

        rootView = findViewById(R.id.rootView)

        initMenuItemViewFor(R.id.add_comment, !isEmptyOrder)
        // An enabled subscription maps straight to Enabled. Any other state goes through
        // SubscriptionHandler, and only a Disabled result marks the item as blocked. Visibility
        // still follows the order flags alone.
        initMenuItemViewFor(R.id.order_defer, !isEmptyOrder, if (checkPostponeSubscription == SubscriptionsState.ENABLED) {
            SubscriptionStateModel.Enabled
        } else {
            SubscriptionHandler.handle(Subscription.CHECK_POSTPONE, checkPostponeSubscription)
        })
        initMenuItemViewFor(R.id.order_cancel, isCancelOrderPossible && !isEmptyOrder)
        initMenuItemViewFor(R.id.order_withdraw, isWithdrawPossible && !isEmptyOrder, if (orderWriteOffSubscription == SubscriptionsState.ENABLED) {
            SubscriptionStateModel.Enabled
        } else {
            SubscriptionHandler.handle(Subscription.ORDER_WRITE_OFF, orderWriteOffSubscription)
        })
        // Unlike the other items, the advance item is not hidden for an empty order, because an
        // empty order shows it with the "add advance" title.
        initMenuItemViewFor(R.id.set_off_advance, isAdvanceAvailable)

        // The empty-order check comes first. For example, isEmptyOrder = true with
        // hasOffsetAdvance = true still gives order_menu_add_advance.
        val menuItemAdvanceText = when {
            isEmptyOrder -> R.string.order_menu_add_advance
            hasOffsetAdvance -> R.string.order_menu_set_off_advance_edit
            else -> R.string.order_menu_set_off_advance
        }

        (findViewById<View>(R.id.set_off_advance) as ImageTextView)
                .setTitle(menuItemAdvanceText)

        // Only restaurants get the precheck-cancel and split items. For any other business type,
        // both views are hidden and get no click listener.
        if (businessType == BusinessType.RESTAURANT) {
            initMenuItemViewFor(R.id.orderCancelPrecheck, isCancelPrecheckPossible && !isEmptyOrder)
            initMenuItemViewFor(R.id.div_order, isOrderSplitAvailable && !isEmptyOrder)
        } else {
            findViewById<View>(R.id.orderCancelPrecheck)?.viewGone()
            findViewById<View>(R.id.div_order)?.viewGone()
        }

        // In portrait the panel fills the width. In landscape it takes the fixed right_panel_width
        // in pixels, which matches the END|BOTTOM gravity set in show().
        val width = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            val position = context.resources.getDimensionPixelSize(R.dimen.right_panel_width)

            position
        }
        rootView.layoutParams.width = width

        // Measuring with UNSPECIFIED specs gives the content's natural height. slideUp and
        // slideDown use that measuredHeight as their travel distance.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    }

    override fun show() {
        // These are reapplied on every show. A cancel from Back or an outside tap ends in
        // dismiss(), so it also plays the slide-down.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        enableImmersiveMode()
        super.show()
        // The not-focusable flag is cleared only after super.show(), so the shown window can take
        // focus and key input.
        clearDialogFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            window?.setGravity(Gravity.END or Gravity.BOTTOM)
        } else {
            window?.setGravity(Gravity.BOTTOM)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // The slide starts after super.show(), once rootView is attached to the visible window.
        slideUp()
    }

    // Окно закрывается после окончания анимации
    override fun dismiss() = slideDown()

    private fun slideUp() {
        // The panel starts measuredHeight below its place and moves up to 0 over 250 ms. For
        // example, a 600 px panel starts 600 px down. fillAfter keeps it at the final position.
        val slideAnimation = TranslateAnimation(0f, 0f, rootView.measuredHeight.toFloat(), 0f)
        slideAnimation.duration = 250
        slideAnimation.fillAfter = true
        slideAnimation.interpolator = AccelerateInterpolator()
        rootView.startAnimation(slideAnimation)
    }

    private fun slideDown() {
        // This is the reverse motion over 200 ms. fillAfter keeps the panel off screen until the
        // real dismissal below runs.
        val slideAnimation = TranslateAnimation(0f, 0f, 0f, rootView.measuredHeight.toFloat())
        slideAnimation.duration = 200
        slideAnimation.fillAfter = true
        slideAnimation.interpolator = DecelerateInterpolator()
        slideAnimation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Calls Dialog.dismiss directly. Calling the overridden dismiss() here would start
                // slideDown again instead of closing.
                super@OrderMenuDialogFragment.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        rootView.startAnimation(slideAnimation)
    }

    @SuppressLint("ClickableViewAccessibility")
    protected fun initMenuItemViewFor(id: Int, visible: Boolean, state: SubscriptionStateModel = SubscriptionStateModel.Enabled) {
        val menuItemView = findViewById<View>(id)
        menuItemView.visibility = if (visible) View.VISIBLE else View.GONE
        menuItemView.setOnClickListener {
            dismiss()
            menuItemListener.invoke(id)
        }

        if (state is SubscriptionStateModel.Disabled) {
            menuItemView.setSubscriptionBlockedState(state)
        }
    }
}
