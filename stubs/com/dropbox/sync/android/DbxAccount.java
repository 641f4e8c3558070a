// Stand-in for com.dropbox.sync.android.DbxAccount (Dropbox Sync API, not served).
package com.dropbox.sync.android;

public class DbxAccount {
    private DbxAccount() {
    }
}
