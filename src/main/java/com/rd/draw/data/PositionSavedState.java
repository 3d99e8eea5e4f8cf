/*
 * Carries selectedPosition and two ints, a and b, alongside a view's parent saved state through a
 * Parcel. CREATOR rebuilds it by reading in writeToParcel's order. The accessors cross names: b()
 * and b(int) read and write field a, while c() and c(int) read and write field b.
 */
package com.rd.draw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PositionSavedState extends View.BaseSavedState {

    /**
     * The platform uses this to recreate the state from a Parcel.
     */
    public static final Parcelable.Creator<PositionSavedState> CREATOR = new Parcelable.Creator<PositionSavedState>() {
        @Override
        public PositionSavedState createFromParcel(Parcel source) {
            return new PositionSavedState(source);
        }

        @Override
        public PositionSavedState[] newArray(int size) {
            return new PositionSavedState[size];
        }
    };

    public int selectedPosition;
    public int a;
    public int b;

    /**
     * The read order must match writeToParcel exactly: a, b, then selectedPosition.
     */
    public PositionSavedState(Parcel source) {
        super(source);

        a = source.readInt();
        b = source.readInt();
        selectedPosition = source.readInt();
    }


    /**
     * selectedPosition, a and b start at 0 until set.
     */
    public PositionSavedState(Parcelable superState) {
        super(superState);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int b() {
        return a;
    }

    public void b(int position) {
        this.a = position;
    }

    public int c() {
        return b;
    }

    public void c(int coordinate) {
        this.b = coordinate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent state is written first, matching the super(source) read in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);

        dest.writeInt(a);
        dest.writeInt(b);
        dest.writeInt(selectedPosition);
    }
}
