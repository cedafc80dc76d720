/*
 * Singleton section that registers the key "payment_options" with the PaymentOptions DTO class by
 * passing both to ConfigSection.
 */
package app.data;

import com.anchorfree.hermes.data.dto.PaymentOptions;

import org.jetbrains.annotations.NotNull;

public final class PaymentOptionsSection extends ConfigSection {
    @NotNull
    public static final PaymentOptionsSection INSTANCE = new PaymentOptionsSection("payment_options", PaymentOptions.class);

    public PaymentOptionsSection(String name, Class type) {
        super(name, type);
    }
}
