package com.renrira.ssms.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

/**
 * Helper class for processing content:// Uris that may be returned from external providers.
 */
public class ContentUriUtils {

    /**
     * Retrieves the content path.
     *
     * @param context     The application context.
     * @param mediaUri The Uri of the content.
     * @return          The file path.
     */
    public static String getPath(final Context context, final Uri mediaUri) {
        // Returns null when the provider has no such column, because query() catches the lookup
        // error.
        return ContentUriUtils.query(context, mediaUri, MediaStore.MediaColumns.DATA);
    }

    public static String getMimeType(final Context context, final Uri mediaUri) {
        return ContentUriUtils.query(context, mediaUri, MediaStore.MediaColumns.MIME_TYPE);
    }

    public static String getName(final Context context, final Uri mediaUri) {
        return ContentUriUtils.query(context, mediaUri, MediaStore.MediaColumns.DISPLAY_NAME);
    }

    /**
     * The size comes back as the column's string value, not as a number.
     */
    public static String getSize(final Context context, final Uri mediaUri) {
        return ContentUriUtils.query(context, mediaUri, OpenableColumns.SIZE);
    }

    /**
     * Helper that returns a FileDescriptor for given content Uri.
     *
     * @param context     The application context.
     * @param mediaUri The Uri of the content.
     * @return          A FileDescriptor.
     * @throws IOException if unable to retrieve the file or one can not be determined.
     */
    public static ParcelFileDescriptor openFileOrThrow(final Context context, final Uri mediaUri )
            throws NullPointerException, IOException {
        Context applicationContext = context.getApplicationContext();
        ContentResolver contentResolver = applicationContext.getContentResolver();
        // The resolver may return null. requireNonNull turns that into the declared
        // NullPointerException.
        ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(mediaUri, "r");
        return Objects.requireNonNull(parcelFileDescriptor);
    }

    /**
     * Swallows every exception and returns null, so callers must check for null.
     */
    public static ParcelFileDescriptor openFile(final Context context, final Uri mediaUri) {
        try {
            return openFileOrThrow(context, mediaUri);
        } catch (Exception exception) {
            //ignored
        }
        return null;
    }

    public static Uri getUriForFile(final Context context, final File file) {
        // This authority must match the FileProvider declared in the manifest, or FileProvider
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.renrira.eduCare.bal_bharti.fileprovider", file);
    }

    /**
     * Reads one column from the first row. Returns null when there is no cursor, the column is
     * missing, the cursor is empty (getString then throws) or any other error occurs.
     */
    private static String query(final Context context, final Uri mediaUri, final String mediaColumn) {
        String[] projection = { mediaColumn };
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor cursor = context
                .getApplicationContext()
                .getContentResolver()
                .query(mediaUri, projection, null, null, null)) {

            if (cursor == null) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(mediaColumn);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

}
