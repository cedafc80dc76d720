/*
 * Abstract base for Android Parcelable models; it declares nothing beyond the interface.
 */
package app.product;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
}
