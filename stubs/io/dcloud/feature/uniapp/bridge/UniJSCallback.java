// Stand-in for the uni-app runtime (io.dcloud.feature.uniapp), which no registry serves:
// a JavaScript callback as a module receives it.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
