// Stand-in for com.dropbox.sync.android.DbxPath (Dropbox Sync API, not served).
package com.dropbox.sync.android;

public class DbxPath {
    private final String mPath;

    public DbxPath(String path) {
        mPath = path.startsWith("/") ? path : "/" + path;
    }

    @Override
    public String toString() {
        return mPath;
    }
}
