// Stand-in for the Meiqia support-chat SDK's MQIntentBuilder (com.meiqia.meiqiasdk, not served by the
// registry). Support chat is not rebuilt: the intent opens the stand-in MQConversationActivity.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {

    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class);
    }
}
