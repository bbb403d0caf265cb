package com.brisario.sdk;

public final class R {
    private R() {
    }
}
