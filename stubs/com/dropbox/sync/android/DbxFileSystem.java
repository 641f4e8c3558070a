// Stand-in for com.dropbox.sync.android.DbxFileSystem (Dropbox Sync API, not served).
// Only a linked account has a file system, and none is ever linked.
package com.dropbox.sync.android;

public class DbxFileSystem {
    private DbxFileSystem() {
    }

    public static DbxFileSystem forAccount(DbxAccount account) throws DbxException.Unauthorized {
        throw new DbxException.Unauthorized("No linked Dropbox account");
    }

    public DbxFile create(DbxPath path) throws DbxException {
        throw new DbxException("No linked Dropbox account");
    }
}
