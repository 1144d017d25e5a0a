/*
 * Names three GPS signal states, each carrying an integer code from 0 to 2.
 */
package com.mivinia.gpstracker;

public enum SignalStatus {
    OFF(0),
    SEARCH(1),
    FIX(2);
    
    private int value;

    private SignalStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
