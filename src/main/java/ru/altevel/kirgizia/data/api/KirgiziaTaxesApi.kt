/*
 * Retrofit PUT calls that upload a company's VAT, sales taxes and taxation category indexes, each
 * to its own path under the companyId segment. Each returns a Completable, so callers learn only
 * success or failure.
 */
package ru.altevel.kirgizia.data.api

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.zenlalio.print.lib.data.model.PaymentObjectType
import ru.altevel.kirgizia.data.model.network.SalesTax
import ru.altevel.kirgizia.data.model.network.ValueAddedTax

interface KirgiziaTaxesApi {
    @PUT("rest/v5/companies/{companyId}/taxes/value-added-tax")
    fun putValueAddedTaxes(
            @Path("companyId") companyId: String,
            @Body valueAddedTaxes: Set<ValueAddedTax>
    ): Completable

    @PUT("rest/v5/companies/{companyId}/taxes/sales-tax")
    fun putSalesTaxes(
            @Path("companyId") companyId: String,
            @Body salesTaxes: Set<SalesTax>
    ): Completable

    /**
     * JvmSuppressWildcards keeps a wildcard out of the generated Java parameter type, so Retrofit
     * sees a plain List.
     */
    @PUT("rest/v5/companies/{companyId}/taxes/taxation-category-index")
    fun putTaxationCategoryIndexes(
            @Path("companyId") companyId: String,
            @Body taxationCategoryIndexes: List<@JvmSuppressWildcards PaymentObjectType>
    ): Completable

}
