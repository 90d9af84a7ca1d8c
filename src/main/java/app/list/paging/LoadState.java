/*
 * Immutable pair of a LoadStatus and an optional error. PagedDataSource posts these on its state
 * LiveData, and PagedListFragment and EmptyStateFragment branch on the status. Shared constants
 * cover every status except FAILED, which is built for each failure so it can carry its Throwable.
 * Parceling writes the status ordinal, with -1 standing for null, and then the error as a
 * Serializable.
 */
package app.list.paging;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 列表的加载状态, 失败时携带异常
 */
public class LoadState implements Parcelable {

    /**
     * INSERT, REMOVE and UPDATE are posted only when an initial load replays the holder's items
     * for pending edits, not when a page is fetched.
     */
    @SuppressWarnings({"unused", "WeakerAccess"})
    public enum LoadStatus {
        // 加载中
        RUNNING,
        // 加载成功
        SUCCESS,
        // 结果为空
        EMPTY,
        // 无更多数据
        NOMORE,
        // 加载失败
        FAILED,
        INSERT,
        REMOVE,
        UPDATE;
    }

    /**
     * These are shared instances, but a parceled copy is a new object, so compare with equals or
     * by status rather than by reference.
     */
    public static final LoadState RUNNING_STATE = new LoadState(LoadStatus.RUNNING, null);

    public static final LoadState SUCCESS_STATE = new LoadState(LoadStatus.SUCCESS, null);

    public static final LoadState EMPTY_STATE = new LoadState(LoadStatus.EMPTY, null);

    public static final LoadState NOMORE_STATE = new LoadState(LoadStatus.NOMORE, null);

    public static final LoadState INSERT_STATE = new LoadState(LoadStatus.INSERT, null);

    public static final LoadState REMOVE_STATE = new LoadState(LoadStatus.REMOVE, null);

    public static final LoadState UPDATE_STATE = new LoadState(LoadStatus.UPDATE, null);

    public final LoadStatus status;

    public final Throwable error;

    public LoadState(LoadStatus status, Throwable error) {
        this.status = status;
        this.error = error;
    }

    public LoadState(Parcel in) {
        int status = in.readInt();
        // Any value other than -1 indexes values(), so reordering the enum changes what earlier
        // parcels decode to.
        this.status = status == -1 ? null : LoadStatus.values()[status];
        this.error = (Throwable) in.readSerializable();
    }

    /**
     * Errors are compared by message only. For example, two FAILED states whose different
     * exception types carry the message "timeout" are equal, and so are two FAILED states with no
     * error message.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LoadState)) {
            return false;
        }
        LoadState state = (LoadState) obj;
        return status == state.status
                && TextUtils.equals(
                        error == null ? null : error.getMessage(),
                        state.error == null ? null : state.error.getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status == null ? -1 : status.ordinal());
        dest.writeSerializable(this.error);
    }

    public static final Parcelable.Creator<LoadState> CREATOR = new Parcelable.Creator<LoadState>() {
        @Override
        public LoadState createFromParcel(Parcel source) {
            return new LoadState(source);
        }

        @Override
        public LoadState[] newArray(int size) {
            return new LoadState[size];
        }
    };
}
