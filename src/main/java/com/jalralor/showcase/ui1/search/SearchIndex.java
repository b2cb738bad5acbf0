package com.jalralor.showcase.ui1.search;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finds items by the start of their search texts. refreshSearchIndex runs on a background thread
 * while searchPrefix runs on the main thread, which finds nothing until the index is loaded.
 */
abstract class SearchIndex<T> {

    private static final class Entry<T> {
        final T item;
        final List<String> texts;

        Entry(T item, List<String> texts) {
            this.item = item;
            this.texts = texts;
        }
    }

    private volatile List<Entry<T>> entries = Collections.emptyList();

    /**
     * The texts an item is found by: each text whole, such as a full name, and each of its words.
     */
    abstract String[] searchTexts(T item);

    public void refreshSearchIndex(List<T> items) {
        List<Entry<T>> loaded = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                List<String> texts = new ArrayList<>();
                for (String text : searchTexts(item)) {
                    if (!TextUtils.isEmpty(text)) {
                        String lowercase = text.toLowerCase(Locale.ROOT).trim();
                        texts.add(lowercase);
                        Collections.addAll(texts, lowercase.split("\\s+"));
                    }
                }
                loaded.add(new Entry<>(item, texts));
            }
        }
        entries = loaded;
    }

    /** The items, in the list's order and each once, with a text that starts with prefix. */
    public List<T> searchPrefix(String prefix) {
        List<T> found = new ArrayList<>();
        for (Entry<T> entry : entries) {
            for (String text : entry.texts) {
                if (text.startsWith(prefix)) {
                    found.add(entry.item);
                    break;
                }
            }
        }
        return found;
    }
}
