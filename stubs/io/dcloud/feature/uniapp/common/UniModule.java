// Stand-in for the uni-app runtime (io.dcloud.feature.uniapp), which no registry serves:
// the base of a native module; the runtime (here the host) sets its instance.
package io.dcloud.feature.uniapp.common;

import io.dcloud.feature.uniapp.UniSDKInstance;

public abstract class UniModule {
    public UniSDKInstance mUniSDKInstance;
}
