// Stand-in for the analytics SDK's deep-link/attribution listener; never called by the stand-in.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> routingInfo, Exception exception);

    void onAttributionData(Map<String, String> routingInfo, Exception exception);
}
