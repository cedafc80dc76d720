/*
 * Stateless holder whose getter returns ZendeskHelpItem.Category.getEmpty(), the empty help
 * category value, on each call.
 */
package app.product;

import com.anchorfree.architecture.data.ZendeskHelpItem;

import org.jetbrains.annotations.NotNull;

public final class ZendeskHelpCategoryHolder {
    public ZendeskHelpCategoryHolder() {
    }

    @NotNull
    public final ZendeskHelpItem.Category getEMPTY() {
        return ZendeskHelpItem.Category.getEmpty();
    }
}
