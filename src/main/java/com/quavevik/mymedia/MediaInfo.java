/*
 * Holds one media item's file path, text fields, size and metadata, and moves it between
 * components as a Parcel. writeToParcel and the Parcel constructor handle the fields in the same
 * fixed order, and CREATOR connects that constructor to the Android Parcelable mechanism.
 */
package com.quavevik.mymedia;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaInfo implements Parcelable {
	public String filePath;
	public String title;  //视频标题
	public String mimeType;
	public String thumbnailPath;
	public long size;
	public int width;
	/**
	 * The only field used by equals(), so two items with the same groupId are equal even when
	 * their paths differ.
	 */
	public int groupId;
	public long dateAdded;
	public boolean selected;
	public int rotation;

	public MediaInfo() {

	}

	@Override
	public boolean equals(Object obj){
		return (obj instanceof MediaInfo) && (groupId == ((MediaInfo) obj).groupId);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order in MediaInfo(Parcel) exactly; adding or
		// moving a field in only one of them shifts every later value.
		dest.writeString(this.filePath);
		dest.writeString(this.title);
		dest.writeString(this.mimeType);
		dest.writeString(this.thumbnailPath);
		dest.writeLong(this.size);
		dest.writeInt(this.width);
		dest.writeInt(this.groupId);
		dest.writeLong(this.dateAdded);
		// Parcel has no boolean writer used here, so the flag is stored as a byte, 1 or 0, and
		// read back as "not 0".
		dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
		dest.writeInt(this.rotation);
	}

	public MediaInfo(Parcel in) {
		this.filePath = in.readString();
		this.title = in.readString();
		this.mimeType = in.readString();
		this.thumbnailPath = in.readString();
		this.size = in.readLong();
		this.width = in.readInt();
		this.groupId = in.readInt();
		this.dateAdded = in.readLong();
		this.selected = in.readByte() != 0;
		this.rotation = in.readInt();
	}

	public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
		@Override
		public MediaInfo createFromParcel(Parcel source) {
			return new MediaInfo(source);
		}

		@Override
		public MediaInfo[] newArray(int size) {
			return new MediaInfo[size];
		}
	};
}
