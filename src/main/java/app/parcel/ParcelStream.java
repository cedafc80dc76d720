/*
 * Lays out VersionedParcel fields in an Android Parcel as records: a size int, a field id int,
 * then the data. The size runs from the size slot to the start of the next record. setOutputField
 * writes headers and back-fills the previous size through offsets. readField hops from record to
 * record by size, and createSubParcel opens a nested stream that shares the caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import androidx.versionedparcelable.VersionedParcel;

public final class ParcelStream extends VersionedParcel {
    public final int dataEnd;
    public final Parcel parcel;
    public int readFieldId;
    /**
     * Where the next record header starts; readField advances it by each record's size.
     */
    public int readPosition;
    public final int startPosition;
    public final String prefix;
    public final SparseIntArray offsets = new SparseIntArray();
    /**
     * -1 means no record has been written yet, so the first setOutputField has no size to
     * back-fill.
     */
    public int lastFieldId = -1;

    public ParcelStream(Parcel parcel, int startPosition, int dataEnd, String prefix, ArrayMap firstMap, ArrayMap secondMap, ArrayMap thirdMap) {
        super(firstMap, secondMap, thirdMap);
        this.readFieldId = -1;
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.dataEnd = dataEnd;
        this.readPosition = startPosition;
        this.prefix = prefix;
    }

    @Override // androidx.versionedparcelable.VersionedParcel
    protected final ParcelStream createSubParcel() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.readPosition;
        int start = this.startPosition;
        int limit = this.dataEnd;
        // With nothing read yet, the child may run to dataEnd; otherwise it stops at readPosition.
        // For example, readPosition 40 limits it to 40.
        if (end == start) {
            end = limit;
        }
        return new ParcelStream(parcel, dataPosition, end, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    // Walks size-prefixed field entries until the requested id is reached or passed.
    @Override // androidx.versionedparcelable.VersionedParcel
    protected final boolean readField(int fieldId) {
        while (this.readPosition < this.dataEnd) {
            int currentId = this.readFieldId;
            if (currentId == fieldId) {
                return true;
            }
            if (String.valueOf(currentId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            int position = this.readPosition;
            Parcel parcel = this.parcel;
            // Reading the header leaves the Parcel at the field's data, so a match on the next
            // pass returns already positioned there.
            parcel.setDataPosition(position);
            int readInt = parcel.readInt();
            this.readFieldId = parcel.readInt();
            this.readPosition += readInt;
        }
        return this.readFieldId == fieldId;
    }

    // Back-patches the size of the previous field, then writes a placeholder size and the new id.
    @Override // androidx.versionedparcelable.VersionedParcel
    protected final void setOutputField(int fieldId) {
        int previousId = this.lastFieldId;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        if (previousId >= 0) {
            int pos = sparseIntArray.get(previousId);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(pos);
            // Example: a slot at 100 and a current position of 130 store size 30, which includes
            // the 8 header bytes.
            parcel.writeInt(dataPosition - pos);
            parcel.setDataPosition(dataPosition);
        }
        this.lastFieldId = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    /**
     * Spans the Parcel from its current position to its data size, with fresh caches and no
     * prefix.
     */
    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(), new ArrayMap(), new ArrayMap());
    }
}
