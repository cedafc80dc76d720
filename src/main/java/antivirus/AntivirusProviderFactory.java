package antivirus;

import android.app.Activity;
import app.billing3.ProductStreamsImpl;
import app.features.GooglePlayServicesRepository;
import app.features.ProductRepository;
import app.features2.PurchaseRepository;
import app.features2.PurchaseRestorer;
import app.restore.PurchaseFacade;
import billing.model.Billing;
import javax.inject.Provider;

/**
 * Switching factory of an activity component over four providers: get() builds the object of its
 * case (4: the purchase flow on the activity, 8: the product streams it buys from).
 */
public final class AntivirusProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int id;

    public AntivirusProviderFactory(Provider first, Provider second, Provider third, Provider fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 4:
                return new PurchaseFacade((Activity) first.get(), (Billing) second.get(), (PurchaseRepository) third.get(), (PurchaseRestorer) fourth.get());
            case 8:
                // The enabled product ids are read through their provider on each use.
                return new ProductStreamsImpl((ProductRepository) first.get(), (app.features2.ProductSelector) second.get(), (GooglePlayServicesRepository) third.get(), fourth);
            default:
                throw new AssertionError(id);
        }
    }
}
