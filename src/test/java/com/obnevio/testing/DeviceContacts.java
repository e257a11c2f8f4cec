/*
 * Plays the device contacts provider: install fills a static list and registers this class under
 * the contacts authority, and query answers two lookups from that list. The contacts lookup
 * returns an id and display name per entry, ids being list positions counted from 1; the phone
 * lookup uses such an id, given in the selection, to return that entry's numbers.
 */
package com.obnevio.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts for a test (the device's contacts provider): contacts with their numbers,
 * answered to the two queries the import screens make.
 */
public class DeviceContacts extends ContentProvider {

    /**
     * Static, so it outlives any provider instance and carries over between tests until install
     * clears it.
     */
    private static final List<String[]> CONTACTS = new ArrayList<>();

    /** Puts the contacts on the phone: each entry is a name followed by its numbers. */
    public static void install(String[]... contacts) {
        // Clearing first keeps contacts installed by an earlier test from showing up.
        CONTACTS.clear();
        for (String[] contact : contacts) {
            CONTACTS.add(contact);
        }
        // Registers the provider for the contacts authority, so content resolver queries for that
        // authority reach this class.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME});
            for (int i = 0; i < CONTACTS.size(); i++) {
                // Ids start at 1: the second entry gets _ID 2.
                cursor.addRow(new Object[]{(long) i + 1, CONTACTS.get(i)[0]});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
        String prefix = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=";
        // The id must be written into the selection itself, as in "contact_id=2"; selectionArgs is
        // not read.
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && selection != null
                && selection.startsWith(prefix)) {
            // "contact_id=2" gives index 1, the second entry; its numbers are the array elements
            // from position 1 on. An id past the list's end throws from get.
            int index = Integer.parseInt(selection.substring(prefix.length())) - 1;
            String[] contact = CONTACTS.get(index);
            for (int i = 1; i < contact.length; i++) {
                cursor.addRow(new Object[]{contact[i]});
            }
        }
        // Any other URI or selection gets an empty cursor with only the number column.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Writes are not supported: insert, delete and update change nothing and return null or 0.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
