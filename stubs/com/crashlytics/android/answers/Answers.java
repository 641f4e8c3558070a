// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, not served).
// The Fabric analytics service is retired: nothing is reported.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
