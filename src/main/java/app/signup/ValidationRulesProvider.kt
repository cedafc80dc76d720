/*
 * Creates a new ItemAdapter on each call, backed by the controller's validation rules factory.
 */
package app.signup

import adapter.ItemAdapter

internal class ValidationRulesProvider(private val fragment: SignUpController) :
    () -> ItemAdapter {
    override fun invoke(): ItemAdapter {
        return ItemAdapter(fragment.validationRulesFactory)
    }
}
