/*
 * Lists speed units by their saved number; Default's -1 matches an unset preference.
 */
package com.mivinia.gpstracker;

public enum Unit {
    MPH(0),
    KMH(1),
    KN(2),
    Default(-1);
    
    private int number;

    private Unit(int number) {
        this.number = number;
    }

    public int getNumber() {
        return this.number;
    }
}
