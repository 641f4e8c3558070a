package com.obveria.trainingsdk.legacy.core;

/** A fragment that handles back itself answers true. */
public interface IOnBackPressed {
    boolean onBackPressed();
}
