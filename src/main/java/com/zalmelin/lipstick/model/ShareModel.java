/*
 * Mutable holder for one share action's target platform, texts, link and image. It is usually
 * built by chaining setters, because most of them return the same instance, and get() ends such a
 * chain by returning that instance. setShareBookDetail fills the share fields from a book and
 * turns its modules and sub-modules into a hashtag string for the Sina text. Only setShareMedia
 * returns void, so it cannot sit inside a chain.
 */
package com.zalmelin.lipstick.model;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.zalmelin.common.config.ApiConfig;
import com.zalmelin.lipstick.ZalmelinApp;
import com.zalmelin.lipstick.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

public class ShareModel {
    private SHARE_MEDIA shareMedia;
    private String type;
    private String expandId;
    private String url;
    private String id;
    private String title;
    private String content;
    private String imageUrl;
    private String sinaContent;
    private String sinaContent2;
    private Bitmap mBitmap;

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }

    /**
     * String.valueOf turns an unset type into the four-letter string "null" rather than returning
     * null, so callers never get null here.
     */
    public String getType() {
        return String.valueOf(type);
    }

    /**
     * Returns this so calls can be chained, as in new ShareModel().setType(t).setUrl(u).get().
     */
    public ShareModel setType(String type) {
        this.type = type;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public ShareModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ShareModel setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content;
    }

    public ShareModel setContent(String content) {
        this.content = content;
        return this;
    }

    public String getId() {
        return id;
    }

    public ShareModel setId(String id) {
        this.id = id;
        return this;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ShareModel setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public String getExpandId() {
        return expandId;
    }

    public ShareModel setExpandId(String expandId) {
        this.expandId = expandId;
        return this;
    }

    public String getSinaContent() {
        return sinaContent;
    }

    public ShareModel setSinaContent(String sinaContent) {
        this.sinaContent = sinaContent;
        return this;
    }

    public String getSinaContent2() {
        return sinaContent2;
    }

    public ShareModel setSinaContent2(String sinaContent2) {
        this.sinaContent2 = sinaContent2;
        return this;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public ShareModel setBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
        return this;
    }

    /**
     * Fills the title, image, content, Sina text and URL from a book. A null book leaves the model
     * unchanged. Type, id, expandId, bitmap, shareMedia and sinaContent2 are never touched. Relies
     * on ZalmelinApp.instance being set.
     */
    public void setShareBookDetail(Book book) {
        if (book == null)
            return;
        // Module names are appended first and all sub-module names after them. For modules A (subs
        // x, y) and B (sub z) the result is "#A# #B# #x# #y# #z# ", with a trailing space.
        StringBuilder tag = new StringBuilder();
        List<Book.ModulesBean> modulesBeans = book.getModules();
        if (modulesBeans != null) {
            for (Book.ModulesBean bean : modulesBeans) {
                tag.append("#").append(bean.getName()).append("# ");
            }
            for (Book.ModulesBean bean : modulesBeans) {
                List<Tag> tags = bean.getSub_modules();
                // Iterates each module's sub-module list directly, so that list must be non-null
                // for every module.
                for (Tag t : tags) {
                    tag.append("#").append(t.getName()).append("# ");
                }
            }
        }

        String tagStr = tag.toString();
        if (TextUtils.isEmpty(tagStr))
            tagStr = "";
        // The title comes from a string resource formatted with the author first and the book name
        // second.
        setTitle(ZalmelinApp.instance.getString(R.string.share_book_title, book.getAuthor(), book.getName()));
        setImageUrl(book.getCover());
        setContent(book.getSummary());
        // The Sina text uses the same book URL that is stored as the share URL on the next line,
        // so both always point to the same page.
        setSinaContent(ZalmelinApp.instance.getString(R.string.share_book_detail, book.getAuthor(), book.getName(), tagStr, ApiConfig.bookUrl(book.get_id())));
        setUrl(ApiConfig.bookUrl(book.get_id()));
    }

    public ShareModel get() {
        return this;
    }
}
