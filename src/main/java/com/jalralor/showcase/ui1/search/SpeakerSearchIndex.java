package com.jalralor.showcase.ui1.search;

import com.jalralor.showcase.obj.Speaker;

/** Finds speakers by the start of their full name or of a word of their name or company. */
public class SpeakerSearchIndex extends SearchIndex<Speaker> {

    @Override
    String[] searchTexts(Speaker speaker) {
        return new String[]{speaker.getFullName(), speaker.getCompany()};
    }
}
