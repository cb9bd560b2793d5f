// Stands in for Mi Fitness's main tabs: the devices tab's index.
package com.xiaomi.fitness.main.export;

public final class MainTab {
    public static final MainTab INSTANCE = new MainTab();

    private MainTab() {
    }

    public int getINDEX_DEVICE() {
        return 2;
    }
}
