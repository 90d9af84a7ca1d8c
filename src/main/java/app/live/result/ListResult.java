/*
 * Holds one page of feed items with paging fields start, count, hasMore and cursor, and sends it
 * through a Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, since Parcel reads are positional.
 */
package app.live.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.live.model.FeedItem;

import java.util.ArrayList;

public class ListResult implements Parcelable {

	public int start;
	public int count;
	public boolean hasMore;
	public String cursor;
	public ArrayList<FeedItem> items = new ArrayList<>();


   public ListResult() {}


	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(start);
		out.writeInt(count);
		// hasMore is sent as one byte, 1 for true, and the reader treats any nonzero byte as true.
		out.writeByte((byte) (hasMore ? 1 : 0));
		out.writeString(cursor);
		out.writeList(items);
	}

	public ListResult(Parcel in) {
		start = in.readInt();
		count = in.readInt();
		hasMore = in.readByte() != 0;
		cursor = in.readString();
		// The field initializer runs before this constructor body, so readList appends into an
		// existing empty list instead of a null one.
		in.readList(items, FeedItem.class.getClassLoader());
	}

	public static final Parcelable.Creator<ListResult> CREATOR
	  = new Parcelable.Creator() {
		@Override
		public ListResult createFromParcel(Parcel in) {
			return new ListResult(in);
		}

		@Override
		public ListResult[] newArray(int size) {
			return new ListResult[size];
		}
	};
}
