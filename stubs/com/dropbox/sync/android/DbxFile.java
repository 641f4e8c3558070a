// Stand-in for com.dropbox.sync.android.DbxFile (Dropbox Sync API, not served).
package com.dropbox.sync.android;

import java.io.File;
import java.io.IOException;

public class DbxFile {
    private DbxFile() {
    }

    public void writeFromExistingFile(File file, boolean shouldSteal) throws IOException {
        throw new DbxException("No linked Dropbox account");
    }

    public void close() {
    }
}
