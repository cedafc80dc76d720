/*
 * Holder for one row of the password-rule checklist. It inflates ValidationRuleBinding without
 * attaching it, leaving attachment to RecyclerView, and binds each ValidationRuleItem by setting
 * the checkbox's checked state from value and its text from title.
 */
package app.signup

import adapter.ItemBinder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.ui.binding.ValidationRuleBinding

class ValidationRuleViewHolder(
    override val binding: ValidationRuleBinding
) : ViewHolder(binding.root), ItemBinder<ValidationRuleBinding, ValidationRuleItem> {

    constructor(inflater: LayoutInflater, container: ViewGroup) : this(
        ValidationRuleBinding.inflate(inflater, container, false)
    )

    override fun ValidationRuleBinding.bindItem(item: ValidationRuleItem) {
        binding.validationRuleCheckBox.isChecked = item.value
        binding.validationRuleCheckBox.setText(item.title)
    }
}
