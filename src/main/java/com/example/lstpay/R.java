package com.example.lstpay;

public final class R {
    private R() {}
}
