// Stand-in for Android-SpinKit's Style enum (com.github.ybq:Android-SpinKit, not on Maven Central).
package com.github.ybq.android.spinkit;

public enum Style {
    CUBE_GRID
}
