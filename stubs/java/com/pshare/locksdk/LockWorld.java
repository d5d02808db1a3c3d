// Part of the stand-in for the Bluetooth parking-lock SDK (com.pshare.locksdk), which is not
// published: the locks around the phone, which a run or a test sets up in place of real devices.
package com.pshare.locksdk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The locks that LockScanner sees and LockClient drives, by MAC address. A lock is out of range
 * until set in range, answers unless set not to, and starts down.
 */
public final class LockWorld {
    private static final Set<String> inRange = new HashSet<>();
    private static final Set<String> silent = new HashSet<>();
    private static final Set<String> up = new HashSet<>();

    private LockWorld() {
    }

    public static synchronized void setInRange(String mac, boolean inRange) {
        put(LockWorld.inRange, mac, inRange);
    }

    /** A lock set not to answer is still seen by a scan, but fails every command. */
    public static synchronized void setAnswering(String mac, boolean answering) {
        put(silent, mac, !answering);
    }

    public static synchronized boolean isUp(String mac) {
        return up.contains(mac);
    }

    /** Back to no lock in range, all answering, all down. */
    public static synchronized void reset() {
        inRange.clear();
        silent.clear();
        up.clear();
    }

    static synchronized List<String> inRange() {
        return new ArrayList<>(inRange);
    }

    /** Whether the lock would answer a command now. */
    static synchronized boolean answers(String mac) {
        return inRange.contains(mac) && !silent.contains(mac);
    }

    static synchronized void setUp(String mac, boolean isUp) {
        put(up, mac, isUp);
    }

    private static void put(Set<String> set, String mac, boolean in) {
        if (in) {
            set.add(mac);
        } else {
            set.remove(mac);
        }
    }
}
