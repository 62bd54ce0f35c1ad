/*
 * A loaded state carrying a payload, compared by value. Two instances are equal when their data
 * are equal, and null data is handled by Intrinsics.areEqual. hashCode follows the data, so equal
 * states hash alike.
 */
package app.state2;

import kotlin.jvm.internal.Intrinsics;

public final class DataLoadedState<T> extends UiState {
    public final T data;

    public DataLoadedState(T data) {
        super(null);
        this.data = data;
    }

    public final T getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DataLoadedState) && Intrinsics.areEqual(this.data, ((DataLoadedState) obj).data);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null data hashes to 0, which agrees with equals treating two null payloads as equal.
        T t = this.data;
        if (t != null) {
            return t.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "DataLoadedState(data=" + this.data + ")";
    }
}
