package com.lorlemex.android.gcm;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Injection happens in Hilt_CustomGCMService.onCreate; declare fields in BaseGCMService.
 */
@AndroidEntryPoint
public class CustomGCMService extends Hilt_CustomGCMService {

    // Add dagger injections to the super class when needed

}
