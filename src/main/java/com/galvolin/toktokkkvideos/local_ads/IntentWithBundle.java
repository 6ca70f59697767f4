/*
 * Holds an Intent and a Bundle together; both public fields are final and set once by the
 * constructor.
 */
package com.galvolin.toktokkkvideos.local_ads;

import android.content.Intent;
import android.os.Bundle;

public final class IntentWithBundle {

    public final Intent intent;

    public final Bundle bundle;

    public IntentWithBundle(Intent intent, Bundle bundle) {
        this.intent = intent;
        this.bundle = bundle;
    }
}
