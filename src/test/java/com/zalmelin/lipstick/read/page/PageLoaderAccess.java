/*
 * Reads the text lines of the page the loader currently shows, by indexing its page list with the
 * current page position.
 */
package com.zalmelin.lipstick.read.page;

import java.util.List;

/**
 * For tests outside the package: the lines of the page being read.
 */
public final class PageLoaderAccess {

    private PageLoaderAccess() {
    }

    public static List<String> lines(PageLoader loader) {
        return loader.curPageList.get(loader.getPagePos()).lines;
    }
}
