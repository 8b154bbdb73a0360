package com.zalmelin.lipstick.read.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalmelin.lipstick.model.Book;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Transient;

import java.util.List;

/**
 * A book as the reader opens and keeps it: whether it is on the shelf, whether its chapter list
 * needs fetching again, and where it was last read (chapter id and page in it). The chapter list
 * travels with it but is stored in its own table.
 */
@Entity
public class CollBookBean implements Parcelable {
    @Id
    private String _id;
    private String title;
    private boolean hasShelf;
    private boolean isUpdate = true;
    private boolean isLocal;
    private String lastReadChapterId;
    private int lastReadPage;
    private String lastRead;
    @Transient
    private List<BookChapterBean> bookChapters;

    @Generated
    public CollBookBean(String _id, String title, boolean hasShelf, boolean isUpdate, boolean isLocal,
                        String lastReadChapterId, int lastReadPage, String lastRead) {
        this._id = _id;
        this.title = title;
        this.hasShelf = hasShelf;
        this.isUpdate = isUpdate;
        this.isLocal = isLocal;
        this.lastReadChapterId = lastReadChapterId;
        this.lastReadPage = lastReadPage;
        this.lastRead = lastRead;
    }

    @Generated
    public CollBookBean() {
    }

    /**
     * Fills this bean from a server book; chapterId is the chapter to open (may be empty).
     */
    public void book2Coll(Book book, boolean onShelf, String chapterId) {
        _id = book.get_id();
        title = book.getName();
        hasShelf = onShelf;
        lastReadChapterId = chapterId;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHasShelf() {
        return hasShelf;
    }

    public void setAddShelf(boolean hasShelf) {
        this.hasShelf = hasShelf;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public String getLastReadChapterId() {
        return lastReadChapterId;
    }

    public void setLastReadChapterId(String lastReadChapterId) {
        this.lastReadChapterId = lastReadChapterId;
    }

    public int getLastReadPage() {
        return lastReadPage;
    }

    public void setLastReadPage(int lastReadPage) {
        this.lastReadPage = lastReadPage;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeInt(hasShelf ? 1 : 0);
        dest.writeInt(isUpdate ? 1 : 0);
        dest.writeInt(isLocal ? 1 : 0);
        dest.writeString(lastReadChapterId);
        dest.writeInt(lastReadPage);
        dest.writeString(lastRead);
    }

    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in.readString(), in.readString(), in.readInt() == 1, in.readInt() == 1,
                    in.readInt() == 1, in.readString(), in.readInt(), in.readString());
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };
}
