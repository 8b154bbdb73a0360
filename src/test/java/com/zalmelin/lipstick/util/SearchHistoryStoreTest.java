/*
 * Checks the history store's order and cap: the newest word comes first, a repeat is moved rather
 * than copied, and at most ten words are kept.
 */
package com.zalmelin.lipstick.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryStoreTest {

    private final SearchHistoryStore store = SearchHistoryStore.INSTANCE;

    @Test
    public void newestWordComesFirstAndARepeatMovesToTheFrontOnce() {
        store.saveWord("三体");
        store.saveWord("刘慈欣");
        store.saveWord("三体");
        // This exact two-word list holds only if the shared store is empty when this test starts.
        assertEquals(Arrays.asList("三体", "刘慈欣"), store.getWords());
    }

    @Test
    public void onlyTheLastTenWordsAreKept() {
        for (int i = 1; i <= 12; i++) {
            store.saveWord("w" + i);
        }
        assertEquals(10, store.getWords().size());
        assertEquals("w12", store.getWords().get(0));
        // Twelve saves drop w1 and w2, so w3 is the oldest word kept, at index 9.
        assertEquals("w3", store.getWords().get(9));
    }
}
