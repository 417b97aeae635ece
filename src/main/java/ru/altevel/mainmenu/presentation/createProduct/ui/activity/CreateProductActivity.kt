/*
 * Shows a form chosen by the IS_PRODUCT boolean extra. True puts CreateProductFragment into
 * createProductContainer. False, a missing key or no extras at all put CreateServiceFragment
 * there.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.activity

import android.os.Bundle
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateProductFragment
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.CreateServiceFragment

class CreateProductActivity : CoreActivity() {

    companion object {
        /**
         * This is the intent extra key read in onCreate. Callers must store Boolean true under it
         * to get the product form.
         */
        const val IS_PRODUCT = "IS_PRODUCT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_product)

        val arg = intent.extras
        if (arg != null && arg.getBoolean(IS_PRODUCT, false)) {
            val fragment = supportFragmentManager.beginTransaction()
            fragment.replace(R.id.createProductContainer, CreateProductFragment.newInstance())
            fragment.commit()
        } else {
            val fragment = supportFragmentManager.beginTransaction()
            fragment.replace(R.id.createProductContainer, CreateServiceFragment.newInstance())
            fragment.commit()
        }
    }
}
