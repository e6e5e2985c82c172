/*
 * Writes a nine-character file into both the app's files and cache directories, turns each into a
 * content URI through ContentUriUtils, and checks the provider authority, display name, size, null
 * path and MIME type, then reads the text back through both open methods. A URI built for a file
 * that was never written must give null from openFile and a FileNotFoundException from
 * openFileOrThrow.
 */
package com.renrira.ssms.helper;

import static org.junit.Assert.*;

import android.content.*;
import android.net.*;
import android.os.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

import java.io.*;
import java.nio.file.*;

@RunWith(RobolectricTestRunner.class)
public class ContentUriUtilsTest {

    @Test
    public void theAppsFilesAreReadThroughItsProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (File folder : new File[]{context.getFilesDir(), context.getCacheDir()}) {
            File file = new File(folder, "report.txt");
            Files.writeString(file.toPath(), "marks: 87");
            Uri uri = ContentUriUtils.getUriForFile(context, file);
            assertEquals("content://com.renrira.eduCare.bal_bharti.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
            assertEquals("report.txt", ContentUriUtils.getName(context, uri));
            // Files.writeString uses UTF-8, so "marks: 87" is 9 bytes, and the size comes back as
            // the string "9".
            assertEquals("9", ContentUriUtils.getSize(context, uri));
            assertNull(ContentUriUtils.getPath(context, uri));
            assertNull(ContentUriUtils.getMimeType(context, uri));
            // Both descriptors are opened before either is read; each AutoCloseInputStream closes
            // its own descriptor.
            for (ParcelFileDescriptor descriptor : new ParcelFileDescriptor[]{ContentUriUtils.openFile(context, uri), ContentUriUtils.openFileOrThrow(context, uri)}) {
                try (var in = new ParcelFileDescriptor.AutoCloseInputStream(descriptor)) {
                    assertEquals("marks: 87", new String(in.readAllBytes()));
                }
            }
        }
        // getUriForFile still returns a URI although the file does not exist, so the failure shows
        // up only when the file is opened.
        Uri missing = ContentUriUtils.getUriForFile(context, new File(context.getFilesDir(), "missing.txt"));
        assertNull(ContentUriUtils.openFile(context, missing));
        assertThrows(FileNotFoundException.class, () -> ContentUriUtils.openFileOrThrow(context, missing));
    }
}
