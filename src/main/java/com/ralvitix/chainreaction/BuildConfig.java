package com.ralvitix.chainreaction;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
