package com.branovex.bigFinger.configs;

public class Config {
    /** Set while a game install is going on. */
    public static boolean isInstallGoing = false;
}
