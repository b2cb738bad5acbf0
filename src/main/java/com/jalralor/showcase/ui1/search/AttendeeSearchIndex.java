package com.jalralor.showcase.ui1.search;

import com.jalralor.showcase.obj.Attendee;

/** Finds attendees by the start of their full name or of a word of their name or company. */
public class AttendeeSearchIndex extends SearchIndex<Attendee> {

    @Override
    String[] searchTexts(Attendee attendee) {
        return new String[]{attendee.getFullName(), attendee.getCompany()};
    }
}
