package uts.sdk.modules.ttWorkWechat;

public final class R {
    private R() {}
}
