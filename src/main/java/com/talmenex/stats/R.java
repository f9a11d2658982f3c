package com.talmenex.stats;

public final class R {
    private R() {}
}
