/*
 * Hilt entry point installed in the activity component, through which VideoCall receives its
 * injected fields such as repository.
 */
package com.lorlemex.android.opentok;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VideoCall.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VideoCall_GeneratedInjector {
  void injectVideoCall(VideoCall videoCall);
}
