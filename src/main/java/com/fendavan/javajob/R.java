package com.fendavan.javajob;

public final class R {
    private R() {
    }
}
