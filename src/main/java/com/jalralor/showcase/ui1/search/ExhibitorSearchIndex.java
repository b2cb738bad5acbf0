package com.jalralor.showcase.ui1.search;

import com.jalralor.showcase.obj.Exhibitor;

/** Finds exhibitors by the start of their name, of a word of their name, or of their booth number. */
public class ExhibitorSearchIndex extends SearchIndex<Exhibitor> {

    @Override
    String[] searchTexts(Exhibitor exhibitor) {
        return new String[]{exhibitor.getName(), exhibitor.getBoothNumber()};
    }
}
