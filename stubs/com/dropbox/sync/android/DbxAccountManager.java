// Stand-in for com.dropbox.sync.android.DbxAccountManager (Dropbox Sync API, not served).
// The Sync API service is retired: no account is ever linked.
package com.dropbox.sync.android;

import android.content.Context;

public class DbxAccountManager {
    private DbxAccountManager() {
    }

    public static DbxAccountManager getInstance(Context applicationContext, String appKey, String appSecret) {
        return new DbxAccountManager();
    }

    public DbxAccount getLinkedAccount() {
        return null;
    }
}
