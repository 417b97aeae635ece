package ru.altevel.mainmenu.presentation.productCard.presenter

import kotlin.jvm.internal.FunctionReferenceImpl

import timber.log.Timber

/** Bound reference to [Timber.Tree.e] for logging errors. */
internal class ProductCardPresenterOnClickAddToOrderInTouchModeErrorRef(
    tree: Timber.Tree
) : FunctionReferenceImpl(1, tree, Timber.Tree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0),
    Function1<Throwable?, Any?> {

    /**
     * Unlike ProductCardPresenterLoadProductUnitsErrorRef, logs only to the tree given at construction,
     * not every planted tree.
     */
    override fun invoke(e: Throwable?) {
        (receiver as Timber.Tree).e(e)
    }
}
