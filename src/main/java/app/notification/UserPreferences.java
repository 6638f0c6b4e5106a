/*
 * Immutable value holding a launch count that travels in a Parcel as a single int. Equality,
 * hashing and the string form all depend on that one field alone. The nested creator rebuilds an
 * instance by reading the int back, so writeToParcel and createFromParcel must keep the same order
 * if fields are ever added.
 */
package app.notification;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserPreferences implements Parcelable {

    public static final Parcelable.Creator<UserPreferences> CREATOR = new UserPreferencesCreator();
    public final int launchCount;

    public UserPreferences(int launchCount) {
        this.launchCount = launchCount;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UserPreferences)) {
            return false;
        } else {
            return this.launchCount == ((UserPreferences) obj).launchCount;
        }
    }

    public final int hashCode() {
        return Integer.hashCode(this.launchCount);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserPreferences(launchCount=");
        return sb.append(this.launchCount).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.launchCount);
    }

    public static final class UserPreferencesCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads exactly the one int that writeToParcel wrote.
            return new UserPreferences(parcel.readInt());
        }

        @Override
        public final Object[] newArray(int i) {
            return new UserPreferences[i];
        }
    }
}
