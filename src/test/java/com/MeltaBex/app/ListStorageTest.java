/*
 * Checks ListStorage against the test application's context: the book file book_info.txt, read
 * back by id, and string preferences. The first assertions of each test expect nothing saved yet.
 */
package com.MeltaBex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.bralefen.ebook.resource.model.BookInfoModel;
import com.bralefen.ebook.resource.uitls.ListStorage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ListStorage's saved books (book_info.txt) and string preferences. */
@RunWith(RobolectricTestRunner.class)
public class ListStorageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ListStorage storage = new ListStorage();

    /**
     * Builds books from "id:name" strings; for example, "3:C" gives id 3 and name C.
     */
    private static List<BookInfoModel> books(String... idAndName) {
        List<BookInfoModel> list = new ArrayList<>();
        for (String s : idAndName) {
            BookInfoModel b = new BookInfoModel();
            b.setBiId(Integer.parseInt(s.split(":")[0]));
            b.setBiName(s.split(":")[1]);
            list.add(b);
        }
        return list;
    }

    /**
     * Reads the file into a TreeMap keyed by id, so the result is sorted and holds one name per
     * id.
     */
    private Map<Integer, String> stored() throws Exception {
        Map<Integer, String> m = new TreeMap<>();
        for (BookInfoModel b : storage.getBookInfoListFromFile(context, "book_info.txt")) m.put(b.getBiId(), b.getBiName());
        return m;
    }

    @Test
    public void savedPagesMergeByBookIdAndTheNewestCopyWins() throws Exception {
        assertEquals(Map.of(), stored());
        storage.persistBookInfo(context, books("1:A", "2:B", "3:C"), "book_info.txt");
        // Ids 3 and 2 are saved again under new names and id 4 is new; the empty save that follows
        // changes nothing.
        storage.persistBookInfo(context, books("3:C2", "4:D", "2:B2"), "book_info.txt");
        storage.persistBookInfo(context, books(), "book_info.txt");
        // Four ids remain, with the names from the latest save for ids 2 and 3.
        assertEquals(Map.of(1, "A", 2, "B2", 3, "C2", 4, "D"), stored());
    }

    @Test
    public void randomBooksAreEverySavedBookOnceInAChangingOrderAndCanBeExtended() {
        assertEquals(List.of(), storage.getRandomBookInfo(context, "book_info.txt"));
        List<String> names = new ArrayList<>();
        // Twenty books with ids 1 to 20; 'A' + i names id 1 B, up to id 20 named U.
        for (int i = 1; i <= 20; i++) names.add(i + ":" + (char) ('A' + i));
        storage.persistBookInfo(context, books(names.toArray(new String[0])), "book_info.txt");
        List<BookInfoModel> first = storage.getRandomBookInfo(context, "book_info.txt");
        assertEquals(20, first.size());
        // The same twenty books come back, compared as sets because the order is shuffled.
        assertEquals(new HashSet<>(books(names.toArray(new String[0]))), new HashSet<>(first));
        boolean changed = false;
        // Among up to five more reads, at least one must come back in a different order.
        for (int i = 0; i < 5 && !changed; i++) changed = !first.equals(storage.getRandomBookInfo(context, "book_info.txt"));
        assertTrue(changed);
        // Adding to the returned list leaves the saved books at twenty.
        first.addAll(books("99:Z"));
        assertEquals(20, storage.getRandomBookInfo(context, "book_info.txt").size());
    }

    @Test
    public void missingKeysReadAsNullAndSavedKeysReadBack() {
        assertNull(storage.getSharedPreferences(context, "book-page-flip-font-size"));
        // A key built from ListStorage.BOOK_CLASSIFICATION_MALE plus "-timestamp" is also absent
        // at first.
        assertNull(storage.getSharedPreferences(context, ListStorage.BOOK_CLASSIFICATION_MALE + "-timestamp"));
        storage.saveSharedPreferences(context, "book-page-flip-font-size", "28");
        storage.saveSharedPreferences(context, "adRecommend", "false");
        assertEquals("28", storage.getSharedPreferences(context, "book-page-flip-font-size"));
        assertEquals("false", storage.getSharedPreferences(context, "adRecommend"));
        // A key that was never saved still reads as null after other keys are written.
        assertNull(storage.getSharedPreferences(context, "contentRecommend"));
    }
}
