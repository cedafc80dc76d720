/*
 * Rebuilds a Product from a Parcel by reading its fields by position, so each read must match the
 * writer's order and type exactly; one extra or missing read shifts every later field.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable

import com.anchorfree.architecture.data.Product

class ProductCreator : Parcelable.Creator<Product> {
    override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)

    /**
     * Nullable numbers and billing periods carry a leading int flag that is read before the value;
     * booleans are ints compared with zero; enums come back by name through valueOf, which throws
     * on an unknown name.
     */
    override fun createFromParcel(source: Parcel): Product = Product(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        if (source.readInt() != 0) source.readDouble() else null,
        source.readString(),
        if (source.readInt() != 0) source.readDouble() else null,
        source.readString()!!,
        source.readString(),
        source.createStringArrayList(),
        source.readInt(),
        source.readInt(),
        PaymentStore.valueOf(source.readString()!!),
        source.readInt(),
        ProductTier.valueOf(source.readString()!!),
        PurchaseType.valueOf(source.readString()!!),
        if (source.readInt() != 0) BillingPeriod.valueOf(source.readString()!!) else null,
        source.readInt(),
        source.readInt() != 0,
        source.readInt() != 0,
        source.readInt() != 0,
        if (source.readInt() != 0) BillingPeriod.valueOf(source.readString()!!) else null,
        source.readInt(),
        source.readString(),
        if (source.readInt() != 0) BillingPeriod.valueOf(source.readString()!!) else null,
        if (source.readInt() != 0) source.readInt() else null,
        source.readString()!!,
        source.readString()!!,
        Array(source.readInt()) {
            // Trial offer types are stored as a count followed by that many enum names.
            TrialOfferType.valueOf(
                source.readString()!!
            )
        }.toList()
    )
}
