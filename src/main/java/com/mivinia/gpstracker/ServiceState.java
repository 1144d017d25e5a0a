/*
 * Lists recording states, which ServiceSettings stores as the same integers 0 to 3.
 */
package com.mivinia.gpstracker;

public enum ServiceState {
    Default(0),
    Record(1),
    Pause(2),
    Stop(3);
    
    private int value;

    private ServiceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
