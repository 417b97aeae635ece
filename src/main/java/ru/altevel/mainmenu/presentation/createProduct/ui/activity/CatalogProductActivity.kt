/*
 * Sets the activity_catalog_product layout and fills its createProductContainer with a new
 * SelectNewItemTypeFragment.
 */
package ru.altevel.mainmenu.presentation.createProduct.ui.activity

import android.os.Bundle
import ru.altevel.base.presentation.ui.activities.CoreActivity
import ru.altevel.mainmenu.R
import ru.altevel.mainmenu.presentation.createProduct.ui.fragment.SelectNewItemTypeFragment

class CatalogProductActivity : CoreActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catalog_product)
        // The replace runs on every onCreate, including recreation, so a restored fragment is
        // swapped for a fresh one.
        val fragment = supportFragmentManager.beginTransaction()
        fragment.replace(R.id.createProductContainer, SelectNewItemTypeFragment.newInstance())
        fragment.commit()
    }
}
