// Stand-in for com.crashlytics.android.answers.Answers (analytics is not served here): a kit that
// records nothing.
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {
}
