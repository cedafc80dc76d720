/*
 * Adapter list item that pairs an int title with a boolean value; its id equals the title, and its
 * stable id comes from StableIds applied to this item.
 */
package app.signup;

import org.jetbrains.annotations.NotNull;

import adapter.AdapterItem;
import adapter.StableIds;

public final class PasswordValidationRuleItem implements AdapterItem {

    public final int title;

    public final boolean value;

    public final int id;

    public PasswordValidationRuleItem(int title, boolean value) {
        this.title = title;
        this.value = value;
        // The id reuses title, so two items with the same title share an id even when their values
        // differ.
        this.id = title;
    }

    @Override
    @NotNull
    public Integer getId() {
        return this.id;
    }

    @NotNull
    public final PasswordValidationRuleItem copy(int title, boolean value) {
        return new PasswordValidationRuleItem(title, value);
    }

    @Override
    public final long getStableId() {
        return StableIds.getStableItemId(this);
    }

    /**
     * Compares title and value only; id is not checked, since it always equals title.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PasswordValidationRuleItem) {
                PasswordValidationRuleItem validationRuleItem = (PasswordValidationRuleItem) obj;
                if (this.title == validationRuleItem.title) {
                    if (this.value == validationRuleItem.value) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i = Integer.hashCode(this.title) * 31;
        int i2 = this.value ? 1 : 0;
        // Adds 1 when value is true and 0 otherwise to 31 times the title hash; for example, title
        // 5 with value true gives 5 * 31 + 1 = 156.
        return i + (i2 != 0 ? 1 : 0);
    }

    @NotNull
    public String toString() {
        return "PasswordValidationRuleItem(title=" + this.title + ", value=" + this.value + ")";
    }
}
